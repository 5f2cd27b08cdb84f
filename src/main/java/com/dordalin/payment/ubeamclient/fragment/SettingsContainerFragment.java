/*
 * Hosts the settings tabs in a ViewPager with a sliding tab strip and adds a toolbar action that
 * starts a manual account sync. onResume registers a SyncResultReceiver for the sync-finished
 * broadcast and onPause removes it. Results arrive in onSyncResult, which stops the spinning menu
 * icon, refreshes the pages and shows toasts only when syncRequested says the user started the
 * sync. syncMenuItem and syncActionView are shared by onCreateOptionsMenu, startSync and
 * resetSyncIndicator, so a rotating view can be swapped in and the original action view put back.
 * Intent extras choose the first tab shown.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver.SyncCallback;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.NetworkChecker;

import java.util.List;

public class SettingsContainerFragment extends Fragment
        implements SyncCallback {


    /**
     * Marker with no methods; onAttachFragment casts child fragments to it and throws for any that
     * do not implement it.
     */
    public interface OnSettingsFragmentListener {
    }

    public static final String TAG = SettingsContainerFragment.class.getSimpleName();

    private View containerView;
    public ViewPager viewPager;
    private androidx.fragment.app.FragmentPagerAdapter pagerAdapter;

    private boolean syncRequested = false;
    private MenuItem syncMenuItem;
    /**
     * The action view from menu inflation, kept so resetSyncIndicator can restore it in place of
     * the rotating view.
     */
    private View syncActionView;
    private SyncResultReceiver syncReceiver;
    private SlidingTabLayout tabLayout;

    /**
     * Does nothing while the activity is finishing. Otherwise it shows a MaterialDialog with the
     * alert title, the message and an OK button; the button and dismiss callbacks are empty, so
     * closing it has no other effect.
     */
    private void showAlert(String message) {

        if (getActivity()!=null && getActivity().isFinishing())
            return;

        String okay = getResources().getString(R.string.Okay);
        MaterialDialog.Builder dialog = new MainThreadDialogFactory(
                getActivity());
        dialog.title("Alert");
        dialog.content(message);
        dialog.positiveText(okay);
        dialog.iconRes(R.drawable.ic_star);
        dialog.callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog alertDialog) {

                    }
                });
        dialog.dismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
            }});
        dialog.show();
    }

    /**
     * Asks AccountSyncManager for a manual sync using the application context, which lives beyond
     * this fragment.
     */
    private void requestForceSync() {
        Bundle options = new Bundle();
        options.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        AccountSyncManager.requestManualSync(getActivity().getApplicationContext(), true);
    }

    /**
     * syncRequested marks the sync as started by the user, and only then does onSyncResult show
     * toasts. The offline path clears it again.
     */
    private void startSync() {
        syncRequested = true;
        // When offline, the flag is cleared and the indicator reset before returning, so no sync
        // is requested and no spinner is installed.
        if (!new NetworkChecker(getActivity()).isNetworkAvailable()) {
            Toast.makeText(getActivity(), "Internet connection problem", Toast.LENGTH_SHORT)
                    .show();
            syncRequested = false;
            resetSyncIndicator();
            return;
        }
        requestForceSync();
        Analytics.logEvent("SHORT_SYNC",
                "INITIATED");
        Logger.info(TAG, " sync called from settings");
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // A refresh image rotating without end becomes the sync item's action view and stays until
        // resetSyncIndicator runs. syncMenuItem must already be set, as onOptionsItemSelected does
        // before calling here.
        View v = li.inflate(R.layout.iv_refresh, null);
        ImageView iv = v.findViewById(R.id.ic_refresh_image);
        Animation rotation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.rotate_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        syncMenuItem.setActionView(v);
    }

    @Override
    public void onSyncResult(SyncResult result, Intent intent) {
        Logger.info(TAG, "sync finished called");
        resetSyncIndicator();
        // Because getItemPosition returns POSITION_NONE, this notification makes the ViewPager
        // re-add every page so they show synced data.
        pagerAdapter.notifyDataSetChanged();
        if (result.equals(SyncResult.SUCCESS)) {
            if (syncRequested) {
                syncRequested = false;
                // A duration of 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(getActivity(),
                        "Sync finished", 0).show();
            }

            // The account-update alert is shown on any successful result whose intent carries
            // isAccountUpdate with a non-empty updateAccountMsg, whether or not the user started
            // the sync.
            if (intent != null) {
                boolean isAccountUpdate = intent.getBooleanExtra("isAccountUpdate", false);
                String message = intent.getStringExtra("updateAccountMsg");

                if (isAccountUpdate && !StringUtils.isEmpty(message)) {
                    showAlert(message);
                }
            }
        } else if (syncRequested) {
            syncRequested = false;
            String msg = "Not able to sync now";
            if (result.equals(SyncResult.ALREADY_WORKING))
                msg = "Sync in progress. Please wait";
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing until the sync item has been pressed once, since syncMenuItem is set only then.
     * It stops the rotation and puts back the original action view.
     */
    public void resetSyncIndicator() {
        Logger.info(TAG, "resetUpdating called");
        if (syncMenuItem != null) {
            Logger.info(TAG, "item not null called");
            if (syncMenuItem.getActionView() != null) {
                Logger.info(TAG, "action not null called");
                syncMenuItem.getActionView().clearAnimation();
            }
            syncMenuItem.setActionView(syncActionView);

        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                OnSettingsFragmentListener listener = (OnSettingsFragmentListener) fragment;
            } catch (ClassCastException e) {
                throw new ClassCastException(fragment.toString()
                        + " must implement OnFragmentInteractionListener");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first means the settings menu replaces any items already in the menu rather
        // than being added to them.
        menu.clear();
        inflater.inflate(R.menu.settings_menu, menu);
        resetSyncIndicator();
        final MenuItem syncItem = menu.findItem(R.id.action_sync_settings);
        // Captured before any spinner can replace it, so resetSyncIndicator restores the inflated
        // view.
        syncActionView = syncItem.getActionView();
        // A custom action view takes the clicks itself, so this listener routes them to
        // onOptionsItemSelected, where the sync starts.
        syncItem.getActionView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(syncItem);
                    }
                });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        containerView = inflater.inflate(
                R.layout.fragment_settings_container, container, false);

        ((BaseDrawerActivity)getActivity())
                .initToolbar().setTitle(R.string.f_settings_title);

        // The wallet accounts do not affect the adapter's page count; they only decide below
        // whether page 1 is type-checked.
        final List<AccountModel> accounts = AccountModel
                .findAllByType(AccountMasterModel.AccountType.WALLET);
        pagerAdapter = new SettingsPagerAdapter(getChildFragmentManager(),
                accounts);

        viewPager = containerView
                .findViewById(R.id.settings_holder_pager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = containerView
                .findViewById(R.id.settings_holder_indicator);
        tabLayout.setDistributeEvenly(true);

        // Setting the ViewPager For the SlidingTabsLayout
        tabLayout.setViewPager(viewPager);

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);

        // Tab choice is applied in order, so later extras win: isWalletSetting selects 1, tabIndex
        // then overrides it, and a non-zero child_position overrides both. For example,
        // isWalletSetting true with tabIndex 2 opens tab 2.
        if (getActivity().getIntent() != null) {
            if (getActivity().getIntent()
                    .getBooleanExtra("isWalletSetting", false))
                viewPager.setCurrentItem(1);
        }

        if (getActivity().getIntent() != null)
            if (getActivity().getIntent().hasExtra("tabIndex")) {
                int index = getActivity().getIntent().getIntExtra("tabIndex",
                        0);
                viewPager.setCurrentItem(index);
            }
        if (accounts!=null && accounts.size() > 0)
            onAttachFragment(pagerAdapter.getItem(1));

        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            int childPageNumber = getActivity().getIntent().getExtras().getInt("child_position", 0);
            if (childPageNumber != 0) {
                viewPager.setCurrentItem(childPageNumber);
            }
        }
        return containerView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_sync_settings:
                Logger.info(TAG, "Sync pressed");
                // Stored so startSync and resetSyncIndicator can swap this item's action view.
                syncMenuItem = item;
                startSync();
                return true;
            default:
                Logger.info(TAG, "Default case of manage accounts");
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering and nulling the receiver lets onResume register exactly one new receiver
        // each time the fragment resumes.
        if (syncReceiver != null) {
            Logger.info(TAG, "removing sync broadcast receiver");
            getActivity().unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        resetSyncIndicator();
    }

    @Override
    public void onResume() {
        if (syncReceiver == null) {
            Logger.info(TAG, "adding sync broadcast reciever");
            syncReceiver = new SyncResultReceiver(this);
            // Register receiver
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dordalin.filter.FILTER_SYNC_FINISHED");
            // From Android 13 a runtime receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(syncReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(syncReceiver, intentFilter);
            }
        }
        super.onResume();
    }

    /**
     * Maps tab positions to settings pages; the walletEnabled and pageCount fields decide which
     * pages exist.
     */
    private class SettingsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final String[] tabTitles = new String[]{
                "Manage Accounts", "Wallet", "Update Login PIN", "Manage UPI"};
        private boolean walletEnabled = false;
        private int pageCount = tabTitles.length;

        private SecureSettings preferences;

        public SettingsPagerAdapter(FragmentManager fm,
                                    List<AccountModel> walletAccounts) {
            super(fm);
            // Set to true here, so the non-wallet branches below and in getItem and getPageTitle
            // are not taken.
            walletEnabled = true;


            preferences = SecureSettings.getInstance();
            // With walletEnabled true the count is 4 when a CREATED_VPA value is stored, which
            // includes Manage UPI, and 3 otherwise, which drops that last tab.
            if (!StringUtils.isEmpty(preferences.getString("CREATED_VPA", "")))
                pageCount = walletEnabled ? tabTitles.length : tabTitles.length - 1;
            else
                pageCount = walletEnabled ? tabTitles.length - 1 : tabTitles.length - 2;    //decrement is for removing manage vpa page
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * Each call builds a new fragment; positions past 3 fall back to the accounts page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ManageAccountsFragment();
                case 1:
                    return walletEnabled ? new WalletFragment()
                            : new PasscodeUpdateFragment();
                case 2:
                    return new PasscodeUpdateFragment();
                case 3:
                    return new ManageVpaFragment();
                default:
                    return new ManageAccountsFragment();
            }
        }

        /**
         * Titles follow the same position mapping as getItem; an unknown position gets an empty
         * title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return tabTitles[0];
                case 1:
                    return walletEnabled ? tabTitles[1] : tabTitles[2];
                case 2:
                    return tabTitles[2];
                case 3:
                    return tabTitles[3];
            }
            return "";
        }

        /**
         * Reporting every page as moved makes notifyDataSetChanged rebuild all pages instead of
         * keeping them as they are.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
