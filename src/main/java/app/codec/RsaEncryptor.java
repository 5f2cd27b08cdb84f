/*
 * RSA encryption with a public key built from decimal modulus and exponent strings, using PKCS#1
 * v1.5 padding. The ciphertext is written as five-digit groups of little-endian 16-bit values, in
 * the same way as the Triple-DES helper. Any failure yields an empty string rather than an
 * exception.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import app.util.log.Logger;

public class RsaEncryptor {

    /**
     * Both strings are parsed as base-10 integers. Any parse or key-spec failure returns null.
     */
    public PublicKey buildPublicKey(String modulus_str, String exponent_str) {
        try {
            BigInteger modulus = new BigInteger(modulus_str);
            BigInteger exponent = new BigInteger(exponent_str);
            Logger.info("mira", "modulus_str = " + modulus_str);
            Logger.info("mira", "exponent_str = " + exponent_str);
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
            return KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec);
        } catch (Exception e) {
            return null;
        }
    }

    public String rsaEncryptToDigits(String message, String modulus_str, String exponent_str) {

        // The message bytes come from the platform default charset. PKCS#1 v1.5 allows at most the
        // modulus length minus 11 bytes, so 245 bytes with a 2048-bit key; longer input fails and
        // returns "".
        byte[] message_byte = message.getBytes();
        byte[] message_byte_enc;

        try {
            PublicKey key = buildPublicKey(modulus_str, exponent_str);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The ciphertext is as long as the modulus; a 2048-bit key gives 256 bytes, 128 groups
            // and 640 digits.
            message_byte_enc = cipher.doFinal(message_byte);

            Logger.info("DATA", "Encrypted Length:" + message_byte_enc.length + " Data:" + message_byte_enc);

            StringBuilder message_str = new StringBuilder();
            int temp[] = new int[message_byte_enc.length / 2];
            for (int i = 0; i < message_byte_enc.length; i += 2) {
                ByteBuffer bb = ByteBuffer.allocate(2);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                bb.put(message_byte_enc[i]);
                bb.put(message_byte_enc[i + 1]);
                Short shortVal = bb.getShort(0);
                // A negative short is shifted up by 65536, so 0xFF 0xFF becomes 65535 and each
                // group stays within five digits.
                temp[i / 2] = (shortVal >= 0) ? shortVal : (shortVal + (1 << 16));

            }

            for (int d : temp) {
                message_str.append(padLeftDigits(Integer.toString(d), 5));
            }
            return message_str.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Zero-pads on the left to n characters; "7" with n = 5 becomes "00007".
     */
    public String padLeftDigits(String s, int n) {
        return String.format("%1$" + n + "s", s).replaceAll(" ", "0");
    }

}
