package com.dordalin.payment.ubeamclient;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.MerchantDetailFragment;

/**
 * A merchant's details (MerchantDetailFragment), from the "merchant", "userLatitude" and "userLongitude" extras. The intent's extras become the fragment's arguments.
 */
public class MerchantDetailActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_without_nav_drawer);
        if (savedInstanceState == null) {
            Fragment fragment = new MerchantDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }
}
