/*
 * Hosts the send money fragment for one peer-to-peer payment and decides what leaving the screen
 * does to that payment. The fragment reports back through the PaymentListener callbacks:
 * onTransactionCreated stores the reference id, onStatusChanged sets whether cancelling is allowed
 * and the status string, and setPaymentComplete suppresses the server cancel call. Back press, the
 * toolbar home items and goBack all end in navigateToSendMoney. On the cancel paths, a known
 * transaction is first looked up, sent a cancel request and saved as pending send money. An
 * activity restored from saved state finishes at once instead of rebuilding the payment.
 */
package com.dordalin.payment.ubeamclient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.InflateException;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.log.Logger;
import app.net.request.ProtoRequest;
import app.data.sync.Analytics;
import app.data.sync.UpiUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.fragment.SendMoneyFragment2;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.upay.protocol.ProtoCancelTxn.CancelTxnRequest;
import com.dordalin.upay.protocol.ProtoCancelTxn.CancelTxnResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class PeerToPeerPaymentActivity extends LoginProtectedActivity implements SendMoneyFragment2.PaymentListener {
    private static String TAG = PeerToPeerPaymentActivity.class.getSimpleName();
    /**
     * Starts true, so back navigation follows the cancel path until onStatusChanged overwrites it
     * with the fragment's terminated flag.
     */
    private boolean canCancelPayment = true;
    /**
     * Status string from the fragment; it is compared case-insensitively with p2p_txn_status and
     * terminate_status, and null means no status has been reported yet.
     */
    private String status;
    /**
     * Set before the cancel dialog is shown and cleared by its dismiss listener, so repeated back
     * presses open at most one dialog.
     */
    private boolean dialogShowing = false;
    /**
     * Once true, sendCancelRequest returns at once; setPaymentComplete is the only place that
     * assigns it.
     */
    private boolean cancelRequested = false;
    /**
     * Display id of the transaction the fragment created; while it is null, the cancel paths skip
     * the database update and the server call and only navigate.
     */
    private String txnRefId = null;

    // Handles back navigation; non-UPI accounts confirm the cancellation in a dialog
    private void onBackNavigation() {
        if (canCancelPayment) {
            AccountModel account = UpiUtils.getActiveAccount();
            if (account.getAccountType() == AccountMasterModel.AccountType.UPI ||
                    account.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
                if (txnRefId != null) {
                    // onTransactionStatus both sends the cancel request and saves the pending
                    // status before the screen is left.
                    onTransactionStatus(PeerToPeerTransactionModel.TransactionStatus.pending_send_money);
                }
                navigateToSendMoney();
            } else {
                // Guards against stacking a second dialog when back is pressed again while one is
                // open.
                if (!dialogShowing) {
                    dialogShowing = true;
                    showCancelDialog();
                }
            }
        } else {
            // When cancelling is not allowed, the screen leaves without touching the stored
            // transaction.
            navigateToSendMoney();
        }
    }

    // Returns to the send money screen and closes the add payee screen if it is open
    private void navigateToSendMoney() {
        // Starts SendMoneyActivity with go_to_top set, then finishes this activity so the payment
        // screen does not stay on the back stack.
        Intent intent = new Intent(this, SendMoneyActivity.class);
        intent.putExtra("go_to_top", true);
        startActivity(intent);
        finish();
        // If AddPayeeActivity's static instance is set, that screen is finished too, so both
        // screens close together.
        if (AddPayeeActivity.instance != null) {
            AddPayeeActivity.instance.finish();
        }
    }

    // Cancel payment dialog box UI
    private void showCancelDialog() {
        String title = getString(R.string.cancel_payment_title);
        String message = getString(R.string.cancel_payment_message);
        String positiveText = getString(R.string.YES);
        String negativeText = getString(R.string.NO);
        // For status p2p_txn_status the dialog switches to the payment status texts with OK and
        // Cancel buttons; any other value, including null, keeps the cancel payment question with
        // Yes and No.
        if (status != null && status.equalsIgnoreCase("p2p_txn_status")) {
            title = getString(R.string.send_money_payment_status_title);
            message = getString(R.string.send_money_payment_status_message);
            positiveText = getString(R.string.OK);
            negativeText = getString(R.string.CANCEL);
        }
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
        alertDialogBuilder.title(title);
        alertDialogBuilder.content(message);
        alertDialogBuilder.positiveText(positiveText);
        alertDialogBuilder.negativeText(negativeText);
        alertDialogBuilder.iconRes(R.drawable.icn_info);
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onNegative(MaterialDialog dialog) {
                // Dismissing leaves the user on this screen; the dismiss listener then clears
                // dialogShowing.
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                // Only a null status or terminate_status marks the transaction pending and cancels
                // it on the server. For example, with status p2p_txn_status the positive button
                // only navigates away.
                if (status == null ||
                        (status != null && status.equalsIgnoreCase("terminate_status"))) {
                    if (txnRefId != null) {
                        onTransactionStatus(PeerToPeerTransactionModel.TransactionStatus.pending_send_money);
                    }
                }
                navigateToSendMoney();
            }
        });
        // Runs on every dismissal, whether from a button or otherwise, so the next back press can
        // open the dialog again.
        alertDialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Public entry that does the same lookup, cancel request and pending save as the back paths,
     * without navigating.
     */
    public void markTransactionPending() {
        onTransactionStatus(PeerToPeerTransactionModel.TransactionStatus.pending_send_money);
    }

    // When set, no cancel request is sent to the server
    @Override
    public void setPaymentComplete(boolean a) {
        // The flag only stops the server call; onTransactionStatus and goBack still update and
        // save the local status.
        cancelRequested = a;
    }

    @Override
    protected int currentNavigationId() {
        return -1;
    }

    @Override
    public void onBackPressed() {
        // With cancelling allowed this follows onBackNavigation. Otherwise navigation runs inside
        // a try whose IllegalStateException is caught and dropped.
        if (canCancelPayment) {
            onBackNavigation();
        } else {
            try {
                navigateToSendMoney();
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info("Time", "starting PeerToPeer Payment Activity at  " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // A non-null saved state means the system recreated this activity. It finishes at once,
        // and return skips all the setup below.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        try {
            // FLAG_SECURE keeps the payment window out of screenshots and non-secure displays. A
            // failure is only reported to analytics, and the screen still loads.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (InflateException e2) {
            Analytics.trackEvent("P2P_SECURE_SCREEN", "EXCEPTION:InflateException for securing screens remote share");
        } catch (Exception e3) {
            Analytics.trackEvent("P2P_SECURE_SCREEN", "EXCEPTION:Exception for securing screens remote share");
        }
        setContentView(R.layout.activity_without_nav_drawer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent's extras bundle becomes the fragment's arguments, and the fragment
        // replaces whatever is in the container.
        Fragment fragment = new SendMoneyFragment2();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Logger.info("Time", "Finishing PeerToPeer Payment Activity at  " + System.currentTimeMillis());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Logger.info(TAG, "onOptionsItemSelected = " + id);
        // All three home ids go through onBackNavigation, and the item is still passed to the
        // superclass afterwards.
        switch (id) {
            case R.id.home:
                onBackNavigation();
                break;
            case android.R.id.home:
                onBackNavigation();
                break;
            case R.id.homeAsUp:
                onBackNavigation();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds a marker entry to the saved bundle; onCreate treats any non-null saved state as a
        // recreation and finishes.
        outState.putBoolean("Recreated", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onStatusChanged(boolean terminated, String status) {
        // The fragment's terminated flag is stored directly: true keeps the cancel path, and false
        // sends back navigation straight to send money.
        canCancelPayment = terminated;
        this.status = status;
    }

    private void sendCancelRequest(PeerToPeerTransactionModel p2ptxn) {
        // Skips the server call after setPaymentComplete(true); the callers still save the local
        // status.
        if (cancelRequested)
            return;

        // User data is read while holding the UserData class lock; without user data no request is
        // built and nothing is sent.
        UserData userdata = null;
        synchronized (UserData.class) {
            userdata = UserDataManager.getInstance().getUserData();
        }
        if (userdata == null) {
            return;
        }
        // The request carries the encoded msisdn from user data, the transaction's display id as
        // the reference and the transfer money type.
        CancelTxnRequest request = CancelTxnRequest
                .newBuilder()
                .setMsisdn(UpiUtils.encodeData(userdata.getMsisdn()))
                .setRefId(p2ptxn.getTransactionDisplayId())
                .setTxnType(CancelTxnRequest.TXN_TYPE.TRANSFER_MONEY)
                .build();
        // Analytics records INITIATED here, then SUCCESS, FAILED or INTERNET_ISSUE from the
        // callbacks below.
        Analytics.trackEvent("CANCELLED_TXN_API", "INITIATED");
        // The listeners only record analytics. The pending status the caller saves right after
        // this call does not depend on the server's answer.
        ProtoRequest cReq = new ProtoRequest<>(Request.Method.POST, "https://m.paywallet.example/payment_server/customer/cancel_txn", request,
                CancelTxnResponse.getDefaultInstance(),
                new Response.Listener<CancelTxnResponse>() {
                    @Override
                    public void onResponse(CancelTxnResponse response) {
                        try {
                            // Any status other than SUCCESS counts as FAILED; an exception in the
                            // callback is logged with its stack trace.
                            if (response.getStatus().equals(CancelTxnResponse.STATUS_CODES.SUCCESS)) {
                                Analytics.trackEvent("CANCELLED_TXN_API", "SUCCESS");
                            } else {
                                Analytics.trackEvent("CANCELLED_TXN_API", "FAILED");
                            }
                        } catch (Exception e) {
                            Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Every Volley error reaching this listener is recorded under the same
                    // INTERNET_ISSUE label.
                    Analytics.trackEvent("CANCELLED_TXN_API", "INTERNET_ISSUE");
                } catch (Exception e) {
                    Logger.error(TAG, ExceptionUtils.getStackTrace(e));
                }
            }
        });
        // Queued on the production Volley environment; Volley delivers the response later, so this
        // method returns before any callback runs.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequest(cReq);
    }

    @Override
    public void onTransactionStatus(PeerToPeerTransactionModel.TransactionStatus transactionStatus) {
        // Looks up the stored transaction by its display id, sends the cancel request, then saves
        // the given status. With no id or no matching row, nothing happens. Every caller in this
        // class passes pending_send_money.
        if (txnRefId != null) {
            PeerToPeerTransactionModel model = PeerToPeerTransactionModel.findByTransactionDisplayId(txnRefId);
            if (model != null) {
                Logger.info(TAG, "User has cancelled transaction so marking it pending");
                sendCancelRequest(model);
                model.setStatus(transactionStatus);
                model.save();
            }
        }
    }

    @Override
    public void onTransactionCreated(String transactionId) {
        // Stored so the cancel paths can later find this transaction by its display id.
        txnRefId = transactionId;
    }

    @Override
    public void goBack() {
        // Repeats the onTransactionStatus steps inline with pending_send_money, then always
        // navigates away, even when no transaction exists.
        if (txnRefId != null) {
            PeerToPeerTransactionModel model = PeerToPeerTransactionModel.findByTransactionDisplayId(txnRefId);
            if (model != null) {
                Logger.info(TAG, "User has cancelled transaction so marking it pending");
                sendCancelRequest(model);
                model.setStatus(PeerToPeerTransactionModel.TransactionStatus.pending_send_money);
                model.save();
            }
        }
        navigateToSendMoney();
    }
}
