// Stands in for io.fotoapparat.error.CameraErrorCallback (Fotoapparat 1.x, not served).
package io.fotoapparat.error;

import io.fotoapparat.hardware.CameraException;

public interface CameraErrorCallback {
    void onError(CameraException e);
}
