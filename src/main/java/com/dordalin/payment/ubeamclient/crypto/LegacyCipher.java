/*
 * Decrypts hex AES/ECB ciphertext with a key that PBKDF2 derives from a caller-supplied password,
 * using the whole modulus string as salt. For a null context, blank input, a failed key derivation
 * or a failed decryption it returns the input unchanged, and each failure is logged at verbose
 * level.
 */
package com.dordalin.payment.ubeamclient.crypto;

import android.content.Context;
import android.os.Build;

import app.util.log.Logger;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

public class LegacyCipher {

    /**
     * The tag passed to every log call in this class.
     */
    private static final String TAG = "a";

    private static SecretKey deriveKey(char[] password, String salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Unlike DeviceCipher, the entire salt string is used, as default-charset bytes, with no
        // substring taken.
        byte[] salth = salt.getBytes();
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey derivedKey = f.generateSecret(new PBEKeySpec(password, salth, 1000, 256));
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
            derivedKey = new SecretKeySpec(derivedKey.getEncoded(), "AES");
        return derivedKey;
    }

    public static String decryptLegacy(String encryptedText, String password, String modulus, Context context) {
        if (context == null)
            return encryptedText;
        if (StringUtils.isBlank(encryptedText))
            return encryptedText;

        SecretKey key = null;

        try {
            // The password must not be null. toCharArray would throw a NullPointerException, which
            // neither catch handles.
            key = deriveKey(password.toCharArray(), modulus);
        } catch (NoSuchAlgorithmException e) {
            Logger.verbose(TAG, "NoSuchAlgorithmException in oldWayDecryption: " + e.getMessage());
            return encryptedText;
        } catch (InvalidKeySpecException e) {
            Logger.verbose(TAG, "InvalidKeySpecException in oldWayDecryption: " + e.getMessage());
            return encryptedText;
        }

        if (key == null)
            return encryptedText;

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Bad hex, a wrong key or bad padding all land in the catch below and fall through to
            // returning the input.
            byte[] data = cipher.doFinal(Hex.decodeHex(encryptedText.toCharArray()));
            return new String(data, "UTF8");
        } catch (Exception ex) {
            Logger.verbose(TAG, "Exception in oldWayDecryption: " + ex.getMessage());
        }

        return encryptedText;
    }
}
