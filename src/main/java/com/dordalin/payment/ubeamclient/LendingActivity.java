package com.dordalin.payment.ubeamclient;

import android.os.Bundle;

import com.dordalin.payment.customer.R;

/**
 * Credit line and loans (navigation id 13). Opened with "child_position" and "isfromBanner".
 */
public class LendingActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
    }

    @Override
    protected int currentNavigationId() {
        return 13;
    }
}
