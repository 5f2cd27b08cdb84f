package app.data.sync;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Holds the session's PIN-derived secret (the "description") while the user is logged in, and the
 * new PIN (the "attribute") while a PIN change is waiting for the server.
 */
public final class Description {
    private static Description instance;

    private String description;
    private String attribute;

    private Description() {
    }

    public static synchronized Description getInstance() {
        if (instance == null) {
            instance = new Description();
        }
        return instance;
    }

    /** Drops the session's values (logout, restart of onboarding). */
    public static synchronized void reset() {
        instance = null;
    }

    /** value is the already hashed PIN. */
    public void createDescription(String value) {
        description = value;
    }

    /** hashed tells whether value is already hashed; otherwise its SHA-256 hex is kept. */
    public void createDescriptionHashed(String value, boolean hashed) {
        description = hashed || value == null ? value : DigestUtils.sha256Hex(value);
    }

    /** From the user's stored (hashed) secure PIN. */
    public void createDescriptionFromRecord(UserData userData) {
        createDescriptionHashed(userData.getUpinSecure(), true);
    }

    public String getDescription() {
        return description;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void clearAttribute() {
        attribute = null;
    }
}
