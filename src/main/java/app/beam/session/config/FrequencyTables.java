/*
 * Holds process-wide, mutable tone settings: sample rate, a detection threshold, two bands of five
 * symbol frequencies, three base tones and a five-bit code table for digits. selectBand swaps the
 * band and base arrays between two fixed sets, and lookupDigit reads the code table.
 */
package app.beam.session.config;

import java.util.HashMap;

public class FrequencyTables {

    // The base sample rate
    public static int sampleRate = 44100;

    // Amplitude threshold for detecting a tone
    public static double threshold = 0.09;
    // Noise floor level
    public static double noiseFloor = threshold;

    public static int symbolBits = 8, groupSize = 2, channelCount = 4;

    // Base tone frequencies (Hz)
    public static double[] baseFrequencies = new double[] { 6272.0, 7040.0, 7902.0 };
    // Two bands of symbol frequencies (Hz)
    public static double[][] bandFrequencies = { { 7001, 7207, 7411, 7621, 7823 },
            {8009, 8219, 8423, 8627, 8831 } };

    // Lookup tables between 5-bit codes and digits
    public static final HashMap<String, String> codeToDigit = new HashMap<String, String>() {
        {
            put("11000", "0");
            put("10100", "1");
            put("10010", "2");
            put("10001", "3");
            put("01100", "4");
            put("01010", "5");
            put("01001", "6");
            put("00110", "7");
            put("00101", "8");
            put("00011", "9");

        }
    };

    private static final HashMap<String, String> digitToCode = new HashMap<String, String>() {
        {
            put("0", "11000");
            put("1", "10100");
            put("2", "10010");
            put("3", "10001");
            put("4", "01100");
            put("5", "01010");
            put("6", "01001");
            put("7", "00110");
            put("8", "00101");
            put("9", "00011");
        }
    };

    /**
     * 0 restores the initial arrays, and any other value picks the upper set. New arrays are
     * assigned rather than edited in place, so references read earlier keep the old frequencies.
     */
    public static void selectBand(int band) {
        if (band == 0) {
            // Select the first band
            bandFrequencies = new double[][] { { 7001, 7207, 7411, 7621, 7823 },
                    {8009, 8219, 8423, 8627, 8831 } };
            baseFrequencies = new double[] { 6272.0, 7040.0, 7902.0 };
        } else {
            // Select the second band
            bandFrequencies = new double[][] {{ 8009, 8219, 8423, 8627, 8831 },
                    { 9041, 9257, 9461, 9677, 9883 }};
            baseFrequencies = new double[] { 7902.0, 8372.0, 8870.0 };
        }
    }

    /**
     * Returns null for any code not in the table, such as one with more or fewer than two 1 bits.
     */
    public static String lookupDigit(String code) {
        return codeToDigit.get(code);
    }

}
