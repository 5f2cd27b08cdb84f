package com.dordalin.payment.ubeamclient;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.SettingsContainerFragment;

/**
 * Settings (navigation ids 3, 7 and 15): hosts SettingsContainerFragment, whose tabs read
 * "child_position" from this screen's intent.
 */
public class SettingActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new SettingsContainerFragment());
            transaction.commit();
        }
    }

    @Override
    protected int currentNavigationId() {
        return 7;
    }
}
