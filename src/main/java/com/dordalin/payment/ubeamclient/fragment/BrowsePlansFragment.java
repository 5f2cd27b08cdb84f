/*
 * Shows recharge plans for one operator and circle, split into plan-type tabs on a bottom
 * navigation bar. Each type is fetched from the server the first time it is shown and cached per
 * type after that. Operator and circle codes come from the host intent in onActivityCreated.
 * onStart checks connectivity, then marks the first tab selected and shows plans; later tab
 * selections call showPlans. showPlans either puts a cached list into the adapter or calls
 * fetchPlans, whose Volley callback passes the reply through onPlansLoaded into storePlans, and
 * into the adapter and heading if that type is still selected. The sort button flips currentPlans
 * between descending and default order.
 */
package com.dordalin.payment.ubeamclient.fragment;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.afollestad.materialdialogs.MaterialDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.RechargePlanAdapter;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.dordalin.upay.protocol.ProtoGetFacetOperatorPlan;

import app.data.sync.Analytics;
import app.net.request.NetworkChecker;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.List;

public class BrowsePlansFragment extends Fragment {

    private static final String TAG = BrowsePlansFragment.class.getSimpleName();
    private ListView planList;
    protected LinearLayout footerLayout;
    /**
     * Horizontal positions of the last press and release on the list, used to measure how far a
     * drag went.
     */
    private float touchDownX;
    private float touchUpX;
    private ProgressBar progressBar;
    private TextView listHeading;
    private BottomNavigationBar planNavigationBar;
    private RechargePlanAdapter adapter;
    /**
     * True while the list is in the adapter's default order with a down arrow; toggleSort flips
     * it, and each successful fetch sets it back to true.
     */
    private boolean sortExpanded = true;
    private ImageButton sortButton;
    /**
     * Read from the host intent in onActivityCreated and sent with every plan request; null if the
     * intent lacks the extra.
     */
    private String operatorCode;
    private String circleCode;
    protected TextView emptyView;

    /**
     * The tab last asked for through showPlans; onPlansLoaded compares replies against it, so a
     * slow reply for a tab the user has left is cached but not shown.
     */
    private PlanType selectedPlanType;
    /**
     * Points at the same list object as the per-type cache it came from; toggleSort re-sorts
     * whatever it holds.
     */
    private List<ProtoGetFacetOperatorPlan.RechargePlan> currentPlans;
    /**
     * Per-type caches filled by storePlans: null until that type's first reply, and an empty list
     * after an empty or failed reply, which showPlans treats like null and fetches again.
     */
    private List<ProtoGetFacetOperatorPlan.RechargePlan> talktimePlans;
    private List<ProtoGetFacetOperatorPlan.RechargePlan> specialPlans;
    private List<ProtoGetFacetOperatorPlan.RechargePlan> dataPlans;
    private List<ProtoGetFacetOperatorPlan.RechargePlan> topupPlans;
    private List<ProtoGetFacetOperatorPlan.RechargePlan> roamingPlans;


    /**
     * Declaration order matters, because the tab listener maps a tab position straight to
     * values()[position]; it matches the order in which initViews adds the five tabs.
     */
    public enum PlanType {
        TALKTIME,
        SPECIAL_CHARGE,
        DATA,
        TOPUP,
        ROAMING
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView and before onStart, so both codes are set
        // before the first fetch is sent.
        operatorCode = getActivity().getIntent().getStringExtra("operator_code");
        circleCode = getActivity().getIntent().getStringExtra("circleCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browse_plans, container, false);
        // initViews must run first, because setListeners attaches to the bar, sort button and list
        // that it finds.
        initViews(view);
        setListeners();
        return view;
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible, so coming back re-selects the first tab and
        // shows plans again, from the cache when that type already has some.
        super.onStart();
        NetworkChecker networkChecker = new NetworkChecker(getActivity());
        if (!networkChecker.isNetworkAvailable()) {
            showAlertDialog(
                    getResources().getString(R.string.header_no_internet_connectivity),
                    getResources().getString(R.string.message_no_internet_connection),
                    getResources().getString(R.string.Okay), R.drawable.error
            );

        } else {
            // Default selection
            planNavigationBar.setFirstSelectedPosition(0);
            // With DATA_OPTION_ONLY the bar holds only the Data tab, so data plans are shown
            // instead of talktime.
            if(getActivity().getIntent()!=null && getActivity().getIntent().getBooleanExtra("DATA_OPTION_ONLY", false)){
                showPlans(PlanType.DATA);
            } else {
                showPlans(PlanType.TALKTIME);
            }
        }
    }


    private void initViews(View view) {

        // Bottom Nav bar items
        BottomNavigationItem bottomNavigationItemTalk = new BottomNavigationItem(R.drawable.icn_talktime, "Talk");
        BottomNavigationItem bottomNavigationItemSpecial = new BottomNavigationItem(R.drawable.icn_special, "Special");
        BottomNavigationItem bottomNavigationItemData = new BottomNavigationItem(R.drawable.icn_data, "Data");
        BottomNavigationItem bottomNavigationItemTopUp = new BottomNavigationItem(R.drawable.icn_recharge, "TopUp");
        BottomNavigationItem bottomNavigationItemRoaming = new BottomNavigationItem(R.drawable.icn_roaming, "Roaming");


        footerLayout = view.findViewById(R.id.layout_footer);
        planNavigationBar = view.findViewById(R.id.plan_navigation_bar);
        // Adds only the Data tab when the intent sets DATA_OPTION_ONLY, otherwise all five tabs in
        // PlanType order; initialise() is called once all the items are added.
        if(getActivity().getIntent()!=null && getActivity().getIntent().getBooleanExtra("DATA_OPTION_ONLY", false)){
            planNavigationBar.addItem(bottomNavigationItemData)
                    .initialise();
        } else {
            planNavigationBar.addItem(bottomNavigationItemTalk)
                    .addItem(bottomNavigationItemSpecial)
                    .addItem(bottomNavigationItemData)
                    .addItem(bottomNavigationItemTopUp)
                    .addItem(bottomNavigationItemRoaming)
                    .initialise();
        }


        // Rest of the Views
        this.listHeading = (TextView) view.findViewById(R.id.list_view_heading);
        this.progressBar = view.findViewById(R.id.progress_bar);
        planList = view.findViewById(R.id.rp_listview);
        // The adapter starts empty; showPlans and onPlansLoaded replace its contents through
        // resetPlans.
        adapter = new RechargePlanAdapter(getActivity(), new ArrayList<ProtoGetFacetOperatorPlan.RechargePlan>());
        planList.setAdapter(adapter);
        this.sortButton = view.findViewById(R.id.sort);
        emptyView = view.findViewById(R.id.emptyView);

        planList.setOnScrollListener(createScrollListener());
    }


    private void setListeners() {
        planNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // The tab position indexes PlanType directly, relying on the tab order set in
                // initViews.
                PlanType planType = PlanType.values()[position];
                showPlans(planType);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSort();
            }
        });

        planList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP: {
                        touchUpX = event.getX();

                        // Positive when the finger moved right; only drags wider than 150 pixels
                        // pass the check below.
                        float trigger = touchUpX - touchDownX;
                        if (Math.abs(trigger) > 150) {
                            planNavigationBar.getCurrentSelectedPosition();
                        }
                    }
                    break;
                }
                // Returning false leaves the event to the list, so scrolling and item clicks still
                // work.
                return false;
            }
        });
    }

    /**
     * Method to show plans with the selected (clicked) bottom nav sub item
     *
     * @param planType : sub bottomnav type
     */
    private void showPlans(PlanType planType) {
        // Recorded before any fetch, so a reply that arrives later can tell whether its tab is
        // still the one shown.
        selectedPlanType = planType;
        progressBar.setVisibility(View.VISIBLE);

        // Each type's block has the same shape: fetch when that cache is null or empty, otherwise
        // show the cache and hide the spinner after the delay; the list scrolls to the top in both
        // cases.
        if (planType == PlanType.TALKTIME) {
            if (talktimePlans == null || talktimePlans.isEmpty()) {

                progressBar.setVisibility(View.VISIBLE);

                // toSlug("Full Talktime") gives "full-talktime", sent as the recharge type.
                fetchPlans(operatorCode, circleCode, toSlug("Full Talktime"), buildPriceFilter(0, 10000), PlanType.TALKTIME);
            } else {
                progressBar.setVisibility(View.VISIBLE);

                adapter.resetPlans(talktimePlans);
                // Pointing currentPlans at this cache means toggleSort sorts this tab's plans.
                currentPlans = talktimePlans;

                updateHeading(PlanType.TALKTIME);
                hideProgressDelayed();
            }

            scrollToTop();
        }

        if (planType == PlanType.SPECIAL_CHARGE) {
            if (specialPlans == null || specialPlans.isEmpty()) {

                progressBar.setVisibility(View.VISIBLE);

                fetchPlans(operatorCode, circleCode, toSlug("Special Recharge"), buildPriceFilter(0, 10000), PlanType.SPECIAL_CHARGE);
            } else {
                progressBar.setVisibility(View.VISIBLE);

                adapter.resetPlans(specialPlans);
                currentPlans = specialPlans;


                updateHeading(PlanType.SPECIAL_CHARGE);
                hideProgressDelayed();
            }

            scrollToTop();
        }

        if (planType == PlanType.DATA) {
            if (dataPlans == null || dataPlans.isEmpty()) {

                progressBar.setVisibility(View.VISIBLE);

                // Data uses a literal query that joins two recharge types instead of a slug.
                fetchPlans(operatorCode, circleCode, "(3g-data OR 2g-data)", buildPriceFilter(0, 10000), PlanType.DATA);
            } else {
                progressBar.setVisibility(View.VISIBLE);

                adapter.resetPlans(dataPlans);
                currentPlans = dataPlans;
                updateHeading(PlanType.DATA);
                hideProgressDelayed();
            }

            scrollToTop();
        }

        if (planType == PlanType.ROAMING) {
            if (roamingPlans == null || roamingPlans.isEmpty()) {

                progressBar.setVisibility(View.VISIBLE);

                fetchPlans(operatorCode, circleCode, toSlug("Roaming"), buildPriceFilter(0, 10000), PlanType.ROAMING);
            } else {
                progressBar.setVisibility(View.VISIBLE);

                adapter.resetPlans(roamingPlans);
                currentPlans = roamingPlans;
                updateHeading(PlanType.ROAMING);
                hideProgressDelayed();
            }

            scrollToTop();
        }

        if (planType == PlanType.TOPUP) {
            if (topupPlans == null || topupPlans.isEmpty()) {

                progressBar.setVisibility(View.VISIBLE);

                fetchPlans(operatorCode, circleCode, toSlug("Topup"), buildPriceFilter(0, 10000), PlanType.TOPUP);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                adapter.resetPlans(topupPlans);
                currentPlans = topupPlans;
                updateHeading(PlanType.TOPUP);
                hideProgressDelayed();
            }

            scrollToTop();
        }
    }

    /**
     * Builds one protobuf POST for a plan type, with rechargeCode in the recharge-type field and
     * the price filter in the searched-string field. planType is captured by both callbacks, so
     * the reply is stored under the tab that asked for it, whichever tab is selected when it
     * returns.
     */
    private void fetchPlans(String operatorCode, String circleCode, String rechargeCode, String fcts, final PlanType planType) {
        Analytics.trackEvent("FETCH_FACET_PLAN", "INITIATED with facet " + fcts);
        ProtoGetFacetOperatorPlan.Request request = ProtoGetFacetOperatorPlan.Request.newBuilder()
                .setCircle(circleCode)
                .setOperator(operatorCode)
                .setRechargeType(rechargeCode)
                .setSearchedString(fcts)
                .build();

        Request req = new ProtoRequest<>(
                Request.Method.POST,
                "https://m.samplepay.example/server/customer/getfacet_recharge_plan",
                request,
                ProtoGetFacetOperatorPlan.Response.getDefaultInstance(),
                new Response.Listener<ProtoGetFacetOperatorPlan.Response>() {

                    @Override
                    public void onResponse(ProtoGetFacetOperatorPlan.Response response) {
                        onPlansLoaded(response, planType);
                        // After each successful reply the sort state and arrow icon go back to the
                        // default order.
                        sortButton.setImageResource(R.drawable.ic_action_down);
                        sortExpanded = true;
                        Analytics.trackEvent("FETCH_FACET_PLAN", "SUCCESS with facet " + fcts);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Taken as a reply with no plans: the tab still shown drops the plans of
                        // the tab before it.
                        onPlansLoaded(ProtoGetFacetOperatorPlan.Response.getDefaultInstance(), planType);
                        // The empty view is attached here, after a failure; the list shows it
                        // while the adapter has no items.
                        planList.setEmptyView(emptyView);
                        Analytics.trackEvent("FETCH_FACET_PLAN", "FAILED with facet " + fcts);
                    }
                }
        );
        req.setTag("getfacet_recharge_plan");
        // DefaultRetryPolicy(70000, 0, 0f) gives one attempt with a 70-second timeout and no
        // retries, after which the error callback runs.
        VolleyManager
                .getInstance(getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION)
                .addRequestWithPolicy(req, new DefaultRetryPolicy(70000, 0, 0f));
    }

    /**
     * Takes Object and checks the type, so a reply of any other type only hides the spinner. The
     * list is cached even when the user has moved to another tab, but it reaches the adapter and
     * heading only when planType still equals selectedPlanType.
     */
    private void onPlansLoaded(Object response, PlanType planType) {
        hideProgressDelayed();
        if (response instanceof ProtoGetFacetOperatorPlan.Response) {
            ProtoGetFacetOperatorPlan.Response planResponse = (ProtoGetFacetOperatorPlan.Response) response;
            // A protobuf repeated-field getter returns an empty list, not null, when there are no
            // plans, as with the default instance passed on error.
            List<ProtoGetFacetOperatorPlan.RechargePlan> list = planResponse.getRechargeplansList();
            storePlans(planType, list);
            if (planType != selectedPlanType) {
                return;
            }
            currentPlans = list;

            adapter.resetPlans(list);

            updateHeading(planType);
        }
    }

    private void storePlans(PlanType planType, List<ProtoGetFacetOperatorPlan.RechargePlan> list) {
        if (planType == PlanType.TALKTIME) {
            this.talktimePlans = list;
        } else if (planType == PlanType.SPECIAL_CHARGE) {
            this.specialPlans = list;
        } else if (planType == PlanType.DATA) {
            this.dataPlans = list;
        } else if (planType == PlanType.TOPUP) {
            this.topupPlans = list;
        } else if (planType == PlanType.ROAMING) {
            this.roamingPlans = list;
        }
    }

    /*
     * Hides the progress bar after a delay of 500ms
     */
    private void hideProgressDelayed() {
        // new Handler() uses the calling thread's looper; every caller here runs on the main
        // thread, so the delayed hide runs there too.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }, 500);

    }

    public void refreshList() {
        // Redraws the rows from the adapter's current data without fetching anything.
        adapter.notifyDataSetChanged();
    }

    public AbsListView.OnScrollListener createScrollListener() {

        // Only the last branch acts, hiding the footer while the list is scrolled away from both
        // ends; nothing in this listener shows it again. For example, with 20 items and 5 visible,
        // firstVisibleItem 3 gives 15 > 3 and hides the footer, while firstVisibleItem 15 is the
        // end of the list.
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0) {
                    // check if we reached the top or bottom of the list
                    View v = planList.getChildAt(0);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                        // reached the top
                    }
                } else if (totalItemCount - visibleItemCount == firstVisibleItem) {
                    View v = planList.getChildAt(totalItemCount - 1);
                    int offset = (v == null) ? 0 : v.getTop();
                    if (offset == 0) {
                        // it's the end
                    }
                } else if (totalItemCount - visibleItemCount > firstVisibleItem) {
                    setGroupVisibility(footerLayout, View.GONE);
                }
            }

        };
    }

    private void setGroupVisibility(ViewGroup linearLayout, int visibility) {
        linearLayout.setVisibility(visibility);
    }

    private String buildPriceFilter(int minPrice, int maxPrice) {
        // Builds a range query string: (0, 10000) gives "actual_price:[0 TO 10000]".
        return String.format("actual_price:[%s TO %s]", minPrice, maxPrice);
    }

    private void updateHeading(PlanType planType) {
        if (planType == PlanType.TALKTIME) {
            listHeading.setText("Full/Extra Talktime");
        } else if (planType == PlanType.SPECIAL_CHARGE) {
            listHeading.setText("Special Recharge");
        } else if (planType == PlanType.DATA) {
            listHeading.setText("Data Plans");
        } else if (planType == PlanType.TOPUP) {
            listHeading.setText("Topup");
        } else if (planType == PlanType.ROAMING) {
            listHeading.setText("Roaming");
        }
    }

    private void scrollToTop() {
        planList.smoothScrollToPosition(0);
    }

    /**
     * The first press shows the adapter's descending order with an up arrow; the next press
     * restores the default order with a down arrow.
     */
    private void toggleSort() {
        if (sortExpanded) {
            adapter.setPlansDescending(currentPlans);
            sortExpanded = false;
            sortButton.setImageResource(R.drawable.ic_action_up);
        } else {
            adapter.setPlans(currentPlans);
            sortExpanded = true;
            sortButton.setImageResource(R.drawable.ic_action_down);
        }
    }

    private String toSlug(String input) {
        // Lower-cases the text and turns each space into a hyphen, e.g. "Special Recharge" becomes
        // "special-recharge".
        return input.toLowerCase().replace(" ", "-");
    }

    /**
     * The positive callback does nothing and no fetch follows, so the list stays empty until
     * onStart runs again with a connection.
     */
    private void showAlertDialog(String header, String message, String positive, int icon) {
        String negative = getActivity().getResources().getString(R.string.cancel);
        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());

        builder.title(header);
        builder.content(message);
        builder.positiveText(positive);
        builder.negativeText(negative);
        builder.iconRes(icon);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog alertDialog) {

            }
        });
        builder.show();
    }
}
