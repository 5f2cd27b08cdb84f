/*
 * A lazily created singleton that encrypts and decrypts strings with AES/CBC. The key is the raw
 * bytes of the current user's hex-encoded getDecryptedValue(), and the IV comes from a modulus
 * string in the same user data. Both methods read UserDataManager on every call, so they always
 * use the current user data. Output and input are hex text.
 */
package com.dordalin.payment.ubeamclient.crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.log.Logger;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class ModelCipher {

    private static ModelCipher instance;

    private ModelCipher() {
    }

    public static ModelCipher getInstance() {
        if(instance == null) {
            instance = new ModelCipher();
        }
        return instance;
    }

    public String encrypt(String data) throws DecoderException {
        UserData userData = UserDataManager.getInstance().getUserData();
        // With no user data, or no decrypted value, the method returns null rather than throwing.
        if(userData != null && userData.getDecryptedValue() != null) {
            SecretKey key = deriveKey(userData);

            if (key == null)
                return data;

            try {

                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(getIv(userData.getUbeamModulus(), cipher.getBlockSize())));
                byte[] encBytes = cipher.doFinal(data.getBytes("UTF8"));
                return new String(Hex.encodeHex(encBytes));

            } catch (Exception e) {
                Logger.error("Exception", ExceptionUtils.getStackTrace(e));
            }
            // Reached only when the cipher step fails. That failure is logged with its stack
            // trace.
            return null;
        }
        return null;
    }

    private byte[] getIv(String modulus, int blockSize) {
        return modulus.substring(10, blockSize + 10).getBytes();
    }

    /**
     * Hex-decodes the value directly into key bytes. For example, 64 hex characters give 32 bytes,
     * an AES-256 key, and 32 characters give AES-128. Odd-length or non-hex input throws
     * DecoderException to the caller. Any other byte length makes cipher.init fail later.
     */
    public SecretKey deriveKey(UserData userData) throws DecoderException {
        byte[] password = Hex.decodeHex(userData.getDecryptedValue().toCharArray());
        return new SecretKeySpec(password, 0, password.length, "AES");
    }

    public String decrypt(String encryptedText) throws DecoderException {
        UserData userData = UserDataManager.getInstance().getUserData();
        // Missing user data gives null, but a failed decryption below gives the input back.
        // Callers see different results for the two cases.
        if (userData == null || userData.getDecryptedValue() == null)
            return null;
        SecretKey key = deriveKey(userData);
        if (key == null)
            return encryptedText;

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(getIv(userData.getUbeamModulus(), cipher.getBlockSize())));
            // A DecoderException thrown here, from the ciphertext, is caught below, unlike one
            // thrown from deriveKey.
            byte[] data = cipher.doFinal(Hex.decodeHex(encryptedText.toCharArray()));
            return new String(data, "UTF8");
        } catch (Exception e) {
            Logger.error("Exception", ExceptionUtils.getStackTrace(e));
            return encryptedText;
        }
    }
}
