/*
 * Produces 16-bit PCM tone bursts. sineMix averages unit sines of the given frequencies and scales
 * them by volume. taperEdges fades both ends in place. toPcm chains the two with a ramp of one
 * tenth the duration and then converts the result to shorts.
 */
package dsp;

public class ToneSynth {

    public static double[] sineMix(int durationInSamples, int sampleRate, double[] frequencies, double volume) {
        double[] samples = new double[durationInSamples];
        int freqNumber = frequencies.length;
        for (int i = 0; i < durationInSamples; ++i) {
            for (double f : frequencies) {
                samples[i] += (Math.sin(2.0 * Math.PI * f * (double) i / (double) sampleRate));
            }
            // Dividing by the frequency count keeps the sum within [-1, 1] before volume is
            // applied.
            samples[i] /= (double) freqNumber;
            samples[i] *= volume;
        }
        return samples;
    }

    public static void taperEdges(double[] arr, int sampleRate, int durationInSamples, int rampLength) {
        if (rampLength > durationInSamples) {
            rampLength = durationInSamples;
        }
        int rampLengthMinus1 = rampLength - 1;
        double windowValue;
        for (int i = 0; i < rampLength; ++i) {
            // A raised-cosine ramp rising from 0 at i=0 to 1 at i=rampLength−1, applied to each
            // index and its mirror; rampLength 3 gives 0, 0.5, 1.
            windowValue = 0.5 * (1.0 - (Math.cos(Math.PI * (double) i / (double) rampLengthMinus1)));
            arr[i] *= windowValue;
            arr[durationInSamples - i - 1] *= windowValue;
        }
    }

    public static short[] toPcm(double[] frequencies, int durationInSamples, int sampleRate, double volume) {
        double[] samples = sineMix(durationInSamples, sampleRate, frequencies, volume);

        taperEdges(samples, sampleRate, durationInSamples, durationInSamples / 10);

        short[] pcm = new short[samples.length];
        short maxValue = Short.MAX_VALUE;
        for (int i = 0; i < pcm.length; ++i) {
            // The cast truncates toward zero; a volume at most 1 keeps values within short range.
            pcm[i] = (short) (maxValue * samples[i]);
        }
        return pcm;
    }
}
