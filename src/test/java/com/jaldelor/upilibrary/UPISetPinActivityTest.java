package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/**
 * The UPI PIN is set with the account's debit card (last six digits, expiry) and the OTP the bank
 * sends; a card or OTP that doesn't match is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UPISetPinActivityTest extends UpiTestBase {

    @Test
    public void debitCardAndBankOtpSetTheUpiPin() throws Exception {
        UPICreateVpaActivity vpaScreen = vpaScreen(createProfile(verifyMobile(pickBank(BANK))));
        typeVpa(vpaScreen, "asha");
        Intent setPin = registerAccount(vpaCreated(vpaScreen));
        State.Account a = state.accountByVpa(VPA);
        String lastSix = a.card.substring(a.card.length() - 6);

        enterPin(enterCard(setPin, "000000", a.cardExpiry.substring(0, 2), a.cardExpiry.substring(2)), bankOtp(a), UPI_PIN);
        until(() -> "Card details do not match (ZS)".equals(message(shown(AlertDialog.class))));
        assertNull(a.pin);

        UPIOtpVerificationActivity otpScreen = enterCard(setPin, a);
        String otp = bankOtp(a);
        // The bank's OTP SMS reaches the phone while the OTP screen is open: the screen shows it to copy.
        smsFrom("VM-" + State.mmidSender(State.BANKS[2]), "Your OTP is " + otp + ". Do not share it.");
        until(() -> otpScreen.findViewById(UpiViewIds.copy_otp_button).getVisibility() == View.VISIBLE);
        assertEquals(otp, ((TextView) otpScreen.findViewById(UpiViewIds.otpEditText)).getText().toString());
        enterPin(otpScreen, otp.equals("111111") ? "222222" : "111111", UPI_PIN);
        until(() -> "OTP not verified (ZA)".equals(message(shown(AlertDialog.class))));
        assertNull(a.pin);

        enterPin(enterCard(setPin, lastSix, a.cardExpiry.substring(0, 2), a.cardExpiry.substring(2)), bankOtp(a), UPI_PIN);
        until(() -> UPI_PIN.equals(a.pin));
        until(() -> "Y".equals(AccountModel.findAllByType(AccountMasterModel.AccountType.UPI).get(0).getDecryptedExtraData().get("mbeba")));
    }
}
