/*
 * Callback contract for a payment session. It covers status updates, showing results, details and
 * dialogs, setting account lists and extras, readiness and connectivity checks, and starting card
 * payments, recharges and bill payments.
 */
package com.dordalin.payment.ubeamclient.account;

import android.os.Bundle;

import com.dordalin.payment.ubeamclient.model.FasTagAccountsHolder;
import com.dordalin.payment.ubeamclient.model.PaymentAccountsHolder;

public interface MmidSessionCallback {
    void onStatus(int what);

    void showPaymentResult(double amount, String status, String message, String txnId, int code, String accountNo);

    void showPaymentDetails(double amount, String accountNo, int mode, int res, String accountVpa, int bankAccIndex, boolean finalSwipe);

    void setPaymentAccounts(PaymentAccountsHolder paymentAccountsHolder);

    void setFasTagAccounts(FasTagAccountsHolder fasTagAccountsHolder);

    void showDialogMessage(String title, int dilaogView, String subTitle, String nofityUrl, int errorCode, int dialogActionType);

    void setExtras(Bundle extras);

    Bundle getExtras();

    boolean isReady();

    /**
     * Pays a card bill with the fees given before through setExtras.
     */
    void initiatePayment(String cardNumber, int amount, String bankName, String ifscCode, int transactionType, int flags);

    boolean isConnected();

    void onOperatorSelected(int operatorId);

    void onOperatorCodeSelected(int operatorCode);

    void startRecharge(String mobileNumber, int amount, String operator, String circleCode, int transactionType, int topup);

    void initiateRecharge(double amount, String vehicleNumber, String bankId, String bankName, int transactionType, String fastagCardId);

    void onProceedToPay(double total, String inputParamsJson, int categoryId, int billerId, String customerRef, int priorityParamCount, boolean futureBills);
}
