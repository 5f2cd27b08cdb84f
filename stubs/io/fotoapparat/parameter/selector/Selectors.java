// Stands in for io.fotoapparat.parameter.selector.Selectors (Fotoapparat 1.x, not served).
package io.fotoapparat.parameter.selector;

import java.util.Collection;

public class Selectors {

    /** The first function that selects something wins. */
    @SafeVarargs
    public static <T> SelectorFunction<T> firstAvailable(final SelectorFunction<T>... functions) {
        return new SelectorFunction<T>() {
            @Override
            public T select(Collection<T> items) {
                for (SelectorFunction<T> function : functions) {
                    T value = function.select(items);
                    if (value != null) {
                        return value;
                    }
                }
                return null;
            }
        };
    }

    static <T> SelectorFunction<T> value(final T wanted) {
        return new SelectorFunction<T>() {
            @Override
            public T select(Collection<T> items) {
                return items.contains(wanted) ? wanted : null;
            }
        };
    }
}
