package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import app.data.sync.SmsSender;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.codec.RsaEncryptor;
import app.data.sync.Analytics;
import app.data.sync.LateSmsReader;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.SendMoneyActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.view.RechargeProgressView;
import com.dordalin.ubeamclient.broadcastlisteners.OtpBroadcastReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel.TransactionStatus;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel.TransactionType;
import com.dordalin.upay.protocol.ProtoPeerToPeerTransactionStatus;
import com.dordalin.upay.protocol.ProtoSendMoney;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.text.WordUtils;

public class SendMoneyProcessFragment extends AppVisibilityFragment
        implements OtpBroadcastReceiver.OtpListener, SentBroadcastReceiver.SentListener {


    private static final String TAG = SendMoneyProcessFragment.class.getSimpleName();
    private View rootView;
    private RechargeProgressView processView;

    private UserData customer;

    private Bundle args;
    private String payeeMobile,nickName, accountNumber, ifscCode;
    private String payAmount;
    private double convenienceFee;
    private String remarks;
    ProtoSendMoney.SendMoneyRequest.Builder sendMoneyBuilder;

    // payment related
    private String refId;
    private double paidAmount = 0, creditsUsed = 0, credits;

    private Timer otpTimer;
    private SentBroadcastReceiver sentReceiver;
    private OtpBroadcastReceiver otpReceiver;
    private AccountModel account;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (sentReceiver == null) {
            sentReceiver = new SentBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SentBroadcastReceiver.SENT_ACTION);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sentReceiver, intentFilter);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.send_money_process, container, false);
        processView = new RechargeProgressView(rootView);

        customer = UserDataManager.getInstance().getUserData();

        args = getArguments();
        if (args != null) {
            payeeMobile = args.getString("payeeMobileNo", "");
            nickName = args.getString("nickName", "");
            accountNumber = args.getString("acctNumber", "");
            ifscCode = args.getString("ifscCode", "");
            payAmount = args.getString("payAmount", "");
            convenienceFee = args.getDouble("convenienceFee", 0);
            remarks = args.getString("remarks", "");
        } else {
            Logger.info(TAG, " It should not happen bundle is null");
        }
        Logger.info(TAG, "Gcredits before recharge = " + CreditHelper.getGenericCredits());

        com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData user =
                UserDataManager.getInstance().getUserData();
        credits = CreditHelper.getGenericCredits();
        account = UpiUtils.getActiveAccount();
        showSendingDetails(payeeMobile, payAmount);
        otpPending = false;
        if (refId == null) {
            refId = UpiUtils.getUniqueTransactionId(user);
        }

        Double rechargeAmount = Double.parseDouble(payAmount);

        if ( account != null ) {
            boolean needOtp = (new AccountHelper()).isOtpVerified(account);

            if ( account.isNotWallet() == true && needOtp == false ) {
                initiateOtp();
                showProcessing();
                otpTimer = new Timer();
                otpTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        onOtpTimeout();
                    }
                }, 120000);
            } else {
                submitSendMoney();
            }
        }else {
            submitSendMoney();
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

    @Override
    public void onPause() {
        super.onPause();
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        if (otpReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(otpReceiver);
            otpReceiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (otpReceiver == null) {
            otpReceiver = new OtpBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("FILTER_OTP_SMS_RECIEVED");
            intentFilter.addAction("FILTER_INVALID_OTP_RECEIVED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(otpReceiver, intentFilter);
        }

        if ( otpPending == true && needsOtp(UpiUtils.getActiveAccount()) == true ) {
            otpPending = false;
            submitSendMoney();
        }
    }

    private boolean otpPending = false;

    private boolean needsOtp(AccountModel account) {
        boolean needs = false;

        if ( account.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD
                || account.getAccountType() == AccountMasterModel.AccountType.BANK ) {
            needs = (new AccountHelper()).isOtpVerified(account);
        }

        return needs;
    }

    private void showSendingDetails(String payeeMobile, String payAmount) {
        String amount = "Sending Money ₹" + payAmount;
        String description = "To linked Account with Phone Number " + payeeMobile;
        processView.showStatus(amount, description, "Sending Money", "Send Money Status");
    }



    private String getTitle() {
        return WordUtils.capitalizeFully("Send Money");
    }

    private void showProcessing() {
        processView.setStep(0);
    }

    private void onOtpTimeout() {
        Logger.info(TAG, "OTP Time Out");
        Analytics.track("OTP", "TIME_OUT");
        if (otpPending == false) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context ctx = getActivity();
                MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(ctx);
                dialogBuilder.title(R.string.OTPNotReceivedHeader);
                dialogBuilder.content(R.string.OTPNotReceivedBody);
                dialogBuilder.positiveText(R.string.OK);
                dialogBuilder.iconRes(R.drawable.error);
                dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        getActivity().onBackPressed();
                    }
                });
                dialogBuilder.show();
                processView.reset();
            }
        });
    }

    private void initiateOtp() {
        AccountHelper helper = new AccountHelper();
        UserData user = UserDataManager.getInstance().getUserData();
        otpPending = true;
        if (helper.isOtpSent(account) == false) {
            SmsSender.sendOtpSms(getActivity(), account);
            Analytics.track("OTP", "INITIATED");
            (new AccountHelper()).markOtpSent(account);
            LateSmsReader.restart();
        }
    }

    private void showInvalidAccountDialog() {
        showDialog("Sorry", "Your bank account details are not ok as per our requirements.", "Okay", R.drawable.error);
    }


    // payment related
    boolean requestSent = false;
    private void submitSendMoney() {
        requestSent = true;
        processView.setStep(1);

        CreditHelper.getCredits(Double.parseDouble(payAmount));
        CreditHelper.getGenericCredits();

        sendMoneyBuilder = ProtoSendMoney.SendMoneyRequest.newBuilder();
        sendMoneyBuilder.setCustomerId(customer.getCustomerId());

        long requestTime = System.currentTimeMillis();
        refId = UpiUtils.getUniqueTransactionId(customer);
        sendMoneyBuilder.setRefid(refId);
        sendMoneyBuilder.setRequestTime(requestTime);
        sendMoneyBuilder.setAppVersionCode(String.valueOf(366));

        sendMoneyBuilder.setPayeeMsisdn(payeeMobile);
        sendMoneyBuilder.setPayeeNickName(nickName);
        sendMoneyBuilder.setPayeeAccountNo(accountNumber);
        sendMoneyBuilder.setIfscCode(ifscCode);
        sendMoneyBuilder.setPayeeBankName(args.getString("bankName",""));
        sendMoneyBuilder.setPayeeMaskedAccountNo(args.getString("maskedAcctNumber",""));
        sendMoneyBuilder.setRemarks(remarks);

        if (args.getBoolean("isMerchantSendMoney", false) == true){
            sendMoneyBuilder.setSendMoneyTxnType(ProtoSendMoney.SendMoneyRequest.SEND_MONEY_TXN_TYPE.MERCHANT_SEND_MONEY);
            if (!StringUtils.isEmpty(args.getString("maskedAcctNumber",""))) {
                sendMoneyBuilder.setPayeeAccountType(ProtoSendMoney.SendMoneyRequest.ACCOUNT_TYPE.BANK_ACCOUNT);
            } else {
                sendMoneyBuilder.setPayeeAccountType(ProtoSendMoney.SendMoneyRequest.ACCOUNT_TYPE.WALLET);
            }
        }
        else{
            sendMoneyBuilder.setSendMoneyTxnType(ProtoSendMoney.SendMoneyRequest.SEND_MONEY_TXN_TYPE.P2P_SEND_MONEY);
            if (!StringUtils.isEmpty(args.getString("acctNumber",""))){
                sendMoneyBuilder.setPayeeAccountType(ProtoSendMoney.SendMoneyRequest.ACCOUNT_TYPE.BANK_ACCOUNT);
            }else
                sendMoneyBuilder.setPayeeAccountType(ProtoSendMoney.SendMoneyRequest.ACCOUNT_TYPE.WALLET);
        }


        ProtoSendMoney.PayRequest.Builder p_builder = ProtoSendMoney.PayRequest.newBuilder();
        DordaLinApplication app = (DordaLinApplication) getActivity().getApplication();
        AccountMasterModel.AccountType type = account.getAccountType();


        if (type == AccountMasterModel.AccountType.CREDIT_CARD) {
            p_builder.setAccountType(ProtoSendMoney.PayRequest.ACCOUNT_TYPE.CARD);
            String cvv = (String) app.removeExtra(account.getAccountId() + "" + "_CVV");
            RsaEncryptor encryption = new RsaEncryptor();
            String cvvE = encryption.rsaEncryptToDigits(cvv, customer.getModulus(), customer.getExponent());
            p_builder.setCvv(cvvE);
        } else if (type == AccountMasterModel.AccountType.BANK) {
            p_builder.setAccountType(ProtoSendMoney.PayRequest.ACCOUNT_TYPE.ACCOUNT);
            if (account.getOtpModel() != null && account.getOtpModel().getOtpString() != null) {
                RsaEncryptor encryption = new RsaEncryptor();
                String otpE = encryption.rsaEncryptToDigits(account.getOtpModel().getOtpString(),
                        customer.getModulus(), customer.getExponent());
                p_builder.setOtp(otpE);
            }
        } else if (type == AccountMasterModel.AccountType.WALLET) {
            p_builder.setAccountType(ProtoSendMoney.PayRequest.ACCOUNT_TYPE.WALLET);
        } else {
            p_builder.setAccountType(ProtoSendMoney.PayRequest.ACCOUNT_TYPE.CREDIT);
        }
        p_builder.setAccountId((int) account.getAccountId());
        paidAmount = Double.parseDouble(payAmount);
        creditsUsed = 0;

        p_builder.setAmount((int) Double.parseDouble(payAmount));
        p_builder.setCredits(0);
        p_builder.setConvenienceFee((int) convenienceFee);
        ProtoSendMoney.PayRequest pay = p_builder.build();

        sendMoneyBuilder.setPayRequest(pay);

        saveTransaction(args, creditsUsed, paidAmount - creditsUsed);

        ProtoSendMoney.SendMoneyRequest manualSend = sendMoneyBuilder.build();
        String apiEndpointName=null;
        if (args.getBoolean("isMerchantSendMoney", false) == true){
            apiEndpointName = "merchant_send_money";
        }else{
            apiEndpointName = "send_money";
        }
        Analytics.track("SEND_MONEY", "STARTED:API=" + apiEndpointName);
        String finalApiEndpointName1 = apiEndpointName;
        Request request = new ProtoRequest<>(Request.Method.POST,
                "https://m.payapp.example/app_server/customer/" + apiEndpointName,
                manualSend, ProtoSendMoney.SendMoneyResponse.getDefaultInstance(),
                new Response.Listener<ProtoSendMoney.SendMoneyResponse>() {
            String finalApiEndpointName = finalApiEndpointName1;

            @Override
            public void onResponse(ProtoSendMoney.SendMoneyResponse response) {
                Logger.info(TAG, "onResponse = " + response);

                if (response.hasResponseData()) {
                    TransactionStatus status = TransactionStatus.success_send_money;
                    ProtoSendMoney.ResponseData responseData = response.getResponseData();
                    if (responseData.getStatus().equals
                            (ProtoSendMoney.ResponseData.STATUS.

                                    FAILED_SEND_MONEY)) {
                        status = TransactionStatus.failed_send_money;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            IN_PROGRESS_SEND_MONEY)) {
                        status = TransactionStatus.pending_send_money;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            CANCELLED_SEND_MONEY)) {
                        status = TransactionStatus.cancelled_send_money;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            SUCCESS_RECEIVE_MONEY)) {
                        status = TransactionStatus.success_receive_money;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            FAILED_RECEIVE_MONEY)) {
                        status = TransactionStatus.failed_receive_money;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            IN_PROGRESS_RECEIVE_MONEY)) {
                        status = TransactionStatus.pending_receive_money;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            IN_PROGRESS_ACCOUNT_INFO)) {
                        status = TransactionStatus.pending_account_info;
                    } else if (responseData.getStatus().equals(ProtoSendMoney.ResponseData.STATUS.
                            FAILED_ACCOUNT_INFO)) {
                        status = TransactionStatus.failed_account_info;
                    }
                    long expiryTime = responseData.hasExpiryTime() ? responseData.getExpiryTime() : 0;
                    applyTransactionResult(status, responseData.getTxnId(),
                            responseData.getRemainingGenericCredits(),
                            responseData.getRemainingMerchantCredits(),
                            responseData.getServerTimestamp(),
                            responseData.getInvalidateOtp(),
                            responseData.getExtraData(),
                            refId,
                            expiryTime);
                    if (response.getResponseData().hasYesBankWallet()) {
                        updateWallet(response.getResponseData());
                    }

                    fetchTransactionStatus(customer.getCustomerId(), refId);
                    Analytics.track("SEND_MONEY", "RECEIVED with status " + status +
                            " :API=" + finalApiEndpointName);
                }
                    }
        }, new Response.ErrorListener() {
            String finalApiEndpointName = finalApiEndpointName1;

            @Override
            public void onErrorResponse(VolleyError error) {
                Analytics.track("SEND_MONEY", "FAILED:API=" + finalApiEndpointName);
                if (error != null && error.networkResponse != null) {
                    if (error.networkResponse.statusCode != 200) {
                        showDialog(getResources().getString(R.string.serverErrorheader),
                                getResources().getString(R.string.serverErrorbody),
                                getResources().getString(R.string.OK),
                                R.drawable.error);
                        processView.stopProgress();
                    }
                } else {
                    showDialog(
                            getResources().getString(R.string.internet_issue_header),
                            getResources().getString(R.string.internet_issue_content),
                            getResources().getString(R.string.OK),
                            R.drawable.error
                    );
                    processView.stopProgress();
                }
                    }

        });

        request.setTag(TAG);
        VolleyManager volleyManager = VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(70000, 0, 0);
        volleyManager.addRequestWithPolicy(request, retryPolicy);

    }

    private void saveTransaction(Bundle args, double credits, double amount) {
        long accountId = 0;
        AccountModel activeAccount = UpiUtils.getActiveAccount();
        CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);

        if (activeAccount != null) {
            accountId = activeAccount.getAccountId();
        }
        Date currentDate = new Date();
        TransactionType t_value = TransactionType.TRANSFER_MONEY_TRANSACTION;
        if (args.getBoolean("isMerchantSendMoney",false)){
            t_value = TransactionType.MERCHANT_TRANSFER_MONEY_TRANSACTION;
        }
        PeerToPeerTransactionModel.PeerToPeerTransactionBuilder builder = new PeerToPeerTransactionModel.PeerToPeerTransactionBuilder();
        builder.withTransactionId(Long.parseLong(refId));

        builder.withTransactionDisplayId(refId);
        builder.withAccountId(accountId);
        builder.withCouponAmount(credits);
        builder.withAccountAmount(amount);
        builder.withTotalAmount(credits + amount);
        builder.withRequestTime(currentDate);
        builder.withPayeeMsisdn(args.getString("payeeMobileNo", ""));
        builder.withPayeeNickName(args.getString("nickName", ""));
        builder.withCreationTime(System.currentTimeMillis());
        builder.withExpiryTime(System.currentTimeMillis() + (30 * 60 * 1000));
        builder.withTransactionType(t_value);
        builder.withStatus(TransactionStatus.pending_send_money);
        builder.withConvenienceFee(convenienceFee);
        builder.withBeneficiaryBankName(args.getString("bankName", ""));
        builder.withBeneficiaryAccountNo(args.getString("maskedAcctNumber", ""));

        PeerToPeerTransactionModel model = builder.build();
        model.save();


    }


    private void applyTransactionResult(TransactionStatus status, String txnId, int genericC, int mercantileC, long currentTime, boolean invalidateOtp, String extra,
                                        String refId, long expiryTim) {

        CouponModel merchantPaymentCredit = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);

        CouponModel genericCredit = CouponModel.findByCouponType(CouponModel.CouponType.GENERIC_CERDIT);
        merchantPaymentCredit.setCouponValue(Double.valueOf(mercantileC));
        merchantPaymentCredit.setModifiedDate(new Date());
        merchantPaymentCredit.save();

        genericCredit.setCouponValue(Double.valueOf(genericC));
        genericCredit.setModifiedDate(new Date());
        genericCredit.save();


        if (invalidateOtp == true) {
            AccountHelper helper = new AccountHelper();
            helper.clearOtp(account);
        }
        PeerToPeerTransactionModel transaction = PeerToPeerTransactionModel.findByTransactionDisplayId(refId);
        if (transaction == null) {
            transaction = new PeerToPeerTransactionModel();
        }

        transaction.setTransactionId(Long.parseLong(txnId));
        transaction.setTransactionDisplayId(refId);
        transaction.setStatus(status);

        if (expiryTim != 0) {
            transaction.setExpiryTime(expiryTim);
        }
        transaction.save();
    }

    private void updateWallet(ProtoPeerToPeerTransactionStatus.StatusResponse statusResponse) {
        SyncPersister.getInstance().savePeerStatusWallet(statusResponse);
    }

    private void updateWallet(ProtoSendMoney.ResponseData responseData) {
        SyncPersister.getInstance().saveSendMoneyWallet(responseData);
    }


    private void setLoading(boolean loading) {
        if (getActivity() == null) {
            return;
        }
        processView.setLoading(loading);
    }


    @Override
    public void onInvalidOtp(String details) {
        otpPending = false;
        Analytics.track("OTP", "INVALID");
        if (details != null && StringUtils.isNotEmpty(details)) {

            LayoutInflater inflater =
                    (LayoutInflater) getActivity().getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
            WebView webView =
                    (WebView) inflater.inflate
                            (R.layout.debit_help_webview, null);
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            String data = details;
            webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");

            final Context ctx = getActivity();
            MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(ctx);
            dialogBuilder.title(R.string.invalidOTPneedHelpHeader);
            dialogBuilder.customView(webView, true);
            dialogBuilder.iconRes(R.drawable.error);
            dialogBuilder.positiveText(R.string.Okay);
            dialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    getActivity().onBackPressed();
                }
            });
            dialogBuilder.show();
        } else {
            showDialog(getResources().getString(R.string.InvalidOTPReceivedHeader),
                    getResources().getString(R.string.InvalidOTPReceivedBody),
                    getResources().getString(R.string.OK),
                    R.drawable.error);
        }
    }

    @Override
    public void onOtpResult(boolean valid, String otp) {

        Analytics.track("OTP", "SUCCESS");
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        if (account.getAccountId() != Long.parseLong(otp)) {
            return;
        }
        if (requestSent == true) {
            return;
        }
        if (valid == false) {
            showInvalidAccountDialog();
        } else {
            Logger.info(TAG, "Recieved Otp" + otp);
            if (valid == false) {
                return;
            }
            otpPending = false;
            submitSendMoney();
        }
    }


    private void handleStatus(TransactionStatus status, ProtoPeerToPeerTransactionStatus.StatusResponse statusResponse) {
        if (status == TransactionStatus.success_send_money || status == TransactionStatus.success_receive_money) {
            showSuccess();
            (new AccountHelper()).clearOtp(account);
            return;
        }
        if (status == TransactionStatus.pending_send_money || status == TransactionStatus.pending_account_info || status == TransactionStatus.pending_receive_money) {
            showInProgress();
            (new AccountHelper()).clearOtp(account);
            return;
        }

        String extra = statusResponse.getMessage();
        showFailure("Send Money Transaction Failed", StringUtils.isEmpty(extra) ?
                "Sorry, your Send Money Transaction has failed" : extra);
    }

    private void showInProgress() {
        if (getActivity() == null) {
            return;
        }
        showDialog(getTitle() + " In Progress",
                "Your " + getTitle() + " transaction is under progress. " +
                        "You can check in the transaction history for more information in some time.",
                getResources().getString(R.string.Okay),
                R.drawable.ic_processing);
        processView.stopProgress();

    }

    private void showSuccess() {
        setLoading(true);
        if (getActivity() == null) {
            return;
        }
        double totalAmount = Double.parseDouble(payAmount) + convenienceFee ;
        showDialog(getResources().getString(R.string.dia_header_congratulation),
                "Congratulations! Your transaction is successful. Your " + getTitle() + " transaction of ₹" +
                        totalAmount +" is completed successfully.",
                 getResources().getString(R.string.btn_trans),
                R.drawable.ic_star);
    }

    private void showFailure(String title, String message) {
        setLoading(false);
        if (getActivity() == null) {
            return;
        }
        showDialog(title, message, getResources().getString(R.string.Okay), R.drawable.error);
    }

    @Override
    public void onMessageSent(boolean connected) {

    }

    private void showDialog(String title, String message, String okayMsg, int iconRes) {
        Logger.info(TAG, "Gcredits now = " + CreditHelper.getGenericCredits());
        final Context ctx = getActivity();
        MaterialDialog.Builder dialogBuilder = new MainThreadDialogFactory(ctx);
        dialogBuilder.title(title);
        dialogBuilder.content(message);
        dialogBuilder.positiveText(okayMsg);
        dialogBuilder.iconRes(iconRes);
        dialogBuilder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {

            }
        });
        dialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Activity activity = getActivity();
                Intent intent = new Intent(activity, SendMoneyActivity.class);
                intent.putExtra("go_to_top", true);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        dialogBuilder.show();
    }


    private void fetchTransactionStatus(int customerId, String refId) {
    String apiEndpointName;
    if ( args.getBoolean("isMerchantSendMoney", false) == true ) {
        apiEndpointName = "txnStatus_p2m";
    } else {
        apiEndpointName = "txnStatus_p2p";
    }

    final String refIdF = refId;


    ProtoPeerToPeerTransactionStatus.StatusRequest request = ProtoPeerToPeerTransactionStatus.StatusRequest.newBuilder().setCustomerId(customerId).setRefid(refId).build();

    Analytics.track(apiEndpointName, "INITIATED");
    String finalApiEndpointName = apiEndpointName;
    Request req = new ProtoRequest<>(Request.Method.POST,
            "https://m.payapp.example/app_server/customer/" + apiEndpointName, request,
            ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance(),
            new Response.Listener<ProtoPeerToPeerTransactionStatus.StatusResponse>() {
        String apiEndpointName = finalApiEndpointName;

        @Override
        public void onResponse(ProtoPeerToPeerTransactionStatus.StatusResponse statusResponse) {

            Logger.info("transaction status ", statusResponse.toString());
            TransactionStatus status = TransactionStatus.success_send_money;

            if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.FAILED_SEND_MONEY)) {
                status = TransactionStatus.failed_send_money;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.
                            IN_PROGRESS_SEND_MONEY)) {
                status = TransactionStatus.pending_send_money;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.CANCELLED_SEND_MONEY)) {
                status = TransactionStatus.cancelled_send_money;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.SUCCESS_RECEIVE_MONEY)) {
                status = TransactionStatus.success_receive_money;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.FAILED_RECEIVE_MONEY)) {
                status = TransactionStatus.failed_receive_money;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.IN_PROGRESS_RECEIVE_MONEY)) {
                status = TransactionStatus.pending_receive_money;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.IN_PROGRESS_ACCOUNT_INFO)) {
                status = TransactionStatus.pending_account_info;
            } else if (statusResponse.getStatus().equals(ProtoPeerToPeerTransactionStatus.
                    StatusResponse.STATUS.FAILED_ACCOUNT_INFO)) {
                status = TransactionStatus.failed_account_info;
            }


            long expiryTime = statusResponse.hasExpiryTime() ? statusResponse.getExpiryTime() : 0;
            applyTransactionResult(status, statusResponse.getTxnId(),
                    statusResponse.getRemainingGenericCredits(),
                    statusResponse.getRemainingMerchantCredits(),
                    statusResponse.getServerTimestamp(),
                    statusResponse.getInvalidateOtp(),
                    statusResponse.getExtraData(),
                    refIdF,
                    expiryTime);
            if (statusResponse.hasYesBankWallet()) {
                updateWallet(statusResponse);
            }
            Analytics.track(apiEndpointName, "RECEIVED with status " + status);
            handleStatus(status, statusResponse);
        }

    }, new Response.ErrorListener() {
        String apiEndpointName = finalApiEndpointName;

        @Override
        public void onErrorResponse(VolleyError erro) {
            Logger.info(TAG, "fetchTxnApi, status = error");

            PeerToPeerTransactionModel transaction = PeerToPeerTransactionModel.findByTransactionDisplayId(refIdF);
            if (transaction == null) {
                transaction = new PeerToPeerTransactionModel();

            }
            transaction.setTransactionDisplayId(refIdF);
            transaction.setStatus(TransactionStatus.failed_send_money);
            transaction.save();
            showInProgress();
            Analytics.track(apiEndpointName, "FAILED");
        }
    });
    req.setTag(this);
    VolleyManager volleyManager = VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION);
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 3, 1.3f);
    volleyManager.addRequestWithPolicy(req, retryPolicy);
}

    @Override
    public void onPendingTransaction(Long smsId) {

    }

    @Override
    public void onOtpReceived(String message, long accountId) {

    }
}
