/*
 * Builds one row of cosine samples for each frequency in freq. Each row advances its phase by
 * freq/sampleRate cycles per sample and starts at an offset of π·i/freq.length, which gives 0,
 * π/4, π/2 and 3π/4 for four tones. Every row has a fixed amplitude divided by activeTones.
 */
package dsp.window;

public class ToneFilterBank {

    public double[][] filters = null;

    public ToneFilterBank(double[] freq, int filterLength,
                              int sampleRate, int activeTones) {

        filters = new double[freq.length][filterLength];

        fillFilters(activeTones,freq,filterLength,sampleRate);
    }

    public void fillToneRow(int len, double ftn,
                            double phase, int index, double[][] f, int activeTones) {

        double x = 0.0;

        for (int k = 0; k < len - 1; ++k) {

            f[index][k] = 22936.899999999998 / activeTones * Math.cos(2*Math.PI*x + Math.PI * phase);

            x += ftn;

            // Wrapping keeps x near 0..1, and since cosine is periodic the samples are unchanged.
            if (x > 1.0)
                x -= 1.0;
        }
    }

    protected void fillFilters(int activeTones, double[] freq, int filterLength,
                               int sampleRate) {

        double df = 1.0 / freq.length;

        for (int i = 0; i < freq.length; ++i) {
            fillToneRow(filterLength, freq[i]/sampleRate, i * df, i, filters, activeTones);
        }
    }

    public double[][] getFilters() {
        return filters;
    }

}
