package tone.codec;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Reed-Solomon block over GF(256): the last level bytes of a block are check bytes, so up to
 * level/2 wrong bytes are corrected. decode returns the data bytes.
 */
public class BlockDecoder {

    private final int level;

    public BlockDecoder(int level) {
        this.level = level;
    }

    public byte[] decode(byte[] block) throws DecodeException {
        int[] codewords = new int[block.length];
        for (int i = 0; i < block.length; i++) {
            codewords[i] = block[i] & 0xff;
        }
        try {
            new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256).decode(codewords, level);
        } catch (ReedSolomonException e) {
            throw new DecodeException(e.getMessage());
        }
        byte[] data = new byte[block.length - level];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) codewords[i];
        }
        return data;
    }
}
