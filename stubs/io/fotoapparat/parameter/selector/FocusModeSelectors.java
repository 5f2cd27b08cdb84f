// Stands in for io.fotoapparat.parameter.selector.FocusModeSelectors (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.FocusMode;

public class FocusModeSelectors {

    public static SelectorFunction<FocusMode> continuousFocus() {
        return Selectors.value(FocusMode.CONTINUOUS_FOCUS);
    }

    public static SelectorFunction<FocusMode> autoFocus() {
        return Selectors.value(FocusMode.AUTO);
    }

    public static SelectorFunction<FocusMode> fixed() {
        return Selectors.value(FocusMode.FIXED);
    }
}
