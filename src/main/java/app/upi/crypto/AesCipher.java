/*
 * Encrypts and decrypts Base64 text with AES/CBC/PKCS5Padding. The 16-byte key is derived from a
 * password's UTF-8 bytes, and that same key is used as the IV. reencrypt chains decrypt under the
 * old password with encryptSwapped under the new one, and returns null if any step throws.
 */
package app.upi.crypto;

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

	public static String reencrypt(String cipherText, String oldPassword, String newPassword) {
		try {
			AesCipher aesCipher = new AesCipher();
			String plainText = aesCipher.decrypt(cipherText, oldPassword);
			// Because of the swap, the result is newPassword encrypted under a key derived from
			// the decrypted text, not that text under newPassword.
			return aesCipher.encryptSwapped(plainText, newPassword);
		} catch (Exception e) {
			e.getMessage();
			// Any failure, such as a wrong old password or malformed Base64, yields null instead
			// of an exception.
			return null;
		}
	}

	private String decryptAes(String encData, String password) throws UnsupportedEncodingException,
		InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] key = new byte[16];
		byte[] passArray = password.getBytes("UTF-8");
		// Truncates or zero-pads the password to 16 bytes. "abc" gives a, b, c followed by 13 zero
		// bytes, and a 20-byte password keeps only its first 16.
		System.arraycopy(passArray, 0, key, 0, passArray.length > key.length ? key.length : passArray.length);

		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
		// Decoding uses Base64.DEFAULT, which accepts line-wrapped input, and the plaintext bytes
		// are read as UTF-8.
		return new String(cipher.doFinal(Base64.decode(encData, Base64.DEFAULT)), "UTF-8");
	}

	private String encryptAes(String data, String password) throws UnsupportedEncodingException,
		InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] key = new byte[16];
		byte[] passArray = password.getBytes("UTF-8");
		System.arraycopy(passArray, 0, key, 0, passArray.length > key.length ? key.length : passArray.length);

		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
		String base64Str = Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		return base64Str.replaceAll("\r\n", "");
	}

	// The arguments are swapped: the password is encrypted with the data as key
	private String encryptSwapped(String data, String password) throws UnsupportedEncodingException,
		InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException {
		return encryptAes(password, data);
	}

	public String decrypt(String encData, String password) throws UnsupportedEncodingException,
		InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
		IllegalBlockSizeException, NoSuchPaddingException {
		// Unlike reencrypt, this lets every checked exception from decryptAes reach the caller.
		return decryptAes(encData, password);
	}

}
