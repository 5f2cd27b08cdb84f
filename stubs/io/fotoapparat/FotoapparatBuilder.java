// Stands in for io.fotoapparat.FotoapparatBuilder (Fotoapparat 1.x, not served).
package io.fotoapparat;

import android.content.Context;
import android.util.Range;

import io.fotoapparat.error.CameraErrorCallback;
import io.fotoapparat.hardware.CameraException;
import io.fotoapparat.hardware.provider.CameraProvider;
import io.fotoapparat.hardware.provider.CameraProviders;
import io.fotoapparat.log.Logger;
import io.fotoapparat.log.Loggers;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.parameter.selector.FlashSelectors;
import io.fotoapparat.parameter.selector.FocusModeSelectors;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.PreviewFpsRangeSelectors;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.parameter.selector.SensorSensitivitySelectors;
import io.fotoapparat.parameter.selector.SizeSelectors;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

public class FotoapparatBuilder {

    final Context context;
    CameraProvider cameraProvider = CameraProviders.v1();
    CameraView cameraView;
    ScaleType scaleType = ScaleType.CENTER_CROP;
    SelectorFunction<Size> photoSizeSelector = SizeSelectors.biggestSize();
    SelectorFunction<LensPosition> lensPositionSelector = LensPositionSelectors.lensPosition(LensPosition.BACK);
    SelectorFunction<FocusMode> focusModeSelector = FocusModeSelectors.autoFocus();
    SelectorFunction<Flash> flashSelector = FlashSelectors.off();
    SelectorFunction<Range<Integer>> previewFpsRangeSelector = PreviewFpsRangeSelectors.rangeWithHighestFps();
    SelectorFunction<Integer> sensorSensitivitySelector = SensorSensitivitySelectors.highestSensorSensitivity();
    FrameProcessor frameProcessor;
    Logger logger = Loggers.loggers();
    CameraErrorCallback cameraErrorCallback = new CameraErrorCallback() {
        @Override
        public void onError(CameraException e) {
        }
    };

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    public FotoapparatBuilder cameraProvider(CameraProvider provider) {
        cameraProvider = provider;
        return this;
    }

    public FotoapparatBuilder into(CameraView view) {
        cameraView = view;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType type) {
        scaleType = type;
        return this;
    }

    public FotoapparatBuilder photoSize(SelectorFunction<Size> selector) {
        photoSizeSelector = selector;
        return this;
    }

    public FotoapparatBuilder lensPosition(SelectorFunction<LensPosition> selector) {
        lensPositionSelector = selector;
        return this;
    }

    public FotoapparatBuilder focusMode(SelectorFunction<FocusMode> selector) {
        focusModeSelector = selector;
        return this;
    }

    public FotoapparatBuilder flash(SelectorFunction<Flash> selector) {
        flashSelector = selector;
        return this;
    }

    public FotoapparatBuilder previewFpsRange(SelectorFunction<Range<Integer>> selector) {
        previewFpsRangeSelector = selector;
        return this;
    }

    public FotoapparatBuilder sensorSensitivity(SelectorFunction<Integer> selector) {
        sensorSensitivitySelector = selector;
        return this;
    }

    public FotoapparatBuilder frameProcessor(FrameProcessor processor) {
        frameProcessor = processor;
        return this;
    }

    public FotoapparatBuilder logger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public FotoapparatBuilder cameraErrorCallback(CameraErrorCallback callback) {
        cameraErrorCallback = callback;
        return this;
    }

    /** 1.x refuses to build without a view to render into. */
    public Fotoapparat build() {
        if (cameraView == null) {
            throw new IllegalStateException("Rendering view must be set.");
        }
        return new Fotoapparat(this);
    }
}
