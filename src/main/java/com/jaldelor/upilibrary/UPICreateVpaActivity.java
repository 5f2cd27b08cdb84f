/*
 * Sets up a UPI address (VPA) for the phone number in the starting intent and hands off to
 * UPIRegisterAccountActivity. Unless the intent says the device is already registered, it first
 * runs a ListKeys request and then a token request, and every answer goes back through accept.
 * After that it checks whether phone number plus handle is free, registers with KeyManager, and
 * loads the addresses already registered. If there are any, they appear in a spinner. If not, a
 * form lets the user create one. The button's label, "Continue" or "Create UPI ID", picks what a
 * tap does, and the shared fields vpa, vpaHandle, token, keyCode and keyIndex carry state from one
 * step to the next.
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
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import upi.library.helper.KeyManager;
import app.upi.codes.SoapOperation;
import app.upi.error.UpiException;
import app.soap.net.ResultCode;
import app.payment.request.ApiContext;
import app.payment.request.BalanceResponse;
import app.payment.request.BasicRequest;
import app.payment.request.CredentialRequest;
import app.payment.request.DetailListResponse;
import app.payment.request.PayeeInfo;
import app.payment.request.PayeeRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResponseWrapper;
import app.payment.request.ResultCallback;
import app.payment.request.UpiResponse;
import app.payment.request.VpaRequest;
import app.payment.request.VpaResponse;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;
import com.jaldelor.upilibrary.widget.ToastHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Lets the user pick an already registered UPI ID or create a new one before registering an account.
 */

public class UPICreateVpaActivity extends BaseToolbarActivity implements ResultCallback {

    private TextView numberTextView, suggestedVpaHandleView, changeVpaLink, createNewVpaLink;
    private Button actionButton;
    private EditText suggestedVpaInput;
    private LinearLayout vpaExistsLayout, vpaDoesNotExistLayout;
    private Spinner vpaSpinner;
    private Bundle bankBundle, selectedBankBundle;
    private ProgressBar progressBar;

    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    /**
     * Filled from the starting intent's extras and overwritten by handleKeyResponse when a key or
     * token answer arrives. The same values are forwarded by proceedToRegister and
     * broadcastProfileCreated.
     */
    private String phoneNumber, deviceId, keyCode, keyIndex, vpaHandle, createdVpa;
    /**
     * vpa is the full address being checked or created: the local part plus vpaHandle. sessionKey
     * comes from KeyManager's challenge, and listKey is copied from the ListKeys answer.
     */
    private String sessionKey, token, vpa, listKey;
    /**
     * Local part without the handle, used to prefill suggestedVpaInput; the handle is shown
     * separately in suggestedVpaHandleView.
     */
    private String suggestedVpa;
    private String modulus;
    /**
     * vpaListShown makes proceedToRegister take the spinner's selection. registeredWithCommonLib
     * skips the ListKeys step in onCreate, and it is set once KeyManager.register returns without
     * throwing.
     */
    private boolean vpaListShown, canAddAccount, flowInLending, registeredWithCommonLib;
    /**
     * Set only by a tap on "Create UPI ID". It makes the VpaResponse branch of accept start
     * creation instead of loading the registered list.
     */
    private boolean vpaCreateRequested;
    /**
     * Starts true, so a field that was never edited passes this check; onSubmitClicked still
     * applies its own length check.
     */
    private boolean vpaValid = true;

    /**
     * Set by CheckVpaTask on its worker thread and cleared when a VpaResponse arrives.
     * registerWithUpi reads it to show the inline progress bar if the check is still pending.
     */
    private boolean checkInProgress = false;

    private CreateVpaTask createVpaTask;
    private ViewVpaTask viewVpaTask;
    private CheckVpaTask checkVpaTask;
    private ListKeysTask listKeysTask;

    /**
     * While true, the answer handlers in accept leave progressDialog showing. It is set before
     * registration starts and cleared after the 3 second registration delay.
     */
    private boolean keepProgress = false;
    /**
     * True while the create form was opened through the "create new" link; back then returns to
     * the list instead of leaving.
     */
    private boolean createMode;

    /**
     * Finishes the activity after Timeouts.fiveMinuteMillis without user input. It is restarted in
     * onUserInteraction and is null if onCreate returned early for lack of network.
     */
    private CountDownTimer inactivityTimer;

    /**
     * Created by handleKeyResponse or lazily by fetchSessionKey, used for the challenge and for
     * registration, and dropped in onDestroy.
     */
    private KeyManager keyManager;

    /**
     * Flags and transaction ids collected during the visit; onDestroy sends both maps as JSON in a
     * local broadcast.
     */
    private Map<String, String> requestLog;
    private Map<String, String> responseLog;
    /**
     * Set in onCreate; onDestroy uses it for the start timestamp and the elapsed milliseconds.
     */
    private Date startTime;

    /**
     * Revalidates the local part after every edit so onSubmitClicked can read vpaValid without
     * checking again.
     */
    private final TextWatcher vpaTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The field holds only the local part, so the handle is not part of what validateVpa
            // checks.
            String vpa = editable.toString();
            vpaValid = validateVpa(vpa);
        }
    };



    /**
     * Must run after the extras are read in onCreate, because it shows phoneNumber.
     */
    private void bindViews(){
        progressBar = findViewById(UpiViewIds.progressBar);
        progressBar.setVisibility(View.GONE);
        numberTextView = findViewById(UpiViewIds.numberTextView);
        if(phoneNumber!=null && !TextUtils.isEmpty(phoneNumber)){
            numberTextView.setText(phoneNumber);
        }
        vpaExistsLayout = findViewById(UpiViewIds.vpaExistsLayout);
        TextView textView = findViewById(UpiViewIds.congratsMessage);
        vpaSpinner = findViewById(UpiViewIds.vpaSpinner);
        createNewVpaLink = findViewById(UpiViewIds.createNewVPA);
        vpaDoesNotExistLayout = findViewById(UpiViewIds.vpaDoesNotExistsLayout);
        suggestedVpaInput = findViewById(UpiViewIds.suggestedVPA);
        changeVpaLink = findViewById(UpiViewIds.changeVPA);
        actionButton = findViewById(UpiViewIds.button);
        suggestedVpaHandleView = findViewById(UpiViewIds.suggestedVPAHandle);
        // Both layouts stay hidden until showVpaList or showCreateVpaForm picks one.
        vpaExistsLayout.setVisibility(View.GONE);
        vpaDoesNotExistLayout.setVisibility(View.GONE);

    }

    private void proceedToRegister(){
        TextUtils.isEmpty(createdVpa);

        String vpaVal = suggestedVpaInput.getText().toString();
        if(TextUtils.isEmpty(vpaVal))
            vpaVal = vpaSpinner.getSelectedItem().toString();
        if(!TextUtils.isEmpty(vpaVal) && !vpaVal.contains(vpaHandle)){
            vpaVal += vpaHandle;
        }

        if(vpaListShown)
            vpaVal = vpaSpinner.getSelectedItem().toString();
        // The phone, device, bank and key values, plus the optional token, list key, handle and
        // modulus, are passed on so the next screen can continue without fetching them again.
        Intent intent = new Intent(this, UPIRegisterAccountActivity.class);
        intent.putExtra("returned_number", phoneNumber);
        intent.putExtra("DEVICE_ID", deviceId);

        intent.putExtra("upi_bank_selected",getIntent().getStringExtra("upi_bank_selected"));
        intent.putExtra("upi_selected_bank_iin", getIntent().getStringExtra("upi_selected_bank_iin"));

        intent.putExtra("UPI_VPA", vpaVal);
        intent.putExtra("UPI_KEY_CODE", keyCode);
        intent.putExtra("UPI_KEY_INDEX", keyIndex);
        if(!TextUtils.isEmpty(vpaHandle)){
            intent.putExtra("UPI_HANDLE", vpaHandle);
        }
        if(!TextUtils.isEmpty(token)){
            intent.putExtra("UPI_TOKEN", token);
        }
        if(!TextUtils.isEmpty(listKey)){
            intent.putExtra("UPI_LIST_KEY", listKey);
        }

        intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", registeredWithCommonLib);

        if(!TextUtils.isEmpty(modulus)){
            intent.putExtra("UPI_MODULUS", modulus);
        }

        // Bank bundles and lending flags are forwarded only in the lending flow, and the selected
        // bank only when canAddAccount is set.
        if(flowInLending) {
            intent.putExtra("bundle", bankBundle);
            intent.putExtra("shouldKeepBanks", true);
            intent.putExtra("flowInLending", flowInLending);
            if(canAddAccount) {
                intent.putExtra("selectedBankBundle", selectedBankBundle);
            }
            intent.putExtra("canAddAccount", canAddAccount);
        }
        IntentHelper.copyUpiExtras(intent,getIntent());

        startActivity(intent);
        // Finishing here means back from the registration screen does not return to this one.
        finish();
    }

    /**
     * Switches to the create form and records the tap. The input is prefilled with suggestedVpa,
     * or with the phone number when that is empty.
     */
    private void showCreateVpaForm(){
        requestLog.put("create_new_vpa_pressed", "true");
        createMode = true;
        vpaListShown = false;
        vpaExistsLayout.setVisibility(View.GONE);
        vpaDoesNotExistLayout.setVisibility(View.VISIBLE);
        changeVpaLink.setVisibility(View.INVISIBLE);
        suggestedVpaHandleView.setText(vpaHandle);
        if(!TextUtils.isEmpty(suggestedVpa)){
            suggestedVpaInput.setText("");
            suggestedVpaInput.append(suggestedVpa);
        }
        else {
            suggestedVpaInput.setText("");
            suggestedVpaInput.append(phoneNumber);
        }
        // This label is what onSubmitClicked compares against to choose the create path.
        actionButton.setText("Create UPI ID");
        actionButton.setEnabled(true);
    }

    /**
     * Shows the dialog at once, then after 3000 ms on the main thread dismisses it, registers with
     * KeyManager, clears keepProgress and broadcasts the profile. An exception from register is
     * swallowed and leaves registeredWithCommonLib false, yet the broadcast is still sent.
     */
    private void registerWithUpi(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Registering with UPI......");
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isFinishing()) {
                            if ((progressDialog != null) && (progressDialog.isShowing())) {
                                progressDialog.dismiss();
                            }
                        }
                        // If the availability check has not answered yet, the inline bar takes
                        // over from the dismissed dialog.
                        if(checkInProgress){
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        if(keyManager != null) {
                            try {
                                keyManager.register(UPICreateVpaActivity.this,
                                        "com.vellanix.idfcpsp",
                                        phoneNumber, deviceId, token);
                                registeredWithCommonLib = true;
                            }
                            catch (Exception e){
                            }
                        }

                        keepProgress = false;

                        broadcastProfileCreated();
                    }
                },3000);
            }
        });
    }

    /**
     * Sends the key, token, handle and identity values as a local broadcast so receivers in this
     * app process get the set that was just registered.
     */
    private void  broadcastProfileCreated() {
        Intent intent = new Intent("com.jaldelor.upilibrary.action.PROFILE_CREATED");
        intent.putExtra("is_profile_created", true);
        intent.putExtra("UPI_LIST_KEY", listKey);
        intent.putExtra("UPI_TOKEN", token);
        intent.putExtra("UPI_KEY_CODE", keyCode);
        intent.putExtra("UPI_KEY_INDEX", keyIndex);
        intent.putExtra("returned_number", phoneNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("UPI_HANDLE", vpaHandle);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The button, both links and the input watcher are wired here; bindViews must have run first
     * or these views are null.
     */
    private void setListeners(){
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClicked();
            }
        });

        suggestedVpaInput.addTextChangedListener(vpaTextWatcher);

        changeVpaLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChangeVpaClicked();
            }
        });
        createNewVpaLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreateVpaForm();
            }
        });
    }

    /**
     * Runs on the ViewVpaTask worker thread; the answer comes back to accept as a
     * DetailListResponse, which leads to showVpaList. The transaction id is kept in requestLog for
     * the report sent by onDestroy.
     */
    private void viewRegisteredVpa(){
        try {
            String transactionId = UpiUtils.generateTransactionId();
            requestLog.put("view_registered_vpa_txn_id", transactionId);
            Intent intent    = getIntent();
            UpiRequestFactory factory = new UpiRequestFactory(this);
            RequestCallback  rq      = factory.buildRequestFromIntent(intent, phoneNumber, deviceId, transactionId, "View Registered VPA");
            ApiContext       ctx     = factory.terminalConfigFromIntent(intent);
            BasicRequest     request = new BasicRequest(ctx, rq, null);
            UpiService.INSTANCE.viewRegisteredVirtualAddress(request, this);

        }
        catch(UpiException e){
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * In create mode, back re-queries the registered list instead of leaving, so the user returns
     * to the list or to a fresh form.
     */
    @Override
    public void onBackPressed() {
        if(createMode){
            createMode = false;
            viewVpaTask = new ViewVpaTask();
            viewVpaTask.execute();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the extras, binds views and listeners, and stops there without network. Otherwise it
     * starts either ListKeysTask or, for an already registered device, a direct availability check
     * of the default address.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_upicreate_vpa);

        // Kept for the timing figures reported in onDestroy.
        startTime = new Date();

        toolbar =  findViewById(UpiViewIds.toolbar);
        toolbar = getToolbar();
        if(toolbar!=null)
            toolbar.setNavigationIcon(DrawableResources.ic_up);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar !=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.create_vpa);
        }

        requestLog = new HashMap<String, String>();
        responseLog = new HashMap<String, String>();

        // With no extras at all, every identity field stays null and bankBundle is not created.
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            phoneNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");
            keyCode = extras.getString("UPI_KEY_CODE");
            keyIndex = extras.getString("UPI_KEY_INDEX");
            vpaHandle = extras.getString("UPI_HANDLE");
            token = extras.getString("UPI_TOKEN");
            modulus = extras.getString("UPI_MODULUS");
            registeredWithCommonLib = extras.getBoolean("UPI_IS_REGISTERED_WITH_COMMON_LIB", false);
            // The first candidate is phone number plus handle; suggestedVpa holds the same phone
            // number without the handle.
            vpa = phoneNumber + vpaHandle;
            suggestedVpa = phoneNumber;
            flowInLending = extras.getBoolean("flowInLending");
            if(flowInLending){
                canAddAccount = extras.getBoolean("canAddAccount");
                if(canAddAccount){
                    selectedBankBundle = extras.getBundle("selectedBankBundle");
                }
            }
            // A bank bundle from the intent is used only in the lending flow; otherwise an empty
            // one is created.
            if(flowInLending && getIntent().getBundleExtra("bundle")!=null){
                bankBundle = getIntent().getBundleExtra("bundle");
            }
            else {
                bankBundle = new Bundle();
            }
        }
        bindViews();
        setListeners();

        // Returning here means no task and no inactivity timer are started; the dialog's OK
        // finishes the activity.
        if(!DeviceInfo.isNetworkConnected(this)){
            showFailureDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
            return;
        }

        if(!registeredWithCommonLib){
            listKeysTask = new ListKeysTask();
            listKeysTask.execute();
        }
        else {
            // An already registered device skips keys and token and goes straight to checking the
            // default address.
            progressBar.setVisibility(View.VISIBLE);
            checkVpaTask = new CheckVpaTask();
            checkVpaTask.execute(vpa);
        }

        // Ticks every second but acts only on finish, which closes the screen after the full
        // timeout.
        inactivityTimer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    /**
     * Cancels the timer and every background task, then sends a local "SOAP_REQUEST_RESPONSE"
     * broadcast with both timestamps, the elapsed time and the request and response logs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        keyManager = null;

        if(inactivityTimer !=null)
            inactivityTimer.cancel();
        // Clears the input and its tint before the activity goes away.
        resetVpaInput(suggestedVpaInput);

        if(createVpaTask !=null)
            createVpaTask.cancel(true);
        if(checkVpaTask !=null)
            checkVpaTask.cancel(true);
        if(viewVpaTask !=null)
            viewVpaTask.cancel(true);
        if(listKeysTask!=null)
            listKeysTask.cancel(true);

        String sdf = org.apache.commons.lang3.time.DateFormatUtils.format(startTime, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date now = new Date();
        String date = org.apache.commons.lang3.time.DateFormatUtils.format(now, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        String endTime = "" + now.getTime();
        String startTime = "" + this.startTime.getTime();
        // Elapsed milliseconds: a start of 1000 and an end of 61000 give 60000.
        long timeTaken = Long.parseLong(endTime) - Long.parseLong(startTime);

        // "USERACTIVITY" is 12 characters and the UUID without hyphens is 32, making 44. The
        // substring below keeps the first 35, which is the prefix plus 23 hex characters.
        String txnId = "USERACTIVITY" + UUID.randomUUID().toString().replaceAll("-", "");

        Intent intent = new Intent("SOAP_REQUEST_RESPONSE");
        intent.putExtra("api", "Create VPA Activity");
        intent.putExtra("txnId", txnId.substring(0, 35));
        intent.putExtra("startTime", sdf);
        intent.putExtra("endTime", date);
        intent.putExtra("timeTaken", timeTaken + "");

        JSONObject req = null, resp=null;
        // If a map cannot be turned into JSON, that extra is left out of the broadcast rather than
        // stopping it.
        try {
            req = new JSONObject(requestLog);
        }catch (Exception ex){}

        if(req !=null)
            intent.putExtra("request", req.toString());

        try {
            resp = new JSONObject(responseLog);
        }catch (Exception ex){}

        if(resp != null)
            intent.putExtra("response", resp.toString());


        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, so it also leaves create mode first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides both progress indicators when the screen leaves view; the dialog is dismissed only if
     * the activity is not finishing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if((progressBar!=null)){
            progressBar.setVisibility(View.GONE);
        }
        if(!isFinishing()) {
            if ((progressDialog != null) && (progressDialog.isShowing())) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Any touch or key restarts the countdown from its full length, because cancel followed by
     * start begins again.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if(inactivityTimer!=null){
            inactivityTimer.cancel();
            inactivityTimer.start();
        }
    }

    /**
     * Disables the button first so a second tap cannot start a second request. Each early return
     * enables it again.
     */
    private void onSubmitClicked(){
        actionButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        if (!DeviceInfo.isNetworkConnected(this)) {
            showFailureDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
            actionButton.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }

        // The label set by showVpaList, showCreateVpaForm or a successful creation decides the
        // action.
        String buttonText = actionButton.getText().toString();
        if(buttonText.equals("Continue")){
            // "Continue" forwards the spinner selection, or the created address if there is one.
            // An empty spinner throws and is caught, giving an empty string.
            String vpAddress;
            try {
                vpAddress = vpaSpinner.getSelectedItem().toString();
            }
            catch (Exception e){
                vpAddress = "";
            }
            if(!TextUtils.isEmpty(createdVpa))
                vpAddress = createdVpa;
            broadcastVpaCreated(vpAddress);
            proceedToRegister();
        }

        else if(buttonText.equals("Create UPI ID")){
            // Marks the request so the VpaResponse branch of accept goes on to creation once the
            // address is confirmed free.
            vpaCreateRequested = true;
            vpa = suggestedVpaInput.getText().toString();
            vpa = vpa + vpaHandle;
            // The length check counts only the local part. "ab" with handle "@xy" gives 5 - 3 = 2,
            // which is rejected.
            if(vpa.length() - vpaHandle.length() < 3){
                DialogUtils.showToast(this, getString(StringResources.vpa_valid_message));
                progressBar.setVisibility(View.GONE);
                actionButton.setEnabled(true);
                return;
            }
            if(!vpaValid){
                progressBar.setVisibility(View.GONE);
                DialogUtils.showToast(this, getString(StringResources.vpa_valid_message));
                actionButton.setEnabled(true);
                return;
            }
            // Creation happens only after the availability answer, through accept and
            // CreateVpaTask.
            checkVpaTask = new CheckVpaTask();
            checkVpaTask.execute(vpa);
        }


    }

    /**
     * Records the tap, hides the link and refills the input with the phone number so the user can
     * edit from there.
     */
    private void onChangeVpaClicked() {
        requestLog.put("change_vpa_pressed", "true");
        changeVpaLink.setVisibility(View.GONE);
        resetVpaInput(suggestedVpaInput);
        suggestedVpaInput.setText("");
        suggestedVpaInput.append(phoneNumber);
        suggestedVpaInput.requestFocus();
    }

    /**
     * Moves fetchListKeys off the main thread; any UI work inside it is posted back with
     * runOnUiThread.
     */
    private class ListKeysTask extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            fetchListKeys();
            return null;
        }
    }

    /**
     * Starts the key sequence with a ListKeys request, and its answer goes to accept and then
     * handleKeyResponse. On UpiException it shows an error dialog instead.
     */
    private void fetchListKeys(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Fetching details from UPI...");
            }
        });
        try {
            String transactionId = UpiUtils.generateTransactionId();
            Intent intent               = getIntent();
            UpiRequestFactory factory   = new UpiRequestFactory(this);
            RequestCallback   rq        = factory.buildRequestFromIntent(intent,
                    phoneNumber, deviceId, transactionId, "Get List Key");
            ApiContext        ctx       = factory.terminalConfigFromIntent(intent);
            CredentialRequest request;
            request = new CredentialRequest(ctx, rq,
                    SoapOperation.ListKeys,
                    "challenge",
                    "initial",
                    "KeyCode",
                    "KeyIndex",
                    "");
            UpiService.INSTANCE.listKeys(request, this);
        }
        catch(UpiException e){
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Runs on the Timer thread from handleKeyResponse, once keyCode, keyIndex and sessionKey are
     * set. For device D1, phone 9000000000 and session key S, the last field holds D1, the app id,
     * 919000000000 and S, joined by bars.
     */
    private void fetchToken(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress("Fetching details...");
            }
        });
        String transactionId = UpiUtils.generateTransactionId();
        try {
            Intent intent               = getIntent();
            UpiRequestFactory factory   = new UpiRequestFactory(this);
            RequestCallback   rq        = factory.buildRequestFromIntent(intent,
                    phoneNumber, deviceId, transactionId, "Get Token");
            ApiContext        ctx       = factory.terminalConfigFromIntent(intent);

            CredentialRequest tokenReq = new CredentialRequest(ctx, rq,
                    SoapOperation.GetToken,
                    "challenge",
                    "initial",
                    keyCode,
                    keyIndex,
                    deviceId +"|com.vellanix.idfcpsp|91"+phoneNumber+"|"+sessionKey);
            UpiService.INSTANCE.listKeys(tokenReq, this);

        }
        catch(UpiException e){
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Blocks the calling thread for 2 s after a lazy KeyManager setup, so it must run off the main
     * thread. In the handleKeyResponse path the manager already exists, so no wait happens.
     */
    private String fetchSessionKey(){
        if(keyManager == null){
            keyManager = new KeyManager();
            keyManager.initialize(this, "initial","com.vellanix.idfcpsp", phoneNumber, deviceId);

            try {
                Thread.sleep(2000);
            }
            catch (InterruptedException e){
            }
        }

        return keyManager.getChallenge(deviceId, "initial");
    }

    /**
     * Runs on the CheckVpaTask worker thread. The answer comes to accept as a VpaResponse, and a
     * request failure shows "Invalid UPI ID" and closes the dialog.
     */
    private void checkVpaAvailability(String vpa){
        try {
            String transactionId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory factory = new UpiRequestFactory(this);
            RequestCallback rq = factory.buildRequestFromIntent(intent, phoneNumber, deviceId, transactionId, "Check VPA Availability");
            ApiContext ctx              = factory.terminalConfigFromIntent(intent);
            VpaRequest request =  new VpaRequest(ctx, rq, vpa);

            UpiService.INSTANCE.checkVPAAvailability(request, this);
        }

        catch(UpiException e){
            DialogUtils.showToast(this, "Invalid UPI ID");
            if(!isFinishing()) {
                if ((progressDialog != null) && (progressDialog.isShowing())) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Sends the creation request for the full address; the answer comes to accept as a
     * ResponseWrapper.
     */
    private void createVpa(String targetVpa){
        try{
            String transactionId = UpiUtils.generateTransactionId();
            requestLog.put("create_vpa_txn_id", transactionId);
            Intent intent = getIntent();
            UpiRequestFactory factory = new UpiRequestFactory(this);
            RequestCallback rq =  factory.buildRequestFromIntent(intent, phoneNumber, deviceId, transactionId, "Create VPA");
            ApiContext ctx = factory.terminalConfigFromIntent(intent);
            PayeeInfo request = new PayeeInfo.Builder(targetVpa).build();
            PayeeRequest payeeRequest = new PayeeRequest(ctx, rq, request);
            UpiService.INSTANCE.createVpa(payeeRequest, this);
        }
        catch(final UpiException e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.INVISIBLE);
                    actionButton.setEnabled(true);
                    DialogUtils.showErrorDialog(UPICreateVpaActivity.this, e);
                }
            });
        }
    }

    /**
     * Rules: at least 3 characters, a first character that is a lowercase letter or digit, and
     * only letters, digits, hyphens and dots. "ab" fails silently, "Abc" and "a_b" fail with a
     * toast, and "a.b-1" passes. Because the watcher calls this after every edit, the toast shows
     * while typing.
     */
    private boolean validateVpa(String vpa){
        final boolean isValid;
        if(TextUtils.isEmpty(vpa) || vpa.length()<3){
            isValid = false;
        }
        else {
            String firstChar = vpa.substring(0,1);
            Pattern pattern = Pattern.compile("[a-z0-9]");
            Matcher matcher = pattern.matcher(firstChar);
            if(!matcher.matches()){
                ToastHelper.makeText(getApplicationContext(), getString(StringResources.vpa_valid_message), Toast.LENGTH_LONG).show();
                isValid = false;
            }
            else {
                Pattern vpaPattern = Pattern.compile("^[a-zA-Z0-9-.]+$");
                Matcher vpaMatcher = vpaPattern.matcher(vpa);
                if(!vpaMatcher.matches()){
                    ToastHelper.makeText(getApplicationContext(), getString(StringResources.vpa_valid_message), Toast.LENGTH_LONG).show();
                    isValid = false;
                }
                else {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    /**
     * Lets local receivers learn the chosen address; it is sent both when creation succeeds and
     * when Continue is tapped.
     */
    private void broadcastVpaCreated(String vpa){
        Intent intent = new Intent("com.jaldelor.upilibrary.action.VPA_CREATED_ACTION");
        intent.putExtra("IS_VPA_CREATED", true);
        intent.putExtra("CREATED_VPA", vpa);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Marks the check as pending before the request is sent, so registerWithUpi can see that no
     * answer has come yet.
     */
    private class CheckVpaTask extends AsyncTask<String,Void,Void>{
        protected Void doInBackground(String... params){
            checkInProgress = true;
            String vpa = params[0];
            checkVpaAvailability(vpa);
            return null;
        }
    }

    private class CreateVpaTask extends AsyncTask<String,Void,Void>{
        protected Void doInBackground(String... params){
            String vpa = params[0];
            createVpa(vpa);
            return null;
        }
    }

    private class ViewVpaTask extends AsyncTask<Void,Void,Void>{
        protected Void doInBackground(Void... params){
            viewRegisteredVpa();
            return null;
        }
    }

    /**
     * Builds one dialog that cannot be dismissed by the user and reuses it, changing only the
     * message. Showing it is posted to the main thread and skipped while the activity is
     * finishing.
     */
    private void showProgress(final String message){
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()) {
                    progressDialog.setMessage(message);
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * Single callback for every service request, chosen by the answer's runtime type.
     * DetailListResponse carries the registered list, VpaResponse the availability check,
     * ResponseWrapper the creation result and BalanceResponse the key and token answers.
     */
    @Override
    public void accept(final Object result) {
        if(result instanceof DetailListResponse){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!isFinishing()) {
                        if ((progressDialog != null) && (progressDialog.isShowing()) && !keepProgress) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
            DetailListResponse detailListResp = (DetailListResponse) result;
            ResultCode rcode = detailListResp.getResponse().getStatus();
            // VPA_AVAILABLE and SUCCESS both count as a valid list; any other status shows the
            // create form through a null list.
            switch (rcode){
                case VPA_AVAILABLE:
                    responseLog.put("view_registered_vpa", "success");
                    List<PayeeInfo> vpaList = detailListResp.getDetails();
                    showVpaList(vpaList);
                    break;
                case SUCCESS:
                    responseLog.put("view_registered_vpa", "success");
                    vpaList = detailListResp.getDetails();
                    showVpaList(vpaList);
                    break;
                default:
                    showVpaList((List<PayeeInfo>)null);
                    break;
            }
        }

        else if(result instanceof VpaResponse){
            checkInProgress = false;
            VpaResponse vpaResponse = (VpaResponse) result;
            ResultCode rcode = vpaResponse.getResponse().getStatus();
            // Free address: a create request goes on to creation, while the initial check prefills
            // the suggestion and then loads the registered list.
            if(rcode == ResultCode.VPA_AVAILABLE){
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       if (vpaCreateRequested) {
                           createVpaTask = new CreateVpaTask();
                           createVpaTask.execute(vpa);
                       }
                       else {
                           progressBar.setVisibility(View.VISIBLE);
                           if (!isFinishing()) {
                               if ((progressDialog != null) && (progressDialog.isShowing()) && !keepProgress) {
                                   progressDialog.dismiss();
                               }
                           }
                           if (!TextUtils.isEmpty(suggestedVpa)) {
                               suggestedVpaInput.setText(suggestedVpa);
                               suggestedVpaHandleView.setText(vpaHandle);
                           }
                           viewVpaTask = new ViewVpaTask();
                           viewVpaTask.execute();
                       }
                   }
               });
            }
            else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After a create request, a taken address only shows a message. On the
                        // initial check it switches the suggestion to phone plus "-uc", for
                        // example "9000000000-uc", and still loads the list.
                        if(vpaCreateRequested){
                            showErrorDialog(UPICreateVpaActivity.this, "Sorry", "This UPI ID is not available. Please try some other UPI ID.", "OK");
                            actionButton.setEnabled(true);
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                        else {
                            actionButton.setEnabled(true);
                            progressBar.setVisibility(View.VISIBLE);
                            if (!isFinishing()) {
                                if ((progressDialog != null) && (progressDialog.isShowing()) && !keepProgress) {
                                    progressDialog.dismiss();
                                }
                            }
                            vpa = phoneNumber + "-uc" + vpaHandle;
                            suggestedVpaInput.setVisibility(View.VISIBLE);
                            suggestedVpa = phoneNumber + "-uc";
                            suggestedVpaInput.setText(suggestedVpa);
                            suggestedVpaHandleView.setText(vpaHandle);
                            viewVpaTask = new ViewVpaTask();
                            viewVpaTask.execute();
                        }
                    }
                });
            }
        }

        else if(result instanceof ResponseWrapper){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!isFinishing()) {
                        if ((progressDialog != null) && (progressDialog.isShowing()) && !keepProgress) {
                            progressDialog.dismiss();
                        }
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
            final ResponseWrapper returnedBalanceResponse = (ResponseWrapper)result;
            returnedBalanceResponse.getResult().getIncomingAccount();
            // SUCCESS and VPA_AVAILABLE are handled the same way: both count as a created address.
            ResultCode rcode = returnedBalanceResponse.getResult().getStatus();

           if(rcode == ResultCode.SUCCESS) {
                responseLog.put("create_vpa_success", "success");
               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // The dialog's only button is OK, which calls proceedToRegister; the empty
                       // negative label is not shown by AlertDialog.
                       showActionDialog(UPICreateVpaActivity.this, "Success", "UPI ID "+vpa+" has been created successfully.", "OK", "", true);
                       createdVpa = vpa;
                       actionButton.setText("Continue");
                       actionButton.setEnabled(true);
                       broadcastVpaCreated(vpa);
                   }
               });
            }

            else if(rcode == ResultCode.VPA_AVAILABLE){
                responseLog.put("create_vpa_success", "success");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showActionDialog(UPICreateVpaActivity.this, "Success", "Your UPI ID "+vpa+" has been created successfully.", "OK", "", true);
                        createdVpa = vpa;
                        actionButton.setText("Continue");
                        actionButton.setEnabled(true);
                        broadcastVpaCreated(vpa);
                    }
                });
            }

            else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UpiResponse reponse = returnedBalanceResponse.getResult();
                        // A description "Taken" with code "U01" becomes "Taken (U01)". With no
                        // description, the connection error text from UpiUtils is used.
                        String errorMessage="",rescCode = "";
                        if(reponse!=null && returnedBalanceResponse.getResult().getRescDesc() != null){
                            errorMessage = returnedBalanceResponse.getResult().getRescDesc();
                            rescCode = returnedBalanceResponse.getResult().getRescCode();
                        }
                        if(TextUtils.isEmpty(errorMessage)){
                            errorMessage = UpiUtils.connectionErrorMessage;
                        }
                        else {
                            errorMessage = errorMessage + " ("+ rescCode +")";
                        }
                        responseLog.put("create_vpa_success", "failed");
                        responseLog.put("create_vpa_fail_reason", errorMessage);
                        actionButton.setEnabled(true);
                        // Only the negative OK is shown here; it just closes, leaving the user on
                        // the form with the button enabled.
                        showActionDialog(UPICreateVpaActivity.this, "Sorry", errorMessage, "", "OK", false);
                    }
                });
            }
        }

        else if(result instanceof BalanceResponse) {
            BalanceResponse balanceResponse = (BalanceResponse) result;
            ResultCode rcode = balanceResponse.getResponse().getStatus();
            // SUCCESS goes on to handleKeyResponse, FAILURE and NW_FAILURE show an error whose OK
            // finishes the activity, and any other status is ignored.
            switch (rcode) {
                case SUCCESS:
                    handleKeyResponse(balanceResponse);
                    break;
                case FAILURE:
                case NW_FAILURE:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                if ((progressDialog != null) && (progressDialog.isShowing())) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                    showKeyListError(balanceResponse);
                    break;
            }

        }
    }

    /**
     * Reads key data from fields of a balance-type answer: currency gives the token, account id
     * and name give keyCode and keyIndex, message gives the handle, and balance amount gives
     * listKey.
     */
    private void handleKeyResponse(final BalanceResponse response){
        token = response.getCurrency();
        keyCode = response.getAccountId();
        keyIndex = response.getAccountName();

        vpaHandle = response.getMessage();

        String message = response.getStatusText();
        // A list keys answer is followed by a token request once the session key is available
        if(message.equalsIgnoreCase("ListKeys")){
            // KeyManager is set up here and given 6000 ms on a Timer thread before the challenge
            // is read. Because the manager then exists, fetchSessionKey skips its own setup and
            // sleep.
            keyManager = new KeyManager();
            keyManager.initialize(this, "initial", "com.vellanix.idfcpsp", phoneNumber, deviceId);
            Timer time = new Timer();
            time.schedule(new TimerTask() {
                @Override
                public void run() {
                    sessionKey = fetchSessionKey();
                    listKey = response.getBalanceAmount();
                    fetchToken();
                }
            },6000);
        }

        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any other status text starts the availability check and registration
                    // together; keepProgress stops the check's answer from closing the dialog
                    // during registration.
                    keepProgress = true;
                    vpa = phoneNumber + vpaHandle;
                    checkVpaTask = new CheckVpaTask();
                    checkVpaTask.execute(vpa);
                    showProgress("Fetching details...");
                    registerWithUpi();
                }
            });
        }
    }

    /**
     * Only closes itself when tapped, so the user stays on the current screen. Nothing is shown
     * once the activity is finishing.
     */
    private void showErrorDialog(final Context context, String titleString, String message, String positiveButtonText) {
        if (isFinishing()) {
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder alertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        }
        alertDialog.setTitle(titleString);
        alertDialog.setMessage(message);
        alertDialog.setIcon(DrawableResources.ic_failed);
        alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Builds "<list key fetch error>(code)". With no code, the brackets hold a single space. The
     * dialog's OK finishes the activity, because the flow cannot continue without keys.
     */
    private void showKeyListError(final BalanceResponse response) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if ((progressDialog != null) && (progressDialog.isShowing())) {
                        progressDialog.dismiss();
                    }
                }
                String rescCode =  " ";
                if(response!=null && response.getResponse() != null && !TextUtils.isEmpty(response.getResponse().getRescCode())){
                    rescCode = response.getResponse().getRescCode();
                }
                String errorMessage = getResources().getString(StringResources.dialog_body_list_key_fetch_error) +
                        "(" + rescCode + ")";
                try {
                    showResultDialog(getResources().getString(StringResources.dialog_title_sorry),
                            errorMessage,
                            getResources().getString(StringResources.dialog_btn_ok), false);
                } catch (Exception ex) {
                    ex.getMessage();
                }

            }
        });
    }

    /**
     * A non-empty list fills the spinner with each entry's address and switches the button to
     * Continue. A null or empty list shows the create form and resets suggestedVpa and vpa to the
     * phone number defaults.
     */
    private void showVpaList(final List<PayeeInfo> vpas){

        if(vpas!=null && vpas.size() != 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vpaExistsLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    vpaListShown = true;
                    vpaDoesNotExistLayout.setVisibility(View.GONE);
                    actionButton.setText("Continue");
                    actionButton.setEnabled(true);
                    String[] items = new String[vpas.size()];
                    for(int i=0; i<vpas.size(); i++){
                        items[i] = vpas.get(i).getVpa();
                    }
                    ArrayAdapter<String> vpaAdapter = new ArrayAdapter<String>(UPICreateVpaActivity.this, android.R.layout.simple_spinner_item, items);
                    vpaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vpaSpinner.setAdapter(vpaAdapter);
                }
            });
        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vpaExistsLayout.setVisibility(View.GONE);
                    vpaDoesNotExistLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    actionButton.setText("Create UPI ID");
                    actionButton.setEnabled(true);
                    suggestedVpa = phoneNumber ;
                    vpa = phoneNumber + vpaHandle;
                }
            });
        }
    }

    /**
     * Always clears the activity's own input field, whatever is passed; the passed view is enabled
     * again and its tint cleared. An exception while clearing, for example from a missing
     * background, is ignored.
     */
    private void resetVpaInput(EditText vpaInput){
        suggestedVpaInput.setText("");
        vpaInput.setEnabled(true);
        try {
            vpaInput.getBackground().clearColorFilter();
        }
        catch (Exception ex){

        }
    }

    /**
     * The positive button always proceeds to registration and the negative only closes. An empty
     * label hides that button, which lets callers offer just one of them.
     */
    private void showActionDialog(final Context context, String titleString, String message, String positiveButtonText, String negativeButtonText, boolean isSuccess){
        if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder alertDialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context,StyleRes.AppCompatAlertDialogStyle);
            } else {
                alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
            }

            alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    proceedToRegister();
                }
            });
            alertDialog.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            if(isSuccess)
                alertDialog.setIcon(DrawableResources.ic_done);
            else
                alertDialog.setIcon(DrawableResources.ic_failed);

            alertDialog.setTitle(titleString);
            alertDialog.setMessage(message);
            alertDialog.create().show();
        }
    }

    /**
     * Its single button finishes the activity, so it is used only for errors the screen cannot
     * recover from.
     */
    private void showResultDialog(String titleString, String message, String positiveButtonText, boolean isSuccess){
        if (!isFinishing()) {
            androidx.appcompat.app.AlertDialog.Builder alertDialog;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this,StyleRes.AppCompatAlertDialogStyle);
            } else {
                alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
            }
            alertDialog.setTitle(titleString);
            alertDialog.setMessage(message);
            if(isSuccess)
                alertDialog.setIcon(DrawableResources.ic_done);
            else
                alertDialog.setIcon(DrawableResources.ic_failed);

            alertDialog.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            alertDialog.create().show();
        }
    }

    /**
     * Shown even while finishing, and its OK closes the activity; onCreate and onSubmitClicked use
     * it when there is no network.
     */
    private void showFailureDialog(final Context context, String titleString, String message, String positiveButtonText) {

        androidx.appcompat.app.AlertDialog.Builder alertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this,StyleRes.AppCompatAlertDialogStyle);
        } else {
            alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        }
        alertDialog.setTitle(titleString)
                .setMessage(message).setIcon(DrawableResources.ic_failed)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        UPICreateVpaActivity.this.finish();
                    }
                });
        alertDialog.create().show();
    }

}
