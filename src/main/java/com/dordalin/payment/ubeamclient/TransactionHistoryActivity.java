package com.dordalin.payment.ubeamclient;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.UpiTransactionFragment;
import com.jaldelor.upilibrary.filter.TransactionFilterFragment;
import com.dordalin.payment.ubeamclient.adapter.TransactionPagerAdapter;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;

/**
 * Transaction history (navigation id 5): the TransactionPagerAdapter tabs, opened at
 * "child_position".
 */
public class TransactionHistoryActivity extends LoginProtectedActivity
        implements TransactionFilterFragment.TransactionFilterListener, UpiTransactionFragment.OnListFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new TransactionPagerAdapter(getSupportFragmentManager()));
        SlidingTabLayout slidingTabLayout = findViewById(R.id.tabs);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("child_position", 0));
    }

    /** The UPI tab's filter dialog reports to its host activity; the tab applies it. */
    @Override
    public void onFilterApplied(Intent filter) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpiTransactionFragment) {
                ((UpiTransactionFragment) fragment).onFilterApplied(filter);
            }
        }
    }

    @Override
    protected int currentNavigationId() {
        return 5;
    }
}
