/*
 * Builds and runs an expandable navigation drawer. onCreate fills the shared static drawerItems
 * list with groups and builds the adapter, and onCreateView binds the adapter to the list and
 * wires click handling. setupDrawer, called by the host activity after the views exist, attaches
 * the action-bar toggle and starts loading user info. Clicks on groups without children reach the
 * registered DrawerItemListener as group selections, and clicks on children of the four parent
 * groups reach it as child selections. loadBillerItems and loadUserInfo can later refresh the
 * biller children and the header texts, posting their view work to the UI thread.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.DrawerExpandableAdapter;
import com.dordalin.payment.ubeamclient.model.DrawerChild;
import com.dordalin.payment.ubeamclient.model.DrawerGroup;
import com.dordalin.payment.ubeamclient.util.CreditHelper;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CreditLineModel;

import app.data.sync.UIUtil;
import app.util.log.Logger;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableDrawerFragment extends androidx.fragment.app.Fragment implements DrawerExpandableAdapter.GroupListener {
	/**
	 * A pointer to the current callbacks instance.
	 */
	private DrawerItemListener drawerItemListener;

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	private ActionBarDrawerToggle drawerToggle;
	private ExpandableListView drawerList;
	private DrawerExpandableAdapter drawerAdapter;
	private DrawerLayout drawerLayout;
	private TextView userNameText, versionText, vpaText;
	private TextView creditText;

	/**
	 * Static, so every instance of this fragment shares one list; onCreate replaces it,
	 * loadBillerItems edits index 1 in place, and the click handlers look groups up here by
	 * position.
	 */
	public static List<DrawerGroup> drawerItems;
	/**
	 * Stays false unless loadCreditLineEligibility reads true from storage; it decides whether
	 * onCreate adds the credit line group.
	 */
	private boolean creditLineEligible = false;

	/**
	 * The logged value comes from CreditLineModel, but the flag itself is read from KeyValueStore
	 * under isEligibleForCreditLine; any exception from either call leaves the flag false.
	 */
	private void loadCreditLineEligibility(){
		try {
			Logger.verbose("credit table", String.valueOf(CreditLineModel.findEligible().isEligibleForCreditLine()));
			creditLineEligible = KeyValueStore.getInstance().getBoolean("isEligibleForCreditLine", false);
		}catch (Exception e){

		}
	}

	public interface  DrawerItemListener{
		void onGroupSelected(int groupPosition, long groupId);

		void onChildSelected(int idx, int position);
	}

	/**
	 * Passes the position to the adapter's refresh, so onCreate must already have built the
	 * adapter.
	 */
	public void selectItem(int position) {
		drawerAdapter.refresh(position);
	}

	public void openDrawer(){
		if(drawerLayout!=null){
			drawerLayout.closeDrawer(Gravity.LEFT);
		}
	}

	public ActionBarDrawerToggle getDrawerToggle() {
		return drawerToggle;
	}

	/**
	 * Reports false until setupDrawer has stored a DrawerLayout.
	 */
	public boolean isDrawerOpen(){
		if(drawerLayout!=null)
			return drawerLayout.isDrawerOpen(Gravity.LEFT);
		return false;
	}

		/**
		 * Storage reads run off the main thread, and only the view updates are posted back. When
		 * StringUtils.isEmpty holds for the created VPA, the desired VPA entered by the user is shown instead.
		 */
		public void loadUserInfo(){
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				final UserData userData = UserDataManager.getInstance().getUserData();

				final SecureSettings secureSettings = SecureSettings.getInstance();
				String vpa = secureSettings.getString("CREATED_VPA", "");
				final String displayVPA;
				final double credits = CreditHelper.getCredits( 0.0);
				if (StringUtils.isEmpty(vpa)) {
					vpa = secureSettings.getString("USER_HAS_ENTERED_DESIRED_VPA", "");
				}
				displayVPA = vpa;
				// Skips the view update when the fragment is detached or its activity is
				// finishing, since there is nothing to post to.
				final Activity activity = getActivity();
				if(activity!=null && !activity.isFinishing()) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Each view is null-checked because this method is public and can run
							// before onCreateView has found the views.
							if(userNameText!=null && userData!=null) {
								userNameText.setText(userData.getMsisdn());
							}
							if(vpaText!=null)
								vpaText.setText(displayVPA);
							if(creditText!=null){
								if(StringUtils.isEmpty(displayVPA)){
									creditText.setText(UIUtil.formatAmount(credits,false));
								}else {
									creditText.setText(UIUtil.formatAmount(credits, false));
								}
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Reads biller names on the calling thread, then replaces the second group with a new Recharge
	 * and Pay Bills group whose children are those names numbered by list index; for names [A, B]
	 * the children are (A,0) and (B,1). A null or empty list gives a group with no children.
	 */
	public void loadBillerItems() {
		final List<DrawerChild> rechargeBillChilds = new ArrayList<>();
		List<String> billerCategories = BillerDetail.getAllBillerNames();
		if(billerCategories!=null && billerCategories.size()>0) {
			for(int i = 0; i< billerCategories.size(); i++){
				rechargeBillChilds.add(new DrawerChild(billerCategories.get(i),i));
			}
		}
		if(getActivity()!=null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The swap needs more than two groups and a built adapter;
					// notifyDataSetChanged makes the list redraw with the new children.
					if( drawerItems!=null && drawerItems.size() >2 && drawerAdapter!=null) {
						drawerItems.set(1, new DrawerGroup("Recharge and Pay Bills", R.drawable.icn_nd_recharge_new, 0, rechargeBillChilds, false, 2));
						drawerAdapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the list is built, because the credit line group is only added when the
		// flag is set.
		loadCreditLineEligibility();
		drawerItems = new ArrayList<DrawerGroup>();

		// The last argument is the group id the click handlers test: 2, 7, 14 and 16 mark the
		// groups with children, and every other id is handled as a single item.
		drawerItems.add(new DrawerGroup("Send Money", R.drawable.ic_sendmoney_ia, 0, null, false, 1));

		List<DrawerChild> childs = new ArrayList<>();

		List<String> billerCategories = BillerDetail.getAllBillerNames();
		// Child ids equal list indexes, matching loadBillerItems so a later refresh keeps the same
		// numbering.
		for(int i = 0; i< billerCategories.size(); i++){
			childs.add(new DrawerChild(billerCategories.get(i),i));
		}

		drawerItems.add(new DrawerGroup("Recharge and Pay Bills", R.drawable.icn_nd_recharge_new, 0, childs , false, 2));


		List<DrawerChild> merchantChildren = new ArrayList<>();
		merchantChildren.add(new DrawerChild("Scan & Pay", 0));
		merchantChildren.add(new DrawerChild("Tap & Pay", 1));
		merchantChildren.add(new DrawerChild("Nearby Merchants", 2));
		drawerItems.add(new DrawerGroup("Merchant Payments", R.drawable.icn_merchant_payment_new, 0, merchantChildren , false, 14));


		drawerItems.add(new DrawerGroup("Check Balance", R.drawable.icn_check_balance_new, 0, null, false,15));

		drawerItems.add(new DrawerGroup("Pending Bills", R.drawable.icn_pendingbills_new, 0, null , false, 4));

		drawerItems.add(new DrawerGroup("Request Money", R.drawable.icn_request_money_new, 0, null, false, 11));

		// Added only when eligible, which shifts the positions of the later groups by one; the
		// handlers tell groups apart by id, not by position.
		if(creditLineEligible) {
			drawerItems.add(new DrawerGroup("SwiftCard - Creditline & Loan", R.drawable.icn_creditline_new,
					R.raw.creditline_gif,
					null, true, 13));
		}

		List<DrawerChild> settingschilds = new ArrayList<>();
		settingschilds.add(new DrawerChild("My Transactions", 0));
		settingschilds.add(new DrawerChild("My Cards and Accounts", 1));
		settingschilds.add(new DrawerChild("My QR Code", 2));

		drawerItems.add(new DrawerGroup("Settings", R.drawable.icn_settings_new, 0, settingschilds , true, 7));

		List<DrawerChild> helpChilds = new ArrayList<>();
		helpChilds.add(new DrawerChild("Support and Help", 0));
		helpChilds.add(new DrawerChild("Terms and Conditions", 1));
		helpChilds.add(new DrawerChild("Raise BBPS dispute", 2));

		drawerItems.add(new DrawerGroup("Help", R.drawable.icn_help_support, 0, helpChilds , true, 16));
		// Passes this fragment as the GroupListener so the adapter can call onGroupBound.
		drawerAdapter = new DrawerExpandableAdapter(getActivity(), drawerItems, this);
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation_drawer_expandable, container, false);

		drawerList = view.findViewById(R.id.expandable_drawer_list);

		userNameText = view.findViewById(R.id.nav_text);

		vpaText = view.findViewById(R.id.vpa_tv);

		creditText = view.findViewById(R.id.nav_credit);

		// The adapter was created in onCreate, which runs before onCreateView in the fragment
		// lifecycle.
		drawerList.setAdapter(drawerAdapter);
                versionText = view.findViewById(R.id.version_name);
		versionText.setText("Version - 1.10.52");
		versionText.setVisibility(View.VISIBLE);
		drawerList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Groups without children (ids other than 14, 16, 7, 2) go to the listener, and
				// returning true consumes the click so the list does not try to expand them;
				// parent groups return false and expand or collapse normally. setItemListener must
				// be called before any click.
				if(drawerItems.get(groupPosition).getGroupId() != 14 && drawerItems.get(groupPosition).getGroupId() != 16 && drawerItems.get(groupPosition).getGroupId() != 7 && drawerItems.get(groupPosition).getGroupId() != 2) {
					drawerList.setSelectedGroup(groupPosition);
					drawerItemListener.onGroupSelected(groupPosition, id);
					return true;
				}
				return false;
			}
		});

		drawerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Only children of the four parent groups are forwarded, with their group and
				// child positions; returning false leaves the list's default handling in place.
				if(drawerItems.get(groupPosition).getGroupId() == 14 || drawerItems.get(groupPosition).getGroupId() == 16
						|| drawerItems.get(groupPosition).getGroupId() == 7  || drawerItems.get(groupPosition).getGroupId() == 2) {
					drawerItemListener.onChildSelected(groupPosition, childPosition);
				}
				return false;
			}
		});

		// Respond to group expansion by remembering the last expanded group
		drawerList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			int lastExpandedGroup = -1;

			@Override
			public void onGroupExpand(int groupPosition) {
				if (groupPosition != lastExpandedGroup) {
					lastExpandedGroup = groupPosition;
				}
			}
		});

		return view;
	}

	public void setItemListener(DrawerItemListener itemListener) {
		this.drawerItemListener = itemListener;
	}

	/**
	 * Lets onGroupBound expand a group only the first time it is called on this instance.
	 */
	private boolean groupExpanded = false;

	@Override
	public void onGroupBound(int groupIndex) {
		if (drawerList != null) {
			try {
				if(!groupExpanded) {
					drawerList.expandGroup(groupIndex);
					groupExpanded = true;
				}
			}catch (Exception e){}
		}
	}

	/**
	 * Users of this fragment must call this method to set up the navigation drawer interactions.
	 *
	 * @param fragmentId   The android:id of this fragment in its activity's layout.
	 * @param drawerLayout The DrawerLayout containing this fragment's UI.
	 * @param toolbar      The Toolbar of the activity.
	 */
	@TargetApi(11)
	public void setupDrawer(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
		getActivity().findViewById(fragmentId);
		// Stored so isDrawerOpen and openDrawer can act on the layout.
		this.drawerLayout = drawerLayout;

		// ActionBarDrawerToggle ties together the proper interactions
		// between the navigation drawer and the action bar app icon.
		drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				if (getActivity() != null) {
					getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
				}
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				if (getActivity() != null) {
					getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
				}
			}


			//-------animating transparency--------
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				super.onDrawerSlide(drawerView, slideOffset);
				// Fades the toolbar as the drawer opens: slideOffset 0 gives alpha 1, 0.5 gives
				// 0.75, and fully open (1) gives 0.5.
				float moveFactor = (1-(slideOffset/2));
				toolbar.setAlpha(moveFactor);
			}
		};
		// Header texts load once the drawer is set up, so onCreateView must already have found the
		// views for them to show.
		loadUserInfo();
		drawerLayout.setDrawerListener(drawerToggle);
		// syncState is posted to the layout's queue, so it runs on a later UI pass and matches the
		// toggle icon to the drawer's state then.
		drawerLayout.post(new Runnable() {
			@Override
			public void run() {
				drawerToggle.syncState();
			}
		});

	}

}
