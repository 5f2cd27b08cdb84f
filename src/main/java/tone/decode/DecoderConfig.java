/*
 * Holds the tone tables and timing of one decoder profile. It turns the block and frame durations
 * into power-of-two sample counts and builds a scaled window. Arrays are kept as passed, so
 * callers share them.
 */
package tone.decode;

import dsp.DspMath;

public class DecoderConfig {
    private double[][] frequencyTable;
    private int sampleRate;

    private double blockSeconds;
    private double frameSeconds;

    private double[] referenceFreqs;

    public DecoderConfig(double[][] table, double[] ref, int rate, double blockSeconds, double frameSeconds) {
        this.frequencyTable = table;
        this.referenceFreqs = ref;
        this.sampleRate = rate;
        this.blockSeconds = blockSeconds;
        this.frameSeconds = frameSeconds;
    }

    public double[][] getFrequencyTable() {

        return frequencyTable;
    }
    public int getBlockSize() {
        // Rounds to the nearest power of two on a log scale: 0.0218 × 44100 = 961.4, log2 ≈ 9.91,
        // which rounds to 10 and gives 1024.
        return (int)Math.round(Math.pow(2, Math.round(Math.log(blockSeconds * sampleRate)/Math.log(2))));
    }

    public int getFrameSize() {
        return (int)Math.round(Math.pow(2, Math.round(Math.log(frameSeconds * sampleRate)/Math.log(2))));
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public double[] getReferenceFreqs() {

        return referenceFreqs;
    }

    public double[] buildWindow() {
        int size = getBlockSize();
        double[] window = DspMath.createWindow(1, size, size);
        for (int i = 0;i < size;i ++) {
            // Scales each coefficient by the square root of the size, which is 32 for a
            // 1024-sample block.
            window[i] *= Math.sqrt(size);
        }
        return window;
    }
}
