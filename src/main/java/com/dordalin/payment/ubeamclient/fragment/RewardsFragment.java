/*
 * Shows a single list that mixes reward entries and offer entries, each group headed by a
 * ListItemType marker and drawn by RewardsAdapter. onCreate builds the list from the latest stored
 * rewards and from offers cached in secure preferences as a '|'-separated string. onCreateView
 * asks the server for the customer's offers; a successful non-empty answer replaces the cache,
 * which is parsed again before the list is rebuilt in place. Network errors reach the same handler
 * as the codes 2 (the server answered) or 3 (no answer). A store rating button is shown unless the
 * arguments turn it off.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.RewardsAdapter;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.StringPair;
import com.dordalin.payment.ubeamclient.util.PauseHandler;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.RewardGivenModel;
import com.dordalin.upay.protocol.ProtoOffersList;

import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardsFragment extends androidx.fragment.app.ListFragment {


    /**
     * These markers are inserted into items before each group so the adapter can tell where each
     * section starts.
     */
    public enum ListItemType {
        OFFERS,
        REWARDS;
    }

    private static final String TAG = RewardsFragment.class.getSimpleName();
    private RewardsAdapter adapter;


    private List<RewardGivenModel> rewards;
    private List<StringPair> offers;

    /**
     * Backs the adapter and holds marker, RewardGivenModel and StringPair elements; it is changed
     * in place and followed by notifyDataSetChanged.
     */
    private List<Object> items;
    private List<String> offerStrings;
    private String offersString;
    private PauseHandler refreshController;

    /**
     * Tries the store app's market URI first, then falls back to the web listing when no app
     * handles it.
     */
    private void setupRateButton(View v) {

        Button rateBtn = v.findViewById(R.id.button_rate_on_playstore);
        rateBtn.setVisibility(View.VISIBLE);
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = getActivity().getPackageName();

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }

            }
        });
    }

    private void handleOffersResponse(Object response) {
        Logger.info(TAG, "response = " + response);
        // The value is either the parsed server response from the success listener or an Integer
        // error code from the error listener.
        if (response instanceof ProtoOffersList.Response) {

            ProtoOffersList.Response offersListResponse = (ProtoOffersList.Response) response;

            if (offersListResponse.getStatus().equals(ProtoOffersList.Response.STATUS_CODES.SUCCESS)) {
                if (offersListResponse.getOffersListList() != null) {

                    // The response is saved and then read back from preferences, so an empty
                    // offers string from the server leaves the previously cached offers in use.
                    saveOffersList(offersListResponse);
                    loadOffersFromPrefs();
                    // Clearing also removes the OFFERS marker that loadOffersFromPrefs just added;
                    // the list is rebuilt as REWARDS, rewards, OFFERS, offers, so the OFFERS
                    // header appears even when there are no offers.
                    items.clear();
                    items.add(ListItemType.REWARDS);
                    if (rewards != null)
                        items.addAll(rewards);
                    items.add(ListItemType.OFFERS);
                    items.addAll(offers);
                    adapter.notifyDataSetChanged();
                }
            } else {
                Logger.info(TAG, "the api has sent the failed status ");
            }


        } else {
            // It is an error
            int errorCode = (Integer) response;

            // Code 2 means the server returned an HTTP response and is only logged; code 3 means
            // no response came back and shows a toast.
            if (errorCode == 2) {
                Logger.info(TAG, "server error in fetchng fetching offers");

            } else if (errorCode == 3) {
                Logger.info(TAG, "Intenet error in fetchng fetching offers");
                Toast.makeText(getActivity(), "Please connect to internet to get latest offers.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void fetchCustomerOffers() {
       // No request is sent when no user data is stored.
       UserData userData = UserDataManager.getInstance().getUserData();
       if (null != userData) {
          String customerId = String.valueOf(userData.getCustomerId());
          requestOffersList(userData.getMsisdn(), customerId);
       }

    }

    private void loadOffersFromPrefs() {


        // With nothing cached, the default empty string splits into one empty element, so no
        // offers are produced.
        offersString = DordaLinApplication.getInstance().getPostLoginSecurePrefs().getString("OfferList", "");
        offerStrings = Arrays.asList(offersString.split("\\|"));
        offers = new ArrayList<StringPair>();
        // Entries alternate between description and expiry date: "A|d1|B|d2" gives two pairs,
        // while an odd count like "A|d1|B" drops the trailing "B". As a side effect, an OFFERS
        // marker is added to items whenever there is at least one pair.
        if (offerStrings.size() > 1) {
            items.add(ListItemType.OFFERS);
            for (int i = 0; i < offerStrings.size() - 1; i = i + 2) {

                Logger.info(TAG, " ind offer = " + offerStrings.get(i) + " exp date = " + offerStrings.get(i + 1));
                StringPair offer = new StringPair(offerStrings.get(i), offerStrings.get(i + 1));
                offers.add(offer);

            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the REWARDS marker, then the rewards, then loadOffersFromPrefs adds
        // the OFFERS marker if any offers exist, and only then are the offers appended.
        items = new ArrayList<>();
        items.add(ListItemType.REWARDS);

         rewards = RewardGivenModel.getLatest();
        if (rewards != null)
            items.addAll(rewards);
        loadOffersFromPrefs();
        if (offers.size() > 0)
            items.addAll(offers);
        adapter = new RewardsAdapter(items, getActivity());
        setListAdapter(adapter);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating the layout for this fragment
        View rootView = inflater.inflate(R.layout.reward_fragment_customized, container, false);


        // A new offers request is sent each time the view is created.
        fetchCustomerOffers();

        Bundle args = getArguments();
        boolean torate = false;
        if (args != null) {
            // With arguments present, the button shows unless "rate" is false; with no arguments
            // at all, it stays hidden.
            torate = args.getBoolean("rate", true);
            Logger.info(TAG, "torate = " + torate);
        }
        if (torate) {
            Logger.info(TAG, "1torate = " + torate);
            setupRateButton(rootView);
        }

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();

        if (refreshController != null) {
            refreshController.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (refreshController != null) {
            refreshController.resume();
        }


    }

    private void saveOffersList(ProtoOffersList.Response offersListResponse) {


        // Only a non-empty offers string replaces the cache; commit writes synchronously.
        if (offersListResponse.getOffersListString() != null && !offersListResponse.getOffersListString().isEmpty()) {
            SharedPreferences.Editor editor = DordaLinApplication.getInstance()
                    .getPostLoginSecurePrefs().edit();
            editor.putString("OfferList", offersListResponse.getOffersListString());
            editor.commit();



        }

    }

    private void requestOffersList(String rawPhoneNumber, String customerId){


        // The phone number is encoded with UpiUtils.encodeData before being sent, and the customer
        // id is sent as a string.
        ProtoOffersList.Request offerRequest = ProtoOffersList.Request.newBuilder()
                .setMsisdn(UpiUtils.encodeData(rawPhoneNumber))
                .setCustomerId(customerId)
                .build();
        Request request = new ProtoRequest<>(
                Request.Method.POST, "https://m.walletapp.example/app_server/customer/offers_list", offerRequest,
                ProtoOffersList.Response.getDefaultInstance(),
                new Response.Listener<ProtoOffersList.Response>() {
                    @Override
                    public void onResponse(ProtoOffersList.Response response) {
                        handleOffersResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError networkError) {
                // Errors are dropped once the fragment is detached; otherwise a present
                // networkResponse maps to 2 and a missing one to 3.
                if (getActivity() != null)
                    handleOffersResponse(networkError.networkResponse != null ? 2 : 3);
            }
        });
        // The tag lets Volley's cancelAll(tag) target this request.
        request.setTag(TAG);
        // DefaultRetryPolicy(70000, 0, 0.0F) allows one attempt with a 70-second timeout and no
        // retries.
        VolleyManager.getInstance(getActivity().getApplicationContext(),
                ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(request, new DefaultRetryPolicy(70000, 0, 0.0F));

    }
}
