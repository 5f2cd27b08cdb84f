package app.beam;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Test speaker: Robolectric's AudioTrack takes no 16-bit writes, so a static track never gets data
 * and cannot play. This one accepts them (and paces streaming writers a little).
 */
@Implements(AudioTrack.class)
public class SpeakerShadow extends ShadowAudioTrack {

    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format,
                                     boolean isBlocking) {
        try {
            Thread.sleep(1);
        } catch (InterruptedException ignored) {
        }
        return sizeInShorts;
    }
}
