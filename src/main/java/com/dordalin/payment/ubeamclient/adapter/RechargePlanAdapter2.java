/*
 * Shows one list row per recharge plan, with price, talktime, validity and description, using the
 * same row layout as the expandable plan list. A null plan list is treated as empty by getCount.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.data.sync.UIUtil;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoFetchOperatorPlans.RechargePlan;

import java.util.List;

public class RechargePlanAdapter2 extends BaseAdapter{
	private Context context;
	private List<RechargePlan> plans;

	public RechargePlanAdapter2(Context context, List<RechargePlan> plans){
		this.context = context;
		this.plans = plans;
	}
	
	@Override
	public int getCount() {
		// A null list gives 0 rows, so the list never calls getItem or getView with a position
		// into it.
		if(plans!=null)
		return plans.size();
		else
		return 0;
	}

	@Override
	public Object getItem(int pos) {
		return plans.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	//create a new view for each item referenced by the Adapter
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//if it's not recycled, initialize some attributes
			
			if (convertView == null){
				// A row is inflated only when there is no recycled view; every text below is
				// rewritten on each bind.
				LayoutInflater infalInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.recharge_plan_list_item, null);
			}

		RechargePlan o = plans.get(position);
		TextView priceTxt = convertView.findViewById(R.id.price_text);
			// Here both price and talktime pass false to formatRupee, while
			// ExpandableRechargePlanAdapter passes true for the price.
			priceTxt.setText(UIUtil.formatRupee(o.getActualPrice(),false));
		TextView talk_textView = convertView.findViewById(R.id.talktime_text);
		TextView talkTxt = convertView.findViewById(R.id.talktime_value);
			talkTxt.setText(UIUtil.formatRupee(o.getTalkTime(), false));
		TextView validity_textView = convertView.findViewById(R.id.validity_text);
		TextView validityTxt = convertView.findViewById(R.id.validity_value);
			validityTxt.setText(o.getValidity());
			
		TextView desHead = convertView.findViewById(R.id.desc_heading);
			desHead.setText(o.getDescName());
		TextView desDat = convertView.findViewById(R.id.description_text);
			desDat.setText(o.getDescData());

		return convertView;
	}

}
