package com.jaldelor.upilibrary;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordalin.payment.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** Check balance from settings: the bank's balance shown for the UPI PIN; a wrong PIN refused. */
@RunWith(RobolectricTestRunner.class)
public class UPISettingsActivityTest extends UpiTestBase {

    @Test
    public void balanceIsShownForTheUpiPin() throws Exception {
        State.Account a = onboard();
        a.balance = 12345.5;

        UPISettingsActivity screen = upiSettings(R.id.check_balance_action_btn);
        enterPin(screen, "1357");
        until(() -> "Invalid UPI PIN (ZM)".equals(message(shown(AlertDialog.class))));

        TextView balance = screen.findViewById(UpiViewIds.balanceTextView);
        balance.performClick();
        enterPin(screen, UPI_PIN);
        until(() -> balance.getText().toString().contains("12345.50"));
    }
}
