/*
 * Runs the online payment screen and decides what it shows first. onCreate calls requestOtp.
 * Credit-card accounts with online OTP make a server OTP request, which OtpResponseListener
 * answers by choosing the OTP page, a timed wait or the payment fragment; every other account goes
 * straight to OnlinePaymentFragment. The fragments report back through the PaymentCallback and
 * OtpFragmentListener methods, which record the transaction id, whether payment is in progress,
 * and whether cancel requests are allowed. Back and up navigation use that state to cancel or mark
 * the transaction pending before leaving for TransactionHistoryActivity. The progress dialog and
 * retry timer are shared with OtpResponseListener, and onDestroy releases them.
 */
package com.dordalin.payment.ubeamclient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.InflateException;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.OnlinePaymentFragment;
import com.dordalin.payment.ubeamclient.fragment.OtpVerificationFragment2;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OTPModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoCancelTxn;
import com.dordalin.upay.protocol.ProtoSendOTP;

import app.data.sync.Analytics;
import app.data.sync.LateSmsReader;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.codec.RsaEncryptor;

import org.apache.commons.lang3.exception.ExceptionUtils;

import java.util.List;
import java.util.Timer;

public class OnlinePaymentActivity extends LoginProtectedActivity implements OnlinePaymentFragment.PaymentCallback, OtpVerificationFragment2.OtpFragmentListener {

    /**
     * Used as the log tag and as the Volley tag of the OTP request; OtpResponseListener logs under
     * it too.
     */
    static String TAG = OnlinePaymentActivity.class.getSimpleName();
    /**
     * Package-private so OtpResponseListener can dismiss it. It is shown only while the OTP
     * request is in flight, and the error listener, the response listener and onDestroy each close
     * it if it is still showing.
     */
    ProgressDialog progressDialog;
    OnlinePaymentFragment fragment;
    /**
     * Created lazily by OtpResponseListener on a WAIT response. It is cancelled and cleared when
     * an OTP is submitted and in onDestroy.
     */
    Timer retryTimer;
    /**
     * Starts true and is overwritten by setPaymentInProgress. While true, back and up may cancel
     * the transaction or ask first; once false, they go straight to the history screen.
     */
    private boolean otpRequired = true;
    /**
     * Keeps repeated back presses from stacking cancel dialogs. It is set before the dialog opens
     * and reset only by the dialog's dismiss listener.
     */
    private boolean cancelDialogShown = false;
    /**
     * When true, cancelTransactionRequest returns without contacting the server. Only setRetryable
     * changes it.
     */
    private boolean cancelInProgress = false;

    /**
     * Display id from onTransactionCreated, and null until the fragment reports one. Every
     * TransactionModel lookup in this class uses it.
     */
    private String transactionId = null;

    @Override
    protected int currentNavigationId() {
        // This Activity does not have navigation bar
        return -1;
    }

    /**
     * Shared by the up button and onBackPressed. While the OTP fragment is visible, the default
     * back handling runs. For UPI or other-UPI-app accounts, any created transaction is marked
     * pending and the screen leaves at once. Other accounts get a confirmation dialog, at most one
     * at a time.
     */
    private void navigateBack() {

        if (isHtmlFragmentVisible()) {
            super.onBackPressed();
            return;
        }
        String callingActivity = getIntent().getStringExtra("calling-activity");

        if (otpRequired) {
            AccountModel accountModel = UpiUtils.getActiveAccount();
            if (accountModel.getAccountType() == AccountMasterModel.AccountType.UPI ||
                    accountModel.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
                if (transactionId != null) {
                    markTransactionPending();
                }
                openTransactionHistory(callingActivity);
            } else if (!cancelDialogShown) {
                cancelDialogShown = true;
                showCancelPaymentDialog(callingActivity);
            }
        } else {
            openTransactionHistory(callingActivity);
        }
    }

    /**
     * Replaces the container with OnlinePaymentFragment in normal mode, passing the intent extras
     * with "is_online_otp_flow" set to false. commitAllowingStateLoss lets it be called from
     * network and timer callbacks that may arrive after the state was saved.
     */
    final void showPaymentFragment() {
        fragment = new OnlinePaymentFragment();
        Bundle args = getIntent().getExtras();
        args.putBoolean("is_online_otp_flow", false);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as showPaymentFragment but with "is_online_otp_flow" set to true. It runs after an OTP
     * is submitted or when the server answers REUSE.
     */
    final void showOnlineOtpFragment() {
        fragment = new OnlinePaymentFragment();
        Bundle args = getIntent().getExtras();
        args.putBoolean("is_online_otp_flow", true);
        fragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The decision whether an OTP is needed is made inside requestOtp, from the active account's
     * type.
     */
    private void sendOtpIfNeeded() {
        requestOtp(OnlinePaymentActivity.this);
    }

    /**
     * Replaces the container with OtpVerificationFragment2, handing it the server page under
     * "html_data". html is null on a WAIT response. Missing intent extras are replaced by an empty
     * bundle so the argument can still be stored.
     */
    final void showAddUpiAccountDialog(final String html) {

        OtpVerificationFragment2 otpVerificationFragment = new OtpVerificationFragment2();
        Bundle dummy = getIntent().getExtras();
        if (dummy == null)
            dummy = new Bundle();
        dummy.putString("html_data", html);
        otpVerificationFragment.setArguments(dummy);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, otpVerificationFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Opens the history screen and finishes this activity so it leaves the back stack. The tab
     * comes from the transaction's type: wallet redeem or top-up gives child_position 3, payment
     * gives 1, anything else 2. If no transaction is found, no position extra is sent.
     */
    private void openTransactionHistory(String callingActivity) {
        Intent intent = new Intent(this, TransactionHistoryActivity.class);

        TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(transactionId);
        if (transactionModel != null) {
            int txnCategory = transactionModel.getTransactionType();
            if (txnCategory == TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue() ||
                    txnCategory == TransactionModel.TransactionCategory.WALLET_TOPUP_TRANSACTION.getValue()) {

                intent.putExtra("child_position", 3);
            } else if (txnCategory == TransactionModel.TransactionCategory.PAYMENT_TRANSACTION.getValue()) {
                intent.putExtra("child_position", 1);
            } else {
                intent.putExtra("child_position", 2);
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Yes marks any created transaction pending, which also sends a cancel request, and then
     * leaves. No only closes the dialog. Both paths end in the dismiss listener, which clears
     * cancelDialogShown so a later back press can ask again.
     */
    private void showCancelPaymentDialog(final String callingActivity) {


        final MaterialDialog.Builder builder = new MainThreadDialogFactory(this);

        builder.title(R.string.cancel_payment_title);
        builder.content(R.string.cancel_payment_message);
        builder.positiveText(R.string.YES);
        builder.negativeText(R.string.NO);
        builder.iconRes(R.drawable.icn_info);

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                // Only close the dialog
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                if (transactionId != null) {
                    markTransactionPending();
                }
                openTransactionHistory(callingActivity);
            }
        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                cancelDialogShown = false;
            }
        });
        builder.show();
    }

    /**
     * Goes through onTransactionStatus, so it also sends a cancel request to the server.
     */
    public void markTransactionPending() {
        onTransactionStatus(TransactionModel.TransactionStatus.pending);
    }

    /**
     * Looks only at the first visible fragment and returns true if it is OtpVerificationFragment2.
     * It also returns true when the manager holds no fragments, and false when fragments exist but
     * none is visible.
     */
    public boolean isHtmlFragmentVisible() {

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() == 0) {
            return true;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                if (fragment instanceof OtpVerificationFragment2) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Fragment-requested exit. It sends a cancel request and saves the status as pending whenever
     * the transaction exists, whatever the account type, and then opens the history screen.
     */
    @Override
    public void goBack() {

        String callingActivity = getIntent().getStringExtra("calling-activity");
        if (transactionId != null) {
            // See if a transaction was created, and cancel it if possible
            TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(transactionId);
            if (transactionModel != null) {
                Logger.info(TAG, "User has cancelled transaction so marking it pending");
                cancelTransactionRequest(transactionModel);
                transactionModel.setStatus(TransactionModel.TransactionStatus.pending);
                transactionModel.save();
            }
        }
        openTransactionHistory(callingActivity);
    }

    /**
     * navigateBack repeats the visibility check, so the only difference here is that a finished
     * payment skips navigateBack and goes directly to history.
     */
    @Override
    public void onBackPressed() {

        if (isHtmlFragmentVisible()) {
            super.onBackPressed();
            return;
        }
        if (otpRequired) {
            navigateBack();
        } else {
            String callingActivity = getIntent().getStringExtra("calling-activity");
            openTransactionHistory(callingActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info("Time", "starting online Activity at  " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // Any recreation, such as after a configuration change or a restored process, ends the
        // activity instead of restarting the payment. onSaveInstanceState always writes a key, so
        // a recreated instance sees a non-null bundle.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        // FLAG_SECURE stops screenshots and display on non-secure screens. Failures are only
        // reported to analytics and do not stop the payment.
        try {
            //secure screen from remote share

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (InflateException e) {
            Analytics.track("ONLINE_PAY_SECURE_SCREEN", "EXCEPTION:InflateException for securing screens remote share");
        } catch (Exception e) {
            Analytics.track("ONLINE_PAY_SECURE_SCREEN", "EXCEPTION:Exception for securing screens remote share");
        }

        setContentView(R.layout.activity_without_nav_drawer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must follow setContentView, because every path in requestOtp ends up placing a fragment
        // into R.id.container.
        sendOtpIfNeeded();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger.info("Time", "Finishing online Activity at  " + System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {

        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Cancelling here stops a scheduled RetryTimerTask from switching fragments on a destroyed
        // activity.
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Logger.info(TAG, "onOptionsItemSelected = " + item.getItemId());
        // All three home ids share navigateBack. The method still returns super's result rather
        // than consuming the event.
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.home:
            case R.id.homeAsUp:
                navigateBack();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the saved state so the check in onCreate triggers on recreation.
        outState.putBoolean("Recreated", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setPaymentInProgress(boolean inProgress) {
        // Reported by the fragment, and stored as the flag that controls back and up behaviour.
        otpRequired = inProgress;
    }

    @Override
    public void onTransactionCreated(String refId) {
        transactionId = refId;
    }

    /**
     * Only credit cards flagged for online OTP reach the server. For them it shows a
     * non-cancelable progress dialog and builds the OTP request with customer id, encoded msisdn,
     * account id and CARD type. The answer arrives in OtpResponseListener, and a network error
     * falls back to the plain payment fragment.
     */
    private void requestOtp(final Activity activity) {

        UserDataManager manager = UserDataManager.getInstance();
        UserData userData = manager.getUserData();

        final AccountModel accountModel = UpiUtils.getActiveAccount();
        if (accountModel.getAccountType() != AccountMasterModel.AccountType.CREDIT_CARD) {
            showPaymentFragment();
            return;
        } else if (accountModel.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
            if (!accountModel.isOnlineOtp()) {
                showPaymentFragment();
                return;
            }
        }

        progressDialog = new ProgressDialog(OnlinePaymentActivity.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Please wait while we verify the payment...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        ProtoSendOTP.OTPRequest.Builder builder = ProtoSendOTP.OTPRequest.newBuilder();
        builder.setCustomerId(userData.getCustomerId());
        builder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
        // The account id is narrowed to int for the request field.
        builder.setAccountId((int) accountModel.getAccountId());

        AccountMasterModel.AccountType accountType = accountModel.getAccountType();
        if (accountType == AccountMasterModel.AccountType.CREDIT_CARD) {
            builder.setAccountType(ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.CARD);
            // The CVV is read from application extras keyed "<accountId>_CVV", for example
            // "42_CVV". It is RSA-encrypted with the user's modulus and exponent and sent only if
            // present.
            String dbCvv = (String) DordaLinApplication.getInstance().getExtra(accountModel.getAccountId() + "_CVV");
            RsaEncryptor rsa = new RsaEncryptor();
            if (dbCvv != null) {
                builder.setCvv(rsa.rsaEncryptToDigits(dbCvv, userData.getModulus(), userData.getExponent()));
            }
        } else if (accountType == AccountMasterModel.AccountType.BANK) {
            builder.setAccountType(ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.BANK);
        }
        OTPModel otpModel = accountModel.getOtpModel();
        if (otpModel != null && otpModel.getOtpReceivedDate() != null)
            builder.setLastOtpReceivedTimeInIST(otpModel.getOtpReceivedDate().getTime());

        Bundle dummy = getIntent().getExtras();

        // A recharge is recognised by the presence of "numToRecharge". Its amount is parsed from
        // the string "amountToRecharge". Otherwise the double "amount" is truncated, so 199.99
        // becomes 199.
        if (dummy.getString("numToRecharge") != null) {
            builder.setAmount(Integer.parseInt(dummy.getString("amountToRecharge")));
        } else {
            builder.setAmount((int) dummy.getDouble("amount"));
        }
        // The SMS reader is restarted before sending so it is watching when the OTP message
        // arrives.
        LateSmsReader.restart();
        ProtoSendOTP.OTPRequest request = builder.build();
        Request otpRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/pay_server/customer/get_otp", request,
                ProtoSendOTP.OTPResponse.getDefaultInstance(),
                new OtpResponseListener(OnlinePaymentActivity.this, accountModel, activity),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Logger.info(TAG, error.toString());
                        showPaymentFragment();
                    }
                });
        otpRequest.setTag(TAG);
        // A 70-second timeout with zero retries, so a slow server produces exactly one error
        // callback instead of duplicate OTP requests.
        VolleyManager.getInstance(activity, ServerEnvironment.PRODUCTION).addRequestWithPolicy(otpRequest, new DefaultRetryPolicy(70000, 0, 0F));
    }

    /**
     * Sends a PAY_AIR cancel request for the transaction's display id. Nothing is sent while
     * cancelInProgress is set or when no user data is stored. The server's answer only goes to
     * analytics, and callers change the local status regardless of the outcome.
     */
    private void cancelTransactionRequest(final TransactionModel transactionModel) {
        if (cancelInProgress) {
            return;
        }
        UserData userData;
        // The user data is read while holding the UserData class lock.
        synchronized (UserData.class) {
            UserDataManager manager = UserDataManager.getInstance();
            userData = manager.getUserData();
        }

        if (userData == null) {
            return;
        }
        ProtoCancelTxn.CancelTxnRequest request = ProtoCancelTxn.CancelTxnRequest.newBuilder()
                .setMsisdn(UpiUtils.encodeData(userData.getMsisdn()))
                .setTxnType(ProtoCancelTxn.CancelTxnRequest.TXN_TYPE.PAY_AIR)
                .setRefId(transactionModel.getTransactionDisplayId())
                .build();

        Analytics.track("CANCELLED_TXN_API", "INITIATED");

        ProtoRequest cancelTransaction = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/pay_server/customer/cancel_txn", request,
                ProtoCancelTxn.CancelTxnResponse.getDefaultInstance(),
                new Response.Listener<ProtoCancelTxn.CancelTxnResponse>() {
                    @Override
                    public void onResponse(ProtoCancelTxn.CancelTxnResponse response) {
                        try {
                            if (response.getStatus().equals(ProtoCancelTxn.CancelTxnResponse.STATUS_CODES.SUCCESS)) {
                                Analytics.track("CANCELLED_TXN_API", "SUCCESS");
                            } else {
                                Analytics.track("CANCELLED_TXN_API", "FAILED");
                            }
                        } catch (Exception e) {
                            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            Analytics.track("CANCELLED_TXN_API", "INTERNET_ISSUE");
                        } catch (Exception e) {
                            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                        }
                    }
                });

        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequest(cancelTransaction);
    }

    /**
     * For any status passed in, it first sends the cancel request and then stores that status on
     * the transaction. Nothing happens if the transaction id is unknown.
     */
    @Override
    public void onTransactionStatus(TransactionModel.TransactionStatus status) {
        TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(transactionId);
        if (transactionModel != null) {
            Logger.info(TAG, "User has cancelled transaction so marking it pending");
            cancelTransactionRequest(transactionModel);
            transactionModel.setStatus(status);
            transactionModel.save();
        }
    }

    @Override
    public void setRetryable(boolean retryable) {
        // A true value makes later cancelTransactionRequest calls do nothing.
        cancelInProgress = retryable;
    }

    @Override
    public void onOtpSubmitted(boolean success, String token) {
        // Stops the WAIT fallback so a late RetryTimerTask cannot replace the OTP flow with the
        // plain payment fragment.
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
        // The online OTP fragment is shown whatever the success flag and token are.
        showOnlineOtpFragment();
    }

    @Override
    public void onInvalidOtp(String messge) {

    }

    @Override
    public void onTimeout() {

    }
}
