/*
 * Builds the pages of an offers pager from parallel arrays of titles, details, validity texts and
 * image URLs, all indexed by page position. The page count comes from the titles array.
 * instantiateItem inflates each page, fills it from whichever arrays are non-empty, adds it to the
 * pager and returns the view itself as the page's key object. destroyItem removes that view again,
 * and getItemPosition makes the pager rebuild its pages when the data changes.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.ImageLoader;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;

public class OffersPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	LayoutInflater inflater;
	Context context;
	String[] titles;
	String[] details;
	String[] validities;
	String[] images;

	public OffersPagerAdapter(Context context, String[] titles, String[] details
			, String[] validities, String[] images, String pageType) {
		this.context = context;
		this.titles=titles;
		this.details=details;
		this.validities=validities;
		this.images=images;
	}

	@Override
	public int getCount() {
		// Without titles, the pager still shows one page.
		if(titles==null)
			return 1;

		return titles.length;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// instantiateItem returns the page view itself as the key, so an identity comparison finds
		// the match. The cast expects the page root to be a LinearLayout.
		return v == (LinearLayout) obj;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public Object instantiateItem(ViewGroup container, int position) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The page is inflated without being attached, so that it gets the container's layout
	    // params. It is then added to the container explicitly below.
	    View view = inflater.inflate(R.layout.merchant_offers_item, container, false);

		TextView merchantOfferInfo=view.findViewById(R.id.merchant_offer_info);
		TextView merchantOfferDetailview=view.findViewById(R.id.merchant_offer_detail_info);
		TextView merchantOfferValidity=view.findViewById(R.id.merchant_offer_validity);
		NetworkImageView imageMerchantPic = view.findViewById(R.id.layout_merchant_pic);

		// Each text array is applied only when it is non-null and non-empty, and it must then hold
		// an entry for this position. A view is made visible only when it is filled, and the
		// validity text gets an "Expiry : " prefix.
		if(titles!=null && titles.length>0) {
			merchantOfferInfo.setText(titles[position]);
			merchantOfferInfo.setVisibility(View.VISIBLE);
		}
		if(details!=null && details.length>0) {
			merchantOfferDetailview.setText(details[position]);
			merchantOfferDetailview.setVisibility(View.VISIBLE);
		}
		if(validities!=null && validities.length>0) {
			merchantOfferValidity.setText("Expiry : "+validities[position]);
			merchantOfferValidity.setVisibility(View.VISIBLE);
		}
		if(images.length>0) {
			// Images load through the loader VolleyManager returns for ServerEnvironment.STAGING.
			ImageLoader imageLoader = VolleyManager.getInstance(context, ServerEnvironment.STAGING).getImageLoader();
			imageMerchantPic.setImageUrl(images[position], imageLoader);
		}


		((ViewPager) container).addView(view);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged, every page is destroyed
		// and instantiated again, so changed arrays are shown.
		return -2;
	}
}
