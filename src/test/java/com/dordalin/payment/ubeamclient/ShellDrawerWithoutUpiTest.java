package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordalin.payment.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Scan & Pay needs a UPI account: a user without one is asked to add one, and the add screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ShellDrawerWithoutUpiTest extends ShellTestBase {

    @Test
    public void scanAndPayWithoutUpiAccountOpensTheAddScreen() throws Exception {
        UPay upay = Robolectric.buildActivity(UPay.class, register()).setup().get();
        // Registration asked home to open the add-account screen; the user comes back without adding one.
        assertNotNull(opened(upay, AddPaymentMethod.class, 500));

        assertNull(tap(upay, 14, 0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(upay.getString(R.string.dialog_body_no_upi_account_for_usound_pay),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent add = next(upay);
        assertEquals(AddPaymentMethod.class.getName(), name(add));
        assertEquals(1, add.getIntExtra("tabIndex", -1));
        assertFalse(add.getBooleanExtra("sendMoneyContext", true));
    }
}
