package com.dordalin.payment.ubeamclient;

import android.os.Bundle;

import com.dordalin.payment.customer.R;

/**
 * The user's own payment QR code (navigation id 10); opened only when a UPI account exists.
 */
public class MyQRCodeActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_nav_drawer);
    }

    @Override
    protected int currentNavigationId() {
        return 10;
    }
}
