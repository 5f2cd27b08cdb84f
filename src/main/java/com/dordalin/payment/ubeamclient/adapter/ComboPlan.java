package com.dordalin.payment.ubeamclient.adapter;

/**
 * One plan of a recommended recharge combo, as the operator plan data gives it: validity, talktime,
 * description, amount and plan type, all as text.
 */
public class ComboPlan {

    private final String validity;
    private final String talkTime;
    private final String description;
    private final String amount;
    private final String type;

    public ComboPlan(String validity, String talkTime, String description, String amount, String type) {
        this.validity = validity;
        this.talkTime = talkTime;
        this.description = description;
        this.amount = amount;
        this.type = type;
    }

    public String getValidity() {
        return validity;
    }

    public String getTalktime() {
        return talkTime;
    }

    public String getName() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return amount;
    }

    /** "<talktime> Talktime" when the plan carries talktime, otherwise its description. */
    public String getTalktimeText() {
        if (talkTime == null || talkTime.trim().isEmpty() || "NA".equalsIgnoreCase(talkTime.trim())
                || "0".equals(talkTime.trim())) {
            return description;
        }
        return talkTime.trim() + " Talktime";
    }
}
