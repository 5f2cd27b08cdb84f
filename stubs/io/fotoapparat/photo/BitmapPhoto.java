// Stands in for io.fotoapparat.photo.BitmapPhoto (Fotoapparat 1.x, not served).
package io.fotoapparat.photo;

import android.graphics.Bitmap;

public class BitmapPhoto {

    public final Bitmap bitmap;
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
