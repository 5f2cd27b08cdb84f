/*
 * Lets the user pick a stored account to pay from, and turns that choice into a payment request on
 * the hosting activity. onCreateView reads the transaction type and other arguments, builds the
 * account list for the pager, and the AccountPagerAdapter calls back into onPayOnline, onPayTap or
 * onNoNetwork when a card is used. onPayOnline validates the amount and CVV, then routes by
 * account type through one of three paths: processAccount and the convenience-fee dialog, the OTP
 * dialogs, or the UPI chain of fetchUpiData, openUpiVerification, startPinAction and
 * openSetPinActivity. That path ends in requestPayment or requestPaymentWithChannel on the
 * activity. State shared across these steps lives in fields such as selectedAmount,
 * convenienceFee, pinAction and the pending UPI accounts, and in SecureSettings and the
 * application object. Location permission, settings resolution and last-location lookups run
 * through separate callbacks that can replay the selected card's click.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.jaldelor.upilibrary.UPIMobileVerificationActivity;
import com.jaldelor.upilibrary.UPISetPinActivity;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.adapter.AccountPagerAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.model.FasTagAccountsHolder;
import com.dordalin.payment.ubeamclient.model.LoanAccountsHolder;
import com.dordalin.payment.ubeamclient.model.P2mAccountList;
import com.dordalin.payment.ubeamclient.model.P2pAccountList;
import com.dordalin.payment.ubeamclient.model.PaymentAccountsHolder;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.sim.SimAccessException;
import com.dordalin.payment.ubeamclient.sim.SimUtil;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.util.card.CardUtils;
import com.dordalin.payment.ubeamclient.view.CreditCardBillDialog;
import com.dordalin.payment.ubeamclient.view.MoneyTransferBillBuilder;
import com.dordalin.payment.ubeamclient.view.PagerContainer;
import com.dordalin.ubeamclient.ruleengine.moneytransfer.CreditCardMoneyTransferFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoCancelPayment;
import com.dordalin.upay.protocol.ProtoFetchFasTagData;
import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;
import com.dordalin.upay.protocol.ProtoFetchMerchantAccountDetail;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;
import com.dordalin.upay.protocol.ProtoFetchPayeeCard;
import com.dordalin.upay.protocol.ProtoUPIData;
import com.viewpagerindicator.CirclePageIndicator;
import app.upi.account.UpiRegistrationManager;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the pager's PaymentListener so card actions arrive here, and the
 * UpiRegistrationManager listener interface; the hosting activity must implement
 * PaymentMethodCallback, which onAttach enforces by casting.
 */
public class SelectPaymentMethodFragment extends androidx.fragment.app.Fragment implements AccountPagerAdapter.PaymentListener, UpiRegistrationManager.UpiRegistrationListener {

    /**
     * Tag used for every log line from this class.
     */
    private static String LOG_TAG = SelectPaymentMethodFragment.class.getSimpleName();

    /**
     * Matches the local broadcast sent when UPI library registration finishes;
     * registrationReceiver is registered with it only when a set-PIN action starts.
     */
    private final IntentFilter registrationFilter = new IntentFilter("UPI_LIBRARY_REGISTRATION_ACTION");

    private TextView creditsText;
    private EditText merchantAmountInput;
    private EditText rechargeAmountInput;
    private PagerContainer pagerContainer;
    private AccountPagerAdapter paymentAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    /**
     * Read from the "mode" argument near the end of onCreateView and NONE until then. AIR turns on
     * the free amount field in onCreateView and onPayOnline, and adds AIR credits in
     * showCreditsBalance.
     */
    private TransactionModel.PaymentMode mode = TransactionModel.PaymentMode.NONE;
    /**
     * Amount passed to every requestPayment call. -1 means no amount was set here. It is filled
     * from repayAmount for loan payments, from the merchant field in AIR mode, or from the
     * recharge field for wallet loads, and otherwise stays -1.
     */
    private double selectedAmount = -1d;
    private boolean isLoanPayment = false;
    /**
     * Value of the "trx_type" argument; it chooses how the account list is built in onCreateView
     * and whether onPayOnline routes through processAccount.
     */
    private String transactionType;

    /**
     * Set by openUpiVerification just before launching the verification screen and read back in
     * onActivityResult for request code 140, which has no other way to know which account started
     * verification.
     */
    private AccountModel pendingUpiAccount;

    /**
     * Latest location from locationCallback or updateLocation.
     */
    private Location lastLocation;

    /**
     * The hosting activity, cast in onAttach and cleared in onDetach; of the callers, only the
     * skip button in showUpiPinNotSetDialog checks it for null before use.
     */
    private PaymentMethodCallback listener = null;
    /**
     * Created lazily by showProgress and reused; the registration receiver and the fetchUpiData
     * callbacks dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Which UPI flow is waiting on registration; registrationReceiver acts only when this is
     * SET_PIN.
     */
    private PinAction pinAction;

    private boolean shouldShowLocationRationale;
    /**
     * Rationale flag captured after a denial; the permission dialog's button reads it to choose
     * between asking again and opening app settings.
     */
    private boolean shouldShowLocationRationaleAfterDenial;
    private TextView creditsParamText;
    private TextView convenienceFeeText;
    private TextView rechargeAmountText;
    private TextView totalAmountText;
    /**
     * Fee last chosen by processAccount or confirmed in the fee dialog; exposed through
     * getConvenienceFee.
     */
    private double convenienceFee;
    /**
     * Boxed from a primitive boolean argument, so it holds false when the key is absent. True
     * limits the list to UPI accounts and locks the AIR amount field.
     */
    private Boolean isUsoundPay;
    private String usoundPayAmount;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;

    /**
     * Account waiting for set-PIN while registration runs; registrationReceiver passes it to
     * openSetPinActivity on success.
     */
    private AccountModel pendingSetPinAccount;

    /**
     * Stores each delivered location in turn, so the last one in a batch wins, and removes itself
     * from the location client so later updates stop after the first delivery. Errors from the
     * removal are only logged.
     */
    private com.google.android.gms.location.LocationCallback locationCallback = new com.google.android.gms.location.LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            if (result == null) {
                return;
            }
            for (Location location : result.getLocations()) {
                try {
                    lastLocation = location;
                    locationClient.removeLocationUpdates(SelectPaymentMethodFragment.this.locationCallback);
                } catch (Exception e) {
                    Logger.verbose("Exception in location fetch", "");
                }
            }
        }
    };

    /**
     * Asks in one system dialog for whichever of RECEIVE_SMS and ACCESS_COARSE_LOCATION are still
     * missing, using request code 123, which onRequestPermissionsResult handles. When a request is
     * made it returns at once, and the GPS check then happens in the result handler. Only when
     * both are already granted and GPS is off does it go straight to checkLocationSettings; with
     * both granted and GPS on it does nothing.
     */
    private void requestSmsAndLocationPermissions() {

        // A detached fragment has no context, so the permission checks cannot run.
        if (getContext() == null)
            return;

        int receiveSmsPermission = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECEIVE_SMS);
        int finePermission = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean gpsEnabled = UIUtil.isGpsEnabled(getContext());
        List<String> permissions = new ArrayList<>();
        if (receiveSmsPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECEIVE_SMS);
        }
        if (finePermission != PackageManager.PERMISSION_GRANTED) {
            // Captured before the request, so it holds the value from before the user answered.
            shouldShowLocationRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Example: SMS granted and location missing gives an array with only the location
        // permission, and the GPS check waits for the result.
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 123);
            return;
        }
        if (!gpsEnabled) {
            checkLocationSettings();
        }
    }

    /**
     * Handles the result of UPI library registration. The success flag is stored in the
     * application's logout-pending flag, which openSetPinActivity and handleUpiAccount read to
     * decide whether registration already happened. The progress dialog started by startPinAction
     * is dismissed only while the activity is still alive.
     */
    private final BroadcastReceiver registrationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("UPI_LIBRARY_REGISTRATION_STATUS", false);
            boolean isListKeyFailure = intent.getBooleanExtra("UPI_IS_LIST_KEY_FAILURE", false);
            DordaLinApplication.getInstance().setLogoutPending(isSuccess);

            if (getActivity() != null && !getActivity().isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // Only a SET_PIN wait reacts; for PAYMENT the PIN check already ran inside
            // startPinAction. On success openSetPinActivity sees the flag set to true above and
            // launches the set-PIN screen instead of starting registration again.
            if (isSuccess) {
                if (pinAction == PinAction.SET_PIN) {
                    openSetPinActivity(pendingSetPinAccount, false);
                }
            } else {
                if (pinAction == PinAction.SET_PIN) {
                    // A list-key failure gets its own message; every other failure gets the
                    // generic registration message.
                    int errorMessage;
                    if (isListKeyFailure) errorMessage = R.string.error_msg_list_key_failure;
                    else errorMessage = R.string.error_msg_library_registration_failure;
                    showErrorDialog(errorMessage);
                }
            }
        }
    };

    /**
     * Asks the credit-card fee engine for the fee and keeps only the integer part from intValue,
     * so an engine fee of 12.75 gives 12.0. An AssertionError from the engine yields 0.0 instead
     * of stopping the payment.
     */
    private double calculateConvenienceFee(double payAmount) {
        double convenienceFee = 0.0;
        try {
            convenienceFee = CreditCardMoneyTransferFeeEngine.getInstance().getConvinienceFee(payAmount).intValue();
        } catch (AssertionError e) {
            return 0.0;
        }
        return convenienceFee;
    }

    /**
     * Chooses the convenience fee for the selected account, and then either shows the fee for
     * confirmation or pays at once. Called from onPayOnline for the transfer, card-bill and FASTag
     * flows. The fee arguments act as defaults read from the bundle, and a missing key reads as
     * 0.0.
     */
    private void processAccount(AccountModel account) {

        double payableAmount = getArguments().getDouble("payAmount");
        double convinienceFee = getArguments().getDouble("convenienceFee");
        double upiConvinienceFee = getArguments().getDouble("upiConvenienceFee");
        boolean showZeroFee = getArguments().getBoolean("showZeroConvenieceFee", false);
        String payeeVpa = getArguments().getString("payeeVpa", "");
        String maskedAccountNumber = getArguments().getString("maskedAcctNumber", "");

        // Without a payee VPA, the masked account number is what the fee dialog shows as the
        // destination.
        if (StringUtils.isEmpty(payeeVpa)) {
            payeeVpa = maskedAccountNumber;
        }

        // Example: CARD_TYPE "DEBIT" with a convenienceFee argument of 10 keeps 10. CARD_TYPE
        // "CREDIT", a missing CARD_TYPE, or no extra data at all uses the engine, so an engine fee
        // of 25.6 gives 25.0.
        Map cardData = account.getDecryptedExtraData();
        if (cardData != null) {
            String cardType = (String) cardData.get("CARD_TYPE");
            // Debit cards keep the fee passed in the arguments.
            if (cardType != null) {
                if (!cardType.equals("DEBIT")) {
                    convinienceFee = calculateConvenienceFee(payableAmount);
                }
            } else {
                convinienceFee = calculateConvenienceFee(payableAmount);
            }
        } else {
            convinienceFee = calculateConvenienceFee(payableAmount);
        }

        // The field gets the card-based fee here even when a UPI fee applies below; the fee
        // dialog's confirm button overwrites it with the fee actually shown.
        convenienceFee = convinienceFee;
        AccountMasterModel accountMaster = account.getAccountMaster();
        if (accountMaster != null) {

            // UPI accounts use the UPI fee, every other account type uses the calculated fee.
            double applicableFee = upiConvinienceFee;
            switch (accountMaster.getAccountType()) {
                case UPI:
                    break;
                default:
                    applicableFee = convinienceFee;
                    break;
            }

            // A positive fee always asks for confirmation; a zero fee does so only when
            // showZeroConvenieceFee is set. Example: a UPI account with upiConvenienceFee 0 and
            // the flag false skips the dialog and goes straight to handleUpiAccount.
            if (applicableFee > 0d || (applicableFee == 0d && showZeroFee)) {
                showConvenienceFeeDialog(applicableFee, payeeVpa, account);
            } else {
                // Same routing as the fee dialog's confirm button, used when no fee needs showing.
                switch (accountMaster.getAccountType()) {
                    case CREDIT_CARD:
                        listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                        break;
                    case BANK:
                        payBankAccount(account);
                        break;
                    case UPI:
                        handleUpiAccount(account);
                        break;
                    default:
                        listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                        break;
                }
            }
        } else {
            Toast.makeText(getActivity(), "Something went wrong please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only credit cards are checked, and every other type passes. A valid CVV is copied from the
     * account's plain mmid into the application's extras under "<accountId>_CVV" (for account 42,
     * "42_CVV"), and the secure copy on the model is cleared.
     */
    private boolean validateCvv(AccountModel accountModel) {
        AccountMasterModel accountMaster = accountModel.getAccountMaster();
        if (accountMaster != null && accountMaster.getAccountType() == AccountMasterModel.AccountType.CREDIT_CARD) {
            String cvv = accountModel.getMmidPlain();
            boolean valid = CardUtils.isValidCvv(cvv, accountModel.getAccountPrimaryNumber(), accountModel.getCardType());
            if (!valid) {
                Toast toast = Toast.makeText(getActivity(), "Please enter valid CVV", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return false;
            } else {
                ((DordaLinApplication) getActivity().getApplication()).putExtra(accountModel.getAccountId() + "_CVV", cvv);
                accountModel.setMmidSecure(null);
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds a fresh checker on each call; checkInternet uses the result to decide whether to show
     * the offline dialog.
     */
    private boolean isOnline() {
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        return networkChecker.isNetworkAvailable();
    }


    /**
     * Asks Play services whether the device's location settings meet a high-accuracy request with
     * a 10 second interval and a 5 second fastest interval. setAlwaysShow asks for the resolution
     * dialog to appear without an option to suppress it. A GoogleApiClient is built just for this
     * one check.
     */
    private void checkLocationSettings() {
        LocationRequest locationRequest = LocationRequest.create();
        com.google.android.gms.location.LocationSettingsRequest.Builder builder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        com.google.android.gms.common.api.GoogleApiClient.Builder googleSettingsBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(getActivity());
        googleSettingsBuilder.addApi(com.google.android.gms.location.LocationServices.API);
        com.google.android.gms.common.api.GoogleApiClient googleClient = googleSettingsBuilder.build();
        googleClient.connect();
        builder.setAlwaysShow(true);
        com.google.android.gms.location.LocationServices.SettingsApi.checkLocationSettings(googleClient, builder.build()).setResultCallback(new com.google.android.gms.common.api.ResultCallback<com.google.android.gms.location.LocationSettingsResult>() {
            @Override
            public void onResult(com.google.android.gms.location.LocationSettingsResult locationSettingsResult) {
                // The client exists only for this check, so it is released as soon as a result
                // arrives.
                googleClient.disconnect();

                final Status status = locationSettingsResult.getStatus();
                // Success replays the adapter's selected click, so the payment the user began
                // continues. Resolution-required opens the system dialog with request code 1. Any
                // code not listed is ignored and nothing is retried.
                switch (status.getStatusCode()) {
                    case 0: // success
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        if (paymentAdapter != null)
                            paymentAdapter.performSelectedClick();

                        break;
                    case 6: // resolution required
                        Logger.info(LOG_TAG, "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");

                        try {
                            // Show the dialog and check the result in onActivityResult().
                            status.startResolutionForResult(getActivity(), 1);

                        } catch (IntentSender.SendIntentException e) {
                            Logger.info(LOG_TAG, "PendingIntent unable to execute request.");
                        }
                        break;
                    case 8502: // settings change unavailable
                        Logger.info(LOG_TAG, "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    /**
     * Sets the pager's size from UIUtil's wide-dialog width and dialog height; it must run after
     * viewPager has been taken from the container.
     */
    private void setPagerLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(UIUtil.getWideDialogWidth(getActivity()), UIUtil.getDialogHeight(getActivity()), 1);
        viewPager.setLayoutParams(params);
    }

    /**
     * Shows generic credits, plus AIR credits when mode is AIR; a total of zero or less leaves the
     * view as it is. Example: 20 generic and 30 AIR credits show "Credits Available : 50.0". When
     * onCreateView calls this, mode still holds NONE, because the "mode" argument is read later in
     * that method.
     */
    private void showCreditsBalance() {
        double genericCredits = CreditHelper.getGenericCredits();
        if (mode == TransactionModel.PaymentMode.AIR) {
            genericCredits += CreditHelper.getCredits(0d);
        }
        if (genericCredits > 0d) {
            creditsText.setVisibility(View.VISIBLE);
            creditsText.setText("Credits Available : " + genericCredits);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 140: UPI mobile verification, 1: location settings resolution
        if (requestCode == 140) {
            // Payment continues only if verification left a UPI_MODULUS in SecureSettings;
            // otherwise nothing happens and the user can tap the card again.
            if (!StringUtils.isEmpty(SecureSettings.getInstance().getString("UPI_MODULUS", null))) {
                // Uses pendingUpiAccount, set by openUpiVerification before launching. "Y"
                // continues to payment, and anything else offers to set the PIN, the same rule as
                // in handleUpiAccount.
                if (pendingUpiAccount.getDecryptedExtraData().get("mbeba").toString().equalsIgnoreCase("Y")) {
                    listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                } else {
                    showUpiPinNotSetDialog(pendingUpiAccount, getActivity().getResources().getString(R.string.upi_pin_not_set_header), getActivity().getResources().getString(R.string.upi_pin_not_set_body));

                }
            }
        } else if (requestCode == 1) {
            // OK replays the selected card's click now that the settings are met. Cancel offers
            // the permission dialog again, and its button reruns requestSmsAndLocationPermissions,
            // which reaches checkLocationSettings when the permissions are granted but GPS is
            // still off.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (paymentAdapter != null)
                        paymentAdapter.performSelectedClick();
                    break;
                case Activity.RESULT_CANCELED:
                    //If user cancels GPS, show permission list
                    try {
                        ArrayList<PermissionItem> permissionItem = new ArrayList<>();
                        permissionItem.add(new PermissionItem("Enable GPS", "Acme needs your location permission to detect suspicious activity and keep your account safe.", PermissionItem.PermissionType.LOCATION));

                        UIUtil.showPermissionDialog(getActivity(), permissionItem, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                                requestSmsAndLocationPermissions();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtil.dismissPermissionDialog();
                            }
                        }, false /* Will not navigate to settings, just navigate again to App Permission*/);


                    } catch (Exception ex) {
                        Logger.verbose(LOG_TAG, "exception on gps cancelled");
                    }
                    break;
            }
        }
    }

    /**
     * The cast fails fast if the host does not implement PaymentMethodCallback, so the payment
     * paths can call listener without checking its type.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (PaymentMethodCallback) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface
            throw new ClassCastException(activity.toString() + " must implement SelectPaymentMethodIfc");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(LOG_TAG, "onCreate");
    }

    /**
     * Builds the whole screen from the arguments. It reads the flags, filters the stored accounts,
     * and picks one list-building branch by transaction type. It then wires the pager and page
     * transform, restores the last active account as the current page, and finally applies the
     * payment mode. One of the branches must create the adapter before the pager section runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.select_payment_method_recharge, container, false);
        if (getActivity() != null) {
            // The host must be a BaseDrawerActivity; requireNonNull throws if it has no support
            // action bar.
            Objects.requireNonNull(((BaseDrawerActivity) getActivity()).getSupportActionBar()).show();
        }

        creditsText = view.findViewById(R.id.genericCreditsTv);
        merchantAmountInput = view.findViewById(R.id.merchantAmout);
        rechargeAmountInput = view.findViewById(R.id.Et_amount_recharge);
        RelativeLayout rechargeBillLayout = view.findViewById(R.id.recharge_bill_layout);
        creditsParamText = view.findViewById(R.id.tv_credits_param);
        convenienceFeeText = view.findViewById(R.id.tv_conveniencefee_param);
        rechargeAmountText = view.findViewById(R.id.tv_recharge_amt_param);
        totalAmountText = view.findViewById(R.id.tv_total_amt_param);
        isUsoundPay = getArguments().getBoolean("isUsoundPay");
        showCreditsBalance();
        boolean merchantPay = false;
        if (getArguments() != null) {
            // Merchant and cash-on-delivery payments count as merchant pay, which keeps MPIN
            // accounts in the list below.
            merchantPay = getArguments().getString("trx_type", "none").equals("merchant_payment") || getArguments().getString("trx_type", "none").equals("cod_payment");
            isLoanPayment = getArguments().getBoolean("is_loan_pay");
            if (isLoanPayment) {
                // Loan repayment fixes the amount from the int argument repayAmount; a missing key
                // gives 0.
                selectedAmount = getArguments().getInt("repayAmount");
            }
        }

        // Starts from every stored account in stored order; the branches below either filter this
        // list or replace it.
        List<AccountModel> accountModels = AccountModel.findAllOrdered();
        List<AccountModel> filteredAccounts = new ArrayList<>();
        // MPIN accounts appear only for merchant pay, and every other flow drops them. Accounts
        // with no auth mode are kept.
        for (AccountModel accountModel : accountModels) {
            if (accountModel.getAuthMode() != null && accountModel.getAuthMode().equals(AccountModel.AuthMode.MPIN) && !merchantPay) {
                continue;
            } else {
                filteredAccounts.add(accountModel);
            }
        }
        // The account active before this screen opened, used later to choose the starting page.
        AccountModel currentAccount = CreditHelper.getAccount();


        if (getArguments() != null) {
            transactionType = getArguments().getString("trx_type");
            // A wallet load cannot be paid from the wallet itself, so the wallet account is split
            // out: its balance is shown and every other account goes to the pager. The amount
            // field is shown and prefilled from wallet_top_up_amount when that argument is given.
            if (transactionType != null && transactionType.equalsIgnoreCase("wallet_load_money")) {
                AccountModel accountModel = null;
                List<AccountModel> accountModelList = new ArrayList<>();
                for (AccountModel account : filteredAccounts) {
                    if (!(account.getAccountType() == AccountMasterModel.AccountType.WALLET))
                        accountModelList.add(account);
                    else
                        accountModel = account;
                }
                rechargeAmountInput.setVisibility(View.VISIBLE);
                if(getArguments().getString("wallet_top_up_amount")!=null){
                    rechargeAmountInput.setText(getArguments().getString("wallet_top_up_amount"));
                }
                creditsText.setVisibility(View.VISIBLE);
                if (accountModel != null) {
                    creditsText.setText("Current Balance : ₹" + accountModel.getAmountRemaining());
                }


                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(accountModelList, transactionType);
                // The adapter gets the list without the wallet, while filteredAccounts still holds
                // it; tap-to-pay is turned off for wallet loads.
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, accountModelList, this);
                paymentAdapter.disableTapPay();
            }
            else if (transactionType != null && transactionType.equalsIgnoreCase("cod_payment")) {
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
                paymentAdapter.setMode(AccountPagerAdapter.PaymentFlow.MERCHANT_PAY);
                creditsText.setVisibility(View.VISIBLE);
                double genericCredits = CreditHelper.getCredits(0d);
                if (genericCredits > 0d) {
                    creditsText.setVisibility(View.VISIBLE);
                    creditsText.setText("Credits Available : " + genericCredits);
                }
            } else if (transactionType != null && transactionType.equalsIgnoreCase("transfer_money")) {
                creditsText.setVisibility(View.GONE);
                P2pAccountList p2pAccounts = (P2pAccountList) getArguments().getSerializable("p2pAccounts");
                List<ProtoFetchPayeeAccount.P2PAccount> p2pAccountsArrayList = null;
                if (p2pAccounts != null)
                    p2pAccountsArrayList = p2pAccounts.getAccounts();
                P2mAccountList p2mAccounts = (P2mAccountList) getArguments().getSerializable("p2mAccounts");
                List<ProtoFetchMerchantAccountDetail.P2MAccount> p2mAccArrayList = null;
                if (p2mAccounts != null)
                    p2mAccArrayList = p2mAccounts.getAccounts();
                int rechargeableAmt = getArguments().getInt("walletRedeemableAmt");
                double payAmount = getArguments().getDouble("payAmount");
                double transferConvenienceFee = getArguments().getDouble("convenienceFee");
                filteredAccounts.clear();
                List<AccountModel> upiAccountsList;
                if (p2pAccountsArrayList != null) {
                    for (ProtoFetchPayeeAccount.P2PAccount account : p2pAccountsArrayList) {
                        AccountModel accountModel;
                        if (account.getAccountType().equals(ProtoFetchPayeeAccount.P2PAccount.ACCOUNT_TYPE.BANK)) {
                            accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.BANK);
                        } else if (account.getAccountType().equals(ProtoFetchPayeeAccount.P2PAccount.ACCOUNT_TYPE.WALLET)) {
                            accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.WALLET);
                        } else {
                            accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.CREDIT_CARD);
                        }
                        if (accountModel != null) {
                            filteredAccounts.add(accountModel);
                        }
                    }
                    // Without a payee VPA, UPI accounts are added when the payee supports UPI, and
                    // above 5000 the list becomes UPI-only. Example: with payAmount 6000, two bank
                    // accounts and one UPI account, only the UPI account remains; with 4000, all
                    // three are shown.
                    if (StringUtils.isEmpty(getArguments().getString("payeeVpa", ""))) {   //Payee VPA not present
                        if (getArguments().getBoolean("isUpiSupport", false)) {
                            upiAccountsList = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                            if (upiAccountsList != null && upiAccountsList.size() > 0) {
                                if(payAmount > 5000d)
                                {
                                    filteredAccounts.clear();
                                    filteredAccounts.addAll(upiAccountsList);
                                }else
                                {
                                    filteredAccounts.addAll(upiAccountsList);
                                }
                            }
                        }
                    } else {   //Payee VPA present
                        // With a payee VPA only UPI accounts can pay, so the matched accounts are
                        // discarded; if UPI is not supported the list ends up empty.
                        filteredAccounts.clear();
                        if (getArguments().getBoolean("isUpiSupport", false)) {
                            upiAccountsList = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                            if (upiAccountsList != null && upiAccountsList.size() > 0) {
                                filteredAccounts.addAll(upiAccountsList);
                            }
                        }
                    }

                } else {
                    // Same mapping for merchant accounts, used only when no P2P list was passed.
                    if (p2mAccArrayList != null) {
                        for (ProtoFetchMerchantAccountDetail.P2MAccount account : p2mAccArrayList) {
                            AccountModel accountModel;
                            if (account.getAccountType().equals(ProtoFetchMerchantAccountDetail.P2MAccount.ACCOUNT_TYPE.BANK)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.BANK);
                            } else if (account.getAccountType().equals(ProtoFetchMerchantAccountDetail.P2MAccount.ACCOUNT_TYPE.WALLET)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.WALLET);
                            } else {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.CREDIT_CARD);
                            }
                            if (accountModel != null) {
                                filteredAccounts.add(accountModel);
                            }
                        }
                    }
                    // Same VPA and 5000 rules as the P2P branch.
                    if (StringUtils.isEmpty(getArguments().getString("payeeVpa", ""))) {   //Payee VPA not present
                        if (getArguments().getBoolean("isUpiSupport", false)) {
                            upiAccountsList = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                            if (upiAccountsList != null && upiAccountsList.size() > 0) {
                                if(payAmount > 5000d)
                                {
                                    filteredAccounts.clear();
                                    filteredAccounts.addAll(upiAccountsList);
                                }else
                                {
                                    filteredAccounts.addAll(upiAccountsList);
                                }
                            }
                        }
                    } else {   //Payee VPA present
                        filteredAccounts.clear();
                        if (getArguments().getBoolean("isUpiSupport", false)) {
                            upiAccountsList = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                            if (upiAccountsList != null && upiAccountsList.size() > 0) {
                                filteredAccounts.addAll(upiAccountsList);
                            }
                        }
                    }

                }

                FragmentActivity fragmentActivity = getActivity();


                // The extra flag tells the adapter whether a payee VPA is present. This branch
                // does not call filterOtherUpiApps.
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this, !StringUtils.isEmpty(getArguments().getString("payeeVpa", "")));
                paymentAdapter.disableTapPay();
            } else if (transactionType != null && transactionType.equalsIgnoreCase("recharge")) {
                creditsText.setVisibility(View.GONE);
                rechargeBillLayout.setVisibility(View.VISIBLE);
                creditsParamText.setText(UIUtil.formatRupee(CreditHelper.getGenericCredits(), false));
                double loginMobileRechargeAmount = 0d;
                String amountToRecharge = getArguments().getString("amountToRecharge");
                String[] selectedRechargeAmounts = amountToRecharge.split(",");
                for (int index = 0; index < selectedRechargeAmounts.length; index++) {
                    loginMobileRechargeAmount = loginMobileRechargeAmount + Double.parseDouble(selectedRechargeAmounts[index]);
                }
                rechargeAmountText.setText(UIUtil.formatRupee(loginMobileRechargeAmount, false));
                convenienceFeeText.setText(UIUtil.formatRupee(getArguments().getDouble("convenienceFee"), false));
                double totalAmount = (int) getArguments().getDouble("convenienceFee") + loginMobileRechargeAmount;
                totalAmountText.setText(UIUtil.formatRupee(totalAmount, false));
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
            } else if (transactionType != null && transactionType.equalsIgnoreCase("credit_card_bill_payment")) {

                creditsText.setVisibility(View.GONE);
                if (getArguments().getSerializable("paymentAccounts") != null) {
                    PaymentAccountsHolder paymentAccounts = (PaymentAccountsHolder) getArguments().getSerializable("paymentAccounts");
                    if (paymentAccounts != null) {
                        filteredAccounts.clear();
                        for (ProtoFetchPayeeCard.PaymentAccount account : paymentAccounts.getAccounts()) {
                            AccountModel accountModel;
                            if (account.getAccountType().equals(ProtoFetchPayeeCard.PaymentAccount.ACCOUNT_TYPE.BANK)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.BANK);
                            } else if (account.getAccountType().equals(ProtoFetchPayeeCard.PaymentAccount.ACCOUNT_TYPE.UPI)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.UPI);
                            } else if (account.getAccountType().equals(ProtoFetchPayeeCard.PaymentAccount.ACCOUNT_TYPE.WALLET)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.WALLET);
                            } else {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.CREDIT_CARD);
                            }
                            if (accountModel != null) {
                                filteredAccounts.add(accountModel);
                            }
                        }
                    }
                }
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
            }
            else if (transactionType != null && transactionType.equalsIgnoreCase("fas_tag_recharge")) {
                creditsText.setVisibility(View.GONE);
                if (getArguments().getSerializable("paymentAccounts") != null) {
                    FasTagAccountsHolder paymentAccounts = (FasTagAccountsHolder) getArguments().getSerializable("paymentAccounts");
                    if (paymentAccounts != null) {
                        filteredAccounts.clear();
                        for (ProtoFetchFasTagData.PaymentAccount account : paymentAccounts.getAccounts()) {
                            AccountModel accountModel;
                            if (account.getAccountType().equals(ProtoFetchFasTagData.PaymentAccount.ACCOUNT_TYPE.BANK)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.BANK);
                            } else if (account.getAccountType().equals(ProtoFetchFasTagData.PaymentAccount.ACCOUNT_TYPE.UPI)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.UPI);
                            } else if (account.getAccountType().equals(ProtoFetchFasTagData.PaymentAccount.ACCOUNT_TYPE.WALLET)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.WALLET);
                            } else {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.CREDIT_CARD);
                            }
                            if (accountModel != null) {
                                filteredAccounts.add(accountModel);
                            }
                        }
                    }
                }
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
            }else if(isUsoundPay){
                List<AccountModel> upiAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                filteredAccounts.clear();
                if (upiAccounts != null && upiAccounts.size() > 0) {
                    filteredAccounts.addAll(upiAccounts);
                }
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
            } else if (transactionType != null && transactionType.equalsIgnoreCase("LOAN_REPAYMEMT")) {
                if (getArguments().getSerializable("paymentAccounts") != null) {
                    LoanAccountsHolder paymentAccounts = (LoanAccountsHolder) getArguments().getSerializable("paymentAccounts");
                    if (paymentAccounts != null) {
                        filteredAccounts.clear();
                        for (ProtoFetchLoanRepayData.PaymentAccount account : paymentAccounts.getAccounts()) {
                            AccountModel accountModel;
                            if (account.getAccountType().equals(ProtoFetchLoanRepayData.PaymentAccount.ACCOUNT_TYPE.BANK)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.BANK);
                            } else if (account.getAccountType().equals(ProtoFetchLoanRepayData.PaymentAccount.ACCOUNT_TYPE.UPI)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.UPI);
                            } else if (account.getAccountType().equals(ProtoFetchLoanRepayData.PaymentAccount.ACCOUNT_TYPE.WALLET)) {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.WALLET);
                            } else {
                                accountModel = AccountModel.findByIdAndType(account.getAccountId(), AccountMasterModel.AccountType.CREDIT_CARD);
                            }
                            if (accountModel != null) {
                                filteredAccounts.add(accountModel);
                            }
                        }
                    }
                }
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
            }
            else {
                // Any other or missing type shows the filtered stored accounts after other-UPI-app
                // filtering.
                FragmentActivity fragmentActivity = getActivity();
                filterOtherUpiApps(filteredAccounts, transactionType);
                this.paymentAdapter = new AccountPagerAdapter(fragmentActivity, filteredAccounts, this);
            }
        }

        pagerContainer = view.findViewById(R.id.pagerContainer);
        pageIndicator = view.findViewById(R.id.indicator);
        // The pager comes from the container view, so the layout and adapter are applied to that
        // pager.
        viewPager = pagerContainer.getViewPager();
        setPagerLayout();
        viewPager.setAdapter(paymentAdapter);
        pageIndicator.setViewPager(viewPager);
        // Keeping count + 1 pages alive keeps every card built while swiping; with an empty list
        // the default limit stays.
        if (filteredAccounts.size() > 0) {
            viewPager.setOffscreenPageLimit(paymentAdapter.getCount() + 1);
        }

        // The page margin and unclipped children let neighbouring cards draw beside the current
        // one.
        viewPager.setPageMargin(15);
        viewPager.setClipChildren(false);

        // Shrinks and fades pages as they move away from the centre. For a position p in [-1,1]
        // the scale is max(0.85, 1 - |p|), and alpha runs from 0.5 at scale 0.85 to 1 at scale 1.
        // Pages beyond one width are made invisible. Example: p = 0.1 gives scale 0.9 and alpha
        // 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67, and any |p| ≥ 0.15 gives scale 0.85 and alpha 0.5.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            private static final float MIN_SCALE = 0.85f;
            private static final float MIN_ALPHA = 0.5f;

            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                int pageHeight = view.getHeight();

                if (position < -1) { //[-infinity,-1)
                    // this page is way off-screen to the left
                    view.setAlpha(0);

                } else if (position <= 1) // [-1,1]
                {
                    // modify the default slide transition to shrink the page as well
                    float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                    // The translation pulls a shrunken page back toward the centre. Example: for p
                    // = 0.1 on a 1000×600 page, horizMargin is 50 and vertMargin is 30, so the
                    // page shifts by -50 + 15 = -35 pixels.
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horizMargin = pageWidth * (1 - scaleFactor) / 2;
                    if (position < 0) {
                        view.setTranslationX(horizMargin - vertMargin / 2);

                    } else {
                        view.setTranslationX(-horizMargin + vertMargin / 2);
                    }

                    // Scale the page down (between MIN_SCALE and 1)
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);

                    // Fade the page relative to its size.
                    view.setAlpha(MIN_ALPHA +
                            (scaleFactor - MIN_SCALE) /
                                    (1 - MIN_SCALE) * (0.5f));

                } else { // (1,+Infinity]
                    // this page is way off-screen to the right
                    view.setAlpha(0);
                }
            }
        });

        // When the active account is the OTHER_UPI_APP entry with id 0, the account stored before
        // switching to another UPI app is restored from KeyValueStore. The same key is used for
        // its id and its type name.
        AccountModel VoicePaymentAccount = currentAccount;
        if (VoicePaymentAccount != null && VoicePaymentAccount.getAccountId() == 0 && VoicePaymentAccount.getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP)) {
            VoicePaymentAccount = AccountModel.findByIdAndTypeName(KeyValueStore.getInstance().getLong("ACTIVE_ACCOUNT_ID_BEFORE_OTHER_UPI_APP", 0L), KeyValueStore.getInstance().getString("ACTIVE_ACCOUNT_ID_BEFORE_OTHER_UPI_APP", ""));
        }
        int lastSelected;
        // Matches by reference, so only the same instance counts. With no match the index ends at
        // the list size, and ViewPager clamps setCurrentItem to its last page. With no current
        // account the loop does not run and the index stays 0.
        for (lastSelected = 0; VoicePaymentAccount != null && lastSelected < filteredAccounts.size(); lastSelected++) {
            if (filteredAccounts.get(lastSelected) == VoicePaymentAccount) {
                break;
            }
        }
        viewPager.setCurrentItem(lastSelected);

        //Check the mode of payment
        if (getArguments() != null) {
            // A missing "mode" reads as 0 and selects the first PaymentMode constant; the ordinal
            // must lie within the enum's range.
            int ordinal = getArguments().getInt("mode");
            mode = TransactionModel.PaymentMode.values()[ordinal];
            // AIR mode hides credits and turns off tap-to-pay. For a usound pay the amount field
            // is locked to the given amount, which onPayOnline then parses as selectedAmount.
            if (mode == TransactionModel.PaymentMode.AIR) {
                MerchantModel merchant = (MerchantModel) getArguments().getSerializable("merchant");
                String merchantName = getArguments().getString("merchantName");

                // showAmount defaults to true; when it is false the amount field stays hidden and
                // onPayOnline keeps the selectedAmount set earlier.
                boolean showAmt = getArguments().getBoolean("showAmount", true);
                if (showAmt) {
                    merchantAmountInput.setVisibility(View.VISIBLE);
                    creditsText.setVisibility(View.GONE);
                    if (isUsoundPay) {
                        Long aLong = getArguments().getLong("UsoundMerchantId");
                        usoundPayAmount = getArguments().getString("isUsoundPayAmount");
                        String usoundPayRefID = getArguments().getString("isUsoundPayRefID");
                        merchantAmountInput.setEnabled(false);
                        merchantAmountInput.setText(usoundPayAmount);
                    }
                }
                paymentAdapter.disableTapPay();
            }
        }
        // Created last; updateLocation skips its work while this is still null.
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());
        return view;
    }

    /**
     * LocalBroadcastManager ignores a request to unregister a receiver that was never registered,
     * so this runs whether or not a set-PIN flow started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (registrationReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Clears the entered CVV on every stored credit card whenever the screen pauses, so a CVV
     * typed before pausing is not kept on the models.
     */
    @Override
    public void onPause() {
        super.onPause();
        //To clear previously entered CVVs
        List<AccountModel> creditCardAccounts = AccountModel.findAllByType(AccountMasterModel.AccountType.CREDIT_CARD);
        for (AccountModel creditCardAccount : creditCardAccounts) {
            creditCardAccount.setMmidSecure(null);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so nothing is decided.
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 123:
                // Both permissions default to granted, so one that was already held, and therefore
                // not part of this request, does not count as denied. Example: only SMS was
                // requested and granted; location keeps its default and the flow goes on to the
                // GPS check.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECEIVE_SMS, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    // Pairs each requested permission with its result by index, overriding the
                    // defaults.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    // Check for both permissions
                    if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
                        //permission granted, now check that GPS is enabled
                        boolean gpsEnabled = UIUtil.isGpsEnabled(getContext());
                        // GPS off, or no adapter yet, leads to the settings check, whose success
                        // path replays the selected click.
                        if (paymentAdapter != null && gpsEnabled) {
                            paymentAdapter.performSelectedClick();
                        } else {
                            checkLocationSettings();
                        }
                    } else {
                        //permission denied
                        ArrayList<PermissionItem> permissionItem = new ArrayList<>();
                        // The dialog lists what is still denied, read fresh from the system
                        // instead of from this result. Example: SMS granted and location denied
                        // gives only the location item.
                        int readSmsPermission = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECEIVE_SMS);
                        int finePermission = androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

                        if (readSmsPermission == PackageManager.PERMISSION_DENIED && finePermission == PackageManager.PERMISSION_DENIED) {
                            permissionItem.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms), PermissionItem.PermissionType.SMS));
                            permissionItem.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location), PermissionItem.PermissionType.LOCATION));
                        } else if (readSmsPermission == PackageManager.PERMISSION_DENIED) {
                            permissionItem.add(new PermissionItem(getString(R.string.permission_title_sms), getString(R.string.permission_message_sms), PermissionItem.PermissionType.SMS));
                        } else {
                            permissionItem.add(new PermissionItem(getString(R.string.permission_title_location), getString(R.string.permission_message_location), PermissionItem.PermissionType.LOCATION));
                        }

                        shouldShowLocationRationaleAfterDenial = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);

                        // When the system would still show a rationale for either permission, the
                        // dialog offers to ask again, or to open settings when only SMS can still
                        // be asked. Otherwise the user chose never to be asked again, and app
                        // settings is the only way forward.
                        if (shouldShowLocationRationaleAfterDenial || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECEIVE_SMS)) {

                            UIUtil.showPermissionDialog(getActivity(), permissionItem, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.dismissPermissionDialog();
                                    // This flag was captured after the denial.
                                    if (shouldShowLocationRationaleAfterDenial) {
                                        requestSmsAndLocationPermissions();
                                    } else {
                                        UIUtil.openAppSettings(getActivity());
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.dismissPermissionDialog();
                                }
                            }, !shouldShowLocationRationaleAfterDenial);
                        } else {
                            //Navigate to Settings, case for never ask
                            UIUtil.showPermissionDialog(getActivity(), permissionItem, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.dismissPermissionDialog();
                                    UIUtil.openAppSettings(getActivity());
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UIUtil.dismissPermissionDialog();
                                }
                            }, true /* Will navigate to settings, just navigate again to App Permission*/);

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
     * The dialog is created once and reused; the message update and show are posted to the UI
     * thread.
     */
    private void showProgress(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });
    }

    /**
     * Long, centred toast used for network, limit and UPI errors.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(message);
        toast.show();
    }

    /**
     * Decides what a UPI account needs before it can pay. ONUS accounts need the UPI_MODULUS from
     * mobile verification: without it prepareUpiPayment fetches keys or opens verification, and
     * with it the mbeba flag chooses between paying and asking to set a PIN. Other accounts check
     * the registration flag instead, and if it is not yet set they go through startPinAction with
     * PAYMENT.
     */
    private void handleUpiAccount(AccountModel account) {

        SecureSettings secureSettings = SecureSettings.getInstance();
        // UPI accounts are expected to carry accountStatus and mbeba in their extra data; a
        // missing key ends in a NullPointerException from toString.
        if (account.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS")) {
            if (StringUtils.isEmpty(secureSettings.getString("UPI_MODULUS", null))) {
                prepareUpiPayment(account);
            } else {
                if (account.getDecryptedExtraData().get("mbeba").toString().equalsIgnoreCase("Y")) {
                    listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                } else {
                    showUpiPinNotSetDialog(account, getActivity().getResources().getString(R.string.upi_pin_not_set_header), getActivity().getResources().getString(R.string.upi_pin_not_set_body));
                }
            }
        } else {
            if (DordaLinApplication.getInstance().isLogoutPending()) {
                if (account.getDecryptedExtraData().get("mbeba").toString().equalsIgnoreCase("Y")) {
                    listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                } else {
                    showUpiPinNotSetDialog(account, getActivity().getResources().getString(R.string.upi_pin_not_set_header), getActivity().getResources().getString(R.string.upi_pin_not_set_body));
                }
            } else {
                startPinAction(account, PinAction.PAYMENT);
            }
        }
    }

    /**
     * Starts mobile verification for the account's bank with request code 140. A SIM read failure
     * is logged and treated as a single SIM. pendingUpiAccount must be set before starting,
     * because onActivityResult reads it when the screen returns.
     */
    private void openUpiVerification(AccountModel account) {
        boolean isDualSim = false;
        try {
            isDualSim = SimUtil.hasDualSim(getActivity());
        } catch (SimAccessException e) {
            Logger.info(LOG_TAG, e.toString());
        }
        SecureSettings secureSettings = SecureSettings.getInstance();

        Intent intent = new Intent(getActivity(), UPIMobileVerificationActivity.class);
        // bankName must be present in the account's extra data.
        intent.putExtra("upi_bank_selected", account.getDecryptedExtraData().get("bankName").toString());
        intent.putExtra("upi_is_dual_sim", isDualSim);
        intent.putExtra("UPI_IS_FOR_MODULUS", true);
        intent.putExtra("UPI_PSP_LONG_CODE", secureSettings.getString("UPI_PSP_LONG_CODE", ""));
        intent.putExtra("APP_VERSION", "1.10.52");
        intent.putExtra("APP_VERSION_CODE", String.valueOf(366));
        intent.putExtra("ONLY_UC_NUMBER_ALLOWED", secureSettings.getBoolean("ONLY_UC_NUMBER_ALLOWED", false));
        pendingUpiAccount = account;
        UpiUtils.putUpiExtras(intent);
        startActivityForResult(intent, 140);
    }

    /**
     * Used by the other-UPI-app dialog; saves the account as active again before requesting an
     * online payment.
     */
    private void payOnline(AccountModel account) {
        UpiUtils.saveActiveAccount(account);
        listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
    }

    /**
     * Bank payments go through the OTP checks with no channel, which ends in a plain
     * requestPayment.
     */
    private void payBankAccount(AccountModel account) {
        proceedWithOtp(account, null);
    }

    /**
     * An empty UPI_DEK in SecureSettings means the UPI keys were never fetched. In that case
     * fetchUpiData runs first and opens verification on success; otherwise verification opens at
     * once.
     */
    public void prepareUpiPayment(AccountModel model) {

        SecureSettings secureSettings = SecureSettings.getInstance();

        if (StringUtils.isEmpty(secureSettings.getString("UPI_DEK", ""))) {
            showProgress("Please, wait...");
            fetchUpiData(model);
        } else {
            openUpiVerification(model);
        }
    }

    /**
     * The adapter's no-network callback restarts the permission and GPS checks.
     */
    @Override
    public void onNoNetwork() {
        requestSmsAndLocationPermissions();
    }

    /**
     * Rejects null, empty, unparsable and zero amounts. Example: "0.00" and "abc" fail, while
     * "12.5" passes, and so does a negative such as "-5".
     */
    private boolean isValidAmount(String amount) {
        if (amount == null || amount.isEmpty()) {
            return false;
        }
        try {
            return Double.parseDouble(amount) != 0d;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Posts the customer id and encoded MSISDN to the server, and stores the decrypted UPI
     * configuration in SecureSettings. The request is tagged with this fragment and sent with a 70
     * second timeout and no retries. Success continues to openUpiVerification; any failure
     * dismisses the progress dialog from prepareUpiPayment and shows a toast while the activity is
     * alive.
     */
    private void fetchUpiData(final AccountModel model) {

        UserData userData = UserDataManager.getInstance().getUserData();

        ProtoUPIData.Request.Builder data = ProtoUPIData.Request.newBuilder();
        data.setCustomerId(userData.getCustomerId());
        // Only the MSISDN is encoded with UpiUtils before sending; the customer id goes as it is.
        data.setMsisdn(UpiUtils.encodeData(userData.getMsisdn()));
        ProtoUPIData.Request request = data.build();

        Request rapidRequest = new ProtoRequest<>(Request.Method.POST, "https://m.acme.example/acme_server/customer/getUpiAcmeData", request, ProtoUPIData.Response.getDefaultInstance(),
                new Response.Listener<ProtoUPIData.Response>() {
                    @Override
                    public void onResponse(ProtoUPIData.Response response) {
                        // Only the SUCCESS status stores anything; every other status falls
                        // through to the toast below.
                        if (response.getStatus() == ProtoUPIData.Response.STATUS_CODES.SUCCESS) {
                            try {

                                ModelCipher cipher = ModelCipher.getInstance();
                                SecureSettings secureSettings = SecureSettings.getInstance();

                                // A decryption failure partway clears UPI_DEK so the next attempt
                                // fetches again. The catch also dismisses the progress dialog and
                                // shows a message.
                                secureSettings.putString("UPI_PSP_URL", cipher.decrypt(response.getPspUrl()));
                                secureSettings.putString("UPI_BANK_ID", cipher.decrypt(response.getBankId()));
                                secureSettings.putString("UPI_CHANNEL", cipher.decrypt(response.getChannel()));
                                secureSettings.putString("UPI_MERCHANT_ID", cipher.decrypt(response.getMerchantID()));
                                secureSettings.putString("UPI_ORG_ID", cipher.decrypt(response.getOrgId()));
                                secureSettings.putString("UPI_PSP_LONG_CODE", cipher.decrypt(response.getPspLongCode()));
                                secureSettings.putString("UPI_INITIATOR_MOBILE", ModelCipher.getInstance().decrypt(response.getInitiatorMobile()));
                                // The sub-merchant id is optional; an empty value leaves any
                                // earlier stored one in place.
                                if (!response.getSubMerchantID().isEmpty()) {
                                    secureSettings.putString("UPI_SUB_MERCHNAT_ID", cipher.decrypt(response.getSubMerchantID()));
                                }
                                secureSettings.putString("UPI_TERMINAL_ID", cipher.decrypt(response.getTerminalID()));
                                secureSettings.putString("UPI_TERMINAL_PSW", cipher.decrypt(response.getTerminalPassword()));

                                // The encrypted DEK is stored as well as the decrypted keys.
                                secureSettings.putString("UPI_ENCRYPTED_DEK", response.getDek());
                                secureSettings.putString("UPI_DEK", cipher.decrypt(response.getDek()));
                                secureSettings.putString("UPI_KEK", cipher.decrypt(response.getKek()));
                                secureSettings.putString("UPI_PERSON_CODE", cipher.decrypt(response.getCode().getPersonCode()));
                                secureSettings.putString("UPI_ENTITY_CODE", cipher.decrypt(response.getCode().getEntityCode()));
                                // Dismissed before opening verification, because nothing else
                                // closes it on this path.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                openUpiVerification(model);
                            } catch (Exception e) {
                                SecureSettings.getInstance().putString("UPI_DEK", "");
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    showToast("Something went wrong please try again.");
                                }
                            }

                        } else {
                            // Any non-success status, and any network error below, dismisses
                            // the progress dialog and shows a message.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                showToast("Something went wrong please try again.");
                            }
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    showToast("Something went wrong please try again.");
                }
            }
        });

        // Tagging with the fragment lets requests queued by this screen be found by tag, for
        // example to cancel them through Volley.
        rapidRequest.setTag(this);
        VolleyManager.getInstance(getActivity(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(rapidRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Entry point when the user pays with a card. The checks run in order: connectivity, CVV, AIR
     * amount, wallet-load amount and monthly limit, and the payee-VPA rule; any failure shows a
     * message and stops. The account is then saved as active, a location refresh is started, and
     * the account type picks the route.
     */
    @Override
    public void onPayOnline(final AccountModel account) {

        if (!checkInternet()) return;

        if (!validateCvv(account)) return;

        // In AIR mode a visible amount field must hold a non-zero number, which becomes
        // selectedAmount.
        if (mode == TransactionModel.PaymentMode.AIR) {
            if (merchantAmountInput.getVisibility() == View.VISIBLE) {
                String amountStr = merchantAmountInput.getText().toString();
                if (!isValidAmount(amountStr)) {
                    Toast.makeText(getActivity(), getString(R.string.f_recharge_dth_invalid_amount), Toast.LENGTH_SHORT).show();
                    merchantAmountInput.requestFocus();

                    return;
                }
                selectedAmount = Double.parseDouble(amountStr);
            }
        }

        // Wallet loads read the amount from the recharge field that onCreateView showed for this
        // type.
        if (transactionType != null && transactionType.equalsIgnoreCase("wallet_load_money")) {
            String amountStr = rechargeAmountInput.getText().toString();
            if (!isValidAmount(amountStr)) {
                Toast.makeText(getActivity(), getString(R.string.f_recharge_dth_invalid_amount), Toast.LENGTH_SHORT).show();
                rechargeAmountInput.requestFocus();
                return;
            } else {
                // The limit comes from the first stored wallet's MONTHLY_RECHARGE_REMAINING.
                // Example: with 2000 remaining, an entry of 2500 shows the limit toast and 1500
                // passes. Without that value no limit applies.
                List<AccountModel> accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET);
                AccountModel accountModel = accountModels.get(0);
                Map accountData = accountModel.getDecryptedExtraData();
                if (accountData != null && accountData.get("MONTHLY_RECHARGE_REMAINING") != null) {
                    double remainingAmount = Double.parseDouble(accountData.get("MONTHLY_RECHARGE_REMAINING").toString());
                    if (Double.parseDouble(amountStr) > remainingAmount) {
                        showToast(getString(R.string.toast_msg_wallet_load_money_greater_than_limit));
                        return;
                    }
                }
            }
            // Reached only after the limit check passes.
            selectedAmount = Double.parseDouble(amountStr);
        }
        // A payee identified by VPA can be paid only from UPI or from another UPI app.
        if (!StringUtils.isEmpty(getArguments().getString("payeeVpa", ""))
                && !account.getAccountMaster().getAccountType().equals(AccountMasterModel.AccountType.UPI)
                && !account.getAccountMaster().getAccountType().equals(AccountMasterModel.AccountType.OTHER_UPI_APP)) {
            showToast("With selected payment instrument, you cannot do the payment. Please select Upi enabled payment instrument");
            return;
        }

        // Saved before any route runs, so it is stored even when a later dialog is cancelled.
        UpiUtils.saveActiveAccount(account);
        AccountMasterModel accountMaster = account.getAccountMaster();
        if (accountMaster != null) {

            // Fetches the last known location asynchronously; the route below does not wait for
            // it.
            updateLocation();

            switch (accountMaster.getAccountType()) {
                case CREDIT_CARD:
                    // Transfer, card-bill and FASTag flows go through processAccount for the fee
                    // check; other flows pay at once.
                    if (transactionType != null && (transactionType.equalsIgnoreCase("transfer_money") || transactionType.equalsIgnoreCase("credit_card_bill_payment") || transactionType.equalsIgnoreCase("fas_tag_recharge"))) {
                        processAccount(account);
                    } else {
                        listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                    }
                    break;
                case BANK:
                    if (transactionType != null && (transactionType.equalsIgnoreCase("transfer_money") || transactionType.equalsIgnoreCase("credit_card_bill_payment")|| transactionType.equalsIgnoreCase("fas_tag_recharge"))) {
                        processAccount(account);
                    } else {
                        payBankAccount(account);
                    }
                    break;
                case UPI:
                    if (transactionType != null && (transactionType.equalsIgnoreCase("transfer_money") || transactionType.equalsIgnoreCase("credit_card_bill_payment")|| transactionType.equalsIgnoreCase("fas_tag_recharge"))) {
                        processAccount(account);
                    } else {
                        handleUpiAccount(account);
                    }
                    break;
                // Another UPI app always asks for confirmation first, whatever the transaction
                // type.
                case OTHER_UPI_APP: {
                    showOtherUpiAppDialog(account);

                    break;
                }
                default:
                    if (transactionType != null && (transactionType.equalsIgnoreCase("transfer_money") || transactionType.equalsIgnoreCase("credit_card_bill_payment") || transactionType.equalsIgnoreCase("fas_tag_recharge"))) {
                        processAccount(account);
                    } else {
                        listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                    }
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Something went wrong please try again.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 0.0 until processAccount or the fee dialog sets it.
     */
    public double getConvenienceFee() {
        return convenienceFee;
    }

    /**
     * Tap-to-pay path: after the CVV and wallet-load amount checks it always ends in an OTP
     * payment on the TNP channel. Credit cards that are not yet OTP-verified get a confirmation
     * dialog first, and bank accounts go through proceedWithOtp with TNP.
     */
    @Override
    public void onPayTap(final AccountModel account) {

        if (!validateCvv(account)) return;

        if (transactionType != null && transactionType.equalsIgnoreCase("wallet_load_money")) {
            String amountStr = rechargeAmountInput.getText().toString();
            if (!isValidAmount(amountStr)) {
                Toast.makeText(getActivity(), getString(R.string.f_recharge_dth_invalid_amount), Toast.LENGTH_SHORT).show();
                rechargeAmountInput.requestFocus();
                return;
            }
            selectedAmount = Double.parseDouble(amountStr);
        }
        UpiUtils.saveActiveAccount(account);
        AccountMasterModel accountMaster = account.getAccountMaster();
        if (accountMaster != null) {

            updateLocation();

            switch (accountMaster.getAccountType()) {
                case CREDIT_CARD:
                    //If it's a credit card, we launch OTP validated flow in either scenario.
                    if (new AccountHelper().isOtpVerified(account)) {
                        listener.requestPaymentWithChannel(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY, PaymentMethodCallback.PaymentChannel.TNP);
                    } else {
                        // Cancelling this dialog only closes it; no payment is requested.
                        MaterialDialog.Builder alertBuilder = new MaterialDialog.Builder(getActivity());
                        alertBuilder.title(R.string.OTP_Header);
                        alertBuilder.content(R.string.OTP_Body_creditCard);
                        alertBuilder.iconRes(R.drawable.ic_otp);
                        alertBuilder.positiveText(R.string.OTP_ButtonText);
                        alertBuilder.negativeText(R.string.cancel);
                        alertBuilder.callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                listener.requestPaymentWithChannel(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY, PaymentMethodCallback.PaymentChannel.TNP);
                            }
                        });
                        MaterialDialog alert = alertBuilder.build();
                        alert.show();
                    }
                    break;
                case BANK:
                    // Banks go through the MPIN and OTP-verification checks in proceedWithOtp,
                    // keeping the TNP channel.
                    proceedWithOtp(account, PaymentMethodCallback.PaymentChannel.TNP);
                    break;
                default:
                    //If it's neither a credit card nor a bank, we request OTP pay directly.
                    listener.requestPaymentWithChannel(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY, PaymentMethodCallback.PaymentChannel.TNP);
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "Something went wrong please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirms an OTP payment for an account not yet OTP-verified. Cancel and any dismissal
     * refresh the adapter so the cards redraw, and confirm requests OTP pay, with the channel when
     * one was given.
     */
    private void showOtpDialog(AccountModel account, String header, String body, PaymentMethodCallback.PaymentChannel channel) {
        FragmentActivity context = getActivity();
        String positiveText = getResources().getString(R.string.OTP_ButtonText);
        String negativeText = getResources().getString(R.string.cancel);

        // Built through MainThreadDialogFactory, like the other confirmation dialogs here except
        // the card OTP and fee dialogs.
        MaterialDialog.Builder builder = new MainThreadDialogFactory(context);
        builder.title(header);
        builder.content(body);
        builder.positiveText(positiveText);
        builder.negativeText(negativeText);
        builder.iconRes(R.drawable.ic_otp);

        MaterialDialog.ButtonCallback alertDialogCallback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                paymentAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                if(channel==null)
                listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY);
                else listener.requestPaymentWithChannel(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY, channel);
                dialog.dismiss();
            }
        };

        builder.callback(alertDialogCallback);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                paymentAdapter.notifyDataSetChanged();
            }
        });
        builder.show();
    }

    /**
     * Warns before handing the payment to another UPI app; only the proceed button continues,
     * through payOnline.
     */
    private void showOtherUpiAppDialog(final AccountModel account) {

        String positiveText = getActivity().getResources().getString(R.string.proceed_any_way);
        String negativeText = getActivity().getResources().getString(R.string.go_back);

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title(getActivity().getResources().getString(R.string.dialog_title_other_upi_app_navigation));
        builder.content(getActivity().getResources().getString(R.string.dialog_body_other_upi_app_navigation));
        builder.positiveText(positiveText);
        builder.negativeText(negativeText);
        builder.iconRes(R.drawable.ic_otp);

        MaterialDialog.ButtonCallback alertDialogCallback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                payOnline(account);
            }
        };

        builder.callback(alertDialogCallback);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    /**
     * Failure dialog whose single OK button just closes it; used for registration failures.
     */
    private void showErrorDialog(int messageResourceId) {

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.iconRes(R.drawable.ic_failed);
        builder.title("Sorry");
        builder.content(messageResourceId);
        builder.positiveText("OK");

        MaterialDialog.ButtonCallback alertDialogCallback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
            }
        };

        builder.callback(alertDialogCallback);
        builder.show();
    }

    /**
     * Shows the bill with the fee and destination and waits for a decision. Only the transfer and
     * card-bill types get a view, title and action text; for others they stay null. autoDismiss is
     * off, so each button dismisses the dialog itself.
     */
    private void showConvenienceFeeDialog(double convenienceFee, String accountNumber, final AccountModel account) {

        View contentView = null;
        String title = null;
        String actionText = null;

        if (transactionType != null && transactionType.equalsIgnoreCase("transfer_money")) {
            contentView = new MoneyTransferBillBuilder(getActivity()).buildMoneyTransferView(
                    getArguments().getDouble("payAmount"),
                    convenienceFee,
                    accountNumber
            );
            title = "Send Money";
            actionText = "Transfer";
        } else if (transactionType != null && transactionType.equalsIgnoreCase("credit_card_bill_payment")) {
            contentView = new CreditCardBillDialog(getActivity()).buildCreditCardBillView(
                    getArguments().getDouble("payAmount"),
                    convenienceFee,
                    accountNumber);
            title = "Credit Card Bill";
            actionText = "Pay";
        }

        MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(getActivity());
        alertDialogBuilder.title(title);
        // The second argument wraps the view in a scroll view, so a tall bill can scroll.
        alertDialogBuilder.customView(contentView, true);
        alertDialogBuilder.iconRes(R.drawable.icn_bank_account);
        alertDialogBuilder.positiveText(actionText);
        alertDialogBuilder.negativeText(R.string.cancel);

        final double finalConvenienceFee = convenienceFee;
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                // Writing the fee to both the field and the arguments lets readers of either see
                // the confirmed fee, including a UPI fee that differs from the one processAccount
                // stored.
                SelectPaymentMethodFragment.this.convenienceFee = finalConvenienceFee;
                getArguments().putDouble("convenienceFee", finalConvenienceFee);
                AccountMasterModel accountMaster = account.getAccountMaster();
                if (accountMaster != null) {
                    switch (accountMaster.getAccountType()) {
                        case CREDIT_CARD:
                            listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                            break;
                        case BANK:
                            payBankAccount(account);
                            break;
                        case UPI:
                            handleUpiAccount(account);
                            break;
                        default:
                            listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                            break;
                    }
                } else {
                    Toast.makeText(getActivity(), "Something went wrong please try again.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // Cancelling sends a local broadcast that the payment stopped after a fee was
                // shown, with the full amount and the account id.
                sendCancelPaymentBroadcast(getArguments().getDouble("payAmount"), true,account.getAccountId());
                dialog.dismiss();
            }
        });

        alertDialogBuilder.autoDismiss(false);
        MaterialDialog alert = alertDialogBuilder.build();
        alert.show();

    }

    /**
     * Returns false and shows the offline dialog when there is no network; both buttons only close
     * it, so the user must tap the card again.
     */
    private boolean checkInternet() {
        boolean isOnline = isOnline();
        if (!isOnline) {
            String negativeText = getActivity().getResources().getString(R.string.cancel);
            String positiveText = getActivity().getResources().getString(R.string.Okay);

            MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
            builder.title(getActivity().getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getActivity().getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(positiveText);
            builder.negativeText(negativeText);
            builder.iconRes(R.drawable.error);

            MaterialDialog.ButtonCallback alertDialogCallback = new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                }
            };
            builder.callback(alertDialogCallback);
            builder.show();
            return false;
        }
        return true;
    }

    /**
     * Offers to set the UPI PIN. Skip pays online anyway if the activity is still attached;
     * set-PIN goes to openSetPinActivity, which may first start registration.
     */
    private void showUpiPinNotSetDialog(final AccountModel account, String header, String body) {

        String positiveText = getActivity().getResources().getString(R.string.set_upi_pin_btn_text);
        String negativeText = getActivity().getResources().getString(R.string.skip);

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        builder.title(header);
        builder.content(body);
        builder.positiveText(positiveText);
        builder.negativeText(negativeText);
        builder.iconRes(R.drawable.ic_otp);

        MaterialDialog.ButtonCallback alertDialogCallback = new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog dialog) {
                if (listener != null) {
                    listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                openSetPinActivity(account, false);
            }
        };

        builder.callback(alertDialogCallback);
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    /**
     * Records the pending action. For SET_PIN it shows progress, remembers the account and
     * registers the receiver that continues the flow. Registration starts only when the
     * application's logged-in flag is set, and the flag is cleared first so a second call does not
     * start it again. For PAYMENT the PIN check runs at once, without waiting for registration.
     */
    private void startPinAction(final AccountModel model, PinAction pinAction) {

        this.pinAction = pinAction;
        if (this.pinAction == PinAction.SET_PIN) {
            showProgress("Please wait...");
            pendingSetPinAccount = model;
            //Register receiver only if we are registering for set PIN
            if (registrationReceiver != null) {
                // Unregistering first keeps a single registration if set-PIN starts more than
                // once.
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(registrationReceiver);
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(registrationReceiver, registrationFilter);
            }
        }
        if (DordaLinApplication.getInstance().isLoggedIn()) {
            DordaLinApplication.getInstance().setLoggedIn(false);
            UpiRegistrationManager.getInstance().start(getActivity(), this);
        }
        if (this.pinAction == PinAction.PAYMENT) {
            // Same mbeba rule as handleUpiAccount: "Y" pays, and anything else offers to set the
            // PIN.
            if (model.getDecryptedExtraData().get("mbeba").toString().equalsIgnoreCase("Y")) {
                listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.ONLINE);
            } else {
                showUpiPinNotSetDialog(model, getActivity().getResources().getString(R.string.upi_pin_not_set_header), getActivity().getResources().getString(R.string.upi_pin_not_set_body));
            }
        }
    }

    /**
     * Launches the set-PIN screen once registration has succeeded, as the logout-pending flag
     * shows. Otherwise it starts registration through startPinAction, and registrationReceiver
     * calls back here on success. The intent carries the registration results from SecureSettings,
     * the account's bank details from its extra data, and the stored location and IP address when
     * present.
     */
    private void openSetPinActivity(final AccountModel model, boolean fromSelectAccount) {
        if (DordaLinApplication.getInstance().isLogoutPending()) {
            SecureSettings secureSettings = SecureSettings.getInstance();

            Intent upiPinIntent = new Intent(getActivity(), UPISetPinActivity.class);

            // Values stored by the registration flow are passed on, and missing ones go as null,
            // except returned_number, which defaults to empty.
            upiPinIntent.putExtra("returned_number", secureSettings.getString("returned_number", ""));
            upiPinIntent.putExtra("DEVICE_ID", secureSettings.getString("DEVICE_ID", null));
            upiPinIntent.putExtra("UPI_VPA", secureSettings.getString("CREATED_VPA", null));
            upiPinIntent.putExtra("UPI_KEY_CODE", secureSettings.getString("UPI_KEY_CODE", null));
            upiPinIntent.putExtra("UPI_KEY_INDEX", secureSettings.getString("UPI_KEY_INDEX", null));
            upiPinIntent.putExtra("upi_bank_selected", model.getDecryptedExtraData().get("bankName").toString());
            upiPinIntent.putExtra("UPI_MBEBA", model.getDecryptedExtraData().get("mbeba").toString());

            upiPinIntent.putExtra("UPI_SELECTED_ACCOUNT_REF_NUMBER", model.getAccountPrimaryNumber());
            upiPinIntent.putExtra("UPI_SELECTED_ACCOUNT_IFSC", model.getDecryptedExtraData().get("ifsc").toString());
            upiPinIntent.putExtra("UPI_ACCOUNT_TYPE", model.getDecryptedExtraData().get("accountType").toString());
            // ONUS accounts are flagged as on-us for the set-PIN screen.
            if(model.getDecryptedExtraData().get("accountStatus").toString().equals("ONUS")){
                upiPinIntent.putExtra("UPI_IS_ON_US", true);
            }else {
                upiPinIntent.putExtra("UPI_IS_ON_US", false);
            }

            upiPinIntent.putExtra("UPI_MODULUS", secureSettings.getString("UPI_MODULUS", null));
            upiPinIntent.putExtra("UPI_SELECTED_ACCOUNT_NUMBER", model.getAccountPrimaryNumber());
            upiPinIntent.putExtra("FROM_SELECT_ACCOUNT", fromSelectAccount);

            // The PIN length comes from the account's dLength entry as a string.
            upiPinIntent.putExtra("UPI_PIN_LENGTH", model.getDecryptedExtraData().get("dLength").toString());

            UserData userData = UserDataManager.getInstance().getUserData();
            if (userData != null) {
                // The geocode comes from the user data that updateLocation saves, formatted as
                // "latitude,longitude".
                upiPinIntent.putExtra("geoCode", userData.getLatitude() + "," + userData.getLongitude());
            }

            if (!StringUtils.isEmpty(KeyValueStore.getInstance().getString("ipAddress", ""))) {
                upiPinIntent.putExtra("ipAddress", KeyValueStore.getInstance().getString("ipAddress", ""));
            }

            // Marks that no login is needed on return and that the app is active, before leaving
            // for the set-PIN screen.
            UpiUtils.putPreference("loginNeeded", "false", getActivity());
            DordaLinApplication.getInstance().setActive(true);
            Activity activity = getActivity();
            UpiUtils.putUpiExtras(upiPinIntent);

            activity.startActivity(upiPinIntent);
        } else {
            startPinAction(model, PinAction.SET_PIN);
        }
    }

    /**
     * Lets the caller pick the payment channel; a null channel requests a plain OTP payment.
     */
    private void proceedWithOtp(AccountModel account, PaymentMethodCallback.PaymentChannel paymentChannel) {

        // MPIN accounts pay directly. A non-wallet account that is not yet OTP-verified first sees
        // the OTP dialog. Wallets and verified accounts pay directly.
        if (account.getAuthMode() == AccountModel.AuthMode.MPIN) {
            if(paymentChannel==null)
            listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY);
            else  listener.requestPaymentWithChannel(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY,paymentChannel);
        } else if (account.isNotWallet() && !new AccountHelper().isOtpVerified(account)) {
            showOtpDialog(account, getResources().getString(R.string.OTP_Header), getResources().getString(R.string.OTP_Body), paymentChannel);
        } else {
            if(paymentChannel==null)
            listener.requestPayment(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY);
            else  listener.requestPaymentWithChannel(selectedAmount, PaymentMethodCallback.PaymentMode.OTP_PAY,paymentChannel);
        }
    }

    /**
     * Removes the OTHER_UPI_APP entry from the list in place when it should not be offered, and
     * returns the same list; callers ignore the return value. The entry stays only when stored
     * other-UPI-app accounts exist and more than one installed app handles a upi pay intent. The
     * type must also not be transfer_money, the default-app setting must be off and
     * USE_OTHER_UPI_APP must be on.
     */
    private List<AccountModel> filterOtherUpiApps(List<AccountModel> filteredAccounts, String filterMode) {
        SecureSettings secureSettings = SecureSettings.getInstance();
        boolean isDefaultInstalledUpiAppUsed = secureSettings.getBoolean("upi_is_default_app", false);
        boolean isOtherUpiAppUsed = KeyValueStore.getInstance().getBoolean("USE_OTHER_UPI_APP", false);

        List<AccountModel> otherUpiApps = AccountModel.findAllByType(AccountMasterModel.AccountType.OTHER_UPI_APP);
        // Without stored other-UPI-app accounts the list is left unchanged.
        if (otherUpiApps != null && otherUpiApps.size() > 0) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("upi://pay?pa=test&pn=Acme Fintech Inc&tr=4467467&tid=IDFUC35353&am=1.00"));
            PackageManager packageManager = getActivity().getPackageManager();
            // Counts the activities that can handle a upi pay link. Example: exactly one handler
            // gives size 1, so the entry is removed.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (!(resolveInfos.size() > 1)) {
                for (AccountModel accountModel : filteredAccounts) {
                    if (accountModel.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
                        // Breaking right after remove ends the for-each before its iterator would
                        // throw ConcurrentModificationException, so only the first matching entry
                        // is removed.
                        filteredAccounts.remove(accountModel);
                        break;
                    }
                }
            } else {
                // For send money, other UPI apps are always hidden.
                if (filterMode != null && filterMode.equalsIgnoreCase("transfer_money")) {
                    for (AccountModel accountModel : filteredAccounts) {
                        if (accountModel.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
                            filteredAccounts.remove(accountModel);
                            break;
                        }
                    }
                } else {
                    // Kept only when the user chose another UPI app and the default-app flag is
                    // not set.
                    if (isDefaultInstalledUpiAppUsed || !isOtherUpiAppUsed) {
                        for (AccountModel accountModel : filteredAccounts) {
                            if (accountModel.getAccountType() == AccountMasterModel.AccountType.OTHER_UPI_APP) {
                                filteredAccounts.remove(accountModel);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return filteredAccounts;
    }

    /**
     * Reads the last known location without requesting updates. The success listener is tied to
     * the activity, so Play services drops it when the activity stops. A non-null location is
     * saved into the user data and UserSession under a lock on UserData.class, so updates made
     * under the same lock do not interleave.
     */
    private void updateLocation(){
        if (locationClient != null && getActivity() != null && !getActivity().isFinishing()) {
            try {
                locationClient.getLastLocation().addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(final Location location) {
                        // A null last location, as when none is cached, changes nothing.
                        if (location != null) {
                            lastLocation = location;
                            synchronized (UserData.class) {
                                final UserData userData = UserDataManager.getInstance().getUserData();
                                if (userData != null && lastLocation != null) {
                                    userData.setLatitude(lastLocation.getLatitude());
                                    userData.setLongitude(lastLocation.getLongitude());
                                    UserDataManager.getInstance().saveUserData(userData);
                                    UserSession.INSTANCE.lng = lastLocation.getLongitude();
                                    UserSession.INSTANCE.lat = lastLocation.getLatitude();
                                }
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                Logger.verbose(LOG_TAG, "exception in location update");
            }

        }
    }
    /**
     * Implemented by the hosting activity, which performs the payment; every route in this
     * fragment ends in one of these two calls with selectedAmount.
     */
    public interface PaymentMethodCallback {
        void requestPayment(double amount, PaymentMode paymentMode);
        void requestPaymentWithChannel(double amount, PaymentMode paymentMode,PaymentChannel paymentChannel);

        enum PaymentChannel {
            AIR, TNP
        }

        enum PaymentMode {
            OTP_PAY, ONLINE
        }
    }

    /**
     * PAYMENT checks the PIN right away; SET_PIN waits for registration through
     * registrationReceiver.
     */
    private static enum PinAction {
        PAYMENT, SET_PIN
    }
    /**
     * Sent as a local broadcast, so only receivers registered in this app get it; the transaction
     * type is always SEND_MONEY, whichever flow showed the fee dialog.
     */
    private void sendCancelPaymentBroadcast(double amount, boolean isCCDFlagChanged, long sourceId) {
        Intent intent = new Intent("CANCEL_PAYMENT_ACTION");
        intent.putExtra("CANCEL_PAYMENT_ACCOUNT_ID", sourceId);
        intent.putExtra("CANCEL_PAYMENT_AMOUNT", amount);
        intent.putExtra("CANCEL_PAYMENT_CONVENIENCE_FEE_SHOWN", isCCDFlagChanged);
        intent.putExtra("CANCEL_PAYMENT_TXN_TYPE", ProtoCancelPayment.Request.TXN_TYPE.SEND_MONEY);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
