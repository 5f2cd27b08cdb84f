/*
 * Runs the SMS mobile-number verification flow by swapping fragments in one container. It starts
 * on a SIM picker or a send-SMS screen, and moves to an SmsVerificationFragment when a fragment
 * calls saveDefaultSim. Fragments call back through SendSmsInterface: logEvent and sendSms fill
 * two maps, and reportSimError and onStop turn those maps into JSON inside a local
 * "SOAP_REQUEST_RESPONSE" broadcast timed from startDate. A countdown of Timeouts.fiveMinuteMillis
 * restarts on every user interaction and finishes the activity when it runs out. Permission
 * request codes 101 and 102 and activity result code 131 are sent back to whichever fragment is
 * visible.
 */
package com.jaldelor.upilibrary;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaldelor.upilibrary.filter.SmsVerificationFragment;
import com.jaldelor.upilibrary.filter.SendSmsFragment;
import com.jaldelor.upilibrary.filter.SimPickerFragment;
import com.jaldelor.upilibrary.filter.SendSmsInterface;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.telephony.TelephonyHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UPIMobileVerificationActivity extends BaseToolbarActivity implements SendSmsInterface{
    /**
     * Starts from the caller's "upi_is_dual_sim" extra and is cleared when any active subscription
     * reports a no-service or emergency carrier. The SIM picker is shown only while this is true
     * and simOperatorNames holds more than one entry.
     */
    private boolean isDualSim;
    /**
     * Slot of the last usable subscription found by the scan, passed to SendSmsFragment as
     * "simIndex". It stays 0 on devices below LOLLIPOP_MR1 and when READ_PHONE_STATE has not been
     * granted.
     */
    private int simSlotIndex=0;
    /**
     * Carrier names padded to ten characters. It stays null when READ_PHONE_STATE is missing,
     * which makes every dual-SIM test fail until the permission result rebuilds the list.
     */
    private List<String> simOperatorNames;
    /**
     * Set once in onCreate; both broadcasts measure startTime and timeTaken from here.
     */
    private Date startDate;
    /**
     * Set by saveDefaultSim and flipped between 0 and 1 by onSimSelected when reset is true; sent
     * to the picker as "CURRENT_SIM_INDEX".
     */
    private int currentSimIndex=0;
    private Toolbar toolbar;
    /**
     * The launch extras. This same Bundle object is given as arguments to each new picker or send
     * fragment, and "simIndex" and "CURRENT_SIM_INDEX" are written into it along the way.
     */
    private Bundle intentExtras;
    private String appVersion,appVersionCode;
    private String pspLongCode;
    private boolean isForModulus;
    private boolean isMoveToRegister;
    private CountDownTimer inactivityTimer;
    /**
     * Filled by logEvent and serialized as the broadcast's "request" extra. It is cleared only
     * when reportSimError gets reset=true.
     */
    private Map<String,String> requestData;
    /**
     * Filled by sendSms and serialized as the broadcast's "response" extra. reportSimError clears
     * it every time.
     */
    private Map<String,String> responseData;
    private boolean isOnlyUcNumberAllowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_mobile_verification_upi);
        startDate=new Date();
        toolbar=getToolbar();
        if(toolbar!=null){
            toolbar.setTitle(StringResources.mobile_verification);
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        requestData=new HashMap<>();
        responseData=new HashMap<>();
        // Extras are read and a first fragment is added only when the layout has the container.
        // Otherwise intentExtras stays null, and later code checks for that.
        if(findViewById(UpiViewIds.fragment_container)!=null){

            intentExtras=getIntent().getExtras();
            isDualSim=intentExtras.getBoolean("upi_is_dual_sim");
            appVersion=intentExtras.getString("APP_VERSION");
            appVersionCode=intentExtras.getString("APP_VERSION_CODE");
            pspLongCode=intentExtras.getString("UPI_PSP_LONG_CODE",null);
            isForModulus=intentExtras.getBoolean("UPI_IS_FOR_MODULUS",false);
            isMoveToRegister=intentExtras.getBoolean("UPI_MOVE_TO_REGISTER",false);
            isOnlyUcNumberAllowed= intentExtras.getBoolean("ONLY_UC_NUMBER_ALLOWED",false);
            intentExtras.getBoolean("flowInLending");
            // SubscriptionManager exists from API 22. Older devices ask TelephonyHelper for slots
            // 1 and 2 instead.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager sim = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (sim != null) {
                    // Without the permission, simOperatorNames stays null, request 101 is raised,
                    // and the else branch below shows SendSmsFragment on slot 0 until
                    // onRequestPermissionsResult runs.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED) {
                        List<SubscriptionInfo> list = sim.getActiveSubscriptionInfoList();
                        simOperatorNames = new ArrayList<>();
                        if (list != null) {
                            for (SubscriptionInfo subscriptionInfo : list) {
                                String operator = (String) subscriptionInfo.getCarrierName();
                                // SIMs without usable service do not count as a second SIM
                                if(org.apache.commons.lang3.StringUtils.isNotEmpty(operator)&&
                                        (operator.toLowerCase().contains("no service")||
                                                operator.toLowerCase().contains("emergency"))) {
                                    isDualSim=false;
                                    continue;
                                }
                                // "%-10s" left-justifies to at least ten characters, so "ABC"
                                // becomes "ABC" followed by seven spaces; longer names are kept
                                // whole.
                                simOperatorNames.add(String.format("%-" + 10 + "s", (String) subscriptionInfo.getCarrierName()));
                                // Each usable subscription overwrites the slot. With usable SIMs
                                // in slots 0 and 1, simSlotIndex ends as 1.
                                simSlotIndex = subscriptionInfo.getSimSlotIndex();
                            }
                        }
                    }else{
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                                101);
                    }
                }
            }else {
                simOperatorNames = new ArrayList<>();
                // Only non-empty names are added, so the list can hold zero, one or two entries.
                String sim1Operator = TelephonyHelper.getSimInfo(UPIMobileVerificationActivity.this, "SimOperatorName", 1);
                String sim2Operator = TelephonyHelper.getSimInfo(UPIMobileVerificationActivity.this, "SimOperatorName", 2);
                if(!TextUtils.isEmpty(sim1Operator)) {
                    simOperatorNames.add(String.format("%-" + 10 + "s", sim1Operator));
                }
                if(!TextUtils.isEmpty(sim2Operator)) {
                    simOperatorNames.add(String.format("%-" + 10 + "s", sim2Operator));
                }
            }

            // The SIM picker needs both the caller's dual-SIM flag and at least two usable carrier
            // names. Otherwise SMS goes straight out on simSlotIndex. A restored fragment is kept.
            if(savedInstanceState!=null){
            }else if(isDualSim&&simOperatorNames!=null&&simOperatorNames.size()>1) {

                Fragment simPickerFragment = new SimPickerFragment();
                simPickerFragment.setArguments(intentExtras);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(UpiViewIds.fragment_container, simPickerFragment);
                fragmentTransaction.commit();
            }else {
                Fragment sendSmsFragment = new SendSmsFragment();
                // Written into the shared extras before they become the fragment's arguments.
                intentExtras.putInt("simIndex", simSlotIndex);
                sendSmsFragment.setArguments(intentExtras);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(UpiViewIds.fragment_container, sendSmsFragment);
                fragmentTransaction.commit();
            }
        }
        // The dialog's only button finishes the activity, so an offline start ends the flow once
        // the user taps OK.
        if(!DeviceInfo.isNetworkConnected(this)){
            showAlertDialog(UPIMobileVerificationActivity.this,"Sorry",getString(StringResources.no_internet_dialog),"OK");
        }
        //initiate countdown timer
        inactivityTimer = new CountDownTimer(
                Timeouts.fiveMinuteMillis,1000) {

            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                UPIMobileVerificationActivity.this.finish();
            }
        };
        inactivityTimer.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so finish() is not called on an activity that is already destroyed.
        if(inactivityTimer!=null){
            inactivityTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it follows the same
        // screen-by-screen back rules.
        if(id==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:{
                // Rescans only if onCreate fell back to SendSmsFragment, which is what happens
                // when the permission was missing. The scan repeats the one in onCreate.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1&&intentExtras!=null
                        &&androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED&&getVisibleFragment() instanceof SendSmsFragment) {
                    SubscriptionManager sim = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (sim != null) {
                        List<SubscriptionInfo> list = sim.getActiveSubscriptionInfoList();
                        simOperatorNames = new ArrayList<>();
                        if (list != null) {
                            for (SubscriptionInfo subscriptionInfo : list) {
                                String operator = (String) subscriptionInfo.getCarrierName();
                                if(org.apache.commons.lang3.StringUtils.isNotEmpty(operator)&&
                                        (operator.toLowerCase().contains("no service")||
                                                operator.toLowerCase().contains("emergency"))) {
                                    isDualSim=false;
                                    continue;
                                }
                                simOperatorNames.add(String.format("%-" + 10 + "s", (String) subscriptionInfo.getCarrierName()));
                                simSlotIndex = subscriptionInfo.getSimSlotIndex();
                            }
                        }
                        intentExtras.putInt("simIndex", simSlotIndex);
                        // reset=false keeps currentSimIndex as it is. onSimSelected then swaps to
                        // the picker, or to a fresh SendSmsFragment that carries the new
                        // "simIndex".
                        onSimSelected(simSlotIndex,false);
                    }
                }
                break;
            }
            case 102:{
                // Runs for request 102 only when the verification screen is visible. A refused
                // permission is reported as a failed send.
                Fragment fragment = getVisibleFragment();
                // Request 102 has no effect unless the verification screen is visible.
                if(fragment instanceof SmsVerificationFragment){
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        ((SmsVerificationFragment)fragment).resendSms();
                    } else {
                        ((SmsVerificationFragment)fragment).onSendFailed();
                    }
                }
            }
        }
    }

    /**
     * Returns the first visible fragment in the manager's list, or null. Callers test with
     * instanceof, so a null result simply makes them do nothing.
     */
    private Fragment getVisibleFragment(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragments){
            if(fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    public Toolbar getToolbarIfFound() {
        return (toolbar!=null)?toolbar:null;
    }

    /**
     * Acts only while the verification screen is visible. It replaces that screen with the picker
     * or the send screen, using the same dual-SIM test as onCreate.
     */
    public void showNextFragment() {
        Fragment smsVerificationFragment = getVisibleFragment();
        if(smsVerificationFragment instanceof SmsVerificationFragment) {

            if (isDualSim&&simOperatorNames!=null&&simOperatorNames.size()>1) {

                SmsVerificationFragment verificationFragment=(SmsVerificationFragment)smsVerificationFragment;

                Fragment simPickerFragment = new SimPickerFragment();
                if(intentExtras!=null){
                    simPickerFragment.setArguments(intentExtras);
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(UpiViewIds.fragment_container, simPickerFragment);
                fragmentTransaction.commit();
            }else{
                Fragment sendSmsFragment = new SendSmsFragment();
                if(intentExtras!=null){
                    sendSmsFragment.setArguments(intentExtras);
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(UpiViewIds.fragment_container, sendSmsFragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void saveDefaultSim(String message, int simIndex, boolean isDefaultApp) {
        this.currentSimIndex=simIndex;
        Fragment fragment=new SmsVerificationFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("upi_is_dual_sim",isDualSim);
        bundle.putBoolean("upi_is_default_app",isDefaultApp);
        bundle.putString("sms_message",message);
        bundle.putString("APP_VERSION",appVersion);
        bundle.putString("APP_VERSION_CODE",appVersionCode);
        bundle.putInt("sms_index",simIndex);
        bundle.putString("UPI_PSP_LONG_CODE",pspLongCode);
        bundle.putBoolean("UPI_IS_FOR_MODULUS",isForModulus);
        bundle.putBoolean("UPI_MOVE_TO_REGISTER",isMoveToRegister);
        bundle.putBoolean("ONLY_UC_NUMBER_ALLOWED",isOnlyUcNumberAllowed);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(UpiViewIds.fragment_container,fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void logEvent(String key,String value) {
        if(requestData!=null){
            requestData.put(key,value);
        }
    }

    @Override
    public void sendSms(String key, String value) {
        if(responseData!=null){
            responseData.put(key,value);
        }
    }

    @Override
    public void reportSimError(boolean reset) {
        // Both times use Commons Lang's ISO 8601 extended date-time pattern. timeTaken is the
        // difference in milliseconds, for example 90000 for a minute and a half.
        String startDateFormatted = org.apache.commons.lang3.time.DateFormatUtils.format(startDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date endDate=new Date();
        String endDateFormatted= org.apache.commons.lang3.time.DateFormatUtils.format(endDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        String elapsedTime=""+(endDate.getTime()-startDate.getTime());
        // The UUID without hyphens is 32 hex characters, so the id is 44 characters long.
        // substring(0,35) keeps "USERACTIVITY" and the first 23 hex characters.
        String txnId="USERACTIVITY"+ UUID.randomUUID().toString().replaceAll("-","");
        Intent intent=new Intent("SOAP_REQUEST_RESPONSE");
        intent.putExtra("api", "Mobile Verification Activity");
        intent.putExtra("txnId", txnId.substring(0,35));
        intent.putExtra("startTime",startDateFormatted);
        intent.putExtra("endTime",endDateFormatted);
        intent.putExtra("timeTaken",elapsedTime);
        JSONObject request=null,response=null;
        try{
            // If a map cannot be converted, its extra is left out and the broadcast is still sent.
            request=new JSONObject(requestData);
        }catch (Exception e){
        }
        if(request!=null){
            intent.putExtra("request",request.toString());
        }

        try{
            response=new JSONObject(responseData);
        }catch (Exception e){
        }

        if(response!=null){
            intent.putExtra("response",response.toString());
        }
        // LocalBroadcastManager delivers only to receivers registered inside this process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // clear the collected values once they have been reported
        if(reset){
            // onBackPressed passes false, so its "break_point" entry stays in requestData and is
            // reported again by onStop.
            requestData.clear();
        }
        responseData.clear();
    }

    @Override
    public void onSimSelected(int simSlot,boolean reset) {
        // The toggle gives 0 to 1, and any other value becomes 0; for example, after
        // saveDefaultSim(…, 1, …) a reset moves it to 0.
        if(reset) {
            currentSimIndex = (currentSimIndex == 0) ? 1 : 0;
        }
        if(isDualSim&&simOperatorNames!=null&&simOperatorNames.size()>1) {
            Fragment simPickerFragment = new SimPickerFragment();
            // "CURRENT_SIM_INDEX" is written only on the picker path. The send path reuses
            // whatever the extras already hold.
            if(intentExtras!=null) {
                intentExtras.putInt("CURRENT_SIM_INDEX",currentSimIndex);
                simPickerFragment.setArguments(intentExtras);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(UpiViewIds.fragment_container, simPickerFragment);
            // Unlike the other transitions, this uses commitAllowingStateLoss. A replace requested
            // after state has been saved therefore does not throw, but it can be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }else{
            Fragment sendSmsFragment = new SendSmsFragment();
            if(intentExtras!=null) {
                sendSmsFragment.setArguments(intentExtras);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(UpiViewIds.fragment_container, sendSmsFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void showAlertDialog(final Context context,final String title,final String message,String buttonTitle){
        // Skips the dialog while the activity is finishing, so no window is attached to a closing
        // activity.
        if(isFinishing()){
            return;
        }
        AlertDialog.Builder builder;
        // The AppCompat dialog style is applied only on LOLLIPOP and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder=new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        }else{
            builder=new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing the button ends the whole verification flow, not just the dialog.
                UPIMobileVerificationActivity.this.finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends the same broadcast as reportSimError but does not clear either map. Every stop
        // therefore reports everything collected so far.
        String startDateFormatted = org.apache.commons.lang3.time.DateFormatUtils.format(startDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date endDate=new Date();
        String endDateFormatted= org.apache.commons.lang3.time.DateFormatUtils.format(endDate, org.apache.commons.lang3.time.DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        String elapsedTime=""+(endDate.getTime()-startDate.getTime());
        String txnId="USERACTIVITY"+ UUID.randomUUID().toString().replaceAll("-","");
        Intent intent=new Intent("SOAP_REQUEST_RESPONSE");
        intent.putExtra("api", "Mobile Verification Activity");
        intent.putExtra("txnId", txnId.substring(0,35));
        intent.putExtra("startTime",startDateFormatted);
        intent.putExtra("endTime",endDateFormatted);
        intent.putExtra("timeTaken",elapsedTime);
        JSONObject request=null,response=null;
        try{
            request=new JSONObject(requestData);
        }catch (Exception e){
        }
        if(request!=null){
            intent.putExtra("request",request.toString());
        }

        try{
            response=new JSONObject(responseData);
        }catch (Exception e){
        }

        if(response!=null){
            intent.putExtra("response",response.toString());
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (inactivityTimer!= null){
            // Cancel followed by start restarts the full countdown, so the timeout counts from the
            // last touch or key press.
            inactivityTimer.cancel();
            inactivityTimer.start();
        }
    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        // A cancelled result for request 131 marks the visible verification screen as pending. Any
        // other result only reaches the superclass.
        if(requestcode==131&&resultcode==RESULT_CANCELED){
            Fragment smsVerificationFragment = getVisibleFragment();
            if(smsVerificationFragment instanceof SmsVerificationFragment) {
                ((SmsVerificationFragment)smsVerificationFragment).onSmsPending();
            }
        }

        super.onActivityResult(requestcode, resultcode, intent);
    }

    @Override
    public void onBackPressed() {
        // Back from the verification screen stays in the activity. It logs, reports without
        // clearing requestData, and swaps to the picker or the send screen by the dual-SIM test.
        Fragment fragment = getVisibleFragment();
        if(fragment instanceof SmsVerificationFragment){
            logEvent("break_point","back_pressed_from_process");
            reportSimError(false);
            if (isDualSim&&simOperatorNames!=null&&simOperatorNames.size()>1) {
                SmsVerificationFragment verificationFragment=((SmsVerificationFragment)fragment);
                Fragment simPickerFragment = new SimPickerFragment();
                if(intentExtras!=null) {
                    try {
                        // If getSmsIndex throws, the previous "CURRENT_SIM_INDEX" in the extras is
                        // kept.
                        int simIndex=verificationFragment.getSmsIndex();
                        intentExtras.putInt("CURRENT_SIM_INDEX", simIndex);
                    } catch (Exception e) {}
                    simPickerFragment.setArguments(intentExtras);
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(UpiViewIds.fragment_container, simPickerFragment);
                fragmentTransaction.commit();
            }else{
                Fragment sendSmsFragment = new SendSmsFragment();
                if(intentExtras!=null){
                    sendSmsFragment.setArguments(intentExtras);
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(UpiViewIds.fragment_container, sendSmsFragment);
                fragmentTransaction.commit();
            }
        }else{
            // Back from the send or picker screen is logged and then given default handling.
            // Nothing is broadcast here; onStop reports it later.
            if (fragment instanceof SendSmsFragment || fragment instanceof SimPickerFragment) {
                logEvent("break_point","back_pressed_from_sim_Page");
            }
            super.onBackPressed();
        }
    }
}
