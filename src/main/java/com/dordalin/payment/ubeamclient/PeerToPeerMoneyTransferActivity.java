/*
 * Runs a money transfer screen, from choosing the paying account to handing off the payment.
 * onCreate copies the payee, amount, fee and QR data from the launching Intent into fields and
 * into the fragmentExtras bundle. It then binds a ViewPager whose adapter reads the same fragments
 * and tabTitles lists, and shows a single account-selection tab. When that fragment calls
 * requestPayment, wallet limits are checked, and OTP mode first passes through the RECEIVE_SMS
 * permission request. proceedWithMode then either swaps the tab for the send-money fragment or
 * calls startPayment, which hands off to BillPaymentLauncher. The SMS-sent receiver is registered
 * in onResume and unregistered in onDestroy.
 */
package com.dordalin.payment.ubeamclient;

import com.afollestad.materialdialogs.MaterialDialog;
import org.apache.commons.lang3.StringUtils;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.InflateException;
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

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.OtpVerificationFragment;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.fragment.SendMoneyProcessFragment;
import com.dordalin.payment.ubeamclient.model.P2mAccountList;
import com.dordalin.payment.ubeamclient.model.P2pAccountList;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.AccountHelper;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.view.BillPaymentLauncher;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.data.sync.Analytics;
import app.data.sync.SmsSender;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.net.request.NetworkChecker;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callbacks: payment-method choice from SelectPaymentMethodFragment, SMS-sent
 * results from SentBroadcastReceiver, and OTP outcomes from OtpVerificationFragment.
 */
public class PeerToPeerMoneyTransferActivity extends LoginProtectedActivity implements
        SelectPaymentMethodFragment.PaymentMethodCallback, SentBroadcastReceiver.SentListener,
        OtpVerificationFragment.OtpListener {
    private static final String TAG = PeerToPeerMoneyTransferActivity.class
            .getSimpleName();
    private String callingActivity;
    /**
     * Filled from Intent extras in onCreate, and null when an extra is absent; most are forwarded
     * unchanged through fragmentExtras.
     */
    private String payeeMobileNo, nickName, acctNumber, ifscCode, bankName, payAmountText, remarks, originalAcctNumber, maskedAcctNumber;
    /**
     * Cap on wallet transfers read from the Intent; the default of 0 turns the cap check off,
     * because requestPayment tests walletRedeemableAmt > 0 before comparing.
     */
    private int walletRedeemableAmt;
    /**
     * Null whenever no receiver is registered; registerSentReceiver and unregisterSentReceiver use
     * this null state as their guard.
     */
    private SentBroadcastReceiver sentReceiver;
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * The same list objects are handed to TabPagerAdapter, so clearing and refilling them here
     * changes what the adapter reports after notifyDataSetChanged.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;
    private Bundle fragmentArgs;
    private Fragment currentFragment;
    /**
     * Stays -1 until requestPayment parses payAmountText, so proceedWithMode and onOtpVerified
     * depend on requestPayment having run before they call startPayment.
     */
    private double payAmountValue = -1;
    /**
     * Fee from the Intent, defaulting to 0, used by requestPayment's wallet balance check; the fee
     * stored in fragmentExtras may later differ from it.
     */
    private double convenienceFee;
    /**
     * Kept so the permission flow, which finishes in onRequestPermissionsResult, can resume with
     * the mode the user chose.
     */
    private SelectPaymentMethodFragment.PaymentMethodCallback.PaymentMode selectedPaymentMode;
    /**
     * Kept so requestPayment can read its convenience fee and onActivityResult can forward request
     * code 1 to it; it still points to the old fragment after showSendMoneyFragment replaces the
     * tab.
     */
    SelectPaymentMethodFragment selectAccountFragment;
    /**
     * Built once in onCreate and given to both SendMoneyProcessFragment and BillPaymentLauncher;
     * requestPayment overwrites its "convenienceFee" entry with the selection fragment's fee.
     */
    private Bundle fragmentExtras;
    P2pAccountList S;
    P2mAccountList T;
    private boolean isMerchantSendMoney;
    private String payeeVpa;
    private boolean isUpiSupport;
    private boolean showZeroConvenienceFee;
    private double upiConvenienceFee;
    private boolean isP2M;
    private String mccCode;
    private String qrCodeData;
    private boolean isUpiQRCode;
    private boolean isBharatQRCode;
    private String qrCodeTxnId;
    private String qrCodeTxnRefId;
    private String qrCodeTxnRefUrl;

    /**
     * Returns true when NetworkChecker reports a network; otherwise shows an informational dialog
     * and returns false.
     */
    private boolean checkInternetConnectivity() {
        if (new NetworkChecker(this).isNetworkAvailable()) {
            return true;
        } else {
            String cancel = getResources().getString(R.string.cancel);
            String update = getResources().getString(R.string.Okay);
            // MainThreadDialogFactory is used here as a MaterialDialog.Builder.
            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(update);
            builder.negativeText(cancel);
            builder.iconRes(R.drawable.error);
            // The positive callback does nothing, so neither button triggers any action beyond the
            // dialog's own handling.
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog revision) {
                }
            });
            builder.show();

            return false;
        }

    }

    private void requestSmsPermission() {
        // Request code 123 must match the one checked in
        // onRequestPermissionsResult. selectedPaymentMode must already be set, because both paths
        // resume with it.
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, the flow pauses here and continues in
            // onRequestPermissionsResult after the user answers.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.RECEIVE_SMS}, 123);
        }

        else {
            proceedWithMode(selectedPaymentMode);
        }
    }

    /**
     * Pager adapter that stores references to the activity's lists rather than copies, so
     * getCount, getItem and getPageTitle always reflect their current contents.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> tabTitles;

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        private TabPagerAdapter(FragmentManager fm,
                                List<Fragment> fragments, List<String> tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard every existing page on notifyDataSetChanged
            // and ask getItem again; this is needed because the lists are replaced wholesale, not
            // reordered.
            return POSITION_NONE;
        }

        /**
         * FragmentPagerAdapter tags each fragment with its item id and reuses a fragment already
         * attached under that tag, so without a changing offset position 0 would keep showing the
         * old fragment.
         */
        private long itemIdOffset = 0;

        @Override
        public long getItemId(int position) {
            return position + itemIdOffset;
        }

        // Shifts the item ids so that the pager creates fresh fragments for the new list
        public void invalidateItemIds(int i) {
            // Worked example: with one fragment and i = 3, the offset goes from 0 to 4, so
            // position 0 gets id 4; the next swap takes it to 8. Ids keep rising as long as
            // getCount() + i is positive.
            itemIdOffset += getCount() + i;
        }
    }

    /**
     * show tabs
     */
    private void showTabs() {
        // Ids are shifted before notifyDataSetChanged so the new fragment gets a fresh tag; the
        // tab layout is then rebound to pick up the new title, and the pager returns to the first
        // page.
        pagerAdapter.invalidateItemIds(3);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Register a receiver to be notified when the SMS is sent
     */
    private void registerSentReceiver() {
        Logger.info(TAG, "setting sentbr which is now = " + sentReceiver);
        // The null check prevents a second registration when onResume runs again after a pause,
        // because the receiver stays registered until onDestroy.
        if (sentReceiver == null) {
            sentReceiver = new SentBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dordalin.ubeamclient.broadcastlisteners.SentBroadcastReceiver.SENT_ACTION");
            registerReceiver(sentReceiver, filter);
        }

        Logger.info(TAG, "after registering sentbr = " + sentReceiver);
    }

    /**
     * method to show the fragment for selecting the account
     */
    private void showSelectAccountFragment() {
        // Clearing first makes the pager show exactly one tab, the selection fragment.
        fragments.clear();
        selectAccountFragment = new SelectPaymentMethodFragment();
        fragmentArgs = new Bundle();
        fragmentArgs.putString("trx_type", "transfer_money");
        // Reads the cap again from the Intent, with the same key and default as the
        // walletRedeemableAmt field.
        fragmentArgs.putInt("walletRedeemableAmt", getIntent().getIntExtra("walletRedeemableAmt", 0));
        // Double.parseDouble throws NullPointerException for a missing "payAmount" extra and
        // NumberFormatException for non-numeric text; since onCreate calls this method, the extra
        // must be a numeric string.
        fragmentArgs.putDouble("payAmount", Double.parseDouble(payAmountText));
        fragmentArgs.putDouble("convenienceFee", convenienceFee);
        fragmentArgs.putSerializable("p2pAccounts", S);
        fragmentArgs.putSerializable("p2mAccounts", T);
        fragmentArgs.putString("payeeVpa", payeeVpa);
        fragmentArgs.putBoolean("isUpiSupport", isUpiSupport);
        fragmentArgs.putBoolean("showZeroConvenieceFee", showZeroConvenienceFee);
        fragmentArgs.putDouble("upiConvenienceFee", upiConvenienceFee);
        fragmentArgs.putString("maskedAcctNumber", maskedAcctNumber);
        selectAccountFragment.setArguments(fragmentArgs);
        fragments.add(selectAccountFragment);

        tabTitles.clear();
        tabTitles.add("Select Account");

        tabLayout.setDistributeEvenly(true);
        showTabs();
    }

    /**
     * method to show the fragment related to payee details after selecting the account
     */
    private void showSendMoneyFragment() {
        // Replaces the selection tab with the send-money tab, using the same clear-add-showTabs
        // sequence as showSelectAccountFragment.
        fragments.clear();
        SendMoneyProcessFragment sendMoneyFragment;
        sendMoneyFragment = new SendMoneyProcessFragment();
        // Passes fragmentExtras itself, so the fragment sees the convenienceFee that
        // requestPayment stored.
        sendMoneyFragment.setArguments(fragmentExtras);
        fragments.add(sendMoneyFragment);

        tabTitles.clear();
        tabTitles.add("Send Money");
        tabLayout.setDistributeEvenly(true);
        showTabs();
    }

    /**
     * Unregister the SMS sent broadcast receiver
     */
    public void unregisterSentReceiver() {
        Logger.info(TAG, "smsSentBR = " + sentReceiver);
        // Resetting to null makes repeated calls harmless and lets a later registerSentReceiver
        // register again.
        if (sentReceiver != null) {
            Logger.info(TAG, "setting sentbr null");
            unregisterReceiver(sentReceiver);
            sentReceiver = null;
        }
    }


    @Override
    public void requestPayment(double amountToPay, PaymentMode mode) {
        // The amount comes from payAmountText, not from the amountToPay argument.
        payAmountValue = Double.parseDouble(payAmountText);
        selectedPaymentMode = mode;
        // This runs before the wallet checks, so even a rejected attempt updates the fee held in
        // fragmentExtras.
        fragmentExtras.putDouble("convenienceFee", selectAccountFragment.getConvenienceFee());
        AccountModel activeAccount = CreditHelper.getAccount();
        // The limit and balance checks apply only when the active account is a wallet; other
        // account types go straight to dispatch by mode.
        if(activeAccount!=null && activeAccount.getAccountType() == AccountMasterModel.AccountType.WALLET){
            // Example: with a cap of 500 and a payment of 600 the toast shows and nothing
            // proceeds; a cap of 0 skips this check.
            if(walletRedeemableAmt > 0 && payAmountValue > walletRedeemableAmt) {
                Toast.makeText(this, "You can transfer only upto \u20B9"
                        + walletRedeemableAmt + " from wallet.", Toast.LENGTH_LONG).show();
                return;
            }
            // Example: a balance of 100 with a payment of 120 fails here; a payment of 95 with a
            // fee of 10 passes this check but fails the next one, because 105 > 100. The fee used
            // is the Intent value, not the fragment's.
            if(activeAccount.getAmountRemaining() <  payAmountValue){
                Toast.makeText(this, "Your wallet dosen't have sufficient amount, please select a bank account to continue", Toast.LENGTH_LONG).show();
                return;
            }
            else if ((payAmountValue + convenienceFee) > activeAccount.getAmountRemaining()) {
                Toast.makeText(this, R.string.error_msg_bill_amount_greater_than_wallet_balance, Toast.LENGTH_LONG).show();
                return;
            }
        }
         // Only OTP_PAY goes through the SMS permission step; every other mode, null included,
         // goes directly to proceedWithMode.
         if (mode != null && mode.equals(PaymentMode.OTP_PAY)) {
             requestSmsPermission();
        } else {
            proceedWithMode(mode);
        }
    }


    @Override
    public void onMessageSent(boolean sent) {
        // The send result is only logged; the flow does not branch on it.
        Logger.info(TAG, "msgsent called with result = " + sent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for request code 1 go to the selection fragment when it exists; every other code
        // goes to the superclass.
        if (requestCode == 1) {
            if (selectAccountFragment != null) {
                selectAccountFragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void requestPaymentWithChannel(double amountToPay, PaymentMode mode, PaymentChannel channel) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // FLAG_SECURE blocks screenshots and display on non-secure screens; if setting it
            // throws, the event is logged and the screen keeps working without the flag.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (InflateException ie) {
            Analytics.logEvent("P2P_SECURE_SCREEN",
                    "EXCEPTION:InflateException for securing screens remote share");
        } catch (Exception e) {
            Analytics.logEvent("P2P_SECURE_SCREEN",
                    "EXCEPTION:Exception for securing screens remote share");
        }

        setContentView(R.layout.activity_p2p_money_transfer);
        final Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_up);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @TargetApi(16)
            @Override
            public void onClick(View v) {
                // Up navigation targets AddPayeeActivity, built as a main-activity Intent.
                PeerToPeerMoneyTransferActivity.this.navigateUpToFromChild(PeerToPeerMoneyTransferActivity.this, Intent.makeMainActivity(new ComponentName(PeerToPeerMoneyTransferActivity.this, AddPayeeActivity.class)));

            }
        });
        // Keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        callingActivity = getIntent().getStringExtra("calling-activity");
        payeeMobileNo = getIntent().getStringExtra("payeeMobileNo");
        nickName = getIntent().getStringExtra("nickName");
        acctNumber = getIntent().getStringExtra("acctNumber");
        originalAcctNumber = getIntent().getStringExtra("originalAcctNumber");
        ifscCode = getIntent().getStringExtra("ifscCode");
        bankName = getIntent().getStringExtra("bankName");
        maskedAcctNumber = getIntent().getStringExtra("maskedAcctNumber");
        payAmountText = getIntent().getStringExtra("payAmount");
        convenienceFee = getIntent().getDoubleExtra("convenienceFee",0);
        walletRedeemableAmt = getIntent().getIntExtra("walletRedeemableAmt",0);
        remarks = getIntent().getStringExtra("remarks");
        S = (P2pAccountList) getIntent().getSerializableExtra("p2pAccounts");
        T = (P2mAccountList) getIntent().getSerializableExtra("p2mAccounts");
        isMerchantSendMoney = getIntent().getBooleanExtra("isMerchantSendMoney", false);
        payeeVpa = getIntent().getStringExtra("payeeVpa");
        isUpiSupport=getIntent().getBooleanExtra("isUpiSupport",false);
        showZeroConvenienceFee=getIntent().getBooleanExtra("showZeroConvenieceFee",false);
        upiConvenienceFee=getIntent().getDoubleExtra("upiConvenienceFee",0);
        isP2M = getIntent().getBooleanExtra("isP2M", false);
        mccCode = getIntent().getStringExtra("mccCode");
        qrCodeData = getIntent().getStringExtra("qrCodeData");
        isUpiQRCode = getIntent().getBooleanExtra("isUpiQRCode", false);
        isBharatQRCode = getIntent().getBooleanExtra("isBharatQRCode", false);
        qrCodeTxnId = getIntent().getStringExtra("qrCodeTxnId");
        qrCodeTxnRefId = getIntent().getStringExtra("qrCodeTxnRefId");
        qrCodeTxnRefUrl = getIntent().getStringExtra("qrCodeTxnRefUrl");

        // Mirrors most Intent extras for the downstream fragment and launcher; note that the QR
        // flag is stored under "isUPIQRCode", which differs in case from the Intent key
        // "isUpiQRCode".
        fragmentExtras = new Bundle();
        fragmentExtras.putString("payeeMobileNo", payeeMobileNo);
        fragmentExtras.putString("nickName", nickName);
        fragmentExtras.putString("acctNumber", acctNumber);
        fragmentExtras.putString("originalAcctNumber", originalAcctNumber);
        fragmentExtras.putString("ifscCode", ifscCode);
        fragmentExtras.putString("bankName", bankName);
        fragmentExtras.putString("maskedAcctNumber", maskedAcctNumber);
        fragmentExtras.putString("payAmount", payAmountText);
        fragmentExtras.putDouble("convenienceFee", convenienceFee);
        fragmentExtras.putString("remarks", remarks);
        fragmentExtras.putBoolean("isMerchantSendMoney", isMerchantSendMoney);
        fragmentExtras.putString("payeeVpa", payeeVpa);
        fragmentExtras.putBoolean("isUpiSupport", isUpiSupport);
        fragmentExtras.putBoolean("showZeroConvenieceFee", showZeroConvenienceFee);
        fragmentExtras.putDouble("upiConvenienceFee", upiConvenienceFee);
        fragmentExtras.putString("mccCode", mccCode);
        fragmentExtras.putBoolean("isP2M", isP2M);
        fragmentExtras.putBoolean("isUPIQRCode", isUpiQRCode);
        fragmentExtras.putBoolean("isBharatQRCode", isBharatQRCode);
        fragmentExtras.putString("qrCodeData", qrCodeData);
        fragmentExtras.putString("qrCodeTxnId", qrCodeTxnId);
        fragmentExtras.putString("qrCodeTxnRefId", qrCodeTxnRefId);
        fragmentExtras.putString("qrCodeTxnRefUrl", qrCodeTxnRefUrl);

        // The lists must exist before the adapter is built, because the adapter keeps these exact
        // references.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        FrameLayout container = findViewById(R.id.container);
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);

        // Starts with uneven distribution; both show methods switch it to even before calling
        // showTabs.
        tabLayout.setDistributeEvenly(false);
        tabLayout.setViewPager(viewPager);

        // if user has no internet connectivity, show the no internet alert box
        checkInternetConnectivity();
        showSelectAccountFragment();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onResume, so the receiver stays active across pauses
        // until the activity is destroyed.
        super.onDestroy();
        unregisterSentReceiver();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item simply closes the activity.
            case android.R.id.home:

                finish();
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
        // 123 is the code sent by requestSmsPermission and by the retry in the rationale dialog
        // below.
        if (requestCode == 123) {
            // An empty grantResults array, which is what a cancelled request returns, is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedWithMode(selectedPaymentMode);
            } else {
                ArrayList<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
                permissionItems.add(new PermissionItem(getString(R.string.upi_permission_title_sms),
                        getString(R.string.upi_permission_message_sms), PermissionItem.PermissionType.SMS));
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS);
                // A true rationale flag means the user denied the permission but can still be
                // asked, so the positive button asks again; a false flag after a denial means the
                // system will not show the prompt, so the positive button opens app settings
                // instead.
                if (shouldShowRequestPermissionRationale) {
                    UIUtil.showPermissionDialog(this, new ArrayList<>(permissionItems),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    UIUtil.dismissPermissionDialog();
                                    ActivityCompat.requestPermissions(PeerToPeerMoneyTransferActivity.this,
                                            new String[]{Manifest.permission.RECEIVE_SMS}, 123);
                                }
                            },
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    UIUtil.dismissPermissionDialog();

                                }
                            }, false);
                } else {
                    UIUtil.showPermissionDialog(this, new ArrayList<>(permissionItems),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UIUtil.dismissPermissionDialog();
                                    UIUtil.openAppSettings(PeerToPeerMoneyTransferActivity.this);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
        registerSentReceiver();
    }

    @Override
    public void onOtpTimeout() {
        Logger.info(TAG, " otp timed out");
        String alertbodyMessage;
        String smsnotcomingheader = getResources().getString(
                R.string.smsnotcomingheader);
        alertbodyMessage = getResources().getString(
                R.string.smsnotcomingbody);
        String Okay = getResources().getString(R.string.Okay);
        String cancel = getResources().getString(R.string.cancel);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
        builder.title(smsnotcomingheader);
        builder.content(alertbodyMessage);
        builder.positiveText(Okay);
        builder.negativeText(cancel);
        builder.iconRes(R.drawable.error);
        builder.show();

    }

    /**
     * ONLINE mode with a wallet account shows the send-money fragment, while ONLINE with any other
     * account or none calls startPayment. Any other mode returns silently when there is no active
     * account, and otherwise reaches the send-money fragment, because proceedToPay ends true on
     * both inner branches.
     */
    private void proceedWithMode(PaymentMode mode) {
        AccountModel activeAccount = CreditHelper.getAccount();
        if (mode == PaymentMode.ONLINE ) {
            if(activeAccount!=null && activeAccount.getAccountType() == AccountMasterModel.AccountType.WALLET) {
                showSendMoneyFragment();
            }else {
                startPayment(payAmountValue);
            }

        }

        else {
            if (activeAccount == null) {
                return;
            }
            boolean proceedToPay = false;

            // Accounts that are already OTP-verified, or that are wallets (isNotWallet false),
            // need no OTP SMS.
            if (new AccountHelper().isOtpVerified(activeAccount) || !activeAccount.isNotWallet()) {
                proceedToPay = true;
            } else {
                // The isOtpSent guard means an OTP SMS is sent only when the helper reports none
                // sent, and markOtpSent records it after sending.
                if(!new AccountHelper().isOtpSent(activeAccount)){
                    SmsSender.sendOtpSms(this, activeAccount);
                    Analytics.logEvent("OTP", "INITIATED");
                    AccountHelper accountHelper = new AccountHelper();
                    accountHelper.markOtpSent(activeAccount);
                }
                proceedToPay = true;
            }
            if (proceedToPay) {
                showSendMoneyFragment();
            }
        }
    }

    private void startPayment(double payAmount) {
        // A non-null currentFragment is removed in its own transaction before the launcher takes
        // over.
        if (currentFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(currentFragment);
            ft.commit();
        }
        BillPaymentLauncher launcher = new BillPaymentLauncher(this);
        // Hands the amount parsed in requestPayment, the caller tag from the Intent and the shared
        // fragmentExtras to BillPaymentLauncher.
        launcher.showSendMoney(payAmount, true, callingActivity, fragmentExtras);
    }

    @Override
    public void onOtpVerified(boolean verified, String message) {
        Logger.info(TAG, "otp received Merchant Detail");
        AccountModel activeAccount = UpiUtils.getActiveAccount();
        // Wallet accounts stop here; only other accounts log success and start the payment.
        if (activeAccount.getAccountType().equals(AccountMasterModel.AccountType.WALLET)) {
            return;
        }
        Analytics.logEvent("OTP", "SUCCESS");
        startPayment(payAmountValue);
    }

    @Override
    public void onOtpInvalid(String msg) {
        Analytics.logEvent("OTP", "INVALID");
        // Avoids building a dialog on an activity that is already closing.
        if (isFinishing()) {
            return;
        }
        // The pattern uses (?s) so .* spans newlines, and matches succeeds when the message
        // contains a tag-like '<' followed by a letter or '/', then '>'. Example: "Try
        // <b>again</b>" is shown as HTML, while "Wrong OTP" falls to the plain dialog.
        if (msg != null && msg.matches("(?s).*<[a-zA-Z/][^>]*>.*")) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, because the dialog attaches it through customView.
            WebView webView = (WebView) layoutInflater.inflate(R.layout.debit_help_webview, null);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            // Renders the server message as HTML text in UTF-8 inside the dialog body.
            webView.loadDataWithBaseURL("", msg, "text/html", "UTF-8", "");
            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(R.string.invalidOTPneedHelpHeader);
            builder.customView(webView, true);
            builder.iconRes(R.drawable.error);
            builder.positiveText(R.string.Okay);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog revision) {
                }
            });
            builder.show();
        } else {
            // The plain branch shows fixed string resources; the text of msg is not displayed.
            String otpheader = getResources().getString(R.string.InvalidOTPReceivedHeader);
            String alertbodyMessage = getResources().getString(R.string.InvalidOTPReceivedBody);
            String Okay = getResources().getString(R.string.Okay);
            String cancel1 = getResources().getString(R.string.cancel);
            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(otpheader);
            builder.content(alertbodyMessage);
            builder.positiveText(Okay);
            builder.negativeText(cancel1);
            builder.iconRes(R.drawable.error);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog revision) {

                }
            });
            builder.show();
        }
    }

}
