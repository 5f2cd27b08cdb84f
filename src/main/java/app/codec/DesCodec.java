/*
 * Triple-DES helper. encryptToDigits packs a numeric string into 23 bytes, encrypts it with a
 * hex-encoded key, and writes the ciphertext as five-digit decimal groups. decryptToText decrypts
 * hex ciphertext back into a String. Both take the mode and padding from the provider default for
 * "DESede". When that default pads to 8-byte blocks, the 23 packed bytes become 24 bytes of
 * ciphertext, giving 12 groups and 60 digits.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class DesCodec {
    static String cipherName = "DESede";

    /**
     * Returns null instead of throwing when the string is not valid hex, and does not check the
     * key length.
     */
    public SecretKey hexToKey(String s) {
        byte[] b = null;
        try {
            b = Hex.decodeHex(s.toCharArray());
        } catch (DecoderException e) {
            return null;
        }
        return new SecretKeySpec(b, "DESede");
    }

    public String encryptToDigits(String key, String message) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] message_byte = encryptBytes(packFields(message), hexToKey(key), Cipher.getInstance(cipherName));

        StringBuilder message_str = new StringBuilder();
        int temp[] = new int[message_byte.length / 2];
        // Reads the ciphertext as little-endian 16-bit pairs: bytes 0x34 and 0x12 give 0x1234,
        // which is 4660 and is written as "04660". A negative short such as -1 from 0xFF 0xFF is
        // shifted to 65535, so every group fits in five digits. The packed fields were written
        // big-endian, but this reading applies to the ciphertext only.
        for (int i = 0; i < message_byte.length; i += 2) {
            ByteBuffer bb = ByteBuffer.allocate(2);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            bb.put(message_byte[i]);
            bb.put(message_byte[i + 1]);
            Short shortVal = bb.getShort(0);
            temp[i / 2] = (shortVal >= 0) ? shortVal : (shortVal + (1 << 16));
        }

        for (int d : temp) {
            message_str.append(padLeft(Integer.toString(d), 5));
        }
        return message_str.toString();

    }

    public String decryptToText(String query, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        byte[] query_byte = null;
        try {
            query_byte = Hex.decodeHex(query.toCharArray());
        } catch (DecoderException e) {
            return null;
        }

        SecretKey secretKey = hexToKey(key);
        Cipher des_cipher = Cipher.getInstance(cipherName);
        byte[] decryptedText = decryptBytes(query_byte, secretKey, des_cipher);
        // The bytes are decoded with the platform default charset.
        return new String(decryptedText);

    }

    public String padLeft(String s, int n) {
        // Right-aligns s in a field of n characters and turns the padding spaces into zeros, so
        // "42" with n = 5 becomes "00042". replaceAll also turns any space inside s into a zero.
        return String.format("%1$" + n + "s", s).replaceAll(" ", "0");
    }

    private static byte[] decryptBytes(byte[] b, Key k, Cipher c) throws InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        c.init(Cipher.DECRYPT_MODE, k);
        return c.doFinal(b);
    }

    /**
     * Layout: five 9-digit fields as ints (999999999 fits in an int), one 4-digit field as a
     * short, then the rest of the string as a single byte, for 5·4 + 2 + 1 = 23 bytes. The message
     * needs at least 50 digits, because an empty tail makes parseInt throw. The last value wraps
     * on the cast, so 200 is stored as -56.
     */
    private byte[] packFields(String message) {
        ByteBuffer bb = ByteBuffer.allocate(23);
        bb.putInt(Integer.valueOf(Integer.parseInt(message.substring(0, 9))).intValue());
        bb.putInt(Integer.valueOf(Integer.parseInt(message.substring(9, 18))).intValue());
        bb.putInt(Integer.valueOf(Integer.parseInt(message.substring(18, 27))).intValue());
        bb.putInt(Integer.valueOf(Integer.parseInt(message.substring(27, 36))).intValue());
        bb.putInt(Integer.valueOf(Integer.parseInt(message.substring(36, 45))).intValue());
        bb.putShort(Short.valueOf(Short.parseShort(message.substring(45, 49))).shortValue());
        bb.put((byte) Integer.valueOf(Integer.parseInt(message.substring(49))).intValue());
        return bb.array();
    }

    private static byte[] encryptBytes(byte[] b, Key k, Cipher c) throws InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        c.init(Cipher.ENCRYPT_MODE, k);
        return c.doFinal(b);
    }

}
