/*
 * Shows a ResendTransactionFragment inside the layout without a navigation drawer and keeps the
 * screen on. The fragment receives the launching intent's extras, unchanged, as its arguments.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.ResendTransactionFragment;

public class ResendTransactionStatusActivity extends BaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_without_nav_drawer);
        ActionBar ab = getSupportActionBar();
        // The action bar is used without a null check, so the theme must supply one or onCreate
        // throws here.
        ab.setDisplayHomeAsUpEnabled(true);

        ResendTransactionFragment fragment = new ResendTransactionFragment();
        fragment.setArguments(getIntent().getExtras());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace runs on every create, including after recreation. A restored fragment is
        // therefore swapped for a new one built from the current intent extras.
        transaction.replace(R.id.container, fragment);
        transaction.commit();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any of the three home ids triggers onBackPressed, but the method still returns the base
        // class's result rather than true.
        switch (item.getItemId()) {
            case R.id.home:
            case android.R.id.home:
            case R.id.homeAsUp:
                this.onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int currentNavigationId() {
        return -1;
    }
}
