// Stands in for io.fotoapparat.hardware.provider.CameraProviders (Fotoapparat 1.x, not served).
package io.fotoapparat.hardware.provider;

public class CameraProviders {

    /** The Camera1 provider; the stand-in has one camera device kind only. */
    public static CameraProvider v1() {
        return new CameraProvider() {
        };
    }
}
