package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.State;
import upi.library.helper.KeyManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPISettingsActivityTest extends UpiTestBase {

    private Intent settings(State.Account a) throws Exception {
        Intent i = upiIntent(UPISettingsActivity.class);
        i.putExtra("UPI_VPA", a.vpa);
        i.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", a.no);
        i.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", String.valueOf(a.id));
        i.putExtra("upi_bank_selected", a.bank);
        i.putExtra("UPI_PIN_LENGTH", "4");
        return i;
    }

    @Test
    public void checkBalanceShowsTheAccountBalance() throws Exception {
        State.Account a = customer(MOBILE, "asha@upay", "1234");
        new KeyManager().initialize(null, "initial", "com.example.upiapp", MOBILE, DEVICE);
        Intent i = settings(a);
        i.putExtra("UPI_CHECK_BALANCE_SUGGESTION", true);
        UPISettingsActivity screen = Robolectric.buildActivity(UPISettingsActivity.class, i).setup().get();

        enterPin(screen, "1234");

        TextView balance = screen.findViewById(UpiViewIds.balanceTextView);
        await(() -> balance.getText().toString().contains("10000.00"));
    }

    @Test
    public void changePinReplacesThePinAtTheBank() throws Exception {
        State.Account a = customer(MOBILE, "asha@upay", "1234");
        new KeyManager().initialize(null, "initial", "com.example.upiapp", MOBILE, DEVICE);
        UPISettingsActivity screen = Robolectric.buildActivity(UPISettingsActivity.class, settings(a)).setup().get();

        screen.findViewById(UpiViewIds.change_mpin).performClick();
        enterPin(screen, "1234", "5678");

        await(() -> "5678".equals(a.pin));
    }

    @Test
    public void deregisterUnlinksTheAccount() throws Exception {
        State.Account a = customer(MOBILE, "asha@upay", "1234");
        UPISettingsActivity screen = Robolectric.buildActivity(UPISettingsActivity.class, settings(a)).setup().get();

        screen.findViewById(UpiViewIds.deregisterTextView).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> state.profiles.get(MOBILE).vpas.get("asha@upay") == 0L);
    }
}
