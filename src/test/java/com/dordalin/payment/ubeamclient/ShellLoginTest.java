package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: after a restart the user who registered opens the app with the PIN set at registration. */
@RunWith(RobolectricTestRunner.class)
public class ShellLoginTest extends ShellTestBase {

    @Test
    public void afterARestartTheUserLogsInWithThePin() throws Exception {
        register();

        LoginActivity login = logIn(PIN);

        assertNotNull(opened(login, UPay.class, 5000));
    }
}
