/*
 * Holds state shared by decoders: the config, the lazily built window and bin indices, and the
 * digit-to-tone-pair table. Each decoder method here executes throw null, which raises
 * NullPointerException, until a subclass overrides it.
 */
package tone.decode;

import java.util.HashMap;

public class ToneDecoderBase {

    protected double[] referenceAmplitudes;
    protected double[] window;
    protected int[] binIndices;
    protected final HashMap<Character, BinPair> symbolTable = new HashMap<Character, BinPair>();

    static {
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * An unordered pair of tone indices: equals matches (a, b) with (b, a). The exact class check
     * rejects subclasses.
     */
    protected static class BinPair {
        int first;
        int second;
        BinPair(int i, int j) {
            first = i;
            second = j;
        }

        @Override
        public boolean equals(Object obj) {

            if (obj == this) {
                return true;
            }
            if (obj == null || obj.getClass() != BinPair.class) {
                return false;
            }

            final BinPair pair = (BinPair) obj;
            return (this.first == pair.first && this.second == pair.second)
                    || (this.first == pair.second && this.second == pair.first);
        }
    }
    public boolean detect(double[] wave) {
        throw null;
    }
    public int getFrameSize() {
        throw null;
    }
    public int getBlockSize() {
        throw null;
    }
    public int getSampleRate() { throw null;}
    public int half(int value, int bits) {
        throw null;
    }
    public byte[] decodePacket(String bits, int level) {
        throw null;
    }
    public StringBuilder decodeSymbols(double[] wave) {
        throw null;
    }

    /**
     * Calls the overridable init after storing config, so a subclass's init runs before that
     * subclass's constructor body and field initializers.
     */
    public ToneDecoderBase(DecoderConfig conf) {
        this.config = conf;
        init();
    }

    protected void init() {
        throw null;
    }

    protected DecoderConfig config;

}
