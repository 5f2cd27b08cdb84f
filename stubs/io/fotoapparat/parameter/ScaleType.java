// Stands in for io.fotoapparat.parameter.ScaleType (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter;

public enum ScaleType {
    CENTER_CROP, CENTER_INSIDE
}
