package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/** Wallet top-up by a registered user: KYC passed from home's suggestion, then an amount loaded from a card added to the app. */
@RunWith(RobolectricTestRunner.class)
public class WalletTopUpActivityTest extends ShellTestBase {

    @Test
    public void walletLoadedFromACardAfterKycUpToTheMonthlyCap() throws Exception {
        UPay home = home();
        loadWallet(home, "700");
        // KYC done, home asked the backend again: its KYC suggestion is gone, the bank account's stays.
        assertNotNull(suggestion(home, "Add your bank account"));
        assertFalse(shows(home.findViewById(R.id.suggestion_recycler_view), "Complete your wallet KYC"));

        State.Txn txn;
        synchronized (backend.state) {
            State.User user = backend.state.userByMsisdn(NUMBER);
            txn = backend.state.txnsOf(user.id).get(0);
            assertEquals(700, txn.amount, 0.0);
            assertEquals("success", txn.status);   // the backend took the code it sent, and used it up
            assertTrue(backend.state.otps.get("pay:" + user.id) == null);
            assertEquals(700, user.wallet, 0.0);
        }
        TransactionModel stored = TransactionModel.findByTransactionDisplayId(txn.ref);
        for (int i = 0; i < 100 && (stored == null || stored.getStatus() != TransactionModel.TransactionStatus.success); i++) {
            idle(50);
            stored = TransactionModel.findByTransactionDisplayId(txn.ref);
        }
        assertEquals(TransactionModel.TransactionStatus.success, stored.getStatus());

        // 10000 a month: 9300 are left.
        Activity load = walletLoad(home, "9301");
        load.findViewById(R.id.buttonGenericPay).performClick();
        idle(200);
        assertEquals(load.getString(R.string.toast_msg_wallet_load_money_greater_than_limit), ShadowToast.getTextOfLatestToast());
        assertNull(opened(load, WalletTopUpActivity.class, 200));
    }
}
