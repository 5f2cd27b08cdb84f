/*
 * Supplies two pager pages, a ReceiveBankFragment and a ReceiveHistoryFragment, titled from the
 * titles array at the same index. Any position outside 0 and 1 falls back to the first page and
 * its title.
 */
package com.dordalin.payment.ubeamclient.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dordalin.payment.ubeamclient.fragment.ReceiveBankFragment;
import com.dordalin.payment.ubeamclient.fragment.ReceiveHistoryFragment;

// this class is for show  Bank account and receive history
public class HistoryPagerAdapter extends FragmentPagerAdapter {

    private static final String[] titles = new String[]{"Bank Account", "Receive History"};
    /**
     * The page count follows the titles array length, so adding a title also needs a matching case
     * in getItem.
     */
    private int pageCount = titles.length;

    public HistoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new ReceiveBankFragment();
            case 1:
                return new ReceiveHistoryFragment();
            default:
                return new ReceiveBankFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return titles[0];
            case 1:
                return titles[1];

        }
        return titles[0];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every current page as gone and rebuild its pages
        // when notifyDataSetChanged is called.
        return POSITION_NONE;
    }

}
