/*
 * On each content change it is notified of, sets the music stream volume to the value that stream
 * already has. The constructor keeps the context for that lookup.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

public class VolumeObserver extends ContentObserver {
    Context context;

    public VolumeObserver(Context c, Handler handler) {
        super(handler);
        context=c;
        //to get the current media volume..
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returns ContentObserver's default answer unchanged.
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Re-apply the current media volume.
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A flags value of 0 means no volume panel or sound accompanies the change.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
    }

}
