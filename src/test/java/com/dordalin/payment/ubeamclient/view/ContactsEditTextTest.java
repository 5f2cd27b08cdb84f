package com.dordalin.payment.ubeamclient.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactsEditTextTest {

    @Test
    public void chosenNumberKeepsItsLastCropDigits() {
        assertEquals("9876543210", ContactsEditText.crop("+91 98765-43210", 10));
        assertEquals("12345", ContactsEditText.crop("123-45", 10));
    }
}
