// Stands in for com.otaliastudios.cameraview.CameraListener (CameraView 1.x, not served).
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onVideoTaken(File video) {
    }
}
