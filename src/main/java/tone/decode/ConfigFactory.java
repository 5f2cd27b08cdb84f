/*
 * Supplies two DecoderConfig profiles through one eagerly created shared instance. Both sample at
 * 44100 Hz with 0.0218 s blocks and frames, which DecoderConfig rounds to 1024 samples. The two
 * profiles differ only in their frequencies.
 */
package tone.decode;

public class ConfigFactory {
    private static ConfigFactory instance = new ConfigFactory();
    private ConfigFactory() {

    }
    public static ConfigFactory getInstance() {
        return instance;
    }

    public DecoderConfig createProfileA() {
        // Five rows of six frequencies in Hz. decodeSymbols reads one digit per row from the pair
        // of strongest tones in that row.
        double[][] f = new double[][]{
                {9001,9103,9209,9311,9413,9521},
                {9623,9733,9839,9941,10061,10163},
                {10267,10369,10477,10589,10691,10799},
                {10903,11027,11131,11239,11351,11467},
                {11579,11681,11783,11887,12007,12109}
        };
        // detect looks for both of these tones, and noiseLevel averages the bins between them as
        // its baseline.
        double[] r = new double[]{
                8009, 8819
        };

        int sample_rate = 44100;
        double block_time = 0.0218;
        double frame_time = 0.0218;

        return new DecoderConfig(f, r, sample_rate, block_time, frame_time);
    }

    public DecoderConfig createProfileB() {
        // Same layout as profile A, with every frequency in a higher band.
        double[][] f = new double[][]{
                {15013,15121,15227,15329, 15439,15541},
                {15643,15749,15859,15971,16073,16183},
                {16301,16411,16519,16631,16741,16843},
                {16963,17077,17183,17291,17393,17497},
                {17599,17707,17827,17929,18041,18143}
        };

        double[] r = new double[]{
                14009, 14813
        };

        int sample_rate = 44100;
        double block_time = 0.0218;
        double frame_time = 0.0218;
        return new DecoderConfig(f, r, sample_rate, block_time, frame_time);
    }
}
