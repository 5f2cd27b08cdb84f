/*
 * Routes a cash-on-delivery order to a payment screen. It loads the order by the id in its launch
 * intent, shows a payment-method fragment, and receives the user's choice through requestPayment
 * or requestPaymentWithChannel. The chosen mode and channel are stored in fields, so the SMS
 * permission callback and the OTP callbacks can pick up the same flow later. proceedWithPayment
 * decides whether an OTP step comes first, proceedWithAmount chooses between the tap-and-pay
 * screen and online payment, and proceedToOnlinePayment either asks for a merchant or starts
 * OnlinePaymentActivity. Each path that opens another activity finishes this one.
 */
package com.dordalin.payment.ubeamclient;

import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.MerchantSelectorFragment;
import com.dordalin.payment.ubeamclient.fragment.OtpVerificationFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment.PaymentMethodCallback;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.view.BillPaymentLauncher;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

import app.data.sync.Analytics;
import app.data.sync.SmsSender;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CODPaymentActivity extends LoginProtectedActivity implements PaymentMethodCallback,
        OtpVerificationFragment.OtpListener, MerchantSelectorFragment.MerchantSelectionListener {
    private static final String TAG = CODPaymentActivity.class.getSimpleName();
    /**
     * Assigned only when onCreate runs without saved state. After recreation it stays null, and
     * onActivityResult then drops results for request code 1.
     */
    private SelectPaymentMethodFragment orderFragment;
    /**
     * Null when the intent carries no orderModelId. openTapNPayActivity handles null, but the
     * OnlinePaymentActivity branch of proceedToOnlinePayment needs it set.
     */
    private CODOrderModel orderModel;
    /**
     * Held as an int. It is read from the int extra amountToPay (default 0) or truncated in
     * onMerchantSelected, then widened to double when passed to proceedWithAmount.
     */
    private int amountToPay;
    /**
     * These two are remembered between requestPaymentWithChannel and the asynchronous permission
     * and OTP callbacks. Those callbacks resume the flow through proceedWithPayment and
     * proceedWithAmount without receiving these values as arguments.
     */
    private PaymentMethodCallback.PaymentChannel selectedPaymentMethod;
    private PaymentMode selectedPaymentOption;
    /**
     * When true, online payment first shows MerchantSelectorFragment instead of starting
     * OnlinePaymentActivity.
     */
    private boolean merchantNotSelected = false;

    /**
     * Called only for OTP_PAY. If RECEIVE_SMS is already granted, the flow continues at once.
     * Otherwise the outcome arrives in onRequestPermissionsResult under request code 123, which
     * must match the code checked there.
     */
    private void requestSmsPermission(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECEIVE_SMS},
                    123);
        } else {
            proceedWithPayment(selectedPaymentOption);
        }
    }


    /**
     * addToBackStack lets back return to the previous fragment instead of leaving the activity.
     * The verification result comes back through onOtpVerified, onOtpInvalid or onOtpTimeout.
     */
    private void showOtpFragment() {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, new OtpVerificationFragment());
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
        Analytics.track("FRAGMENT_NAVIGATION GETTING_OTP_FRAGMENT", "INITIATED");
    }

    /**
     * The order id is attached only when an order was loaded. Calling finish removes this screen,
     * so back does not return to method selection.
     */
    private void openTapNPayActivity() {
        Intent tapNpayIntent = new Intent(CODPaymentActivity.this, TapNPayActivity.class);
        if (orderModel != null) {
            tapNpayIntent.putExtra("orderModelId", orderModel.getId());
        }
        startActivity(tapNpayIntent);
        Analytics.track("ACTIVITY_NAVIGATION TAP_N_PAY_ACTIVITY", "INITIATED");
        finish();
    }

    private void proceedToOnlinePayment(double amountToPay) {

        // The merchant selector replaces the current fragment without a back-stack entry. The flow
        // resumes in onMerchantSelected.
        if(merchantNotSelected){
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, new MerchantSelectorFragment());
            fragmentTransaction.commit();
        }

        else {

            Intent intent = new Intent(CODPaymentActivity.this, OnlinePaymentActivity.class);
            Bundle args = new Bundle();
            args.putDouble("amount", amountToPay);
            // Both orderModel and its config model are dereferenced here, so both must be set on
            // this branch.
            args.putLong("merchantId", orderModel.getConfigModel().getMerchantId());
            args.putSerializable("orderModelId", orderModel.getId());
            // A null map from the order is swapped for an empty one, so the flowType entry can be
            // added before Gson turns the map into JSON.
            Map<String, String> airFormData = orderModel.getSmsCapturedData();
            if (airFormData == null) {
                airFormData = new HashMap<>();
            }
            airFormData.put("flowType", "capturedCOD");
            args.putString("airFormData", new com.google.gson.Gson().toJson(airFormData));
            intent.putExtras(args);
            startActivity(intent);
            Analytics.track("ACTIVITY_NAVIGATION ONLINE_PAYMENT_ACTIVITY", "INITIATED");
            CODPaymentActivity.this.finish();
        }
    }

    /**
     * Callers that give no channel get PaymentChannel.AIR. proceedWithAmount sends AIR to online
     * payment unless the account uses MPIN.
     */
    @Override
    public void requestPayment(double amountToPay, PaymentMode paymentMode) {
        requestPaymentWithChannel(amountToPay, paymentMode, PaymentChannel.AIR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 1 go to the payment-method fragment instead of the base class.
        // All other codes get the default handling.
        if (requestCode == 1) {
            if (orderFragment != null) {
                orderFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_without_nav_drawer);
        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View arg0) {
                CODPaymentActivity.this.finish();
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // orderModel, amountToPay and merchantNotSelected are read from the intent on every
        // creation. The fragment is added only on first creation; after recreation the fragment
        // manager restores it.
        long id = getIntent().getLongExtra("orderModelId", -1);
        merchantNotSelected = getIntent().getBooleanExtra("merchantNotSelected", false);
        if (id != -1) {
            // Looks the order up by its Id column in the local database.
            orderModel = new Select().from(CODOrderModel.class).where("Id = ?", id).executeSingle();
        }
        amountToPay = getIntent().getIntExtra("amountToPay", 0);
        if (savedInstanceState == null) {
            orderFragment = new SelectPaymentMethodFragment();
            // The fragment receives the whole set of intent extras, so it sees the same
            // orderModelId and amountToPay.
            orderFragment.setArguments(this.getIntent().getExtras());
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.container, orderFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 123: {
                // An empty grantResults array counts as a denial here. On denial no payment step
                // runs; only a permission dialog is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedWithPayment(selectedPaymentOption);
                } else {

                    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                    permissionItems.add(new PermissionItem(getString(R.string.permission_title_sms),
                            getString(R.string.permission_message_sms),
                            PermissionItem.PermissionType.SMS));
                    // When a rationale should be shown, the allow button asks again with code 123,
                    // so this method runs again. Otherwise the allow button opens the app settings
                    // screen instead of requesting again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.RECEIVE_SMS)) {

                        // Show an explanation to the user *asynchronously* -- don't
                        // block
                        // this thread waiting for the user's response! After the user
                        // sees the explanation, try again to request the permission.
                        View.OnClickListener allowClicked = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();

                                ActivityCompat.requestPermissions(CODPaymentActivity.this,
                                        new String[]{Manifest.permission.RECEIVE_SMS},
                                        123);
                            }
                        };
                        View.OnClickListener cancelClicked = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                            }
                        };
                        UIUtil.showPermissionDialog(this, permissionItems, allowClicked, cancelClicked, false);

                    } else {
                        View.OnClickListener allowClicked = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                                UIUtil.openAppSettings(CODPaymentActivity.this);
                            }
                        };
                        View.OnClickListener cancelClicked = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UIUtil.dismissPermissionDialog();
                            }
                        };
                        UIUtil.showPermissionDialog(this, permissionItems, allowClicked, cancelClicked, true);

                    }
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void requestPaymentWithChannel(double amountToPay, PaymentMode paymentMode, PaymentChannel channel) {
        Logger.debug(TAG, "accountSelected");
        this.selectedPaymentMethod = channel;
        this.selectedPaymentOption = paymentMode;
        // Only OTP_PAY needs the SMS permission. Every other mode, including a null mode, goes
        // straight to proceedWithPayment.
        if (paymentMode != null && paymentMode.equals(PaymentMode.OTP_PAY)) {
                requestSmsPermission();
        } else {
            proceedWithPayment(paymentMode);
        }
    }

    /**
     * An OTP step happens only when all of these hold: the account is not MPIN, the channel is TNP
     * or the mode is OTP_PAY, the account uses online OTP, and its OTP is not verified. Every
     * other case goes straight to proceedWithAmount with the stored amountToPay.
     */
    private void proceedWithPayment(PaymentMode paymentMode) {
        AccountModel accountModel = UpiUtils.getActiveAccount();
        if(accountModel.getAuthMode()!=null && accountModel.getAuthMode().equals(AccountModel.AuthMode.MPIN)){
            // directly transfer amount
            proceedWithAmount(amountToPay);
        }
        else {
            if ((selectedPaymentMethod != null && selectedPaymentMethod.equals(PaymentChannel.TNP)) || (paymentMode != null && paymentMode.equals(PaymentMode.OTP_PAY))) {

                if (new AccountHelper().isOtpVerified(accountModel) || !accountModel.isOnlineOtp()) {
                    proceedWithAmount(amountToPay);
                } else {
                    // Sending is skipped when AccountHelper already reports an OTP as sent, and
                    // the account is marked after sending. A repeated attempt therefore only
                    // reopens the OTP fragment.
                    if (!new AccountHelper().isOtpSent(accountModel)) {
                        SmsSender.sendOtpSms(CODPaymentActivity.this, accountModel);
                        Analytics.track("OTP", "INITIATED");
                        new AccountHelper().markOtpSent(accountModel);
                    }

                    showOtpFragment();
                }
            } else {

                proceedWithAmount(amountToPay);
            }
        }

    }

    @Override
    public void onOtpTimeout() {
        Logger.debug(TAG, " otp timed out");
        String header = getResources().getString(R.string.smsnotcomingheader);
        String body = getResources().getString(R.string.smsnotcomingbody);
        String ok = getResources().getString(R.string.Okay);
        String cancel = getResources().getString(R.string.cancel);
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
        alertDialogBuilder.title(header).content(body).positiveText(ok).negativeText(cancel).iconRes(R.drawable.error);
        alertDialogBuilder.show();
        Analytics.track("OTP", "TIME_OUT");
    }

    /**
     * MPIN accounts and the TNP channel open TapNPayActivity. Everything else, such as AIR from
     * requestPayment, goes to proceedToOnlinePayment with the given amount.
     */
    private void proceedWithAmount(double amountToPay) {
        AccountModel accountModel = UpiUtils.getActiveAccount();
        if(accountModel.getAuthMode()!=null && accountModel.getAuthMode().equals(AccountModel.AuthMode.MPIN)){
            openTapNPayActivity();
        }
        else {
            if (selectedPaymentMethod != null && selectedPaymentMethod.equals(PaymentChannel.TNP)) {

                openTapNPayActivity();
            } else {
                proceedToOnlinePayment(amountToPay);
            }
        }
    }

    @Override
    public void onOtpVerified(boolean resendClicked, String message) {
        Logger.debug(TAG, "otp received Merchant Detail");
        if (UpiUtils.getActiveAccount().equals(AccountMasterModel.AccountType.WALLET) ) {

        } else {
            Analytics.track("OTP", "SUCCESS");
            proceedWithAmount(amountToPay);
        }
    }

    @Override
    public void onOtpInvalid(final String inappHelpUrl) {
        Analytics.track("OTP", "INVALID");

        // No dialog is built once the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            // The argument is rendered as HTML markup through loadDataWithBaseURL, not loaded as
            // an address. A null or empty value falls back to the plain invalid-OTP dialog below.
            if (inappHelpUrl != null && StringUtils.isNotEmpty(inappHelpUrl)) {
                LayoutInflater inflater =
                        (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                WebView v = (WebView) inflater.inflate(R.layout.debit_help_webview, null);
                v.setVisibility(View.VISIBLE);
                WebSettings webSettings = v.getSettings();
                webSettings.setJavaScriptEnabled(true);
                v.loadDataWithBaseURL("", inappHelpUrl, "text/html", "UTF-8", "");

                MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
                alertDialogBuilder.title(R.string.invalidOTPneedHelpHeader).customView(v, true).iconRes(R.drawable.error).positiveText(R.string.Okay).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                    }
                }).show();
            } else {
                String header = getResources().getString(R.string.InvalidOTPReceivedHeader);
                String body = getResources().getString(R.string.InvalidOTPReceivedBody);
                String ok = getResources().getString(R.string.Okay);
                String cancel = getResources().getString(R.string.cancel);
                MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(this);
                alertDialogBuilder.title(header).content(body).positiveText(ok).negativeText(cancel).iconRes(R.drawable.error).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                    }
                });
                alertDialogBuilder.show();
            }

        }
    }

    @Override
    public void onMerchantSelected(double amountToPay, long merchantId) {

        // The cast truncates toward zero: 149.75 becomes 149, and later steps read that int from
        // amountToPay. showBill below still receives the full double.
        this.amountToPay = (int)amountToPay;

        BillPaymentLauncher launcher = new BillPaymentLauncher(this);
        Logger.debug("Time", "starting show bill at  "+ System.currentTimeMillis());
        launcher.showBill(amountToPay, merchantId, true);
        Analytics.track("DIALOG_NAVIGATION BILL_VIEW_DIALOG", "SHOWN");

    }

    @Override
    protected int currentNavigationId() {
        return -1;
    }
}
