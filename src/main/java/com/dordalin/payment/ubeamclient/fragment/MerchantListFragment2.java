/*
 * Lists merchants returned by MerchantModel.queryNearby for the current location, category and
 * search text, shown through a MerchantCursorAdapter that also receives the coordinates. The four
 * query inputs are fields, so refreshList, the filter provider and onResume all rebuild the cursor
 * from the same state. Typing in the search box runs the adapter filter, which stores the text as
 * searchQuery so later requeries keep it. The cursor is closed in onPause and queried again in
 * onResume. Tapping a row hides the keyboard and opens the merchant detail activity with that
 * merchant and the coordinates.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.data.sync.Analytics;
import app.util.log.Logger;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.payment.ubeamclient.adapter.MerchantCursorAdapter;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

public class MerchantListFragment2 extends androidx.fragment.app.Fragment {

	/**
	 * -1 marks an unset location. onCreateView loads the stored location only while longitude is
	 * still -1.
	 */
	private double userLongitude = -1;
	/**
	 * Only longitude is tested for the -1 marker; latitude is always set together with it.
	 */
	private double userLatitude = -1;
	private MerchantCursorAdapter adapter;
	private Cursor cursor;
	/**
	 * Null until the user first types. After that it holds the last filter text, which every later
	 * requery reuses.
	 */
	private String searchQuery = null;
	/**
	 * Changed only through setCategory, which does not requery. A new category therefore shows
	 * only on the next refresh, filter or resume.
	 */
	private String category = null;
	private final static String TAG = MerchantListFragment2.class
			.getSimpleName();
	private LinearLayout headerProgress;

	/**
	 * Needs the adapter, so it may run only after onCreateView; setUserLocation checks for that.
	 * changeCursor closes the previous cursor.
	 */
	public void refreshList() {
		Logger.info(TAG, " Refreshing data");
		adapter.setUserLatitude(userLatitude);
		adapter.setUserLongitude(userLongitude);
		cursor = MerchantModel.queryNearby(userLatitude, userLongitude,
				searchQuery, category);
		adapter.changeCursor(cursor);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(	final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View inflatedView = inflater.inflate(R.layout.fragment_merchant_list, container, false);
		EditText searchEditText = inflatedView.findViewById(R.id.inputSearch);
		final ListView listView = inflatedView.findViewById(R.id.merchanlist);

		// A location pushed by setUserLocation before the view exists is kept. Otherwise the
		// stored user data supplies it. A recreated view also keeps the current values, because
		// longitude is no longer -1.
		if (userLongitude == -1) {
			UserDataManager userDataManager = UserDataManager.getInstance();
			UserData userData = userDataManager.getUserData();
			userLatitude = userData.getLatitude();
			userLongitude = userData.getLongitude();
		}
		listView.setEmptyView(inflater.inflate(R.layout.empty_list, null));
		headerProgress = inflatedView.findViewById(R.id.linlaHeaderProgress);
		cursor = MerchantModel.queryNearby(userLatitude, userLongitude,	searchQuery, category);
		adapter = new MerchantCursorAdapter(getActivity(), cursor, userLatitude, userLongitude);
		listView.setAdapter(adapter);
		// The adapter's filter calls runQuery on a background thread. Saving the constraint as
		// searchQuery means onResume and refreshList apply the same text later.
		adapter.setFilterQueryProvider(new FilterQueryProvider() {
			@Override
			public Cursor runQuery(CharSequence constraint) {
				String query = constraint.toString();
				searchQuery = query;
				return MerchantModel.queryNearby(userLatitude, userLongitude,query, category);
			}
		});
		// Hidden immediately because the query above has already returned its cursor on this
		// thread.
		headerProgress.setVisibility(View.GONE);
		// Captured once so the click listener can find the focused view and hide the keyboard
		// before leaving the list.
		final Activity activity = getActivity();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,	int i, long l) {
				View currentFocus = activity.getCurrentFocus();
				if (currentFocus != null) {
					InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),0);
				}
				Logger.info(TAG, "merchant list item clicked");
				// The adapter's row id is used as the merchant id to load the full model. The
				// model is passed as a Serializable extra together with both coordinates.
				long merchantId = adapter.getItemId(i);
				MerchantModel merchant = MerchantModel.findByMerchantId(merchantId);
				Bundle bundle= new Bundle();
				bundle.putSerializable("merchant", merchant);
				bundle.putDouble("userLatitude", userLatitude);
				bundle.putDouble("userLongitude", userLongitude);
				Intent intent = new Intent(getActivity(),MerchantDetailActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				Analytics.logEvent(
						"ACTIVITY_NAVIGATION MERCHANT_DETAIL_ACTIVITY with merchant id "
								+ merchantId, "INITIATED");
			}
		});

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Filtering runs asynchronously, and the adapter swaps in the filtered cursor when
				// the result is published.
				MerchantListFragment2.this.adapter.getFilter().filter(s);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		return inflatedView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Takes the adapter's current cursor rather than the field, because filtering may have
		// replaced the one the field last held.
		cursor = adapter.getCursor();
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		// a fresh cursor is queried again in onResume
		cursor = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// onCreateView has already set the cursor before the first resume, so this query runs
			// only after onPause has cleared it.
			if (cursor == null) {
				
				cursor = MerchantModel.queryNearby(userLatitude, userLongitude,
						searchQuery, category);
				// Unlike changeCursor, swapCursor returns the old cursor without closing it. It is
				// closed here unless it is the same object.
				Cursor oldCursor = adapter.swapCursor(cursor);
				if (oldCursor != null && oldCursor != cursor) {
					oldCursor.close();
				}
			}
		} catch (IllegalStateException e) {
		}

	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Before onCreateView the values are only stored, and they stop onCreateView from loading the
	 * stored location. After that, refreshList queries again at once.
	 */
	public void setUserLocation(double userLatitude, double userLongitude) {
		this.userLatitude = userLatitude;
		this.userLongitude = userLongitude;
		if (adapter != null) {
			refreshList();
		}

	}
}
