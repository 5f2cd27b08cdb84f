// Stands in for io.fotoapparat.Fotoapparat (Fotoapparat 1.x, not served). A plain stand-in for the
// camera device: it offers a front and a back lens with fixed capabilities, start picks the
// parameters with the builder's selectors, and a picture is a plain grey frame of the chosen size.
package io.fotoapparat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Range;

import java.util.Arrays;
import java.util.List;

import io.fotoapparat.hardware.CameraException;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.result.PhotoResult;

public class Fotoapparat {

    private static final List<LensPosition> LENSES = Arrays.asList(LensPosition.FRONT, LensPosition.BACK);
    private static final List<Size> SIZES = Arrays.asList(new Size(640, 480), new Size(1280, 720), new Size(1600, 1200));
    private static final List<FocusMode> FOCUS_MODES = Arrays.asList(FocusMode.FIXED, FocusMode.AUTO);
    private static final List<Flash> FLASH_MODES = Arrays.asList(Flash.OFF, Flash.TORCH);
    private static final List<Range<Integer>> FPS_RANGES = Arrays.asList(new Range<>(15, 30), new Range<>(30, 30));
    private static final List<Integer> SENSITIVITIES = Arrays.asList(100, 200, 400);

    private final FotoapparatBuilder builder;
    private boolean started;
    private Size photoSize;

    Fotoapparat(FotoapparatBuilder builder) {
        this.builder = builder;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    public void start() {
        LensPosition lens = builder.lensPositionSelector.select(LENSES);
        if (lens == null) {
            builder.cameraErrorCallback.onError(new CameraException("No camera for the selected lens position"));
            return;
        }
        photoSize = builder.photoSizeSelector.select(SIZES);
        if (photoSize == null) {
            photoSize = SIZES.get(0);
        }
        builder.logger.log("Camera " + lens + " opened: photo " + photoSize.width + "x" + photoSize.height
                + ", focus " + builder.focusModeSelector.select(FOCUS_MODES)
                + ", flash " + builder.flashSelector.select(FLASH_MODES)
                + ", fps " + builder.previewFpsRangeSelector.select(FPS_RANGES)
                + ", iso " + builder.sensorSensitivitySelector.select(SENSITIVITIES));
        started = true;
    }

    public void stop() {
        if (started) {
            builder.logger.log("Camera closed");
        }
        started = false;
    }

    public PhotoResult takePicture() {
        Size size = photoSize != null ? photoSize : SIZES.get(0);
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        return new PhotoResult(bitmap);
    }
}
