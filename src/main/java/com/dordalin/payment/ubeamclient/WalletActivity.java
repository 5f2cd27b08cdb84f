/*
 * Runs a wallet top-up flow. A one-tab pager shows a payment-method fragment, and its callback
 * requestPayment checks the amount against a monthly remaining limit, or a cap of 10000, before
 * routing the payment. For OTP_PAY it first asks for RECEIVE_SMS. proceedWithPayment then either
 * opens the bill payment screen at once or sends an OTP SMS and swaps the pager for an OTP
 * verification fragment. loadAmount and pendingPaymentOption carry the request across the
 * permission and OTP callbacks, and an SMS-sent receiver is registered in onResume and
 * unregistered in onDestroy.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.data.sync.Analytics;
import app.data.sync.SmsSender;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.NetworkChecker;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.OtpVerificationFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment.PaymentMethodCallback.PaymentChannel;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode;
import com.dordalin.payment.ubeamclient.fragment.WalletRechargeFragment;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.view.BillPaymentLauncher;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements three callbacks: the payment choice from the method fragment, the SMS-sent notice
 * from the broadcast receiver, and OTP outcomes from the verification fragment.
 */
public class WalletActivity extends LoginProtectedActivity implements SelectPaymentMethodFragment.PaymentMethodCallback, SentBroadcastReceiver.SentListener, OtpVerificationFragment.OtpListener
{

    private static final String TAG = RechargeActivity.class.getSimpleName();

    /**
     * Set only when the OTP fragment is put into the container; launchPayment removes it from the
     * manager when it is non-null.
     */
    private Fragment currentFragment;
    /**
     * Replaced on every setupAmountPages call; onActivityResult forwards request code 1 to
     * whichever instance is current.
     */
    private SelectPaymentMethodFragment amountFragment;
    /**
     * Stays -1.0 until requestPayment stores an amount; launchPayment later reads it through
     * proceedWithPayment and onOtpVerified, after asynchronous permission or OTP steps.
     */
    private double loadAmount=-1.0;
    private String callingActivity;
    /**
     * Kept so that a permission grant arriving in onRequestPermissionsResult can resume the same
     * payment mode.
     */
    private PaymentMode pendingPaymentOption;
    private TabPagerAdapter pagerAdapter;
    /**
     * The adapter holds these same list objects, so the clear-and-refill in setupAmountPages is
     * what the pager shows after notifyDataSetChanged.
     */
    private List<Fragment> pageFragments;
    private List<String> pageTitles;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private FrameLayout container;
    private SentBroadcastReceiver smsSentReceiver;
    /**
     * Copied unchanged into the fragment arguments; it is null when the intent has no such extra.
     */
    private String topUpAmount;
    private Bundle fragmentArguments;

    /**
     * Returns true at once when the network checker reports a connection. Otherwise it shows a
     * no-connectivity dialog and returns false, without blocking the caller.
     */
    private boolean isNetworkAvailableOrWarn() {

        if (new NetworkChecker(this).isNetworkAvailable())
        {
            return true;
        }

        String btnCancel =  getResources().getString(R.string.cancel);
        String btnOkay =  getResources().getString(R.string.Okay);

        MaterialDialog.Builder builder = new MainThreadDialogFactory(this);

        builder.title(getResources().getString(R.string.header_no_internet_connectivity));
        builder.content(getResources().getString(R.string.message_no_internet_connection));
        builder.positiveText(btnOkay);
        builder.negativeText(btnCancel);
        builder.iconRes(R.drawable.error);
        builder.callback(new MaterialDialog.ButtonCallback()
        {
            @Override
            public void onPositive(MaterialDialog dialog)
            {
            }
        });
        builder.show();
        return false;
    }

    /**
     * The channel argument is ignored, so every channel follows the same limit check and routing
     * as requestPayment.
     */
    @Override
    public void requestPaymentWithChannel(double amount,final PaymentMode paymentOption, PaymentChannel paymentChannel)
    {
        requestPayment(amount,paymentOption);
    }

    /**
     * When RECEIVE_SMS is missing, it requests it with code 123, and the answer arrives in
     * onRequestPermissionsResult. When it is already granted, it continues directly with the
     * stored pending option.
     */
    private void requestSmsPermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 123);
        }
        else
        {
            proceedWithPayment(pendingPaymentOption);
        }
    }

    /**
     * Hides the tabs and pager and shows the container, where the OTP fragment replaces any
     * existing content. The fragment is stored in currentFragment so launchPayment can remove it
     * later.
     */
    private void showManualOtpFragment() {

        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        Bundle arguments = new Bundle();
        arguments.putBoolean("ShowManualOtpEntry", false);
        currentFragment = new OtpVerificationFragment();
        currentFragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, currentFragment);
        transaction.commit();

    }

    /**
     * FragmentPagerAdapter finds cached fragments by item id, so shifting the ids makes the new
     * page fragments get fresh ids instead of reusing old ones. Example: with one page and offset
     * 0, shiftItemIds(3) sets the offset to 0+1+3=4, so page 0 now has id 4. The tabs are then
     * rebound and the first page is selected.
     */
    private void refreshTabs() {
        pagerAdapter.shiftItemIds(3);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onMessageSent(boolean result)
    {
        Logger.info(TAG, "msgsent called with result = " + result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 goes straight to the amount fragment and is dropped when that fragment is
        // null; every other code goes to the superclass.
        if (requestCode == 1) {
            if (amountFragment != null) {
                amountFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    public Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> addedFragments = fragmentManager.getFragments();
        for (Fragment fragment : addedFragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {

        Fragment fg = getCurrentFragment();
        Logger.info(TAG, "On Back Pressed " + " the current fragment is " +
                fg.getClass().getSimpleName());

        // From the recharge screen, Back rebuilds the amount page instead of leaving; the active
        // account returned on the next line is not used.
        if (fg instanceof WalletRechargeFragment) {
            UpiUtils.getActiveAccount();
            setupAmountPages();
        } else {
            // Any other fragment ends the activity: default back handling, then an explicit
            // finish.
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        Toolbar toolbar = initToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // Up navigation targets UPay through a main-activity intent rather than the parent
                // declared for this activity.
                Intent upIntent = Intent.makeMainActivity(new ComponentName(
                        WalletActivity.this, UPay.class));
                navigateUpToFromChild(WalletActivity.this, upIntent);
            }
        });

        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        callingActivity = getIntent().getStringExtra("calling-activity");
        topUpAmount = getIntent().getStringExtra("wallet_top_up_amount");

        pageFragments = new ArrayList<Fragment>();
        pageTitles = new ArrayList<String>();
        container = findViewById(R.id.container);
        viewPager = findViewById(R.id.pager);

        // The adapter gets the lists just created, so they must exist before this point;
        // setupAmountPages fills them later.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), pageFragments, pageTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setViewPager(viewPager);

        // The result is ignored, so the amount page is built even when the device is offline.
        isNetworkAvailableOrWarn();

        // Must follow the pager and tab setup above, because refreshTabs uses pagerAdapter,
        // tabLayout and viewPager.
        setupAmountPages();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The receiver is registered in onResume and stays registered through onPause, so this is
        // where it is released.
        unregisterSmsSentReceiver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home menu item simply closes the activity.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }//end switch
    }//end onOptionSelected

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 123 is the code used in requestSmsPermission and in the rationale retry below. An empty
        // result array, as after an interrupted request, returns without doing anything.
        if (requestCode == 123) {
            if (grantResults.length == 0) {
                return;
            }
            // Only the first result is read, because only RECEIVE_SMS is requested with this code.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //permission is granted, proceed with payment
                proceedWithPayment(pendingPaymentOption);
            } else {
                //denied, tell the user why the permission is needed
                ArrayList<PermissionItem> permissionItems = new ArrayList<>();
                permissionItems.add(new PermissionItem(
                        getString(R.string.permission_title_sms),
                        getString(R.string.permission_message_sms),
                        PermissionItem.PermissionType.SMS
                ));
                // If no rationale should be shown after a denial, the denial is treated as
                // permanent, and the dialog's positive button opens the app settings instead of
                // asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS)) {
                    //the permission may still be requested again
                    UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                            ActivityCompat.requestPermissions(WalletActivity.this, new String[]{Manifest.permission.RECEIVE_SMS}, 123);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                        }
                    }, false);
                } else {
                    //permanently denied, ask the user to grant the permission in the app settings
                    UIUtil.showPermissionDialog(this, permissionItems, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                            UIUtil.openAppSettings(WalletActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtil.dismissPermissionDialog();
                        }
                    }, true);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerSmsSentReceiver();
    }

    /**
     * Stores the amount and mode first so later callbacks can use them. The limit comes from the
     * first WALLET account's decrypted MONTHLY_RECHARGE_REMAINING value, parsed as a double, or is
     * 10000 when that value is absent. Example: with 2500 remaining, 3000 shows the limit toast
     * and stops, while 2500 passes because the check is strictly greater-than.
     */
    @Override
    public void requestPayment(double amount,final PaymentMode paymentOption )
    {
        loadAmount=amount;
        pendingPaymentOption=paymentOption;

        AccountModel accountModel = AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0);
        Map<String, Object> accountExtraData = accountModel.getDecryptedExtraData();
        if (accountExtraData != null && accountExtraData.get("MONTHLY_RECHARGE_REMAINING") != null) {
            double monthlyRemainingAmount = Double.parseDouble(accountExtraData.get("MONTHLY_RECHARGE_REMAINING").toString());


            if (amount > monthlyRemainingAmount) {
                //show error that amount is greater than the limit.
                showAddUpiAccountDialog(getString(R.string.toast_msg_wallet_load_money_greater_than_limit));
                return;
            }
        } else {
            if (amount > 10000) {
                showAddUpiAccountDialog(getString(R.string.toast_msg_wallet_load_money_greater_than_limit));
                return;
            }
        }

        // Only OTP_PAY goes through the SMS permission step; a null mode or any other mode
        // continues directly.
        if(paymentOption!=null && paymentOption.equals(PaymentMode.OTP_PAY)){
            requestSmsPermission();
        }else {
            proceedWithPayment(paymentOption);
        }
    }

    /**
     * Shows an error dialog with no button callback, so nothing is retried from here.
     */
    @Override
    public void onOtpTimeout() {
        Logger.info(TAG," otp timed out");

        String msgHeader =  getResources().getString(R.string.smsnotcomingheader);
        String info =  getResources().getString(R.string.smsnotcomingbody);

        String btnRetry =  getResources().getString(R.string.Okay);
        String btnCancel =  getResources().getString(R.string.cancel);


        MaterialDialog.Builder builder = new MainThreadDialogFactory(this);

        builder.title(msgHeader);
        builder.content(info);
        builder.positiveText(btnRetry);
        builder.negativeText(btnCancel);
        builder.iconRes(R.drawable.error);
        builder.show();

    }

    /**
     * ONLINE launches at once. Any other mode also launches when the account's OTP is verified or
     * the account is a wallet. Otherwise the OTP SMS is sent only if the account is not already
     * marked as sent, and the OTP fragment is shown each time.
     */
    private void proceedWithPayment(PaymentMode paymentOption){
        AccountModel accountModel = CreditHelper.getAccount();
        if (paymentOption == PaymentMode.ONLINE) {
            launchPayment(loadAmount);
        } else if (new AccountHelper().isOtpVerified(accountModel) || !accountModel.isNotWallet()) {
            launchPayment(loadAmount);
        } else {
            if (!new AccountHelper().isOtpSent(accountModel)) {
                SmsSender.sendOtpSms(this, accountModel);
                Analytics.logEvent("OTP", "INITIATED");
                // Marking the account after sending means later attempts show the OTP screen
                // without sending another SMS.
                new AccountHelper().markOtpSent(accountModel);
            }
            showManualOtpFragment();
        }
    }

    /**
     * Removes the OTP fragment, if one was shown, before handing the amount and the
     * calling-activity extra to BillPaymentLauncher.
     */
    private void launchPayment(double amount) {
        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(currentFragment);
            transaction.commit();
        }
        new BillPaymentLauncher(this).showWalletRecharge(amount, true, callingActivity);
    }

    /**
     * Shows the message as a short toast.
     */
    private void showAddUpiAccountDialog(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the shared lists directly, so its count and titles follow whatever setupAmountPages
     * last put in them.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;
        private long itemIdOffset = 0;

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        private TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Reporting every fragment as POSITION_NONE makes notifyDataSetChanged rebuild all pages
         * instead of keeping the old ones.
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes it possible to reload the PagerAdapter
            return POSITION_NONE;
        }

        /**
         * The id is the offset plus the position, so a raised offset gives every position an id
         * not used before.
         */
        @Override
        public long getItemId(int position) {
            return itemIdOffset + position;
        }

        /**
         * Adds the current count plus the extra offset, so new ids start past all earlier ones.
         * Example: with one page and offset 3, ids go 0, then 4, then 8.
         */
        public void shiftItemIds(int offset) {
            itemIdOffset += getCount() + offset;
        }
    }

    private void registerSmsSentReceiver() {
        Logger.info(TAG, "setting sentbr which is now = " + smsSentReceiver);
        // The null check means repeated onResume calls register only one receiver, filtered on the
        // SENT_ACTION string.
        if (smsSentReceiver == null) {
            smsSentReceiver = new SentBroadcastReceiver(WalletActivity.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SENT_ACTION");
            registerReceiver(smsSentReceiver, intentFilter);
        }
        Logger.info(TAG, "after registering sentbr = " + smsSentReceiver);
    }

    /**
     * Clearing the field lets the next onResume register a new receiver.
     */
    public void unregisterSmsSentReceiver() {
        Logger.info(TAG, "smsSentBR = " + smsSentReceiver);
        if (smsSentReceiver != null) {
            Logger.info(TAG, "setting sentbr null");
            unregisterReceiver(smsSentReceiver);
            smsSentReceiver = null;
        }
    }

    @Override
    public void onOtpInvalid(final String help) {

        Analytics.logEvent("OTP", "INVALID");

        if (!isFinishing()) {
            // The help text is rendered as HTML with JavaScript enabled only when it is non-null
            // and passes StringUtils.isNotEmpty; otherwise a fixed message is shown.
            if (help != null && StringUtils.isNotEmpty(help)) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                WebView layoutView = (WebView) inflater.inflate(
                        R.layout.debit_help_webview, null);
                layoutView.setVisibility(View.VISIBLE);
                layoutView.getSettings().setJavaScriptEnabled(true);
                // The help string is loaded as inline HTML content with an empty base URL and
                // empty history URL.
                layoutView.loadDataWithBaseURL("", help, "text/html",
                        "UTF-8", "");

                MaterialDialog.Builder builder = new MainThreadDialogFactory(
                        this);
                builder.title(R.string.invalidOTPneedHelpHeader);
                builder.customView(layoutView, true);
                builder.iconRes(R.drawable.error);
                builder.positiveText(R.string.Okay);
                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                    }
                });
                builder.show();
            }else {
                String msgHeader =  getResources().getString(R.string.InvalidOTPReceivedHeader);
                String info =  getResources().getString(R.string.InvalidOTPReceivedBody);
                String btnRetry =  getResources().getString(R.string.Okay);
                String btnCancel =  getResources().getString(R.string.cancel);

                MaterialDialog.Builder builder = new MainThreadDialogFactory(this);

                builder.title(msgHeader);
                builder.content(info);
                builder.positiveText(btnRetry);
                builder.negativeText(btnCancel);
                builder.iconRes(R.drawable.error);
                builder.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                    }
                });
                builder.show();
            }
        }



    }

    /**
     * Returns without launching when the active account type is WALLET. Otherwise it logs success
     * and launches with the amount stored earlier by requestPayment.
     */
    @Override
    public void onOtpVerified(boolean wasManualOtp, String otp) {

        Logger.info(TAG, "otp received " + "Merchant Detail");

        if (UpiUtils.getActiveAccount().getAccountType().equals(AccountMasterModel.AccountType.WALLET)) {
            return;
        }
        Analytics.logEvent("OTP", "SUCCESS");
        launchPayment(loadAmount);
    }

    /**
     * Builds a new method fragment with trx_type set to wallet_load_money and the top-up amount.
     * It becomes the only page, titled "Select Account", and refreshTabs forces the pager to drop
     * the previous fragment instead of reusing its cached copy.
     */
    private void setupAmountPages()
    {
        pageFragments.clear();
        amountFragment = new SelectPaymentMethodFragment();
        fragmentArguments = new Bundle();
        fragmentArguments.putString("trx_type", "wallet_load_money");
        fragmentArguments.putString("wallet_top_up_amount",topUpAmount);

        amountFragment.setArguments(fragmentArguments);

        pageFragments.add(amountFragment);
        pageTitles.clear();
        pageTitles.add("Select Account");

        tabLayout.setDistributeEvenly(true);
        refreshTabs();
    }

}//end class
