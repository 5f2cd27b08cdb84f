package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;

import com.dordalin.payment.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** Change UPI PIN from the account's settings: the old PIN must match; then the new one pays. */
@RunWith(RobolectricTestRunner.class)
public class UpiChangePinTest extends UpiTestBase {

    @Test
    public void pinIsChangedOnlyWithTheOldPin() throws Exception {
        State.Account a = onboard();
        UPISettingsActivity screen = upiSettings(R.id.setting_action_btn);

        screen.findViewById(UpiViewIds.change_mpin).performClick();
        enterPin(screen, "1357", "8642");
        until(() -> "Invalid UPI PIN (ZM)".equals(message(shown(AlertDialog.class))));
        assertEquals(UPI_PIN, a.pin);

        screen.findViewById(UpiViewIds.change_mpin).performClick();
        enterPin(screen, UPI_PIN, "8642");
        until(() -> "8642".equals(a.pin));
    }
}
