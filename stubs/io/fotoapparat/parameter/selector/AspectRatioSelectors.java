// Stands in for io.fotoapparat.parameter.selector.AspectRatioSelectors (Fotoapparat 1.x, not
// served).
package io.fotoapparat.parameter.selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.fotoapparat.parameter.Size;

public class AspectRatioSelectors {

    /** Applies the given selector to the 4:3 sizes only. */
    public static SelectorFunction<Size> standardRatio(final SelectorFunction<Size> selector) {
        return new SelectorFunction<Size>() {
            @Override
            public Size select(Collection<Size> items) {
                List<Size> standard = new ArrayList<>();
                for (Size size : items) {
                    if (Math.abs((double) size.width / size.height - 4d / 3d) <= 0.1) {
                        standard.add(size);
                    }
                }
                return selector.select(standard);
            }
        };
    }
}
