/*
 * Turns audio blocks into decisions using a fixed DecoderConfig. detect converts a block to
 * magnitudes and reports whether both reference tones stand out from the band between them.
 * decodeSymbols reads one digit per frequency-table row from the two strongest tones, and
 * decodePacket hands the digit string to PacketCodec. The window and bin indices live in
 * ToneDecoderBase fields, are built on first use and are reused afterwards.
 */
package tone.decode;

import java.text.DecimalFormat;
import dsp.DspMath;
import tone.codec.DecodeException;

public class ToneDecoder extends ToneDecoderBase {

    /**
     * Width of one spectrum bin in Hz, 44100/1024 ≈ 43.07 for both profiles. It is set by init
     * during super(), and because the field has no initializer, nothing overwrites that value
     * afterwards.
     */
    private double binHz;

    public ToneDecoder(DecoderConfig config) {

        // super(config) already stores config and calls this class's init. The repeat below is
        // harmless because init clears symbolTable first, so the result is the same.
        super(config);
        this.config = config;
        init();
    }

    /**
     * Mean level in dB of the bins within 300 Hz either side of f, floored at -120. A zero
     * magnitude gives -Infinity, which the floor turns into -120. A band with no bins gives 0/0 =
     * NaN, which Math.max passes through unchanged.
     */
    private double bandLevel(double[] spectrum, double f) {
        double s = 0.0;
        double minFreq = f - 300;
        double maxFreq = f + 300;
        double binF;
        int binCount = 0;
        for (int i = 0;i < spectrum.length; i++) {
            binF = (double)i * binHz;
            if (binF >= minFreq && binF <= maxFreq) {
                s += StrictMath.log10(spectrum[i]) * 10;
                binCount++;
            }
        }
        s /= (double)binCount;

        return Math.max(s, -120);
    }

    /**
     * Baseline when there are two or more references: the mean dB over the bins from the first to
     * the last reference frequency. For 8009 to 8819 Hz at 43.07 Hz per bin, that covers bins 186
     * to 204, which is nineteen bins.
     */
    private double noiseLevel(double[] spectrum) {

        // Both operands are cast to double, so this matches the 43.07 used by binHz for 44100/1024.
        double binSize = (double)config.getSampleRate() / (double)config.getBlockSize();
        double[] r_freq = config.getReferenceFreqs();

        double s = 0.0;
        double minFreq = r_freq[0];
        double maxFreq = r_freq[r_freq.length - 1];
        double binF;

        int binCount = 0;
        for (int i = 0; i < spectrum.length; i++) {
            binF = (double) i * binSize;
            if (binF >= minFreq && binF <= maxFreq) {
                s += StrictMath.log10(spectrum[i]) * 10;
                binCount++;
            }
        }
        s /= (double)binCount;

        return Math.max(s, -120);
    }

    @Override
    public int getSampleRate() {
        return config.getSampleRate();
    }

    @Override
    public int getBlockSize() {
        return config.getBlockSize();
    }

    @Override
    public int getFrameSize() {
        return config.getFrameSize();
    }

    /**
     * Ignores bits and halves with integer division, so 7 gives 3.
     */
    @Override
    public int half(int value, int bits) {
        return value / 2;
    }

    @Override
    protected void init() {

        // Each digit is an unordered pair of tone indices 0 to 5 within one table row, so (4, 1)
        // also matches '5'.
        symbolTable.clear();

        symbolTable.put('0', new BinPair(0, 3));
        symbolTable.put('1', new BinPair(0, 4));
        symbolTable.put('2', new BinPair(0, 5));
        symbolTable.put('3', new BinPair(1, 3));
        symbolTable.put('4', new BinPair(1, 5));
        symbolTable.put('5', new BinPair(1, 4));
        symbolTable.put('6', new BinPair(2, 4));
        symbolTable.put('7', new BinPair(2, 5));
        symbolTable.put('8', new BinPair(3, 5));
        symbolTable.put('9', new BinPair(0, 2));


        binHz = (double)config.getSampleRate() / (double)config.getBlockSize();

        int c = config.getReferenceFreqs().length;
    }

    @Override
    public boolean detect(double[] wave) {
        if (referenceAmplitudes == null) {
            referenceAmplitudes = config.buildWindow();
        }

        // @todo cache this
        double binSize = (1.0 * (double) config.getSampleRate()) / (double)config.getFrameSize();
        if (binIndices == null) {
            double[] f = config.getReferenceFreqs();
            int c = f.length;
            binIndices = new int[c];
            for (int i = 0; i < c; i++) {
                double v = config.getReferenceFreqs()[i];
                // Truncates, so 8009 Hz over 43.07 Hz per bin (185.97) gives bin 185. decodeBits
                // also reads the next bin up, 186.
                int index = Double.valueOf(v / binSize).intValue();
                binIndices[i] = index;
            }
        }


        DspMath.multiply(wave, referenceAmplitudes);
        DspMath.toMagnitudes(wave);

        String bits = decodeBits(wave);
        // Only exactly two reference frequencies can produce the two-character string "11", so
        // detect returns false with any other count.
        return bits.equals("11");
    }

    private String decodeBits(double[] wave) {

        int c = config.getReferenceFreqs().length;

        // Each reference's level is the mean dB of its two bins minus noiseLevel, and it needs at
        // least 7 dB (first reference) or 4 dB (second) to count as 1. Example: bins at -40 and
        // -44 dB average -42, and a baseline of -50 gives 8, which is a 1 for both references.
        if (config.getReferenceFreqs().length == 2) {

            String bit = "";
            double bl = noiseLevel(wave);
            double v = 0;
            for (int i = 0; i < c; i++) {

                int index = binIndices[i];
                v = 10 * StrictMath.log10(wave[index]);
                v = v + 10 * StrictMath.log10(wave[index + 1]);
                v = v / 2;
                v = v - bl;
                int t = (i == 0)?7:4;
                if (v < t) {
                    bit += "0";
                } else {
                    bit += "1";
                }
            }
            return bit;
        }

        // With a single reference, the baseline is bandLevel around that frequency and the
        // threshold is 10 dB. The result is one character.
        if (config.getReferenceFreqs().length == 1) {

            String bit = "";
            double bl = bandLevel(wave, config.getReferenceFreqs()[0]);
            double v = 0;
            int index = binIndices[0];
            v = 10 * StrictMath.log10(wave[index]);
            v = v + 10 * StrictMath.log10(wave[index + 1]);
            v = v / 2;
            v = v - bl;
            new DecimalFormat( "#.00" );
            int t = 10;

            if (v < t) {
                bit += "0";
            } else {
                bit += "1";
            }

            return bit;
        }

        double bl = noiseLevel(wave);

        String output = "";
        for (int i = 0;i < binIndices.length;i ++) {
            output += config.getReferenceFreqs()[i] + " ";
        }

        String bit = "";
        double v = 0;
        for (int i = 0; i < c; i++) {

            int index = binIndices[i];
            v = 10 * StrictMath.log10(wave[index]);
            v = v + 10 * StrictMath.log10(wave[index + 1]);
            v = v / 2;
            v = v - bl;

            if (v < 4) {
                bit += "0";
            } else {
                bit += "1";
            }
        }
        return bit;
    }

    @Override
    public byte[] decodePacket(String bits, int level) {
        try {
            return PacketCodec.decode(bits, level);

        } catch (Exception e) {
            // T is inferred as RuntimeException, so no throws clause is needed here. The erased
            // cast lets the DecodeException itself reach the caller.
            throw ToneDecoder.<RuntimeException>rethrowUnchecked(new DecodeException(e.getMessage()));
        }

    }

    // throws a checked exception past a signature that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public StringBuilder decodeSymbols(double[] wave) {

        // The window is sized and scaled from the first wave seen and is kept for all later calls.
        if (window == null) {
            window = DspMath.createWindow(1, wave.length, wave.length);
            for (int i = 0; i < wave.length; i++) {
                window[i] *= Math.sqrt(wave.length);
            }
        }

        DspMath.multiply(wave, window);

        double[][] t = config.getFrequencyTable();
        int nbin = t.length;
        int ntone = t[0].length;

        double[] lookup = new double[ntone];
        StringBuilder result = new StringBuilder();
        for (int bin = 0; bin < nbin; bin++) {
            double[] row = t[bin];

            // Double.MIN_VALUE is the smallest positive double, so zero power never takes a place.
            // If nothing beats it, the pair stays (0, 0), which matches no digit.
            double maxValue = Double.MIN_VALUE;
            double secondValue = Double.MIN_VALUE;
            int maxIndex = 0;
            int secondIndex = 0;
            for (int i = 0; i < ntone; i++) {

                lookup[i] = DspMath.goertzel(row[i], wave, config.getSampleRate());
                if (lookup[i] > maxValue) {
                    secondIndex = maxIndex;
                    secondValue = maxValue;
                    maxValue = lookup[i];
                    maxIndex = i;
                } else if (lookup[i] > secondValue) {
                    secondValue = lookup[i];
                    secondIndex = i;
                }
            }

            BinPair winner = new BinPair(maxIndex, secondIndex);
            // Used when the winning pair is not in symbolTable. For example, strongest index 4 and
            // second 1 match (1, 4) and give '5'.
            char symbol = '0';
            for (char c : symbolTable.keySet()) {
                BinPair pair = symbolTable.get(c);
                if (winner.equals(pair)) {
                    symbol = c;
                    break;
                }
            }
            result.append(symbol);
        }


        return result;
    }

}
