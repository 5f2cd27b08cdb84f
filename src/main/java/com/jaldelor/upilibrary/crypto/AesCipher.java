/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods build the same 16-byte key from the key string. A value
 * produced by encrypt therefore decrypts only with the same key string.
 */
package com.jaldelor.upilibrary.crypto;

import java.io.IOException;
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

import android.util.Base64;

public class AesCipher {

  public static String decrypt(String encrypted, String key)
      throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // The key string's UTF-8 bytes are copied into a zero-filled 16-byte array, which fixes the
    // cipher at AES-128. A 3-byte key leaves 13 trailing zero bytes, and a 20-byte key is cut to
    // its first 16.
    byte[] keyBytes = new byte[16];
    byte[] b = key.getBytes("UTF-8");
    int len = b.length;
    if (len > keyBytes.length) len = keyBytes.length;
    System.arraycopy(b, 0, keyBytes, 0, len);
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
    // the key bytes also serve as the IV
    IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
    // doFinal throws BadPaddingException when the derived key does not match or the data is
    // damaged. The Base64 flags match the ones encrypt writes with, so its output decodes here.
    byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
    return new String(original, "UTF-8");
  }

  public static String encrypt(String value, String key)
      throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
      NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    // Same key derivation as decrypt; the two must stay identical for round trips to work.
    byte[] keyBytes = new byte[16];
    byte[] b = key.getBytes("UTF-8");
    int len = b.length;
    if (len > keyBytes.length) len = keyBytes.length;
    System.arraycopy(b, 0, keyBytes, 0, len);
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
    // the key bytes also serve as the IV
    IvParameterSpec ivSpec = new IvParameterSpec(keyBytes);
    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
    byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
    return Base64.encodeToString(encrypted, Base64.DEFAULT);
  }
}
