/*
 * Lists merchants near the user from a local database cursor, filtered by search text and an
 * optional category, and opens MerchantDetailActivity for a tapped row. The user position comes
 * from setLocation or, if still unset when the view is created, from stored user data. Every query
 * (initial, filter, refreshData, onResume) passes the same shared latitude, longitude, searchText
 * and category fields. The fragment owns the cursor: it is closed in onPause, left null, and
 * queried again in onResume, and setLocation only queries again once the adapter exists.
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

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.payment.ubeamclient.adapter.MerchantCursorAdapter;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

import app.data.sync.Analytics;
import app.util.log.Logger;

public class MerchantListFragment extends androidx.fragment.app.Fragment {
    private static final String TAG = MerchantListFragment.class.getSimpleName();
    /**
     * -1 means unset. While both are unset, onCreateView loads the position from stored user
     * data.
     */
    private double userLongitude = -1;
    private double userLatitude = -1;
    /**
     * Updated by the filter provider and reused by refreshData and onResume, so the current search
     * survives a new query.
     */
    private String searchText = null;
    /**
     * setCategory only stores this value; it takes effect on the next query rather than refreshing
     * the list.
     */
    private String category = null;
    /**
     * Null between onPause and the next onResume; onResume uses that null to decide whether to
     * query again.
     */
    private Cursor merchants;
    private MerchantCursorAdapter adapter;
    private LinearLayout progressHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_merchant_list, container,
                false);
        ((BaseDrawerActivity) getActivity()).initToolbar().setTitle("Nearby Merchants");

        EditText inputSearch = rootView.findViewById(R.id.inputSearch);
        ListView merchantlist = rootView.findViewById(R.id.merchanlist);
        // If no stored user data exists, both values stay -1 and the query runs with -1
        // coordinates.
        if (userLatitude == -1 && userLongitude == -1) {
            UserData c = UserDataManager.getInstance().getUserData();
            if (c != null) {
                userLatitude = c.getLatitude();
                userLongitude = c.getLongitude();
            }
        }
        merchantlist.setEmptyView(inflater.inflate(R.layout.empty_list, null));
        progressHeader = rootView.findViewById(R.id.linlaHeaderProgress);
        // This first query is synchronous, which is why the progress header is hidden right after
        // the adapter is set.
        merchants = MerchantModel.queryNearby(userLatitude, userLongitude, searchText, category);
        adapter = new MerchantCursorAdapter(getActivity(), merchants,
                userLatitude, userLongitude);
        merchantlist.setAdapter(adapter);
        adapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Each filter request stores its constraint as the shared search text before
                // querying, so later refreshes keep using it.
                searchText = constraint.toString();
                return MerchantModel.queryNearby(userLatitude, userLongitude, searchText, category);
            }
        });
        progressHeader.setVisibility(View.GONE);
        final Activity activity = getActivity();
        merchantlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                {
                    // The soft keyboard from the search box is hidden before the detail screen
                    // opens.
                    View focusedView = activity.getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                Logger.info(TAG, "merchant list item clicked");

                // The adapter's row id is used as the merchant id for the database lookup.
                long mId = adapter.getItemId(position);
                com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel merchant = MerchantModel.findByMerchantId(mId);

                Bundle args = new Bundle();
                args.putSerializable("merchant", merchant);
                args.putDouble("userLatitude", userLatitude);
                args.putDouble("userLongitude", userLongitude);
                // The home-screen flag is copied from the host activity's intent and defaults to
                // false.
                if (getActivity().getIntent()!= null) {
                args.putBoolean("isFromHomeScreen", getActivity().getIntent().getBooleanExtra("isFromHomeScreen",false));
                }
                Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                intent.putExtras(args);
                startActivity(intent);
                Analytics.logEvent("ACTIVITY_NAVIGATION MERCHANT_DETAIL_ACTIVITY with merchant id " + mId,
                        "INITIATED");


            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Each keystroke starts an asynchronous filter that runs the provider above and
                // swaps in the new cursor.
                adapter.getFilter().filter(s);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Gives the adapter the current coordinates, then queries again; changeCursor closes the
     * previous cursor. Only call this once the adapter exists, which setLocation checks.
     */
    public void refreshData() {
        Logger.info(TAG, " Refreshing data");
        adapter.setUserLatitude(userLatitude);
        adapter.setUserLongitude(userLongitude);
        merchants = MerchantModel.queryNearby(userLatitude, userLongitude, searchText, category);
        adapter.changeCursor(merchants);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (merchants != null) {
            // swapCursor detaches without closing, so the cursor it returns is closed here when it
            // differs from merchants (for example one produced by the search filter), and
            // merchants is then closed separately.
            Cursor current = adapter.swapCursor(null);
            if (current != null && current != merchants) {
                current.close();
            }
            merchants.close();
            // requeried in onResume
            merchants = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Skipped on the first resume after onCreateView, since the cursor from that query is
            // still open; an IllegalStateException while querying or swapping is swallowed and
            // leaves the list as it was.
            if (merchants == null) {
                merchants = MerchantModel.queryNearby(userLatitude, userLongitude, searchText, category);
                Cursor old = adapter.swapCursor(merchants);
                if (old != null && old != merchants) {
                    old.close();
                }
            }
        } catch (IllegalStateException skipped) {
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }


    /**
     * Called before the view exists, this only stores the coordinates, and onCreateView then keeps
     * them unless both are -1.
     */
    public void setLocation(double latitude, double longitude) {
        userLatitude = latitude;
        userLongitude = longitude;
        if (adapter != null) {
            refreshData();
        }
    }


}
