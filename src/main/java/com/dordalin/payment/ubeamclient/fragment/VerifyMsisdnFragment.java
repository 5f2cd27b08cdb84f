/*
 * Runs the phone-number verification screen of a registration flow: it waits for a verification
 * code to arrive through a local SMS broadcast or for an incoming verification call, and hands the
 * first result to the host activity through FragmentInteraction. onResume registers the SMS
 * receiver and starts two timers. One asks the server to place a verification call and then
 * watches phone state for it; the other reports onTimeout to the host. onPause cancels both timers
 * and drops the SMS receiver. The verificationDone flag lets only the first SMS or call complete,
 * and whenever a SIM slot must be recorded it is written under a lock on UserData.class, taken
 * from the first in-service slot found at view creation or otherwise chosen by the user in a
 * dialog.
 */
package com.dordalin.payment.ubeamclient.fragment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.broadcastlisteners.CallStateReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SmsFilterReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.SMSDetailModel;
import com.dordalin.upay.protocol.ProtoCallMe;
import com.dordalin.upay.protocol.ProtoVerifyMsisdn;

import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives SMS events through SmsEventListener and resolved incoming calls through
 * SimSlotListener; both paths end in completeVerification, which passes either the SMS code or the
 * calling number to the host.
 */
public class VerifyMsisdnFragment extends AppVisibilityFragment implements
        SmsFilterReceiver.SmsEventListener, CallStateReceiver.SimSlotListener {
    /**
     * Host activity, cast in onAttach and cleared in onDetach; timer callbacks check it for null
     * because they can fire after detach.
     */
    private FragmentInteraction listener;
    private SmsFilterReceiver smsReceiver;
    private CallStateReceiver callStateReceiver;
    /**
     * Cancelled timers cannot be reused, so each scheduling method creates a fresh Timer;
     * registerTimer serves only the stub flow and is not cancelled in onPause.
     */
    private Timer timeoutTimer, modeSwitchTimer, registerTimer;
    private TextView statusTextView;
    private ImageView verifiedIcon;
    /**
     * simDialog is the SIM slot picker shown when the slot is unknown; it is hidden or dismissed
     * once verification completes or the timeout fires.
     */
    private MaterialDialog simDialog, verificationDialog;
    /**
     * Slot indexes of active subscriptions with a usable carrier, filled only on dual-SIM devices
     * at API 22 or above; when present, the first entry is used as the slot without asking the
     * user.
     */
    private List<Integer> simSlots;
    /**
     * Set by the first SMS or call that is accepted; every later event checks it and returns, so
     * verification completes at most once per view.
     */
    private boolean verificationDone = false;
    /**
     * Both durations are in seconds and may be overridden by the fragment arguments in
     * onCreateView.
     */
    private int timeOutSeconds = 120;
    private int modeSwitchSeconds = 15;
    private String mobileNumber;
    /**
     * When the server chose CALL mode, the wait before requesting the call shrinks to 2 seconds.
     */
    private ProtoVerifyMsisdn.Response.VERIFICATION_MODE verificationMode;
    /**
     * Sent with the call-me request and written into analytics events so they can be tied to one
     * registration attempt.
     */
    private String sessionId = "";
    /**
     * Number the server will call from, kept only after a successful call-me response so onResume
     * can re-register the call watcher after a pause.
     */
    private String callDid;

    private static final String TAG = VerifyMsisdnFragment.class.getSimpleName();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides any soft keyboard left open by the previous screen, since this screen expects no
        // typing.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrown with a message naming the activity, so a host that lacks the interface
            // fails at attach rather than later at the first callback.
            listener = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).initToolbar().setTitle("");
        View view = inflater.inflate(R.layout.fragment_verify_msisdn, container, false);
        statusTextView = view.findViewById(R.id.verify_mobile_number_tv);
        verifiedIcon = view.findViewById(R.id.iv_verified);
        Drawable drawable;
        // From API 21 the resource loads directly with the activity theme; older versions inflate
        // it as a vector through VectorDrawableCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(R.drawable.ic_done_blue, getActivity().getTheme());
        } else {
            drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_done_blue, getActivity().getTheme());
        }
        // setBackground exists only from API 16, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            verifiedIcon.setBackgroundDrawable(drawable);
        } else {
            verifiedIcon.setBackground(drawable);
        }
        // Slot detection is best effort: any exception leaves simSlots null or partly filled, and
        // the SIM picker dialog then covers the missing information.
        try {
            if (SimUtil.hasDualSim(getActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(getActivity());
                // Request code 101 identifies this permission prompt to the host activity's result
                // handler.
                if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(getActivity(),new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
                }
                List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                simSlots = new ArrayList<>();
                // Only slots with a usable network are candidates
                for (SubscriptionInfo info : subscriptionInfoList) {
                    String carrierName = (String) info.getCarrierName();
                    // The match is a case-insensitive substring test, so a carrier name such as
                    // "Emergency calls only" is skipped while a named carrier keeps its slot
                    // index.
                    if (!carrierName.toLowerCase().contains("no service") && !carrierName.toLowerCase().contains("emergency")) {
                        simSlots.add(info.getSimSlotIndex());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        EditText editText = view.findViewById(R.id.enter_your_mobileno);
        // Pre-fills the number supplied through setMobileNumber, which therefore has to be called
        // before the view is created.
        if (mobileNumber != null)
            editText.setText(mobileNumber);
        // Reset on every view creation so a recreated view can accept a new code.
        verificationDone = false;
        Bundle verificationBundle = getArguments();
        if (verificationBundle != null) {
            // The mode may be absent from the arguments, leaving it null, which keeps the normal
            // mode-switch delay.
            verificationMode = (ProtoVerifyMsisdn.Response.VERIFICATION_MODE) verificationBundle.getSerializable("verificationMode");
            modeSwitchSeconds = verificationBundle.getInt("modeSwitchDuration", 15);
            timeOutSeconds = verificationBundle.getInt("timeOutDuration", 120);
            sessionId = verificationBundle.getString("sessionId", "");
        }
        if (verificationMode != null && verificationMode.equals(ProtoVerifyMsisdn.Response.VERIFICATION_MODE.CALL)) {
            modeSwitchSeconds = 2;
        }
        hideKeyboard(view);
        // Keeps the keyboard hidden for the life of this window, not just for the current focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The call-state receiver outlives onPause and is released only here, so a verification
        // call can still be detected while the screen is paused.
        unregisterPhoneStateReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is nulled after unregistering so onResume knows to create and register a
        // fresh one.
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }

        // Stops the pending call request and timeout while paused; onResume starts them again from
        // zero.
        if (timeoutTimer != null) timeoutTimer.cancel();
        if (modeSwitchTimer != null) modeSwitchTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard(getView());
        // Both actions go to the same receiver, which calls back into this fragment as its
        // SmsEventListener.
        if (smsReceiver == null) {
            smsReceiver = new SmsFilterReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("FILTER_VERIFICATION_SMS_RECIEVED");
            intentFilter.addAction("FILTER_ASK_FOR_SLOT");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(smsReceiver, intentFilter);
        }
        // Restores the call watcher if a call was already requested before the pause.
        if (callDid != null) registerPhoneStateReceiver(callDid);
        // Each resume restarts both timers, so the delays count from the latest resume: with the
        // defaults, a call is requested 15 seconds in and the timeout fires at 120 seconds.
        scheduleOutboundCall();
        scheduleTimeout();
        // Database reads run off the main thread; they recover a code that arrived while the
        // screen was not listening, as long as it is under 5 minutes old (300,000 ms).
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                int slotId = -1;
                final UserData userData = UserDataManager.getInstance().getUserData();
                if(userData != null) {
                    // -1 means no slot is stored yet; the first branch still replays with it, but
                    // the second branch requires a known slot.
                    slotId = userData.getActiveSlotId();
                }
                final SMSDetailModel smsDetailModel = SMSDetailModel.getLatestVerification();
                if(smsDetailModel != null && (System.currentTimeMillis() - smsDetailModel.getTimestamp() < 5 * 60 * 1000)) {
                    // A record stored 4 minutes ago gives 240,000 ms, under the 300,000 ms limit,
                    // so it is replayed and then deleted so a later resume cannot consume it
                    // again.
                    verifyFromStoredSms(smsDetailModel.getData(), slotId);
                    smsDetailModel.delete();
                } else {
                    final SMSDetailModel previousSms = SMSDetailModel.getLatestVerificationObd();
                    if(previousSms != null && (System.currentTimeMillis() - previousSms.getTimestamp() < 5 * 60 * 1000) && slotId != -1) {
                        verifyFromStoredSms(previousSms.getData(), slotId);
                        previousSms.delete();
                    }
                }

            }
        });
        Bundle verificationBundle = getArguments();
        // Stub mode applies only when the flag is set and the stub code is non-empty; the code is
        // then delivered on its own after a delay, without SMS or call.
        if (verificationBundle != null && verificationBundle.getBoolean("isStub",false) && !StringUtils.isEmpty(verificationBundle.getString("stubCode", ""))) {
            scheduleStubVerification(verificationBundle.getString("stubCode", ""));
        }
    }

    /**
     * Posts the code to the UI thread because callers run on background or timer threads; nothing
     * is posted when the activity is gone or finishing.
     */
    private void verifyFromStoredSms(final String code, final int slotId) {
        if(getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onVerificationSms(code, slotId);
                }
            });
        }
    }

    private void hideKeyboard(final View view) {
        // A null view is accepted because onResume may call this before a view exists.
        if (view == null)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Contract the host activity must implement; onVerificationCodeReceived gets either the SMS
     * code or the calling number, and the two boolean queries decide whether the timers still act.
     */
    public interface FragmentInteraction {
        void onVerificationCodeReceived(String mobileNumber);

        boolean isRegistrationActive();

        String getMobileNumber();

        void onTimeout();

        boolean isWaitingForVerification();

    }

    @Override
    public void onAskForSlot(final String code) {
        Analytics.logEvent("VERIFICATION_SLOT", "RECEIVED");
        if (getActivity() == null || verificationDone)
            return;
        if (timeoutTimer != null) timeoutTimer.cancel();
        if (modeSwitchTimer != null) modeSwitchTimer.cancel();
        if (simSlots != null && simSlots.size() > 0) {
            saveSimIndexAndVerify(code, simSlots.get(0));
        } else {
            MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(getActivity());
            alertDialogBuilder.title(R.string.ask_sim_title);
            alertDialogBuilder.iconRes(R.drawable.icn_info);
            alertDialogBuilder.items(R.array.ask_sim_items);
            // Together with a selection callback that returns true, this lets each tap update the
            // selected index that onPositive reads; -1 as the initial choice means nothing is
            // preselected.
            alertDialogBuilder.alwaysCallSingleChoiceCallback();
            alertDialogBuilder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override
                public boolean onSelection(MaterialDialog dialog, View view, int whichItem, CharSequence selectedItemText) {
                    return true;
                }
            });
            alertDialogBuilder.positiveText(R.string.sim_choose);
            alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Pressing the button with nothing selected does nothing, and because
                    // autoDismiss is off the dialog stays open.
                    if (dialog.getSelectedIndex() == -1)
                        return;

                    // The read, modify and save of user data is locked on UserData.class,
                    // matching the other slot writers. A blank UserData is built when none is
                    // stored.
                    synchronized (UserData.class) {
                        KeyValueStore.getInstance().putInt("SIM_INDEX_REF_TEMP",
                                dialog.getSelectedIndex());
                        UserData userData = UserDataManager.getInstance().getUserData();
                        if(userData == null) {
                            userData = new UserData.UserDataBuilder().build();
                        }
                        userData.setActiveSlotId(dialog.getSelectedIndex());
                        UserDataManager.getInstance().saveUserData(userData);
                    }
                    // onVerificationSms hides and clears simDialog, and the dismiss below then
                    // closes this same dialog instance.
                    onVerificationSms(code, dialog.getSelectedIndex());
                    dialog.dismiss();
                }
            });
            // Neither back nor outside taps close the picker; only a valid choice does.
            alertDialogBuilder.autoDismiss(false);
            alertDialogBuilder.cancelable(false);
            simDialog = alertDialogBuilder.show();
        }
    }

    /**
     * The stored number also appears in the analytics events logged when verification starts and
     * completes.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Same store-then-verify order as the picker's button, used when a slot was detected without
     * asking.
     */
    private void saveSimIndexAndVerify(String code, int dialogIndex) {
        synchronized (UserData.class) {
            KeyValueStore.getInstance().putInt(
                    "SIM_INDEX_REF_TEMP", dialogIndex);
            UserData userData = UserDataManager.getInstance().getUserData();
            if(userData == null) {
                userData = new UserData.UserDataBuilder().build();
            }
            userData.setActiveSlotId(dialogIndex);
            UserDataManager.getInstance().saveUserData(userData);
        }
        onVerificationSms(code, dialogIndex);
    }

    @Override
    public void onVerificationSms(final String code, final int dialogIndex) {
        if (verificationDone)
            return;
        Analytics.logEvent("REGISTRATION_FLOW_EVENT REGISTRATION_SMS_RECEIVED",
                "REGISTRATION_MOBILE_NUMBER " + mobileNumber
                        + " REGISTRATION_SESSION_ID " + sessionId);

        verificationDone = true;
        if (simDialog != null) {
            simDialog.hide();
            simDialog = null;
        }

        if (verificationDialog != null) {
            verificationDialog.hide();
            verificationDialog = null;
        }
        // Both timers are cancelled so no call request or timeout follows a successful code.
        if (timeoutTimer != null) timeoutTimer.cancel();
        if (modeSwitchTimer != null) modeSwitchTimer.cancel();
        completeVerification(code);
    }


    @Override
    public void onSimSlotResolved(final String callingNumber, int slotResolved) {
        if (verificationDone)
            return;

        Analytics.logEvent("REGISTRATION_FLOW_EVENT REGISTRATION_CALL_RECEIVED",
                "REGISTRATION_MOBILE_NUMBER " + mobileNumber
                        + " REGISTRATION_SESSION_ID " + sessionId);
        verificationDone = true;
        if (timeoutTimer != null) timeoutTimer.cancel();
        if (modeSwitchTimer != null) modeSwitchTimer.cancel();

        // Records which number the verification call came from, for analytics.
        Analytics.logEvent("Verifcation call Recieved with did:"+callDid);
        if (slotResolved == -1 || (slotResolved != 0 && slotResolved != 1)) {
            if (simSlots != null && simSlots.size() > 0) {
                saveSimIndexAndComplete(callingNumber, simSlots.get(0));
            } else {
                MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(getActivity() != null ? getActivity() :
                        DordaLinApplication.getAppContext());
                alertDialogBuilder.title(R.string.ask_sim_title);
                alertDialogBuilder.iconRes(R.drawable.icn_info);
                alertDialogBuilder.items(R.array.ask_sim_items);
                alertDialogBuilder.alwaysCallSingleChoiceCallback();
                alertDialogBuilder.itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int whichItem, CharSequence selectedItemText) {
                        return true;
                    }
                });
                alertDialogBuilder.positiveText(R.string.sim_choose);
                alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (dialog.getSelectedIndex() == -1)
                            return;
                        synchronized (UserData.class) {
                            // The slot is stored only when transaction history is disabled;
                            // completion with the calling number happens either way.
                            if(!DordaLinApplication.getInstance().isTxnHistoryEnabled()) {
                                KeyValueStore.getInstance().putInt(
                                        "SIM_INDEX_REF_TEMP", dialog.getSelectedIndex());
                                UserData userData = UserDataManager.getInstance().getUserData();
                                if (userData == null) {
                                    userData = new UserData.UserDataBuilder().build();
                                }
                                userData.setActiveSlotId(dialog.getSelectedIndex());
                                UserDataManager.getInstance().saveUserData(userData);
                            }
                        }
                        completeVerification(callingNumber);
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.autoDismiss(false);
                alertDialogBuilder.cancelable(false);
                simDialog = alertDialogBuilder.show();
            }
        } else {
            // A directly resolved slot skips the picker and is stored immediately under the same
            // lock and condition.
            synchronized (UserData.class) {
                if (!DordaLinApplication.getInstance().isTxnHistoryEnabled()) {
                    KeyValueStore.getInstance().putInt(
                            "SIM_INDEX_REF_TEMP", slotResolved);
                    UserData userData = UserDataManager.getInstance().getUserData();
                    if (userData == null) {
                        userData = new UserData.UserDataBuilder().build();
                    }
                    userData.setActiveSlotId(slotResolved);
                    UserDataManager.getInstance().saveUserData(userData);
                }
            }
            Logger.info(TAG, "Valid call received, callingNumber = " + callingNumber);
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Verification call received!", Toast.LENGTH_LONG).show();
            }
            completeVerification(callingNumber);
        }
    }


    /**
     * Runs on the UI thread because it touches views and the host; if the activity is gone nothing
     * is delivered, yet verificationDone stays set.
     */
    private void completeVerification(final String code) {
        if(getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                statusTextView.setText(getResources().getString(R.string.label_dordalin_set_up));
                verifiedIcon.setVisibility(View.VISIBLE);
                Logger.info(TAG, "verification sms recieved");
                listener.onVerificationCodeReceived(code);
                hideKeyboard(getView());
            });
        }
    }

    private void scheduleStubVerification(final String code) {
        // A stub verification replaces any earlier one; scheduling on a cancelled timer throws
        // IllegalStateException, which is ignored here.
        try {
            if (registerTimer != null)
                registerTimer.cancel();
            registerTimer = new Timer();

            Logger.info("Register Timer", "initiated");

            registerTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Logger.info("Register Timer", "started");
                    if(getActivity() != null && !getActivity().isFinishing()) {
                        // Stub codes are always attributed to slot 0.
                        verifyFromStoredSms(code, 0);
                    }
                }
            }, 4000);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Counterpart of saveSimIndexAndVerify for the call path, subject to the same
     * transaction-history condition.
     */
    private void saveSimIndexAndComplete(final String callingNumber, int simIndex) {
        synchronized (UserData.class) {
            if(!DordaLinApplication.getInstance().isTxnHistoryEnabled()) {
                KeyValueStore.getInstance().putInt(
                        "SIM_INDEX_REF_TEMP", simIndex);
                UserData userData = UserDataManager.getInstance().getUserData();
                if(userData == null) {
                    userData = new UserData.UserDataBuilder().build();
                }
                userData.setActiveSlotId(simIndex);
                UserDataManager.getInstance().saveUserData(userData);
            }
        }
        completeVerification(callingNumber);
    }

    private void requestCallMe(String mbNumber) {
        // The number is encoded before sending and paired with the registration session id.
        ProtoCallMe.Request callMeRequest = ProtoCallMe.Request.newBuilder().setMsisdn(UpiUtils.encodeData(mbNumber))
                .setRegistrationSessionId(sessionId).build();

        Analytics.logEvent("CALL_ME_API", "INITIATED");
        ProtoRequest<ProtoCallMe.Response> callMeResponseProtoRequest = new ProtoRequest<ProtoCallMe.Response>
                (Request.Method.POST, "https://m.payments.example/app_server/customer/call_me", callMeRequest, ProtoCallMe.Response.getDefaultInstance(),
                        new Response.Listener<ProtoCallMe.Response>() {
                            @Override
                            public void onResponse(ProtoCallMe.Response response) {

                                // The call watcher is registered with the returned number on
                                // success and on failure alike, but only success stores callDid
                                // for re-registration after a pause.
                                if (response.getStatus().equals(ProtoCallMe.Response.STATUS_CODES.SUCCESS)) {
                                    callDid = response.getDid();
                                    Analytics.logEvent("CALL_ME_API", "SUCCESS");

                                    registerPhoneStateReceiver(response.getDid());
                                } else {
                                    registerPhoneStateReceiver(response.getDid());
                                    Analytics.logEvent("CALL_ME_API", "FAILED");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error shows a toast only while the fragment is
                        // attached.
                        if(getActivity() != null)
                            Toast.makeText(getActivity(), "Not able to call now. Please try again",
                                    Toast.LENGTH_LONG).show();
                        Analytics.logEvent("CALL_ME_API", "FAILED");

                    }
                });

        VolleyManager manager = VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION);
        // Timeout of 70,000 ms with zero retries and zero backoff, so the request is tried once
        // and may wait up to 70 seconds.
        manager.addRequestWithPolicy(callMeResponseProtoRequest, new DefaultRetryPolicy(70000, 0, 0.0f));

    }

    /***
     * Create a receiver context for the particular verification call did.
     */
    private void registerPhoneStateReceiver(String did) {
        // Only the first registration takes effect; later numbers are ignored while a receiver
        // exists.
        if (callStateReceiver == null) {
            callStateReceiver = new CallStateReceiver(did, this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            if (getActivity() != null)
                getActivity().registerReceiver(callStateReceiver, intentFilter);
        }
    }

    /**
     * Fires once after modeSwitchSeconds on the timer thread, and requests a call only if the host
     * still runs registration, is still waiting, and no code has arrived.
     */
    private void scheduleOutboundCall() {
        if (null != modeSwitchTimer)
            modeSwitchTimer.cancel();

        modeSwitchTimer = new Timer();
        modeSwitchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.info("OBDCall", "timer called");
                if (null != listener && listener.isRegistrationActive()) {
                    if (!verificationDone && listener.isWaitingForVerification()) {
                        Analytics.logEvent("REGISTRATION_FLOW_EVENT REGISTRATION_CALL_REQUEST",
                                "REGISTRATION_MOBILE_NUMBER " + mobileNumber + " REGISTRATION_SESSION_ID " + sessionId);

                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (listener != null) {
                                            requestCallMe(listener.getMobileNumber());
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    hideKeyboard(getView());
                                }
                            });
                    }
                }
            }
        }, modeSwitchSeconds * 1000);
    }

    /**
     * Fires once after timeOutSeconds, for example 120 seconds gives 120,000 ms, closing any open
     * SIM picker before telling the host.
     */
    private void scheduleTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (null != listener && listener.isRegistrationActive()) {
                    if (simDialog != null) {
                        simDialog.dismiss();
                        simDialog = null;
                    }
                    listener.onTimeout();
                } else {
                    // Reached when the host has detached or registration is no longer active; the
                    // timeout is then only logged.
                    Logger.info(TAG, "mlistener is null now");
                }

            }
        }, timeOutSeconds * 1000);
    }

    /**
     * Nulls the field after unregistering so a later registerPhoneStateReceiver can create a new
     * receiver.
     */
    private void unregisterPhoneStateReceiver() {
        if (null != callStateReceiver) {
            getActivity().unregisterReceiver(callStateReceiver);
            callStateReceiver = null;
        }
    }
}
