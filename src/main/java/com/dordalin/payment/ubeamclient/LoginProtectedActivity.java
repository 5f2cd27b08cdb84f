package com.dordalin.payment.ubeamclient;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for the screens a user reaches after login. Screens without a drawer entry keep the
 * default navigation id -1 (no drawer).
 */
public abstract class LoginProtectedActivity extends BaseDrawerActivity {

    @Override
    protected int currentNavigationId() {
        return -1;
    }

    public Toolbar getToolbar() {
        return initToolbar();
    }
}
