/*
 * Backs an expandable list in which each group is a title string and its children are the recharge
 * plans mapped to that title in childMap. Group and child lookups both use groups.get(position) as
 * the key into childMap, so every title needs a non-null list in the map. Group rows show the
 * title in bold; child rows show price, talktime, validity and description in the recharge plan
 * row layout.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.data.sync.UIUtil;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoFetchOperatorPlans.RechargePlan;

import java.util.HashMap;
import java.util.List;

public class ExpandableRechargePlanAdapter extends BaseExpandableListAdapter{
	private Context context;
	private List<String> groups;
	private HashMap<String, List<RechargePlan>> childMap;

	public ExpandableRechargePlanAdapter(Context context,List<String> groups, HashMap<String, List<RechargePlan>> childMap){
		this.context = context;
		this.groups = groups;
		this.childMap = childMap;
	}
	
	
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// HashMap.get returns null for a title missing from the map, which makes this call throw
		// NullPointerException.
		return this.childMap.get(groups.get(groupPosition)).get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

			// The plan comes from getChild, so it follows the same title-to-list lookup.
			final RechargePlan obj = (RechargePlan) getChild(groupPosition, childPosition);

			// A row is inflated only when there is no recycled view; every text field is rewritten
			// below, so no value from an earlier plan remains.
			if (convertView == null){
			LayoutInflater infalInflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.recharge_plan_list_item, null);
			}

		final TextView priceTxt = convertView.findViewById(R.id.price_text);
			// The second formatRupee argument is true for the price here but false for the
			// talktime, and false for the price in RechargePlanAdapter2.
			priceTxt.setText(UIUtil.formatRupee(obj.getActualPrice(),true));
		
		TextView talk_textView = convertView.findViewById(R.id.talktime_text);
			TextView talkTxt = convertView.findViewById(R.id.talktime_value);
			talkTxt.setText(UIUtil.formatRupee(obj.getTalkTime(), false));
		
		TextView validity_textView = convertView.findViewById(R.id.validity_text);
			
			TextView validityTxt = convertView.findViewById(R.id.validity_value);
			validityTxt.setText(obj.getValidity());
			
		final TextView desHead = convertView.findViewById(R.id.desc_heading);
			desHead.setText(obj.getDescName());
			
		final TextView desDat = convertView.findViewById(R.id.description_text);
			desDat.setText(obj.getDescData());

				return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count is the size of the mapped list, so it needs the same non-null entry as
		// getChild.
		return this.childMap.get(groups.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.recharge_item_group,
					null);
		}

		TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
		// The bold typeface is applied on every bind, so recycled header views are bold as well.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);


		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, not tied to a plan, so they are declared unstable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
