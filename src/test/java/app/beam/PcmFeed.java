package app.beam;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test microphone: every AudioRecord the app opens reads the given PCM from its start, then
 * silence. Counts the records opened and tells when the PCM has been read through.
 */
public class PcmFeed implements ShadowAudioRecord.AudioRecordSourceProvider {

    private final short[] pcm;
    public final AtomicInteger opened = new AtomicInteger();
    private volatile boolean drained;

    public PcmFeed(short[] pcm) {
        this.pcm = pcm;
    }

    public static PcmFeed install(short[] pcm) {
        PcmFeed feed = new PcmFeed(pcm);
        ShadowAudioRecord.setSourceProvider(feed);
        return feed;
    }

    /** Concatenates pieces of PCM. */
    public static short[] join(short[]... parts) {
        int n = 0;
        for (short[] p : parts) n += p.length;
        short[] out = new short[n];
        int at = 0;
        for (short[] p : parts) {
            System.arraycopy(p, 0, out, at, p.length);
            at += p.length;
        }
        return out;
    }

    /** Gaussian noise of the given standard deviation, fixed seed. */
    public static short[] noise(int samples, double sigma, long seed) {
        java.util.Random r = new java.util.Random(seed);
        short[] out = new short[samples];
        for (int i = 0; i < samples; i++) {
            out[i] = (short) Math.max(-32768, Math.min(32767, r.nextGaussian() * sigma));
        }
        return out;
    }

    public boolean drained() {
        return drained;
    }

    private final java.util.Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources =
            java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<>());

    /** Robolectric asks on every read; each record keeps its own position. */
    @Override
    public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
        return sources.computeIfAbsent(record, r -> open());
    }

    private ShadowAudioRecord.AudioRecordSource open() {
        opened.incrementAndGet();
        return new ShadowAudioRecord.AudioRecordSource() {
            int at = 0;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                int n = Math.max(0, Math.min(size, pcm.length - at));
                System.arraycopy(pcm, at, data, offset, n);
                java.util.Arrays.fill(data, offset + n, offset + size, (short) 0);
                at += size;
                if (at >= pcm.length) {
                    drained = true;
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException ignored) {
                    }
                }
                return size;
            }
        };
    }
}
