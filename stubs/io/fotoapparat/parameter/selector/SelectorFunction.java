// Stands in for io.fotoapparat.parameter.selector.SelectorFunction (Fotoapparat 1.x, not served):
// picks one of the values the camera offers, or null.
package io.fotoapparat.parameter.selector;

import java.util.Collection;

public interface SelectorFunction<T> {
    T select(Collection<T> items);
}
