/*
 * Lists the recharge plans a user has picked in a ListView, followed by one extra row that shows
 * their summed price. getCount adds one to the plan count, and getItemViewType gives that last
 * position type 2. Plan positions recorded in selectedPositions get type 1, with a disabled layout
 * and a disabled trash button; all other plans get type 0. Tapping the trash button on a type-0
 * row removes the plan from the shared list, tells the OnPlanRemovedListener and redraws, which
 * also recomputes the total. The listener starts as the ShowPlansActivity passed in and can be
 * replaced through setOnPlanRemovedListener.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.text.WordUtils;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.data.sync.UIUtil;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ShowPlansActivity;
import com.dordalin.upay.protocol.ProtoGetFacetOperatorPlan.RechargePlan;


import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The same list object the caller passed in, so removals made through the trash button change
     * the caller's list directly.
     */
    private List<RechargePlan> plans;
    /**
     * The holder of the row most recently handled by getView. It is reassigned on every call, so
     * it is meaningful only within a single getView.
     */
    private PlanViewHolder currentHolder;
    private OnPlanRemovedListener removedListener;
    /**
     * Positions whose plans cannot be removed; the list starts empty.
     */
    private List<Integer> selectedPositions = null;

    public PlanListAdapter(ShowPlansActivity activity, List<RechargePlan> selectedPlans) {
        super();
        this.activity = activity;
        plans = selectedPlans;
        removedListener = activity;
        selectedPositions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // One extra position is added for the total row, so an empty plan list still gives a count
        // of 1.
        return plans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position < plans.size()) {
            return plans.get(position);
        } else {
            // The total row has no plan behind it, so a marker string is returned for it.
            return "total";
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3; // 0: removable plan, 1: locked plan, 2: total row
    }

    @Override
    public int getItemViewType(int position) {
        // The total-row check comes first, so it takes priority over any position recorded in
        // selectedPositions.
        if (position >= plans.size()) {
            return 2;
        } else if (selectedPositions.contains(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Type 1 uses the disabled layout, while types 0 and 2 share the normal one. With three
        // view types declared, the ListView passes back only a convertView made for the same type.
        int layout = type == 0 || type == 2 ? R.layout.selected_plan_item : R.layout.selected_plan_item_disabled;
        View v = convertView;
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so layout params declared on the item's root are not
            // applied.
            v = vi.inflate(layout, null);
            currentHolder = new PlanViewHolder(v);
            v.setTag(currentHolder);
        } else {
            currentHolder = (PlanViewHolder) v.getTag();
        }
        // The total row hides the trash button and the description and shows the summed price in
        // the bold caption style. The text appearance call that takes only a style id exists from
        // API 23 (M); older devices use the overload that takes a Context.
        if (type == 2) {
            currentHolder.trashButton.setVisibility(View.GONE);
            currentHolder.descriptionText.setVisibility(View.GONE);
            // For example, plans priced 199 and 49 give getTotalPrice a total of 248, which
            // formatRupee then formats.
            String totalPrice = UIUtil.formatRupee(getTotalPrice(), true);
            currentHolder.validityPriceText.setText("Total Amount:" + totalPrice);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                currentHolder.validityPriceText.setTextAppearance(R.style.TextViewCaptionBold);
                currentHolder.descriptionText.setTextColor(activity.getColor(R.color.colorTitleText));
            } else {
                currentHolder.validityPriceText.setTextAppearance(activity, R.style.TextViewCaptionBold);
                currentHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.colorTitleText));
            }
            // The separator background colour is applied only on API 23 and later.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                v.setBackgroundColor(activity.getColor(R.color.colorViewSeperator));
            }
        } else {
            currentHolder.trashButton.setVisibility(View.VISIBLE);
            currentHolder.descriptionText.setVisibility(View.VISIBLE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                currentHolder.validityPriceText.setTextAppearance(R.style.TextViewCaption);
                currentHolder.descriptionText.setTextColor(activity.getColor(R.color.colorAccent));
            } else {
                currentHolder.validityPriceText.setTextAppearance(activity, R.style.TextViewCaption);
                currentHolder.descriptionText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }
            final RechargePlan plan = plans.get(position);
            // capitalizeFully lowercases all but the first letter of each word, so the comparisons
            // below match whatever case was sent. For example, EXTRA TALKTIME becomes Extra
            // Talktime and gains the talk time in rupees with its fraction dropped, so 50.5 is
            // shown as (₹50).
            String listValueForDescriptionField = WordUtils.capitalizeFully(plan.getDescData());
            if (listValueForDescriptionField.equals("Extra Talktime") || listValueForDescriptionField.equals("Regular Talktime")) {
                listValueForDescriptionField = listValueForDescriptionField + " (\u20b9" + (int) plan.getTalkTime() + ")";
            }
            // "Unlimited" becomes "Lifetime Validity". Otherwise "28 days" gives "28 days Validity
            // @ ₹199".
            String validityText = plan.getValidity().equals("Unlimited") ? "Lifetime Validity" : plan.getValidity() + " Validity";
            // The price is appended exactly as getActualPrice returns it.
            String validityPriceText = validityText + " @ \u20b9" + plan.getActualPrice();
            currentHolder.descriptionText.setText(listValueForDescriptionField);
            currentHolder.validityPriceText.setText(validityPriceText);
            // Locked rows only disable the button; no click handler is attached to them.
            if (type == 1) {
                currentHolder.trashButton.setEnabled(false);
            } else {
                // The handler removes the plan at the position captured when the row was bound. It
                // then passes the removed plan to the listener and redraws, so the count, the view
                // types and the total are recalculated.
                currentHolder.trashButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        plans.remove(position);
                        removedListener.onPlanRemoved(plan);
                        notifyDataSetChanged();
                    }
                });
            }
        }


        return v;
    }

    public void setOnPlanRemovedListener(OnPlanRemovedListener listener) {
        removedListener = listener;
    }

    /**
     * Sums getActualPrice over every plan; a null or empty list gives 0.
     */
    public double getTotalPrice() {
        double total = 0;
        if (plans != null && plans.size() > 0) {
            for (RechargePlan plan : plans) {
                total += plan.getActualPrice();
            }
        }
        return total;
    }


    /**
     * Caches the three views of a plan row on the row's tag, so a reused row needs no lookups.
     */
    public static class PlanViewHolder {
        public TextView descriptionText;
        public TextView validityPriceText;
        public ImageButton trashButton;

        public PlanViewHolder(View view) {
            descriptionText = view.findViewById(R.id.description);
            validityPriceText = (TextView) view.findViewById(R.id.validity_price);
            trashButton = view.findViewById(R.id.trash);
        }
    }

    /**
     * Implemented by ShowPlansActivity, which the constructor installs as the default listener.
     */
    public interface OnPlanRemovedListener {
        void onPlanRemoved(RechargePlan plan);
    }

}
