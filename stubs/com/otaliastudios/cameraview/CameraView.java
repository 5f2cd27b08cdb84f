// Stands in for com.otaliastudios.cameraview.CameraView (CameraView 1.x; only 2.x is served and
// its API differs). A plain stand-in for the camera device: start/stop open and close it, and a
// video capture ends after its duration (or at stop) by writing an empty MP4 container (an
// ISO-BMFF "ftyp" box; no frames come from the stand-in device) and calling onVideoTaken.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private static final byte[] EMPTY_MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm',
            0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SessionType sessionType = SessionType.PICTURE;
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private Audio audio = Audio.ON;
    private boolean cropOutput;
    private boolean playSounds = true;
    private int videoMaxDuration;
    private boolean started;
    private File videoFile;
    private final Runnable endVideo = new Runnable() {
        @Override
        public void run() {
            endVideo();
        }
    };

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        endVideo();
        started = false;
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }

    public void setVideoMaxDuration(int videoMaxDurationMillis) {
        this.videoMaxDuration = videoMaxDurationMillis;
    }

    /** A null file records to video.mp4 in the app's files directory, as 1.x does. */
    public void startCapturingVideo(File file, long durationMillis) {
        if (file == null) {
            file = new File(getContext().getFilesDir(), "video.mp4");
        }
        videoFile = file;
        long limit = durationMillis;
        if (videoMaxDuration > 0 && (limit <= 0 || videoMaxDuration < limit)) {
            limit = videoMaxDuration;
        }
        if (limit > 0) {
            handler.postDelayed(endVideo, limit);
        }
    }

    private void endVideo() {
        handler.removeCallbacks(endVideo);
        File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(EMPTY_MP4);
        } catch (IOException e) {
            return;
        }
        for (CameraListener listener : new ArrayList<>(listeners)) {
            listener.onVideoTaken(file);
        }
    }
}
