/*
 * Runs the SMS step of mobile verification for one SIM slot, where the send button drives a chain
 * of guards and any one of them can stop the flow. The SEND_SMS permission is checked first and
 * requested if missing, then airplane mode, then whether the chosen slot holds a SIM. Each failure
 * shows an alert and logs device context through the host's SendSmsInterface callback. When all
 * guards pass, the user's default-app choice is read from the checkbox or asked for in a dialog,
 * and saveDefaultSim receives the key, slot index and choice. The slot index, dual-SIM flag and
 * version strings arrive as fragment arguments.
 */
package com.jaldelor.upilibrary.filter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jaldelor.upilibrary.DrawableResources;
import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.StringResources;
import com.jaldelor.upilibrary.StyleRes;
import com.jaldelor.upilibrary.UpiViewIds;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.filter.SendSmsInterface;
import com.jaldelor.upilibrary.model.PermissionRequest;
import com.jaldelor.upilibrary.sim.SimState;
import com.jaldelor.upilibrary.sim.SimStateException;
import com.jaldelor.upilibrary.telephony.TelephonyHelper;
import com.jaldelor.upilibrary.ui.PermissionDialogHelper;

import java.util.ArrayList;

public class SendSmsFragment extends Fragment {
    
    private TextView dualSimTextView;
    private Button sendSmsButton;
    private CheckBox defaultAppCheckBox;
    
    private String appVersion;
    private String appVersionCode;
    /**
     * Follows the checkbox through its listener, and the default-app dialog also sets it directly.
     * The send flow reads it to decide whether to ask the question or save straight away.
     */
    private boolean isMarkedAsDefault;
    private boolean isDualSim;
    /**
     * Slot to check and report, taken from the simIndex argument and 0 by default. Below API 26, 0
     * reads the first slot and any other value reads the second.
     */
    private int simIndex = 0;
    /**
     * Passed unchanged as the first argument of every saveDefaultSim call; no shown code assigns
     * it after initialisation.
     */
    private String smsKey = "";
    
    /**
     * Bound to the host activity in onAttach. Every log event and the final save go through it,
     * starting in onCreateView.
     */
    private SendSmsInterface callback;
   
    /**
     * Returns the carrier name of slot simIndex for logging, using SubscriptionManager on API 22
     * and up and TelephonyHelper below that.
     */
    private String getCarrierName() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subscriptionManager = SubscriptionManager.from(getActivity());
            // Without READ_PHONE_STATE the lookup is skipped and "" is returned. Since "" does not
            // contain "No service", callers still log it as carrier_name.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(simIndex);
            // getActiveSubscriptionInfoForSimSlotIndex returns null when no subscription is active
            // in the slot. The resulting exception reaches the callers, and each of them catches
            // it and skips only the carrier_name event.
            return String.valueOf(subscriptionInfo.getCarrierName());
        } else {
            // Below API 22 the name is read through TelephonyHelper by the "SimOperatorName"
            // property and the slot index.
            return TelephonyHelper.getSimInfo(getContext(), "SimOperatorName", simIndex);
        }
        
    }
    
    /**
     * Returns true, after showing an alert and logging the failure, when airplane mode is on;
     * otherwise it logs airplane_mode false and returns false.
     */
    private boolean reportAirplaneMode () {
        // Any nonzero AIRPLANE_MODE_ON value means on. A missing setting falls back to 0, which is
        // treated as off.
        if (Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            showAlertDialog("Oops !",  getContext().getString(StringResources.turn_off_airplane));
            callback.logEvent("airplane_mode", "true");
            callback.logEvent("break_point", "airplane");
            // The SIM error report is followed by the same device-context events that onCreateView
            // logs: dual-SIM flag, versions, API level, carrier and slot.
            callback.reportSimError(true);
            callback.logEvent("is_dual_sim_phone", String.valueOf(isDualSim));
            callback.logEvent("active_sim", String.valueOf(1));
            callback.logEvent("app_version", appVersion);
            callback.logEvent("app_version_code", appVersionCode);
            callback.logEvent("device_android_api", String.valueOf(android.os.Build.VERSION.SDK_INT));
            try {
                // getCarrierName is called twice, once to test and once to log. An exception from
                // either call drops only the carrier_name event.
                if (!getCarrierName().contains("No service")) {
                    callback.logEvent("carrier_name", getCarrierName());
                }
            } catch (Exception ex) {
                
            }
            callback.logEvent("sim_selected_index", String.valueOf(simIndex));
            // true makes the send flow stop before the SIM check.
            return true;
        } else {
            callback.logEvent("airplane_mode", "false");
            return false;
        }
    }
    
    /**
     * Returns true when the selected slot's state is anything other than SIM_STATE_ABSENT, so a
     * PIN-locked or not-ready SIM still counts as present. Otherwise it shows an error alert,
     * reports a SIM error, logs device context and returns false.
     */
    private boolean checkSimPresent () {
        // On API 26+ presence comes from getSimState(simIndex), and sim_state is logged for
        // slot simIndex.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getSimState(simIndex) != TelephonyManager.SIM_STATE_ABSENT) {
                callback.logEvent("sim_present", "true");
                callback.logEvent("sim_state", getSimStateName(simIndex));
                return true;
            } else {
                showAlertDialog("Error", getContext().getString(StringResources.sim_card_error));
                callback.logEvent("sim_present", "false");
                callback.logEvent("break_point", "sim_not_present");
                callback.logEvent("sim_state", getSimStateName(simIndex));
                callback.reportSimError(true);
                callback.logEvent("is_dual_sim_phone", String.valueOf(isDualSim));
                callback.logEvent("active_sim", String.valueOf(1));
                callback.logEvent("app_version", appVersion);
                callback.logEvent("app_version_code", appVersionCode);
                callback.logEvent("device_android_api", String.valueOf(android.os.Build.VERSION.SDK_INT));
                try {
                    if (!getCarrierName().contains("No service")) {
                        callback.logEvent("carrier_name", getCarrierName());
                    }
                } catch (Exception ex) {
                    
                }
                callback.logEvent("sim_selected_index", String.valueOf(simIndex));
            }
            // Reached only from the absent branch, because the present branch returns early.
            return false;
        } else {
            // Below API 26 the state comes from SimState; for example, simIndex 1 gives
            // getSimSlotState(false). No sim_state event is logged on this path.
            int simState;
            if (simIndex == 0) {
                simState = getSimSlotState(true);
            } else {
                simState = getSimSlotState(false);
            }
            if (simState != TelephonyManager.SIM_STATE_ABSENT) {
                callback.logEvent("sim_present", "true");
                return true;
            }
            callback.logEvent("sim_present", "false");
            showAlertDialog("Error", getContext().getString(StringResources.sim_card_error));
            callback.logEvent("break_point", "sim_not_present");
            callback.reportSimError(true);
            callback.logEvent("is_dual_sim_phone", String.valueOf(isDualSim));
            callback.logEvent("active_sim", String.valueOf(1));
            callback.logEvent("app_version", appVersion);
            callback.logEvent("app_version_code", appVersionCode);
            callback.logEvent("device_android_api", String.valueOf(android.os.Build.VERSION.SDK_INT));
            try {
                if (!getCarrierName().contains("No service")) {
                    callback.logEvent("carrier_name", getCarrierName());
                }
            } catch (Exception ex) {
                
            }
            callback.logEvent("sim_selected_index", String.valueOf(simIndex));
            return false;
        }
    }
    
    /**
     * Info dialog opened by tapping the dual-SIM text view. That view is hidden from API 22 up, so
     * this dialog can only appear on older versions, and its OK button just dismisses.
     */
    private void showSmsInfoDialog() {
        AlertDialog.Builder builder;
        // The AppCompat alert style is applied only from API 21 up, and older versions get the
        // default theme. Every dialog builder in this fragment makes the same choice.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            builder = new AlertDialog.Builder(getActivity(), StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("Information");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setIcon(DrawableResources.icn_info);
        builder.setMessage("For sending SMS please select the SIM which is associated with your bank account(s)");
        builder.create().show();
    }

    /**
     * Shown only after every send check passes while isMarkedAsDefault is false. Both buttons log
     * the choice, slot and carrier and then call saveDefaultSim, so pressing either one ends the
     * flow with a save.
     */
    private void showDefaultAppDialog() {
        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            builder = new AlertDialog.Builder(getActivity(), StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle("Information");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // performClick toggles the checkbox, and its listener sets isMarkedAsDefault from
                // the new checked state. The next line then sets it to true whatever the toggle
                // produced.
                defaultAppCheckBox.performClick();
                isMarkedAsDefault = true;
                callback.logEvent("is_marked_as_default", String.valueOf(isMarkedAsDefault));
                callback.logEvent("sim_selected_index", String.valueOf(simIndex));
                try {
                    if (!getCarrierName().contains("No service")) {
                        callback.logEvent("carrier_name", getCarrierName());
                    }
                } catch (Exception ex) { }
                callback.saveDefaultSim(smsKey, simIndex, isMarkedAsDefault);
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // NO leaves the checkbox as it is and records false before saving.
                isMarkedAsDefault = false;
                callback.logEvent("is_marked_as_default", String.valueOf(isMarkedAsDefault));
                callback.logEvent("sim_selected_index", String.valueOf(simIndex));
                try {
                    if (!getCarrierName().contains("No service")) {
                        callback.logEvent("carrier_name", getCarrierName());
                    }
                } catch (Exception ex) { }
                dialog.dismiss();
                callback.saveDefaultSim(smsKey, simIndex, isMarkedAsDefault);
            }
        });
        builder.setIcon(DrawableResources.icn_info);
        builder.setMessage("Do you want to mark SwiftPay as your default UPI App?");
        builder.create().show();
    }
    
    /**
     * Sets the toolbar title only when the host casts to UPIMobileVerificationActivity. Any
     * exception here, such as a failed cast, is swallowed and the fragment carries on without a
     * title.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            ((UPIMobileVerificationActivity)getActivity()).getToolbarIfFound().setTitle(StringResources.mobile_verification);
        } catch (Exception e) { }
    }
    
    /**
     * onAttach runs before onCreateView, which logs through callback straight away. A host that
     * does not implement SendSmsInterface fails here with a ClassCastException naming the
     * activity.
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
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutRes.fragment_upisend_smssingle, container, false);
        // Without arguments the version strings stay null, isDualSim stays false and simIndex
        // stays 0, and these values are still logged below.
        if (getArguments() != null) {
            isDualSim = getArguments().getBoolean("upi_is_dual_sim");
            appVersion = getArguments().getString("APP_VERSION");
            appVersionCode = getArguments().getString("APP_VERSION_CODE");
            simIndex = getArguments().getInt("simIndex", 0);
        }
        
        dualSimTextView = root.findViewById(UpiViewIds.dualSIMTextView);
        // From API 22 up the tappable dual-SIM hint is hidden.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            dualSimTextView.setVisibility(View.GONE);
        }
        defaultAppCheckBox = root.findViewById(UpiViewIds.default_upi_app_checkBox);
        // Keeps isMarkedAsDefault in step with the box, including the toggle made by the dialog's
        // YES button.
        defaultAppCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isMarkedAsDefault = true;
                } else {
                    isMarkedAsDefault = false;
                }
            }
        });
        dualSimTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSmsInfoDialog();
            }
        });
        sendSmsButton = root.findViewById(UpiViewIds.send_sms);
        // Each guard stops the rest: a missing permission triggers a request, and airplane mode or
        // an absent SIM shows an alert. After a grant, onRequestPermissionsResult replays this
        // click, so the whole chain runs again from the start.
        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkSmsPermission()) {
                    if (!reportAirplaneMode()) {
                        if (checkSimPresent()) {
                            callback.logEvent("is_phone_ready_to_send_sms", "true");
                            // A ticked box skips the question and saves at once; otherwise the
                            // dialog decides the value to save.
                            if (isMarkedAsDefault) {
                                reportDefaultSelection();
                            } else {
                                showDefaultAppDialog();
                            }
                        }
                    }
                }
            }
        });
        // Logs the device context once, when the view is built. The failure paths log the same set
        // again at the moment they fail.
        callback.logEvent("is_dual_sim_phone", String.valueOf(isDualSim));
        callback.logEvent("active_sim", String.valueOf(1));
        callback.logEvent("app_version", appVersion);
        callback.logEvent("app_version_code", appVersionCode);
        callback.logEvent("device_android_api", String.valueOf(android.os.Build.VERSION.SDK_INT));
        try {
            if (!getCarrierName().contains("No service")) {
                callback.logEvent("carrier_name", getCarrierName());
            }
        } catch (Exception ex) {
            
        }
        callback.logEvent("sim_selected_index", String.valueOf(simIndex));
        return root;
    }
    
    /**
     * Reads only the first grant result and never inspects requestCode or permissions. An empty
     * result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Replaying the click restarts the chain, whose permission check now passes.
                sendSmsButton.performClick();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The same SMS permission request is used by both dialogs below. The last argument
                // to showPermissionDialog is false here and true in the settings variant.
                ArrayList<PermissionRequest> permissionRequests = new ArrayList<>();
                permissionRequests.add(new PermissionRequest(getString(StringResources.upi_permission_title_sms), getString(StringResources.upi_permission_message_send_sms), PermissionRequest.PermissionType.SMS));
                // While a rationale may still be shown, the positive action dismisses the dialog
                // and asks for SEND_SMS again with the same code 123, and that result comes back
                // to this method.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.SEND_SMS)) {
                    PermissionDialogHelper.showPermissionDialog(getActivity(), permissionRequests, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogHelper.dismissPermissionDialog();
                            requestPermissions(new String[]{Manifest.permission.SEND_SMS}, 123);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogHelper.dismissPermissionDialog();
                        }
                    }, false);
                } else {
                    // Permission permanently denied: offer the app settings screen instead
                    PermissionDialogHelper.showPermissionDialog(getActivity(), permissionRequests, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogHelper.dismissPermissionDialog();
                            PermissionDialogHelper.openAppSettings(getActivity());
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogHelper.dismissPermissionDialog();
                        }
                    }, true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    
    /**
     * title is used as the dialog title and message as its message.
     */
    private void showAlertDialog (String title, String message) {
        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            builder = new AlertDialog.Builder(getActivity(), StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setTitle(title);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No cancel listener is set, so cancelling just closes the alert; the calling flow
                // has already returned by then.
                dialog.cancel();
            }
        });
        builder.setIcon(DrawableResources.icn_info);
        builder.setMessage(message);
        builder.create().show();
    }
    
    // Reads the SIM state of slot 1 or slot 2; treats a failed lookup as an absent SIM
    private int getSimSlotState (boolean firstSlot) {
        int simState;
        try {
            if (firstSlot) {
                simState = SimState.getSimStateSlot1();
            } else {
                simState = SimState.getSimStateSlot2();
            }
            return simState;
        } catch (SimStateException e) {

        }
        return TelephonyManager.SIM_STATE_ABSENT;
    }
    
    /**
     * Maps a slot's SIM state to the matching TelephonyManager constant name for logging.
     * SIM_STATE_UNKNOWN and any value not listed both give "SIM_STATE_UNKNOWN"; for example, a
     * PIN-locked SIM yields "SIM_STATE_PIN_REQUIRED".
     */
    private String getSimStateName (int slot) {
        String simStateStr = "SIM_STATE_UNKNOWN";
        int simState;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            simState = telephonyManager.getSimState(slot);
        } else {
            // Below API 26 the slot mapping matches checkSimPresent, and a SimStateException comes
            // back as SIM_STATE_ABSENT, so the name becomes "SIM_STATE_ABSENT".
            if (slot == 0) {
                simState = getSimSlotState(true);
            } else {
                simState = getSimSlotState(false);
            }
        }
        switch (simState) {
            case TelephonyManager.SIM_STATE_UNKNOWN: {
                simStateStr = "SIM_STATE_UNKNOWN";
                break;
            }
            case TelephonyManager.SIM_STATE_ABSENT: {
                simStateStr = "SIM_STATE_ABSENT";
                break;
            }
            case TelephonyManager.SIM_STATE_PIN_REQUIRED: {
                simStateStr = "SIM_STATE_PIN_REQUIRED";
                break;
            }
            case TelephonyManager.SIM_STATE_PUK_REQUIRED: {
                simStateStr = "SIM_STATE_PUK_REQUIRED";
                break;
            }
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED: {
                simStateStr = "SIM_STATE_NETWORK_LOCKED";
                break;
            }
            case TelephonyManager.SIM_STATE_READY: {
                simStateStr = "SIM_STATE_READY";
                break;
            }
            case TelephonyManager.SIM_STATE_NOT_READY: {
                simStateStr = "SIM_STATE_NOT_READY";
                break;
            }
            case TelephonyManager.SIM_STATE_PERM_DISABLED: {
                simStateStr = "SIM_STATE_PERM_DISABLED";
                break;
            }
            case TelephonyManager.SIM_STATE_CARD_IO_ERROR: {
                simStateStr = "SIM_STATE_CARD_IO_ERROR";
                break;
            }
            case TelephonyManager.SIM_STATE_CARD_RESTRICTED: {
                simStateStr = "SIM_STATE_CARD_RESTRICTED";
                break;
            }
            default: {
                simStateStr = "SIM_STATE_UNKNOWN";
                break;
            }
        }
        return simStateStr;
    }

    /**
     * Used when the checkbox is already ticked. It logs the carrier, choice and slot, then saves
     * with isMarkedAsDefault true, which is the same value the YES button saves.
     */
    private void reportDefaultSelection () {
        try {
            if (!getCarrierName().contains("No service")) {
                callback.logEvent("carrier_name", getCarrierName());
            }
        } catch (Exception ex) { }
        callback.logEvent("is_marked_as_default", String.valueOf(isMarkedAsDefault));
        callback.logEvent("sim_selected_index", String.valueOf(simIndex));
        callback.saveDefaultSim(smsKey, simIndex, isMarkedAsDefault);
    }

    /**
     * Returns true only when SEND_SMS is already granted. Otherwise it starts the fragment's
     * permission request and returns false, and the send flow resumes from
     * onRequestPermissionsResult.
     */
    private boolean checkSmsPermission () {
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.SEND_SMS}, 123);
            return false;
        } else {
            return true;
        }
    }
    
}
