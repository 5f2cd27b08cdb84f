/*
 * Shows an array of offer strings in a list, one text row per element. getView inflates a row only
 * when no recycled view is supplied and stores an OfferViewHolder in its tag. Later calls reuse
 * that holder instead of looking up the text view again.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordalin.payment.customer.R;

public class MerchantOfferAdapter extends BaseAdapter {

    private Activity activity;
    private String[] offers = null;

    public MerchantOfferAdapter(Activity activity, String[] stuff) {
        this.activity = activity;
        this.offers = stuff;
    }

    @Override
    public int getCount() {
        return this.offers.length;
    }

    @Override
    public Object getItem(int position) {
        return this.offers[position];
    }

    @Override
    public long getItemId(int position) {
        // The array index doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        OfferViewHolder offerViewHolder;

        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so layout attributes on the row's root are not resolved
            // against the list.
            v = inflater.inflate(R.layout.item_merchant_offer_list, null);
            offerViewHolder = new OfferViewHolder(v);

            v.setTag(offerViewHolder);
        } else {
            offerViewHolder = (OfferViewHolder) v.getTag();
        }

        String offer = this.offers[position];
        offerViewHolder.offerText.setText(offer);

        return v;
    }

    class OfferViewHolder {
        public TextView offerText;

        public OfferViewHolder(View v) {
            offerText = v.findViewById(R.id.merchant_offer_list_item);
        }
    }
}
