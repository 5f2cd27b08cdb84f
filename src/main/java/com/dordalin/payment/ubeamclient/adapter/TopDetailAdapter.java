/*
 * Binds label and value pairs from DetailItem into grid cells. Each item's first value fills the
 * header. The second value fills the detail text, and when flag is set it goes to a separate
 * amount view that replaces the detail text. Alignment alternates by position, so even positions
 * align left and odd ones right, matching the columns of a two-column grid.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.DetailItem;

import java.util.List;

public class TopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Items in display order; getItemCount and onBindViewHolder index straight into this list.
     */
    private List<DetailItem> items;

    public TopDetailAdapter(List<DetailItem> items, Context context) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size()>0?items.size():0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_top_detail, parent, false);
        return new TopDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mainHolder, final int position) {
        // onCreateViewHolder only creates TopDetailViewHolder, so this check passes for every
        // holder from this adapter.
        if (mainHolder instanceof TopDetailAdapter.TopDetailViewHolder) {
            TopDetailAdapter.TopDetailViewHolder holder = (TopDetailAdapter.TopDetailViewHolder) mainHolder;
            holder.headerText.setText(items.get(position).getFirst());
            holder.detailText.setText(items.get(position).getSecond());
            // With flag true, the detail text is hidden and the amount view shows the second
            // value. Otherwise the amount view is hidden. The detail text is filled in both cases.
            if(items.get(position).flag) {
                holder.detailText.setVisibility(View.GONE);
                holder.amountText.setText(items.get(position).getSecond());
                holder.amountText.setVisibility(View.VISIBLE);
            } else {
                holder.detailText.setVisibility(View.VISIBLE);
                holder.amountText.setVisibility(View.GONE);
            }
            // Items in the right-hand column of the grid are right-aligned
            if(position%2!=0) {
                // For example, position 3 gives 3 % 2 = 1 and aligns right, while position 2
                // aligns left. Both branches set gravity, so a recycled holder that moves between
                // columns takes the new side. The amount view's gravity is not changed here.
                holder.headerText.setGravity(Gravity.RIGHT);
                holder.detailText.setGravity(Gravity.RIGHT);
            } else {
                holder.headerText.setGravity(Gravity.LEFT);
                holder.detailText.setGravity(Gravity.LEFT);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches a cell's header, detail and amount views.
     */
    public class TopDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public TextView detailText;
        public TextView amountText;

        public TopDetailViewHolder(View view) {
            super(view);
            headerText = view.findViewById(R.id.header);
            detailText = view.findViewById(R.id.detail);
            amountText = view.findViewById(R.id.amount_tv);
            RelativeLayout relL = view.findViewById(R.id.sm12);
        }
    }

}
