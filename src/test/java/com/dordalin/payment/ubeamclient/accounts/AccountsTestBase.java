package com.dordalin.payment.ubeamclient.accounts;

import com.dordalin.payment.ubeamclient.PaymentsTestBase;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import java.util.Date;

/** Runs the account, settings and history screens for the user the app registered, from home. */
public abstract class AccountsTestBase extends PaymentsTestBase {

    /** A phone recharge paid by air, as the history stores it. */
    static TransactionModel.TransactionBuilder recharge(String displayId, long id, double amount, TransactionModel.TransactionStatus status) {
        return new TransactionModel.TransactionBuilder().withTransactionDisplayId(displayId).withTransactionId(id).withTotalAmount(amount)
                .withTransactionType(TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
                .withStatus(status).withRequestTime(new Date()).withMode(TransactionModel.PaymentMode.AIR);
    }
}
