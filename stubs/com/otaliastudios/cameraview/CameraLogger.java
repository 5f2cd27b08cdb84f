// Stands in for com.otaliastudios.cameraview.CameraLogger (CameraView 1.x, not served): holds the
// log level of the camera stand-in.
package com.otaliastudios.cameraview;

public final class CameraLogger {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARNING = 2;
    public static final int LEVEL_ERROR = 3;

    static int level = LEVEL_ERROR;

    private CameraLogger() {
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }
}
