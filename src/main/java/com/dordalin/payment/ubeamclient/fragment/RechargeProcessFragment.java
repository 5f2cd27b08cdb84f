/*
 * Runs one mobile recharge or bill payment, starting from the screen's argument bundle and ending
 * in a final status dialog. onCreateView reads the arguments and the stored user data and sums the
 * requested amount. It then pays fully from generic credits, pays from the active account, or
 * first sends an OTP SMS and waits up to 120 seconds for a result from the broadcast listener
 * callbacks. Both payment paths save a pending local transaction, then submitRecharge posts a
 * protobuf request whose response or error code goes to handleRechargeResponse, which updates the
 * stored transaction, the generic credits and any pending bill. The fields awaitingOtp, submitted
 * and otpTimer are shared by the lifecycle methods and the OTP callbacks to resume the flow, time
 * it out or block a second submission.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.model.BillParam;
import com.dordalin.payment.ubeamclient.model.InputParam;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.view.RechargeProgressView;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver.OtpListener;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SentListener;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel.AccountType;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionBuilder;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionCategory;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionStatus;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionTypeModel;
import com.dordalin.upay.protocol.ProtoGetOfferInfo.HtmlPopupData;
import com.dordalin.upay.protocol.ProtoRechargeMobile;

import app.util.log.Logger;
import app.data.sync.Analytics;
import app.data.sync.LateSmsReader;
import app.data.sync.SmsSender;
import app.data.sync.UpiUtils;
import app.codec.RsaEncryptor;
import app.net.request.ProtoRequest;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.TimerTask;

/**
 * Serves as both the OTP listener and the SMS-sent listener. The sent receiver is registered from
 * attach to detach, and the OTP receiver from resume to pause.
 */
public class RechargeProcessFragment extends AppVisibilityFragment implements OtpListener, SentListener {

    private static final String TAG = RechargeProcessFragment.class.getSimpleName() ;

    /**
     * Transaction category value. It selects the texts in showStatusMessage, names the type in
     * dialog titles and is sent as the request type.
     */
    private int txnType;

    private int customerId;

    private String amountToRecharge;
    private String numToRecharge;
    private String networkProvider;
    private String circleCode;
    private double availableCredits; // credits available

    private AccountModel account;
    /**
     * Part of the total covered by generic credits: the whole total when credits suffice,
     * otherwise all available credits. For example, a total of 100 with 40 credits gives 40,
     * leaving 60 for the account.
     */
    private double creditsToUse;

    private View rootView;
    private RechargeProgressView rechargeProgressView;
    /**
     * Reference shared by the local transaction, the pending bill and the server request. It comes
     * from the refId argument when present and must parse as a long, because saveTransaction
     * stores it as the transaction id.
     */
    private String displayTxnId;
    private Activity activity;
    private String customerToken;
    private double convenienceFee;
    private String billId;
    private String accountNumber;
    private int flexiOption;
    private Timer otpTimer;
    private PendingBillModel pendingBill;
    /**
     * Pack list JSON from the arguments, set to an empty string when absent. An empty list "[]" is
     * reduced to an empty string before it is stored.
     */
    private String transactionStatusArray;
    private int billerId;
    private String billInputParamJson;
    private String refId;
    private OtpBroadcastReceiver otpSmsReceiver;
    private SentBroadcastReceiver sentReceiver;

    /**
     * Sum of the comma separated amounts, computed in onCreateView and compared with creditsToUse
     * to decide whether an account has to pay.
     */
    private double totalAmount;
    private String rechargePacks;

    /**
     * Set when an account payment is submitted, so a later OTP result does not submit the same
     * recharge again.
     */
    boolean submitted = false;

    /**
     * Returns true when the account is a credit card or bank account whose OTP is already
     * verified. onResume uses it to continue a payment that was verified while the screen was
     * paused.
     */
    private boolean requiresOtp(AccountModel account) {
        return (account.getAccountType() == AccountType.CREDIT_CARD
                || account.getAccountType() == AccountType.BANK)
                && new AccountHelper().isOtpVerified(account);
    }

    private String getTransactionTypeName() {
        return TransactionTypeModel.getTypeName(txnType);
    }

    /**
     * Credits cover the whole amount, so no account is sent: the account key and CVV are "-1", the
     * OTP is empty and the account type is the bank value.
     */
    private void rechargeWithWallet() {
        rechargeProgressView.setStep(1);
        saveTransaction();
        submitRecharge(customerId, customerToken, networkProvider, circleCode, numToRecharge, amountToRecharge, "",
                "-1", creditsToUse, displayTxnId, txnType, AccountType.BANK.getValue(), flexiOption, "-1", accountNumber);
    }

    /**
     * Marks the flow as submitted and saves the pending transaction before the account check, so a
     * record exists even when the bank error is shown.
     */
    private void rechargeWithAccount() {
        submitted = true;
        rechargeProgressView.setStep(1);
        saveTransaction();
        if (account == null) {
            showBankDetailsError();
            return;
        }
        // The OTP string is read here, before clearOtp runs below, so the stored OTP serves this
        // one request and is then cleared.
        String otpPk = (account.getOtpModel() != null) ? account.getOtpModel().getOtpString() : null;
        // The CVV is fetched with removeExtra under the account id followed by "_CVV". A null
        // result reaches the request as "0".
        String cvvNo = (String) ((DordaLinApplication)getActivity().getApplication()).removeExtra(account.getId() + "_CVV");
        submitRecharge(customerId, customerToken, networkProvider, circleCode, numToRecharge, amountToRecharge, otpPk,
                String.valueOf(account.getId()), availableCredits, displayTxnId, txnType, account.getAccountType().getValue(),
                flexiOption, cvvNo, accountNumber);

        // Clears the stored OTP after the request is queued, so it is not reused for another
        // payment.
        AccountHelper accountHelper = new AccountHelper() ;
        accountHelper.clearOtp(account) ;
    }

    private void resetProgress() {
        rechargeProgressView.setStep(0);
    }

    private boolean awaitingOtp = false;

    /**
     * Runs on the Timer thread 120 seconds after the OTP was requested. It logs the timeout every
     * time but shows the dialog only while an OTP is still awaited, and it posts to the UI thread
     * because the dialog and progress view need that thread.
     */
    private void onOtpTimeout() {
        Logger.info(TAG, "OTP Time Out") ;
        Analytics.logEvent("OTP", "TIME_OUT");
        if(!awaitingOtp) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainThreadDialogFactory factory = new MainThreadDialogFactory(getActivity());
                MaterialDialog.Builder builder = factory;
                builder.title(R.string.OTPNotReceivedHeader);
                builder.content(R.string.OTPNotReceivedBody);
                builder.positiveText(R.string.OK);
                builder.iconRes(R.drawable.error);
                builder.callback(new MaterialDialog.ButtonCallback()
                {

                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        // Going back is the only way out here, since no payment was submitted.
                        getActivity().onBackPressed();
                    }
                });
                builder.show();
                rechargeProgressView.stopProgress();
            }
        });
    }

    private void showBankDetailsError() {
        String header = "Sorry";
        String body = "Your bank account details are not ok as per our requirements.";

        showErrorDialog(header, body, "Okay", R.drawable.error);
    }

    private void showInsufficientFundsError() {
        String header = "Sorry";
        String body = "You don't have sufficient funds to make this transaction.";

        showErrorDialog(header, body, "Okay", R.drawable.error);
    }

    /**
     * Sets awaitingOtp even when an OTP was already sent for this account, so the screen waits
     * again rather than sending a second SMS.
     */
    private void initiateOtp() {
        AccountHelper accountHelper = new AccountHelper();
        UserDataManager.getInstance().getUserData();
        awaitingOtp = true;
        if(!accountHelper.isOtpSent(account))
        {
            // The SMS is sent only while the host activity is alive. The account is then marked so
            // later calls skip sending, and the late SMS reader is restarted.
            if(activity != null && !activity.isFinishing())
            {
                SmsSender.sendOtpSms(getActivity(), account);
                Analytics.logEvent("OTP", "INITIATED");

                AccountHelper accHelper = new AccountHelper() ;
                accHelper.markOtpSent(account) ;

                LateSmsReader.restart() ;
            }
        }
    }

    /**
     * Writes a pending transaction for displayTxnId before the server call, so
     * updateTransactionStatus and handleRechargeResponse later have a row to find.
     */
    private void saveTransaction() {
        AccountModel payableItem = UpiUtils.getActiveAccount();


        Date currDate = new Date();

        Logger.info(TAG, " parameters are = txnType = " + txnType + " amountToRecharge =  " + amountToRecharge + " display_txn_id = " + displayTxnId + " payableItem = " + payableItem);

        // Builds two maps with different keys: footer is stored as extra data, while the upper
        // case map is serialized to JSON as the recharge info.
        Map<String, Object> footer = new HashMap<>();
        footer.put("msisdnRecharged", numToRecharge);
        footer.put("networkProvider", networkProvider);
        footer.put("circleCode", circleCode);
        if(StringUtils.isNotEmpty(accountNumber))
            footer.put("account_number", accountNumber);
        footer.put("FLEXI_OPTION", flexiOption);

        Map<String, Object> jsonString = new HashMap<>();
        jsonString.put("NUM_TO_RECHARGE", numToRecharge);
        jsonString.put("CIRCLE_ID", circleCode);
        jsonString.put("OPERATOR_ID", networkProvider);
        if(StringUtils.isNotEmpty(accountNumber))
            jsonString.put("ACCOUNT_ID", accountNumber);
        jsonString.put("RECHARGE_EXTRATYPE", flexiOption);
        Gson gson = new Gson() ;
        String footerStr = gson.toJson(jsonString,Map.class) ;

        // Example: "50,49.5" sums to 99.5. A part that is not a number makes parseDouble throw.
        double payAmount = 0;
        String[] amountList = amountToRecharge.split(",");
        for (String amount : amountList) {
            payAmount += Double.parseDouble(amount);
        }
        // An empty JSON list is stored as an empty string, so records without packs hold no pack
        // JSON.
        if(transactionStatusArray.equals("[]")){
            transactionStatusArray = "";
        }
        TransactionBuilder tb = new TransactionBuilder();
        tb.withTransactionId(Long.parseLong(displayTxnId));
        tb.withTransactionType(txnType);
        tb.withRequestTime(currDate);
        tb.withTotalAmount(payAmount);
        tb.withTransactionDisplayId(displayTxnId);
        tb.withStatus(TransactionStatus.pending);
        tb.withCouponAmount(creditsToUse);
        // The account share is whatever credits do not cover. For example, 99.5 paid with 40
        // credits leaves 59.5, and a full credit payment leaves 0.
        tb.withAccountAmount(payAmount - creditsToUse);
        tb.withConvenienceFee(convenienceFee);
        tb.withRechargePacksJson(transactionStatusArray);
        tb.withRechargeInfo(footerStr);
        tb.withExtraData(footer);
        tb.withBillerId(billerId);
        // Biller name, logo, BBPS flag and dispute flag are all looked up from BillerDetail by
        // billerId, which defaults to 0 when the argument is absent.
        tb.withBillerName(BillerDetail.getOptionCode(billerId));
        tb.withBillerLogoUrl(BillerDetail.getOptionLabel(billerId));
        tb.withIsBbps(BillerDetail.isOptionEnabled(billerId));
        tb.withCanRaiseDispute(BillerDetail.isOptionVisible(billerId));
        // Converts the incoming BillParam list into name/value InputParam entries. Nothing is
        // stored when the JSON is blank, parses to null or yields an empty list.
        if(StringUtils.isNotBlank(billInputParamJson)){
            Type variableType = new TypeToken<List<BillParam>>() {}.getType();
            List<BillParam> list = gson.fromJson(billInputParamJson, variableType);
            List<InputParam> inputList = new ArrayList<>();
            if(list!=null){
                for (BillParam param : list) {
                    inputList.add(new InputParam(param.getName(),param.getValue()));
                }
                variableType = new TypeToken<List<InputParam>>() {}.getType();
                String billInput = gson.toJson(inputList,variableType);
                if(StringUtils.isNotBlank(billInput)
                    && !billInput.equalsIgnoreCase("[]")){
                    tb.withInputParamsJson(billInput);
                }
            }
        }


        // Links the active account only when part of the amount falls on it. A transaction paid
        // fully by credits has no account id.
        if(payableItem!=null && (creditsToUse < payAmount)){
            tb.withAccountId(payableItem.getId());
        }
        tb.build().save();

        // Records the display id on the pending bill, so updateTransactionStatus can later mark
        // that bill paid.
        if(pendingBill!=null){
            pendingBill.setDisplayTransactionId(displayTxnId);
            pendingBill.save();
        }
    }

    /**
     * Used for in-progress responses and for requests that got no network response. The stored
     * status stays pending, because updateTransactionStatus changes only pending rows, and credits
     * are still deducted through updateCredits.
     */
    private void showInProgress(){
        updateTransactionStatus(TransactionStatus.pending);
        updateCredits(totalAmount);

        if (getActivity() == null) {
            return;
        }

        showErrorDialog(getTransactionTypeName() + " In Progress",
                "Your " + getTransactionTypeName() + " is under progress. You can check in the transaction history for more information in some time.",
                getResources().getString(R.string.Okay),
                R.drawable.ic_processing);
        rechargeProgressView.stopProgress();
    }

    /**
     * Deducts credits, marks any linked pending bill paid through updateTransactionStatus, and
     * reports the total plus the convenience fee; for example, 99.5 plus 2 is shown as 101.5.
     */
    private void showSuccess() {
        updateCredits(totalAmount);
        UpiUtils.sendHtmlPopupEvent(getContext(), HtmlPopupData.SOURCE.RECHARGE_BY_CREDITS, HtmlPopupData.ACTION.TRANSACTION,HtmlPopupData.STATUS.SUCCESS);
        updateTransactionStatus(TransactionStatus.success);
        if (account != null && account.getAccountType() != AccountType.BANK) {
            if (account.getAccountType() == AccountType.CREDIT_CARD) {
            }
        }
        // Passes true as the finish flag, where showFailure passes false.
        setLoading(true);

        if (getActivity() == null) {
            return;
        }

        // the amount may be a comma separated list of packs
        double paidAmountFinal = totalAmount + convenienceFee;
        showErrorDialog(getResources().getString(R.string.dia_header_congratulation),
                "Congratulations! Your transaction is successful. Your " + getTransactionTypeName() + " of \u20B9" + paidAmountFinal + " is completed successfully.",
                getResources().getString(R.string.btn_trans),
                R.drawable.ic_star);
    }

    /**
     * Called from onCreateView with the bundle "type" value.
     */
    public void setTxnType(int txnType) {
        this.txnType = txnType;
    }




    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if(sentReceiver == null) {
            sentReceiver = new SentBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(SentBroadcastReceiver.SENT_ACTION);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sentReceiver, filter);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.recharge_process_new, container, false);
        rechargeProgressView = new RechargeProgressView(rootView);

        Bundle bundle = getArguments();

        if (bundle != null) {
            numToRecharge = bundle.getString("numToRecharge");
            amountToRecharge = bundle.getString("amountToRecharge");
            convenienceFee = bundle.getDouble("convenienceFee", 0);
            networkProvider = bundle.getString("networkProvider");
            circleCode = bundle.getString("circle_code");
            accountNumber = bundle.getString("accountNumber");
            // The "topup" argument is the flexi option, stored in the transaction and sent as the
            // recharge extra type.
            flexiOption = bundle.getInt("topup");
            int transactionType = bundle.getInt("type");
            rechargePacks = bundle.getString("rechargePacks");
            if(bundle.getString("transactionStatusArray")!=null){
                transactionStatusArray = bundle.getString("transactionStatusArray");
            }else{
                transactionStatusArray = "";
            }
            refId = bundle.getString("refId");
            billerId = bundle.getInt("BILLER_ID",0);
            billInputParamJson = bundle.getString("BILL_INPUT_PARAM_JSON","");
            setTxnType(transactionType);

            billId = bundle.getString("bill_id", "");
            // A non-empty bill id loads the pending bill, so it can be linked and later marked
            // paid.
            if (!TextUtils.isEmpty(billId)) {
                pendingBill = PendingBillModel.findByBillId(billId);
            }

        }else{
            Logger.info(TAG, " It should not happen bundle is null");
        }

        Logger.info(TAG, "Gcredits before recharge = " + CreditHelper.getGenericCredits());

        UserData userData = UserDataManager.getInstance().getUserData() ;

        customerId = userData.getCustomerId();
        customerToken = userData.getMsisdn();
        // The credit balance is read once here. updateCredits later computes the new balance from
        // this snapshot rather than from a fresh read.
        availableCredits = CreditHelper.getGenericCredits();
        account = UpiUtils.getActiveAccount();


        showStatusMessage(numToRecharge, amountToRecharge, txnType);
        // Cleared before a path is chosen; only the OTP branch below sets it again, through
        // initiateOtp.
        awaitingOtp = false;

        // A refId argument wins. Otherwise a new unique id is generated only if none is held yet,
        // so a recreated view of the same fragment instance keeps its id.
        if (!TextUtils.isEmpty(refId)) {
            displayTxnId = refId;
        } else if (displayTxnId == null) {
            displayTxnId = UpiUtils.getUniqueTransactionId(userData);
        }

        totalAmount = 0;
        String[] amountList = amountToRecharge.split(",");
        for (String amount : amountList) {
            totalAmount += Double.parseDouble(amount);
        }
        // credits cover the full amount
        if(availableCredits >= totalAmount) {
            creditsToUse = totalAmount;
            rechargeWithWallet();
        } else {
            // Example: 150 credits for a total of 100 take the wallet path using 100 credits,
            // while 40 credits come here, using 40 credits with the account covering the rest.
            creditsToUse = availableCredits;
            if(account != null){
                // The local flag is true when the OTP is already verified. An online OTP account
                // without verification gets the SMS, a reset progress step and a 120 second
                // timeout; every other case pays from the account at once.
                boolean requireOtp = new AccountHelper().isOtpVerified(account);
                if(account.isOnlineOtp() && !requireOtp){
                    initiateOtp();
                    resetProgress();
                    otpTimer = new Timer();
                    otpTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            onOtpTimeout();
                        }
                    }, 120 * 1000);
                } else {
                    rechargeWithAccount();
                }
            } else {
                // With no active account, rechargeWithAccount saves the pending transaction and
                // then shows the bank details error.
                rechargeWithAccount();
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Pairs with the registration in onAttach.
        if (sentReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sentReceiver);
            sentReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        if(otpSmsReceiver != null)
        {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpSmsReceiver);
            otpSmsReceiver = null;
        }

        // Paired with messageHandler.resume() in onResume.
        if(messageHandler != null)
            messageHandler.pause();
    }

    @Override
    public void onResume() {
        // Registers for the OTP received and invalid OTP actions on each resume.
        super.onResume();
        if(otpSmsReceiver == null) {
            otpSmsReceiver = new OtpBroadcastReceiver(this);
            IntentFilter otpFilter = new IntentFilter();
            otpFilter.addAction("FILTER_OTP_SMS_RECIEVED");
            otpFilter.addAction("FILTER_INVALID_OTP_RECEIVED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpSmsReceiver, otpFilter);
        }

        // If the OTP became verified while the screen was paused, the payment goes ahead now
        // instead of waiting for the callback.
        if(awaitingOtp && requiresOtp(UpiUtils.getActiveAccount())) {
            awaitingOtp = false;
            rechargeWithAccount();
        }

        // Still waiting, so a new 120 second timeout starts, since onPause cancelled the old one.
        if(awaitingOtp && otpTimer == null) {
            otpTimer = new Timer();
            otpTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    onOtpTimeout();
                }
            }, 120 * 1000);
        }

        if(messageHandler != null)
            messageHandler.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Marks the stored transaction failed if it is still pending and shows the reason. Dismissing
     * the dialog leads to transaction history.
     */
    private void showFailure(String header, String body) {
        updateTransactionStatus(TransactionStatus.failed);
        setLoading(false);

        if(getActivity() == null) {
            return;
        }
        showErrorDialog(header, body, getResources().getString(R.string.Okay), R.drawable.error);
    }

    /**
     * Accepts either a server response or an Integer code from the error listener: 2 for an HTTP
     * error status and 3 for no network response.
     */
    private void handleRechargeResponse(Object object) {

        Logger.info(TAG, " object in response  = " + object);
        if (object instanceof ProtoRechargeMobile.Response) {
            ProtoRechargeMobile.Response resp = (ProtoRechargeMobile.Response) object;
            // The server's account and credit amounts replace the figures stored by
            // saveTransaction. Optional BBPS and biller fields are copied only when present.
            TransactionModel updateTransaction = TransactionModel.findByTransactionDisplayId(displayTxnId);
            if (updateTransaction != null) {
                updateTransaction.setAccountAmount(resp.getBankAmountUsed());
                updateTransaction.setCouponAmount(resp.getCreditsUsed());
                if(resp.hasIsbbpsTxn()) {
                    updateTransaction.setBbps(resp.getIsbbpsTxn());
                }
                if(resp.hasBbpsTxnId()) {
                    updateTransaction.setBbpsTxnId(resp.getBbpsTxnId());
                }
                if(resp.hasCanRaiseDispute()) {
                    updateTransaction.setCanRaiseDispute(resp.getCanRaiseDispute());
                }
                if(resp.hasBillerRefNo()) {
                    updateTransaction.setBillerRefNum(resp.getBillerRefNo());
                }
                updateTransaction.save();
            }
            // Any status other than success, failed or in progress leaves the transaction pending
            // and shows no dialog.
            if (resp.getStatus().equals(ProtoRechargeMobile.Response.STATUS_CODES.SUCCESS)) {
                showSuccess();
                Analytics.logEvent("MOBILE_RECHARGE_API", "SUCCESS");
            } else if (resp.getStatus().equals(ProtoRechargeMobile.Response.STATUS_CODES.FAILED)) {
                // A null or empty failure reason is shown as "Server error."
                String failureReason = "Server error.";
                if (resp.getFailureReason() != null && !resp.getFailureReason().equals("")) {
                    failureReason = resp.getFailureReason();
                    showFailure(getTransactionTypeName() + " Failed", failureReason);
                } else {
                    showFailure(getTransactionTypeName() + " Failed", failureReason);
                }
                Analytics.logEvent("MOBILE_RECHARGE_API", "FAILED");
            } else if (resp.getStatus().equals(ProtoRechargeMobile.Response.STATUS_CODES.IN_PROGRESS)) {
                showInProgress();
                Analytics.logEvent("MOBILE_RECHARGE_API", "IN_PROGRESS");
            }
        } else {
            int commError = (int) object;

            // A server error shows its dialog only while the activity is alive but stops the
            // progress either way. The transaction stays pending.
            if (commError == 2) {
                if(activity!=null && !activity.isFinishing()){
                    showErrorDialog(getResources().getString(R.string.serverErrorheader),
                            getResources().getString(R.string.serverErrorbody),
                            getResources().getString(R.string.OK),
                            R.drawable.error);
                }
                rechargeProgressView.stopProgress();
                Analytics.logEvent("MOBILE_RECHARGE_API", "SERVER_ERROR");
            } else if (commError == 3) {
                showInProgress();
                Analytics.logEvent("MOBILE_RECHARGE_API", "INTERNET_ISSUE");
            }
        }
    }

    /**
     * Skipped when detached; otherwise the flag is passed to the progress view unchanged.
     */
    private void setLoading(boolean finish) {
        if (getActivity() == null) {
            return;
        }

        rechargeProgressView.setLoading(finish);
    }

    /**
     * Prepaid and datacard types get recharge texts. Every other type is worded as a bill payment
     * using its type name, with the number prefixed by "for ".
     */
    private void showStatusMessage(String number, String amount, int txnType) {
        String header;
        String status;
        String subText;

        if (txnType == TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()) {
            header = "Recharge Status";
            status = "Recharging";
            subText = "Recharging for \u20B9" + amount;
            number = "for Phone Number " + number;
        } else if(txnType == TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue())
        {
            header = "Recharge Status";
            status = "Recharging";
            subText = "Recharging for \u20B9" +amount;
            number = "for Datacard Number " + number;
        }
        else {
            String typeName = TransactionTypeModel.getTypeName(txnType);
            header = "Bill Payment Status";
            status = "Making " + typeName + " Bill Payment";
            subText = typeName + " Bill Payment of \u20B9" + amount;
            number = "for " + number;
        }

        rechargeProgressView.showStatus(subText, number, status, header);
    }

    @Override
    public void onInvalidOtp(String messageToUser)
    {
        awaitingOtp = false;
        Analytics.logEvent("OTP", "INVALID");
        if(messageToUser != null && StringUtils.isNotEmpty(messageToUser))
        {
            WebView wv = (WebView)
                    ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.debit_help_webview, null);
            wv.setVisibility(View.VISIBLE);
            wv.getSettings().setJavaScriptEnabled(false);

            wv.loadDataWithBaseURL("", messageToUser, "text/html", "UTF-8", "");

            MainThreadDialogFactory factory = new MainThreadDialogFactory(getActivity());
            MaterialDialog.Builder builder = factory;
            builder.title(R.string.invalidOTPneedHelpHeader);
            builder.customView(wv, true);
            builder.iconRes(R.drawable.error);
            builder.positiveText(R.string.Okay);
            builder.callback(new MaterialDialog.ButtonCallback()
            {

                @Override
                public void onPositive(MaterialDialog dialog)
                {
                    getActivity().onBackPressed();
                }
            });
            builder.show();

        } else {
            showErrorDialog(getResources().getString(R.string.InvalidOTPReceivedHeader),
                    getResources().getString(R.string.InvalidOTPReceivedBody),
                    getResources().getString(R.string.OK),
                    R.drawable.error);
        }
    }

    @Override
    public void onOtpResult(boolean isValid, String otp) {
        Analytics.logEvent("OTP", "SUCCESS");

        if(otpTimer != null)
            otpTimer.cancel();

        if((account.getId()) != Long.parseLong(otp))
            return;

        if(submitted)
            return;

        // An invalid result shows the bank details error instead of paying.
        if(!isValid)
            showBankDetailsError();
        else
        {
            Logger.info(TAG,"Received Otp"+otp);
            if(!isValid)
            {
               return;
            }
            awaitingOtp = false;
            rechargeWithAccount();
        }
    }

    private void submitRecharge(int customerId, String customerToken, String networkProvider, String circleCode,
            String numToRecharge, String amountList, String otp, String accountPk,
            double genericCredits, String displayTxnId, int txnType, int accountType,
            int flexiOption, String cvvNo, String accountNumber)
    {
        // Without an account, only a full credit payment can go ahead.
        if (creditsToUse < totalAmount && account == null) {
            showBankDetailsError();
            return;
        }
        // For a wallet, its balance plus the credits must reach the total. For example, a total of
        // 100 with 30 credits and a balance of 60 gives 90, so the insufficient funds dialog is
        // shown.
        if (creditsToUse < totalAmount && accountType == AccountType.WALLET.getValue()
                && account.getAmountRemaining() + creditsToUse < totalAmount) {
            showInsufficientFundsError();
            return;
        }

        UserData userData = UserDataManager.getInstance().getUserData() ;

        RsaEncryptor rsaEncryptor = new RsaEncryptor();

        // The OTP is RSA encrypted with the modulus and exponent stored in the user data. The
        // wallet path passes an empty string, which is not null and so is encrypted too.
        if(otp != null)
            otp = rsaEncryptor.rsaEncryptToDigits(otp, userData.getModulus(), userData.getExponent());

        // Whole sums are sent without a decimal part: 100.0 becomes "100", while 99.5 stays
        // "99.5".
        String[] amountParts = amountList.split(",");
        double amount = 0;
        for (String amountPart : amountParts) {
            amount += Double.parseDouble(amountPart);
        }

        if (rechargePacks == null) {
            rechargePacks = "";
        }
        // Both credit fields are sent as zero. The convenience fee is cast to int, dropping any
        // fraction, so 2.75 is sent as 2; a null CVV is sent as "0" and a null account number as
        // empty.
        ProtoRechargeMobile.Request request = ProtoRechargeMobile.Request.newBuilder()
                .setCustomerId(customerId + "")
                .setMsisdn(UpiUtils.encodeData(customerToken))
                .setNetworkprovider(networkProvider)
                .setCirclecode(circleCode)
                .setNumToRecharge(UpiUtils.encodeData(numToRecharge))
                .setAmount(amount == (long) amount ? String.valueOf((long) amount) : String.valueOf(amount))
                .setOtp(otp != null ? otp : "")
                .setSelectedAccountPk(accountPk)
                .setCredits("0")
                .setGenericCredits(0)
                .setConvenienceFee((int)convenienceFee)
                .setRefid(displayTxnId)
                .setType(txnType)
                .setRechargePacks(rechargePacks)
                .setAccountType(accountType)
                .setRechargeExtraType(flexiOption)
                .setCvv(cvvNo != null ? cvvNo : "0")
                .setAccountNumber(accountNumber != null ? accountNumber : "")
                .build();

        Analytics.logEvent("MOBILE_RECHARGE_API", "INITIATED");

        Request<ProtoRechargeMobile.Response> protoRequest = new ProtoRequest<>(Request.Method.POST, "https://m.payapp.example/app_server/customer/mobile_recharge", request, ProtoRechargeMobile.Response.getDefaultInstance(), new Response.Listener<ProtoRechargeMobile.Response>()
        {

            @Override
            public void onResponse(ProtoRechargeMobile.Response response)
            {
                // A wallet balance returned by the server is saved to the account before the
                // status is handled.
                if(account != null && account.getAccountType() == AccountType.WALLET && response.hasWalletBalance())
                {
                    account.setAmountRemaining(response.getWalletBalance());
                    account.save();
                }
                handleRechargeResponse(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // An error without a network response maps to code 3 and one with a non-200 status
                // maps to code 2. An error carrying status 200 is not passed on.
                if (error == null || error.networkResponse == null) {
                    handleRechargeResponse(3);
                } else if (error.networkResponse.statusCode != 200) {
                    handleRechargeResponse(2);
                }
            }
        });

        // The request is tagged with the class name. The retry policy sets a 70 second timeout
        // with zero retries, so the request is sent once.
        protoRequest.setTag(TAG);
        VolleyManager.getInstance(getActivity().getApplicationContext(),ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(protoRequest,new DefaultRetryPolicy(70*1000,0,0f));
    }

    /**
     * Sets the stored balance from the snapshot taken in onCreateView. An amount above the credits
     * used zeroes it; otherwise it drops by the amount. For example, 150 credits and a total of
     * 100 leave 50, while 40 credits for a total of 100 leave 0.
     */
    private void updateCredits(Double amount) {
        if (amount > creditsToUse) {
            CreditHelper.setGenericCredits(0.00);
        } else {
            CreditHelper.setGenericCredits(availableCredits - amount);
        }
    }

    /**
     * Every dialog built here opens transaction history with child position 2 and finishes the
     * activity once it is dismissed, so success, failure and error dialogs all end this screen.
     * The positive button does nothing beyond dismissing.
     */
    private void showErrorDialog(String title, String body, String buttonText, int icon) {
        Logger.info(TAG, "Gcredits now = " + CreditHelper.getGenericCredits());

        if(getActivity() == null) {
            return;
        }

        MainThreadDialogFactory factory = new MainThreadDialogFactory(getActivity());
        MaterialDialog.Builder builder = factory;
        builder.title(title);
        builder.content(body);
        builder.positiveText(buttonText);
        builder.iconRes(icon);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {

            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //goto transactions page
                Activity activity = getActivity();
                Intent i = new Intent(activity, TransactionHistoryActivity.class);
                i.putExtra("child_position", 2);
                startActivity(i);
               activity.finish();
            }
        });
        builder.show();
    }


    /**
     * Only a pending transaction changes, so the first final status sticks and a later pending
     * call changes nothing. Success also marks a linked pending bill as paid.
     */
    private void updateTransactionStatus(TransactionStatus status) {
        if(status.equals(TransactionStatus.success)) {
            if(pendingBill != null) {
                pendingBill.setPaymentDone(true);
                pendingBill.save();
            }
        }

        TransactionModel updateTransaction = TransactionModel.findByTransactionDisplayId(displayTxnId);
        if(updateTransaction != null) {
            if(updateTransaction.getStatus().equals(TransactionStatus.pending)) {
                updateTransaction.setStatus(status);
                updateTransaction.save();
            }
        }
    }

    // message codes: 1 recharge response, 4 validation error, 5 insufficient funds
    private final PauseHandler messageHandler = new PauseHandler() {
        @Override
        public void processMessage(Message message){
            switch (message.what) {
                case 4:
                    Logger.info(TAG, "Validation Error occured");
                    showBankDetailsError();
                    break;

                case 5:
                    Logger.info(TAG, "VALIDATION_ERROR_INSUFFICIENT_FUNDS Error occured");
                    showInsufficientFundsError();
                    break;

                case 1:
                    Logger.info("ALEX","RECHARGE_MOBILE_RESPONSE") ;
                    handleRechargeResponse(message.obj);
                    break;
            }
        }

        @Override
        protected boolean storeMessage(Message message) {
            return true;
        }
    };

    @Override
    public void onPendingTransaction(Long transactionDisplayId) {

    }

    @Override
    public void onOtpReceived(String smsId, long transactionDisplayId) {

    }

    @Override
    public void onMessageSent(boolean active) {
    }
}
