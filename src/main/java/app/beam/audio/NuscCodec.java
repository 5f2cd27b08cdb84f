/*
 * Turns one block of audio samples into a bit string by measuring energy at a fixed list of
 * carrier frequencies. The constructor works out the bin width, a window scaled by the square root
 * of the FFT size, and a bin index for each carrier. decodeSignal applies the window and then
 * takes one of two paths. In the magnitude path, decodeBits compares each carrier's level in
 * decibels with an average over a band and emits '1' when the carrier clears a margin. In the
 * pattern path, decodeFrequencyPattern measures each carrier with Goertzel and emits '1' for the
 * two strongest non-adjacent carriers in each group of six.
 */
package app.beam.audio;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.util.log.Logger;
import dsp.window.SpectrumTools;

public class NuscCodec {
    /**
     * Width of one FFT bin in Hz, sampleRate / fftSize; for example 44100 / 4096 ≈ 10.77 Hz.
     */
    double binWidth = 0;
    private int fftSize;
    private float sampleRate;
    private double[] window;

    public double[] carrierFreqs = null;
    /**
     * Number of carriers that decodeBits reads, and the value that picks its branch. It must not
     * exceed carrierFreqs.length, because carrierFreqs[bitCount - 1] and binIndices.get(i) are
     * read directly.
     */
    int bitCount = 20;
    ArrayList<Integer> binIndices;

    static {
        new HashMap<Double, Integer>();
    }

    public NuscCodec(int fftSize, int numBits, boolean flag, double[] carrierFreqs, float sampleRate) {
        this.bitCount = numBits;
        this.carrierFreqs = carrierFreqs;
        this.fftSize = fftSize;
        this.sampleRate = sampleRate;
        // Dividing a float by an int gives a float, so the fractional part of the width is kept.
        binWidth = this.sampleRate / this.fftSize;

        Logger.info("NUSCDecoder", "numBits:" + numBits + " CarrierFreqs" + carrierFreqs + " FFTSize:" + fftSize + " SR:" + sampleRate);

        window = SpectrumTools.createWindow(1, fftSize, fftSize);
        for (int i = 0; i < fftSize; i++) {
            // Multiplies each window coefficient by the square root of the FFT size; with fftSize
            // 1024 each coefficient is multiplied by 32.
            window[i] *= Math.sqrt(fftSize);
        }

        binIndices = new ArrayList<Integer>(carrierFreqs.length);
        for (int i = 0; i < carrierFreqs.length; i++) {
            // intValue truncates toward zero, so 18000 Hz over 10.77 Hz bins gives 1671.3 and then
            // bin 1671. The decoders read this bin and the next one, so the two bins that straddle
            // the carrier are both covered.
            Integer index = Double.valueOf(carrierFreqs[i] / binWidth).intValue();
            binIndices.add(index);
        }

    }

    /**
     * Averages 10·log10 over every bin whose frequency lies between the first carrier and carrier
     * bitCount-1, both ends included, and floors the result at -120 dB. A zero bin contributes
     * -Infinity, which drags the mean to -Infinity and is then floored to -120. If no bin falls in
     * the range, count stays 0, adb/count is NaN, and NaN fails the floor test, so NaN is
     * returned.
     */
    public double averageDbInBand(double[] data) {
        double binSize = sampleRate / fftSize;
        double startFreq = carrierFreqs[0];
        double endFreq = carrierFreqs[bitCount - 1];
        double adb = 0.0;
        int count = 0;
        for (int i = 0; i < data.length; ++i) {
            double freq = i * binSize;
            if (freq >= startFreq && freq <= endFreq) {
                adb += 10 * StrictMath.log10(data[i]);
                count++;
            }
        }
        double adbf = adb / count;
        if (adbf < -120)  // min at -120dB
        {
            adbf = -120;
        }
        return adbf;
    }

    public double averageDbNearCarrier(double[] data) {
        double binSize = sampleRate / fftSize;
        // The band is a fixed ±800 Hz around the first carrier only; with 10.77 Hz bins that is
        // about 148 bins.
        double startFreq = carrierFreqs[0] - 800;
        double endFreq = carrierFreqs[0] + 800;
        double adb = 0.0;
        int count = 0;
        for (int i = 0; i < data.length; ++i) {
            double freq = i * binSize;
            if (freq >= startFreq && freq <= endFreq) {
                adb += 10 * StrictMath.log10(data[i]);
                count++;
            }
        }
        double adbf = adb / count;
        Logger.info("AvgDB", "avg:" + adbf + " numfreq:" + count);
        if (adbf < -120)  // min at -120dB
        {
            adbf = -120;
        }
        return adbf;

    }

    /**
     * Expects magnitudes indexed by FFT bin. Each carrier's level is the mean of the dB values of
     * its bin and the next bin, so amp must hold at least binIndex + 2 entries. That level is
     * taken relative to a band average, and the branch is chosen by bitCount: 2, 1, or any other
     * value.
     */
    public String decodeBits(double[] amp) {

        String encodedStr = "";

        if (bitCount == 2) {
            double avgDb = averageDbInBand(amp);
            String ampStr = "" + String.format("%.2f", avgDb);
            for (int i = 0; i < bitCount; i++) {
                int binIndex = binIndices.get(i);
                double amp1 = 10 * StrictMath.log10(amp[binIndex]);
                double amp2 = 10 * StrictMath.log10(amp[binIndex + 1]);
                double peakAmp = (amp1 + amp2) / 2;
                double diff = peakAmp - avgDb;

                // the first carrier needs a higher margin above the average
                double diff_thresh = 7;
                // Worked case for the first carrier: with a band average of -60 dB and bins at -52
                // and -54 dB, the level is -53 and diff is 7. That is not below 7, so the bit is
                // '1'; the other carriers only need 4 dB.
                if (i != 0)
                    diff_thresh = 4;
                encodedStr += diff < diff_thresh ? "0" : "1";
                ampStr += "," + String.format("%.2f", diff);
            }
            Logger.info("NUSCDecoder", encodedStr + ":" + ampStr);
            return encodedStr;
        } else if (bitCount == 1) {
            // In the single-carrier case the reference is the ±800 Hz neighbourhood and the margin
            // is 10 dB, not the band average used by the other branches.
            double avg = averageDbNearCarrier(amp);
            int binIndex = binIndices.get(0);
            double amp1 = 10 * StrictMath.log10(amp[binIndex]);
            double amp2 = 10 * StrictMath.log10(amp[binIndex + 1]);
            double ampc = (amp1 + amp2) / 2;
            double diff = ampc - avg;

            DecimalFormat df = new DecimalFormat("#.00");

            Logger.verbose("NUSCDecoder", "Diff=" + df.format(diff) + ",AvgDB=" + df.format(avg) + ",amp=" + df.format(ampc) + ",amp1=" + df.format(amp1) + ",amp2=" + df.format(amp2));
            if (diff < 10)
                return "" + '0';
            else
                return "" + '1';

        } else {
            double avgDb = averageDbInBand(amp);
            String ampStr = "";

            for (int i = 0; i < carrierFreqs.length; i++) {
                ampStr += carrierFreqs[i] + " ";
            }

            ampStr = "" + String.format("%.2f", avgDb);
            for (int i = 0; i < bitCount; i++) {
                int binIndex = binIndices.get(i);
                double amp1 = 10 * StrictMath.log10(amp[binIndex]);
                double amp2 = 10 * StrictMath.log10(amp[binIndex + 1]);
                double peakAmp = (amp1 + amp2) / 2;
                double diff = peakAmp - avgDb;
                // Every carrier uses the same 4 dB margin here; the output has bitCount
                // characters.
                encodedStr += diff < 4 ? "0" : "1";
                ampStr += "," + String.format("%.2f", diff);
            }
            Logger.info("NUSCDecoder", encodedStr + ":" + ampStr);
            return encodedStr;
        }
    }

    /**
     * Decode a frequency-pattern bit-string over the carrier grid: a '1' marks
     * the two strongest carriers (measured with Goertzel) in each group of 6.
     */
    public String decodeFrequencyPattern(double[] amp) {
        // Goertzel runs on the windowed time samples, not on FFT magnitudes. carrierFreqs.length
        // is expected to be a multiple of six, because topTwoPeaks reads six entries from each
        // group start.
        int numCarriers = carrierFreqs.length;
        double[] magSquared = new double[numCarriers];
        for (int i = 0; i < numCarriers; ++i) {
            magSquared[i] = SpectrumTools.goertzel(carrierFreqs[i], amp, sampleRate);
        }

        // Detected carriers are stored by frequency value. Two entries with the same frequency are
        // therefore marked together, and a group whose two peaks map to one frequency adds a
        // single entry.
        Set<Double> carrierDetected = new HashSet<Double>();
        for (int i = 0; i < numCarriers; i += 6) {
            double[] peaks = topTwoPeaks(magSquared, i, 6);
            carrierDetected.add(carrierAt(magSquared, peaks[0]));
            carrierDetected.add(carrierAt(magSquared, peaks[1]));
        }

        StringBuffer output = new StringBuffer();
        // The output has one character per carrier, in carrier order; twelve carriers give twelve
        // characters with at most four '1's.
        for (int j = 0; j < numCarriers; ++j) {
            if (carrierDetected.contains(Double.valueOf(carrierFreqs[j]))) {
                output.append("1");
            } else {
                output.append("0");
            }
        }
        return output.toString();
    }

    /** Decodes with the frequency-pattern (non-SFSK) path. */
    public String decode(double[] amp, int offset) {
        return decodeSignal(amp, offset, false);
    }

    // Maps a magnitude back to the carrier frequency at the same index (first carrier if not found).
    private double carrierAt(double[] combinedArray, double maxMagSq) {
        // Exact double equality works because maxMagSq was copied from this same array. The search
        // covers the whole array rather than one group, so if two groups hold equal magnitudes the
        // earlier index wins.
        int i = 0;
        for (int j = 0; j < combinedArray.length; ++j) {
            if (combinedArray[j] == maxMagSq) {
                i = j;
                break;
            }
        }
        return carrierFreqs[i];
    }

    // Returns the top-2 magnitudes in [low, low+size), the second one not adjacent to the first.
    private static double[] topTwoPeaks(double[] arr, int low, int size) {
        // Strict > keeps the earliest index when values tie for the peak.
        double[] peaks = new double[2];
        peaks[0] = arr[low];
        int closestIndex = low;
        for (int i = low + 1; i < low + size; ++i) {
            if (arr[i] > peaks[0]) {
                peaks[0] = arr[i];
                closestIndex = i;
            }
        }

        peaks[1] = arr[low];
        // Seeding the second peak with arr[low] is valid only when low is at least two places from
        // the peak. If the peak is at low or low+1, the seed becomes -Infinity so that any
        // non-adjacent entry can replace it.
        if (closestIndex - low <= 1) peaks[1] = Double.NEGATIVE_INFINITY;
        for (int i = low + 1; i < low + size; ++i) {
            if ((arr[i] > peaks[1]) && (Math.abs(i - closestIndex) > 1))
                peaks[1] = arr[i];
        }

        return peaks;
    }

    public String decodeSignal(double[] samples, int sampleLength, boolean isSfsk) {
        // The window is applied before either measurement, so both paths see tapered samples.
        SpectrumTools.multiplyInPlace(samples, window);
        if(isSfsk)
        {
            // The samples are converted to magnitudes first, because decodeBits indexes them as
            // FFT bins through binIndices.
            SpectrumTools.magnitude(samples);
            return decodeBits(samples);
        }
        else
        {
            String decoded = decodeFrequencyPattern(samples);
            Logger.info("NUSCDecoder", "NUSCDecoder:gstr" + decoded);
            return decoded;
        }
    }

}
