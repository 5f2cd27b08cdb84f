/*
 * An abstract base activity that gives its subclasses a navigation drawer, a toolbar and a bottom
 * tab bar, and turns drawer taps, tab taps and notification extras into launches of other screens.
 * Each subclass reports its place through currentNavigationId. That id decides whether the drawer
 * is locked, whether a tap on the same item is ignored, and whether the activity finishes after
 * navigating. onPostCreate gets the drawer fragment and, when the launching intent carries a
 * viewPath, maps it through CodeMaps into a navigateTo call with extras copied from the intent.
 * navigateTo is the hub: it starts the screen that matches a numeric id and records an analytics
 * event, and it checks UPI-dependent screens for a stored UPI account, offering a dialog that
 * leads to AddPaymentMethod when none exists.
 */
package com.dordalin.payment.ubeamclient;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jaldelor.upilibrary.UPIRequestMoneyActivity;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ExpandableDrawerFragment;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.usounddemo.ui.receivescreen.ReceiveTransmissionActivity;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditLineModel;

import app.data.sync.Analytics;
import app.data.sync.CodeMaps;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the drawer fragment's listener, so group and child taps arrive in onGroupSelected and
 * onChildSelected once onPostCreate has registered this activity.
 */
public abstract class BaseDrawerActivity extends BaseActivity implements ExpandableDrawerFragment.DrawerItemListener {

    private final static String TAG = BaseDrawerActivity.class.getSimpleName();
    /**
     * Set by initToolbar on the first setContentView, then looked up and bound to the action bar
     * again in onPostCreate.
     */
    protected Toolbar actionBarToolbar;
    protected ActionBar supportActionBar;
    /**
     * Taken from the drawer fragment in onPostCreate; stays null on screens whose
     * currentNavigationId is -1.
     */
    public ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawerLayout;
    /**
     * Null when currentNavigationId is -1. onChildSelected, onGroupSelected and the bottom tab
     * listener use it directly, so they assume the drawer was set up.
     */
    private ExpandableDrawerFragment drawerFragment;
    /**
     * Created in onCreate on the main thread and used to delay drawer-driven navigation by 150 ms.
     */
    private Handler handler;
    /**
     * Refreshed from KeyValueStore each time navigateTo gets past its home check, and read only by
     * case 13.
     */
    private boolean isCreditLineEligible = false;

    static {
        new HashMap<>();
    }

    /**
     * Only SEND_MONEY changes the outcome: openAddPaymentMethod sets sendMoneyContext to true for
     * it and to false for the other two values.
     */
    public enum AddPaymentOrigin {
        SEND_MONEY,
        SCAN_PAY,
        MERCHANT_PAYMNET
    }

    protected void onDrawerReady() {
    }

    /**
     * Clears the stored device-verified, profile and VPA flags and values, deletes every UPI
     * account row, then opens AddPaymentMethod on tab 1 in send-money context, so UPI is set up
     * again from scratch. It is reached only from the OK button of showAddUpiAccountDialog.
     */
    private void resetUpiState() {
        SecureSettings settings = SecureSettings.getInstance();
        settings.putBoolean("IS_DEVICE_VERIFIED", false);
        settings.putBoolean("upi_is_profile_created", false);
        settings.putBoolean("upi_is_vpa_created", false);
        settings.putString("CREATED_VPA", "");
        settings.putString("CREATED_VPA_VERIFIED_NAME", "");
        AccountModel.deleteByType(AccountMasterModel.AccountType.UPI);
        openAddPaymentMethod(1, AddPaymentOrigin.SEND_MONEY);
    }

    /**
     * Turns a drawer list index into that item's order value, which is the id navigateTo switches
     * on. The index itself is never passed to navigateTo, and no extras are sent.
     */
    private void openDrawerItem(int pos, int child) {
        navigateTo(ExpandableDrawerFragment.drawerItems.get(pos).getOrder(), child, null);
    }

    /**
     * The dialog can be cancelled. DISMISS only closes it, while OK closes it and runs
     * resetUpiState, which wipes existing UPI state before sending the user to add an account.
     */
    private void showAddUpiAccountDialog(String content) {

        MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(this);
        alertDialogBuilder.title("Add UPI Account");
        alertDialogBuilder.content(content);
        alertDialogBuilder.iconRes(R.drawable.icn_bank_account);
        alertDialogBuilder.positiveText("OK");
        alertDialogBuilder.positiveColor(getResources().getColor(R.color.colorAccent));
        alertDialogBuilder.negativeColor(getResources().getColor(R.color.colorAccent));
        alertDialogBuilder.negativeText("DISMISS");
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog alertDialog) {
                super.onNegative(alertDialog);
                alertDialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog alertDialog) {
                alertDialog.dismiss();
                resetUpiState();
            }
        });
        MaterialDialog alertDialog = alertDialogBuilder.build();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Subclass contract: 0 marks the home screen, whose drawer stays unlocked and which never
     * finishes after navigating. -1 skips drawer, notification and bottom bar setup entirely. Any
     * other value locks the drawer closed and is compared with drawer list positions to suppress a
     * tap on the current screen.
     */
    protected abstract int currentNavigationId();

    /**
     * Looks up the toolbar only once; later calls return the cached view. If the layout has no
     * R.id.toolbar the result is null and the action bar is left unset.
     */
    @Override
    public Toolbar initToolbar() {
        if (actionBarToolbar == null) {
            actionBarToolbar = findViewById(R.id.toolbar);
            if (actionBarToolbar != null) {
                setSupportActionBar(actionBarToolbar);
            }
        }
        return actionBarToolbar;
    }

    /**
     * Hands off to the fragment's openDrawer, the same call every selection handler makes after
     * acting; it does nothing on screens without a drawer.
     */
    protected void closeDrawer() {
        if (drawerFragment != null) {
            drawerFragment.openDrawer();
        }
    }

    protected boolean isDrawerOpen() {
        return drawerFragment != null && drawerFragment.isDrawerOpen();
    }

    /**
     * Reloads biller entries in the drawer; does nothing when no drawer was set up.
     */
    public void updateDrawer() {
        if (drawerFragment != null) {
            drawerFragment.loadBillerItems();
        }
    }

    /**
     * Assigned only in onChildSelected, from RechargeActivity's static instance.
     */
    private ChildPositionListener childPositionListener;

    /**
     * While RechargeActivity is in the foreground, every child tap is forwarded to it as a bare
     * child index and no screen is launched. Otherwise the parent item's order picks a fixed table
     * of child screens for orders 14, 7 and 16. Any other parent is navigated to after 150 ms,
     * unless its list position equals this screen's id.
     */
    @Override
    public void onChildSelected(int pos, int child) {
        if (RechargeActivity.isForeground) {
            childPositionListener = RechargeActivity.instance;
            childPositionListener.onChildPositionSelected(child);
            drawerFragment.openDrawer();
        } else {
            // Order 14 children: 0 is scan and pay, 1 the receive screen, 2 explore merchants. The
            // first two need at least one stored UPI account; without one the add-UPI dialog opens
            // instead.
            if (ExpandableDrawerFragment.drawerItems.get(pos).getOrder() == 14) {
                if (child == 0) {
                    List<AccountModel> accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                    if (accountModels != null && accountModels.size() > 0) {
                        startActivity(createIntent(ScanAndPayActivity.class, new Bundle()));
                    } else {
                        showUpiRequiredDialog(getString(R.string.dialog_body_no_upi_account_for_usound_pay), AddPaymentOrigin.SCAN_PAY);
                    }
                } else if (child == 1) {
                    List<AccountModel> accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                    if (accountModels != null && accountModels.size() > 0) {
                        startActivity(new Intent(this, ReceiveTransmissionActivity.class));
                    } else {
                        showUpiRequiredDialog(getString(R.string.dialog_body_no_upi_account_for_usound_pay), AddPaymentOrigin.MERCHANT_PAYMNET);
                    }
                } else if (child == 2) {
                    Intent intent = createIntent(ExploreMerchantsActivity.class, new Bundle());
                    // Explore merchants always opens on its first tab here, whatever child was
                    // tapped.
                    intent.putExtra("child_position", 0);
                    startActivity(intent);
                    Analytics.trackEvent("ACTIVITY_NAVIGATION EXPLORE_MERCHANTS_ACTIVITY", "INITIATED");
                }
                drawerFragment.openDrawer();
            } else if (ExpandableDrawerFragment.drawerItems.get(pos).getOrder() == 7) {
                if (child == 0) {
                    Intent intent = createIntent(TransactionHistoryActivity.class, new Bundle());
                    intent.putExtra("child_position", child);
                    startActivity(intent);
                    Analytics.trackEvent("ACTIVITY_NAVIGATION TRANSACTION_HISTORY_ACTIVITY", "INITIATED");
                } else if (child == 1) {
                    Intent intent = createIntent(SettingActivity.class, new Bundle());
                    intent.putExtra("child_position", 0);
                    startActivity(intent);
                    Analytics.trackEvent("ACTIVITY_NAVIGATION SETTING_ACTIVITY", "INITIATED");
                } else if (child == 2) {
                    List<AccountModel> accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                    if (accountModels != null && accountModels.size() > 0) {
                        startActivity(createIntent(MyQRCodeActivity.class, new Bundle()));
                    } else {
                        showUpiRequiredDialog(getString(R.string.dialog_body_no_upi_account_for_usound_pay), AddPaymentOrigin.SCAN_PAY);
                    }
                }
                drawerFragment.openDrawer();
            } else if (ExpandableDrawerFragment.drawerItems.get(pos).getOrder() == 16) {
                if (child == 0) {
                    startActivity(createIntent(CustomerSupportActivity.class, new Bundle()));
                    Analytics.trackEvent("ACTIVITY_NAVIGATION CUSTOMER_SUPPORT_ACTIVITY", "INITIATED");
                } else if (child == 1) {
                    startActivity(createIntent(LegalActivity.class, new Bundle()));
                    Analytics.trackEvent("ACTIVITY_NAVIGATION LEGAL_ACTIVITY", "INITIATED");
                } else if (child == 2) {
                    startActivity(createIntent(RaiseDisputeActivity.class, new Bundle()));
                    Analytics.trackEvent("ACTIVITY_NAVIGATION RAISE_DISPUTE_ACTIVITY", "INITIATED");
                }
                drawerFragment.openDrawer();
            } else {
                // Compares the list position, not the order value, with this screen's id. When
                // they are equal, the handler only calls openDrawer and launches nothing.
                if (pos == currentNavigationId()) {
                    drawerFragment.openDrawer();
                    return;
                }
                // Posting with a delay means the openDrawer call just below runs first, and the
                // new screen starts 150 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openDrawerItem(pos, child);
                    }
                }, 150);
                drawerFragment.openDrawer();
            }
        }
    }


    /**
     * Back goes to the drawer first when it reports itself open; only otherwise does normal back
     * handling run.
     */
    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any drawer tap, because the selection handlers post to it.
        handler = new Handler();
    }

    /**
     * Hides the soft keyboard and cancels queued network requests tagged with this activity
     * whenever it leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // getCurrentFocus() returns null when no view holds focus; the catch absorbs the resulting
        // exception, so onPause still reaches the request cancel below.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // cancelAll with this activity as the tag drops only requests that were tagged with it, so
        // other screens' requests keep running.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after the subclass's onCreate has set the content view, so the toolbar, drawer
        // layout and fragment can be found in the layout by now.
        super.onPostCreate(savedInstanceState);
        this.actionBarToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(actionBarToolbar);

        this.supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        this.drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            // Only the home screen (id 0) can swipe the drawer open; every other screen locks it
            // closed until setDrawerLockEnabled changes it.
            if (currentNavigationId() != 0) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }

        if (currentNavigationId() != -1) {
            // Set up the drawer.
            drawerFragment = (ExpandableDrawerFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.navigation_drawer);
            // Expects R.id.navigation_drawer to hold an ExpandableDrawerFragment; if it is missing
            // this call throws, since it sits outside the try below.
            drawerFragment.setItemListener(this);
            drawerFragment.setupDrawer(
                    R.id.navigation_drawer,
                    (DrawerLayout) findViewById(R.id.drawer_layout),
                    actionBarToolbar);
            drawerToggle = drawerFragment.getDrawerToggle();
            try {
                // Notification routing. A viewPath extra such as "7.1" splits into id "7" and
                // child 1, and CodeMaps.versionCodes may replace the child with its own value for
                // the full "7.1" key. A child part that is not a number throws, and the outer
                // catch then skips the rest of routing, including the analytics event.
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    StringBuilder goToNavDrawerItem = new StringBuilder();
                    String viewPath = bundle.getString("viewPath", null);
                    int child = 0;
                    if (!StringUtils.isEmpty(viewPath) && viewPath.contains(".")) {
                        child = Integer.parseInt(viewPath.split("\\.")[1]);
                        String newViewPath = CodeMaps.versionCodes.get(viewPath);
                        if (!StringUtils.isEmpty(newViewPath)) {
                            child = Integer.parseInt(newViewPath);
                        }
                        viewPath = viewPath.split("\\.")[0];
                    }

                    // The id is then mapped through CodeMaps.codes to a target. An id with no
                    // mapping leads to no navigation, but the NOTIFICATION event is still logged
                    // and openDrawer still runs.
                    String viewPathName = CodeMaps.codes.get(viewPath);
                    if (viewPathName != null) {
                        // goToNavDrawerItem collects colon-terminated key=value pairs that become
                        // the analytics label.
                        goToNavDrawerItem.append("viewPathId=" + viewPath + ":");
                        goToNavDrawerItem.append("viewPath=" + viewPathName + ":");
                        Bundle extras = new Bundle();
                        if (bundle.containsKey("contactNumber")) {
                            extras.putString("contactNumber", bundle.getString("contactNumber"));
                        }
                        String params = bundle.getString("extraParams");
                        if (params != null) {
                            extras.putString("extraParams", params);
                            goToNavDrawerItem.append("NOTIFICATION_KEY_EXTRA_PARAMS=" + params + ":");
                        }
                        // A dotted target such as "2.3" navigates to id 2 with child 0 and passes
                        // "3" on as subViewPath. The child parsed from viewPath is not used on
                        // this branch.
                        if (viewPathName.contains(".")) {
                            String[] array = viewPathName.split("\\.");
                            if (array.length > 1) {
                                extras.putString("subViewPath", array[1]);
                                goToNavDrawerItem.append("NOTIFICATION_KEY_SUB_VIEW_PATH=" + array[1] + ":");
                            }
                            navigateTo(Integer.parseInt(array[0]), 0, extras);
                            goToNavDrawerItem.append("goToNavDrawerItem=" + Integer.parseInt(array[0]) + ":");
                        } else {

                            // For a plain target, the action extra, compared without regard to
                            // case, adds screen-specific extras. collect_money forwards txnId and
                            // marks the launch as coming from a notification, and ultra_creditline
                            // reads its suggestion id from key "26", defaulting to "0".
                            if (bundle.getString("action", "") != null && bundle.getString("action", "")
                                    .equalsIgnoreCase("collect_money")) {
                                extras.putString("action", "collect_money");
                                extras.putString("txnId", bundle.getString("txnId", ""));
                                extras.putBoolean("fromNotification", true);
                            } else if (bundle.getString("action", "") != null && bundle.getString("action", "")
                                    .equalsIgnoreCase("ultra_creditline")) {
                                extras.putString("action", "ultra_creditline");
                                extras.putString("suggestionId", bundle.getString("26", "0"));
                            } else if (bundle.getString("action", "") != null && bundle.getString("action", "")
                                    .equalsIgnoreCase("credit_card_bill")) {
                                // credit_card_bill copies bill, amount and card fields; type
                                // defaults to 0 and the string fields default to empty.
                                extras.putString("bill_id", bundle.getString("bill_id", ""));
                                extras.putInt("type", bundle.getInt("type", 0));
                                extras.putString("amount", bundle.getString("amount", ""));
                                String cNumber = bundle.getString("card_number", "");
                                String cMaskNumber = bundle.getString("card_mask_number", "");
                                // If decryption throws a DecoderException, the extras
                                // carry the card fields exactly as they arrived. Any other
                                // exception reaches the outer catch and cancels the whole
                                // notification navigation.
                                try {
                                    cNumber = ModelCipher.getInstance().decrypt(cNumber);
                                    cMaskNumber = ModelCipher.getInstance().decrypt(cMaskNumber);
                                } catch (DecoderException e) {
                                    Logger.error(TAG, "Unable to decrypt credit card number");
                                }

                                extras.putString("card_number", cNumber);
                                extras.putString("card_mask_number", cMaskNumber);
                                extras.putString("bank_name", bundle.getString("bank_name", ""));
                                extras.putString("dueDate", bundle.getString("dueDate", ""));
                            } else if (bundle.getString("action", "") != null && bundle.getString("action", "")
                                    .equalsIgnoreCase("fas_tag_recharge")) {
                                // fas_tag_recharge copies the vehicle and tag identifiers and
                                // flags the launch as a repeat.
                                extras.putInt("type", bundle.getInt("type", 0));
                                extras.putString("amount", bundle.getString("amount", ""));
                                extras.putString("vehicle_number", bundle.getString("vehicle_number", ""));
                                extras.putString("FASTAG_CARD_ID", bundle.getString("FASTAG_CARD_ID", ""));
                                extras.putString("FASTAG_BANK_ID", bundle.getString("FASTAG_BANK_ID", ""));
                                extras.putBoolean("from_repeat", true);
                            }

                            // Only this branch uses the child parsed from viewPath; a target that
                            // is not a number throws and is caught below.
                            navigateTo(Integer.parseInt(viewPathName), child, extras);
                            goToNavDrawerItem.append("goToNavDrawerItem=" + Integer.parseInt(viewPathName) + ":");
                        }
                    }
                    Analytics.trackEvent("NOTIFICATION", "ACTED_ON:" + goToNavDrawerItem);
                    // Runs whenever the intent had extras, even when no viewPath was present or
                    // matched.
                    drawerFragment.openDrawer();
                }
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
            }


            // Bottom bar with three tabs: Pay, Recharge and Send Money.
            bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
            if (bottomNavigationBar != null) {
                if (BaseDrawerActivity.this instanceof UPay) bottomNavigationBar.setVisibility(View.GONE);
                else bottomNavigationBar.setVisibility(View.GONE);
                bottomNavigationBar.setMode(1);
                bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.icn_nd_purchase, "Pay"))
                        .addItem(new BottomNavigationItem(R.drawable.icn_nd_recharge, "Recharge"))
                        .addItem(new BottomNavigationItem(R.drawable.ic_sendmoney_ia, "Send Money"))
                        .initialise();
                // Maps tab position to drawer list position: Pay goes to 0, Recharge to 2 and Send
                // Money to 1. A tap selects that drawer row and navigates at once, without the 150
                // ms delay.
                final int[] itemIds = new int[3];
                itemIds[0] = 0;
                itemIds[1] = 2;
                itemIds[2] = 1;

                bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position) {
                        int groupId = itemIds[position];
                        drawerFragment.selectItem(groupId);
                        openDrawerItem(groupId, 0);
                    }

                    @Override
                    public void onTabUnselected(int position) {

                    }

                    @Override
                    public void onTabReselected(int position) {

                    }
                });
            }
        }
    }

    /**
     * Found in onPostCreate; stays null when the layout lacks the bar or the drawer setup was
     * skipped.
     */
    protected BottomNavigationBar bottomNavigationBar;

    /**
     * Highlights this screen's drawer row and reloads user info on every resume, so the drawer
     * reflects this screen after returning from another one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (drawerFragment != null) {
            drawerFragment.selectItem(currentNavigationId());
            drawerFragment.loadUserInfo();
        }
        if (bottomNavigationBar != null) {
            // Highlights the first tab only: selectTab(0) would call the tab listener, which opens
            // Send Money and closes this screen.
            bottomNavigationBar.selectTab(0, false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Binds the toolbar as soon as the layout is set, before onPostCreate runs; only the
        // layout-id overload is wrapped.
        super.setContentView(layoutResID);
        initToolbar();
    }

    /**
     * true locks the drawer closed and false unlocks it. The call is ignored before onPostCreate
     * finds the drawer layout or when the layout has none.
     */
    public void setDrawerLockEnabled(boolean drawerLockEnabled) {
        if (this.drawerLayout != null) {
            try {
                if (drawerLockEnabled)
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                else
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            } catch (Exception e) {
                Logger.verbose(TAG, "drawer layout lock exception");
            }
        }
    }

    /**
     * Central switch from navigation id to screen. Id 0 outside UPay performs a plain back press
     * and returns. The child position is forwarded as child_position only for ids 2, 4, 5, 6 and
     * 7; ids 3 and 15 open settings on fixed tabs 1 and 0, and id 13 opens lending on tab 1.
     */
    public void navigateTo(final int position, final int childPosition, Bundle bundle) {
        if (position == 0 && !(BaseDrawerActivity.this instanceof UPay)) {
            super.onBackPressed();
            return;
        }

        try {
            // Eligibility comes from KeyValueStore; the credit table query here is only logged.
            // Any exception is swallowed and leaves the previous value of the flag.
            Logger.verbose("credit table", String.valueOf(CreditLineModel.findEligible().isEligibleForCreditLine()));
            isCreditLineEligible = KeyValueStore.getInstance().getBoolean("isEligibleForCreditLine", false);
        } catch (Exception ignored) {
        }
        switch (position) {
            case 1:
                startActivity(createIntent(SendMoneyActivity.class, bundle));
                Analytics.trackEvent("ACTIVITY_NAVIGATION SEND_MONEY_ACTIVITY", "INITIATED");
                break;

            case 2:
                Intent intent = createIntent(RechargeActivity.class, bundle);
                intent.putExtra("child_position", childPosition);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION RECHARGE_ACTIVITY", "INITIATED");
                break;

            case 4:
                intent = createIntent(CODOrderActivity.class, bundle);
                intent.putExtra("child_position", childPosition);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION COD_ORDER_ACTIVITY", "INITIATED");
                break;

            case 5:
                intent = createIntent(TransactionHistoryActivity.class, bundle);
                intent.putExtra("child_position", childPosition);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION TRANSACTION_HISTORY_ACTIVITY", "INITIATED");
                break;

            case 6:
                intent = createIntent(ExploreMerchantsActivity.class, bundle);
                intent.putExtra("child_position", childPosition);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION EXPLORE_MERCHANTS_ACTIVITY", "INITIATED");
                break;

            case 7:
                intent = createIntent(SettingActivity.class, bundle);
                intent.putExtra("child_position", childPosition);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION SETTING_ACTIVITY", "INITIATED");
                break;

            case 3:
                intent = createIntent(SettingActivity.class, bundle);
                intent.putExtra("child_position", 1);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION SETTING_ACTIVITY", "INITIATED");
                break;

            case 8:
                startActivity(createIntent(CustomerSupportActivity.class, bundle));
                Analytics.trackEvent("ACTIVITY_NAVIGATION CUSTOMER_SUPPORT_ACTIVITY", "INITIATED");
                break;

            case 99:
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // Opens this package's store listing through the market scheme, and falls back to
                // the web URL when no app handles market links.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                Analytics.trackEvent("ACTIVITY_NAVIGATION PLAY_STORE_ACTIVITY", "INITIATED");
                break;

            case 98:
                startActivity(createIntent(PromotionsActivity.class, bundle));
                Analytics.trackEvent("ACTIVITY_NAVIGATION PROMOTIONS_ACTIVITY", "INITIATED");
                break;

            case 12:
                startActivity(createIntent(LegalActivity.class, bundle));
                Analytics.trackEvent("ACTIVITY_NAVIGATION LEGAL_ACTIVITY", "INITIATED");
                break;

            case 9:
                // Ids 9 and 10 need at least one UPI account row; without one they show the
                // add-UPI dialog and return before the finish check.
                List<AccountModel> accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                if (accountModels != null && accountModels.size() > 0) {
                    startActivity(createIntent(ScanAndPayActivity.class, bundle));
                } else {
                    showUpiRequiredDialog(getString(R.string.dialog_body_no_upi_account_for_usound_pay), AddPaymentOrigin.SCAN_PAY);
                    return;
                }
                break;
            case 10:
                accountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                if (accountModels != null && accountModels.size() > 0) {
                    startActivity(createIntent(MyQRCodeActivity.class, bundle));
                } else {
                    showUpiRequiredDialog(getString(R.string.dialog_body_no_upi_account_for_usound_pay), AddPaymentOrigin.SCAN_PAY);
                    return;
                }
                break;

            case 11:
                // Id 11 checks the stored VPA string rather than account rows; resetUpiState
                // clears this same value.
                String vpa = SecureSettings.getInstance().getString("CREATED_VPA", "");
                if (!StringUtils.isEmpty(vpa)) {
                    intent = createIntent(UPIRequestMoneyActivity.class, bundle);
                    intent.putExtra("UPI_VPA", vpa);
                    UpiUtils.putUpiExtras(intent);
                    startActivity(intent);
                    Analytics.trackEvent("ACTIVITY_NAVIGATION REQUEST_MONEY_ACTIVITY", "INITIATED");
                } else {
                    showAddUpiAccountDialog("You will need to have an UPI Account for requesting money." +
                            " Please add an UPI Account and proceed.");
                }
                break;

            case 13:
                // Ineligible users see a toast, and the screen still finishes below unless it is
                // the home screen.
                if (isCreditLineEligible) {
                    intent = createIntent(LendingActivity.class, bundle);
                    intent.putExtra("child_position", 1);
                    intent.putExtra("isfromBanner", false);
                    startActivity(intent);
                    overridePendingTransition(
                            R.anim.slide_in_up,
                            R.anim.slide_out_up);
                    Analytics.trackEvent("ACTIVITY_NAVIGATION LENDING_ACTIVITY", "INITIATED");
                } else {
                    Toast.makeText(this, "Creditline not available", Toast.LENGTH_LONG).show();
                    Logger.verbose(TAG, "Creditline not available");
                }
                break;
            case 15:
                intent = createIntent(SettingActivity.class, bundle);
                intent.putExtra("child_position", 0);
                startActivity(intent);
                Analytics.trackEvent("ACTIVITY_NAVIGATION SETTING_ACTIVITY", "INITIATED");
                break;
        }

        // Position 11 never closes this screen, nor do 9 and 10 when they show the add-UPI dialog.
        // Every other case, including ids the switch does not handle, closes it unless it is the
        // home screen (id 0).
        if (position == 11) return;
        if (this.currentNavigationId() != 0) {
            finish();
        }
    }

    /**
     * Copies the bundle's entries into the intent; a null bundle, which openDrawerItem always
     * passes, gives a bare intent.
     */
    private Intent createIntent(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null)
            intent.putExtras(bundle);
        return intent;
    }

    /**
     * Uses the same position-versus-id check as onChildSelected, except that items with order 1
     * always navigate, even when their position matches this screen. Navigation runs 150 ms after
     * the openDrawer call.
     */
    @Override
    public void onGroupSelected(int pos, long groupId) {
        if (ExpandableDrawerFragment.drawerItems.get(pos).getOrder() != 1) {
            if (pos == currentNavigationId()) {
                drawerFragment.openDrawer();
                return;
            }
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openDrawerItem(pos, 0);
            }
        }, 150);
        drawerFragment.openDrawer();
    }

    /**
     * Cannot be cancelled by back or an outside touch, and only a positive label is set. Pressing
     * it closes the dialog and opens AddPaymentMethod on tab 1 with the given origin.
     */
    private void showUpiRequiredDialog(String content, final AddPaymentOrigin origin) {

        MaterialDialog.Builder alertDialogBuilder = new MaterialDialog.Builder(this);
        alertDialogBuilder.title("Add UPI Account");
        alertDialogBuilder.content(content);
        alertDialogBuilder.iconRes(R.drawable.icn_bank_account);
        alertDialogBuilder.positiveText("Add UPI Account");
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog alertDialog) {
                super.onNegative(alertDialog);
                alertDialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog alertDialog) {
                alertDialog.dismiss();
                openAddPaymentMethod(1, origin);
            }
        });
        alertDialogBuilder.cancelable(false);
        MaterialDialog alertDialog = alertDialogBuilder.build();
        alertDialog.show();

    }

    /**
     * tabIndex is passed through unchanged; every caller in this class passes 1.
     */
    private void openAddPaymentMethod(int tabIndex, AddPaymentOrigin origin) {
        Intent intent = new Intent(this, AddPaymentMethod.class);
        switch (origin) {
            case SEND_MONEY:
                intent.putExtra("sendMoneyContext", true);
                break;
            default:
                intent.putExtra("sendMoneyContext", false);
                break;
        }
        intent.putExtra("tabIndex", tabIndex);
        startActivity(intent);
        Analytics.trackEvent("ACTIVITY_NAVIGATION ADD_PAYMENT_METHOD_ACTIVITY", "INITIATED");
    }

    /**
     * RechargeActivity.instance is assigned to this type in onChildSelected and receives the child
     * index of recharge drawer taps.
     */
    public interface ChildPositionListener {
        public void onChildPositionSelected(int child);
    }

}
