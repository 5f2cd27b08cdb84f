package com.dordalin.payment.ubeamclient.util.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardUtilsTest {

    @Test
    public void detectsNetworkFromPrefix() {
        assertEquals(CardUtils.CardType.VISA, CardUtils.getCardType("4111 1111 1111 1111"));
        assertEquals(CardUtils.CardType.AMEX, CardUtils.getCardType("378282246310005"));
        assertEquals(CardUtils.CardType.MASTERCARD, CardUtils.getCardType("5500-0000-0000-0004"));
        // 60 and 508 are RuPay ranges although Maestro also starts with 50 and 6.
        assertEquals(CardUtils.CardType.RUPAY, CardUtils.getCardType("6074819900000000"));
        assertEquals(CardUtils.CardType.RUPAY, CardUtils.getCardType("5085000000000000"));
        assertEquals(CardUtils.CardType.MAESTRO, CardUtils.getCardType("5018000000000009"));
        assertEquals(CardUtils.CardType.UNKNOWN, CardUtils.getCardType("9999"));
        assertEquals(CardUtils.CardType.UNKNOWN, CardUtils.getCardType(null));
    }

    @Test
    public void storedTypeWinsOverNumberUnlessOutOfRange() {
        assertEquals(CardUtils.CardType.RUPAY, CardUtils.getCardType(null, CardUtils.CardType.RUPAY.ordinal()));
        assertEquals(CardUtils.CardType.VISA, CardUtils.getCardType("4111111111111111", -1));
        assertEquals(CardUtils.CardType.VISA, CardUtils.getCardType("4111111111111111", CardUtils.CardType.UNKNOWN.ordinal()));
    }

    @Test
    public void luhnCheck() {
        assertTrue(CardUtils.isValidCardNumber("4111-1111-1111-1111"));
        assertTrue(CardUtils.isValidCardNumber("378282246310005"));
        assertFalse(CardUtils.isValidCardNumber("4111111111111112"));
        assertFalse(CardUtils.isValidCardNumber("411111111111"));
        assertFalse(CardUtils.isValidCardNumber("4111a11111111111"));
        assertFalse(CardUtils.isValidCardNumber(null));
    }

    @Test
    public void cvvLengthFollowsNetwork() {
        assertTrue(CardUtils.isValidCvv("1234", "378282246310005", -1));
        assertFalse(CardUtils.isValidCvv("123", "378282246310005", -1));
        assertTrue(CardUtils.isValidCvv("123", "4111111111111111", -1));
        assertFalse(CardUtils.isValidCvv("12a", "4111111111111111", -1));
    }

    @Test
    public void masksAllButLastFour() {
        assertEquals("XXXXXXXXXXXX1111", CardUtils.getMaskedNumber("4111111111111111"));
        assertEquals("123", CardUtils.getMaskedNumber("123"));
    }

    @Test
    public void formatsInGroupsOfFour() {
        assertEquals("XXXX-XXXX-XXXX-1111", CardUtils.formatCardNumber("XXXXXXXXXXXX1111"));
        assertEquals("3782-8224-6310-005", CardUtils.formatCardNumber("3782 8224 6310 005"));
    }
}
