package com.dordalin.payment.ubeamclient.util.card;

/**
 * Card networks the card editors recognise. brandName is the brand name sent with a new card, so it
 * matches the brand names of ProtoCardAdd.Request.BRAND_TYPE.
 */
public enum CardType {
    VISA("VISA"),
    MASTER_CARD("MASTERCARD"),
    MAESTRO("MAESTRO"),
    AMERICAN_EXPRESS("AMEX"),
    RUPAY("RUPAY");

    public final String brandName;

    CardType(String brandName) {
        this.brandName = brandName;
    }
}
