/*
 * Turns a string of decimal digits into bytes, five digits per big-endian 16-bit value, and passes
 * them with the level to BlockDecoder. A DecodeException comes back as a plain Exception carrying
 * only its message.
 */
package tone.decode;

import java.nio.ByteBuffer;
import tone.codec.BlockDecoder;
import tone.codec.DecodeException;

public class PacketCodec {
    // each group of five digits is an unsigned 16-bit value, stored as a signed short
    private static byte[] parseShorts(String bits) {
        // Allocates two bytes per five-digit group, so 20 digits give 8 bytes. A length that is
        // not a multiple of five makes substring throw on the last group.
        ByteBuffer buffer = ByteBuffer.allocate(bits.length()*2/5);

        for(int i = 0; i < bits.length(); i += 5) {
            Integer number = Integer.parseInt(bits.substring(i, i+5));
            if(number > Short.MAX_VALUE) {
                // Subtracts 65536 while keeping the same 16 bits, so 65535 becomes -1 and 40000
                // becomes -25536.
                number = number - Short.MAX_VALUE * 2 - 2;
            }

            buffer.putShort(number.shortValue());
        }
        return buffer.array();
    }

    public static byte[] decode(String bits, int level) throws Exception {
        byte rawBytes[] = parseShorts(bits);
        BlockDecoder decoder = new BlockDecoder(level);
        try {
            return decoder.decode(rawBytes);
        } catch (DecodeException e) {
            throw new Exception(e.getMessage());
        }
    }

}
