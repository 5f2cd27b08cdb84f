/*
 * Shows one UPI transaction passed in through intent extras and lets the user raise a dispute on
 * it with a comment. onCreate reads the extras into string fields, binds the views and fills them
 * through populateDetails, then starts an inactivity countdown that closes the screen and that
 * onUserInteraction restarts on every touch. The dispute button runs SubmitDisputeTask, whose
 * background thread calls submitFeedback to build a FeedbackRequest and hand it to UpiService with
 * this activity as the ResultCallback. The service answers through accept, which closes the shared
 * progress dialog, clears the comment box and routes to showSuccess or showFailure; both post an
 * alert dialog on the UI thread.
 */
package com.jaldelor.upilibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.payment.request.ApiContext;
import app.payment.request.FeedbackRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.StatusResponse;
import app.soap.net.ResultCode;
import app.upi.codes.MerchantTxnType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

public class UPITransactionDetailActivity extends BaseToolbarActivity implements ResultCallback{

    /**
     * Inactivity countdown: its onFinish closes the activity, and onUserInteraction cancels and
     * restarts it, so the screen ends only after Timeouts.fiveMinuteMillis pass with no touch.
     */
    private CountDownTimer timer;

    private Toolbar toolbar;
    /**
     * Created lazily by showProgress and reused for every submission; accept, the UpiException
     * handler and onDestroy dismiss it only while it is showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Latest dispute task; each button press with comments replaces it, and onDestroy cancels only
     * the one held here.
     */
    private SubmitDisputeTask disputeTask;
    private String payeeName;
    private String payeeVirAddress;
    private String payerVirAddress;
    private String trxAmount;
    private String trxDate;
    /**
     * Starts as "" rather than null so populateDetails can call equalsIgnoreCase on it even when
     * the intent has no extras.
     */
    private String status = "";
    private String payerName;
    private String txnId;
    private String txnRefId;
    /**
     * Read by populateDetails to pick payer or payee labels and by submitFeedback to pick the
     * MerchantTxnType, both by lower-cased substring match.
     */
    private String txnType;
    private String upiPhoneNumber;
    private String deviceId;

    private TextView txnIdView;
    private TextView amountView;
    private TextView timestampView;
    private TextView payeeNameView;
    private TextView payeeVirAddrView;
    private TextView txnRefIdView;
    private TextView statusView;
    private TextView payeeLabelView;
    private TextView payeeDetailLabelView;

    private EditText commentsInput;
    private Button raiseDisputeButton;

    /**
     * Copies the fields into the bound views, so it must run after bindViews; values that were
     * missing from the extras show as empty text.
     */
    private void populateDetails() {

        txnIdView.setText(txnId);
        amountView.setText(trxAmount);

        timestampView.setText(trxDate);


        // A type that contains "payee" in any case, such as "PAYEE" lowering to "payee", means the
        // other party is the payer, so the labels and values switch to payer name and address; any
        // other type, including null or "", shows the payee side.
        if (txnType != null && txnType.toLowerCase().contains("payee")) {
            payeeLabelView.setText("Payer Name");
            payeeNameView.setText(payerName);
            payeeDetailLabelView.setText("Payer Detail");
            payeeVirAddrView.setText(payerVirAddress);
        }
        else {
            payeeLabelView.setText("Payee Name");
            payeeNameView.setText(payeeName);
            payeeDetailLabelView.setText("Payee Detail");
            payeeVirAddrView.setText(payeeVirAddress);
        }

        txnRefIdView.setText(txnRefId);

        // Any of the four failure words, in any case, gives the failed label in red.
        if (status.equalsIgnoreCase("Declined") || status.equalsIgnoreCase("Rejected") || status.equalsIgnoreCase("Failed") || status.equalsIgnoreCase("Failure")) {
            statusView.setText(StringResources.label_failed);
            statusView.setTextColor(getResources().getColor(ColorResources.red));
        }
        else if (status.equalsIgnoreCase("In-Progress")){
            statusView.setText(StringResources.label_Pending);
            statusView.setTextColor(getResources().getColor(ColorResources.errorText));
        }
        else if(status.equalsIgnoreCase("Success")){
            statusView.setText(StringResources.label_success);
            statusView.setTextColor(getResources().getColor(ColorResources.colorPrimary));
        }
        else {
            statusView.setText(StringResources.label_Pending);
            statusView.setTextColor(getResources().getColor(ColorResources.errorText));
        }

    }

    /**
     * Must run after setContentView so findViewById finds the layout's views; it also wires the
     * dispute button.
     */
    private void bindViews() {

        txnIdView = findViewById(UpiViewIds.f_nav_pp_txn_id);
        amountView = findViewById(UpiViewIds.f_nav_pp_txn_amt);
        timestampView = findViewById(UpiViewIds.f_nav_pp_tstamp);
        payeeNameView = findViewById(UpiViewIds.f_nav_pp_payee_name);
        payeeVirAddrView = findViewById(UpiViewIds.f_nav_pp_payee_vir_addr);
        txnRefIdView = findViewById(UpiViewIds.f_nav_pp_txn_ref_id);
        statusView = findViewById(UpiViewIds.f_nav_pp_txn_status);
        payeeLabelView = findViewById(UpiViewIds.tag_f_nav_pp_tag_payee_name);
        payeeDetailLabelView = findViewById(UpiViewIds.tag_f_nav_pp_tag_payee_vir_addr);

        commentsInput = findViewById(UpiViewIds.comments);
        raiseDisputeButton = findViewById(UpiViewIds.raise_dispute);
        raiseDisputeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty comment box stops the submission with a toast, so no request
                        // goes out without a comment.
                        if (TextUtils.isEmpty(commentsInput.getText())) {
                            Toast.makeText(UPITransactionDetailActivity.this, "Please, enter comments.", Toast.LENGTH_LONG).show();
                        }
                        else{
                            // A new task on every press, since an AsyncTask instance can be
                            // executed only once.
                            disputeTask = new SubmitDisputeTask();
                            disputeTask.execute();
                        }
                     }
                });

    }


    /**
     * Runs on the SubmitDisputeTask worker thread, so UI work is posted with runOnUiThread. The
     * outcome of the request arrives later in accept; only a UpiException thrown while building or
     * sending the request lands in the catch below.
     */
    private  void submitFeedback(){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Please wait...");
            }
        });

        // A fresh merchant-side id for each submission, passed to the request factory together
        // with the disputed txnId.
        String merchantTransactionId = UpiUtils.generateTransactionId();
        try {

            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);

            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(
                    intent,
                    upiPhoneNumber,
                    deviceId,
                    merchantTransactionId, txnId);

            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);

            MerchantTxnType catname;
            // Chooses the category by lower-cased substring in this order: "merchantsendmoney",
            // then "merchantcollectmoney", otherwise MerchantConfirmCollectMoney, which also
            // covers null or "" types. For example "MerchantCollectMoney" lowers to
            // "merchantcollectmoney" and gives MerchantCollectMoney.
            if (txnType != null && txnType.toLowerCase().contains("merchantsendmoney"))
                catname = MerchantTxnType.MerchantSendMoney;
            else if (txnType != null && txnType.toLowerCase().contains("merchantcollectmoney"))
                catname = MerchantTxnType.MerchantCollectMoney;
            else catname = MerchantTxnType.MerchantConfirmCollectMoney;

            FeedbackRequest request = new FeedbackRequest(apiContext, requestCallback, commentsInput.getText().toString(), catname);
            // Passes this activity as the ResultCallback, so the response comes back through
            // accept.
            UpiService.INSTANCE.registerFeedback(request, this);


        } catch (final UpiException ex) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog was requested at the start of this method, so it is
                    // closed before the error dialog appears.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    DialogUtils.showErrorDialog(UPITransactionDetailActivity.this, ex);
                }
            });
        }

        // Reached on both the normal and the exception path; it acts only when a view holds focus.
        hideKeyboard();

    }

    /**
     * Builds the dialog once, not cancelable so the user can't back out while a request is
     * pending, then posts the message update and show to the UI thread.
     */
    private void showProgress(final String message) {

        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });

    }

    public void hideKeyboard() {

        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }


    /**
     * Only moves submitFeedback off the UI thread; it has no result and reports no progress.
     */
    private class SubmitDisputeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            submitFeedback();
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.upi_transaction_detail);

        toolbar = getToolbar();
        if (toolbar != null)
            toolbar.setNavigationIcon(DrawableResources.ic_up);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(StringResources.activity_title_transaction_history_detail);
        }

        // Without extras every field but status (which stays "") stays null. Any missing key reads as "".
        Bundle extrasSearch = getIntent().getExtras();
        if (extrasSearch != null) {
             payeeName = extrasSearch.getString("payeeName", "");
             payeeVirAddress = extrasSearch.getString("payeeVirAddress", "");
             payerVirAddress = extrasSearch.getString("payerVirAddress", "");
             trxAmount = extrasSearch.getString("trxAmount", "");
             trxDate = extrasSearch.getString("trxDate", "");
             status = extrasSearch.getString("status", "");
             status = status.toLowerCase();
             payerName = extrasSearch.getString("payerName", "");
             txnId = extrasSearch.getString("txnId", "");
             txnRefId = extrasSearch.getString("txnRefId", "");
             txnType = extrasSearch.getString("txnType", "");
             upiPhoneNumber = extrasSearch.getString("upiPhoneNumber", "");
             deviceId = extrasSearch.getString("deviceId", "");

        }

        bindViews();

        populateDetails();

        // Ticks every second, but only onFinish acts; the count starts again from full length on
        // each user interaction.
        timer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // not used
            }

            public void onFinish() {
                finish();
            }
        };
        timer.start();
        // Keeps the soft keyboard hidden on entry even though the layout holds the comments field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    /**
     * Stops the timer so its finish cannot fire after destruction, interrupts a running dispute
     * task, and closes a showing progress dialog so it does not outlive the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.timer != null)
            this.timer.cancel();

        if (this.disputeTask != null)
            this.disputeTask.cancel(true);

        if (this.progressDialog != null && this.progressDialog.isShowing())
            this.progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }



    private void showSuccess(final StatusResponse response) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showAlertDialog(UPITransactionDetailActivity.this, DrawableResources.ic_done, "Success", response.getResult().getRescDesc(), "OK");

            }
        });
    }

    /**
     * Called by UpiService with the request outcome, possibly off the UI thread, so every UI step
     * is posted. The progress dialog is closed for any object, but only a StatusResponse clears
     * the comments and shows a result dialog.
     */
    @Override
    public void accept(Object o) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // Dismissal is skipped while the activity is already finishing.
              if (!isFinishing())
                {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }

            }
        });


        if (o instanceof StatusResponse) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    commentsInput.setText("");
                }
            });

            StatusResponse response = (StatusResponse) o;
            // A StatusResponse with no result is treated as a failure; showFailure then falls back
            // to the connection error text.
            if (response != null && response.getResult() != null) {
                ResultCode code = response.getResult().getStatus();

                // Only ResultCode.SUCCESS counts as success; every other code goes to showFailure.
                switch (code) {
                    case SUCCESS:
                        showSuccess(response);
                        break;
                    default:
                        showFailure(response);
                        break;
                }
            }
            else
                showFailure(response);
        }


    }


    /**
     * Builds the message from the result's description followed by its code in parentheses, so
     * description D and code C give "D (C)". With no result or an empty description,
     * UpiUtils.connectionErrorMessage is shown alone.
     */
    private void showFailure(final StatusResponse response) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String msg = null;
                if (response != null && response.getResult() != null)
                    msg = response.getResult().getRescDesc();

                if (TextUtils.isEmpty(msg))
                    msg = UpiUtils.connectionErrorMessage;
                else msg = msg+" "+ "("+response.getResult().getRescCode()+")";

                showAlertDialog(UPITransactionDetailActivity.this, DrawableResources.ic_failed, "Sorry", msg, "OK");

            }
        });
    }


    /**
     * Uses the AppCompat alert style on API 21 and above; the button listener is empty, so
     * pressing OK only dismisses the dialog.
     */
    private void showAlertDialog(Context context, int icon, String title, String dialogMessage, String btnLabel) {
       AlertDialog.Builder alertBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertBuilder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        } else {
            alertBuilder = new AlertDialog.Builder(context);
        }

        // set title
        alertBuilder.setTitle(title);

        // set dialog message
        alertBuilder.setMessage(dialogMessage);
        alertBuilder.setIcon(icon);
        alertBuilder.setPositiveButton(btnLabel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();

    }

}
