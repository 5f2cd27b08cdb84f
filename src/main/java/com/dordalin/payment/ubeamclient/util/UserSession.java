/*
 * Shared singleton holding the signed-in user's token, contact details, credits, location and id,
 * with helpers that format the id and credits as strings.
 */
package com.dordalin.payment.ubeamclient.util;

public enum UserSession {
    INSTANCE;

    public String authToken;
    public String email;
    public String msisdn;
    public double credits;
    public double lat;
    public double lng;
    public long id;

    public String getCustomerId() {
        return String.valueOf(id);
    }

    public String getFormattedCredits() {
        // %.0f rounds to a whole number, e.g. credits 12.4 gives "12".
        return String.format("%.0f", credits);
    }

    public void reset() {
        authToken = null;
        email = null;
        id = 0;
        lat = 0;
    }
}
