/*
 * Fetches a UPI transaction list for a date range and count, then hands it back to the calling
 * activity as JSON strings rather than displaying it. onCreate reads caller ids, dates and count
 * from the intent, starts an inactivity countdown, and, when the network is up, runs
 * FetchTransactionsTask, whose background thread calls fetchTransactions to send a
 * TransactionListRequest to UpiService. The floating button opens TransactionFilterFragment with
 * the current range, and onFilterApplied stores the returned range and fetches again. Results
 * arrive in accept: success converts the items in returnTransactions and finishes with RESULT_OK
 * and a "trxList" extra, while failures lead to retry or exit dialogs, two of which also finish
 * with an empty list.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.payment.request.ApiContext;
import app.payment.request.ItemListResponse;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.TransactionListRequest;
import app.payment.request.VpaInfo;
import app.soap.net.ResultCode;
import app.upi.error.UpiException;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.filter.TransactionFilterFragment;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UPITransactionHistoryActivity extends BaseToolbarActivity
        implements ResultCallback, TransactionFilterFragment.TransactionFilterListener{

    /**
     * Inactivity countdown: onFinish closes the screen without setting a result, and
     * onUserInteraction cancels and restarts it.
     */
    private CountDownTimer timer;

    private Toolbar toolbar;
    /**
     * Created lazily in showProgress and reused for every fetch; accept closes it when any
     * response arrives.
     */
    private ProgressDialog progressDialog;
    private Bundle extras;
    /**
     * From the "returned_number" extra; passed to buildRequestFromIntent together with deviceId on
     * every fetch.
     */
    private String returnedNumber;
    private String upiPersonCode;
    private String deviceId;
    private RecyclerView recyclerView;
    private FloatingActionButton filterButton;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the items of the last successful response; set in returnTransactions.
     */
    private List<VpaInfo> transactions;
    private FetchTransactionsTask fetchTask;

    /**
     * Query range sent with each fetch; it starts from the intent's millisecond extras and is
     * replaced by onFilterApplied.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Number of transactions requested; sent with each fetch and handed to the filter so it can be
     * changed there.
     */
    private int trxCount;

    /**
     * Runs on a FetchTransactionsTask worker thread. The list is not returned here: UpiService
     * calls accept on this activity. Only a UpiException raised while building or sending the
     * request is handled in place, by an error dialog.
     */
    private void fetchTransactions(){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Please wait while we fetch the transactions...");
            }
        });


        String merchantTransactionId = UpiUtils.generateTransactionId();

        try {

            Intent intent = getIntent();
            UpiRequestFactory requestFactory = new UpiRequestFactory(this);

            // The last argument is the fixed text "Transaction History", where the detail screen
            // passes the transaction id.
            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(
                    intent,
                    returnedNumber,
                    deviceId,
                    merchantTransactionId, "Transaction History");

            ApiContext apiContext = requestFactory.terminalConfigFromIntent(intent);

            // Reads startDate, endDate and trxCount as they are when this runs, so a fetch started
            // by onFilterApplied sends the new filter.
            TransactionListRequest request = new TransactionListRequest(apiContext, requestCallback, startDate, endDate, upiPersonCode, trxCount);
            UpiService.INSTANCE.getTransactionList(request, this);

        } catch (UpiException ex) {
            DialogUtils.showErrorDialog(this, ex);
        }

    }

    /**
     * Opens the filter with the current range split into Calendar fields. Calendar.MONTH is
     * 0-based, and onFilterApplied passes the same 0-based value back to Calendar.set, so months
     * round-trip without adjustment.
     */
    private void setupFilterButton(){

        filterButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Calendar cal = Calendar.getInstance();
                        cal.setTime(UPITransactionHistoryActivity.this.startDate);
                        int start_year=cal.get(Calendar.YEAR);
                        int start_month=cal.get(Calendar.MONTH);
                        int start_day=cal.get(Calendar.DATE);


                        cal.setTime(UPITransactionHistoryActivity.this.endDate);
                        int end_year=cal.get(Calendar.YEAR);
                        int end_month=cal.get(Calendar.MONTH);
                        int end_day=cal.get(Calendar.DATE);

                        Bundle bundle = new Bundle();
                        bundle.putInt("startYear", start_year);
                        bundle.putInt("startMonth", start_month);
                        bundle.putInt("startDay", start_day);
                        bundle.putInt("endYear", end_year);
                        bundle.putInt("endMonth", end_month);
                        bundle.putInt("endDay", end_day);
                        // The current count goes along so the filter can show it and send it back.
                        bundle.putInt("trxCount", trxCount);

                        TransactionFilterFragment fragment = new TransactionFilterFragment();
                        fragment.setArguments(bundle);
                        fragment.show(getSupportFragmentManager(), "fragment_transaction_filter");
                    }
                });


    }

    /**
     * Builds the dialog once, not cancelable so the user can't back out during a fetch, then posts
     * the message update and show to the UI thread.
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


    /**
     * Only moves fetchTransactions off the UI thread; a new instance is made for every fetch
     * because an AsyncTask can run only once.
     */
    private class FetchTransactionsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            fetchTransactions();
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
        setContentView(LayoutRes.activity_upi_transaction_history);

        toolbar = getToolbar();
        if (toolbar != null)
            toolbar.setNavigationIcon(DrawableResources.ic_up);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(StringResources.activity_title_transaction_history);
        }

        recyclerView = findViewById(UpiViewIds.txn_list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        filterButton = findViewById(UpiViewIds.transaction_filter);

        extras = getIntent().getExtras();
        if (extras != null) {
            returnedNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");

            upiPersonCode = extras.getString("UPI_PERSON_CODE");
            extras.getString("UPI_ENTITY_CODE");


        }

        // Ticks every second, but only onFinish acts.
        timer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // not used
            }

            public void onFinish() {
                finish();
            }
        };
        timer.start();

        // A missing "startDate" or "endDate" extra gives -1, a Date one millisecond before the
        // epoch, which is then sent as it is.
        startDate = new Date();
        startDate.setTime(getIntent().getLongExtra("startDate", -1));
        endDate = new Date();
        endDate.setTime(getIntent().getLongExtra("endDate", -1));
        // Defaults to 30 when the "txnCount" extra is absent.
        trxCount = getIntent().getExtras().getInt("txnCount", 30);

        setupFilterButton();

        // Without a network the screen shows an exit dialog instead of fetching; its OK closes the
        // screen without a result.
        if (!DeviceInfo.isNetworkConnected(this))
            showErrorAndExit(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
        else {
            fetchTask = new FetchTransactionsTask();
            fetchTask.execute();
        }

    }

    /**
     * Fetches again with the filter's dates (whole days) and count.
     */
    @Override
    public void onFilterApplied(Intent filter) {
        Calendar cal = Calendar.getInstance();
        // The start is pinned to 00:00:00 and the end to 23:59:59 of their days; any missing extra
        // falls back to year 0, month 0 or day 1.
        cal.set(filter.getIntExtra("startYear", 0), filter.getIntExtra("startMonth", 0), filter.getIntExtra("startDay", 1), 0, 0, 0);
        startDate = cal.getTime();
        cal.set(filter.getIntExtra("endYear", 0), filter.getIntExtra("endMonth", 0), filter.getIntExtra("endDay", 1), 23, 59, 59);
        endDate = cal.getTime();
        // Keeps the previous count when the filter sends none.
        trxCount = filter.getIntExtra("trxCount", trxCount);
        // Fetches again on a new task, which reads the updated fields.
        fetchTask = new FetchTransactionsTask();
        fetchTask.execute();
    }

    /**
     * Stops the timer and interrupts a running fetch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.timer != null)
            this.timer.cancel();

        if (this.fetchTask != null)
            this.fetchTask.cancel(true);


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

    /**
     * Failure dialog whose OK button finishes the activity without calling setResult; it is built
     * on this activity whatever the context argument is.
     */
    private void showErrorAndExit(Context context, String title, String dialogMessage, String btnLabel) {
       AlertDialog.Builder alertBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertBuilder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        }
        else {
            alertBuilder = new AlertDialog.Builder(this);
        }

        // set title
        alertBuilder.setTitle(title);

        // set dialog message
        alertBuilder.setMessage(dialogMessage);
        alertBuilder.setIcon(DrawableResources.ic_failed);
        alertBuilder.setPositiveButton(btnLabel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                finish();

            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();

    }

    /**
     * OK returns an empty "trxList" with RESULT_OK and closes. Retry rechecks the network and
     * either shows the exit dialog or starts a new FetchTransactionsTask, whose answer arrives in
     * accept again.
     */
    private void showRetryDialog(Context context, String title, String dialogMessage, String btnLabel) {

        AlertDialog.Builder alertBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertBuilder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        }
        else {
            alertBuilder = new AlertDialog.Builder(context);
        }

        // set title
        alertBuilder.setTitle(title);

        // set dialog message
        alertBuilder.setMessage(dialogMessage);
        alertBuilder.setIcon(DrawableResources.ic_failed);
        alertBuilder.setPositiveButton(btnLabel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                ArrayList<String> trxList = new ArrayList<String>();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("trxList", trxList);

                setResult(RESULT_OK, resultIntent);
                finish();

            }
        });

        alertBuilder.setNegativeButton("Retry",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {

                if (!DeviceInfo.isNetworkConnected(UPITransactionHistoryActivity.this))
                    showErrorAndExit(UPITransactionHistoryActivity.this, "Sorry", UPITransactionHistoryActivity.this.getString(StringResources.no_internet_dialog), "OK");
                else {
                    fetchTask = new FetchTransactionsTask();
                    fetchTask.execute();
                }
            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();

    }

    /**
     * Called by UpiService with the outcome, possibly off the UI thread. The progress dialog is
     * closed for any object; only an ItemListResponse goes further, split on its status so that
     * ResultCode.SUCCESS goes to handleSuccess and every other code to handleError.
     */
    @Override
    public void accept(Object o) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing())
                    {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }


            }
        });


        if (o instanceof ItemListResponse) {
            ItemListResponse response = (ItemListResponse) o;
            ResultCode code = response.getResponse().getStatus();

            switch (code) {
                case SUCCESS:
                    handleSuccess(response);
                    break;
                default:
                    handleError(response);
                    break;
            }
        }


    }

    /**
     * Posts returnTransactions to the UI thread, where setResult and finish run.
     */
    private void handleSuccess(final ItemListResponse response) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                returnTransactions(response);

            }
        });
    }

    /**
     * Both branches format the message the same way: description D and code C give "D (C)", and an
     * empty description gives UpiUtils.connectionErrorMessage.
     */
    private void handleError(final ItemListResponse response) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String msg = null;
                String errorCode = null;
                if (response != null && response.getResponse() != null) {
                    msg = response.getResponse().getRescDesc();
                    errorCode = response.getResponse().getRescCode();
                }


                // error code "010" closes the screen, any other failure offers a retry
                if (response == null || response.getResponse()== null || errorCode == null || (response != null && errorCode != null && !errorCode.equalsIgnoreCase("010"))) {
                    if (TextUtils.isEmpty(msg))
                        msg = UpiUtils.connectionErrorMessage;
                    else msg = msg+" "+ "("+response.getResponse().getRescCode()+")";

                    showRetryDialog(UPITransactionHistoryActivity.this, "Sorry", msg, "OK");
                }
                else {
                    if (TextUtils.isEmpty(msg))
                        msg = UpiUtils.connectionErrorMessage;
                    else msg = msg+" "+ "("+response.getResponse().getRescCode()+")";

                    showResultAndExit(UPITransactionHistoryActivity.this, "Sorry", msg, "OK");
                }


            }
        });
    }


    /**
     * Turns each VpaInfo into a JSON string holding only its non-empty fields, then finishes with
     * RESULT_OK and the list under "trxList". A null or empty item list returns nothing and leaves
     * the screen open, with the progress dialog already closed by accept.
     */
    private void returnTransactions(ItemListResponse response){

        transactions = response.getItems();
        if (transactions != null && transactions.size()>0){
            ArrayList<String> trxList = new ArrayList<String>();
            for (VpaInfo item : transactions) {
                JSONObject temp = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(item.getPayeeName()))         //payeeName
                        temp.put("payeeName", item.getPayeeName().toString());
                    if (!TextUtils.isEmpty(item.getPayeeVirAddr()))         //payeeVirAddr
                        temp.put("payeeVirAddr", item.getPayeeVirAddr().toString());
                    if (!TextUtils.isEmpty(item.getPayerName()))         //payerName
                        temp.put("payerName", item.getPayerName().toString());
                    if (!TextUtils.isEmpty(item.getPayerVirAddr()))         //payerVirAddr
                        temp.put("payerVirAddr", item.getPayerVirAddr().toString());
                    if (!TextUtils.isEmpty(item.getAmount()))         //amount
                        temp.put("amount", item.getAmount().toString());
                    if (!TextUtils.isEmpty(item.getStatus()))         //status
                        temp.put("status", item.getStatus().toString());
                    if (!TextUtils.isEmpty(item.getTxnId()))         //txnId
                        temp.put("txnId", item.getTxnId().toString());
                    if (!TextUtils.isEmpty(item.getTxnRefId()))         //txnRefId
                        temp.put("txnRefId", item.getTxnRefId().toString());
                    if (!TextUtils.isEmpty(item.getTxnType()))         //txnType
                        temp.put("txnType", item.getTxnType().toString());
                    if (!TextUtils.isEmpty(item.getTxnDateTime()))         //txnDT
                        temp.put("txnDateTime", item.getTxnDateTime().toString());
                    // The VPA name is stored under the "remarks" key.
                    if (!TextUtils.isEmpty(item.getVpaName())) //remarks
                        temp.put("remarks", item.getVpaName().toString());

                    // If building an item's object throws, that item is left out and the loop goes
                    // on with the rest.
                    trxList.add(temp.toString());
                } catch (JSONException ex) {
                }
            }

            // The caller reads "trxList" from the activity result as an ArrayList of JSON strings.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("trxList", trxList);

            setResult(RESULT_OK, resultIntent);
            finish();
        }

    }

    /**
     * Used for error code "010": OK returns RESULT_OK with an empty "trxList" and closes, so the
     * caller gets a result but no transactions.
     */
    private void showResultAndExit(Context context, String title, String dialogMessage, String btnLabel) {
       AlertDialog.Builder alertBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertBuilder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        }
        else {
            alertBuilder = new AlertDialog.Builder(context);
        }

        // set title
        alertBuilder.setTitle(title);

        // set dialog message
        alertBuilder.setMessage(dialogMessage);
        alertBuilder.setIcon(DrawableResources.ic_failed);
        alertBuilder.setPositiveButton(btnLabel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                ArrayList<String> trxList = new ArrayList<String>();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("trxList", trxList);

                setResult(RESULT_OK, resultIntent);
                finish();

            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();

    }


}
