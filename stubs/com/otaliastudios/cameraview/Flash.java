// Stands in for com.otaliastudios.cameraview.Flash (CameraView 1.x; only 2.x is served and its API
// differs).
package com.otaliastudios.cameraview;

public enum Flash {
    OFF, ON, AUTO, TORCH
}
