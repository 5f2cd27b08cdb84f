/*
 * Encrypts and decrypts strings with an AES key derived through PBKDF2. The password is the
 * device's ANDROID_ID and the salt is a slice of the user's stored modulus. encrypt and decryptCbc
 * use CBC mode, with an IV taken from a second modulus string, and they read both modulus values
 * from UserDataManager. decryptEcb uses ECB mode with no IV. encryptWithParams takes both modulus
 * values from its caller instead. Ciphertext is hex text. Every method returns its input unchanged
 * for a null context or blank input. On failure, the decrypt methods return the input, while both
 * encrypt methods return null.
 */
package com.dordalin.payment.ubeamclient.crypto;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.util.log.Logger;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.StringUtils;

public class DeviceCipher {

    /**
     * The salt is the 20 characters at indexes 10 to 29 of the modulus, as default-charset bytes.
     * The modulus therefore needs at least 30 characters, or substring throws. With 1000
     * iterations and a 256-bit length, the result is a 32-byte AES key. The context parameter is
     * not read.
     */
    private static SecretKey deriveKey(Context context, char[] password, String modulus) throws NoSuchAlgorithmException, InvalidKeySpecException {

        byte[] salt = modulus.substring(10, 30).getBytes();
        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey derivedKey = f.generateSecret(new PBEKeySpec(password, salt, 1000, 256));
        // At or below API level 18, the derived bytes are rewrapped as a SecretKeySpec tagged
        // "AES".
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
            derivedKey = new SecretKeySpec(derivedKey.getEncoded(), "AES");
        return derivedKey;

    }

    public static String encrypt(String data, Context context) {
        if (context == null)
            return data;
        if (StringUtils.isBlank(data))
            return data;

        UserData userData = UserDataManager.getInstance().getUserData();
        // The ANDROID_ID string acts as the password, so the key depends on the device as well as
        // on the modulus. It must not be null, because toCharArray is called on it outside any
        // try.
        String keyPrefix = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        SecretKey key = null;
        try {
            // A derivation failure leaves key null. cipher.init then throws inside the next try,
            // which logs the error and makes the method return null.
            key = deriveKey(context, keyPrefix.toCharArray(), userData.getModulus());
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }

        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the block-size characters of the second modulus starting at index 10. For
            // AES that is characters 10 to 25, so the string needs at least 26 characters.
            // Decryption needs the same two modulus values.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(getIv(userData.getUbeamModulus(), cipher.getBlockSize())));
            byte[] encBytes = cipher.doFinal(data.getBytes("UTF8"));
            // Each input byte becomes two lowercase hex characters. A 5-byte input pads to one
            // 16-byte block, which gives 32 hex characters.
            return new String(Hex.encodeHex(encBytes));

        } catch (Exception e) {
            Logger.error("App Crypto", e.getMessage());
        }

        return null;
    }

    /**
     * Decrypts with ECB mode and no IV, using the same derived key. Output from encrypt, which
     * uses CBC, is not what this method expects.
     */
    public static String decryptEcb(String encryptedText, Context context) {
        if (context == null)
            return encryptedText;
        if (StringUtils.isBlank(encryptedText))
            return encryptedText;

        UserData userData = UserDataManager.getInstance().getUserData();
        String keyPrefix = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);


        SecretKey key = null;
        try {
            key = deriveKey(context, keyPrefix.toCharArray(), userData.getModulus());
        } catch (NoSuchAlgorithmException e) {
            return encryptedText;
        } catch (InvalidKeySpecException e) {
            return encryptedText;
        }

        if (key == null)
            return encryptedText;


        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            byte[] data = cipher.doFinal(Hex.decodeHex(encryptedText.toCharArray()));
            return new String(data, "UTF8");
        } catch (Exception ignore) {
        }
        // Any failure returns the input unchanged, so callers cannot tell a failed decryption from
        // text that was never encrypted.
        return encryptedText;
    }

    /**
     * Returns characters from index 10 up to index 10 + blockSize as default-charset bytes.
     */
    private static byte[] getIv(String modulus, int blockSize) {
        return modulus.substring(10, blockSize + 10).getBytes();
    }

    /**
     * The CBC counterpart of encrypt. It must see the same modulus values and ANDROID_ID that
     * encrypt used.
     */
    public static String decryptCbc(String encryptedText, Context context) {
        if (context == null)
            return encryptedText;
        if (StringUtils.isBlank(encryptedText))
            return encryptedText;

        UserData userData = UserDataManager.getInstance().getUserData();
        String keyPrefix = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);


        SecretKey key = null;
        try {
            key = deriveKey(context, keyPrefix.toCharArray(), userData.getModulus());
        } catch (NoSuchAlgorithmException e) {
            return encryptedText;
        } catch (InvalidKeySpecException e) {
            return encryptedText;
        }

        if (key == null)
            return encryptedText;


        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new IvParameterSpec(getIv(userData.getUbeamModulus(), cipher.getBlockSize())));
            byte[] data = cipher.doFinal(Hex.decodeHex(encryptedText.toCharArray()));
            return new String(data, "UTF8");
        } catch (Exception ex) {
        }
        return encryptedText;
    }

    /**
     * Works the same as encrypt, but the salt source and the IV source come from the caller rather
     * than from UserDataManager.
     */
    public static String encryptWithParams(String data, String modulus, String ubeamModulus, Context context) {
        if (context == null)
            return data;
        if (StringUtils.isBlank(data))
            return data;

        String keyPrefix = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        SecretKey key = null;
        try {
            key = deriveKey(context, keyPrefix.toCharArray(), modulus);
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        }

        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(getIv(ubeamModulus, cipher.getBlockSize())));
            byte[] encBytes = cipher.doFinal(data.getBytes("UTF8"));
            return new String(Hex.encodeHex(encBytes));

        } catch (Exception e) {
            Logger.error("App Crypto", e.getMessage());
        }

        return null;
    }
}
