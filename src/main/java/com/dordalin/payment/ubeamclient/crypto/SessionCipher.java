/*
 * A process-wide session cipher. Its AES key is set only by init, from a password and a modulus,
 * and until then encrypt and both decrypt methods return their input unchanged. init also
 * remembers the modulus, which generatePasscode then uses as HMAC key material. encrypt and
 * decryptCbc use CBC with an IV read from user data on each call, while decrypt uses ECB with no
 * IV. encrypt throws IllegalStateException on failure, whereas the decrypt methods return their
 * input.
 */
package com.dordalin.payment.ubeamclient.crypto;

import android.os.Build;

import app.util.log.Logger;

import crypto.HmacHexSigner;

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

public class SessionCipher {
    /**
     * Holds the full modulus string last given to init, not the 20-character slice taken from it.
     */
    private String salt = null;
    private static SessionCipher instance;
    /**
     * Null until init completes, and isInitialized reports on it.
     */
    private SecretKey key;
    private SessionCipher() {

    }

    public static SessionCipher getInstance() {
        if (instance == null) {
            instance = new SessionCipher();
        }
        return instance;
    }

    /**
     * Records the full string and returns its characters 10 to 29 as bytes, so it needs at least
     * 30 characters. generatePasscode calls it with the stored value, which stores the same string
     * again.
     */
    private byte[] storeSalt(String salt) {
        this.salt = salt;
        return salt.substring(10, 30).getBytes();
    }

    /**
     * Before init, salt is null, so the passcode comes back unsigned. Otherwise the 20-byte slice
     * is passed as the key to HmacHexSigner.signWithKey. If that throws, the error is logged and
     * the plain passcode is returned.
     */
    public String generatePasscode(String passcode) {

        if(salt != null) {
            byte[] hexSalt = storeSalt(salt);
            try {
                HmacHexSigner signer = new HmacHexSigner();
                return signer.signWithKey(passcode, hexSalt);
            } catch (Exception e) {
                Logger.info("Dordalin", "Error in generating passocode", e);
            }
        }
        return passcode;
    }

    public String decrypt(String encryptedText) {
        try {
            if (key == null)
                return encryptedText;

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = cipher.doFinal(Hex.decodeHex(encryptedText.toCharArray()));
            return new String(data, "UTF8");
        } catch (Exception e) {
            return encryptedText;
        }
    }

    private byte[] getIv(String modulus, int blockSize) {
        return modulus.substring(10, blockSize + 10).getBytes();
    }

    /**
     * Derives the key as DeviceCipher does: PBKDF2 over characters 10 to 29 of the modulus, with
     * 1000 iterations and a 256-bit length. The salt is stored before derivation, so a derivation
     * that throws still updates salt and leaves the previous key in place.
     */
    public void init(char[] password, String modulus) throws NoSuchAlgorithmException, InvalidKeySpecException {

        byte[] salt = storeSalt(modulus);

        SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        key = f.generateSecret(new PBEKeySpec(password, salt, 1000, 256));
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2)
            key = new SecretKeySpec(key.getEncoded(), "AES");
    }

    public String encrypt(String data) {
        if (key == null || data == null)
            return data;

        try {

            UserData userData = UserDataManager.getInstance().getUserData();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV comes from the current user data, so a null user data fails here and is
            // rethrown as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(getIv(userData.getUbeamModulus(), cipher.getBlockSize())));
            byte[] encBytes = cipher.doFinal(data.getBytes("UTF8"));
            return new String(Hex.encodeHex(encBytes));

        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
    }
    /**
     * Needs the same key and the same user-data modulus that encrypt used. Any failure returns the
     * input unchanged.
     */
    public String decryptCbc(String encryptedText) {
            if (key == null)
                return encryptedText;
            try {
                UserData userData = UserDataManager.getInstance().getUserData();
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new IvParameterSpec(getIv(userData.getUbeamModulus(), cipher.getBlockSize())));
                byte[] data = cipher.doFinal(Hex.decodeHex(encryptedText.toCharArray()));
                return new String(data, "UTF8");
            } catch (Exception ex) {
            }
            return encryptedText;
    }
    /**
     * True once init has set the key. There is no way to clear it again.
     */
    public boolean isInitialized() {
        if (key != null)
            return true;
        else
            return false;
    }
}
