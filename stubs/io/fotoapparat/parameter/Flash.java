// Stands in for io.fotoapparat.parameter.Flash (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter;

public enum Flash {
    OFF, ON, AUTO, AUTO_RED_EYE, TORCH
}
