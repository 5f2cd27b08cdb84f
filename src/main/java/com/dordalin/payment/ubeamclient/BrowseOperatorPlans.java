/*
 * Shows recharge plans in an expandable list grouped under six fixed category names. The plans
 * come from an OperatorPlanMap passed as the "browsePlanData" extra, keyed by those same names.
 * Tapping a plan returns its actual price as a string under "SELECTED_ITEM_PRICE" with RESULT_OK
 * and closes the screen.
 */
package com.dordalin.payment.ubeamclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.ExpandableRechargePlanAdapter;
import com.dordalin.payment.ubeamclient.content.OperatorPlanMap;
import com.dordalin.upay.protocol.ProtoFetchOperatorPlans.RechargePlan;

import app.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrowseOperatorPlans extends LoginProtectedActivity {

	private static final String TAG = BrowseOperatorPlans.class.getSimpleName();
	/**
	 * Maps a category name to its plans; the names in categoryList are the keys looked up here.
	 */
	private HashMap<String, List<RechargePlan>> plansByCategory;

	CharSequence Titles[]={"Home","Events"};

	private void returnSelectedPrice(int price) {
		Intent data = new Intent();
		// The price goes back as decimal text, so 199 becomes "199", and the caller has to parse
		// it.
		data.putExtra("SELECTED_ITEM_PRICE", Integer.toString(price));
	    setResult(Activity.RESULT_OK,
	            data);
		finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_plan_view);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// List order sets group positions: group 0 is "Full Talktime" and group 5 is "Topup". The
		// same list is used to turn a tapped group position back into a map key.
		final List<String> categoryList = new ArrayList<String>();
		categoryList.add("Full Talktime");
		categoryList.add("Special Recharge");
		categoryList.add("2G Data");
		categoryList.add("(3g-data OR 2g-data)");
		categoryList.add("Roaming");
		categoryList.add("Topup");

		// getExtras() is dereferenced directly, so the intent must carry extras holding
		// "browsePlanData".
		final OperatorPlanMap browsePlanData = (OperatorPlanMap) getIntent().getExtras().getSerializable(
				"browsePlanData");
		plansByCategory = browsePlanData.getPlansByOperator();

		final ExpandableListAdapter listAdapter = new ExpandableRechargePlanAdapter(this, categoryList, plansByCategory);
		final ExpandableListView myList = findViewById(R.id.lvPlan);
		myList.setAdapter(listAdapter);

		myList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition,
					final int childPosition, final long id) {

				int price;
				// The group position picks the category name, the name picks the plan list, and
				// the child position picks the plan. For example, group 1, child 0 is the first
				// "Special Recharge" plan.
				final RechargePlan current_plan_data = plansByCategory.get(categoryList.get(groupPosition)).get(
						childPosition);
				Logger.info(TAG, "current_plan_data = " + current_plan_data);

				price = current_plan_data.getActualPrice();

				returnSelectedPrice(price);

				// Returning true marks the click as handled; the activity has already finished by
				// then.
				return true;

			}
		});
	}

	/**
	 * Returns true so a menu may be displayed, though nothing is added to it.
	 */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
