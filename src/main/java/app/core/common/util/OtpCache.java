package app.core.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * OTPs entered by hand on the OTP screens, kept for the process under "<account>_<accountType>".
 */
public class OtpCache {

    private static final OtpCache INSTANCE = new OtpCache();
    private final Map<String, String> otps = new HashMap<>();

    public static OtpCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String otp) {
        otps.put(key, otp);
    }

    public synchronized String get(String key) {
        return otps.get(key);
    }
}
