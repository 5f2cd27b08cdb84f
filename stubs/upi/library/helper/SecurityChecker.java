// Stands in for the UPI common library (CL) class upi.library.helper.SecurityChecker, a closed
// SDK: checks that the capture's launch parameters carry the PSP's message checks, mcm =
// hex HMAC-SHA256 keyed by the txn id over "payer#payee#amount", and mcs = AES/CBC (key = IV =
// first 16 bytes of the DEK decrypted with the KEK) of "payee#payer#txnId#amount", Base64
// (the two orders the payment screens use).
package upi.library.helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityChecker {

    public static boolean isValid(String payeeVpa, String payerVpa, String txnId, String amount,
                                  String mcm, String mcs, String kek, String dek) {
        if (txnId == null || mcm == null || mcs == null || kek == null || dek == null) return false;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(txnId.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sum = mac.doFinal((payerVpa + "#" + payeeVpa + "#" + amount).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : sum) hex.append(String.format("%02x", b));
            if (!hex.toString().equalsIgnoreCase(mcm)) return false;
            String secret = new String(aes(Cipher.DECRYPT_MODE, Base64.decode(dek, Base64.DEFAULT), kek), StandardCharsets.UTF_8);
            String plain = new String(aes(Cipher.DECRYPT_MODE, Base64.decode(mcs, Base64.DEFAULT), secret), StandardCharsets.UTF_8);
            return plain.equals(payeeVpa + "#" + payerVpa + "#" + txnId + "#" + amount);
        } catch (Exception e) {
            return false;
        }
    }

    private static byte[] aes(int mode, byte[] data, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher.doFinal(data);
    }
}
