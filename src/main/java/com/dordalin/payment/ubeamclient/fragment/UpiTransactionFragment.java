/*
 * Shows UPI transactions fetched by an external history screen and lets the user filter them and
 * open one transaction's details. When the view is created and no UPI_DEK is stored,
 * requestUpiData downloads the UPI configuration, decrypts it into SecureSettings and then calls
 * openTransactionHistory. That method starts UPITransactionHistoryActivity for request code 140
 * using the shared startDate, endDate and trxCount. The result arrives in onActivityResult as a
 * list of JSON strings that fills the ListView. The filter dialog reports back through request
 * code 1 and relaunches history only when the dates or the count changed. The historyLaunched flag
 * is shared by onResume and setUserVisibleHint so the automatic launch happens once.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldelor.upilibrary.UPITransactionDetailActivity;
import com.jaldelor.upilibrary.UPITransactionHistoryActivity;
import com.jaldelor.upilibrary.filter.TransactionFilterFragment;
import app.data.sync.UIUtil;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.TransactionListAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoUPIData;

import app.data.sync.UpiUtils;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import com.afollestad.materialdialogs.MaterialDialog;
import org.json.JSONObject;

public class UpiTransactionFragment extends Fragment
        implements TransactionFilterFragment.TransactionFilterListener {

    /**
     * Set only while attached; setUserVisibleHint reads it just as a sign that the fragment is
     * attached, since the interface has no methods.
     */
    private OnListFragmentInteractionListener listener;
    /**
     * Query window sent to the history activity and to the filter dialog; onCreateView must set
     * both before any launch or filter click reads them.
     */
    private Date startDate, endDate;
    /**
     * Maximum number of transactions requested, 30 by default.
     */
    private int trxCount;
    private FloatingActionButton filterButton;
    private ListView transactionList;
    private TextView emptyView;
    private TransactionListAdapter adapter;
    /**
     * JSON strings returned by the history activity; a row's position in the ListView indexes
     * straight into this list.
     */
    private ArrayList<String> trxList;
    /**
     * Holds the pending delayed launch so that a newer launch or onDetach can cancel it.
     */
    private Timer timer;
    private ProgressDialog progressDialog;
    /**
     * Last value given to setUserVisibleHint; onResume uses it to decide whether to auto-launch
     * history.
     */
    private boolean visibleToUser = false;
    /**
     * Set once an automatic launch has been attempted, even when the launch was skipped for lack
     * of a UPI_DEK, so later resumes and tab selections do not retry.
     */
    private boolean historyLaunched = false;

    /**
     * Returns true when a network is available. Otherwise it shows an error dialog whose callbacks
     * do nothing and returns false, leaving the caller to stop.
     */
    private boolean checkInternetConnection() {

        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (networkChecker.isNetworkAvailable()) {
            return true;
        } else {

            String btnTxt = getResources().getString(R.string.Okay);
            MaterialDialog.Builder dialogBuilderPayment = new MainThreadDialogFactory(getActivity());
            dialogBuilderPayment.title(getResources().getString(R.string.header_no_internet_connectivity));
            dialogBuilderPayment.content(getResources().getString(R.string.message_no_internet_connection));
            dialogBuilderPayment.positiveText(btnTxt);
            dialogBuilderPayment.iconRes(R.drawable.error);
            dialogBuilderPayment.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                }
            });
            dialogBuilderPayment.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            dialogBuilderPayment.show();
        }
        return false;
    }

    private void startUpiSetup() {

        // Setup runs only when no UPI_DEK is stored; once one exists this method does nothing and
        // history is opened from onResume or setUserVisibleHint.
        if (StringUtils.isEmpty(SecureSettings.getInstance().getString("UPI_DEK", ""))) {
            if (!checkInternetConnection()) return;
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please wait...");
            // The dialog can be cancelled, but that does not stop the request; the response
            // handlers check isShowing before dismissing.
            progressDialog.setCancelable(true);
            progressDialog.show();
            requestUpiData();
        }
    }

    /**
     * Fetches UPI configuration, decrypts each field and stores the plaintext in SecureSettings,
     * then reopens history. If an exception is thrown partway through, the keys already written
     * stay written except UPI_DEK, which is cleared so setup runs again; the rest are skipped and
     * history is not opened.
     */
    private void requestUpiData() {

        UserData userData = UserDataManager.getInstance().getUserData();

        ProtoUPIData.Request.Builder requestBuilder = ProtoUPIData.Request.newBuilder();
        requestBuilder.setCustomerId(userData.getCustomerId());
        // The MSISDN is passed through UpiUtils.encodeData before sending, while the customer id
        // goes as it is.
        requestBuilder.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
        ProtoUPIData.Request request = requestBuilder.build();
        Request mutiRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/" + "getUpiData", request,
                ProtoUPIData.Response.getDefaultInstance(), new Response.Listener<ProtoUPIData.Response>() {

            @Override
            public void onResponse(ProtoUPIData.Response responseData) {
                // Any non-SUCCESS status only dismisses the progress dialog; nothing is stored and
                // history is not opened.
                if (responseData.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                    try {

                        ModelCipher modelCipher = ModelCipher.getInstance();
                        SecureSettings secureSettings = SecureSettings.getInstance();

                        secureSettings.putString("UPI_PSP_URL", modelCipher.decrypt(responseData.getPspUrl()));
                        secureSettings.putString("UPI_BANK_ID", modelCipher.decrypt(responseData.getBankId()));
                        secureSettings.putString("UPI_CHANNEL", modelCipher.decrypt(responseData.getChannel()));
                        secureSettings.putString("UPI_MERCHANT_ID", modelCipher.decrypt(responseData.getMerchantID()));
                        secureSettings.putString("UPI_ORG_ID", modelCipher.decrypt(responseData.getOrgId()));
                        secureSettings.putString("UPI_PSP_LONG_CODE", modelCipher.decrypt(responseData.getPspLongCode()));

                        String initiatorMobileEnc = ModelCipher.getInstance().decrypt(responseData.getInitiatorMobile());
                        secureSettings.putString("UPI_INITIATOR_MOBILE", initiatorMobileEnc);

                        // When the sub-merchant id is empty, this key is left with whatever value
                        // it already had.
                        if (!responseData.getSubMerchantID().isEmpty()) {
                            secureSettings.putString("UPI_SUB_MERCHNAT_ID", modelCipher.decrypt(responseData.getSubMerchantID()));
                        }

                        secureSettings.putString("UPI_TERMINAL_ID", modelCipher.decrypt(responseData.getTerminalID()));
                        secureSettings.putString("UPI_TERMINAL_PSW", modelCipher.decrypt(responseData.getTerminalPassword()));
                        // The DEK is stored twice, once exactly as received and once decrypted.
                        // The decrypted UPI_DEK is the value the other methods test to decide
                        // whether setup is done.
                        secureSettings.putString("UPI_ENCRYPTED_DEK", responseData.getDek());
                        secureSettings.putString("UPI_DEK", modelCipher.decrypt(responseData.getDek()));
                        secureSettings.putString("UPI_KEK", modelCipher.decrypt(responseData.getKek()));
                        secureSettings.putString("UPI_PERSON_CODE", modelCipher.decrypt(responseData.getCode().getPersonCode()));
                        secureSettings.putString("UPI_ENTITY_CODE", modelCipher.decrypt(responseData.getCode().getEntityCode()));
                        // Both an absent and an empty app id lead to the fixed fallback value.
                        if (responseData.hasAppId() && !TextUtils.isEmpty(responseData.getAppId())) {
                            secureSettings.putString("UPI_APP_ID", modelCipher.decrypt(responseData.getAppId()));
                        } else {
                            secureSettings.putString("UPI_APP_ID", "YOUR_UPI_APP_ID");
                        }
                        // The dialog is dismissed only when the fragment still has an activity
                        // that is not finishing, so a response that arrives after detach does not
                        // touch a dead window.
                        if (getActivity() != null) {
                            if (!getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        //re-open activity
                        openTransactionHistory();

                    } catch (Exception e) {
                        SecureSettings.getInstance().putString("UPI_DEK", "");
                        if (getActivity() != null) {
                            if (!getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                } else {
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        // Tagging with the fragment lets the request be matched in the Volley queue by this tag.
        mutiRequest.setTag(this);

        // Timeout of 70000 ms with zero retries and a backoff multiplier of 0, so one slow attempt
        // is all the request gets.
        VolleyManager.getInstance(getContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(mutiRequest,
                new DefaultRetryPolicy(70000, 0, 0.0F));


    }

    private void setupListeners() {

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Breaks both dates into year, month and day for the dialog; Calendar.MONTH is
                // zero-based, and onActivityResult compares against these same zero-based values.
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);

                int sYear = cal.get(Calendar.YEAR);
                int sMonth = cal.get(Calendar.MONTH);
                int sDay = cal.get(Calendar.DAY_OF_MONTH);

                cal.setTime(endDate);
                int eYear = cal.get(Calendar.YEAR);
                int eMonth = cal.get(Calendar.MONTH);
                int eDay = cal.get(Calendar.DAY_OF_MONTH);

                Bundle bundle = new Bundle();
                bundle.putInt("startYear", sYear);
                bundle.putInt("startMonth", sMonth);
                bundle.putInt("startDay", sDay);
                bundle.putInt("endYear", eYear);
                bundle.putInt("endMonth", eMonth);
                bundle.putInt("endDay", eDay);
                bundle.putInt("trxCount", trxCount);

                TransactionFilterFragment talFrag = new TransactionFilterFragment();
                talFrag.setArguments(bundle);
                // Request code 1 is the case onActivityResult handles for applied filters.
                talFrag.setTargetFragment(UpiTransactionFragment.this, 1);
                talFrag.show(getFragmentManager().beginTransaction(), "fragment_transaction_filter");
            }
        });

        // Each row stands for one JSON string in trxList at the same position.
        transactionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //get selected txn details and send to activity for detail
                openTransactionDetail(trxList.get(position).toString());

            }
        });
    }

    /**
     * Runs the connectivity check first, then waits 100 ms on a Timer thread. It hops to the UI
     * thread before building the intent and calling startActivityForResult. Each call cancels the
     * previous Timer and makes a new one, which is kept for onDetach to cancel.
     */
    private void openTransactionHistory() {
        //launch the UPI history activity after a short delay

        if (!checkInternetConnection()) return;
        // Cancelling the old Timer drops a launch that is still waiting, so quick repeated calls
        // start the activity only once.
        if (timer != null) timer.cancel();
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The Timer fires on a background thread, possibly after detach; with no activity
                // left the launch is dropped.
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DordaLinApplication.getInstance().setActive(true);

                        SecureSettings secureSettings = SecureSettings.getInstance();
                        Intent mainIntent = new Intent(getActivity(), UPITransactionHistoryActivity.class);
                        mainIntent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
                        mainIntent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
                        mainIntent.putExtra("returned_number", secureSettings.getString("returned_number", null));
                        mainIntent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
                        mainIntent.putExtra("UPI_HANDLE", secureSettings.getString("UPI_HANDLE", null));
                        mainIntent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", ""));

                        // Both dates are sent as epoch milliseconds.
                        mainIntent.putExtra("startDate", startDate.getTime());
                        mainIntent.putExtra("endDate", endDate.getTime());
                        mainIntent.putExtra("txnCount", trxCount);

                        // Also set here, so a manual refresh or a filter launch counts as the
                        // automatic launch too.
                        historyLaunched = true;
                        UpiUtils.putUpiExtras(mainIntent);
                        // Request code 140 is the case onActivityResult uses to take the returned
                        // transaction list.
                        startActivityForResult(mainIntent, 140);

                    }
                });

            }
        }, 100);
    }

    @Override
    public void onFilterApplied(Intent filter) {
        // Sends the dialog's result through the same request-code-1 path as an activity result, so
        // both routes share one comparison and relaunch step.
        onActivityResult(1, Activity.RESULT_OK, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {

                    // data must be non-null here; the code-1 path reads its extras without a
                    // check.
                    Bundle extras = data.getExtras();
                    //handle apply filter button
                    Calendar cal = Calendar.getInstance();
                    // set() changes only year, month and day, so each new date keeps the current
                    // time of day from Calendar.getInstance().
                    cal.set(extras.getInt("startYear"), extras.getInt("startMonth"),
                            extras.getInt("startDay"));
                    Date newStartDate = cal.getTime();
                    cal.set(extras.getInt("endYear"), extras.getInt("endMonth"),
                            extras.getInt("endDay"));
                    Date newEndDate = cal.getTime();
                    int newTrxCount = extras.getInt("trxCount");

                    // The same Calendar is reused to read the current window, and it is compared
                    // only by year, month and day, so a difference in time of day alone does not
                    // count as a change.
                    cal.setTime(startDate);
                    int sYear = cal.get(Calendar.YEAR);
                    int sMonth = cal.get(Calendar.MONTH);
                    int sDay = cal.get(Calendar.DAY_OF_MONTH);
                    boolean sDateEq = (sYear == extras.getInt("startYear") &&
                            sMonth == extras.getInt("startMonth") &&
                            sDay == extras.getInt("startDay"));

                    cal.setTime(endDate);
                    int eYear = cal.get(Calendar.YEAR);
                    int eMonth = cal.get(Calendar.MONTH);
                    int eDay = cal.get(Calendar.DAY_OF_MONTH);
                    boolean eDateEq = (eYear == extras.getInt("endYear") &&
                            eMonth == extras.getInt("endMonth") &&
                            eDay == extras.getInt("endDay"));

                    // Relaunch only on a real change. For example, the same dates with trxCount
                    // moving from 30 to 50 relaunch, while the same dates and count do nothing.
                    if (!sDateEq || !eDateEq || newTrxCount != trxCount) {

                        startDate = newStartDate;
                        endDate = newEndDate;
                        trxCount = newTrxCount;

                        openTransactionHistory();
                    }
                }
                break;
            case 140:
                //update transaction list in fragment
                trxList = null;
                // A null intent, such as when the history screen is closed without a result,
                // leaves trxList null and falls into the empty branch.
                if (data != null && data.getSerializableExtra("trxList") != null) {
                    trxList = (ArrayList) data.getSerializableExtra("trxList");
                }

                if (trxList != null && trxList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    filterButton.show();

                    // Both branches build a new adapter, the empty one with a null or empty list.
                    // That non-null adapter is what lets onResume show the empty view later.
                    adapter = new TransactionListAdapter(getActivity(), trxList);
                    transactionList.setAdapter(adapter);
                } else {
                    adapter = new TransactionListAdapter(getActivity(), trxList);
                    transactionList.setAdapter(adapter);
                    emptyView.setVisibility(View.VISIBLE);
                    filterButton.hide();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnListFragmentInteractionListener; any other host fails
        // at attach.
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflated with the activity's own MenuInflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.menu_upi_transaction, menu);
        //hide the general sync item on this screen
        MenuItem syncItem = menu.findItem(R.id.action_sync);
        // The general sync item may be absent from the menu, so it is hidden only when found.
        if(syncItem != null) {
            syncItem.setVisible(false);
        }
        final MenuItem trxSyncItem = menu.findItem(R.id.action_trx_sync);

        // Setup refresh listener which triggers new data loading
        View rootView = trxSyncItem.getActionView();
        // A menu item with a custom action view does not get onOptionsItemSelected on click, so
        // the click is forwarded by hand.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(trxSyncItem);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_upi_transaction, container, false);
        transactionList = rootView.findViewById(R.id.txnlist);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.GONE);
        filterButton = rootView.findViewById(R.id.transaction_filter);

        // Default window is the last seven days up to now, with at most 30 transactions.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, -7);
        startDate = cal.getTime();
        endDate = new Date();
        trxCount = 30;

        setupListeners();
        setHasOptionsMenu(true);

        // Called after the dates are set, since a successful setup goes on to
        // openTransactionHistory, which reads them.
        startUpiSetup();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Drops a delayed launch that has not fired yet.
        if(timer != null) timer.cancel();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the sync item, reopens history and is reported as handled.
        openTransactionHistory();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The empty view is hidden here unless a request-code-140 result already came back with
        // no rows.
        emptyView.setVisibility(View.GONE);
        // First visible resume: the launch is claimed here; otherwise the list last returned by
        // the history activity is rebuilt.
        if (visibleToUser && !historyLaunched) {

            historyLaunched = true;
            // Without a UPI_DEK the launch is skipped; the one started by requestUpiData's success
            // path takes its place.
            if (!StringUtils.isEmpty(SecureSettings.getInstance().getString("UPI_DEK", ""))) {
                openTransactionHistory();
            }
        } else if (trxList != null && trxList.size() > 0) {
                emptyView.setVisibility(View.GONE);

                adapter = new TransactionListAdapter(getActivity(), trxList);
                transactionList.setAdapter(adapter);
                filterButton.show();
            } else {
                // The empty view shows only if a request-code-140 result has already built an
                // adapter; before any result both it and the filter button stay hidden.
                emptyView.setVisibility(adapter != null ? View.VISIBLE : View.GONE);
                filterButton.hide();
            }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Each time the fragment stops, the "loginNeeded" preference is written as "false" through
        // UpiUtils.
        UpiUtils.putPreference("loginNeeded", "false", getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        visibleToUser = isVisibleToUser;
        // Fires only while attached; it uses the same historyLaunched guard as onResume so
        // whichever runs first performs the single automatic launch.
        if (isVisibleToUser && listener != null) {

            //open UPI history activity when this tab is selected
            if (!historyLaunched) {

                historyLaunched = true;

                if (!StringUtils.isEmpty(SecureSettings.getInstance().getString("UPI_DEK", ""))) {
                    openTransactionHistory();
                }
            }
        }
    }

    private void openTransactionDetail(String transaction) {

        SecureSettings secureSettings;
        String payeeName = "";
        String payeeVirAddr = "";
        String payerVirAddr = "";
        String amount = "";
        String txnDateTime = "";
        String status = "";
        String payerName = "";
        String txnId = "";
        String txnRefId = "";
        String txnType = "";
        DordaLinApplication.getInstance().setActive(true);

        secureSettings = SecureSettings.getInstance();
        Intent mainIntent = new Intent(getActivity(), UPITransactionDetailActivity.class);
        mainIntent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
        mainIntent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
        mainIntent.putExtra("returned_number", secureSettings.getString("returned_number", null));
        mainIntent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
        mainIntent.putExtra("UPI_HANDLE", secureSettings.getString("UPI_HANDLE", null));
        mainIntent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", ""));

        //read detail elements from transaction
        try {
            // Each field is read only when its key exists; keys that are missing keep the
            // empty-string default.
            JSONObject jsonObj = new JSONObject(transaction);
            if (jsonObj.has("payeeName"))
                payeeName = jsonObj.get("payeeName").toString();
            if (jsonObj.has("payeeVirAddr"))
                payeeVirAddr = jsonObj.get("payeeVirAddr").toString();
            if (jsonObj.has("payerVirAddr"))
                payerVirAddr = jsonObj.get("payerVirAddr").toString();
            if (jsonObj.has("amount"))
                amount = jsonObj.get("amount").toString();
            if (jsonObj.has("txnDateTime"))
                txnDateTime = jsonObj.get("txnDateTime").toString();
            if (jsonObj.has("status"))
                status = jsonObj.get("status").toString();
            if (jsonObj.has("payerName"))
                payerName = jsonObj.get("payerName").toString();
            if (jsonObj.has("txnId"))
                txnId = jsonObj.get("txnId").toString();
            if (jsonObj.has("txnRefId"))
                txnRefId = jsonObj.get("txnRefId").toString();
            if (jsonObj.has("txnType"))
                txnType = jsonObj.get("txnType").toString();
        } catch (JSONException e) {
            // fields not read yet stay empty
        }

        //mask account numbers in account based addresses
        String payeeVirAddress = payeeVirAddr;
        if (!StringUtils.isEmpty(payeeVirAddress)) {
            if (payeeVirAddress.contains("|")) {
                payeeVirAddress = "";
                //split and get each upi address and get account numbers, first get all addresses
                String[] virAddrs = payeeVirAddr.split("\\|");
                for (int i = 0; i < virAddrs.length; i++) {
                    if (virAddrs[i].endsWith(".ifsc" + ".npci")) {
                        // Removing the suffix leaves "account@code", and split("@") then gives the
                        // account number at index 0 and the code at index 1.
                        String accVirAddr = virAddrs[i].replaceAll(".ifsc" + ".npci", "");
                        String accItems[] = accVirAddr.split("@");
                        payeeVirAddress += UIUtil.maskAccountNumber(accItems[0]) + "\n" + accItems[1];
                        if (i != virAddrs.length - 1)
                            payeeVirAddress += " |";
                    } else {
                        payeeVirAddress += virAddrs[i].toString();
                        if (i != virAddrs.length - 1)
                            payeeVirAddress += " |";
                    }
                }
            } else if (payeeVirAddress.endsWith(".ifsc" + ".npci")) {
                String accVirAddr = payeeVirAddress.replaceAll(".ifsc" + ".npci", "");
                String accItems[] = accVirAddr.split("@");
                payeeVirAddress = UIUtil.maskAccountNumber(accItems[0]) + "\n" + accItems[1];
            }
        }
        // The payer address is masked the same way, but only as a single address; it is not split
        // on "|".
        if (!StringUtils.isEmpty(payerVirAddr) && payerVirAddr.endsWith(".ifsc" + ".npci")) {
            String accVirAddr = payerVirAddr.replaceAll(".ifsc" + ".npci", "");
            String accItems[] = accVirAddr.split("@");
            payerVirAddr = UIUtil.maskAccountNumber(accItems[0]) + "\n" + accItems[1];
        }
        // Names are masked when txnType contains "ACC" (case-sensitive) unless it contains
        // "merchantcredit" in any case; for example "MERCHANTCREDIT_ACC" stays unmasked.
        mainIntent.putExtra("payeeName", txnType.contains("ACC") &&
                !txnType.toLowerCase().contains("merchantcredit") ?
                UIUtil.maskAccountNumber(payeeName) : payeeName);
        mainIntent.putExtra("payeeVirAddress", payeeVirAddress);
        mainIntent.putExtra("payerVirAddress", payerVirAddr);
        mainIntent.putExtra("trxAmount", amount);
        mainIntent.putExtra("trxDate", txnDateTime);
        mainIntent.putExtra("status", status);
       mainIntent.putExtra("payerName", txnType.contains("ACC") &&
               !txnType.toLowerCase().contains("merchantcredit") ?
                UIUtil.maskAccountNumber(payerName) : payerName);
        mainIntent.putExtra("txnId", txnId);
        mainIntent.putExtra("txnRefId", txnRefId);
        mainIntent.putExtra("txnType", txnType);
        // The phone number and device id go in again under the key names the detail screen reads
        // for these values.
        mainIntent.putExtra("upiPhoneNumber", secureSettings.getString("returned_number", null));
        mainIntent.putExtra("deviceId", secureSettings.getString("DEVICE_ID", null));

        UpiUtils.putUpiExtras(mainIntent);
        // Started without a request code, so the detail screen returns no result to this fragment.
        startActivity(mainIntent);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnListFragmentInteractionListener {
    }
}
