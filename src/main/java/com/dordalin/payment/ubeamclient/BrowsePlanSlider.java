/*
 * Shows recharge plans in a tabbed pager, one tab per title in the "titles" extra. Each title is
 * also the key into the plan map from the "browsePlanData" extra. A PlanListFragment reports a
 * choice through onPlanSelected, and openDrawerItem returns the price and the tab title with
 * RESULT_OK. The home menu item also returns RESULT_OK, but with an empty price. The toolbar arrow
 * instead navigates up to RechargeActivity.
 */
package com.dordalin.payment.ubeamclient;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.content.OperatorPlanMap;
import com.dordalin.payment.ubeamclient.fragment.NoPlansFragment;
import com.dordalin.payment.ubeamclient.fragment.PlanListFragment;
import com.dordalin.payment.ubeamclient.fragment.PlanListFragment.PlanSelectionListener;
import com.dordalin.payment.ubeamclient.view.SlidingTabLayout;
import com.dordalin.upay.protocol.ProtoFetchOperatorPlans.RechargePlan;

import java.util.HashMap;
import java.util.List;

public class BrowsePlanSlider extends LoginProtectedActivity implements PlanSelectionListener {
	
	ViewPager pager;
	PlanPagerAdapter adapter;
	SlidingTabLayout tabs;
	/**
	 * Filled from the "titles" extra in onCreate; it supplies tab labels, map keys and the section
	 * title sent back on selection.
	 */
	CharSequence Titles[];

	private HashMap<String, List<RechargePlan>> plansByCategory;
	
	/**
	 * The section number indexes Titles, so 1 with titles {"Topup", "Roaming"} sends "Roaming". A
	 * number out of range leaves the section extra out, while the price is still returned.
	 */
	private void openDrawerItem(int price, int sectionNumber) {
		Intent data = new Intent();
		data.putExtra("SELECTED_ITEM_PRICE", Integer.toString(price));
		try {
		data.putExtra("SELECTED_ITEM_SECTION_NUMBER", Titles[sectionNumber]);
		} catch (ArrayIndexOutOfBoundsException e) {
			// the section number may lie outside the titles; the section is then left out
		}
	    setResult(Activity.RESULT_OK,
	            data);
		finish();
	}
	
    @Override
    public void onPlanSelected(int price, int sectionNumber) {
        openDrawerItem(price, sectionNumber);
    }
    
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browse_operator_plans);

    	Toolbar toolbar = getToolbar();
    	toolbar.setTitle(R.string.f_nav_addaccount_bank);
    	toolbar.setNavigationIcon(R.drawable.ic_up);
    	toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			public void onClick(View v) {
				// The arrow goes up to RechargeActivity without setting a result, unlike the home
				// menu item below.
				navigateUpToFromChild(BrowsePlanSlider.this,
						Intent.makeMainActivity(new ComponentName(BrowsePlanSlider.this,
												RechargeActivity.class)));
			}
		});

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		final OperatorPlanMap browsePlanData = (OperatorPlanMap) getIntent().getExtras().getSerializable(
				"browsePlanData");
		
		plansByCategory = browsePlanData.getPlansByOperator();

		// The extra must be present, because its length sets the tab count and its entries drive
		// each page.
		Titles = this.getIntent().getCharSequenceArrayExtra("titles");
		int Numboftabs = Titles.length;
		
        pager = findViewById(R.id.pager);
        adapter =  new PlanPagerAdapter(getSupportFragmentManager(), Titles, Numboftabs, plansByCategory);
        pager.setAdapter(adapter);
        tabs = findViewById(R.id.tabs);

        // Tabs share the width equally. setViewPager comes after the pager has its adapter, so the
        // tab strip can read the page titles.
        tabs.setDistributeEvenly(true);

        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(pager);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
				// Sends RESULT_OK with an empty price rather than RESULT_CANCELED, so the caller
				// has to check the price text to see whether a plan was picked.
				Intent data = new Intent();
				data.putExtra("SELECTED_ITEM_PRICE", "");
	            setResult(Activity.RESULT_OK,
	                    data);
	    		finish();
	            break;
	            
	        default:
	            break;
	    }

	    // Returning true for every item consumes it without calling the superclass.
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

	/**
	 * Builds one page per title. FragmentStatePagerAdapter may destroy off-screen fragments and
	 * call getItem again for them later.
	 */
	public static class PlanPagerAdapter extends FragmentStatePagerAdapter {
	    CharSequence[] Titles;
	    int NumbOfTabs;
    	private HashMap<String, List<RechargePlan>> plansByCategory;

	    public PlanPagerAdapter(FragmentManager fm, CharSequence[] mTitles, int numOfTabs,
								HashMap<String, List<RechargePlan>> plansByCategory) {
	        super(fm);
	        this.Titles = mTitles;
	        this.NumbOfTabs = numOfTabs;
	        this.plansByCategory = plansByCategory;
	    }

	    @Override
	    public CharSequence getPageTitle(int position) {
	        return Titles[position];
	    }
	    
	    /**
	     * A missing or empty plan list for the title gives a NoPlansFragment. Otherwise
	     * PlanListFragment gets the tab position with the plans, and that position is the value
	     * openDrawerItem uses to index Titles.
	     */
	    @Override
	    public Fragment getItem(int position) {
	    	final CharSequence category = Titles[position];
	    	final List<RechargePlan> recharge_plans = plansByCategory.get(category);
	    	
	        if(recharge_plans == null || recharge_plans.size() == 0)
	            return new NoPlansFragment();
	        else
	            return PlanListFragment.newInstance(position, recharge_plans);
	    }
	
	    /**
	     * The count is fixed at construction; onCreate passes Titles.length, so it matches the
	     * titles array.
	     */
	    @Override
	    public int getCount() {
	        return NumbOfTabs;        
	    }
	}

}
