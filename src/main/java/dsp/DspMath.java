/*
 * Window-function generators, an in-place radix-2 FFT, a magnitude-spectrum helper and a
 * single-bin Goertzel detector, with no shared state. createWindow allocates a zero-filled array
 * and dispatches on an integer type to one generator. The generator fills a centered span of
 * window_length samples and leaves the rest at zero. multiply then applies a window to a signal in
 * place. toMagnitudes runs fft against a zero imaginary part and replaces each sample with its
 * complex magnitude.
 */
package dsp;

public class DspMath {
    /**
     * Computes sqrt(a²+b²) by factoring out the larger magnitude p, so only the ratio q/p (at most
     * 1) is squared and a*a cannot overflow; a=3, b=4 gives p=4, r=0.75, 4*sqrt(1.5625)=5.
     */
    private static double hypot(double a, double b) {
        double r = 0;
        double p = Math.abs(a) < Math.abs(b) ? Math.abs(b) : Math.abs(a), q = Math.abs(a) < Math.abs(b) ? Math.abs(a) : Math.abs(b);
        // Both inputs zero would make the ratio 0/0, so zero is returned directly.
        if (p == 0.0D)
            return 0.0D;
        else {
            r = q / p;
            return p * Math.sqrt(1.0D + r * r);
        }
    }


    static void blackman(final double[] window, final int len) {
        // Every generator centers its span the same way: an array of 8 with len 4 gives start 2
        // and stop 6, filling indices 2 to 5.
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        // Samples are scaled by 1/(len*0.42), and val counts from 0 at start, so the cosines run
        // over one period across the span.
        final double denom = 1.0 / (double) len / 0.42;

        int val = 0;
        for (int i = start; i < stop; i++, val++) {
            window[i] = (0.42323 - 0.49755 * Math.cos(2.0 * Math.PI * val / len) + 0.07922 * Math.cos(4.0 * Math.PI * val / len)) * denom;
        }
    }

    static void blackmanNuttall(final double[] window, final int len) {
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        final double denom = 1.0 / (double) len / 0.4;

        int val = 0;
        for (int i = start; i < stop; i++, val++) {
            window[i] = (0.40217 - 0.49703 * Math.cos(2.0 * Math.PI * val / len) + 0.09392 * Math.cos(4.0 * Math.PI * val / len) - 0.00183 * Math.cos(6.0 * Math.PI * val / len)) * denom;
        }
    }

    static void blackmanHarris(final double[] window, final int len) {
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        final double denom = 1.0 / (double) len / 0.36;

        int val = 0;
        for (int i = start; i < stop; i++, val++) {
            window[i] = (0.35875 - 0.48829 * Math.cos(2.0 * Math.PI * val / len) + 0.14128 * Math.cos(4.0 * Math.PI * val / len) - 0.01168 * Math.cos(6.0 * Math.PI * val / len)) * denom;
        }
    }

    static void gaussian(final double[] window, final int len) {
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        // scale starts at (1-len)/2*multiplier and grows by multiplier each step, giving points
        // symmetric about zero; len=5 gives -2, -1, 0, 1, 2.
        final double multiplier = 5.0 / (double) len;
        double scale = (double) (1 - len) / 2.0 * multiplier;
        double total = 0.0;
        // This factor is negative, so each sample decays with its squared distance from the span's
        // center.
        final double denom = Math.exp(1.0) * -Math.PI / 10.0;
        for (int i = start; i < stop; i++) {
            window[i] = Math.exp(denom * scale * scale);
            scale += multiplier;
            total += window[i];
        }
        // total is complete only after the first loop, so this second pass makes the span sum to
        // 1.
        for (int i = start; i < stop; i++) {
            window[i] /= total;
        }
    }

    static void hamming(final double[] window, final int len) {
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        final double denom = 1.0 / (double) len / 0.54;
        final double multiplier = 2.0 * Math.PI / (double) len;

        int val = 0;
        for (int i = start; i < stop; i++, val++) {
            window[i] = (0.5434782608695652 - 0.45652173913043476 * Math.cos(multiplier * val)) * denom;
        }
    }

    static void rectangular(final double[] window, final int len) {
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        for (int i = start; i < stop; i++) {
            // Each of the len samples is 1/len, so the span sums to 1.
            window[i] = 1.0 / len;
        }
    }

    /**
     * Iterative in-place Cooley-Tukey transform over paired real and imaginary arrays of equal
     * power-of-two length. sign sets the rotation direction of the twiddle factors; no 1/n scaling
     * is applied.
     */
    public static void fft(final double[] real, final double[] img, final int sign) {

        final int n = real.length;
        // e is the rounded log2 of n, so any length that is not an exact power fails the check;
        // n=12 gives e=4, and 16 != 12 throws.
        final int e = (int) Math.rint(Math.log(n) / Math.log(2));
        if(n != (1 << e))
            throw new IllegalArgumentException("FFT data must be power of 2");

        // swap data around to proper places
        int i, j, k, blockEnd, blockSize;
        double tempReal, tempImg, theta;
        double wtemp, wpReal, wpImg, wReal, wImg;
        // Bit-reversal permutation: j holds the bit-reversed value of i. The swap runs only when
        // i<j, so each pair is exchanged once.
        for (i = 0, j = 0; i < n - 1; i++) {
            if(i < j) {
                // swap elements
                tempReal = real[j];
                real[j] = real[i];
                real[i] = tempReal;
                tempImg = img[j];
                img[j] = img[i];
                img[i] = tempImg;
            }
            // Adds one to j in reversed bit order by clearing set high bits until reaching a clear
            // one. For n=8, j runs 0, 4, 2, 6, 1, 5, 3, 7.
            k = n >> 1;
            while(k >= 1 && k - 1 < j) {
                j -= k;
                k >>= 1;
            }
            j += k;
        }

        // iterative butterfly passes over growing block sizes
        for (blockEnd = 1, blockSize = 1 << 1; blockEnd <= e; blockEnd++, blockSize <<= 1) {
            theta = 2.0 * Math.PI / (double) (blockSize);
            wpReal = Math.cos(theta);
            // wp is the unit step exp(sign·i·2π/blockSize), and w starts at 1 for each stage.
            wpImg = (double) sign * Math.sin(theta);
            wReal = 1.0;
            wImg = 0.0;
            int numPerBlock = (blockSize >> 1);
            // The outer loop walks positions within a half-block, sharing one twiddle across all
            // blocks, so w is rotated only once per position.
            for (i = 0; i < numPerBlock; i++) {
                for (j = i; j < n; j += blockSize) {
                    k = j + numPerBlock;
                    // Butterfly: t = w·x[k], then x[k] = x[j]−t and x[j] = x[j]+t. x[k] must be
                    // rewritten before x[j] changes.
                    tempReal = wReal * real[k] - wImg * img[k];
                    tempImg = wReal * img[k] + wImg * real[k];
                    real[k] = real[j] - tempReal;
                    img[k] = img[j] - tempImg;
                    real[j] += tempReal;
                    img[j] += tempImg;
                }
                // Multiplies w by wp as complex numbers; wtemp keeps the old real part needed for
                // the imaginary update.
                wtemp = wReal;
                wReal = wReal * wpReal - wImg * wpImg;
                wImg = wImg * wpReal + wtemp * wpImg;
            }
        }
    }

    static void blackmanExact(final double[] window, final int len) {
        final int start = (window.length - len) / 2;
        final int stop = (window.length + len) / 2;
        final double denom = 1.0 / (double) len / 0.45;

        int val = 0;
        for (int i = start; i < stop; i++, val++) {
            window[i] = (0.44959 - 0.49364 * Math.cos(2.0 * Math.PI * val / len) + 0.05677 * Math.cos(4.0 * Math.PI * val / len)) * denom;
        }
    }

    public static double[] createWindow(int type, int len, int window_length) {
        final double[] window = new double[len];
        // window_length is clamped to len, so the span never runs past the array.
        if (window_length > len) {
            window_length = len;
        }
        // Types 0 to 6 pick a generator, and any other value falls back to rectangular.
        switch (type) {
            case 0:
                rectangular(window, window_length);
                break;
            case 1:
                hamming(window, window_length);
                break;
            case 2:
                blackmanExact(window, window_length);
                break;
            case 3:
                blackmanNuttall(window, window_length);
                break;
            case 4:
                blackman(window, window_length);
                break;
            case 5:
                blackmanHarris(window, window_length);
                break;
            case 6:
                gaussian(window, window_length);
                break;
            default:
                rectangular(window, window_length);
        }
        return window;
    }

    /**
     * Scales window element by element in place; other must be at least as long as window.
     */
    public static void multiply(double[] window, double[] other) {
        for (int i = 0; i < window.length; i++) {
            window[i] *= other[i];
        }
    }

    public static void toMagnitudes(final double[] real) {
        final int len = real.length;

        final double[] img = new double[len];

        // The transform requires real.length to be a power of two, and the imaginary input starts
        // all zero.
        DspMath.fft(real, img, -1);
        for (int i = 0; i < len; i++) {
            real[i] = hypot(real[i], img[i]);
        }
    }

    // Goertzel filter: magnitude of the DFT bin nearest to the given frequency
    public static double goertzel(double frequency, double[] data, double samplerate) {
        int n = data.length;
        // Rounds n·frequency/samplerate to the nearest bin: n=256, frequency=1000, samplerate=8000
        // gives 32.5, truncated to bin 32.
        double d = (double) (int) ((double) (n) * frequency / samplerate + 0.5);
        double f = 2.0 * Math.PI * d / (double) (n);
        double m = 2.0 * Math.cos(f);
        double y0 = 0.0;
        double y1 = 0.0;
        // Second-order recurrence y0 = x + m·y1 − y2, with the two previous outputs shifted down
        // each step.
        for (int i = 0; i < n; i++) {
            double y2 = y1;
            y1 = y0;
            y0 = data[i] + (m * y1 - y2);
        }
        // y0² + y1² − m·y0·y1 is the squared magnitude of the bin, so its root is the magnitude.
        return Math.sqrt(y0 * y0 + y1 * y1 - y0 * y1 * m);
    }

}
