// Stands in for io.fotoapparat.parameter.selector.SizeSelectors (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter.selector;

import java.util.Collection;

import io.fotoapparat.parameter.Size;

public class SizeSelectors {

    /** The size with the most pixels. */
    public static SelectorFunction<Size> biggestSize() {
        return new SelectorFunction<Size>() {
            @Override
            public Size select(Collection<Size> items) {
                Size best = null;
                for (Size size : items) {
                    if (best == null || size.width * size.height > best.width * best.height) {
                        best = size;
                    }
                }
                return best;
            }
        };
    }
}
