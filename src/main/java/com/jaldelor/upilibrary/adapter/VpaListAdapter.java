/*
 * Lists the user's UPI addresses, or one empty-state row when there are none, and marks the one
 * equal to defaultVpa. Real rows show the address and, except for the default, a delete icon.
 * Tapping a row calls openVpaAccountLink on the activity and tapping the icon calls
 * startVpaDelete, both with the PayeeInfo bound to that holder. getItemCount and getItemViewType
 * agree that an empty list yields a single row of type 10, which binding skips.
 */
package com.jaldelor.upilibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.UPIManageVPAActivity;
import com.jaldelor.upilibrary.UpiViewIds;

import app.payment.request.PayeeInfo;

import java.util.List;

public class VpaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be non-null; getItemCount and getItemViewType call size on it without a check.
     */
    private List<PayeeInfo> vpas;
    private final UPIManageVPAActivity activity;
    /**
     * Must be non-null, since binding calls equalsIgnoreCase on it.
     */
    private String defaultVpa;

    public VpaListAdapter(Context context, List<PayeeInfo> vpaList, String defaultVpa, UPIManageVPAActivity activity) {
        vpas = vpaList;
        this.activity = activity;
        this.defaultVpa = defaultVpa;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.upi_vpa_empty_list, parent, false);
            return new VpaEmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.list_item_upi_vpas, parent, false);
        return new VpaViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vpas.size() > 0 ? vpas.size() : 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof VpaViewHolder)) return;
        PayeeInfo vpa = vpas.get(position);

        final VpaViewHolder viewHolder = (VpaViewHolder) holder;
        viewHolder.vpa = vpa;

        String vpaAddress = "";
        // Any exception from getVpa is dropped and the row shows an empty address.
        try {
            vpaAddress = vpa.getVpa();
        } catch (Exception ignored) {
        }
        viewHolder.vpaText.setText(vpaAddress);

        // Case is ignored, e.g. "Name@Bank" matches "name@bank"; a getVpa that returns null never
        // matches.
        if (defaultVpa.equalsIgnoreCase(vpaAddress)) {
            viewHolder.defaultLabel.setVisibility(View.VISIBLE);
            viewHolder.defaultLabel.setText("(Default UPI ID)");
            viewHolder.actionIcon.setVisibility(View.GONE);
        } else {
            // The label is cleared rather than hidden; the delete icon is shown only on
            // non-default rows.
            viewHolder.defaultLabel.setVisibility(View.VISIBLE);
            viewHolder.defaultLabel.setText("");
            viewHolder.actionIcon.setVisibility(View.VISIBLE);
        }

        // Both listeners read viewHolder.vpa when clicked, which each bind overwrites, so a
        // recycled holder acts on its current address.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.openVpaAccountLink(viewHolder.vpa);
                }
            }
        });

        viewHolder.actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.startVpaDelete(viewHolder.vpa);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // 10 selects the empty-list layout
        if (vpas.size() == 0) return 10;
        // Real rows all use the default type 0 and the row layout.
        return super.getItemViewType(position);
    }


    public class VpaViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView defaultLabel;
        public final TextView vpaText;
        public final ImageView actionIcon;
        public PayeeInfo vpa;


        public VpaViewHolder(View view) {
            super(view);
            rootView = view;
            defaultLabel = view.findViewById(UpiViewIds.content);
            vpaText = view.findViewById(UpiViewIds.mobile_number);
            // The delete icon; hidden on the default row by onBindViewHolder.
            actionIcon = view.findViewById(UpiViewIds.f_transaction_history_bred);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + defaultLabel.getText() + "'";
        }
    }

    public class VpaEmptyViewHolder extends RecyclerView.ViewHolder {

        public VpaEmptyViewHolder(View view) {
            super(view);
        }

    }

    public interface VpaListener {
    }

}
