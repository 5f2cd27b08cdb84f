package com.dordalin.payment.ubeamclient.accounts;

import com.dordalin.payment.ubeamclient.PaymentsTestBase;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.After;
import org.junit.Before;

import java.util.Date;

import stubs.server.Backend;
import stubs.server.State;

/** Runs the account, settings and history screens against the backend replacement, signed in. */
public abstract class AccountsTestBase {

    static final String PIN = "123456";

    Backend backend;
    State.User user;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start(0);
        user = PaymentsTestBase.signIn(backend, "7a1c5e0b2d3f4a69", PIN);   // ANDROID_ID: the device key's prefix
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** A phone recharge paid by air, as the history stores it. */
    static TransactionModel.TransactionBuilder recharge(String displayId, long id, double amount, TransactionModel.TransactionStatus status) {
        return new TransactionModel.TransactionBuilder().withTransactionDisplayId(displayId).withTransactionId(id).withTotalAmount(amount)
                .withTransactionType(TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
                .withStatus(status).withRequestTime(new Date()).withMode(TransactionModel.PaymentMode.AIR);
    }
}
