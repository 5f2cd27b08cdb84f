// Stands in for io.fotoapparat.parameter.Size (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter;

public class Size {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
