package com.dordalin.payment.ubeamclient;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.TransactionPagerAdapter;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;

/**
 * Transaction history (navigation id 5): the TransactionPagerAdapter tabs, opened at
 * "child_position".
 */
public class TransactionHistoryActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new TransactionPagerAdapter(getSupportFragmentManager()));
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(getIntent().getIntExtra("child_position", 0));
    }

    @Override
    protected int currentNavigationId() {
        return 5;
    }
}
