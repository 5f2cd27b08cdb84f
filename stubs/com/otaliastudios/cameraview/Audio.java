// Stands in for com.otaliastudios.cameraview.Audio (CameraView 1.x; only 2.x is served and its API
// differs).
package com.otaliastudios.cameraview;

public enum Audio {
    OFF, ON
}
