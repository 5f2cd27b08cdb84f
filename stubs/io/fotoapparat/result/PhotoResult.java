// Stands in for io.fotoapparat.result.PhotoResult (Fotoapparat 1.x, not served): one picture of
// the camera stand-in.
package io.fotoapparat.result;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.fotoapparat.photo.BitmapPhoto;

public class PhotoResult {

    private final Bitmap bitmap;

    public PhotoResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Writes the picture as JPEG; the file is complete when this returns. */
    public PendingResult<Void> saveToFile(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException ignored) {
        }
        return new PendingResult<>(null);
    }

    public PendingResult<BitmapPhoto> toBitmap() {
        return new PendingResult<>(new BitmapPhoto(bitmap, 0));
    }
}
