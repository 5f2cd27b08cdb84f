/*
 * Shows a merchant's offers as swipeable pages in a ViewPager, opening on a given page.
 * onCreateView reads the "merchant" and "position" arguments and sets up the header and close
 * button. loadOffers then parses the merchant's offers into four parallel string arrays, and
 * setupPager passes these to OffersPagerAdapter. Because the fields carry data from loadOffers to
 * setupPager, loadOffers must run first.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.OffersPagerAdapter;
import com.dordalin.payment.ubeamclient.ui.MerchantOffers;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

import app.util.log.Logger;

public class MerchantOffersFragment extends androidx.fragment.app.Fragment {
    /**
     * The tag uses MerchantDetailFragment's simple name, so this class's log lines appear under
     * that name.
     */
    private static final String TAG = MerchantDetailFragment.class.getSimpleName();
    private MerchantModel merchant;
    private int position;
    private OffersPagerAdapter pagerAdapter;
    /**
     * Parallel arrays with one entry per offer, filled by loadOffers. offerAmounts receives the
     * offers' expiries.
     */
    private String[] offerTitles = null, offerDescriptions = null, offerAmounts = null, offerImages = null;


    private void bindMerchantPic(View rootView) {
        rootView.findViewById(R.id.layout_merchant_pic);
    }

    private void setupPager(View rootView) {
        ViewPager pager = rootView.findViewById(R.id.pager);
        pagerAdapter = new OffersPagerAdapter(getActivity(), offerTitles, offerDescriptions, offerAmounts, offerImages, merchant.getMerchantName());
        pager.setAdapter(pagerAdapter);
        // Opens the pager on the page index passed in the "position" argument.
        pager.setCurrentItem(position);
    }

    private void loadOffers() {
        MerchantOffers offers = new MerchantOffers(merchant);
        // parse must run before the count and the getters are read, because they report the parsed
        // result.
        offers.parse();
        int offerCount = offers.getOfferCount();
        offerTitles = new String[offerCount];
        offerDescriptions = new String[offerCount];
        offerImages = new String[offerCount];
        offerAmounts = new String[offerCount];
        offerTitles = offers.getTitles();
        offerDescriptions = offers.getDescriptions();
        offerImages = offers.getImageUrls();
        offerAmounts = offers.getExpiries();
    }

    public MerchantOffersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.merchant_offers, container, false);
        // getArguments is dereferenced directly, so the fragment must be created with arguments
        // that include a "merchant".
        merchant = (MerchantModel) this.getArguments().getSerializable("merchant");
        position = this.getArguments().getInt("position");
        TextView merchantNameHeader = rootView.findViewById(R.id.merchant_name_header1);
        if(merchantNameHeader != null) {
            merchantNameHeader.setText(merchant.getMerchantName());
        }
        View closeButton = rootView.findViewById(R.id.close_button1);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the activity's back press, so the usual back navigation
                // removes this screen.
                getActivity().onBackPressed();
            }
        });
        Logger.info(TAG, "position = " + position);
        // Any exception from loading or from pager setup is logged and otherwise ignored, so the view is still
        // returned with its header and close button.
        try {
            bindMerchantPic(rootView);
            loadOffers();
            setupPager(rootView);
        } catch (Exception e) {
            Logger.error(TAG, "Failed to load merchant offers", e);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
