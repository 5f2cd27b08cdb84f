/*
 * Backs an AdapterView such as a ListView, with one row per merchant showing its name, its
 * category, a category icon and an offer marker. getView reuses recycled rows through a holder
 * kept in the view's tag. It then fills every field from the merchant at that position, so no
 * value carries over from the row's previous merchant. setMerchants refills the list held since
 * construction and tells the view to redraw.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

import java.util.List;
import java.util.Map;

public class MerchantListAdapter extends BaseAdapter {

    /**
     * This is the same list object the constructor received; setMerchants refills it in place, so
     * the caller's reference also sees the new contents.
     */
    private List<MerchantModel> merchants ;
    private Activity activity;

    public MerchantListAdapter(Activity activity, List<MerchantModel> merchants) {
        this.activity = activity;
        this.merchants = merchants;
    }


    /**
     * Maps a category to an icon by case-insensitive substring checks in a fixed order, and the
     * first match wins. "Cafe Restaurant" gets the restaurant icon because that check comes before
     * cafe. "Healthcare" gets the car icon because it contains "car". Anything unmatched,
     * including an empty string, falls back to the shopping icon. cat must not be null.
     */
    private int categoryDrawable(String cat) {
        if (cat.toLowerCase().contains("grocery")) {
            return R.drawable.icon_cat_grocery;
        } else if (cat.toLowerCase().contains("restaurant")) {
            return R.drawable.icon_cat_fooddrinks;
        } else if (cat.toLowerCase().contains("cafe")) {
            return R.drawable.icon_cat_cafe;
        } else if (cat.toLowerCase().contains("cake")) {
            return R.drawable.icon_cat_pastries;
        } else if (cat.toLowerCase().contains("eatery")) {
            return R.drawable.icon_cat_fastfood;
        } else if (cat.toLowerCase().contains("salo")) {
            return R.drawable.icon_cat_saloon;
        } else if(cat.toLowerCase().contains("beverag") || cat.toLowerCase().contains("food")) {
            return R.drawable.icon_cat_fastfood;
        } else if(cat.toLowerCase().contains("beauty")) {
            return R.drawable.icon_cat_beautyfitness;
        } else if(cat.toLowerCase().contains("car")) {
            return R.drawable.icon_cat_car;
        }
        return R.drawable.icon_cat_shopping;
    }

 
 
    @Override
    public int getCount() {
        return merchants.size();
    }
 
    @Override
    public Object getItem(int location) {
        return merchants.get(location);
    }
 
    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they point to different merchants after the list is refilled.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MerchantViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder is stored as the tag
        // so later calls skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the inflater does not apply layout params from the
            // row's root element.
            convertView = inflater.inflate(R.layout.merchant_list_online_new, null);
            holder = new MerchantViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MerchantViewHolder) convertView.getTag();
        }
 
        MerchantModel m = merchants.get(position);
 
        holder.nameText.setText(m.getMerchantName());
        // Distance is blanked for every row, and the category is shown in the address view.
        holder.distanceText.setText("");
        holder.addressText.setText(m.getCategory());
        boolean hasOffer = hasOffers(m);
        // INVISIBLE keeps the icon's space, so rows keep the same layout whether or not a merchant
        // has offers.
        holder.offerIcon.setVisibility(hasOffer ? View.VISIBLE : View.INVISIBLE);
        holder.merchantIcon.setImageResource(categoryDrawable(m.getCategory()));
        return convertView;
    }

    /**
     * An offer is assumed when the extra data has an "offersList" entry whose string form contains
     * "title". Missing extra data or a missing key means no offer.
     */
    private boolean hasOffers(MerchantModel m){
        boolean hasOffers = false;
        Map<String, Object> merchantMisc = m.getExtraData();
        if (merchantMisc != null) {
            if (merchantMisc.containsKey("offersList")) {
                String offersList = merchantMisc.get("offersList").toString();
                hasOffers = offersList != null && offersList.contains("title");
            }

        }
        return hasOffers;
    }
 
    public void setMerchants(List<MerchantModel> merchants_new) {

        // Passing this same list object keeps its contents and only refreshes the view.
        if (merchants_new != merchants) {
            merchants.clear();

            merchants.addAll(merchants_new);
        }

        // Runs in both branches, so the view redraws even when the caller changed the same list
        // object itself.
        notifyDataSetChanged();
    }

    class MerchantViewHolder {
        public TextView nameText, distanceText, addressText;
        public ImageView offerIcon, merchantIcon;

        public MerchantViewHolder(View view) {
            nameText = view.findViewById(R.id.merchantname);
            distanceText = view.findViewById(R.id.merchantdistance);
            addressText = view.findViewById(R.id.merchantaddress);
            offerIcon = view.findViewById(R.id.icn_merchant_offer);
            merchantIcon = view.findViewById(R.id.icon_merchant);
        }
    }
}
