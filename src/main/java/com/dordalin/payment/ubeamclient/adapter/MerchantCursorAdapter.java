/*
 * Renders merchant rows from a database Cursor, showing the name, distance, category text, a
 * category icon and an offer marker. CursorAdapter calls newView to inflate a row and attach a
 * MerchantViewHolder as its tag, then calls bindView. bindView loads the current cursor row into a
 * MerchantModel and fills the holder. Distance is computed from the user coordinates held here, or
 * taken from the merchant's stored distance, and is formatted in metres or kilometres.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ExploreMerchantsActivity;
import com.dordalin.payment.ubeamclient.PromotionsActivity;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;

import java.util.Map;

public class MerchantCursorAdapter extends CursorAdapter {

    private LayoutInflater inflater;

    private Context context;

    /**
     * User coordinates used for distance. The setters affect only rows bound after the change,
     * since nothing here triggers a rebind.
     */
    private double userLatitude;

    private double userLongitude;

    public MerchantCursorAdapter(Context context, Cursor c, double userLatitude, double userLongitude) {
        super(context, c);
        this.context = context;
        this.userLatitude = userLatitude;
        this.userLongitude = userLongitude;

        inflater = LayoutInflater.from(context);
    }

    public void setUserLatitude(double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public void setUserLongitude(double userLongitude) {
        this.userLongitude = userLongitude;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The tag was set in newView, so every view passed here carries a MerchantViewHolder.
        MerchantViewHolder viewHolder = (MerchantViewHolder) view.getTag();

        MerchantModel merchantModel = new MerchantModel();
        // A fresh model is filled on each bind from whatever row the cursor is positioned on.
        merchantModel.loadFromCursor(cursor);

        String name = merchantModel.getMerchantName();
        viewHolder.merchantName.setText(name);

        String distance = getDistanceText(merchantModel);
        viewHolder.distanceText.setText(distance);

        viewHolder.addressText.setText(merchantModel.getCategory());

        int icon = getCategoryIcon(merchantModel.getCategory());
        viewHolder.merchantIcon.setImageResource(icon);

        boolean hasOffers = hasOffers(merchantModel);
        // INVISIBLE rather than GONE keeps the icon's space reserved, so row content does not
        // shift between merchants with and without offers.
        viewHolder.offerIcon.setVisibility(hasOffers ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.merchant_list_new, viewGroup, false);

        MerchantViewHolder viewHolder = new MerchantViewHolder(v);
        v.setTag(viewHolder);

        return v;
    }

    private String getDistanceText(MerchantModel merchantModel) {
        String distance = "--";
        // When the host screen's static flag reports no location, the row shows "--". Contexts
        // other than these three activities skip the check entirely.
        if (context instanceof ExploreMerchantsActivity || context instanceof UPay) {
            if (!ExploreMerchantsActivity.locationAvailable) {
                return distance;
            }
        } else if (context instanceof PromotionsActivity) {
            if (!PromotionsActivity.locationFound) {
                return distance;
            }
        }
        double distanceInMeters;
        // Without a user location, fall back to the distance stored with the merchant
        if (this.userLongitude <= 0) {
            // parseDouble throws NumberFormatException on a non-numeric stored value and
            // NullPointerException on null, and nothing here catches either.
            distanceInMeters = Double.parseDouble(merchantModel.getMerchantDistance());
        } else {
            // Argument order is merchant longitude and latitude first, then the user's longitude
            // and latitude.
            distanceInMeters = distanceMeters(merchantModel.getMerchantLongitude(), merchantModel.getMerchantLatitude(), this.userLongitude, this.userLatitude);
        }

        long distanceInMetersRounded = Math.round(distanceInMeters);
        // Example: 1534.6 m gives "1.53 km", 999.6 m rounds to "1000 m", and exactly 1000 stays in
        // metres as "1000 m".
        if (distanceInMeters > 1000) {
            distance = String.format("%2.2f km", distanceInMeters / 1000);
        } else {
            distance = distanceInMetersRounded + " m";
        }

        return distance;
    }

    private boolean hasOffers(MerchantModel merchantModel) {
        Map extraData = merchantModel.getExtraData();
        if (extraData != null && extraData.containsKey("offersList")) {
            // Offers count only when the string form of the offersList value contains the text
            // title. A key that is present with no such text counts as no offers.
            String strOffers = extraData.get("offersList").toString();
            if (strOffers != null && strOffers.contains("title")) {
                return true;
            }
        }
        return false;
    }

    private int getCategoryIcon(String category) {
        int icon = R.drawable.icon_cat_shopping;
        // Checks run in this order on the lowercased category, and the first substring match wins.
        // For example, "Restaurant & Cafe" gets the restaurant icon. With no match, the shopping
        // icon is kept.
        if (category.toLowerCase().contains("grocery")) {
            icon = R.drawable.icon_cat_grocery;
        } else if (category.toLowerCase().contains("restaurant")) {
            icon = R.drawable.icon_cat_fooddrinks;
        } else if (category.toLowerCase().contains("cafe")) {
            icon = R.drawable.icon_cat_cafe;
        } else if (category.toLowerCase().contains("cake")) {
            icon = R.drawable.icon_cat_pastries;
        } else if (category.toLowerCase().contains("eatery")) {
            icon = R.drawable.icon_cat_fastfood;
        } else if (category.toLowerCase().contains("salo")) {
            icon = R.drawable.icon_cat_saloon;
        } else if (category.toLowerCase().contains("beverag") || category.toLowerCase().contains("food")) {
            icon = R.drawable.icon_cat_fastfood;
        } else if (category.toLowerCase().contains("beauty")) {
            icon = R.drawable.icon_cat_beautyfitness;
        } else if (category.toLowerCase().contains("car")) {
            icon = R.drawable.icon_cat_car;
        }

        return icon;
    }

    private static double distanceMeters(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Location.distanceTo returns the distance in metres as a float. The provider names only
        // label the two points.
        Location loc1 = new Location("userloc");
        loc1.setLatitude(latitude2);
        loc1.setLongitude(longitude2);

        Location loc2 = new Location("merchantloc");
        loc2.setLatitude(latitude1);
        loc2.setLongitude(longitude1);

        return loc1.distanceTo(loc2);
    }

    /**
     * Holds the row's child views, so bindView avoids repeating findViewById lookups on recycled
     * rows.
     */
    class MerchantViewHolder {
        public TextView merchantName;
        public TextView distanceText;
        public TextView addressText;

        public ImageView offerIcon;
        public ImageView merchantIcon;

        public MerchantViewHolder(View v) {
            this.merchantName = v.findViewById(R.id.merchantname);
            this.distanceText = v.findViewById(R.id.merchantdistance);
            this.addressText = v.findViewById(R.id.merchantaddress);
            this.offerIcon = v.findViewById(R.id.icn_merchant_offer);
            this.merchantIcon = v.findViewById(R.id.icon_merchant);
        }
    }
}
