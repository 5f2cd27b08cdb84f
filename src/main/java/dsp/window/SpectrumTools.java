package dsp.window;

/**
 * Window builders, an in-place radix-2 FFT and a single-bin Goertzel detector, all as static
 * methods.
 */
public class SpectrumTools  {

    public SpectrumTools() {
    }
    /**
     * Computes sqrt(a^2 + b^2) without destructive underflow or overflow.
     * @param a x
     * @param b y
     * @return sqrt(a^2 + b^2)
     */
    private static double hypot(double a, double b) {
        double r;
        a = Math.abs(a);
        b = Math.abs(b);
        // Swapping so a holds the larger magnitude keeps r = b/a within [0, 1], so r*r cannot
        // overflow.
        if (a < b) {
            r = a;
            a = b;
            b = r;
        }
        // a is the larger magnitude, so zero here means both inputs are zero; returning early
        // avoids 0/0.
        if (a == 0)
            return 0;
        else {
            r = b / a;
            return a * Math.sqrt(1 + r * r);
        }
    }

    /**
     * Populate with a Blackman window function
     * @param win win[] array of length winSize
     * @param fftSize int length of win[]
     */
    static void blackman(double win[], int fftSize) {
        double b0=.4232300;
        double b1=.4975500;
        double b2=.0792200;

        double f1=2.*Math.PI;
        double f2=2.*f1;
        // Scale factor 1/(fftSize*0.42); e.g. fftSize 4 gives about 0.595.
        double n1 = 1.0e+0/fftSize/.42;

        int sta,end, k;
        // end - sta always equals fftSize, since win.length + fftSize and win.length - fftSize
        // share parity; e.g. length 8, size 4 gives sta 2, end 6.
        sta = (win.length - fftSize)/2;
        end = (win.length + fftSize)/2;
        k=0;
        // Writes indices sta..end-1 with angle 2πk/fftSize, so a shorter window is centred.
        for (int n = sta; n < end; n++, k++) {
            win[n] = (b0 - b1*Math.cos(f1*k/fftSize)+b2*Math.cos(k*f2/fftSize)) * n1;
        }
    }
    /**
     * Populate with a BlackmanHarris window function
     * @param win win[] array of length winSize
     * @param fftSize int length of win[]
     */
    static void blackmanHarris(double win[], int fftSize) {
// HARRIS4 coefficients:
        double ac0 = .40217;
        double ac1 = .49703;
        double ac2 = .09392;
        double ac3 = .00183;
        double tmp = 2.0 * Math.PI;
        double tmp2 = 2.0 * tmp;
        double tmp3 = 3.0 * tmp;
        int sta, end, k;
        double n1 = 1.0e+0 / fftSize / .4;
        sta = (win.length - fftSize) / 2;
        end = (win.length + fftSize) / 2;
        k = 0;
        for (int n = sta; n < end; n++, k++) {
            win[n] = (ac0 - (ac1 * Math.cos(tmp * k / fftSize)) +
                               (ac2 * Math.cos(tmp2 * k / fftSize)) -
                               (ac3 * Math.cos(k * tmp3 / fftSize))) * n1;
        }
    }

    /**
     * Populate with a BlackmanNuttall window function
     * @param win win[] array of length winSize
     * @param fftSize int length of win[]
     */
    static void blackmanNuttall(double win[], int fftSize) {
// NUTTALL4 coefficients:
        double ac0 = .3587500;
        double ac1 = .4882900;
        double ac2 = .1412800;
        double ac3 = .0116800;
        double tmp = 2.0 * Math.PI;
        double tmp2 = 2.0 * tmp;
        double tmp3 = 3.0 * tmp;
        int sta, end, k;
        double n1 = 1.0e+0 / fftSize / .36;
        sta = (win.length - fftSize) / 2;
        end = (win.length + fftSize) / 2;
        k = 0;
        for (int n = sta; n < end; n++, k++) {
            win[n] = (ac0 - (ac1 * Math.cos(tmp * k / fftSize)) +
                               (ac2 * Math.cos(tmp2 * k / fftSize)) -
                               (ac3 * Math.cos(k * tmp3 / fftSize)))*n1;
        }
    }
    /**
     * Populate with a Gaussian window function
     * @param win win[] array of length winSize
     * @param fftSize int length of win[]
     */
    static void gaussian(double win[], int fftSize) {
        double tin, sum, as = Math.exp(1.0) * -Math.PI / 10.0;
        // Samples are spaced 5/fftSize apart and centred on zero; e.g. fftSize 4 gives tin =
        // -1.875, -0.625, 0.625, 1.875.
        double inc = 5.0 / fftSize;
        tin = (double) (1 - fftSize) / 2.0 * inc;
        int sta = (win.length - fftSize) / 2;
        int end = (win.length + fftSize) / 2;
        sum = 0.0;
        for (int n = sta; n < end; n++) {
            win[n] = Math.exp(as * tin * tin);
            tin += inc;
            sum += win[n];
        }
        // Divides by the full total, so the written samples sum to 1; the sum must be complete
        // first, hence two loops.
        for (int n = sta; n < end; n++) {
            win[n] /= sum;
        }
    }
    /**
     * Populate with a Hamming window function
     * @param win win[] array of length winSize
     * @param fftSize int length of win[]
     */
    static void hamming(double win[], int fftSize) {
        int sta, end, k;
        // Generalized HAMMING values:
        double ac0 = 0.5434782608695652;
        double ac1 = 0.45652173913043476;
        double tmp = 2.0 * Math.PI / fftSize;
        double n1 = 1.0e+0 / fftSize / .54;
        sta = (win.length - fftSize) / 2;
        end = (win.length + fftSize) / 2;

        k = 0;
        for (int n = sta; n < end; n++, k++) {
            win[n] = (ac0 - (ac1 * Math.cos(k * tmp)))*n1;
        }
    }
    /**
     * Populate with a Rectangular window function. Window shaping is done
     * if fftSize is different (less) than win.length.
     * @param win win[] array of length winSize
     * @param fftSize int length of win[]
     */
    static void rectangular(double win[], int fftSize) {
        int sta = (win.length - fftSize) / 2;
        int end = (win.length + fftSize) / 2;

        // Only sta..end-1 are set, so a shorter fftSize leaves zeros at both ends; each sample is
        // 1/fftSize, so they sum to 1.
        for (int n = sta; n < end; n++) {
            win[n] = 1.0e+0 / fftSize; // normalized
        }
    }
    /**
     * In-place complex FFT; length must be a power of 2 and v_im at least as long as v_re. dir
     * sets the twiddle sign (-1 forward, as magnitude uses it); no 1/n scaling is applied.
     */
    public static void fft(double v_re[], double v_im[], int dir) {
        int i, j, k;
        int ie, le, le1, l, n, n2;
        double v_ur, v_ui, v_u1r, v_si, v_co, v_ti, v_tr;

        n = v_re.length;
        // Rounded log2 of n; the shift check rejects non-powers of 2. Empty input also throws,
        // since 1 << n2 is then 1.
        n2 = (int) Math.rint(Math.log(n) / Math.log(2.0));
        if (n != (1 << n2))
            throw new IllegalArgumentException("FFT data must be power of 2");

        /* Do the bit reversal */
        for (i = 0, j = 0; i < n - 1; i++) {
            // j holds the bit-reversed index of i; swapping only when i < j exchanges each pair
            // once.
            if (i < j) {
                /* swap re's... */
                v_tr = v_re[j];
                v_re[j] = v_re[i];
                v_re[i] = v_tr;
                /* and im's for i and j */
                v_tr = v_im[j];
                v_im[j] = v_im[i];
                v_im[i] = v_tr;
            }
            // Adds 1 to j in reversed bit order: clears the high set bits, then sets the first
            // clear one.
            k = n >> 1;
            while ((k >= 1) && (k - 1 < j)) {
                j = j - k;
                k = k >> 1;
            }
            j = j + k;
        }

        // Stage l combines butterflies of span le = 2^l, from 2 up to n.
        for (l = 1, k = n2; l <= k; l++) {
            le = 1 << l;
            le1 = le >> 1;
            v_ur = 1;
            v_ui = 0;
            // Step angle π/le1; (v_ur, v_ui) is rotated by it after each j instead of recomputing
            // cos and sin.
            v_co = Math.cos(Math.PI / le1); /* setup of r and i for next level */
            v_si = dir * Math.sin(Math.PI / le1);

            for (j = 0; j < le1; j++) {
              for (i = j; i < n; i += le) {
                ie = i + le1;
                v_tr = v_re[ie] * v_ur - v_im[ie] * v_ui;
                v_ti = v_re[ie] * v_ui + v_im[ie] * v_ur;
                v_re[ie] = v_re[i] - v_tr;
                v_im[ie] = v_im[i] - v_ti;
                v_re[i] = v_re[i] + v_tr;
                v_im[i] = v_im[i] + v_ti;
              }
              v_u1r = v_ur * v_co - v_ui * v_si;
              v_ui = v_ur * v_si + v_ui * v_co;
              v_ur = v_u1r;
            }
        }
    }

    /**
     * Multiply the elements of 2 vectors in place
     * @param a vector
     * @param b vector
     */
    public static void multiplyInPlace(double a[],double b[]){
        for (int i=0;i<a.length;i++){
            a[i] *= b[i];
        }
    }

    /**
     * Get the magnitude values of a spectrum
     * @param a vector of complex values
     */
    public static void magnitude(double[] a){
        // Input is taken as real with zero imaginary part; a is overwritten with all n bin
        // magnitudes, so its length must be a power of 2.
        double[] img = new double[a.length];

        // perform a forward  fft
        fft(a,img,-1);
        for(int i=0;i<a.length;i++) {
          a[i] = hypot(a[i],img[i]);
        }
    }

     /* Generalized Hann window
     @param win win[] array of length winSize
     @param fftSize int length of win[]
     */
    static void generalizedHann(double win[], int fftSize) {
       int sta, end;
       double n1;
       // HANN coefficients:
       double ac0 = 0.44959;
       double ac1 = 0.49364;
       double ac2 = 0.05677;
       double tmp = 2.0 * Math.PI;
       double tmp2 = 2.0 * tmp;
       sta = (win.length - fftSize) / 2;
       end = (win.length + fftSize) / 2;
       n1 = 1.0e+0 / (double) fftSize / .45; // normalized

       int k = 0;
       for (int n = sta; n < end; n++, k++) {
         win[n] = (ac0 - (ac1 * Math.cos(tmp * k / fftSize)) +
                            (ac2 * Math.cos(k * tmp2 / fftSize))) * n1;
       }
     }

    /**
     * Populate a window of specified type
     * 0 = Rectangular,
     * 1 = Hamming,
     * 2 = Hann,
     * 3 = Blackman-Harris,
     * 4 = Blackman,
     * 5 = Blackman-Nutall,
     * 6 = Gaussian,
     * @param windType int
     * @param winSize int length of win[]
     * @param fftSize int
     * @return double[] win
     */
    public static double[] createWindow(int windType, int winSize, int fftSize) {

        double[] win = new double[winSize];
        // Clamping keeps sta non-negative, so window indices stay inside win.
        if(fftSize > winSize) fftSize = winSize;

        switch (windType) {

        case 0:
            rectangular(win,fftSize);
            break;
        case 1:
            hamming(win,fftSize);
            break;
        case 2:
            generalizedHann(win,fftSize);
            break;
        case 3:
            blackmanHarris(win,fftSize);
            break;
        case 4:
            blackman(win,fftSize);
            break;
        case 5:
            blackmanNuttall(win,fftSize);
            break;
        case 6:
            gaussian(win, fftSize);
            break;
        // Unknown types fall back to rectangular.
        default:
            rectangular(win,fftSize);
            break;
        }
        return win;
    }
    public static double goertzel(double freq, double[] data, double sampleRate ) {
        int len = data.length;
        double coeff;
        double q0, q1, q2;
        int k;
        // Target is rounded to the nearest bin; e.g. 1000 Hz, 205 samples at 8000 Hz gives 25.625,
        // so k = 26.
        k = (int) (0.5 + (freq * len / sampleRate));
        coeff = 2.0 * Math.cos((2.0 * Math.PI * k ) / len );

      // second-order Goertzel recurrence
      q0 = 0;
      q1 = 0;
      q2 = 0;

      for ( int i = 0; i < len; i++ ) {
        q0 = coeff * q1 - q2 + data[ i ];
        q2 = q1;
        q1 = q0;
      }
      // Returns the bin magnitude, the square root of q1² + q2² − coeff·q1·q2.
      return ( Math.sqrt( q1 * q1 + q2 * q2 - q1 * q2 * coeff ) );
    }

}
