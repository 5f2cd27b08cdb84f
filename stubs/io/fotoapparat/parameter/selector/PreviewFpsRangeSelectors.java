// Stands in for io.fotoapparat.parameter.selector.PreviewFpsRangeSelectors (Fotoapparat 1.x, not
// served).
package io.fotoapparat.parameter.selector;

import android.util.Range;

import java.util.Collection;

public class PreviewFpsRangeSelectors {

    /** The range with the highest upper bound. */
    public static SelectorFunction<Range<Integer>> rangeWithHighestFps() {
        return new SelectorFunction<Range<Integer>>() {
            @Override
            public Range<Integer> select(Collection<Range<Integer>> items) {
                Range<Integer> best = null;
                for (Range<Integer> range : items) {
                    if (best == null || range.getUpper() > best.getUpper()) {
                        best = range;
                    }
                }
                return best;
            }
        };
    }
}
