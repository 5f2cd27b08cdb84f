/*
 * Shows the send-money screen when the stored "is_p2p" flag is set. It checks connectivity, posts
 * a payee-account request and, from the response, builds either a three-tab Pay/Favorite/History
 * pager or a single Getting Started tab. Response values are kept in fields and copied, together
 * with the launching intent's extras, into one argument Bundle for the Pay fragment. Fragment
 * callbacks for history, favorites and suggestions switch tabs and prefill the Pay form through
 * the adapter, so they rely on the pager having been built by a finished fetch. Other callbacks
 * open detail or refund activities.
 */
package com.dordalin.payment.ubeamclient;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidResultReceiver;
import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.dordalin.payment.ubeamclient.fragment.MerchantSendMoneyFragment;
import com.dordalin.payment.ubeamclient.fragment.SendMoneyFragment;
import com.dordalin.payment.ubeamclient.fragment.TransactionListFragment;
import com.dordalin.payment.ubeamclient.fragment.TransactionsListFragment;
import com.dordalin.payment.ubeamclient.model.P2pSuggestions;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.service.DbIntentService;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;

import app.data.sync.Analytics;
import app.data.sync.CodeMaps;
import app.data.sync.UpiUtils;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SendMoneyActivity extends LoginProtectedActivity
        implements
        TransactionListFragment.TransactionListener,
        TransactionsListFragment.TransactionInteractionListener, MmidResultReceiver.ResultListener,
        AddPayeeFragment.SuggestionListener {

    /**
     * Tag set on the payee-account request so onDestroy can cancel whatever is still queued under
     * it.
     */
    private static String TAG = SendMoneyActivity.class.getSimpleName();
    private SendMoneyPagerAdapter adapter;
    private ViewPager pager;
    private SlidingTabLayout tabs;
    private List<Fragment> fragments;
    private List<String> pageTitles;
    /**
     * Server account lists and their empty-state messages, refreshed on each response; the
     * transaction callbacks read them to decide whether a payment can be prefilled.
     */
    private List<ProtoFetchPayeeAccount.P2PAccount> p2pAccounts;
    private String p2pEmptyMsg;
    private List<ProtoFetchPayeeAccount.P2MAccount> p2mAccounts;
    private String p2mEmptyMsg;
    private ProgressBar progressBar;
    private Bundle fragmentArgs = new Bundle();
    /**
     * Response values that populateSendMoneyTabs forwards to the Pay fragment as arguments.
     */
    private String amtMsg;
    private boolean showAmtMsg;
    private boolean showNewAccountPop;
    private String p2pAmtMsg;
    private boolean showP2pAmtMsg;
    /**
     * Stays null until a response carries at least one info entry; after that it is only replaced
     * by a later non-empty list.
     */
    private List<String> p2pInfoUrls;
    private P2pSuggestions p2pSuggestion;
    /**
     * Created in onCreate before the is_p2p check, so it exists even when the rest of the screen
     * is not set up.
     */
    private MmidResultReceiver receiver;

    /**
     * Returns false after showing the dialog, and the caller then skips the fetch; either the
     * positive button or a dismissal closes the activity.
     */
    private boolean checkInternet() {
        NetworkChecker networkChecker = new NetworkChecker(this);
        if (!networkChecker.isNetworkAvailable()) {
            final String okay = getResources().getString(R.string.Okay);
            MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
            builder.title(getResources().getString(R.string.header_no_internet_connectivity));
            builder.content(getResources().getString(R.string.message_no_internet_connection));
            builder.positiveText(okay);
            builder.iconRes(R.drawable.error);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    SendMoneyActivity.this.finish();
                }

            });
            builder.dismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    SendMoneyActivity.this.finish();
                }
            });
            builder.show();
            return false;
        }
        return true;

    }

    /**
     * Builds tab 0 Pay, tab 1 Favorite and tab 2 History. Other methods depend on these indexes:
     * they cast item 0 to AddPayeeFragment and treat position 2 as History.
     */
    private void populateSendMoneyTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (pageTitles == null) {
            pageTitles = new ArrayList<>();
        }
        // Lists are cleared and refilled in place because the adapter keeps references to these
        // same list objects.
        fragments.clear();
        pageTitles.clear();


        Fragment contactFragment = new AddPayeeFragment();
        fragmentArgs.putString("amt_msg", amtMsg);
        fragmentArgs.putBoolean("show_amt_pop_up", showAmtMsg);
        fragmentArgs.putString("p2p_amt_msg", p2pAmtMsg);
        fragmentArgs.putBoolean("show_p2p_amt_msg", showP2pAmtMsg);
        fragmentArgs.putBoolean("show_new_account_pop_up", showNewAccountPop);
        if (p2pInfoUrls != null) {
            // The cast holds because the response handler always creates this list as an
            // ArrayList.
            fragmentArgs.putStringArrayList("p2p_info", (ArrayList<String>) p2pInfoUrls);
        }
        if (p2pSuggestion != null) {
            fragmentArgs.putSerializable("p2p_suggestion", p2pSuggestion);
        }
        // Each copied key is present in the arguments even when the intent lacks it;
        // copyStringExtra stores "" for missing keys. getIntent() is the launching intent, since
        // onNewIntent never replaces it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            copyStringExtra("scan_pay_vpa");
            copyStringExtra("scan_pay_amt");
            copyStringExtra("contactNumber");
            copyStringExtra("maskedAccountNumber");
            copyStringExtra("scan_pay_account_number");
            copyStringExtra("scan_pay_ifsc_code");
            copyStringExtra("scan_pay_aadhaar_number");
            copyStringExtra("scan_pay_mcc_code");
            copyStringExtra("scan_pay_nick_name");
            copyStringExtra("scan_pay_raw_data");
            copyStringExtra("scan_pay_upi_txn_id");
            copyStringExtra("scan_pay_upi_txn_ref_id");
            copyStringExtra("scan_pay_upi_txn_ref_url");
            copyStringExtra("amount_is_editable");
            copyStringExtra("remark_is_editable");
            copyStringExtra("remarks");
            copyStringExtra("has_range");
            copyStringExtra("amount_min");
            copyStringExtra("amount_max");
            copyStringExtra("beyond_range");
            // These two flags default to false when the intent does not carry them.
            showAddUpiAccountDialog("scan_pay_upi_qr_code");
            showAddUpiAccountDialog("scan_pay_bharat_qr_code");
        }

        contactFragment.setArguments(fragmentArgs);
        fragments.add(contactFragment);
        pageTitles.add("Pay");

        fragments.add(new TransactionsListFragment());
        pageTitles.add("Favorite");


        fragments.add(new TransactionListFragment());
        pageTitles.add("History");
    }


    /**
     * Fallback shown when neither the server nor local storage has any account: a single tab and
     * none of the Pay arguments.
     */
    private void populateGettingStartedTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (pageTitles == null) {
            pageTitles = new ArrayList<>();
        }
        fragments.clear();
        pageTitles.clear();
        Fragment fragment = new SendMoneyFragment();
        fragments.add(fragment);
        pageTitles.add("Getting Started");
    }

    /**
     * Requires onCreate to have looked up progressBar and pager first. The listener below stores
     * every response field and then picks the tab layout.
     */
    private void fetchPayeeAccounts() {
        progressBar.setVisibility(View.VISIBLE);
        UserData userData = UserDataManager.getInstance().getUserData();
        ProtoFetchPayeeAccount.Request fetchPayeeAccountRequest = ProtoFetchPayeeAccount.Request.newBuilder()
                .setCustomerId(userData.getCustomerId())
                .setPayeeMsisdn((UpiUtils.encodeData(userData.getMsisdn())))
                .setConvenienceRule(ProtoFetchPayeeAccount.Request.CONVENIENCE_RULES.SEND_MONEY)
                .setPayeeDetail(ProtoFetchPayeeAccount.Request.PAYEE_DETAIL.P2P_ACCOUNT).build();
        Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "INITIATED");
        Request<?> request = new ProtoRequest<>(
                Request.Method.POST,
                "https://m.wallet.example/app_server/customer/payee_account",
                fetchPayeeAccountRequest,
                ProtoFetchPayeeAccount.Response.getDefaultInstance(),
                new Response.Listener<ProtoFetchPayeeAccount.Response>() {
                    @Override
                    public void onResponse(ProtoFetchPayeeAccount.Response response) {
                        // The status only selects the analytics event; the rest of the handler
                        // runs for failed statuses too and overwrites the fields with whatever the
                        // response holds.
                        if (response.getStatus().equals(ProtoFetchPayeeAccount.Response.STATUS_CODES.SUCCESS)) {
                            Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "SUCCESS");

                        } else {
                            Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "FAILED");

                        }
                        progressBar.setVisibility(View.GONE);
                        p2pAccounts = response.getP2PAccountList();
                        p2pEmptyMsg = response.getNoP2PAccountMsg();
                        p2mAccounts = response.getP2MAccountList();
                        p2mEmptyMsg = response.getNoP2MAccountMsg();
                        amtMsg = response.getAmtMsg();
                        showAmtMsg = response.getShowAmtMsg();
                        showNewAccountPop = response.getShowNewAccountPop();
                        p2pAmtMsg = response.getP2PScreenAmtMsg();
                        showP2pAmtMsg = response.getShowP2PScreenAmtMsg();
                        List<ProtoFetchPayeeAccount.P2PInfo> p2PInfos = response.getP2PInfoList();
                        // An empty info list leaves p2pInfoUrls unchanged rather than clearing it.
                        if (p2PInfos != null && p2PInfos.size() > 0) {
                            p2pInfoUrls = new ArrayList<>();
                            for (ProtoFetchPayeeAccount.P2PInfo p2PInfo : p2PInfos) {
                                p2pInfoUrls.add(p2PInfo.getUrl());
                            }
                        }

                        // Returning here means no adapter is built and no tabs appear; the dialog
                        // then closes the activity.
                        if (response.getShowP2PServiceDown() && !StringUtils.isEmpty(response.getP2PServiceDownMsg())) {
                            showServiceDownDialog(response.getP2PServiceDownMsg());
                            return;
                        }
                        List<ProtoFetchPayeeAccount.Suggestion> suggestions = response.getSuggestionList();
                        // A suggestion holder is created whenever the list is non-null, even if it
                        // is empty.
                        if (suggestions != null) {
                            p2pSuggestion = new P2pSuggestions();
                            p2pSuggestion.setSuggestions(suggestions);
                        }
                        List<AccountModel> upiAccountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                        // Either source counts. For example, zero server P2P accounts with one
                        // locally stored UPI account still gives the three-tab view; zero of each
                        // gives Getting Started.
                        if ((p2pAccounts != null && p2pAccounts.size() > 0) ||
                                (upiAccountModels != null && upiAccountModels.size() > 0)) {
                            showSendMoneyView();
                        } else {
                            showGettingStartedView();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // A response that carries an HTTP status other than 200 gets the account-error
                // toast. A failure with no network response, such as a timeout or no connection,
                // gets the connectivity toast. Every path logs FAILED.
                if (error != null && error.networkResponse != null) {
                    if (error.networkResponse.statusCode != 200) {
                        showAccountError();
                    }
                } else {
                    showNoInternetMessage();
                }
                Analytics.logEvent("FETCH_PAYEE_ACCOUNT", "FAILED");

            }
        });

        // Add the request to the queue...
        request.setTag(TAG);
        // 70000 ms socket timeout, zero retries and zero backoff, so a request that times out
        // fails after one attempt.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequestWithPolicy(request,
                new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * Replaces the adapter on every call. Tabs and pager become visible only here or in
     * showSendMoneyView, that is, after a response.
     */
    private void showGettingStartedView() {
        populateGettingStartedTabs();
        adapter = new SendMoneyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        // Assigning ViewPager View and setting the adapter
        pager.setAdapter(adapter);

        // Assiging the Sliding Tab Layout View
        tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        tabs.setDistributeEvenly(true); // To make the Tabs Fixed set
        // this to true, This
        // makes the tabs Space
        // Evenly in Available
        // width

        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(pager);
        // Notify data change
        adapter.notifyDataSetChanged();
    }

    /**
     * Same setup as showGettingStartedView, plus a page listener and the replay of a transaction
     * passed in by the launching intent.
     */
    private void showSendMoneyView() {
        populateSendMoneyTabs();
        adapter = new SendMoneyPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        // Assigning ViewPager View and setting the adapter
        pager.setAdapter(adapter);

        // Assiging the Sliding Tab Layout View
        tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        tabs.setDistributeEvenly(true); // To make the Tabs Fixed set
        // this to true, This
        // makes the tabs Space
        // Evenly in Available
        // width

        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(pager);
        // A new listener is attached on each call of this method.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Leaving for the History tab clears the Pay form
                if (i == 2) {
                    // Item 0 is always the AddPayeeFragment created in populateSendMoneyTabs.
                    AddPayeeFragment fragment = (AddPayeeFragment) adapter.getItem(0);
                    fragment.clearInputs();
                }
            }
        });
        // Notify data change
        adapter.notifyDataSetChanged();
        // When launched with from_all_txns, the serialized peer_txn is sent through
        // onTransactionDelete, whose body switches to a tab and prefills the payee; it deletes
        // nothing.
        if (getIntent() != null && getIntent().hasExtra("from_all_txns") &&
                getIntent().getExtras().getBoolean("from_all_txns")) {
            onTransactionDelete((PeerToPeerTransactionModel) getIntent().getExtras().getSerializable("peer_txn"));
        }
    }

    private void showNoInternetMessage() {
        showToast("Not able to connect to internet!");

    }

    private void showAccountError() {
        showToast("Unable to get account details now. Please try later.");

    }

    /**
     * Switches to tab 2 and flags that fragment to scroll to the top. The catch swallows a failed
     * cast or a missing adapter, leaving the tab switch without the scroll flag.
     */
    public void openHistoryTab() {
        pager.setCurrentItem(2);
        try {
            TransactionListFragment fragment = (TransactionListFragment) adapter.getItem(pager.getCurrentItem());
            fragment.setScrollToTopPending(true);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns to the Pay tab.
     */
    @Override
    public void onAddTransaction() {
        pager.setCurrentItem(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_tabs);
        receiver = new MmidResultReceiver(new Handler());
        receiver.setListener(this);
        // Only this branch finds pager and progressBar; with the flag off they stay null and just
        // the empty view is shown.
        if (KeyValueStore.getInstance().getBoolean("is_p2p", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            pager = findViewById(R.id.pager);
            progressBar = findViewById(R.id.progress_bar);
            // The fetch runs only when a network is reported; otherwise the dialog from
            // checkInternet closes the screen.
            if (checkInternet()) {
                fetchPayeeAccounts();
            }
            // Asks the service to update pending statuses regardless of connectivity, with results
            // going to receiver; an IllegalArgumentException from the request is ignored.
            try {
                DbIntentService.requestUpdatePendingStatus(this, receiver);
            } catch (IllegalArgumentException e) {
            }
        } else {
            TextView emptyView = findViewById(R.id.empty_view);
            emptyView.setVisibility(View.VISIBLE);
        }
        Analytics.logEvent("ACTIVITY_NAVIGATION SEND_MONEY_ACTIVITY", "SHOWN");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled Volley requests deliver no callback, so the listeners in fetchPayeeAccounts do
        // not touch views after the activity is gone.
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).getRequestQueue().cancelAll(TAG);
    }

    /**
     * Picks one of three outcomes: send_another_one returns to Pay and resets its form; no retry
     * and no send-money context opens History; otherwise nothing changes. The new intent is not
     * stored, so getIntent() keeps returning the original one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            boolean isRetry = intent.getBooleanExtra("isRetry", false);
            boolean sendMoneyContext = intent.getBooleanExtra("sendMoneyContext", false);
            if (intent.getBooleanExtra("send_another_one", false)) {
                // Before the fetch finishes there is no adapter, so this request is dropped.
                if (pager != null && adapter != null) {
                    pager.setCurrentItem(0);
                    AddPayeeFragment fragment = (AddPayeeFragment) adapter.getItem(pager.getCurrentItem());
                    fragment.resetVpaForm();
                }
            } else if (!isRetry && !sendMoneyContext) {
                openHistoryTab();
            }
        } catch (Exception ex) {

        }

    }

    @Override
    protected int currentNavigationId() {
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // drawerToggle comes from the base class; when present, the drawer icon is swapped for an
        // up arrow that closes this activity.
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SendMoneyActivity.this.finish();
                }
            });
        }
    }

    /**
     * Results from the pending-status request started in onCreate are received here and ignored.
     */
    @Override
    public void onResult(int resultCode, Bundle resultData) {

    }

    /**
     * Serves fragments straight from the activity's lists, so getItem returns the same instances
     * the activity casts and calls into.
     */
    private class SendMoneyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;
        /**
         * Never changed, so getItemId returns the position itself: 0, 1 and 2 for the three
         * send-money tabs.
         */
        private long itemIdOffset = 0;

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        private SendMoneyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public long getItemId(int position) {
            return itemIdOffset + position;
        }

        // Makes the pager rebuild every page on a data change
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Copies a boolean intent extra into the Pay arguments under the same key; it shows no dialog
     * itself, and a missing key becomes false.
     */
    private void showAddUpiAccountDialog(String key) {
        fragmentArgs.putBoolean(key, getIntent().getExtras().containsKey(key)
                ? getIntent().getExtras().getBoolean(key, false) : false);
    }

    /**
     * Missing keys become "". A present value is cast to String, so a non-String extra under one
     * of these keys throws ClassCastException.
     */
    private void copyStringExtra(String key) {
        fragmentArgs.putString(key, getIntent().getExtras().containsKey(key)
                ? (String) getIntent().getExtras().get(key) : "");
    }

    /**
     * Same closing rule as checkInternet: pressing the button or dismissing finishes the activity.
     */
    private void showServiceDownDialog(String message) {
        final String okay = getResources().getString(R.string.Okay);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(this);
        builder.title("Sorry!");
        builder.content(message);
        builder.positiveText(okay);
        builder.iconRes(R.drawable.ic_star);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                SendMoneyActivity.this.finish();
            }

        });
        builder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SendMoneyActivity.this.finish();
            }
        });
        builder.show();
    }

    private void showToast(String msg) {
        Toast.makeText(SendMoneyActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the favorite detail screen, passing the transaction id as a string.
     */
    @Override
    public void onTransactionHeld(PeerToPeerTransactionModel transaction) {
        Intent intent = new Intent(this, PPFavoriteDetailActivity.class);
        intent.putExtra("item_id", String.valueOf(transaction.getTransactionId()));
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION PPFAVORITE_DETAIL_ACTIVITY", "INITIATED");

    }

    /**
     * The work runs 100 ms later on the looper of the calling thread, so accounts and tabs are
     * read at that moment, not when the callback arrives.
     */
    @Override
    public void onTransactionDelete(PeerToPeerTransactionModel transaction) {
        final PeerToPeerTransactionModel transactionModel = transaction;
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                // Local UPI accounts are looked up again on each run, so an account added since
                // the fetch counts.
                List<AccountModel> upiAccountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                if (transactionModel.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.MERCHANT_TRANSFER_MONEY_TRANSACTION)) {
                    // Prefilling is refused, with the server's empty-state message, only when both
                    // the server merchant list and the local UPI list are empty.
                    if ((p2mAccounts == null || p2mAccounts.size() == 0)
                            && (upiAccountModels == null || upiAccountModels.size() == 0)) {
                        showToast(p2mEmptyMsg);
                        return;
                    }
                    // The merchant path continues only when tab 1 holds a
                    // MerchantSendMoneyFragment; otherwise it returns without switching tabs.
                    if (!(adapter.getItem(1) instanceof MerchantSendMoneyFragment)) {
                        return;
                    }
                    // The tab is switched before the fragment is fetched because getItem is called
                    // with the current pager position.
                    pager.setCurrentItem(1);
                    MerchantSendMoneyFragment merchantSendMoneyFragment = (MerchantSendMoneyFragment) adapter.getItem(pager.getCurrentItem());
                    merchantSendMoneyFragment.onMerchantSelectionChanged(transactionModel.getPayeeNickName());
                    merchantSendMoneyFragment.setMerchantName(transactionModel.getPayeeNickName());
                    merchantSendMoneyFragment.onPayeeMobileChanged(transactionModel.getBeneficiaryAccountNo());
                } else {
                    if ((p2pAccounts == null || p2pAccounts.size() == 0)
                            && (upiAccountModels == null || upiAccountModels.size() == 0)) {
                        showToast(p2pEmptyMsg);
                        return;
                    }
                    // Person-to-person path: payee name and beneficiary account go into the Pay
                    // fragment before the payee number is passed to onContactSelected.
                    pager.setCurrentItem(0);
                    AddPayeeFragment addPayeeFragment = (AddPayeeFragment) adapter.getItem(pager.getCurrentItem());
                    addPayeeFragment.setPayeeName(transactionModel.getPayeeNickName());
                    addPayeeFragment.setPendingPayee(transactionModel.getBeneficiaryAccountNo());
                    addPayeeFragment.onContactSelected(transactionModel.getPayeeMsisdn());
                }
            }
        };
        Handler handler = new Handler();
        int delay = 100; //milliseconds
        handler.postDelayed(action, delay);
    }

    /**
     * Body matches onTransactionDelete line for line; a change to the prefill rules has to be made
     * in both.
     */
    @Override
    public void onTransactionClicked(PeerToPeerTransactionModel transaction) {
        final PeerToPeerTransactionModel transactionModel = transaction;
        final Runnable action = new Runnable() {
            @Override
            public void run() {
                List<AccountModel> upiAccountModels = AccountModel.findAllByType(AccountMasterModel.AccountType.UPI);
                if (transactionModel.getTransactionType().equals(PeerToPeerTransactionModel.TransactionType.MERCHANT_TRANSFER_MONEY_TRANSACTION)) {
                    if ((p2mAccounts == null || p2mAccounts.size() == 0)
                            && (upiAccountModels == null || upiAccountModels.size() == 0)) {
                        showToast(p2mEmptyMsg);
                        return;
                    }
                    if (!(adapter.getItem(1) instanceof MerchantSendMoneyFragment)) {
                        return;
                    }
                    pager.setCurrentItem(1);
                    MerchantSendMoneyFragment merchantSendMoneyFragment = (MerchantSendMoneyFragment) adapter.getItem(pager.getCurrentItem());
                    merchantSendMoneyFragment.onMerchantSelectionChanged(transactionModel.getPayeeNickName());
                    merchantSendMoneyFragment.setMerchantName(transactionModel.getPayeeNickName());
                    merchantSendMoneyFragment.onPayeeMobileChanged(transactionModel.getBeneficiaryAccountNo());
                } else {
                    if ((p2pAccounts == null || p2pAccounts.size() == 0)
                            && (upiAccountModels == null || upiAccountModels.size() == 0)) {
                        showToast(p2pEmptyMsg);
                        return;
                    }
                    pager.setCurrentItem(0);
                    AddPayeeFragment addPayeeFragment = (AddPayeeFragment) adapter.getItem(pager.getCurrentItem());
                    addPayeeFragment.setPayeeName(transactionModel.getPayeeNickName());
                    addPayeeFragment.setPendingPayee(transactionModel.getBeneficiaryAccountNo());
                    addPayeeFragment.onContactSelected(transactionModel.getPayeeMsisdn());
                }
            }
        };
        Handler handler = new Handler();
        int delay = 100; //milliseconds
        handler.postDelayed(action, delay);
    }

    /**
     * Hands the whole transaction to the refund screen as an extra.
     */
    @Override
    public void onTransactionEdit(PeerToPeerTransactionModel transaction) {
        Intent intent = new Intent(this, RefundMoneyActivity.class);
        intent.putExtra("transaction", transaction);
        startActivity(intent);
    }

    /**
     * Opens the transaction detail screen, passing the id as a string.
     */
    @Override
    public void onTransactionSelected(PeerToPeerTransactionModel transaction) {
        Intent intent = new Intent(this, PPTransactionDetailActivity.class);
        intent.putExtra("item_id", String.valueOf(transaction.getTransactionId()));
        startActivity(intent);
        Analytics.logEvent("ACTIVITY_NAVIGATION PPTRANSACTION_DETAIL_ACTIVITY", "INITIATED");

    }

    @Override
    public void onSuggestionSelected(ProtoFetchPayeeAccount.Suggestion suggestion) {
        Bundle suggestionBundle = new Bundle();
        // Suggestion "26" opens an external link or an in-app view instead of filling the Pay form
        if (suggestion.getSuggestionId().equalsIgnoreCase("26")) {
            // An external URL takes priority. It is opened with a browsable VIEW intent, and when
            // no app can handle it the click does nothing.
            String suggestionExternalUrl = suggestion.getSuggestionExternalUrl();
            if (!StringUtils.isEmpty(suggestionExternalUrl)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(suggestionExternalUrl));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
            } else {
                // Otherwise the view string is split on dots and needs at least two parts. The
                // first part is looked up in CodeMaps.codes, and the version comes from
                // CodeMaps.versionCodes for the whole string, falling back to the second part. For
                // example, "12.3" with no map entries calls navigateTo(12, 3, null), while a
                // non-numeric part throws NumberFormatException, which is caught, so nothing
                // opens.
                String suggestionView = suggestion.getSuggestionView();
                String[] suggestionArray = null;
                if (!StringUtils.isEmpty(suggestionView)) {
                    suggestionArray = suggestionView.split("\\.");
                }
                if (suggestionArray != null && suggestionArray.length >= 2) {
                    String categoryCode = CodeMaps.codes.get(suggestionArray[0]);
                    String versionCode
                            = StringUtils.isEmpty(CodeMaps.versionCodes.get(suggestionView))
                            ? suggestionArray[1] : CodeMaps.versionCodes.get(suggestionView);
                    try {
                        if (!StringUtils.isEmpty(categoryCode)) {
                            navigateTo(Integer.parseInt(categoryCode), Integer.parseInt(versionCode), null);
                        } else {
                            navigateTo(Integer.parseInt(suggestionArray[0]), Integer.parseInt(versionCode), null);
                        }
                    } catch (NumberFormatException ex) {
                    }
                }
            }
            // This suggestion id never reaches the Pay form.
            return;
        }
        // Only non-empty fields are copied, under the same keys that populateSendMoneyTabs reads
        // from the launching intent.
        if (suggestion.hasSuggestionVpa() && !StringUtils.isEmpty(suggestion.getSuggestionVpa())) {
            suggestionBundle.putString("scan_pay_vpa", suggestion.getSuggestionVpa());
        }
        if (suggestion.hasSuggestionPhoneNumber() && !StringUtils.isEmpty(suggestion.getSuggestionPhoneNumber())) {
            suggestionBundle.putString("contactNumber", suggestion.getSuggestionPhoneNumber());
        }
        if (suggestion.hasSuggestionMaskedAccountNumber() && !StringUtils.isEmpty(suggestion.getSuggestionMaskedAccountNumber())) {
            suggestionBundle.putString("maskedAccountNumber", suggestion.getSuggestionMaskedAccountNumber());
        }
        try {
            // The amount is kept only if it parses as a positive integer: "250" is kept, while "0"
            // is dropped and "12.50" throws inside parseInt, which is caught and leaves the amount
            // out.
            if (suggestion.hasSuggestionAmount() && Integer.parseInt(suggestion.getSuggestionAmount()) > 0) {
                suggestionBundle.putString("scan_pay_amt", suggestion.getSuggestionAmount());
            }
        } catch (Exception ex) {
        }
        // Assumes the three-tab layout, where item 0 is the Pay fragment.
        AddPayeeFragment fragment = (AddPayeeFragment) adapter.getItem(0);
        fragment.restoreArguments(suggestionBundle);
    }
}
