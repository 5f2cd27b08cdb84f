/*
 * Hosts a tabbed pager of a bills list, a COD order list and, when enabled, a UPI
 * pending-approvals list. The activity turns callbacks from those fragments into navigation to
 * payment, dialer, browser, resend-status and recharge screens, logging an analytics event for
 * most of them. onCreate builds the pages, picks the starting tab from intent extras or stored
 * state, registers two local broadcast receivers that onDestroy unregisters, and creates the
 * location client. After any activity result it fetches the last known location, when GPS and
 * permission allow, and writes the coordinates into UserData and UserSession.
 */
package com.dordalin.payment.ubeamclient;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.upi.account.UpiRegistrationManager;
import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.fragment.CodOrderListFragment;
import com.dordalin.payment.ubeamclient.fragment.PendingBillListFragment;
import com.dordalin.payment.ubeamclient.fragment.UpiCollectFragment;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.broadcastlisteners.CollectMoneyUpdateReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.CollectRequestCountReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

public class CODOrderActivity extends LoginProtectedActivity implements
        CodOrderListFragment.CodOrderListener, PendingBillListFragment.OnBillSelectedListener, UpiCollectFragment.UpiCollectListener,
        UpiRegistrationManager.UpiRegistrationListener {
    private final static String TAG = CODOrderActivity.class.getSimpleName();
    /**
     * Compared in onActivityResult: a result carrying this code sets refreshNeeded and may close
     * the activity.
     */
    private static int REQUEST_CODE = 123;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private List<String> tabTitles;
    private List<Fragment> fragments;
    private View progressView;
    private SecureSettings preferences;
    /**
     * Static, so one value is shared by every instance. It is set true by a REQUEST_CODE result
     * and reset to false at the end of each onCreate.
     */
    public static boolean refreshNeeded = false;

    /**
     * Both receivers are registered with LocalBroadcastManager in onCreate and unregistered in
     * onDestroy, so they only get broadcasts while the activity exists.
     */
    private BroadcastReceiver collectUpdateReceiver = new CollectMoneyUpdateReceiver();
    private BroadcastReceiver collectRequestCountReceiver = new CollectRequestCountReceiver();

    @Override
    protected int currentNavigationId() {
        return 4;
    }

    @Override
    public void onUpiRegistered() {
        // viewPager is assigned in onCreate. The check skips the jump to the first tab (Bills) if
        // this callback arrives before that.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Holds the same list objects that initFragments built, so index i of fragments and of
     * tabTitles always describe the same page.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> tabTitles;
        private long itemIdOffset = 0;

        @Override
        public CharSequence getPageTitle(int i) {
            return tabTitles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public long getItemId(int position) {
            // itemIdOffset stays 0 here, so ids equal positions. FragmentPagerAdapter tags the
            // fragments it keeps by this id, so changing the offset would make it create fresh
            // fragments instead of reusing tagged ones.
            return position + itemIdOffset;
        }

        @Override
        public int getCount() {
            // The count follows the fragment list, so it is 2 or 3.
            return fragments.size();
        }

        private TabPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> tabTitleList) {
            super(fm);
            this.fragments = fragmentList;
            this.tabTitles = tabTitleList;
        }

        // Forces the pager to recreate its pages whenever the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Builds the two lists in step: index 0 is Bills, 1 is COD, and 2 is Pending Approvals when
     * present. setupViewPager and selectTab rely on index 2 and guard it with fragments.size() >
     * 2. This method reads preferences, so it must run after onCreate assigns that field.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        fragments.add(new PendingBillListFragment());
        tabTitles.add("Bills");

        fragments.add(new CodOrderListFragment());
        tabTitles.add("COD");

        boolean enable_pending_list = KeyValueStore.getInstance().getBoolean("SHOW_UPI_PENDING_TRX_HISTORY", false);
        String myVpa = preferences.getString("CREATED_VPA", "");
        // The third tab exists only when the KeyValueStore flag is set and the StringUtils.isEmpty check on the
        // stored CREATED_VPA does not hold. Otherwise the pager has just two pages.
        if (!StringUtils.isEmpty(myVpa) && enable_pending_list) {
            Fragment payContractListFragment = new UpiCollectFragment();
            // Passes the activity's own intent extras to the collect fragment, so it receives the
            // same action and child_position values.
            payContractListFragment.setArguments(getIntent().getExtras());
            fragments.add(payContractListFragment);
            tabTitles.add("Pending Approvals");
        }
    }

    // Keeps the first reported location and stops further updates
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            // Each location in the batch is assigned in turn, so lastLocation ends as the batch's
            // last entry. removeLocationUpdates is called once per entry. This path does not write
            // to UserData.
            for (Location location : locationResult.getLocations()) {
                try {
                    lastLocation = location;
                    locationClient.removeLocationUpdates(locationCallback);
                } catch (Exception e) {
                    Logger.verbose("Exception in location fetch", "");
                }
            }
        }
    };
    private FusedLocationProviderClient locationClient;
    private Location lastLocation;

    /**
     * Asks the fused client for its cached last location. The listener is tied to this activity,
     * so the Task API drops it when the activity stops. A non-null result is copied into UserData,
     * which is then saved, and into UserSession.
     */
    private void requestLocationUpdate() {
        // locationClient is null until onCreate sets it. isFinishing covers the case where
        // onActivityResult has just called finish() before requesting a location.
        if (locationClient == null || isFinishing()) {
            return;
        }
        try {
            locationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lastLocation = location;
                        // Locking on UserData.class serializes this read-modify-save with any
                        // other code that locks the same class, so concurrent edits to the stored
                        // user are not lost.
                        synchronized (UserData.class) {
                            UserData userData = UserDataManager.getInstance().getUserData();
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
        } catch (Exception e) {
            Logger.verbose(TAG, "exception in location update");
        }
    }

    /**
     * Order matters here. The lists must exist before the adapter is built, and the adapter must
     * be set before the tab strip binds to the pager. progressView is looked up here and hidden
     * later in onActivityResult.
     */
    private void setupViewPager() {
        initFragments();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);

        progressView = findViewById(R.id.lay_progress_plain);

        tabLayout.setDistributeEvenly(false);
        tabLayout.setViewPager(viewPager);

        // Example: extras with action "COLLECT_MONEY" (case ignored) and three pages show the
        // progress view and open tab 2, skipping selectTab. With only two pages, the code falls
        // through to child_position.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getString("action", "").equalsIgnoreCase("collect_money") &&
                fragments.size() > 2) {
            progressView.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(2);
            return;
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing child_position becomes 0, which hands the choice to selectTab's
            // stored-state rules.
            int child_position = getIntent().getExtras().getInt("child_position", 0);
            selectTab(child_position);
        } else {
            selectTab(0);
        }
    }

    private void registerUpdateReceiver() {
        // The action strings in both filters must match exactly what the senders broadcast, or the
        // receivers never fire.
        LocalBroadcastManager.getInstance(this).registerReceiver(collectUpdateReceiver,
                new IntentFilter("COLLECT_MONEY_UPDATION_ACTION"));
    }

    private void registerRequestCountReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(collectRequestCountReceiver, new IntentFilter("COLLECT_MONEY_REQUEST_COUNT_ACTION"));
    }

    private void unregisterUpdateReceiver() {
        if (collectUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(collectUpdateReceiver);
        }
    }

    private void unregisterRequestCountReceiver() {
        if (collectRequestCountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(collectRequestCountReceiver);
        }
    }

    @Override
    public void onTrackClicked(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        Analytics.logEvent("ACTIVITY_NAVIGATION TRACK_MERCHANT_ACTIVITY", "INITIATED");
    }

    @Override
    public void onNotInListClicked() {
        // Opens the payment screen with no order or amount. merchantNotSelected tells it that no
        // merchant was chosen.
        Intent intent = new Intent(this, CODPaymentActivity.class);
        intent.putExtra("mode", TransactionModel.PaymentMode.AIR.getValue());
        intent.putExtra("showAmount", false);
        intent.putExtra("trx_type", "cod_payment");
        intent.putExtra("merchantNotSelected", true);
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION COD_PAYMENT_ACTIVITY", "INITIATED");
    }

    @Override
    public void onPayClicked(CODOrderModel item, int amountToPay, int billType) {
        // A zero or negative amount only shows a toast. No activity starts and no analytics event
        // is logged.
        if (amountToPay <= 0) {
            Toast.makeText(this, getResources().getString(R.string.f_recharge_dth_invalid_amount), Toast.LENGTH_SHORT).show();
            return;
        }
        Logger.info(TAG, "onListFragmentInteraction, item = " + item);
        Intent intent = new Intent(this, CODPaymentActivity.class);
        // Only the order's id and merchant name are passed, not the model itself. getConfigModel()
        // must be non-null here.
        intent.putExtra("orderModelId", item.getId());
        intent.putExtra("merchantName", item.getConfigModel().getMerchantName());
        intent.putExtra("mode", TransactionModel.PaymentMode.AIR.getValue());
        intent.putExtra("showAmount", false);
        intent.putExtra("amountToPay", amountToPay);
        intent.putExtra("trx_type", "cod_payment");
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION COD_PAYMENT_ACTIVITY", "INITIATED");
    }

    @Override
    public void onCallClicked(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in. It places no call and needs no
        // call permission.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        String uri = "tel:" + phoneNumber;
        callIntent.setData(Uri.parse(uri));
        startActivity(callIntent);
        Analytics.logEvent("ACTIVITY_NAVIGATION CALL_MERCHANT_ACTIVITY", "INITIATED");
    }

    @Override
    public void onSendStatusClicked(CODOrderModel order) {
        Intent intent = new Intent(this, ResendTransactionStatusActivity.class);
        Bundle data = new Bundle();
        data.putString("displayTransactionId", order.getDisplayTransactionId());
        intent.putExtras(data);
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION RESEND_TRANSACTION_STATUS_ACTIVITY", "INITIATED");
    }

    private TabPagerAdapter pagerAdapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            refreshNeeded = true;
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    if (data.getIntExtra("pendingReqCount", 0) == 0)
                        finish();
                }
            }
        }
        requestLocationIfPermitted();
        progressView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewPager = findViewById(R.id.pager);
        // Must be assigned before setupViewPager, because initFragments reads CREATED_VPA through
        // it.
        preferences = SecureSettings.getInstance();
        setupViewPager();
        registerUpdateReceiver();
        registerRequestCountReceiver();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        Analytics.logEvent("ACTIVITY_NAVIGATION COD_ORDER_ACTIVITY", "SHOWN");
        refreshNeeded = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterUpdateReceiver();
        unregisterRequestCountReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((DordaLinApplication) getApplication()).setActive(false);
        // drawerToggle comes from the base activity. When present, the drawer icon is replaced by
        // an Up arrow that closes this activity instead of opening a drawer.
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Refreshes the badge count each time the activity leaves the screen.
        UpiUtils.updateBadgeCount(this);
    }

    @Override
    public void onBillSelected(PendingBillModel item, int actionId) {
        Bundle bundle = new Bundle();
        if (item != null) {
            String mobileNumber = "";
            if (item.getPhoneNumber() != null) {
                mobileNumber = item.getPhoneNumber();
            }
            int transactionCategory = item.getBillType();
            if (transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue()
                    || transactionCategory == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()
                    || transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()) {
                if (transactionCategory == TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue()){
                    // If decrypting the card number throws DecoderException, cardNumber stays
                    // empty and cardMaskNumber keeps the stored masked value. If only the second
                    // decrypt throws, the card number is decrypted but the mask stays as stored.
                    String cardMaskNumber = !StringUtils.isEmpty(item.getMaskedAccNum()) ? item.getMaskedAccNum() : "";
                    String cardNumber = "";
                    try {
                        cardNumber = ModelCipher.getInstance().decrypt(item.getCardNumber());
                        cardMaskNumber = ModelCipher.getInstance().decrypt(item.getMaskedAccNum());
                    } catch (DecoderException ignored) {
                    }
                    // A null result from decrypt leaves the card_number key out entirely.
                    if (cardNumber != null)
                        bundle.putString("card_number", cardNumber);
                    bundle.putString("card_mask_number", cardMaskNumber);
                    bundle.putString("bank_name", item.getBankName());
                    bundle.putString("dueDate",item.getDueDate());
                    bundle.putString("amount", String.valueOf(item.getAmount()));
                }
                if (transactionCategory == TransactionModel.TransactionCategory.DATACARD_PREPAID_TRANSACTION.getValue()
                        || transactionCategory == TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
                    bundle.putBoolean("from_repeat", true);
                bundle.putString("msisdnRecharged", mobileNumber);
                bundle.putInt("type", transactionCategory);
                bundle.putBoolean("from_repeat", true);
                 if (item.getAccountId() != null) {
                     bundle.putString("account_number", item.getAccountId());
                 }
                // This overwrites any amount set in the credit-card block. Example: amount 0 gives
                // "", and amount 250 gives "250".
                if (item.getAmount() > 0) {
                    bundle.putString("amount", Integer.toString(item.getAmount()));
                } else
                    bundle.putString("amount", "");
                // The operator id is sent as its decimal string.
                bundle.putString("networkProvider", String.valueOf(item.getOperatorId()));
                if (item.getBillId() != null){
                    bundle.putString("bill_id", item.getBillId());
                }
            } else {
                String billerName = item.getBillerName();
                bundle.putInt("type", transactionCategory);
                bundle.putString("msisdnRecharged", mobileNumber);
                bundle.putString("BILLER_NAME", billerName);
                // The parameter JSON is added only when it has non-whitespace text.
                if (StringUtils.isNotBlank(item.getIpParamJson())) {
                    bundle.putString("PARAM_DETAILS_LIST_JSON", item.getIpParamJson());
                }
                bundle.putBoolean("from_repeat", true);
                bundle.putBoolean("FROM_SUGGESTION", true);
                // Unlike the first branch, a non-positive amount leaves the key absent instead of
                // setting "".
                if (item.getAmount() > 0) {
                    bundle.putString("amount", Integer.toString(item.getAmount()));
                }
            }
        }
        Intent i = new Intent(CODOrderActivity.this, RechargeActivity.class);
        i.putExtras(bundle);
        // Sets result code 19 for whoever started this activity for a result. It is delivered only
        // when this activity later finishes, which this method does not do.
        setResult(19);
        startActivity(i);

    }

    private void requestLocationIfPermitted() {
        // Both GPS and permission must already be on. Nothing here asks the user for either.
        if (UIUtil.isGpsEnabled(this)) {
            if (UIUtil.hasLocationPermission(this)) {
                requestLocationUpdate();
            }
        }
    }

    /**
     * A position above zero is used as given. Zero means no explicit tab was requested: unpaid,
     * undismissed bills open Bills, otherwise a positive stored collect-request count opens tab 2 if present,
     * otherwise Bills.
     */
    private void selectTab(int position) {
        if (position > 0) {
            // ViewPager clamps out-of-range indexes. For example, child_position 5 with three
            // pages opens page 2.
            viewPager.setCurrentItem(position);
        } else {
            // Counts rows with no dismissals and no completed payment. This runs a database query
            // on the calling thread each time.
            if (new Select().from(PendingBillModel.class).where("dismissedCount = 0 AND paymentDone = 0").orderBy("receivedAt desc").count() > 0) {
                viewPager.setCurrentItem(0);
            } else {
                int pendingApprovals = KeyValueStore.getInstance().getInt("COLLECT_REQUEST_COUNT", 0);
                if (pendingApprovals > 0 && fragments.size() > 2) {
                    // Only taken when the Pending Approvals tab exists, so index 2 is that tab.
                    viewPager.setCurrentItem(2);
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }
}
