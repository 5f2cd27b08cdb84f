// Stands in for io.fotoapparat.hardware.CameraException (Fotoapparat 1.x, not served).
package io.fotoapparat.hardware;

public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }
}
