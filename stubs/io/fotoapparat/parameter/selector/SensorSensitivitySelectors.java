// Stands in for io.fotoapparat.parameter.selector.SensorSensitivitySelectors (Fotoapparat 1.x, not
// served).
package io.fotoapparat.parameter.selector;

import java.util.Collection;

public class SensorSensitivitySelectors {

    public static SelectorFunction<Integer> highestSensorSensitivity() {
        return new SelectorFunction<Integer>() {
            @Override
            public Integer select(Collection<Integer> items) {
                Integer best = null;
                for (Integer iso : items) {
                    if (best == null || iso > best) {
                        best = iso;
                    }
                }
                return best;
            }
        };
    }
}
