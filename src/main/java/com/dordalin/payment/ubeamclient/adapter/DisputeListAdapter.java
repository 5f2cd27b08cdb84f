/*
 * Shows a list of strings as rows in a RecyclerView, one row per entry of the list given to the
 * constructor. Every row shares one click listener. The row's position is stored on its layout as
 * a tag, so that listener can read back which entry was tapped.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;

import java.util.List;

public class DisputeListAdapter extends RecyclerView.Adapter<DisputeListAdapter.DisputeViewHolder> {

    /**
     * The list is kept by reference, so the caller's later changes to it show only after the
     * adapter is notified.
     */
    private List<String> items;
    private View.OnClickListener clickListener;

    public DisputeListAdapter(List<String> items, View.OnClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    static class DisputeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView categoryText;


        DisputeViewHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.text_category);
            layout = itemView.findViewById(R.id.lay_disposition_list);
        }
    }

    @Override
    public void onBindViewHolder(DisputeViewHolder holder, int position) {
        holder.categoryText.setText(items.get(position));
        // The tag key is a resource id, as setTag(int, Object) requires. The tag is set again on
        // every bind because a recycled holder still carries the position of an earlier row.
        holder.layout.setTag(R.string.tag_disposition_position, position);
        holder.layout.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public DisputeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.container_dispute_list, parent, false);
        return new DisputeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The item count is the list size, so an empty list shows no rows.
        return items.size();
    }

}
