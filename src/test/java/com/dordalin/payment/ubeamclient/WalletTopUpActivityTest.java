package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/** Wallet top-up, as the wallet tab opens it: an amount loaded from a card added to the app. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpActivityTest extends PaymentsTestBase {

    /** A card added to the app; the wallet screen as the wallet tab opens it, with the amount and the card's CVV typed. */
    private Activity walletScreen(String amount) throws Exception {
        State.Card card = new State.Card();
        card.id = backend.state.id();
        card.number = "4111111111111111";
        card.bank = "HDFC Bank";
        user.cards.add(card);
        AccountMasterModel master = new AccountMasterModel.AccountMasterBuilder().withAccountId(2).withAccountName("HDFC Bank")
                .withAccountType(AccountMasterModel.AccountType.CREDIT_CARD).build();
        master.save();
        AccountModel local = new AccountModel();
        local.setAccountId(card.id);
        local.setAccountType(AccountMasterModel.AccountType.CREDIT_CARD);
        local.setAccountMaster(master);
        local.setAccountPrimaryNumber(card.number);
        local.save();

        Activity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("calling-activity", "SettingActivity")).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) wallet.findViewById(R.id.Et_amount_recharge)).setText(amount);
        ((EditText) wallet.findViewById(R.id.et_enter_cvv)).setText("123");
        return wallet;
    }

    @Test
    public void walletToppedUpFromACard() throws Exception {
        Activity wallet = walletScreen("700");
        tap(wallet.findViewById(R.id.buttonPayOnline));

        Intent topUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletTopUpActivity.class.getName(), topUp.getComponent().getClassName());
        Robolectric.buildActivity(WalletTopUpActivity.class, topUp).setup();
        waitFor(this::paymentRecorded);

        State.Txn txn = backend.state.txns.get(0);
        assertEquals(700, txn.amount, 0.0);
        assertEquals("success", txn.status);
        assertEquals(5000 + 700, user.wallet, 0.0);
        waitFor(() -> TransactionModel.findByTransactionDisplayId(txn.ref) != null
                && TransactionModel.findByTransactionDisplayId(txn.ref).getStatus() == TransactionModel.TransactionStatus.success);
    }

    @Test
    public void walletToppedUpFromACardWithTheOtpTheUserTypes() throws Exception {
        Activity wallet = walletScreen("700");
        AccountModel card = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD).get(0);
        card.setOnlineOtp(true);   // the card's bank sends an OTP for online payments
        card.save();
        tap(wallet.findViewById(R.id.buttonPayOnline));

        Intent topUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(WalletTopUpActivity.class, topUp).setup().get();
        waitFor(() -> screen.findViewById(R.id.verification_screen_info) != null);   // get_otp: WAIT, the OTP screen
        TextView info = screen.findViewById(R.id.verification_screen_info);
        ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0].onClick(info);
        String otp = backend.state.otps.get("pay:" + user.id);   // the code the bank's SMS brought
        ((EditText) screen.findViewById(R.id.et_manual_otp)).setText(otp);
        tap(screen.findViewById(R.id.otp_next_button));
        waitFor(this::paymentRecorded);

        State.Txn txn = backend.state.txns.get(0);
        assertEquals(700, txn.amount, 0.0);
        assertEquals("success", txn.status);   // the backend took the OTP it issued, and used it up
        assertFalse(backend.state.otps.containsKey("pay:" + user.id));
        assertEquals(5000 + 700, user.wallet, 0.0);
    }

    @Test
    public void amountAboveTheMonthlyCapIsRefused() throws Exception {
        Activity wallet = walletScreen("10001");
        tap(wallet.findViewById(R.id.buttonPayOnline));

        assertEquals(wallet.getString(R.string.toast_msg_wallet_load_money_greater_than_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
