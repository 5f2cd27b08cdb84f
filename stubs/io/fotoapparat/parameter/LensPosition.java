// Stands in for io.fotoapparat.parameter.LensPosition (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter;

public enum LensPosition {
    FRONT, BACK, EXTERNAL
}
