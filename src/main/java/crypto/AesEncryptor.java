package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
    public static String encrypt(String msg, String passkey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] key = new byte[16];
        byte[] tmp = passkey.getBytes("UTF-8");
        int length = tmp.length;
        System.arraycopy(tmp, 0, key, 0, length > key.length ? key.length : length);

        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

        c.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(key));
        byte[] encrypted = c.doFinal(msg.getBytes("UTF-8"));

        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
