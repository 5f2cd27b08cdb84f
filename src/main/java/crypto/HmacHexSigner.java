package crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class HmacHexSigner implements StringTransformer {
    private static HashMap<Byte, char[]> HEX_TABLE = new HashMap<>();

    static {
        for (int i = 0; i < 16; i++) {
            HEX_TABLE.put((byte) i, new char[]{'0', Integer.toHexString(i).charAt(0)});
        }

        for (int i = 16; i < 256; i++) {
            HEX_TABLE.put((byte) i, Integer.toHexString(i).toCharArray());
        }
    }

    @Override
    public String transform(String input) {
        return new String(Hex.encodeHex(DigestUtils.sha256(input)));
    }

    public String signWithKey(String input, byte[] passedKey) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(passedKey, "HmacSHA1");
        mac.init(secretKeySpec);

        byte[] bytes = mac.doFinal(input.getBytes());

        return new String(Hex.encodeHex(bytes));
    }

    public String sign(String key, String string) {
        byte[] signBytes = new byte[0];

        try {
            Mac sha256HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            sha256HMAC.init(secretKey);

            signBytes = sha256HMAC.doFinal(string.getBytes("UTF-8"));

        } catch (Exception e) {
            // On failure the cause is rethrown unchecked.
            throw new IllegalStateException(e);
        }

        return toHex(signBytes);
    }


    private static String toHex(final byte[] buffer) {
        StringBuilder stringBuilder = new StringBuilder(buffer.length * 2);
        for (final byte b : buffer) {
            stringBuilder.append(HEX_TABLE.get(b));
        }

        return stringBuilder.toString();
    }
}
