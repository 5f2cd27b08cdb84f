// Stands in for io.fotoapparat.parameter.FocusMode (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter;

public enum FocusMode {
    FIXED, AUTO, CONTINUOUS_FOCUS
}
