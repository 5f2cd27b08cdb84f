/*
 * Runs one mobile recharge (or another transaction type passed in the arguments). It reads the
 * number, amount, operator and circle, takes the active account, and either sends the request at
 * once or first waits for an OTP sent by SMS. Sending saves a pending transaction row, then posts
 * a protobuf request through Volley; the reply or error comes back as a message on a PauseHandler
 * that is paused in onPause and resumed in onResume. Handling the result moves the saved row out
 * of pending, adjusts the generic credits and, for accounts other than bank or card, the account's
 * remaining amount, then shows a dialog. OTP results, invalid OTPs and SMS send failures arrive
 * through local broadcast receivers tied to the attach/detach and resume/pause callbacks, and a
 * timer gives up on the OTP.
 */
package com.dordalin.payment.ubeamclient.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.view.RechargeProgressView;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;
import com.dordalin.upay.protocol.ProtoRechargeMobile;

import app.data.sync.Analytics;
import app.data.sync.LateSmsReader;
import app.data.sync.SmsSender;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;


import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.TimerTask;

/**
 * Implements both listener interfaces so the OtpBroadcastReceiver and SentBroadcastReceiver built
 * from `this` in onResume and onAttach call back into this fragment.
 */
public class WalletRechargeFragment extends AppVisibilityFragment implements
        OtpBroadcastReceiver.OtpListener, SentBroadcastReceiver.SentListener {
    private static final String TAG = WalletRechargeFragment.class.getSimpleName();
    /**
     * Set as soon as a request is built; onOtpResult returns early once it is true, and nothing in
     * this class sets it back to false.
     */
    boolean requestSent = false;
    private View rootView;
    private AccountModel account;
    private int customerId;
    private String msisdn;
    /**
     * Generic credits read from CreditHelper once in onCreateView; updateCredits subtracts from
     * this snapshot, not from the live balance.
     */
    private double availableCredits;
    /**
     * Copy of availableCredits taken at the same moment; saveTransaction uses it as the coupon
     * part of the payment and updateCredits uses it as the threshold.
     */
    private double initialCredits;
    /**
     * Scheduled only on the OTP path in onCreateView; cancelled by onPause and onOtpResult.
     */
    private Timer otpTimer;
    private String networkProvider;
    private String circleCode;
    /**
     * Kept as the string from the arguments and parsed with Double.parseDouble wherever a number
     * is needed, so it must be decimal text; null or non-numeric text throws.
     */
    private String amountToRecharge;
    private String numToRecharge;
    /**
     * Generated once per fragment instance and kept if the view is recreated; it is both the
     * numeric transaction id and the display id used later to find the saved row.
     */
    private String refId;
    private String accountNumber;
    private int transactionType;
    /**
     * Read from the "topup" argument with Bundle.getInt, which gives 0 when the key is absent;
     * sent as the extra type and saved as FLEXI_OPTION.
     */
    private int rechargeExtraType;
    private OtpBroadcastReceiver otpReceiver;
    private SentBroadcastReceiver sentReceiver;
    private RechargeProgressView processView;

    /**
     * True only for a credit card or bank account that AccountHelper reports as OTP-verified;
     * onResume uses it to decide whether a pending OTP wait can end with an immediate send.
     */
    private boolean needsOtp(AccountModel account) {
        return (account.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD || account.getAccountType() == AccountMasterModel.AccountType.BANK) && new AccountHelper().isOtpVerified(account);
    }

    private String getTransactionTypeName() {
        return TransactionTypeModel.getTypeName(transactionType);
    }

    /**
     * Marks the request as sent, moves the progress view to step 1, saves the pending row, then
     * builds and queues the request; both the success and error listeners post the same message
     * code, and the object they carry tells handleRechargeResponse which case it has.
     */
    private void sendRechargeRequest() {

        requestSent = true;
        processView.setStep(1);

        // Must run before the request is queued, because handleRechargeResponse and
        // updateTransactionStatus look the row up by refId and would find nothing otherwise.
        saveTransaction();

        String otp = null;
        if (account.getOtpModel() != null) {
            otp = account.getOtpModel().getOtpString();
        }

        // The CVV is taken out of the application extras under the key accountId + "_CVV", so a
        // later request does not find it again; when none is stored the request carries "0".
        String cvv = (String) ((DordaLinApplication) getActivity().getApplication())
                .removeExtra(account.getAccountId() + "_CVV");

        // Credits are sent as "0" and the generic credits are cut to an int, so 49.75 available
        // credits go out as 49; a null OTP or account number goes out as an empty string.
        ProtoRechargeMobile.Request request = ProtoRechargeMobile.Request.newBuilder()
                .setCustomerId(String.valueOf(customerId))
                .setMsisdn(msisdn)
                .setNetworkprovider(networkProvider)
                .setCirclecode(circleCode)
                .setNumToRecharge(numToRecharge)
                .setAmount(amountToRecharge)
                .setOtp(otp == null ? "" : otp)
                .setSelectedAccountPk(String.valueOf(account.getAccountId()))
                .setCredits("0")
                .setGenericCredits((int) availableCredits)
                .setRefid(refId)
                .setType(transactionType)
                .setAccountType(account.getAccountType().getValue())
                .setRechargeExtraType(rechargeExtraType)
                .setCvv(cvv == null ? "0" : cvv)
                .setAccountNumber(accountNumber == null ? "" : accountNumber)
                .build();

        ProtoRequest req = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/mobile_recharge",
                request,
                ProtoRechargeMobile.Response.getDefaultInstance(),
                new Response.Listener<ProtoRechargeMobile.Response>() {

                    @Override
                    public void onResponse(ProtoRechargeMobile.Response response) {
                        // On success the parsed Response is the message object.
                        Message.obtain(responseHandler, RECHARGE_MOBILE_RESPONSE, response).sendToTarget();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On any Volley error the Integer SERVER_ERROR is the message object,
                        // which handleRechargeResponse casts back to int.
                        Message.obtain(responseHandler, RECHARGE_MOBILE_RESPONSE, SERVER_ERROR).sendToTarget();
                    }
                });

        VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION).addRequest(req);

        // The OTP is cleared only after it has been copied into the built request.
        new AccountHelper().clearOtp(account);
    }

    /**
     * Used as msg.what for both the success and error replies.
     */
    private final static int RECHARGE_MOBILE_RESPONSE = 1;

    /**
     * SERVER_ERROR and IN_PROGRESS travel in msg.obj under RECHARGE_MOBILE_RESPONSE; the two
     * validation codes are msg.what values that the switch below maps to dialogs.
     */
    private static final int SERVER_ERROR = 2;
    private static final int IN_PROGRESS = 3;
    private static final int VALIDATION_ERROR = 4;
    private static final int VALIDATION_ERROR_INSUFFICIENT_FUNDS = 5;

    /**
     * Dispatches by msg.what; any code not listed in the switch is ignored.
     */
    private final PauseHandler responseHandler = new PauseHandler() {
        @Override
        public void processMessage(Message msg) {
            switch (msg.what) {
                case RECHARGE_MOBILE_RESPONSE:
                    Logger.info(TAG, "RECHARGE_MOBILE_RESPONSE");
                    handleRechargeResponse(msg.obj);
                    break;
                case VALIDATION_ERROR:
                    Logger.info(TAG, "Validation Error occured");
                    showBankDetailsError();
                    break;
                case VALIDATION_ERROR_INSUFFICIENT_FUNDS:
                    Logger.info(TAG, "VALIDATION_ERROR_INSUFFICIENT_FUNDS Error occured");
                    showInsufficientFundsError();
                    break;
            }
        }

        @Override
        protected boolean storeMessage(Message msg) {
            // Returns true for every message, whatever its code.
            return true;
        }
    };

    private void resetProcessView() {
        // Step 0 is shown while the screen waits for the OTP, before any request exists.
        processView.setStep(0);
    }

    /**
     * Set by requestOtp and cleared by onCreateView, onResume's send path, onOtpResult and
     * onInvalidOtp; the timeout and onResume act only while it is still true.
     */
    private boolean awaitingOtp = false;

    /**
     * Called on the Timer's background thread, so the dialog and progress reset are posted with
     * runOnUiThread; it does nothing once the OTP wait has ended.
     */
    private void onOtpTimeout() {
        Logger.info(TAG, "OTP Time Out");
        if (!awaitingOtp) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
                builder.title(R.string.OTPNotReceivedHeader);
                builder.content(R.string.OTPNotReceivedBody);
                builder.positiveText(R.string.OK);
                builder.iconRes(R.drawable.error);
                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Acknowledging the timeout leaves the screen.
                        getActivity().onBackPressed();
                    }
                });

                builder.show();

                processView.reset();
            }
        });
    }

    private void showBankDetailsError() {
        showDialog("Sorry", "Your bank account details are not ok as per our requirements.", "Okay", R.drawable.error);
    }

    private void showInsufficientFundsError() {
        showDialog("Sorry", "You dont have sufficient funds to make this transaction.", "Okay", R.drawable.error);
    }

    /**
     * awaitingOtp is set even when an OTP was already marked as sent for this account, so an
     * earlier SMS is still waited for; only the first call per account sends the SMS, logs the
     * event, marks it sent and restarts LateSmsReader.
     */
    private void requestOtp() {
        AccountHelper accountHelper = new AccountHelper();
        awaitingOtp = true;
        if (!accountHelper.isOtpSent(account)) {
            SmsSender.sendOtpSms(getActivity(), account);
            Analytics.logEvent("OTP", "INITIATED");
            new AccountHelper().markOtpSent(account);
            LateSmsReader.restart();
        }
    }


    /**
     * Saves a pending row with the credits as the coupon part and the remainder as the account
     * part; with amount "100" and 30 credits, the coupon is 30 and the account amount is 70.
     */
    private void saveTransaction() {

        // Looks up the active account again here instead of using the account field.
        final AccountModel payableItem = UpiUtils.getActiveAccount();

        final Date actualDate = new Date();
        Logger.info(TAG, " parameters are = txnType = " + transactionType
                + " amountToRecharge =  " + amountToRecharge
                + " displayTxnId = " + refId
                + " payableItem = " + payableItem);


        final TransactionModel transaction;
        // These keys hold the recharge details on the saved row; account_number is added only when
        // it is non-empty.
        Map<String, Object> extraData = new HashMap<String, Object>();
        extraData.put("msisdnRecharged", numToRecharge);
        extraData.put("networkProvider", networkProvider);
        extraData.put("circleCode", circleCode);
        if (StringUtils.isNotEmpty(accountNumber)) {
            extraData.put("account_number", accountNumber);
        }
        extraData.put("FLEXI_OPTION", rechargeExtraType);

        TransactionModel.TransactionBuilder builder = new TransactionModel.TransactionBuilder();
        // refId must parse as a long, or Long.parseLong throws before anything is saved.
        builder.withTransactionId(Long.parseLong(refId));
        builder.withTransactionType(transactionType);
        builder.withRequestTime(actualDate);
        builder.withTotalAmount(Double.parseDouble(amountToRecharge));
        builder.withTransactionDisplayId(refId);
        builder.withStatus(TransactionModel.TransactionStatus.pending);
        builder.withCouponAmount(initialCredits);
        builder.withAccountAmount(Double.parseDouble(amountToRecharge) - initialCredits);
        builder.withExtraData(extraData);

        // Only the part not covered by credits is charged to the account
        if (payableItem != null) {
            // The account is linked only when credits are below the amount: 30 credits on 100
            // links it, but 100 credits on 100 do not.
            if (initialCredits < Double.parseDouble(amountToRecharge)) {
                builder.withAccountId(payableItem.getAccountId());
            }
        }

        transaction = builder.build();

        transaction.save();
    }


    /**
     * Setting pending leaves the row unchanged, because updateTransactionStatus only rewrites
     * pending rows; credits are still deducted. Both updates run before the detached check, so
     * they take effect even without an activity.
     */
    private void showInProgress() {
        updateTransactionStatus(TransactionModel.TransactionStatus.pending);
        updateCredits(Double.parseDouble(amountToRecharge));

        if (getActivity() == null)
            return;

        showDialog(getTransactionTypeName()+" In Progress", "Your "+getTransactionTypeName()+" is under progress. You can check in the transaction history for more information in some time.", getResources().getString(R.string.Okay), R.drawable.error);

        processView.stopProgress();
    }


    /**
     * Deducts credits and marks the row successful, and for an account that is neither bank nor
     * credit card also lowers its remaining amount by the part not covered by credits.
     */
    private void showSuccess() {

        updateCredits(Double.parseDouble(amountToRecharge));
        updateTransactionStatus(TransactionModel.TransactionStatus.success);

        if (account != null && (account.getAccountType() != AccountMasterModel.AccountType.BANK && account.getAccountType() != AccountMasterModel.AccountType.CREDIT_CARD)) {
            // With 500 remaining, amount 100 and 30 credits, the account keeps 500 - (100 - 30) =
            // 430.
            account.setAmountRemaining(account.getAmountRemaining() - (Double.parseDouble(amountToRecharge) - initialCredits));
            account.save();
        }

        setLoading(true);

        if (getActivity() == null)
            return;

        // The dialog's button, like every one built by showDialog, opens the transaction history.
        showDialog(getResources().getString(R.string.dia_header_congratulation), "Congratulations! Your transaction is successful. Your "+getTransactionTypeName()+" of ₹" + amountToRecharge + " is completed successfully.", getResources().getString(R.string.btn_trans), R.drawable.ic_star);

    }


    /**
     * Registers the sent-SMS receiver once per attach; the null check stops a second registration,
     * and onDetach unregisters it and clears the field.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (sentReceiver == null) {
            sentReceiver = new SentBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(SentBroadcastReceiver.SENT_ACTION);
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(sentReceiver, filter);
        }
    }

    /**
     * Reads the arguments and user data, fixes the credit snapshot and refId, then takes one of
     * three paths: wait for an OTP, send at once, or fail with no active account.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_wallet_recharge_process, container, false);

        processView = new RechargeProgressView(rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            numToRecharge = bundle.getString("numToRecharge");
            amountToRecharge = bundle.getString("amountToRecharge");
            networkProvider = bundle.getString("networkProvider");
            circleCode = bundle.getString("circle_code");
            rechargeExtraType = bundle.getInt("topup");
            accountNumber = bundle.getString("accountNumber");
            // Goes through the public setter, so a type set before the view was created is
            // replaced whenever arguments exist.
            setTransactionType(bundle.getInt("type"));
        } else {
            Logger.info(TAG, " It should not happen bundle is null");
        }

        Logger.info(TAG, "Gcredits before recharge = " + CreditHelper.getGenericCredits());

        UserData userData = UserDataManager.getInstance().getUserData();
        customerId = userData.getCustomerId();
        msisdn = userData.getMsisdn();
        availableCredits = CreditHelper.getGenericCredits();
        account = UpiUtils.getActiveAccount();

        // Shown before any path is chosen, using amountToRecharge and numToRecharge as read from
        // the arguments.
        showRechargingStatus(amountToRecharge, transactionType);

        Logger.info(TAG, "accountModel=" + account);

        // Reset on each view creation so a timeout or resume from an earlier view does not act on
        // this one.
        awaitingOtp = false;
        // Only the first view creation on this instance makes a new code, so the saved row and
        // later lookups share one refId.
        if (refId == null) {
            refId = UIUtil.generateRandomCode();
        }
        initialCredits = availableCredits;
        if (account != null) {
            AccountHelper accountHelper = new AccountHelper();
            // Holds the isOtpVerified result: a non-wallet account that is not verified goes down
            // the OTP path, and every other account is sent straight away.
            boolean needToRegisterAccount = accountHelper.isOtpVerified(account);

            if (account.isNotWallet() && !needToRegisterAccount) {
                requestOtp();
                resetProcessView();

                // Give up waiting for the OTP after two minutes
                otpTimer = new Timer();
                // The task runs on the Timer thread; a cancelled Timer runs no further tasks, and
                // onResume does not schedule a new one.
                otpTimer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        onOtpTimeout();
                    }
                }, 2 * 60 * 1000);
            } else {
                sendRechargeRequest();
            }
        } else {
            // No row has been saved on this path, so the failed status update inside showFailure
            // finds nothing to change.
            showFailure(getTransactionTypeName() + " Failed", "Sorry your " + getTransactionTypeName() + " has failed due to : no active account.");
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (sentReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sentReceiver);
            sentReceiver = null;
        }
    }

    /**
     * Stops the OTP timeout, drops the OTP receiver and pauses the response handler; onResume sets
     * up the receiver and handler again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (otpTimer != null) {
            otpTimer.cancel();
        }

        // The OTP receiver is registered only between onResume and onPause.
        if (otpReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity())
                    .unregisterReceiver(otpReceiver);
            otpReceiver = null;
        }

        if (responseHandler != null) {
            responseHandler.pause();
        }
    }

    /**
     * Registers the OTP receiver for the OTP-received and invalid-OTP actions, and if still
     * waiting for an OTP while the active account now passes needsOtp, sends the request without
     * waiting for a broadcast.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (otpReceiver == null) {
            otpReceiver = new OtpBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("FILTER_OTP_SMS_RECIEVED");
            filter.addAction("FILTER_INVALID_OTP_RECEIVED");
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver(otpReceiver, filter);
        }

        if (awaitingOtp) {
            AccountModel active = UpiUtils.getActiveAccount();
            if (needsOtp(active)) {

                awaitingOtp = false;
                sendRechargeRequest();

            }
        }
        if (responseHandler != null) {
            responseHandler.resume();
        }
    }

    /**
     * Fills the two status lines, for example "Recharging for ₹100" and the target phone number.
     */
    private void showRechargingStatus(String rechargeAmt, int type) {
        String body1 = "Recharging for ₹" + rechargeAmt;
        String body2 = "for Phone Number " + numToRecharge;
        processView.showStatus(body1, body2, "Recharging", "Recharge Status");
    }

    /**
     * Only a failed send has an effect: the active account loses its OTP model and a dialog tells
     * the user the SMS failed, with OK leaving the screen.
     */
    @Override
    public void onMessageSent(boolean ok) {
        if (!ok) {
            AccountModel activeAccount = UpiUtils.getActiveAccount();
            if (activeAccount != null) {
                activeAccount.setOtpModel(null);
                activeAccount.save();
            }

            // The strings are read before the activity check, so getResources needs the fragment
            // to still be attached.
            String headerText = getResources().getString(R.string.smsSendingFailed);
            String text = getResources().getString(R.string.smsnotcomingbody);
            String positiveText = getResources().getString(R.string.Okay);

            if (getActivity() != null) {
                MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
                builder.title(headerText);
                builder.content(text);
                builder.positiveText(positiveText);
                builder.iconRes(R.drawable.error);

                builder.callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getActivity().onBackPressed();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Skipped when detached; processView belongs to this fragment's view.
     */
    private void setLoading(boolean loading) {
        if (getActivity() == null) {
            return;
        }

        processView.setLoading(loading);
    }

    /**
     * The object is either a parsed Response or an Integer code from the error listener; for a
     * Response, the BBPS fields present are copied onto the saved row, and the row is saved after
     * each one.
     */
    private void handleRechargeResponse(Object obj) {

        Logger.info(TAG, " object in response  = " + obj);
        if (obj instanceof ProtoRechargeMobile.Response) {
            ProtoRechargeMobile.Response response = (ProtoRechargeMobile.Response) obj;

            if (!StringUtils.isEmpty(refId)) {
                TransactionModel transaction = TransactionModel.findByTransactionDisplayId(refId);
                if (transaction != null) {
                    if (response.hasIsbbpsTxn()) {
                        transaction.setBbps(response.getIsbbpsTxn());
                        transaction.save();
                    }
                    if (response.hasBbpsTxnId()) {
                        transaction.setBbpsTxnId(response.getBbpsTxnId());
                        transaction.save();
                    }
                    if (response.hasCanRaiseDispute()) {
                        transaction.setCanRaiseDispute(response.getCanRaiseDispute());
                        transaction.save();
                    }
                }
            }

            // Only SUCCESS, FAILED and IN_PROGRESS lead to an outcome; any other status changes
            // nothing beyond the BBPS fields.
            if (response.getStatus().equals(ProtoRechargeMobile.Response.STATUS_CODES.SUCCESS)) {
                showSuccess();
            } else if (response.getStatus().equals(ProtoRechargeMobile.Response.STATUS_CODES.FAILED)) {
                // When the failure reason is null or empty the message ends with "Server error."
                // instead.
                showFailure(getTransactionTypeName() + " Failed", "Sorry your " + getTransactionTypeName() + " has failed due to :" + (response.getFailureReason() != null && !response.getFailureReason().equals("") ? response.getFailureReason() : "Server error."));
            } else if (response.getStatus().equals(ProtoRechargeMobile.Response.STATUS_CODES.IN_PROGRESS)) {
                showInProgress();
            }


        } else {
            // A non-Response object is cast to Integer, which here is SERVER_ERROR or IN_PROGRESS.
            int errorMsg = (Integer) obj;

            if (errorMsg == SERVER_ERROR) {

                showDialog(getResources().getString(R.string.serverErrorheader), getResources().getString(R.string.serverErrorbody), getResources().getString(R.string.OK), R.drawable.error);
                // On a server error the saved row is left pending and the credits are left
                // unchanged.
                processView.stopProgress();

            } else if (errorMsg == IN_PROGRESS) {
                showInProgress();
            }
        }

    }

    /**
     * The timer is cancelled first, even for a broadcast about another account; OtpString is
     * parsed as that account id, so non-numeric text throws. A result that arrives after a request
     * has been sent is ignored, and a failed result shows the bank details error.
     */
    @Override
    public void onOtpResult(final boolean sent, String OtpString) {

        if (otpTimer != null) {
            otpTimer.cancel();
        }

        // Ignore broadcasts meant for another account
        if (!(account.getAccountId() == Long.parseLong(OtpString))) {
            return;
        }

        if (requestSent) {
            return;
        }

        if (!sent) {
            showBankDetailsError();
            return;
        }

        Logger.info(TAG, "Recieved Otp" + OtpString);

        if (!sent) {
            return;
        }
        awaitingOtp = false;
        sendRechargeRequest();
    }

    /**
     * Ends the OTP wait; a non-empty message is shown as HTML in a JavaScript-enabled WebView
     * inside the dialog, with OK leaving the screen, and an empty or null message gets the generic
     * invalid-OTP dialog.
     */
    @Override
    public void onInvalidOtp(String invalidOtpMessageString) {
        awaitingOtp = false;
        if (null != (invalidOtpMessageString) &&
                StringUtils.isNotEmpty(invalidOtpMessageString)) {

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View webViewLayout = inflater.inflate(R.layout.debit_help_webview, null);
            WebView webView = (WebView) webViewLayout;

            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            // An empty base URL is passed, and the message is loaded as UTF-8 HTML.
            webView.loadDataWithBaseURL("", invalidOtpMessageString, "text/html", "UTF-8", "");

            MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());

            builder.title(R.string.invalidOTPneedHelpHeader);
            builder.customView(webView, true);
            builder.iconRes(R.drawable.error);
            builder.positiveText(R.string.Okay);

            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    getActivity().onBackPressed();
                }
            });

            builder.show();
        } else {
            showDialog(getResources().getString(R.string.InvalidOTPReceivedHeader), getResources().getString(R.string.InvalidOTPReceivedBody), getResources().getString(R.string.OK), R.drawable.error);
        }
    }

    /**
     * The failed status and loading flag are set before the detached check, so they apply even
     * when no dialog can be shown.
     */
    private void showFailure(String header, String message) {

        updateTransactionStatus(TransactionModel.TransactionStatus.failed);

        setLoading(false);

        if (getActivity() == null)
            return;

        showDialog(header, message, getResources().getString(R.string.Okay), R.drawable.error);
    }

    /**
     * Required by one of the listener interfaces; this screen takes no action on it.
     */
    @Override
    public void onPendingTransaction(Long amountReceived) {

    }

    /**
     * Also required by a listener interface and left without any action here.
     */
    @Override
    public void onOtpReceived(String messageBody, long timeReceived) {

    }

    /**
     * Zeroes the credits when the amount used exceeds the initial credits, else keeps the rest: 30
     * credits on 100 give 0, while 150 credits on 100 give 50.
     */
    private void updateCredits(Double creditsUsed) {
        if (creditsUsed > initialCredits) {
            CreditHelper.setGenericCredits(Double.valueOf(0));
        } else {
            CreditHelper.setGenericCredits(Double.valueOf(availableCredits - creditsUsed));
        }
    }

    /**
     * Every dialog built here leads to TransactionHistoryActivity with child_position 2 and
     * finishes the current activity; the activity is read when the button is pressed, not when the
     * dialog is built.
     */
    private void showDialog(String heading, String content, String btnLabel, int resId) {

        Logger.info(TAG, "Gcredits now = " + CreditHelper.getGenericCredits());

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());

        builder.title(heading);
        builder.content(content);
        builder.positiveText(btnLabel);
        builder.iconRes(resId);
        builder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                Activity activity = getActivity();
                Intent intent = new Intent(activity, TransactionHistoryActivity.class);
                intent.putExtra("child_position", 2);
                startActivity(intent);
                activity.finish();
            }
        });
        builder.show();
    }

    /**
     * Changes only a row that is still pending, so the first final status wins: a later success
     * does not overwrite failed. A missing row is skipped.
     */
    private void updateTransactionStatus(TransactionModel.TransactionStatus status) {
        TransactionModel transaction = TransactionModel.findByTransactionDisplayId(refId);
        if (transaction != null) {
            if (transaction.getStatus().equals(TransactionModel.TransactionStatus.pending)) {
                transaction.setStatus(status);
                transaction.save();
            }
        }
    }

    /**
     * Public so the type can be set from outside; onCreateView calls it again with the "type"
     * argument whenever arguments are present.
     */
    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
