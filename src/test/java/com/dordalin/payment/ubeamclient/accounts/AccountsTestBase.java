package com.dordalin.payment.ubeamclient.accounts;

import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.Waits;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Before;

import java.util.Date;

import stubs.server.State;

/** Runs the account, settings and history screens for the user the app registered, from home. */
public abstract class AccountsTestBase extends ShellTestBase {

    UPay home;
    /** The backend's record of the user the app registered. */
    State.User user;

    @Before
    public void registered() throws Exception {
        home = home();
        user = backend.state.userByMsisdn(NUMBER);
    }

    /** Waits for a server reply to reach the screen (Waits.waitFor, which ShellTestBase's waitFor hides). */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        Waits.waitFor(done);
    }

    /** A phone recharge paid by air, as the history stores it. */
    static TransactionModel.TransactionBuilder recharge(String displayId, long id, double amount, TransactionModel.TransactionStatus status) {
        return new TransactionModel.TransactionBuilder().withTransactionDisplayId(displayId).withTransactionId(id).withTotalAmount(amount)
                .withTransactionType(TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
                .withStatus(status).withRequestTime(new Date()).withMode(TransactionModel.PaymentMode.AIR);
    }
}
