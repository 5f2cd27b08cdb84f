/*
 * Binds this device to a mobile number through UPI SMS verification. On creation it encrypts the
 * device serial, a transaction id and the SIM slot, sends the result by SMS from that SIM to the
 * PSP long code, and follows the sent and delivery broadcasts with two receivers. After delivery,
 * or a pending mark, a delayed background task calls UpiService.generateOTP. accept() then either
 * shows the returned number and moves on to the next activity, or retries and finally offers retry
 * or SIM-change dialogs. The host activity must implement SendSmsInterface, which receives every
 * analytics pair, SIM choice and error report.
 */
package com.jaldelor.upilibrary.filter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldelor.upilibrary.DrawableResources;
import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.StringResources;
import com.jaldelor.upilibrary.StyleRes;
import com.jaldelor.upilibrary.UPICreateProfileActivity;
import com.jaldelor.upilibrary.UPICreateVpaActivity;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UPIRegisterAccountActivity;
import com.jaldelor.upilibrary.UpiViewIds;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.telephony.TelephonyHelper;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.GenerateOtpResponse;
import app.payment.request.MessageRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.soap.net.ResultCode;
import app.upi.crypto.AesCipher;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements ResultCallback so that generateOtp can pass this fragment as the receiver of the
 * GenerateOtpResponse, which arrives in accept().
 */
public class SmsVerificationFragment extends Fragment implements  ResultCallback {
    /**
     * The host activity, cast in onAttach. Almost every method calls it without a null check, so
     * it must be set before onCreate starts the send. The fragment lifecycle runs onAttach first.
     */
    private SendSmsInterface callback;
    /**
     * Read in onCreate and again on every generateOtp call. If the serial lookup throws, the field
     * keeps its previous value, which is null on the first call.
     */
    private String deviceId;
    /**
     * The sent and delivery PendingIntents are kept as fields so that the deferred send in
     * onRequestPermissionsResult and resendSms reuse exactly what sendVerificationSms built.
     */
    private PendingIntent sentIntent;
    private PendingIntent deliveredIntent;
    /**
     * Ciphertext from AesCipher.reencrypt. The same value is the SMS text, the payload of the
     * generateOTP MessageRequest, the "sms_received" extra for the next screen and the argument to
     * saveDefaultSim when the user retries.
     */
    private String smsBody;
    private RelativeLayout mobileDetailLayout;
    private boolean userActionTaken;
    /**
     * Filled only by a successful response and forwarded as UPI_MODULUS. In the modulus flow it is
     * the whole result returned to the caller.
     */
    private String modulus;
    /**
     * From the ONLY_UC_NUMBER_ALLOWED argument. When true, success also requires the initiator
     * mobile to contain the number the server returned.
     */
    private boolean onlyRegisteredNumberAllowed;
    /**
     * Mobile number from a successful response. It is set inside the UI runnable in accept, so it
     * stays null until that runnable has run.
     */
    private String returnedNumber;
    private TextView verifySubheader;
    private ImageView sentIdleIcon;
    /**
     * Set by onSmsDelivered and read by the 45-second runnable in startDeliveryTimeout, which
     * shows the timeout dialog only while this is still false.
     */
    private boolean isSmsDelivered;
    private boolean isDefaultApp;
    private String initiatorMobile;
    /**
     * From UPI_IS_FOR_MODULUS. When true, proceedToNextScreen hands the modulus back through
     * setResult instead of starting another activity.
     */
    private boolean isModulusFlow;
    private View proceedButton;
    private View changeSimButton;
    private String pspLongCode;
    /**
     * Copied from pspLongCode on every send. It is a separate field so that the permission
     * callback and resendSms send to the same destination.
     */
    private String smsDestination;
    private ProgressDialog progressDialog;
    /**
     * Switched to true when the response carries a non-empty first name. It then routes
     * proceedToNextScreen to UPICreateVpaActivity rather than UPICreateProfileActivity.
     */
    private boolean isVpaFlow = false;

    private int smsRequestCode = 131; // only used to start the default sms app
    /**
     * Set only by onSmsPending. On a final verification failure it replaces the retry/select-SIM
     * dialog with a plain OK dialog.
     */
    private boolean isSendPending = false;
    /**
     * Subscription used by SmsManager. sendVerificationSms resolves it from the slot matching
     * smsIndex; when no active subscription matches, it keeps its previous value, 0 at first.
     */
    private int subscriptionId = 0;
    /**
     * Both receivers are recreated on each send. Each unregisters itself after its first
     * broadcast, and onDestroy, reportSendFailure and showDeliveryTimeoutDialog unregister them
     * again. Those later calls swallow exceptions, because unregistering a receiver that is no
     * longer registered throws.
     */
    BroadcastReceiver sentReceiver;
    BroadcastReceiver deliveredReceiver;
    private ProgressBar sentProgress;
    private ImageView  sentDoneIcon;
    private TextView sentText;
    private ProgressBar deliveredProgress;
    private ImageView  deliveredIdleIcon;
    private ImageView  deliveredDoneIcon;
    private TextView stepThreeText;
    private TextView mobileNumberText;
    private ProgressBar verifiedProgress;
    private ImageView  verifiedIdleIcon;
    private ImageView  verifiedDoneIcon;
    private ImageView  verifiedFailedIcon;
    private TextView stepTwoText;
    private TextView doNotLeaveText;
    private TextView mobileNumberWithBank;
    private View rootView;
    private String txnId;
    private boolean isDualSim;
    private List<String> simCarrierNames;
    /**
     * SIM slot from the "sms_index" argument, 0 when absent. It ends the SMS plaintext, selects
     * the subscription by slot index and is echoed back through onSimSelected and saveDefaultSim.
     */
    private int smsIndex;
    /**
     * Most recent background request task. onStop cancels it, and so does a new retry before it
     * schedules the next one.
     */
    private OtpRetryTask retryTask;
    /**
     * Number of failed generateOTP responses that were retried, from 0 to 8. Once it is above 0,
     * generateOtp creates a fresh transaction id for each request.
     */
    private int retryCount = 0;

    /**
     * Delay in milliseconds between a failed response and the next retry task: 5 * 1000 = 5000.
     */
    private int retryDelayMs = 5 * 1000;
    private boolean isStateSaved = false;
    /**
     * Incremented once per sendVerificationSms call, and logged as "retry_counter" when the user
     * presses the positive button of an action dialog.
     */
    private int retryCounter = 0;
    public SmsVerificationFragment() {
        // Required empty public constructor
        SmsManager.getDefault();
    }

    /**
     * Any failure of the cast is rethrown as a ClassCastException naming the activity, so a host
     * without SendSmsInterface fails at attach time rather than at the first callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (SendSmsInterface) activity;
        } catch (Exception e) {

            throw new ClassCastException(activity.toString() + " must implement SendSmsInterface");
        }
    }

    /**
     * Reads the arguments, collects carrier names on dual-SIM hosts, creates the transaction id
     * and starts the send at once. This runs before onCreateView, so the view fields are still
     * null here, and UI updates happen only later from the receivers and callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String appVersionName = "";
        String appVersion = "";
        // With no arguments every value keeps its default: slot 0, single SIM, not the default
        // app, no long code and neither modulus nor registered-number checks.
        if (bundle != null) {
            smsIndex = bundle.getInt("sms_index");
            isDualSim = bundle.getBoolean("upi_is_dual_sim");
            appVersionName = bundle.getString("APP_VERSION");
            appVersion = bundle.getString("APP_VERSION_CODE");
            isDefaultApp = bundle.getBoolean("upi_is_default_app");
            pspLongCode = bundle.getString("UPI_PSP_LONG_CODE", null);
            isModulusFlow = bundle.getBoolean("UPI_IS_FOR_MODULUS", false);
            onlyRegisteredNumberAllowed = bundle.getBoolean("ONLY_UC_NUMBER_ALLOWED", false);

        }
        isSmsDelivered = false;
        // simCarrierNames is assigned only in this branch. Every later read tests isDualSim first,
        // so with a single SIM the && short-circuits before the null list is touched.
        if (isDualSim) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The permission request is asynchronous, so the subscription queries below
                    // run straight away. Without the permission they can throw SecurityException,
                    // which the outer catch reports.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            101);
                }
                SubscriptionManager subscriptionManager = SubscriptionManager.from(getActivity());

                List<SubscriptionInfo> subscriptionInfos = new ArrayList<SubscriptionInfo>();

                try {
                // Two active subscriptions are fetched one slot at a time (slots 0 and 1), and one
                // subscription comes from the full list. With none the list stays empty, so no
                // carrier names are collected.
                if (subscriptionManager.getActiveSubscriptionInfoCount() == 2) {
                    android.telephony.SubscriptionInfo subInfo1 =
                            subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                    android.telephony.SubscriptionInfo subInfo2 =
                            subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
                    subscriptionInfos.add(subInfo1);

                    subscriptionInfos.add(subInfo2);
                } else if (subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                    try {
                        subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
                    } catch (Exception e) {
                        callback.sendSms("Sim_list","error_fetching_sim_list");

                    }
                }
                } catch (SecurityException e) {
                    callback.sendSms("Sim_list","error_fetching_sim_list");
                }

                simCarrierNames = new ArrayList<String>();
                for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                    try {
                        // getCarrierName returns a CharSequence, hence the cast. If a slot lookup
                        // returned null, this call throws; the error is reported and that SIM is
                        // left out of the list.
                        simCarrierNames.add((String) subscriptionInfo.getCarrierName());
                    }catch (Exception ex){
                        callback.sendSms("Sim_list","error_fetching_carrier_name");

                    }
                }

            } else {
                // Before API 22, TelephonyHelper supplies the operator names for SIMs 1 and 2.
                // Only non-empty names are added, so the size counts the SIMs that reported an
                // operator.
                try {
                    simCarrierNames = new ArrayList<String>();
                    String sim1OperatorName = TelephonyHelper.getSimInfo(getContext(), "SimOperatorName", 1);
                    String sim2OperatorName = TelephonyHelper.getSimInfo(getContext(), "SimOperatorName", 2);
                    if (!TextUtils.isEmpty(sim1OperatorName)) {
                        simCarrierNames.add(sim1OperatorName);
                    }
                    if (!TextUtils.isEmpty(sim2OperatorName)) {
                        simCarrierNames.add(sim2OperatorName);
                    }
                }catch (Exception e){
                 callback.sendSms("Sim_list","error_fetching_carrier_name_list");

                }

            }

        }
        // A failed serial lookup is ignored and deviceId stays null for the SMS plaintext.
        try {
            deviceId = DeviceInfo.getDeviceSerial(getActivity());
        } catch (Exception e) {
            String message = e.getMessage();

        }
        // The id made here is embedded in the SMS. generateOtp reuses it for the first request
        // because retryCount is still 0 then, so the first server call and the SMS share one
        // transaction id.
        txnId = UpiUtils.generateTransactionId();
        sendVerificationSms(deviceId, smsIndex, txnId);
    }


    /**
     * Inflates the progress layout, then binds views and listeners. bindViews must run first
     * because setupClickListeners uses the buttons it finds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.fragment_upimobile_verification_progress,
                container, false);


        bindViews(rootView);
        setupClickListeners();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle leaves nothing for a recreated fragment to restore.
        outState.clear();
        // checked in onStop to report the interrupted verification
        isStateSaved = true;
    }

    /**
     * Creates one non-cancelable dialog lazily and reuses it across retries. accept shows it only
     * on the first retry, and it is dismissed on success, after the eighth retry fails, or when
     * any action dialog opens.
     */
    private void showRetryProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage("Retrying device verification. Please wait for a minute.");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Shown when no delivery report arrived within the timeout. Both receivers are unregistered
     * first so that a late report cannot change the screen after this dialog.
     */
    private void showDeliveryTimeoutDialog() {

        try {
            getActivity().unregisterReceiver(sentReceiver);
        } catch (Exception e) {

        }
        try {
            getActivity().unregisterReceiver(deliveredReceiver);
        } catch (Exception e) {

        }
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(LayoutRes.delivery_timeout, null, false);

        TextView okButton = view.findViewById(UpiViewIds.ok);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setView(view);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                userActionTaken = true;
                try {
                    // OK asks for a SIM change with true in the broadcast but false to
                    // onSimSelected. Any failure is swallowed so the dialog still closes.
                    IntentHelper.sendChangeSimBroadcast(getActivity(), true);
                    callback.onSimSelected(smsIndex, false);
                    callback.sendSms("change_sim_pressed", "false");
                } catch (Exception e) {

                }
            }
        });

        alertDialog.show();
        // Called after show, it still applies to the dialog on screen, so back cannot dismiss it.
        alertDialog.setCancelable(false);
    }

    /**
     * Runs on the OtpRetryTask background thread. It builds the request from the hosting
     * activity's intent, calls generateOTP with this fragment as the callback and reports that the
     * request began. A UpiException shows DialogUtils' error dialog; any other exception posts the
     * connection-error retry dialog to the UI thread.
     */
    private void generateOtp() {
        try {
            deviceId = DeviceInfo.getDeviceSerial(getActivity());
        } catch (Exception e) {

        }

        try {
            if (retryCount > 0) {
                // For example, the first request runs with retryCount 0 and keeps onCreate's id;
                // once a failure has raised it to 1, every retry gets a new id, while the SMS
                // already sent still carries the first one.
                txnId = UpiUtils.generateTransactionId();
            }
            callback.sendSms("mobile_verification_txn_id", txnId);
            String initiatorMobileExtra = getActivity().getIntent().getStringExtra("UPI_INITIATOR_MOBILE");
            Intent intent = getActivity().getIntent();
            UpiRequestFactory upiRequestFactory = new UpiRequestFactory(getActivity());
            RequestCallback requestCallback = upiRequestFactory.buildRequestFromIntent(intent, initiatorMobileExtra, deviceId, txnId,"Generate OTP");
            ApiContext apiContext = upiRequestFactory.terminalConfigFromIntent(intent);
            // The message payload is the same ciphertext that went out by SMS.
            MessageRequest messageRequest = new MessageRequest(apiContext, requestCallback, smsBody);
            UpiService.INSTANCE.generateOTP(messageRequest, this);
            callback.sendSms("is_generate_otp_initialized", "true");
        } catch (UpiException e) {
            DialogUtils.showErrorDialog(getActivity(),e);
            callback.sendSms("generate_otp", "request_failed");
        } catch (Exception e) {
            callback.sendSms("generate_otp", "request_failed");
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showActionDialog(activity, "Sorry", UpiUtils.connectionErrorMessage, "RETRY", "GO BACK", null, false, false);
                    }
                });
            }
        }

    }

    /**
     * Returns the first fragment in the support fragment manager's list that is currently visible,
     * or null when none is.
     */
    private Fragment findVisibleFragment() {
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Called from onStop after state was saved. It unregisters both receivers, then reports a send
     * failure and asks the host for a SIM choice without change, but only while this verification
     * screen is the visible fragment.
     */
    private void reportSendFailure() {
        try {
            getActivity().unregisterReceiver(sentReceiver);
        } catch (Exception e) {

        }
        try {
            getActivity().unregisterReceiver(deliveredReceiver);
        } catch (Exception e) {

        }
        // report only while the sms verification screen is shown
        if (findVisibleFragment() instanceof SmsVerificationFragment) {
            try {
                callback.sendSms("screen_status", "screen_toggle");
                callback.logEvent("break_point", "sms_send_failed");
                callback.reportSimError(true);
                IntentHelper.sendChangeSimBroadcast(getActivity(), false);
                callback.onSimSelected(smsIndex, false);

            } catch (Exception e) {

            }

        }

    }

    /**
     * Picks the next step in this order: a modulus result for the caller,
     * UPIRegisterAccountActivity when UPI_MOVE_TO_REGISTER is set, UPICreateProfileActivity when
     * no first name came back, otherwise UPICreateVpaActivity. Every branch finishes the hosting
     * activity. It runs from the proceed button, which accept also clicks programmatically on
     * success.
     */
    private void proceedToNextScreen() {
        if (isModulusFlow) {
            Intent intent = new Intent();
            intent.putExtra("UPI_MODULUS", modulus);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();

        } else if (getActivity().getIntent().getExtras().getBoolean("UPI_MOVE_TO_REGISTER", false)) {
            Bundle extras = getActivity().getIntent().getExtras();
            Intent intent = new Intent(getActivity(), UPIRegisterAccountActivity.class);
            // The register branch copies the number, device id and keys from the incoming extras,
            // not from this fragment's response fields. Only the modulus comes from the response.
            intent.putExtra("UPI_KEY_CODE", extras.getString("UPI_KEY_CODE"));
            intent.putExtra("UPI_KEY_INDEX", extras.getString("UPI_KEY_INDEX"));
            intent.putExtra("returned_number", extras.getString("returned_number"));
            intent.putExtra("DEVICE_ID", extras.getString("DEVICE_ID"));
            intent.putExtra("UPI_HANDLE", extras.getString("UPI_HANDLE"));
            intent.putExtra("UPI_VPA", extras.getString("UPI_VPA"));
            intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", extras.getBoolean("UPI_IS_REGISTERED_WITH_COMMON_LIB"));
            if (!TextUtils.isEmpty(modulus)) {
                intent.putExtra("UPI_MODULUS", modulus);
            }

            IntentHelper.copyUpiExtras(intent, getActivity().getIntent());
            startActivity(intent);
            getActivity().finish();

        } else if (!isVpaFlow) {
            Intent intent = new Intent(getActivity(), UPICreateProfileActivity.class);
            Bundle extras = getActivity().getIntent().getExtras();
            intent.putExtra("sms_index", smsIndex);
            // When a number was returned, the bank extras are put here. The block below writes the
            // same keys again whenever extras exist, so its values are the ones kept.
            if (returnedNumber != null && !TextUtils.isEmpty(returnedNumber)) {
                intent.putExtra("returned_number", returnedNumber);
                intent.putExtra("upi_bank_selected", extras.getString("upi_bank_selected", null));
                intent.putExtra("upi_selected_bank_iin", extras.getString("upi_selected_bank_iin", null));
            }

            if (extras != null) {
                intent.putExtra("upi_bank_selected", extras.getString("upi_bank_selected"));
                intent.putExtra("upi_selected_bank_iin", extras.getString("upi_selected_bank_iin"));
            }

            // Passes the SMS ciphertext on as "sms_received".
            intent.putExtra("sms_received", smsBody);
            if (!TextUtils.isEmpty(modulus)) {
                intent.putExtra("UPI_MODULUS", modulus);
            }

            IntentHelper.copyUpiExtras(intent, getActivity().getIntent());
            startActivity(intent);
            getActivity().finish();

        } else {
            Intent intent = new Intent(getActivity(), UPICreateVpaActivity.class);
            Bundle extras = getActivity().getIntent().getExtras();
            intent.putExtra("sms_index", smsIndex);
            if (returnedNumber != null && !TextUtils.isEmpty(returnedNumber)) {
                intent.putExtra("returned_number", returnedNumber);
                intent.putExtra("upi_bank_selected", extras.getString("upi_bank_selected", null));
                intent.putExtra("upi_selected_bank_iin", extras.getString("upi_selected_bank_iin", null));
            }

            if (extras != null) {
                intent.putExtra("upi_bank_selected", extras.getString("upi_bank_selected"));
                intent.putExtra("upi_selected_bank_iin", extras.getString("upi_selected_bank_iin"));
            }

            intent.putExtra("sms_received", smsBody);
            intent.putExtra("DEVICE_ID", deviceId);
            // The VPA branch always sends UPI_IS_REGISTERED_WITH_COMMON_LIB as false and takes
            // DEVICE_ID from this fragment, not from the incoming extras.
            intent.putExtra("UPI_IS_REGISTERED_WITH_COMMON_LIB", false);
            if (!TextUtils.isEmpty(modulus)) {
                intent.putExtra("UPI_MODULUS", modulus);
            }
            IntentHelper.copyUpiExtras(intent, getActivity().getIntent());
            startActivity(intent);
            getActivity().finish();

        }
    }


    /**
     * Sends the verification results through LocalBroadcastManager, so only receivers in this app
     * process get them. accept sends it just before clicking proceed.
     */
    private void broadcastDeviceVerified() {
        Intent intent = new Intent("com.jaldelor.upilibrary.action.DEVICE_VERIFIED_ACTION");
        intent.putExtra("IS_DEVICE_VERIFIED", true);
        intent.putExtra("upi_is_default_app", isDefaultApp);
        intent.putExtra("returned_number", returnedNumber);
        intent.putExtra("UPI_MODULUS", modulus);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("sms_message", smsBody);

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Unregistering again is harmless here because the exceptions are swallowed. Each receiver may
     * already have removed itself, or the timeout and failure paths may have removed it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(sentReceiver);
        } catch (Exception e) {

        }
        try {
            getActivity().unregisterReceiver(deliveredReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Proceed opens the next screen. Change SIM sends the change-SIM broadcast and asks the host
     * for another SIM with true.
     */
    private void setupClickListeners() {

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceedToNextScreen();
            }
        });

        changeSimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    IntentHelper.sendChangeSimBroadcast(getActivity(), true);
                    callback.onSimSelected(smsIndex, true);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Handles only request code 102, the SEND_SMS request from sendVerificationSms. An empty or
     * denied result counts as a failed send.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102: { // sending sms
                // A refused permission is a failed send.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    onSendFailed();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    SmsManager.getSmsManagerForSubscriptionId(subscriptionId).sendTextMessage(smsDestination, null, smsBody, sentIntent, deliveredIntent);
                }
            }
        }
    }

    /**
     * Builds the receivers and status intents, then encrypts deviceId + txnId + simPosition with
     * the UPI_DEK and UPI_KEK extras. On API 22+ it picks the subscription for the slot, registers
     * the receivers and sends, or asks for SEND_SMS first. Older versions open the SMS app with
     * the text filled in.
     */
    private void sendVerificationSms(String deviceId, int simPosition, String txnId) {
        sentReceiver = new SmsVerificationFragment.SmsSentReceiver(getActivity());

        deliveredReceiver = new SmsVerificationFragment.SmsDeliveredReceiver(getActivity());

        retryCounter++;
        int hasSmsPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS);

        smsDestination = pspLongCode;
        sentIntent = buildSmsStatusIntent("SMS_SENT");
        deliveredIntent = buildSmsStatusIntent("SMS_DELIVERED");

        String sek = getActivity().getIntent().getStringExtra("UPI_DEK");
        String key = getActivity().getIntent().getStringExtra("UPI_KEK");
        // The parts are joined with no separator. For example, serial "ABC", id "T1" and slot 1
        // give the plaintext "ABCT11".
        String sms = deviceId + txnId + simPosition;
        smsBody = AesCipher.reencrypt(sek, key, sms);

        // Defaults to "" when the extra is missing. The registered-number check in accept then
        // passes only for an empty returned number, since "".contains(x) is true only when x is
        // empty.
        initiatorMobile = getActivity().getIntent().getExtras().getString("UPI_INITIATOR_MOBILE", "");
        callback.sendSms("sms_status", "send_Sms_triggerd");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(getActivity());

            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        101);
            }

            List<SubscriptionInfo> subscriptionInfos = new ArrayList<SubscriptionInfo>();

            try {
            if (subscriptionManager.getActiveSubscriptionInfoCount() == 2) {
                android.telephony.SubscriptionInfo subInfo1 =
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                android.telephony.SubscriptionInfo subInfo2 =
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
                subscriptionInfos.add(subInfo1);

                subscriptionInfos.add(subInfo2);
            } else if (subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                try {
                    subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
                } catch (Exception e) {
                    callback.sendSms("Sim_list", "error_fetching_list");
                }
            }
            } catch (SecurityException e) {
                callback.sendSms("Sim_list", "error_fetching_list");
            }

            // Matches the requested slot against getSimSlotIndex, which counts from 0, and stops
            // at the first match.
            for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                if (simPosition == subscriptionInfo.getSimSlotIndex()) {
                    subscriptionId = subscriptionInfo.getSubscriptionId();
                    break;
                }
            }
            // From API 33, a runtime receiver must declare whether it is exported.
            // RECEIVER_NOT_EXPORTED fits the status intents, which are addressed to this app's
            // package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"), Context.RECEIVER_NOT_EXPORTED);
                getActivity().registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
                getActivity().registerReceiver(deliveredReceiver, new IntentFilter("SMS_DELIVERED"));
            }
            try {
                // Without SEND_SMS the send is deferred. onRequestPermissionsResult with code 102
                // sends with the same destination, body and intents once it is granted.
                if (hasSmsPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.SEND_SMS},
                            102);

                } else {
                    SmsManager.getSmsManagerForSubscriptionId(subscriptionId).sendTextMessage(smsDestination, null, smsBody, sentIntent, deliveredIntent);
                }
            }catch (Exception ex){
                String resp = ex.getMessage();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        onSendFailed();
                    }
                });
            }
        } else {

            // Before API 22 the SMS app sends the message and no receivers are registered, so the
            // sent and delivery steps do not get the SmsManager reports in this branch.
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("smsto:" + smsDestination));
            smsIntent.putExtra("address", smsDestination);
            smsIntent.putExtra("sms_body", smsBody);
            smsIntent.putExtra("exit_on_sent", true);
            getActivity().startActivityForResult(smsIntent, smsRequestCode);

        }
    }

    /**
     * Targets this app's package explicitly, so only its own receivers get the status. With
     * request code 0 and the same action, repeated calls match the existing PendingIntent.
     * FLAG_IMMUTABLE from API 23 keeps the intent unmodifiable, and SmsManager still reports its
     * outcome through the result code.
     */
    private PendingIntent buildSmsStatusIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getActivity().getPackageName());
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getBroadcast(getActivity(), 0, intent, flags);
    }

    /**
     * Single-button failure dialog with the app dialog style from Lollipop on. accept uses it for
     * the final failure when the send was only pending.
     */
    private void showErrorDialog(String title, String errorMessage, String btnText) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setMessage(errorMessage);
        builder.setTitle(title);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                userActionTaken = true;
            }
        });

        builder.create().show();
    }

    /**
     * Ignores any result that is not a GenerateOtpResponse. All view work is posted with
     * runOnUiThread, so the call may come from any thread.
     */
    @Override
    public void accept(Object resultObj) {
        if(resultObj instanceof GenerateOtpResponse){
            GenerateOtpResponse result = (GenerateOtpResponse)resultObj;
            ResultCode resultCode = result.getResponse().getStatus();

            String firstName = result.getFirstName();
            try {
                callback.sendSms("generate_otp_txn_id", result.getResponse().getTxnId());
            } catch(Exception e){

            }
            // isVpaFlow is recorded before the detach check, so it is set even when the response
            // arrives after the fragment has left its activity.
            if (!TextUtils.isEmpty(firstName)) {
                isVpaFlow = true;
            }
            // A detached fragment has no activity to post to, so the response is dropped.
            if (getActivity() == null) {
                return;
            }

            if (resultCode == ResultCode.SUCCESS) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        dismissProgress();
                        callback.sendSms("device_verification", "success");
                        callback.sendSms("is_generate_otp_success", "true");
                        verifiedIdleIcon.setVisibility(View.GONE);
                        verifiedProgress.setVisibility(View.GONE);
                        verifiedDoneIcon.setVisibility(View.VISIBLE);
                        // returnedNumber and modulus are assigned only when this UI runnable runs,
                        // which is later than accept itself returns.
                        returnedNumber = result.getMobileNo();
                        modulus = result.getModulus();
                        mobileDetailLayout.setVisibility(View.VISIBLE);
                        mobileNumberText.setText(returnedNumber);
                        callback.sendSms("verified_mobile_number",returnedNumber);
                        mobileNumberWithBank.setVisibility(View.VISIBLE);

                        proceedButton.setVisibility(View.VISIBLE);
                        stepThreeText.setText(StringResources.mob_verified);

                        verifySubheader.setText(StringResources.mob_verified);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            try {
                                sentDoneIcon.setBackground(getActivity().getResources().getDrawable(DrawableResources.ic_done));
                                deliveredDoneIcon.setBackground(getActivity().getResources().getDrawable(DrawableResources.ic_done));
                            } catch (Exception ex){

                            }
                        }
                        sentText.setText("SMS Sent");
                        stepTwoText.setText(StringResources.deliver_sms);
                        doNotLeaveText.setVisibility(View.GONE);


                        try {
                            // The check is a substring test. For example, initiator "0012345"
                            // contains returned "12345" and passes, so a prefix on the initiator
                            // number still matches. On a mismatch, proceed stays disabled and the
                            // SIM error dialog asks for another slot.
                            if (onlyRegisteredNumberAllowed) {
                                if (!initiatorMobile.contains(returnedNumber)) {
                                    callback.sendSms("number_verification", "Number mismatch");
                                    callback.sendSms("number_mismatch", " true");
                                    callback.logEvent("break_point", "Number_mismatch");
                                    callback.reportSimError(true);
                                    mobileNumberWithBank.setText("This mobile number is not Registered with Examplepay");
                                    proceedButton.setEnabled(false);
                                    showSimErrorDialog(returnedNumber, " Verified number is different from Examplepay registered number, please choose correct SIM slot and try again.", "ok");
                                } else {
                                    callback.sendSms("number_verification", "Number is correct");
                                    callback.sendSms("number_mismatch", " false");
                                    broadcastDeviceVerified();
                                    proceedButton.setEnabled(true);
                                    // performClick runs the proceed listener synchronously: it
                                    // starts the next activity and finishes this one, and the
                                    // remaining lines of this runnable still run afterwards.
                                    proceedButton.performClick();
                                    callback.logEvent("break_point", "verification_success");
                                }
                            } else {
                                callback.sendSms("number_verification", "Number is correct");
                                callback.sendSms("number_mismatch", " false");
                                broadcastDeviceVerified();
                                proceedButton.setEnabled(true);
                                proceedButton.performClick();
                                callback.logEvent("break_point", "verification_success");
                            }
                        } catch (Exception e) {

                        }


                        // The change-SIM button appears only on dual-SIM hosts that found more
                        // than one carrier name.
                        if (isDualSim && simCarrierNames.size() > 1) {
                            changeSimButton.setVisibility(View.VISIBLE);
                        }
                    }

                });

            }
            // failure message callback
            else {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.logEvent("break_point", "generate_otp_failed");
                        callback.sendSms("device_verification", "failed");
                        callback.sendSms("is_generate_otp_success", "false");
                        callback.reportSimError(true);


                        // When eight retries have already been used, the shared retry progress is
                        // closed here before the final failure dialog.
                        if (retryCount >= 8) {
                            dismissProgress();
                        }
                        String errorCode = "";
                        if (result.getResponse() != null && result.getResponse().getRescCode() != null) {
                            errorCode = result.getResponse().getRescCode();
                        }
                        // Retries on response code "166" or on a FAILURE status. Any other outcome
                        // goes straight to the failure screen below.
                        if (errorCode != null && (errorCode.equals("166") || resultCode == ResultCode.FAILURE)) {
                            // retry device verification up to 8 times
                            if (retryCount < 8) {

                                try {
                                    callback.sendSms("generate_otp_retried", "retried_count_" + retryCount);

                                } catch (Exception e){

                                }
                                if (retryCount == 0) {
                                    showRetryProgress();
                                }
                                retryCount++;
                                // cancel(true) interrupts the previous task if it is still
                                // running, so two retries do not overlap.
                                if (retryTask != null) {
                                    retryTask.cancel(true);
                                }
                                // This Handler is built on the main thread inside runOnUiThread,
                                // so the delayed retry task is started from there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        retryTask = new OtpRetryTask();
                                        retryTask.execute();
                                    }
                                }, retryDelayMs);
                                return;
                            }
                        }
                        // Final failure: mark step three failed, hide the number views and choose
                        // the message and dialog.
                        callback.sendSms("device_verification", "failed");
                        callback.logEvent("break_point", "device_verification_failed");
                        callback.reportSimError(true);
                        verifiedIdleIcon.setVisibility(View.GONE);
                        verifiedProgress.setVisibility(View.GONE);
                        verifiedFailedIcon.setVisibility(View.VISIBLE);
                        mobileDetailLayout.setVisibility(View.VISIBLE);
                        mobileNumberText.setVisibility(View.INVISIBLE);
                        mobileNumberWithBank.setVisibility(View.INVISIBLE);
                        stepThreeText.setText(StringResources.mobile_verify_fail);
                        String errorMessage = result.getResponse().getRescDesc();
                        String err_message = "";


                        // Codes 166 and 167 get fixed texts with the code appended. Otherwise the
                        // server description is used with the code, for example "Declined" and
                        // "X1" give "Declined (X1)", or the connection error message when there is
                        // no description.
                        if (!TextUtils.isEmpty(errorCode) && (errorCode.equalsIgnoreCase("166") || errorCode.equalsIgnoreCase("167"))) {
                            if ( errorCode.equalsIgnoreCase("166")) {
                                err_message = "Looks like there was an issue with the UPI servers. Please try again. (" + result.getResponse().getRescCode() + ")";
                                callback.sendSms("sim_verification","issue with the UPI servers (166)");
                            } else {
                                err_message = "Looks like the SMS validity has been expired. Please try again. (" + result.getResponse().getRescCode() + ")";
                                callback.sendSms("sim_verification","Looks like the SMS validity has been expired");

                            }
                        } else {
                            err_message = (TextUtils.isEmpty(errorMessage)) ? UpiUtils.connectionErrorMessage : errorMessage + " (" + errorCode + ")";
                        }
                        callback.sendSms("device_verification_reason",err_message);
                        // Three outcomes: a pending send gets a plain OK dialog; dual-SIM hosts
                        // with two carriers get RETRY / SELECT SIM and report the SIM error with
                        // false; everyone else gets RETRY / GO BACK.
                        if (isSendPending) {
                            callback.logEvent("break_point", err_message);
                            showErrorDialog("Sorry", err_message, "OK");
                            callback.reportSimError(true);
                        } else if (isDualSim && simCarrierNames.size() > 1) {
                            callback.logEvent("break_point", err_message);
                            callback.reportSimError(false);
                            showActionDialog(getActivity(), "Sorry", err_message, "RETRY", "SELECT SIM", null, false, false);
                        } else {
                            callback.logEvent("break_point", err_message);
                            callback.reportSimError(true);
                            showActionDialog(getActivity(), "Sorry", err_message, "RETRY", "GO BACK", null, false, false);
                        }

                    }
                });

            }
        }
    }

    /**
     * Closes the retry progress first so only one dialog is visible. Positive logs the retry and
     * calls saveDefaultSim, which leaves the retry to the host. Negative asks onSimSelected with
     * changeSim. A neutral button that reopens the SMS app is added only when its label is
     * non-empty. The dialog cannot be cancelled.
     */
    private void showActionDialog(Context context, String title, String errorMessage, String positiveBtn, String negativeBtn, String neutralButton, final boolean isSuccess, final boolean changeSim) {
        dismissProgress();

        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setMessage(errorMessage);
        builder.setTitle(title);
        if (isSuccess) {
            builder.setIcon(DrawableResources.ic_done);
        } else {
            builder.setIcon(DrawableResources.ic_failed);
        }
        builder.setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userActionTaken = true;
                callback.sendSms("retry_pressed","true");
                callback.logEvent("retry_counter",String.valueOf(retryCounter));
                callback.saveDefaultSim(smsBody, smsIndex, isDefaultApp);
            }
        });
        builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                userActionTaken = true;
                // Compares against the literal label, so the "select_sim_pressed" event fires only
                // when accept passed exactly "SELECT SIM".
                if (negativeBtn.equals("SELECT SIM")) {
                    callback.sendSms("select_sim_pressed", "true");
                }
                if (changeSim) {
                    callback.onSimSelected(smsIndex, true);
                    callback.sendSms("change_sim_pressed","true");
                } else {
                    callback.onSimSelected(smsIndex, false);
                    callback.sendSms("change_sim_pressed","false");
                }
            }
        });
        if (!TextUtils.isEmpty(neutralButton)) {
            builder.setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    userActionTaken = false;
                    callback.sendSms("manual_send_sms_pressed", "true");
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.setData(Uri.parse("smsto:" + pspLongCode));
                    smsIntent.putExtra("address", pspLongCode);
                    smsIntent.putExtra("sms_body", smsBody);
                    smsIntent.putExtra("exit_on_sent", true);
                    getActivity().startActivityForResult(smsIntent, smsRequestCode);

                }
            });
        }
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Sets the toolbar title when the host is UPIMobileVerificationActivity; for any other host
     * the cast throws and the exception is ignored. It then finds every view and sets the start
     * state: change SIM and the number-with-bank text hidden, proceed disabled, the do-not-leave
     * hint shown.
     */
    private void bindViews(View rootView) {
        try {
            ((UPIMobileVerificationActivity) getActivity()).getToolbarIfFound().setTitle(StringResources.sending_sms);
        } catch (Exception ex) {
            // do nothing
        }

        sentProgress = rootView.findViewById(UpiViewIds.smsSentProgressBar);
        sentDoneIcon = rootView.findViewById(UpiViewIds.smsSentDone);
        sentIdleIcon = rootView.findViewById(UpiViewIds.smsSentIdleImage);

        sentIdleIcon.setVisibility(View.INVISIBLE);
        sentText = rootView.findViewById(UpiViewIds.smsSentTextView);

        deliveredProgress = rootView.findViewById(UpiViewIds.smsDeliveredProgressBar);
        deliveredIdleIcon = rootView.findViewById(UpiViewIds.smsDeliveredIdleImage);
        deliveredDoneIcon = rootView.findViewById(UpiViewIds.smsDeliveredDone);
        stepTwoText = rootView.findViewById(UpiViewIds.stepTwoTextView);

        verifiedProgress = rootView.findViewById(UpiViewIds.mobileVerifiedProgressBar);
        verifiedIdleIcon = rootView.findViewById(UpiViewIds.mobileVerifiedIdleImage);
        verifiedDoneIcon = rootView.findViewById(UpiViewIds.mobileVerifiedDone);
        verifiedFailedIcon = rootView.findViewById(UpiViewIds.mobileVerifiedFailedView);
        stepThreeText = rootView.findViewById(UpiViewIds.stepThreeTextView);
        mobileDetailLayout = rootView.findViewById(UpiViewIds.mobileDetail);
        mobileNumberText = rootView.findViewById(UpiViewIds.mobileNumber);
        doNotLeaveText = rootView.findViewById(UpiViewIds.do_not_go_away);

        proceedButton = rootView.findViewById(UpiViewIds.proceed);
        changeSimButton = rootView.findViewById(UpiViewIds.changeSIM);
        changeSimButton.setVisibility(View.GONE);

        mobileNumberWithBank = rootView.findViewById(UpiViewIds.mobile_number_with_bank);
        mobileNumberWithBank.setVisibility(View.GONE);
        proceedButton.setEnabled(false);
        verifySubheader = rootView.findViewById(UpiViewIds.verifySubheader);
        doNotLeaveText.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the "sending" title from bindViews with the "sent" title each time the fragment
     * resumes; failures are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((UPIMobileVerificationActivity) getActivity()).getToolbarIfFound().setTitle(StringResources.sms_sent);
        } catch (Exception ex) {
            String message = ex.getMessage();
        }
    }

    /**
     * getResultCode holds the outcome SmsManager attached to the sent PendingIntent. RESULT_OK
     * goes to onSendSuccess, and any other code to onSendFailed. The receiver then unregisters
     * itself through the stored activity context, so only the first report per send is handled.
     */
    public class SmsSentReceiver extends BroadcastReceiver {
        private Context context;


        public SmsSentReceiver(Context context) {

            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    onSendSuccess();
                    break;
                default:
                    onSendFailed();
                    break;
            }
            try {
                this.context.unregisterReceiver(sentReceiver);
            } catch (Exception ex){
                callback.sendSms("sms_sent_broadcast","error_in_unregister");
            }
        }
    }

    /**
     * Same pattern for the delivery report: RESULT_OK goes to onSmsDelivered, and RESULT_CANCELED
     * or any other code to onDeliveryFailed. Then it unregisters itself.
     */
    public class SmsDeliveredReceiver extends BroadcastReceiver {
        private Context context;


        public SmsDeliveredReceiver(Context context) {

            this.context = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    onSmsDelivered();
                    break;
                case Activity.RESULT_CANCELED:
                default:
                    onDeliveryFailed();
                    break;
            }
            try {
                this.context.unregisterReceiver(deliveredReceiver);
            } catch (Exception ex){
                callback.sendSms("deliver_broadcast","error_in_unregister");
            }
        }
    }

    /**
     * Runs on the main thread from the delivery receiver. Setting isSmsDelivered stops the
     * 45-second timeout from showing its dialog. The step-three spinner starts, and after 5000 ms
     * the first generateOTP request begins on an OtpRetryTask.
     */
    public void onSmsDelivered() {
        isSmsDelivered = true;
        callback.sendSms("is_sms_delivered", "true");
        stepTwoText.setText(StringResources.deliver_sms);
        String smsDeliveredTime = DateFormat.getDateTimeInstance().
                format(Calendar.getInstance().getTime());
        callback.sendSms("sms_deliverd_time",smsDeliveredTime);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            deliveredDoneIcon.setBackground(getActivity().getResources().getDrawable(DrawableResources.ic_done));
        }
        deliveredProgress.setVisibility(View.GONE);
        deliveredDoneIcon.setVisibility(View.VISIBLE);
        verifiedIdleIcon.setVisibility(View.GONE);
        verifiedProgress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                retryTask = new OtpRetryTask();
                retryTask.execute();

            }
        }, 5 * 1000);
    }

    /**
     * Sends again with the destination, body, intents and subscription from the last
     * sendVerificationSms; it registers no receivers itself.
     */
    public void resendSms() {
        SmsManager.getSmsManagerForSubscriptionId(subscriptionId).sendTextMessage(smsDestination, null, smsBody, sentIntent, deliveredIntent);
    }

    /**
     * Reports the failed delivery, then offers RETRY plus CHANGE SIM with changeSim true on
     * dual-SIM hosts with two carriers, or RETRY plus GO BACK otherwise.
     */
    public void onDeliveryFailed() {
        callback.logEvent("break_point", "sms_delivery_failed");
        callback.sendSms("is_sms_delivered", "false");
        callback.reportSimError(true);
        sentProgress.setVisibility(View.GONE);
        if (isDualSim && simCarrierNames.size() > 1) {
            String message = getActivity().getResources().getString(StringResources.dialog_body_single_sim_send_sms_fail_error);
            String title = getActivity().getResources().getString(StringResources.dialog_title_sorry);
            String positive = getActivity().getResources().getString(StringResources.dialog_positive_btn_dual_sim_retry);
            String negative = getActivity().getResources().getString(StringResources.dialog_negative_btn_dual_sim_change_sim);
            showActionDialog(getActivity(), title, message, positive, negative, null, false, true);

        } else {

            // single sim fail to send sms dialog
            String message = getActivity().getResources().getString(StringResources.dialog_body_single_sim_send_sms_fail_error);
            String title = getActivity().getResources().getString(StringResources.dialog_title_sorry);
            String positive = getActivity().getResources().getString(StringResources.dialog_positive_btn_single_sim_retry);
            String negative = getActivity().getResources().getString(StringResources.dialog_negative_btn_single_sim_go_back);
            showActionDialog(getActivity(), title, message, positive, negative, null, false, false);

        }

    }

    /**
     * Logging and the SIM error report happen even when the activity is gone. The view changes and
     * the dialog happen only while the activity is alive and not finishing.
     */
    public void onSendFailed() {
        callback.logEvent("break_point", "sms_send_failed");
        callback.reportSimError(true);
        if (getActivity() != null && !getActivity().isFinishing()) {
            callback.sendSms("is_sms_sent", "false");
            sentProgress.setVisibility(View.GONE);
            sentIdleIcon.setVisibility(View.VISIBLE);
            if (isDualSim && simCarrierNames.size() > 1) {
                // dual sim should shows retry dialog
                String message = getActivity().getResources().getString(StringResources.dialog_body_single_sim_send_sms_fail_error);
                String title = getActivity().getResources().getString(StringResources.dialog_title_sorry);
                String positive = getActivity().getResources().getString(StringResources.dialog_positive_btn_dual_sim_retry);
                String negative = getActivity().getResources().getString(StringResources.dialog_negative_btn_dual_sim_change_sim);
                showActionDialog(getActivity(), title, message, positive, negative, "", false, true);

            } else {

                // single sim fail to send sms dialog
                String message = getActivity().getResources().getString(StringResources.dialog_body_single_sim_send_sms_fail_error);
                String title = getActivity().getResources().getString(StringResources.dialog_title_sorry);
                String positive = getActivity().getResources().getString(StringResources.dialog_positive_btn_single_sim_retry);
                String negative = getActivity().getResources().getString(StringResources.dialog_negative_btn_single_sim_go_back);
                showActionDialog(getActivity(), title, message, positive, negative, "", false, false);

            }
        }
    }

    /**
     * Shows the awaiting-delivery state, then checks after 45 * 1000 = 45000 ms. If no delivery
     * report arrived by then, it stops the spinner and shows the timeout dialog.
     */
    private void startDeliveryTimeout() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            stepTwoText.setText("Awaiting Delivery report");
            deliveredProgress.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                deliveredDoneIcon.setBackground(getActivity().getResources().getDrawable(DrawableResources.icon_pending_tick));
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run () {
                    // no delivery report within the timeout
                    if (!isSmsDelivered) {

                        deliveredDoneIcon.setVisibility(View.VISIBLE);
                        deliveredProgress.setVisibility(View.GONE);
                        doNotLeaveText.setVisibility(View.GONE);
                        try {
                            showDeliveryTimeoutDialog();
                        } catch (Exception e) {

                        }
                        callback.sendSms("sms_delivery", "timeout");
                    }
                }

            }, 45 * 1000);
        }
    }

    /**
     * Marks step one done and reports the send time in the default locale's date-time format. It
     * then shows the delivery spinner and starts the 45-second delivery timeout.
     */
    public void onSendSuccess() {

        callback.sendSms("is_sms_sent", "true");
        sentText.setText("SMS Sent");
        String smsSentTime = DateFormat.getDateTimeInstance().
                format(Calendar.getInstance().getTime());
        callback.sendSms("sms_sent_time",smsSentTime);
        sentProgress.setVisibility(View.GONE);
        sentDoneIcon.setVisibility(View.VISIBLE);

        deliveredIdleIcon.setVisibility(View.GONE);
        deliveredProgress.setVisibility(View.VISIBLE);
        startDeliveryTimeout();

    }

    /**
     * Marks both send and delivery as pending with the pending tick and moves on to step three.
     * Delivery progress is shown and then hidden again, so it ends up hidden. After 5000 ms it
     * starts the first generateOTP request, as onSmsDelivered does. isSendPending then changes the
     * final failure dialog.
     */
    public void onSmsPending() {
        isSendPending = true;
        sentText.setText("SMS Send Pending");
        sentProgress.setVisibility(View.GONE);
        sentDoneIcon.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            sentDoneIcon.setBackground(getActivity().getResources().getDrawable(DrawableResources.icon_pending_tick));
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            deliveredDoneIcon.setBackground(getActivity().getResources().getDrawable(DrawableResources.icon_pending_tick));
        }
        //delivered
        deliveredIdleIcon.setVisibility(View.GONE);
        deliveredProgress.setVisibility(View.VISIBLE);

        stepTwoText.setText("SMS Delivery Pending");
        deliveredProgress.setVisibility(View.GONE);
        deliveredDoneIcon.setVisibility(View.VISIBLE);
        // verified
        verifiedIdleIcon.setVisibility(View.GONE);
        verifiedProgress.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                retryTask = new OtpRetryTask();
                retryTask.execute();
            }
        }, 5 * 1000);
    }

    /**
     * Stopping cancels any running request task. When onSaveInstanceState ran first,
     * reportSendFailure reports the interrupted verification; runtime errors from that report are
     * swallowed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (retryTask != null) {
            retryTask.cancel(true);
        }
        try {
            if (isStateSaved){
                reportSendFailure();
            }
        } catch (RuntimeException e){

        }
    }

    /**
     * Lets the host read which SIM slot this fragment is verifying.
     */
    public int getSmsIndex() {
        return smsIndex;
    }

    /**
     * Shown when the verified number differs from the initiator number. Its only button closes it
     * and asks for a SIM change with true, both in the broadcast and in onSimSelected.
     */
    private void showSimErrorDialog(String title, String errorMessage, String btnText) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setMessage(errorMessage);
        builder.setTitle(title);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                userActionTaken = true;
                try {
                    IntentHelper.sendChangeSimBroadcast(getActivity(), true);
                    callback.onSimSelected(smsIndex, true);
                    callback.sendSms("change_sim_pressed", "true");
                } catch (Exception e) {

                }
            }
        });

        final Dialog dialog = builder.create(); //creating an AlertDialog
        dialog.show(); //display the dialog
        dialog.setCancelable(false);
    }

    /**
     * Each execution makes one generateOTP request off the main thread. The response comes back
     * through accept, not through this task's result, which is always null.
     */
    private class OtpRetryTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            generateOtp();
            return null;
        }
    }
}
