/*
 * Builds 35-character message ids from a fixed prefix plus a random UUID, and checks VPA strings
 * against a name@suffix pattern.
 */
package app.upi.account;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.regex.Pattern;

public class UpiUtils {

    private static final SecureRandom rnd = new SecureRandom();

    public static String generateTxnId() {
        String id = "IDFUC" + UUID.randomUUID().toString().replaceAll("-", "");
        // A 5-character prefix plus 32 hex digits makes 37 characters, so the last two are
        // dropped.
        return id.substring(0,35);
    }

    public static boolean isValidVpa(String vpa) {
        String regex = "^[a-z0-9][a-zA-Z0-9-.]{2,}@[a-zA-Z0-9-.]{2,}";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(vpa).matches();
    }

}
