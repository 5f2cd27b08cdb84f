package sound.payment;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import app.beam.PcmFeed;
import dsp.ToneSynth;
import tone.decode.ConfigFactory;
import tone.decode.DecoderConfig;

/**
 * Test transmitter for the ultrasonic link: text padded to 64 bytes, 8 Reed-Solomon check bytes,
 * a frame of the reference tones, then one frame per two bytes, each row of profile B sounding
 * the tone pair of one digit of the 16-bit value.
 */
public class UltrasonicBlock {

    static final int[][] PAIRS = {{0, 3}, {0, 4}, {0, 5}, {1, 3}, {1, 5}, {1, 4}, {2, 4}, {2, 5}, {3, 5}, {0, 2}};

    public static int[] encode(String text) {
        byte[] bytes = text.getBytes();
        int[] block = new int[72];
        for (int i = 0; i < bytes.length; i++) block[i] = bytes[i] & 0xff;
        new ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(block, 8);
        return block;
    }

    public static short[] sound(int[] block) {
        DecoderConfig c = ConfigFactory.getInstance().createProfileB();
        int n = c.getFrameSize();
        short[][] frames = new short[block.length / 2 + 1][];
        frames[0] = ToneSynth.toPcm(c.getReferenceFreqs(), n, c.getSampleRate(), 0.5);
        double[][] table = c.getFrequencyTable();
        for (int k = 0; k < block.length; k += 2) {
            String digits = String.format("%05d", (block[k] << 8) | block[k + 1]);
            double[] tones = new double[2 * table.length];
            for (int row = 0; row < table.length; row++) {
                int[] pair = PAIRS[digits.charAt(row) - '0'];
                tones[2 * row] = table[row][pair[0]];
                tones[2 * row + 1] = table[row][pair[1]];
            }
            frames[k / 2 + 1] = ToneSynth.toPcm(tones, n, c.getSampleRate(), 0.5);
        }
        return PcmFeed.join(frames);
    }
}
