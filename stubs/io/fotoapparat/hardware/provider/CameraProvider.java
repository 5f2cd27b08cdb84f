// Stands in for io.fotoapparat.hardware.provider.CameraProvider (Fotoapparat 1.x, not served).
package io.fotoapparat.hardware.provider;

public interface CameraProvider {
}
