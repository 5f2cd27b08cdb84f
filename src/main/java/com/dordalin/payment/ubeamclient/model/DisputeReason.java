package com.dordalin.payment.ubeamclient.model;

/**
 * A complaint reason offered by the server: its code and the text shown for it.
 */
public class DisputeReason {
    private final int code;
    private final String description;

    public DisputeReason(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
