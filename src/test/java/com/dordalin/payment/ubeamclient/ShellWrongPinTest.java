package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wrong PIN at the login screen is refused: no home screen, and the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class ShellWrongPinTest extends ShellTestBase {

    @Test
    public void wrongPinIsRefused() throws Exception {
        register();

        LoginActivity login = logIn("111111");

        assertNull(opened(login, UPay.class, 1000));
        assertEquals("Incorrect Login PIN!", ShadowToast.getTextOfLatestToast());
    }
}
