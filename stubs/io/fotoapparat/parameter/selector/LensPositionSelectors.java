// Stands in for io.fotoapparat.parameter.selector.LensPositionSelectors (Fotoapparat 1.x, not
// served).
package io.fotoapparat.parameter.selector;

import io.fotoapparat.parameter.LensPosition;

public class LensPositionSelectors {

    public static SelectorFunction<LensPosition> lensPosition(LensPosition position) {
        return Selectors.value(position);
    }
}
