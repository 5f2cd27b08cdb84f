package com.dordalin.payment.ubeamclient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.callback.DoneListener;
import com.dordalin.payment.ubeamclient.fragment.HomeFragment;
import com.dordalin.payment.ubeamclient.suggestion.SuggestionHandler;
import com.dordalin.payment.ubeamclient.suggestion.SuggestionJsonHelper;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoGetOfferInfo;

import app.net.request.ProtoRequest;
import app.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the drawer screen with navigation id 0, hosting HomeFragment. It is opened by
 * login and at the end of registration; "extraParams" {"openAddAccount":"true"} opens the
 * add-account screen on top of it. Its suggestions come from the backend (get_offer_info): when it
 * opens, and after each FETCH_SUGGESTION_BROADCAST_EVENT that UpiUtils.sendHtmlPopupEvent sends.
 */
public class UPay extends BaseDrawerActivity implements DoneListener, HomeFragment.PaymentActionListener {

    private static final String TAG = UPay.class.getSimpleName();

    public static boolean isForeground;

    private final List<JSONObject> suggestionList = new ArrayList<>();
    private HomeFragment homeFragment;

    private final BroadcastReceiver suggestionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle dataBundle = intent.getBundleExtra("dataBundle");
            fetchSuggestions(dataBundle == null ? null : (ProtoGetOfferInfo.HtmlPopupData) dataBundle.getSerializable("htmlRequestData"),
                    intent.getBooleanExtra("isAfterUserInteraction", false));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, homeFragment);
            transaction.commit();
            openAddAccountIfAsked(getIntent());
        } else {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(suggestionReceiver, new IntentFilter("FETCH_SUGGESTION_BROADCAST_EVENT"));
        fetchSuggestions(null, false);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(suggestionReceiver);
        super.onDestroy();
    }

    /**
     * Asks the backend for the user's suggestions after the event htmlRequestData tells of (none when
     * home opens); the reply's list replaces this screen's and goes to HomeFragment.
     */
    private void fetchSuggestions(ProtoGetOfferInfo.HtmlPopupData htmlRequestData, boolean isAfterUserInteraction) {
        UserData userData = UserDataManager.getInstance().getUserData();
        if (userData == null) {
            return;
        }
        ProtoGetOfferInfo.Request.Builder request = ProtoGetOfferInfo.Request.newBuilder()
                .setCustomerId(userData.getCustomerId()).setIsAfterUserInteraction(isAfterUserInteraction);
        if (htmlRequestData != null) {
            request.setHtmlRequestData(htmlRequestData);
        }
        Request<ProtoGetOfferInfo.Response> networkRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/get_offer_info", request.build(),
                ProtoGetOfferInfo.Response.getDefaultInstance(), new Response.Listener<ProtoGetOfferInfo.Response>() {
            @Override
            public void onResponse(ProtoGetOfferInfo.Response response) {
                if (response.getStatus() != ProtoGetOfferInfo.Response.STATUS_CODES.SUCCESS) {
                    return;
                }
                suggestionList.clear();
                suggestionList.addAll(SuggestionJsonHelper.getInstance().toJsonList(response.getSuggestionList()));
                if (homeFragment != null && homeFragment.isAdded()) {
                    homeFragment.updateSuggestions(suggestionList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.error(TAG, String.valueOf(error));
            }
        });
        VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION).addRequest(networkRequest);
    }

    private void openAddAccountIfAsked(Intent intent) {
        String params = intent.getStringExtra("extraParams");
        if (params == null) {
            return;
        }
        try {
            if ("true".equals(new JSONObject(params).optString("openAddAccount"))) {
                Intent addAccount = new Intent(this, AddPaymentMethod.class);
                addAccount.putExtra("sendMoneyContext", false);
                addAccount.putExtra("tabIndex", 1);
                startActivity(addAccount);
            }
        } catch (JSONException e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    @Override
    protected int currentNavigationId() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * Suggestions this screen holds for HomeFragment's list, after the COD order suggestions.
     */
    public List<JSONObject> getSuggestionList() {
        return suggestionList;
    }

    /**
     * A home tile or a suggestion was tapped. Suggestions (they carry a "suggestionId") are routed
     * by SuggestionHandler; a tile names its screen as "navId.child" under "view".
     */
    @Override
    public void onItemSelected(JSONObject item) {
        if (item.has("suggestionId")) {
            SuggestionHandler.getInstance().handleSuggestion(this, item);
            return;
        }
        String[] view = item.optString("view", "0.0").split("\\.");
        navigateTo(Integer.parseInt(view[0]), view.length > 1 ? Integer.parseInt(view[1]) : 0, null);
    }

    @Override
    public void onPaymentMethodSelected(JSONObject item) {
        onItemSelected(item);
    }

    @Override
    public void refreshList() {
        if (homeFragment != null) {
            homeFragment.reloadAccounts();
        }
    }

    /**
     * The account sync started from HomeFragment has finished, its billers stored: the drawer lists
     * their categories.
     */
    @Override
    public void onDone() {
        if (homeFragment != null) {
            homeFragment.resetSyncButton();
        }
        updateDrawer();
    }
}
