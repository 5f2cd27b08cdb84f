package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.callback.DoneListener;
import com.dordalin.payment.ubeamclient.fragment.HomeFragment;
import com.dordalin.payment.ubeamclient.suggestion.SuggestionHandler;

import app.util.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the drawer screen with navigation id 0, hosting HomeFragment. It is opened by
 * login and at the end of registration; "extraParams" {"openAddAccount":"true"} opens the
 * add-account screen on top of it.
 */
public class UPay extends BaseDrawerActivity implements DoneListener, HomeFragment.PaymentActionListener {

    private static final String TAG = UPay.class.getSimpleName();

    public static boolean isForeground;

    private final List<JSONObject> suggestionList = new ArrayList<>();
    private HomeFragment homeFragment;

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
