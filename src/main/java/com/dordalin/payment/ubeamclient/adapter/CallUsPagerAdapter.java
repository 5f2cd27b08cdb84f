/*
 * Backs a pager with a single "Call Us" tab, which shows a new customer support fragment.
 */
package com.dordalin.payment.ubeamclient.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dordalin.payment.ubeamclient.fragment.CustomerSupportFragment;

public class CallUsPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Call Us"};
    /**
     * The page count follows the titles array, so adding a title also needs matching cases in
     * getItem and getPageTitle.
     */
    private int tabCount = TITLES.length;

    public CallUsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CustomerSupportFragment();
        }
        // Any position other than 0 yields no fragment; the page count of one keeps the pager from
        // asking for one.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return TITLES[0];
        }
        return "";
    }
}
