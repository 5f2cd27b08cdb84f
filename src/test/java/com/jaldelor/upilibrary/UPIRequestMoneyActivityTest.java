package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/** Request money (home's drawer): the payer's UPI ID verified, the amount and the note asked of them at their bank. */
@RunWith(RobolectricTestRunner.class)
public class UPIRequestMoneyActivityTest extends UpiTestBase {

    @Test
    public void requestRaisesACollectOnThePayer() throws Exception {
        onboard();
        otherParty("9123456780", "Ravi Kumar", "ravi@upay");
        UPIRequestMoneyActivity screen = build(UPIRequestMoneyActivity.class, tap(upay, 11));
        EditText name = screen.findViewById(UpiViewIds.input_vpa_nick_name);

        ((EditText) screen.findViewById(UpiViewIds.input_vpa_name)).setText("ravi@upay");
        screen.findViewById(UpiViewIds.verify_tv).performClick();
        until(() -> name.getText().toString().equals("Ravi Kumar"));
        ((EditText) screen.findViewById(UpiViewIds.input_amount)).setText("."); // no digit yet
        screen.findViewById(UpiViewIds.request_btn).performClick();
        assertEquals("Please enter a valid Amount.", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(UpiViewIds.input_amount)).setText("120");
        ((EditText) screen.findViewById(UpiViewIds.input_remarks)).setText("movie tickets");
        screen.findViewById(UpiViewIds.request_btn).performClick();

        until(() -> state.collects.size() == 1);
        State.Collect c = state.collects.get(0);
        assertEquals("ravi@upay", c.payer);
        assertEquals(VPA, c.payee);
        assertEquals(120.0, c.amount, 0.001);
        assertEquals("movie tickets", c.note);
        assertTrue(c.expires - System.currentTimeMillis() <= 30 * 60000); // valid for the screen's 30 minutes

        // Another request, valid until midnight starting the same day next year (an earlier hour than now).
        UPIRequestMoneyActivity later = build(UPIRequestMoneyActivity.class, tap(upay, 11));
        ((EditText) later.findViewById(UpiViewIds.input_vpa_name)).setText("ravi@upay");
        ((EditText) later.findViewById(UpiViewIds.input_amount)).setText("80");
        later.findViewById(UpiViewIds.valid_upto_tv).performClick();
        DatePickerDialog date = dialog(DatePickerDialog.class);
        DatePicker picker = date.getDatePicker();
        picker.updateDate(picker.getYear() + 1, picker.getMonth(), picker.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> shown(TimePickerDialog.class) != null);
        TimePickerDialog time = shown(TimePickerDialog.class);
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView validUpto = later.findViewById(UpiViewIds.valid_upto_tv);
        until(() -> !validUpto.getText().toString().endsWith("30 minutes"));
        later.findViewById(UpiViewIds.request_btn).performClick();
        until(() -> state.collects.size() == 2);
        assertTrue(state.collects.get(1).expires - System.currentTimeMillis() > 360L * 24 * 60 * 60000);
    }
}
