package app.core.client.util;

import java.util.HashMap;
import java.util.Map;

/**
 * OTPs read from SMS, kept for the running process under the key their screen chose.
 */
public class OtpStore {

    private static final OtpStore instance = new OtpStore();

    private final Map<String, String> otps = new HashMap<>();

    private OtpStore() {
    }

    public static OtpStore getInstance() {
        return instance;
    }

    public synchronized void put(String key, String otp) {
        otps.put(key, otp);
    }

    public synchronized String get(String key) {
        return otps.get(key);
    }
}
