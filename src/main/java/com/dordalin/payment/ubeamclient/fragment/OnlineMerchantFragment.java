/*
 * Shows the customer's online merchants in a list the user can search by name. The server returns
 * only merchant ids, and each id is looked up among the merchant records stored on the device.
 * onCreate reads the user's saved coordinates and creates allMerchants. onCreateView binds the
 * views, installs an empty adapter and starts the fetch, and the response callback fills both the
 * adapter and allMerchants. The search watcher installed in onStart filters allMerchants, and a
 * tap opens the detail screen with the merchant and the coordinates. onStop cancels any fetch
 * still pending, using its tag.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.dordalin.payment.ubeamclient.adapter.MerchantListAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.upay.protocol.ProtoFetchMerchants;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OnlineMerchantFragment extends Fragment {

    /**
     * TAG is also the Volley request tag, so onStop can cancel the requests this fragment queued
     * without touching other screens' requests.
     */
    private static final String TAG = OnlineMerchantFragment.class.getSimpleName();
    private ListView merchantListView;
    private EditText searchInput;
    private TextWatcher searchWatcher;
    /**
     * Unfiltered master list that the search watcher filters from; it must hold every fetched
     * merchant, not whatever subset the adapter currently shows.
     */
    private List<MerchantModel> allMerchants;
    private MerchantListAdapter merchantAdapter;
    private TextView emptyTextView;
    private ProgressBar progressBar;
    /**
     * Captured once in onCreate and only forwarded to the detail screen; they are not refreshed
     * while the fragment lives.
     */
    private double userLatitude;
    private double userLongitude;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserData userData = UserDataManager.getInstance().getUserData();
        userLatitude = userData.getLatitude();
        userLongitude = userData.getLongitude();
        // Starts empty, so text typed before the response arrives filters an empty list and shows
        // nothing.
        allMerchants  = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_merchant, container, false);
        merchantListView = view.findViewById(R.id.online_merchant_lv);
        emptyTextView = view.findViewById(R.id.emptyView);
        emptyTextView.setText(R.string.online_merchant_empty_text);
        searchInput = view.findViewById(R.id.inputSearch);
        progressBar = view.findViewById(R.id.progress_bar);

        List<MerchantModel> merchantsFromDB = new ArrayList<MerchantModel>();
        // The adapter starts with no rows; rows appear only when onMerchantsFetched hands it the
        // resolved merchants.
        merchantAdapter = new MerchantListAdapter(getActivity(), merchantsFromDB);
        // Set before the fetch so the empty text shows while loading and after a failure, when the
        // error callback changes its wording.
        merchantListView.setEmptyView(emptyTextView);
        merchantListView.setAdapter(merchantAdapter);
        fetchMerchants();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; setupListeners swaps out the previous search watcher, so returning
        // to this screen leaves a single filter attached.
        setupListeners();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling by tag stops a pending fetch from delivering its callbacks after the fragment
        // has stopped.
        VolleyManager.getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION).cancelRequests(TAG);
    }

    private void fetchMerchants() {
        // Either callback hides the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        UserData userData = UserDataManager.getInstance().getUserData();
        // Only the customer id is sent; the server decides which merchant ids come back.
        ProtoFetchMerchants.FetchMerchantRequest request = ProtoFetchMerchants.FetchMerchantRequest.newBuilder()
                .setCustomerId(userData.getCustomerId()).build();
        Request requestObject = new ProtoRequest<ProtoFetchMerchants.FetchMerchantResponse>(Request.Method.POST,
                "https://m.payments.example/payment_server/customer/fetch_merchant_by_tag",
                request,
                ProtoFetchMerchants.FetchMerchantResponse.getDefaultInstance(),
                new Response.Listener<ProtoFetchMerchants.FetchMerchantResponse>() {
                    @Override
                    public void onResponse(ProtoFetchMerchants.FetchMerchantResponse response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        Logger.info("merchant response", response.toString());
                        // The response carries ids only; onMerchantsFetched resolves them against
                        // local records.
                        onMerchantsFetched(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                // The list keeps whatever it held before, and when it is empty the empty view now
                // reports the lack of connection instead of "no merchants".
                emptyTextView.setText(R.string.no_internet_online_merchants);
                Logger.info("merchant response fail", error.toString());

            }
        }
        );
        requestObject.setTag(TAG);
        // The retry policy gives a 70000 ms timeout, 0 retries and a backoff multiplier of 0, so a
        // slow server gets a single 70-second attempt.
        VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION).addRequestWithPolicy(requestObject,
                new DefaultRetryPolicy(70000, 0, 0));

    }

    private void setupListeners() {

        final Activity activity = getActivity();
        merchantListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the keyboard, which may still be open from the search box, before another
                // screen is opened on top.
                View focusedView = activity.getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                            android.content.Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                // Reads through the adapter because position refers to the currently filtered
                // rows, not to allMerchants.
                MerchantModel merchant = (MerchantModel) merchantAdapter.getItem(position);
                long merchantId = merchant.getMerchantId();

                Bundle args = new Bundle();
                args.putSerializable("merchant", merchant);
                args.putDouble("userLatitude",userLatitude);
                args.putDouble("userLongitude",userLongitude);
                Intent intent = new Intent(getActivity(), MerchantDetailActivity.class);
                intent.putExtras(args);
                startActivity(intent);

                Analytics.track("ACTIVITY_NAVIGATION MERCHANT_DETAIL_ACTIVITY with merchant id " + merchantId,
                        "INITIATED");
            }
        });

        // Removing the old watcher before adding the new one keeps one filter active after
        // repeated onStart calls.
        searchInput.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // From the first keystroke on, an empty list means the filter excluded everything,
                // so the empty view switches to a no-match message.
                emptyTextView.setText(R.string.no_match_merchant);
                // Both the query and each merchant name are lowercased, so matching is a
                // case-insensitive substring test; for example "caf" matches "Cafe Day".
                String text = searchInput.getText().toString().toLowerCase(Locale.getDefault());
                // On empty text the full list is set, and the loop below then keeps every merchant
                // as well, because every name contains "". The adapter therefore ends up showing
                // all merchants.
                if (TextUtils.isEmpty(text)) {
                    merchantAdapter.setMerchants(allMerchants);
                }
                List<MerchantModel> filterredMerchants = new ArrayList<>();
                for (MerchantModel merchant : allMerchants) {
                    if (merchant.getMerchantName().toLowerCase().contains(text)) {
                        filterredMerchants.add(merchant);
                    }
                }
                merchantAdapter.setMerchants(filterredMerchants);

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        };
        searchInput.addTextChangedListener(searchWatcher);
    }


    /**
     * Walks the returned ids in server order and keeps only those with a locally stored
     * MerchantModel; unknown ids are dropped. For example, ids [4, 9, 12] with no local record for
     * 9 give merchants 4 and 12.
     */
    private void onMerchantsFetched(ProtoFetchMerchants.FetchMerchantResponse response) {
        List<MerchantModel> fetchedMerchants = new ArrayList<MerchantModel>();
        List<Integer> idsList = response.getMasterMerchantIdList();
        for (int i = 0; i < idsList.size(); i++) {
            // The protobuf ids are ints and are widened to long for the lookup.
            long id = idsList.get(i);
            if(MerchantModel.findByMerchantId(id) != null){
                fetchedMerchants.add(MerchantModel.findByMerchantId(id));
            }
        }
        // The adapter and allMerchants get the same merchants, so a later search filters exactly
        // what was fetched.
        merchantAdapter.setMerchants(fetchedMerchants);
        // Cleared and refilled in place rather than reassigned, so allMerchants stays the same
        // list object.
        allMerchants.clear();
        allMerchants.addAll(fetchedMerchants);

    }

}
