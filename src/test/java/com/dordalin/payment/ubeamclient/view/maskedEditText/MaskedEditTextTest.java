package com.dordalin.payment.ubeamclient.view.maskedEditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordalin.payment.ubeamclient.util.card.CreditCardEditText;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskedEditTextTest {

    @Test
    public void textFollowsTheMask() {
        MaskedEditText date = new MaskedEditText(RuntimeEnvironment.getApplication());
        date.setMask("##/##/####");
        date.setText("01061990");
        assertEquals("01/06/1990", date.getText().toString());
        date.setText("010");
        assertEquals("01/0", date.getText().toString());
        // Deleting the digit after a written-in character drops that character too.
        date.setText("01/");
        assertEquals("01", date.getText().toString());
    }

    @Test
    public void writtenInDigitsOfAMaskAreKept() {
        String mask = "4111-11##-####-1234";
        assertEquals("", MaskedEditText.format(mask, ""));
        assertEquals("4111-115", MaskedEditText.format(mask, "5"));
        assertEquals("4111-1156-7890-1234", MaskedEditText.format(mask, "567890"));
        assertEquals("567890", MaskedEditText.extract(mask, "4111-1156-7890-1234"));
        // A character typed where a written-in one stands goes to the next slot.
        assertEquals("1234", MaskedEditText.extract("##/##", "1234"));
        // Typing into an empty field goes to the first slot, even when the digit equals a
        // written-in one further on.
        assertEquals("0", MaskedEditText.extract(mask, "0"));
        assertEquals("000000", MaskedEditText.extract(mask, "000000"));
    }

    @Test
    public void cardFieldGroupsDigitsAndNamesTheCardType() {
        CreditCardEditText card = new CreditCardEditText(RuntimeEnvironment.getApplication(), null);
        card.setText("41111111");
        assertEquals("4111-1111", card.getText().toString());
        assertEquals("41111111", card.getCreditCardNumber());
        assertEquals("VISA", card.getTypeOfSelectedCreditCard());
        card.setText("9");
        assertNull(card.getTypeOfSelectedCreditCard());
    }
}
