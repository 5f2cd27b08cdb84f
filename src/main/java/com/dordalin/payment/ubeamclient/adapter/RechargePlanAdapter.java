/*
 * Lists recharge plans in a ListView, each row with a description, validity, price and checkbox.
 * The Activity passed in is cast to PlanSelectionListener and, in getView, to ShowPlansActivity,
 * so it must be both. Its getSelectedPlans list sets each checkbox, and onPlanChecked hears of
 * every tap. The three setters copy the incoming plans, sort them by actual price, and replace the
 * contents of the constructor's list in place before redrawing.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ShowPlansActivity;
import com.dordalin.upay.protocol.ProtoGetFacetOperatorPlan.RechargePlan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RechargePlanAdapter extends BaseAdapter {

    private Activity activity;
    private PlanSelectionListener selectionListener;
    private List<RechargePlan> plans;


    public RechargePlanAdapter(Activity a, List<RechargePlan> plans) {
        super();
        this.activity = a;
        this.plans = plans;
        // Throws ClassCastException at construction if the Activity does not implement
        // PlanSelectionListener.
        this.selectionListener = (PlanSelectionListener) a;
    }

    /**
     * Sorts the highest price first; for example, prices 199, 49, 99 end up as 199, 99, 49.
     */
    public void setPlansDescending(List<RechargePlan> plans) {
        List<RechargePlan> tmp = new ArrayList<>();
        // Sorting a copy leaves the argument untouched and still works if the argument is
        // this.plans itself, which is cleared before the copy is added back.
        tmp.addAll(plans);
        Collections.sort(tmp, new Comparator<RechargePlan>() {
            @Override
            public int compare(RechargePlan o1, RechargePlan o2) {
                return o2.getActualPrice() - o1.getActualPrice();
            }
        });
        // The constructor's list is changed in place, so it must be mutable, and the caller
        // holding it sees the new order too.
        this.plans.clear();
        this.plans.addAll(tmp);
        notifyDataSetChanged();
    }


    /**
     * Sorts the lowest price first, the same as setPlans; for example, 199, 49, 99 becomes 49, 99,
     * 199.
     */
    public void resetPlans(List<RechargePlan> plans) {
        List<RechargePlan> tmp = new ArrayList<>();
        tmp.addAll(plans);
        Collections.sort(tmp, new Comparator<RechargePlan>() {
            @Override
            public int compare(RechargePlan o1, RechargePlan o2) {
                return o1.getActualPrice() - o2.getActualPrice();
            }
        });
        this.plans.clear();
        this.plans.addAll(tmp);
        notifyDataSetChanged();
    }

    public void setPlans(List<RechargePlan> plans) {
        List<RechargePlan> tmp = new ArrayList<>();
        tmp.addAll(plans);
        Collections.sort(tmp, new Comparator<RechargePlan>() {
            @Override
            public int compare(RechargePlan o1, RechargePlan o2) {
                return o1.getActualPrice() - o2.getActualPrice();
            }
        });
        this.plans.clear();
        this.plans.addAll(tmp);
        notifyDataSetChanged();
    }

    public int getCount() {
        return plans.size();

    }

    public Object getItem(int position) {
        return plans.get(position);

    }

    public long getItemId(int position) {
        return position;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PlanViewHolder holder;
        if (convertView == null) {

            // layout inflater using context
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.facet_plan_list_item, null);

            holder = new PlanViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlanViewHolder) convertView.getTag();
        }
        RechargePlan plan = plans.get(position);
        // capitalizeFully lowercases each word and then capitalizes it, so "EXTRA TALKTIME" and
        // "extra talktime" both match the check below.
        String desc = org.apache.commons.lang3.text.WordUtils.capitalizeFully(plan.getDescData());
        if(desc.equals("Extra Talktime") || desc.equals("Regular Talktime"))
            desc += " (\u20B9" + (int)plan.getTalkTime() + ")";
        holder.description.setText(desc);

        // Only the exact text "Unlimited" becomes lifetime validity; any other value gets "
        // Validity" appended, as in "28 Days Validity".
        if(plan.getValidity().equals("Unlimited"))
            holder.validity.setText("Lifetime Validity");
        else
            holder.validity.setText(plan.getValidity() + " Validity");

        int ppr = plan.getActualPrice();
        holder.price.setText("\u20B9" + ppr);

        // The box is set from the activity's selection on every bind, since a reused row may still
        // show another plan's state; contains compares plans with equals.
        if (((ShowPlansActivity) selectionListener).getSelectedPlans().contains(plan))
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);
        final PlanViewHolder viewHolder = holder;
        // Both listeners are replaced on each bind, so they report the plan now shown in the row
        // rather than the one it held before.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when onClick runs, so isChecked reports
                // the new state.
                selectionListener.onPlanChecked(plan, viewHolder.checkBox.isChecked(), viewHolder.checkBox);

            }
        });
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap elsewhere on the row toggles the box by hand and then reports it the same
                // way as a direct tap on the box.
                if (!viewHolder.checkBox.isChecked())
                    viewHolder.checkBox.setChecked(true);
                else
                    viewHolder.checkBox.setChecked(false);
                selectionListener.onPlanChecked(plan, viewHolder.checkBox.isChecked(), viewHolder.checkBox);

            }
        });
        return convertView;
    }

    /**
     * Caches the row's views and root, so getView finds them once per inflated row and can attach
     * the row-wide click listener.
     */
    static public class PlanViewHolder {

        public TextView description;
        public TextView validity;
        public TextView price;
        public CheckBox checkBox;
        public View root;


        public PlanViewHolder(View root) {
            this.checkBox = root.findViewById(R.id.checkbox);
            this.description = root.findViewById(R.id.description);
            this.validity = root.findViewById(R.id.validity);
            this.price = root.findViewById(R.id.price);
            this.root = root;
        }
    }

    public static interface PlanSelectionListener {

        void onPlanChecked(RechargePlan plan, boolean isChecked, CheckBox checkBox);

    }
}
