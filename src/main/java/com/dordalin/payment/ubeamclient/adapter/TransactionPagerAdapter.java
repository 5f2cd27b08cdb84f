/*
 * Supplies the transaction-history tabs to a ViewPager: four tabs always, plus a fifth UPI tab
 * when a VPA is stored and UPI history is turned on. That choice is made once, in the constructor,
 * from SecureSettings and KeyValueStore. A later change to those settings therefore needs a new
 * adapter. getItem builds a new fragment for a position, and getPageTitle reads the matching entry
 * of TAB_TITLES, so both switches must follow the array's order.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.log.Logger;
import com.dordalin.payment.ubeamclient.fragment.TransactionHistoryFragment;
import com.dordalin.payment.ubeamclient.fragment.MerchantTransactionsFragment;
import com.dordalin.payment.ubeamclient.fragment.UpiTransactionFragment;
import com.dordalin.payment.ubeamclient.fragment.UtilitiesTransactionFragment;
import com.dordalin.payment.ubeamclient.fragment.UtilitiesTransactionsFragment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;

public class TransactionPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private int pageCount;

    /**
     * Order matches the positions in getItem. UPI is last, so leaving it out only lowers the page
     * count by one.
     */
    private static final String[] TAB_TITLES = {"   All   ", "  Merchant ", "  Utilities", "    Wallet ", "  UPI "};

    private boolean upiEnabled=false;

    public TransactionPagerAdapter(FragmentManager fm) {
        super(fm);

        SecureSettings pref = SecureSettings.getInstance();
        boolean upiInbuilt = KeyValueStore.getInstance().getBoolean("SHOW_UPI_TRX_HISTORY", false);

        // the UPI tab is shown only when a VPA has been created and UPI history is enabled
        upiEnabled = !StringUtils.isEmpty(pref.getString("CREATED_VPA", "")) && upiInbuilt;

        // Gives 5 pages with UPI and 4 without; with 4 pages, position 4 is never requested.
        pageCount =  upiEnabled ? TAB_TITLES.length : TAB_TITLES.length-1;
    }



    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Logger.info("Pager",position+"");

        switch (position){
            case 0:
                return new TransactionHistoryFragment();
            case 1:
                return new MerchantTransactionsFragment();
            case 2:
                return new UtilitiesTransactionsFragment();
            case 3:
                return new UtilitiesTransactionFragment();
            case 4:
                return new UpiTransactionFragment();
        }

        // Fallback for positions outside 0 to 4, which the pager does not request within the page
        // counts set above.
        return  new MerchantTransactionsFragment();
    }



    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return TAB_TITLES[0];
            case 1:
                return TAB_TITLES[1];
            case 2:
                return TAB_TITLES[2];
            case 3:
                return TAB_TITLES[3];
            case 4:
                return TAB_TITLES[4];
        }

        return TAB_TITLES[0];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
        // notified, so it removes and re-adds each page.
        return POSITION_NONE;
    }
}
