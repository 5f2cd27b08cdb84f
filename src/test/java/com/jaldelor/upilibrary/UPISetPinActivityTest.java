package com.jaldelor.upilibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.State;
import upi.library.helper.KeyManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPISetPinActivityTest extends UpiTestBase {

    @Test
    public void debitCardAndBankOtpSetTheUpiPin() throws Exception {
        State.Account a = customer(MOBILE, "asha@upay", null);
        new KeyManager().initialize(null, "initial", "com.example.upiapp", MOBILE, DEVICE);
        Intent i = upiIntent(UPISetPinActivity.class);
        i.putExtra("UPI_VPA", "asha@upay");
        i.putExtra("upi_bank_selected", a.bank);
        i.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", a.no);
        i.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", String.valueOf(a.id));
        i.putExtra("UPI_SELECTED_ACCOUNT_IFSC", a.ifsc);
        i.putExtra("UPI_PIN_LENGTH", "4");
        i.putExtra("UPI_OTP_LENGTH", "6");
        i.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", true);
        UPISetPinActivity screen = Robolectric.buildActivity(UPISetPinActivity.class, i).setup().get();

        screen.findViewById(UpiViewIds.setPinButton).performClick();
        await(() -> screen.findViewById(UpiViewIds.debitCardEditText) != null);
        ((EditText) screen.findViewById(UpiViewIds.debitCardEditText)).setText("123456");
        ((EditText) screen.findViewById(UpiViewIds.monthNumberEditText)).setText("12");
        ((EditText) screen.findViewById(UpiViewIds.yearNumberEditText)).setText("30");
        screen.findViewById(UpiViewIds.button).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        UPIOtpVerificationActivity otpScreen = Robolectric.buildActivity(UPIOtpVerificationActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        otpScreen.findViewById(UpiViewIds.button).performClick();
        enterPin(otpScreen, state.otps.get("bank:" + a.id), "2468");

        await(() -> "2468".equals(a.pin));
    }
}
