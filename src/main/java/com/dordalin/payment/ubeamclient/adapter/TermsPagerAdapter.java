/*
 * Supplies three fragment pages for a tabbed terms screen, with titles from TAB_TITLES and a page
 * count fixed at that array's length. The first two pages are web help fragments that receive
 * their address under the "URL" argument key; the third is a license fragment given an empty
 * bundle. getItem builds a new fragment on each call, and FragmentPagerAdapter calls it only when
 * its manager holds no fragment for that position.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dordalin.payment.ubeamclient.fragment.LicenseDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.WebHelpCenterFragment;

public class TermsPagerAdapter extends FragmentPagerAdapter {

    private int tabCount;

    public TermsPagerAdapter(FragmentManager fm) {
        super(fm);
        // TAB_TITLES is a static field, so it is already initialized here even though it is
        // declared further down; the count is 3.
        tabCount = TAB_TITLES.length;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    //return fragment corresponding to each tab
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Positions 0 and 1 both create a web fragment, each with a different URL argument.
        switch (position) {
            case 0:
                bundle.putString("URL","https://m.appvendor.example/terms.html");
                WebHelpCenterFragment webHelpCenterFragment = new WebHelpCenterFragment();
                webHelpCenterFragment.setArguments(bundle);
                return webHelpCenterFragment;
            case 1:
                bundle.putString("URL","https://m.appvendor.example/terms.html#18");
                WebHelpCenterFragment webHelpCenterFragment2 = new WebHelpCenterFragment();
                webHelpCenterFragment2.setArguments(bundle);
                return webHelpCenterFragment2;
            case 2:
                LicenseDetailFragment licenseFragment = new LicenseDetailFragment();
                licenseFragment.setArguments(bundle);
                return licenseFragment;
            // Positions above 2 are never requested while the count is 3; they would get the same
            // page as position 0.
            default:
                bundle.putString("URL","https://m.appvendor.example/terms.html");
                WebHelpCenterFragment webHelpCenterFragment3 = new WebHelpCenterFragment();
                webHelpCenterFragment3.setArguments(bundle);
                return webHelpCenterFragment3;
        }
    }

    private static final String TAB_TITLES[] = new String[] {"Terms Of Service","Privacy Policy", "Licenses Info"};

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position outside 0 to 2 gets an empty title.
        switch (position) {
            case 0:
                return TAB_TITLES[0];
            case 1:
                return TAB_TITLES[1];
            case 2:
                return TAB_TITLES[2];
            default:
                ;
        }
        return "";
    }
}
