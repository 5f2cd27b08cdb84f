// Stands in for io.fotoapparat.parameter.selector.FlashSelectors (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.Flash;

public class FlashSelectors {

    public static SelectorFunction<Flash> autoRedEye() {
        return Selectors.value(Flash.AUTO_RED_EYE);
    }

    public static SelectorFunction<Flash> autoFlash() {
        return Selectors.value(Flash.AUTO);
    }

    public static SelectorFunction<Flash> torch() {
        return Selectors.value(Flash.TORCH);
    }

    public static SelectorFunction<Flash> off() {
        return Selectors.value(Flash.OFF);
    }
}
