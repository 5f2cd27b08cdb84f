// Stands in for com.otaliastudios.cameraview.CameraLogger (CameraView 1.x, not served): holds the
// log level of the camera stand-in.
package com.otaliastudios.cameraview;

public final class CameraLogger {

    public static final int LEVEL_VERBOSE = 0;

    static int level = LEVEL_VERBOSE;

    private CameraLogger() {
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }
}
