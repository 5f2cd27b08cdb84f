/*
 * Lists peer to peer transactions in a RecyclerView and lets the user start a manual sync from the
 * options menu. onCreateView asks DbIntentService for all transactions, and each onResume or
 * successful sync asks it for updates. Both replies arrive in onResult through the
 * MmidResultReceiver. A sync spins a refresh icon in the sync menu item, and the broadcast
 * receiver registered in onResume and removed in onPause calls onSyncResult, which restores the
 * icon, reports the outcome and reloads. The host must implement TransactionListener, which is
 * also handed to the adapter.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidResultReceiver;
import com.dordalin.payment.ubeamclient.adapter.TransactionAdapter;
import com.dordalin.payment.ubeamclient.service.DbIntentService;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import app.data.sync.Analytics;
import app.net.request.NetworkChecker;
import app.util.log.Logger;

import java.util.List;

/**
 * A fragment showing the list of peer to peer transactions.
 */
public class TransactionListFragment extends Fragment implements SyncResultReceiver.SyncCallback, MmidResultReceiver.ResultListener {


    /**
     * Registered for the sync-finished action only between onResume and onPause, and null
     * otherwise.
     */
    private SyncResultReceiver syncReceiver;
    private final static String TAG = TransactionListFragment.class.getSimpleName();

    private TransactionListener listener;

    /**
     * Read from the column-count argument; the empty-list padding in updateList applies only when
     * it is 1 or less.
     */
    private int columnCount = 1;
    private LinearLayoutManager layoutManager;
    private TransactionAdapter transactionAdapter;
    /**
     * transactions backs the adapter, and the update path copies new rows into it in place so the
     * existing adapter sees them.
     */
    private List<PeerToPeerTransactionModel> transactions, updatedTransactions;
    private RecyclerView recyclerView;

    /**
     * True only while a sync started from the menu is pending, so sync toasts appear only for
     * syncs the user asked for.
     */
    private boolean syncRequested = false;
    private MenuItem syncMenuItem;
    /**
     * Holds the menu's original action view, which resetSyncState puts back in place of the
     * spinning icon.
     */
    private View syncActionView;
    private RecyclerView.ItemDecoration scrollListener;
    /**
     * Set by the host through setScrollToTopPending and cleared after one scroll to the top in
     * onTransactionsUpdated.
     */
    private boolean scrollToTopPending = false;

    private MmidResultReceiver resultReceiver;

    /**
     * Whne the user presses the sync button , this will start sync, unless there is a issue with internet.
     *
     */
    private void startSync() {

        // The flag is raised first and lowered again when the network is unavailable; in that case
        // the icon is reset and no sync is requested.
        syncRequested = true;

        NetworkChecker nc = new NetworkChecker(getActivity());
        if (!nc.isNetworkAvailable())
        {
            Toast.makeText(getActivity(), "Internet connection problem", Toast.LENGTH_SHORT).show();
            syncRequested = false;
            resetSyncState();
            return;
        }

        Analytics.logEvent("SHORT_SYNC", "INITIATED");

        Bundle bundle = new Bundle();
        bundle.putBoolean("force", true);
        // request sync ( force)
        AccountSyncManager.requestManualSync(
                getActivity().getApplicationContext() , true );

        // The refresh icon replaces the menu item's action view and rotates until resetSyncState
        // clears it. syncMenuItem must already have been set by onOptionsItemSelected.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View iv = inflater.inflate(R.layout.iv_refresh, null);

        ImageView ivRefresh = iv.findViewById(R.id.ic_refresh_image);

        Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_refresh);
        rotation.setRepeatCount(Animation.INFINITE);
        ivRefresh.startAnimation(rotation);

        syncMenuItem.setActionView(iv);

    }

    /**
     * Called from the result receiver with either the updated transactions or
     * all transactions.
     */
    @Override
    public void onResult(int resultCode, Bundle resultData) {

        if (resultCode == 3456) { // are updated transactions

            // The updated rows are copied into the current list rather than replacing it, because
            // the adapter holds that list. If no list was loaded yet, nothing is copied and only
            // onTransactionsUpdated runs.
            updatedTransactions = (List<PeerToPeerTransactionModel>) resultData.getSerializable("transactions");

            if (transactions != null) {
                transactions.clear();
                transactions.addAll(updatedTransactions);
            }

            onTransactionsUpdated();


        } else {

            // Any other result code replaces the list and rebuilds the adapter through updateList.
            transactions = (List<PeerToPeerTransactionModel>) resultData.getSerializable("transactions");
            updateList();

        }
    }


    public void loadTransactions() {
        // The reply comes back through onResult; resultReceiver exists only if onCreateView found
        // a CoordinatorLayout root.
        DbIntentService.requestUpdateTransactions(getActivity(), resultReceiver);
    }

    /**
     * Resets refresh button back to normal
     */
    public void resetSyncState() {

       Logger.info(TAG, "resetUpdating called");

        // Does nothing until the sync item has been tapped once, since syncMenuItem is set only in
        // onOptionsItemSelected.
        if (syncMenuItem != null) {

            Logger.info(TAG, "item not null called");
            if (syncMenuItem.getActionView() != null) {
                Logger.info(TAG, "action not null called");
                syncMenuItem.getActionView().clearAnimation();
            }
            syncMenuItem.setActionView(syncActionView);
        }
    }

    /**
     * Updates the transaction list adapter from the data from db
     */
    public void updateList() {

        // A new adapter is built on each full load, bound to the current list and the listener.
        transactionAdapter = new TransactionAdapter(getActivity(), transactions, listener);

        // The else below pairs with the inner empty check, so with more than one column neither
        // branch runs.
        if (columnCount <= 1)
            if( transactions == null || transactions.size() == 0 )
            {
                // For an empty list this decoration pads the top of the list by a third of the
                // screen height, for example 640 pixels on a display 1920 pixels tall.
                scrollListener = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        parent.setPadding(0, outMetrics.heightPixels / 3, 0, 0);
                    }
                };
                recyclerView.addItemDecoration(scrollListener);
            }
            else
            {
                // A non-empty list drops the decoration and resets the padding to zero.
                recyclerView.removeItemDecoration(scrollListener);
                recyclerView.setPadding(0, 0, 0, 0);
            }

        recyclerView.setAdapter(transactionAdapter);
    }

    public void onTransactionsUpdated() {
        
        // With rows present, a decoration is added that zeroes the padding on layout, undoing the
        // empty-list padding from updateList.
        if (transactions != null && transactions.size() > 0) {
            scrollListener = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    parent.setPadding(0, 0, 0, 0);
                }
            };

            recyclerView.addItemDecoration(scrollListener);
        }

        if (transactionAdapter != null) {
            transactionAdapter.notifyDataSetChanged();
        }
        // The pending scroll is applied once, after the adapter is notified, and then cleared.
        if (scrollToTopPending) {
            layoutManager.scrollToPositionWithOffset(0, 0);
            scrollToTopPending = false;
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TransactionListener) {
            listener = (TransactionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The host's menu items are cleared so that only this fragment's menu shows.
        menu.clear();

        inflater.inflate(R.menu.menu_send_money, menu);

        // Stops any spinning icon left from the previous menu before the new sync view is saved.
        resetSyncState();

        final MenuItem syncItem = menu.findItem(R.id.action_sync);
        syncActionView = syncItem.getActionView();
        // A custom action view takes the click itself, so the click is forwarded to
        // onOptionsItemSelected to start the sync.
        syncItem.getActionView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onOptionsItemSelected(syncItem);
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_sendmoneytransactions_list, container, false);
        // The receiver, the list and the FAB are set up only when the root is a CoordinatorLayout.
        if (view instanceof CoordinatorLayout) {
            resultReceiver = new MmidResultReceiver(new Handler());
            resultReceiver.setListener(this);
            Context context = view.getContext();
            recyclerView = view.findViewById(R.id.list);

            layoutManager =  new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);

            // Initial full load; its reply reaches onResult and takes the replace path unless it
            // carries the update code.
            DbIntentService.requestAllTransactions(getActivity(), resultReceiver);

            View addTransactionFab = view.findViewById(R.id.fab);
            addTransactionFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAddTransaction();
                }
            });
        }

        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                getActivity().onBackPressed();
                Logger.info(TAG, "Home button of manage accounts");
                return true;


            //sync the account
            case R.id.action_sync:
                Logger.info(TAG, "Sync pressed");
                // The item is stored before startSync runs, because startSync sets the item's
                // action view.
                syncMenuItem = item;
                startSync();
                break;
            default:
                Logger.info(TAG, "Default case of manage accounts");
                return super.onOptionsItemSelected(item);

        }
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();

        if (syncReceiver != null) {
            Logger.info(TAG, "removing sync broadcast receiver");
            // The receiver is unregistered and nulled so that onResume registers a fresh one, and
            // the spinner is reset while paused.
            getActivity().unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        resetSyncState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for the sync-finished broadcast and then reloads, so changes made while paused
        // show up.
        if (syncReceiver == null) {
            Logger.info(TAG, "adding sync broadcast reciever");
            syncReceiver = new SyncResultReceiver(this);
            IntentFilter intf = new IntentFilter();
            intf.addAction("com.dordalin.filter.FILTER_SYNC_FINISHED");
            getActivity().registerReceiver(syncReceiver, intf);
        }
        loadTransactions();
    }


    public void setScrollToTopPending(boolean status) {
        this.scrollToTopPending = status;
    }

    @Override
    public void onSyncResult(SyncResultReceiver.SyncCallback.SyncResult syncResult, Intent intent) {

        // dismiss loading dialog
        Logger.info(TAG, "sync finished called");
        // The icon is reset on every result, whether or not the user started the sync.
        resetSyncState();


        // On success the list reloads every time, but the toast shows only for a sync the user
        // requested.
        if (syncResult.equals(SyncResult.SUCCESS)) {
            if (syncRequested) {
                syncRequested = false;
                Toast.makeText(getActivity(), "Sync finished", Toast.LENGTH_SHORT).show();
            }
            loadTransactions();
        } else {
            if (syncRequested) {
                syncRequested = false;

                String toastMessage = "Not able to sync now";
                // ALREADY_WORKING gets its own message, and every other failure shows the generic
                // one.
                if( syncResult.equals(SyncResult.ALREADY_WORKING) )
                    toastMessage = "Sync in progress. Please wait";

                Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();


            }
        }
    }

    /**
     * Implemented by the host activity. onAddTransaction is called by the FAB, and the listener is
     * also passed to TransactionAdapter.
     */
    public interface TransactionListener {

        void onTransactionSelected(PeerToPeerTransactionModel transaction);

        void onTransactionEdit(PeerToPeerTransactionModel transaction);

        void onTransactionDelete(PeerToPeerTransactionModel transaction);

        void onAddTransaction();

    }


}
