/*
 * Shows favourite peer-to-peer transactions in a RecyclerView, loaded by DbIntentService, with
 * results returned through an MmidResultReceiver to onResult. The sync menu action checks
 * connectivity, asks AccountSyncManager for a manual sync and replaces the item's view with a
 * spinning icon. A broadcast receiver registered in onResume calls onSyncResult, which restores
 * the icon and shows toasts only for syncs the user started; on success it asks the service to
 * refresh all favourites, which onResume also does each time it runs.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidResultReceiver;
import com.dordalin.payment.ubeamclient.adapter.FavoriteTransactionAdapter;
import com.dordalin.payment.ubeamclient.service.DbIntentService;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver;
import com.dordalin.ubeamclient.broadcastlisteners.SyncResultReceiver.SyncCallback;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.NetworkChecker;

import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link TransactionInteractionListener}
 * interface.
 */
public class TransactionsListFragment extends Fragment implements SyncResultReceiver.SyncCallback,
		MmidResultReceiver.ResultListener {


	private static String TAG = TransactionsListFragment.class.getSimpleName();

	/**
	 * Argument key read in onCreate to set columnCount.
	 */
	private static final String ARG_COLUMN_COUNT = "column-count";
	/**
	 * The empty-list padding logic in showTransactions applies only when this is 1 or less.
	 */
	private int columnCount = 1;
	private TransactionInteractionListener listener;
	private FavoriteTransactionAdapter adapter;
	/**
	 * Shared with the adapter; search results are copied into this same list so the adapter sees
	 * them without being rebuilt.
	 */
	private List<PeerToPeerTransactionModel> transactions;
	private List<PeerToPeerTransactionModel> searchResults;
	/**
	 * Null until the sync item is pressed, so resetSyncIndicator does nothing before then.
	 */
	private MenuItem syncMenuItem;
	private SyncResultReceiver syncReceiver;
	private RecyclerView recyclerView;
	private RecyclerView.ItemDecoration paddingDecoration;
	private MmidResultReceiver resultReceiver;
	/**
	 * The item's original action view, put back by resetSyncIndicator after the spinning view.
	 */
	private View syncActionView;
	/**
	 * Marks a sync the user started, so result toasts appear only for those and not for syncs
	 * started elsewhere.
	 */
	private boolean syncRequested = false;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public TransactionsListFragment() {
	}

	/**
	 * Without a network connection the flag and indicator are reset at once and no sync is
	 * requested.
	 */
	private void startSync() {
		syncRequested = true;
		NetworkChecker nc = new NetworkChecker(getActivity());
		if (!nc.isNetworkAvailable()) {
			Toast.makeText(getActivity(), "Internet connection problem", Toast.LENGTH_SHORT).show();
			syncRequested = false;
			resetSyncIndicator();
			return;
		}
		Analytics.logEvent("SHORT_SYNC", "INITIATED");
		Bundle bundle = new Bundle();
		bundle.putBoolean("force", true);
		AccountSyncManager.requestManualSync(getActivity().getApplicationContext(), true);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View iv = inflater.inflate(R.layout.iv_refresh, null);
		ImageView refreshImage = iv.findViewById(R.id.ic_refresh_image);
		Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_refresh);
		rotation.setRepeatCount(Animation.INFINITE);
		refreshImage.startAnimation(rotation);
		// Swaps in the spinning view; resetSyncIndicator clears its animation and puts
		// syncActionView back.
		syncMenuItem.setActionView(iv);
	}

	@Override
	public void onSyncResult(SyncCallback.SyncResult syncResult, Intent requestIntent) {
		Logger.info(TAG, "sync finished called");
		resetSyncIndicator();
		if (syncResult.equals(SyncCallback.SyncResult.SUCCESS)) {
			if (syncRequested) {
				syncRequested = false;
				Toast.makeText(getActivity(), "Sync finished", Toast.LENGTH_SHORT).show();
			}
			// Now schedule a db sync task
			scheduleDbSync();
		} else {
			// message displayed only if it was user's request
			if (syncRequested) {
				syncRequested = false;
				// ALREADY_WORKING gives the in-progress message; any other failure gives the
				// generic one.
				String toastMsg = syncResult.equals(SyncCallback.SyncResult.ALREADY_WORKING) ? "Sync in progress. Please wait" : "Not able to sync now";
				Toast.makeText(getActivity(), toastMsg, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onResult(int resultCode, Bundle resultData) {
		// Code 3456 updates the shown list in place
		if (resultCode == 3456) {
			@SuppressWarnings("unchecked") List<PeerToPeerTransactionModel> trans = (List<PeerToPeerTransactionModel>) resultData.getSerializable("transactions");
			searchResults = trans;
			if (transactions != null) {
				transactions.clear();
				transactions.addAll(searchResults);
			}

			refreshList();
		} else {
			@SuppressWarnings("unchecked") List<PeerToPeerTransactionModel> trans = (List<PeerToPeerTransactionModel>) resultData.getSerializable("transactions");
			transactions = trans;

			showTransactions();
		}
	}



	public void scheduleDbSync() {
		DbIntentService.requestUpdateAllFavorites(getActivity(), resultReceiver);
	}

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

	/**
	 * Builds a new adapter on each call, so the list reference passed in becomes the one later
	 * search results are copied into.
	 */
	public void showTransactions() {
		adapter = new FavoriteTransactionAdapter(getActivity(), transactions,
				listener);
		if (columnCount <= 1) {
			// For an empty list the top padding is a third of the screen height; for example, a
			// 1920-pixel-tall display gives 640 pixels.
			if (transactions == null || transactions.size() == 0) {
				// Push the empty list down by a third of the screen height
				paddingDecoration = new RecyclerView.ItemDecoration() {
					@Override
					public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
						Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
								.getDefaultDisplay();
						DisplayMetrics metrics = new DisplayMetrics();
						display.getMetrics(metrics);
						int padding = metrics.heightPixels / 3;
						parent.setPadding(0, padding, 0, 0);
					}
				};
				recyclerView.addItemDecoration(paddingDecoration);
			} else {
				recyclerView.removeItemDecoration(paddingDecoration);
				recyclerView.setPadding(0, 0, 0, 0);
			}
		}


		recyclerView.setAdapter(adapter);
	}

	/**
	 * With a non-empty list, a decoration that sets the parent's padding back to zero is added
	 * before notifying the adapter.
	 */
	public void refreshList() {
		if (transactions != null && transactions.size() > 0) {
			paddingDecoration = new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
					parent.setPadding(0, 0, 0, 0);
				}
			};
			recyclerView.addItemDecoration(paddingDecoration);
		}
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof TransactionInteractionListener) {
			listener = (TransactionInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFavoriteListInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first keeps only this fragment's menu items.
		menu.clear();
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(R.menu.menu_send_money, menu);
		resetSyncIndicator();
		final MenuItem syncItem = menu.findItem(R.id.action_sync);
		// Captured before any spinning view replaces it, so the reset can restore it.
		syncActionView = syncItem.getActionView();
		// A custom action view takes the click itself, so it is routed to onOptionsItemSelected by
		// hand.
		syncItem.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onOptionsItemSelected(syncItem);
			}
		});
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_sendmoneytransactions_favorites_list, container, false);

		// Loading starts only when the layout root is a RecyclerView; otherwise recyclerView and
		// resultReceiver stay null.
		if (view instanceof RecyclerView) {
			// Start an intent service to fetch data

			resultReceiver = new MmidResultReceiver(new Handler());
			resultReceiver.setListener(this);
			Context context = view.getContext();
			recyclerView = (RecyclerView) view;
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			try {
				// An IllegalArgumentException from this request is ignored.
				DbIntentService.requestAllFavorites(getActivity(), resultReceiver);
			} catch (IllegalArgumentException e) {
			}
		}
		setHasOptionsMenu(true);
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the adapter's host reference is not used after detaching.
		listener = null;
	}

	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 * <p/>
	 */
	public interface TransactionInteractionListener {
		void onTransactionClicked(PeerToPeerTransactionModel pm);

		void onTransactionHeld(PeerToPeerTransactionModel pm);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_sync:
				Logger.info(TAG, "Sync pressed");
				// Stored so startSync can replace this item's action view.
				syncMenuItem = item;
				// rotate the menu item
				startSync();
				return true;
			case android.R.id.home:
				getActivity().onBackPressed();
				Logger.info(TAG, "Home button of manage accounts");
				return true;
			default:
				Logger.info(TAG, "Default case of manage accounts");
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters the receiver and nulls it so onResume registers a fresh one.
		if (syncReceiver != null) {
			Logger.info(TAG, "removing sync broadcast receiver");
			getActivity().unregisterReceiver(syncReceiver);
			syncReceiver = null;
		}
		resetSyncIndicator();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers only when none is active, which prevents registering twice.
		if (syncReceiver == null) {
			Logger.info(TAG, "adding sync broadcast reciever");
			syncReceiver = new SyncResultReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.dordalin.filter.FILTER_SYNC_FINISHED");
			getActivity().registerReceiver(syncReceiver, filter);
		}
		// Requests a refresh of all favourites on every resume.
		scheduleDbSync();
	}
}
