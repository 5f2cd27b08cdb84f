/*
 * Presents a loan introduction screen and gates its main button on a terms checkbox, then walks
 * the user through SMS and coarse-location permissions, a GPS settings check and an SMS inbox scan
 * before reporting success to the host activity. Control runs from onClick to
 * requestSmsAndLocationPermissions, then either through onRequestPermissionsResult (request code
 * 671) or straight to checkLocationAndSms. A GPS resolution dialog comes back through
 * onActivityResult with code 1. Denials go to showPermissionDialog, whose button either asks again
 * or opens the app's settings page. The host must implement FragmentInteraction, which is bound in
 * onAttach and cleared in onDetach.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ActivityWebView;
import com.dordalin.payment.ubeamclient.adapter.LoanIntroAdapter;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.LoanIntroModel;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.AppUtils;

import app.data.sync.Analytics;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanIntroFragment extends Fragment implements View.OnClickListener {
    private static String TAG = PanEntryFragment.class.getSimpleName();
    private FragmentInteraction listener;
    private TextView finalCreditLineButton, maxLoanAmountText, knowMoreButton;
    private LoanIntroModel loanOffers;
    private com.dordalin.payment.ubeamclient.adapter.LoanIntroAdapter loanOfferAdapter;
    private RecyclerView introList;
    /**
     * Taken from the "introLoanAmount" argument and 0 when it is absent; it is displayed with a
     * trailing asterisk.
     */
    private int introLoanAmount;
    /**
     * Passed unchanged to ActivityWebView as the "know_more_url" extra; it is null when the
     * arguments lack it.
     */
    private String knowMoreUrl;
    private LinearLayout conditionsContainer;
    /**
     * Must be checked before the credit line button starts the permission flow; tapping the
     * conditions container toggles it too.
     */
    private CheckBox termsCheckbox;

    public LoanIntroFragment() {

    }

    /**
     * matches() needs the whole input to fit the pattern, so only a string of exactly two
     * characters from the class passes: "AX" passes, while "98", "+9" and any three-character
     * string fail. Callers pass the first two characters of a sender address.
     */
    private boolean isTwoLetterPrefix(String generalID) {

        Pattern pattern = Pattern.compile("[A-Z,a-z]{2}");
        Matcher matcher = pattern.matcher(generalID);
        return matcher.matches();
    }

    /**
     * Collects only the permissions not yet granted and asks for them in a single request with
     * code 671, whose answer arrives in onRequestPermissionsResult. When both are already granted
     * it skips the prompt and calls checkLocationAndSms directly, so both paths meet there. Each
     * missing permission is also logged to analytics and the verbose log.
     */
    private void requestSmsAndLocationPermissions() {

        int hasSmsReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
        int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
        List<String> permissions = new ArrayList<String>();

        if (hasSmsReadPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.READ_SMS);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasSmsReadPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION   hasSmsReadPermission   PERMISSION_ASKED");
        }

        if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED   hasLocationPermission ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION    hasLocationPermission  PERMISSION_ASKED");
        }

        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 671);
        }
        else{
            checkLocationAndSms();
        }
    }

    /**
     * Returns true when no inbox cursor comes back, when the cursor is closed, or when the inbox
     * has no rows. It also returns true as soon as one sender's first two characters pass
     * isTwoLetterPrefix; a sender that is missing or shorter than two characters is skipped. It
     * returns false when no sender passes, or when an exception stops the scan.
     */
    private boolean checkInboxSmsSender() {
        //True when the inbox is empty or has a sender starting with two letters
        Cursor cursorInbox = null;
        try {
            String[] projection = {"_id", "address", "body", "date"};

            // A failing query, such as one made without READ_SMS, ends in the catch and the method
            // returns false.
            cursorInbox = getActivity().getContentResolver().query(Uri.parse("content://sms/inbox"), projection, null, null, null);

            if (cursorInbox == null || cursorInbox. isClosed() || cursorInbox.getCount() <= 0) {
                Analytics.logEvent("CHECKING_READ_INBOX_SMS", "NOT_FOUND" + "   No sms in the Inbox ");
                if (cursorInbox != null && !cursorInbox.isClosed()) {
                    cursorInbox.close();
                }
                return true;
            }

            // Walks the rows from the first, reusing one address column index. Example: with
            // senders "+919800000000" and then "AD-BANK", the first is skipped and the second
            // returns true on its "AD" prefix.
            if (cursorInbox != null && cursorInbox.moveToFirst()) {
                int index = cursorInbox.getColumnIndex("address");
                do {
                    String sender = cursorInbox.getString(index);
                    if (sender != null && sender.length() >= 2 && isTwoLetterPrefix(sender.substring(0, 2))) {
                        if (!cursorInbox.isClosed()) {
                            cursorInbox.close();
                        }
                        return true;
                    }

                } while (cursorInbox.moveToNext());
                // Reached only when no sender passed, so the method closes the cursor and falls
                // through to false.
                cursorInbox.close();
            }
        } catch (Exception ex) {
            if (cursorInbox != null && !cursorInbox.isClosed()) {
                cursorInbox.close();
            }
        }

        return false;
    }

    /**
     * The accept button dismisses the dialog and starts the permission-editor activity named in
     * the intent, passing this app's package name as "extra_pkgname". It is shown when the inbox
     * check returns false and AppUtils.isMiui() is true.
     */
    private void showMiuiPermissionDialog(){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.miui_permission_dilogue, null, false);

        TextView acceptTextView = layout.findViewById(R.id.accept_btn);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        final AlertDialog dialog = builder.create();

        acceptTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter","com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getActivity().getPackageName());
                startActivity(intent);
            }
        });

        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * Second stage of the flow, reached once both permissions are granted. If GPS is off it hands
     * over to requestLocationSettings and stops. Otherwise it runs checkInboxSmsSender: on true it
     * notifies the host through onSelfieEvent, and on false it shows showMiuiPermissionDialog or a
     * long toast, depending on AppUtils.isMiui().
     */
    public void checkLocationAndSms(){
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean hasGpsDisabled = true;

        try {
            // hasGpsDisabled starts as true, so if isProviderEnabled throws, GPS is treated as off
            // and location settings are requested.
            hasGpsDisabled = !manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (hasGpsDisabled) { //Check GPS enabled
            Analytics.logEvent("LOAN_REQUIRED_PERMISSION", "PERMISSION_ASKED" + "hasGpsDisabled ");
            Logger.verbose("Loan_Log_permission", "LOAN_REQUIRED_PERMISSION  hasGpsDisabled  PERMISSION_ASKED");
            requestLocationSettings(getActivity());
        } else {
            if (checkInboxSmsSender()){ //Check service sms available in inbox
                listener.onSelfieEvent(ActionType.loanIntro, "Success", getString(R.string.please_wait));
            }else{
                if(AppUtils.isMiui()){
                    showMiuiPermissionDialog();
                }else {
                    Toast.makeText(getActivity(), "we are not able to read your sms, or \n no service sms available", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Opens this app's system details page, built from a package: URI, so the user can grant
     * permissions that can no longer be requested from inside the app. It uses request code 271.
     */
    public void openAppSettings(){
        final String packageName = getActivity().getPackageName();
        final Uri selfPackageUri = Uri.fromParts("package", packageName, null);
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, selfPackageUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 271);
    }

    /**
     * Reacts only to code 1, the request code used by the location resolution in
     * requestLocationSettings. RESULT_OK repeats the inbox check and outcome of
     * checkLocationAndSms with a shorter toast. RESULT_CANCELED shows a single GPS item with
     * openSettings false, so the dialog's Grant button restarts requestSmsAndLocationPermissions.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) { // location settings result
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (checkInboxSmsSender()) {
                        listener.onSelfieEvent(ActionType.loanIntro, "Success", getString(R.string.please_wait));
                    } else{
                        if(AppUtils.isMiui()){
                            showMiuiPermissionDialog();
                        }else {
                            Toast.makeText(getActivity(), "we are not able to read your sms ", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case Activity.RESULT_CANCELED: {
                    ArrayList<PermissionItem> permissionsItems = new ArrayList<>();
                    permissionsItems.add(new PermissionItem("Enable GPS", "To verify your address detail", PermissionItem.PermissionType.LOCATION));
                    showPermissionDialog(permissionsItems, true, false);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The cast fails for a host that does not implement FragmentInteraction, and the exception is
     * rethrown with a clearer message. listener is the object that checkLocationAndSms and
     * onActivityResult notify.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (FragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            // Continues only while termsCheckbox is checked; otherwise a toast asks for agreement.
            case R.id.final_credit_line_btn:
                if(termsCheckbox.isChecked()){
                    requestSmsAndLocationPermissions();
                }
                else{
                    Toast.makeText(getActivity(), "Terms agreement required to proceed", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.know_more_btn:
                Intent intent = new Intent(getActivity(), ActivityWebView.class);
                intent.putExtra("know_more_url", knowMoreUrl);
                startActivity(intent);
                break;

            // A tap anywhere in the conditions container toggles the checkbox through
            // performClick.
            case R.id.conditions_container:
                termsCheckbox.performClick();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_loan_intro, container, false);
        finalCreditLineButton = view.findViewById(R.id.final_credit_line_btn);
        knowMoreButton = view.findViewById(R.id.know_more_btn);
        maxLoanAmountText = view.findViewById(R.id.max_loan_amount);
        introList = view.findViewById(R.id.intro_list);
        RelativeLayout layout = view.findViewById(R.id.banner_background);
        conditionsContainer = view.findViewById(R.id.conditions_container);
        termsCheckbox = view.findViewById(R.id.terms_checkbox);

        finalCreditLineButton.setOnClickListener(this);
        knowMoreButton.setOnClickListener(this);
        conditionsContainer.setOnClickListener(this);

        // Arguments are optional. Without them introLoanAmount stays 0, and loanOffers and
        // knowMoreUrl stay null; the null offer model is still handed to LoanIntroAdapter.
        Bundle bundle = getArguments();
        if(bundle != null){
            introLoanAmount =  bundle.getInt("introLoanAmount", 0);
            loanOffers = (LoanIntroModel) bundle.getSerializable("list2");
            knowMoreUrl = bundle.getString("know_more_url");

        }

        // For introLoanAmount 50000 the text is AppUtils.formatAmount("50000") followed by "*".
        maxLoanAmountText.setText(AppUtils.formatAmount(String.valueOf(introLoanAmount)) +"*");
        loanOfferAdapter = new LoanIntroAdapter(loanOffers, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        introList.setLayoutManager(mLayoutManager);
        introList.setItemAnimator(new DefaultItemAnimator());
        introList.setAdapter(loanOfferAdapter);
        introList.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Handles only code 671 and passes other codes to the superclass. An empty grantResults array,
     * which the platform delivers when the request is interrupted, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 671: {
                // Both permissions are pre-filled as granted, so one that was left out of the
                // request because it was already granted still counts. Example: if only READ_SMS
                // was asked for and then denied, the map holds READ_SMS denied and location
                // granted, and the else branch runs.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(android.Manifest.permission.READ_SMS, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // Check for READ_SMS and ACCESS_COARSE_LOCATION
                if (perms.get(android.Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        checkLocationAndSms();

                } else {
                    // Lists only the permissions still missing, re-checked live rather than read
                    // from the result arrays.
                    ArrayList<PermissionItem> permissionsItems = new ArrayList<>();
                    int hasSmsReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_SMS);
                    int hasLocationPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (hasSmsReadPermission != PackageManager.PERMISSION_GRANTED) {
                        permissionsItems.add(new PermissionItem(getString(R.string.permission_title_sms),
                                getString(R.string.permission_message_sms_loan), PermissionItem.PermissionType.SMS));
                    }
                    if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                        permissionsItems.add(new PermissionItem(getString(R.string.permission_title_location),
                                getString(R.string.permission_message_location_loan), PermissionItem.PermissionType.LOCATION));
                    }
                    // shouldShowRequestPermissionRationale is typically false once the user has
                    // chosen not to be asked again. When it is true for either permission the
                    // dialog offers Grant and asks again; when it is false for both, the button
                    // reads Setting and opens the app details page.
                    if(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.READ_SMS)){
                        showPermissionDialog(permissionsItems, false, false);
                    }else{
                        showPermissionDialog(permissionsItems, false, true);
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a high-accuracy request (10000 ms interval, 5000 ms fastest) only to check whether
     * the device settings satisfy it, with setAlwaysShow(true) so the resolution dialog is
     * offered. A GoogleApiClient is connected just for this check and disconnected in the
     * callback.
     */
    private void requestLocationSettings(Context context) {

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true); //this is the key ingredient

        final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        mGoogleApiClient.connect();

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                // Only RESOLUTION_REQUIRED leads onward: it starts the system dialog on the
                // activity with request code 1, the code that onActivityResult checks. SUCCESS and
                // SETTINGS_CHANGE_UNAVAILABLE are only logged.
                AppUtils.hideProgressDialog();
                mGoogleApiClient.disconnect();
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        Logger.info(TAG, "All location settings are satisfied.");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Logger.info(TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            status.startResolutionForResult(getActivity(), 1);
                        } catch (IntentSender.SendIntentException e) {
                            Logger.info(TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Logger.info(TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * openSettings picks both the button label and its action. When false the button reads Grant
     * and re-runs requestSmsAndLocationPermissions; when true it reads Setting and calls
     * openAppSettings. Decline only dismisses the dialog.
     */
    private void showPermissionDialog(ArrayList<PermissionItem> permissionsItems, final boolean isGps, final boolean openSettings) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.permission_dilogue, null, false);

        Button acceptTextView = layout.findViewById(R.id.accept_btn);
        Button declineTextView = layout.findViewById(R.id.decline_btn);
        if(openSettings){
            acceptTextView.setText("Setting");
        }else{
            acceptTextView.setText("Grant");
        }

        RecyclerView permissionList = layout.findViewById(R.id.permission_list);
        com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter adapter = new PermissionListAdapter(permissionsItems, getActivity(), false);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        permissionList.setLayoutManager(mLayoutManager);
        permissionList.setItemAnimator(new DefaultItemAnimator());
        permissionList.setAdapter(adapter);
        permissionList.setHasFixedSize(true);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        final AlertDialog dialog = builder.create();

        acceptTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(!openSettings) {
                    requestSmsAndLocationPermissions();
                }
                else{
                    openAppSettings();
                }
            }
        });

        declineTextView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.setCancelable(true);
    }

    /**
     * The host implements this callback. It receives ActionType.loanIntro, the string "Success" as
     * cookie and the please_wait string as title once location and the inbox check pass.
     */
    public interface FragmentInteraction {
        void onSelfieEvent(ActionType actionType, Object cookie, String title);
    }
}
