/*
 * Lists the name/value pairs of a bill in one of two layouts, chosen by the layoutRes passed in.
 * With the grid layout, the adapter adds one extra row after the last item. That row gets view
 * type 1 and the bbps_lay layout, and is never bound. Item rows use view type 2 and the grid
 * layout. With the plain list layout, every row is an item row.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoGetBalance;

import java.util.List;

public class BillDetailsAdapter extends RecyclerView.Adapter<BillDetailsAdapter.BillDetailViewHolder> {

    private List<ProtoGetBalance.ParamDetails> items;
    /**
     * Expected to be R.layout.bill_details_grid_holder or R.layout.bill_details_holder; view
     * creation, binding and item count all branch on it.
     */
    private int layoutRes;

    public BillDetailsAdapter(Context context, List<ProtoGetBalance.ParamDetails> items, int layoutRes) {
        this.items = items;
        this.layoutRes = layoutRes;
    }

    @Override
    public BillDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        // Example with 3 items in grid mode: positions 0 to 2 have type 2 and get the grid row,
        // while position 3 has type 1 and gets bbps_lay.
        if (layoutRes == R.layout.bill_details_grid_holder) {
            if(viewType==2)
                view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            else
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbps_lay, parent, false);
        } else if (layoutRes == R.layout.bill_details_holder) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        }

        return new BillDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillDetailViewHolder holder, int position) {
        // Skips the trailing extra row, which only grid mode has and which is shown exactly as
        // inflated.
        if ((position) != items.size()) {
            holder.nameText.setText(items.get(position).getName());
            if (layoutRes == R.layout.bill_details_grid_holder) {
                // In grid mode, values whose name contains "Amount" are drawn bold; the match is
                // case-sensitive.
                if ((items.get(position).getName()).contains("Amount")) {
                    holder.valueText.setTypeface(Typeface.DEFAULT_BOLD);
                    holder.valueText.setText(items.get(position).getValue());
                } else
                    holder.valueText.setText(items.get(position).getValue());
            } else {
                holder.valueText.setText(items.get(position).getValue());
            }
        }




    }



    @Override
    public int getItemCount() {
        // One more than the item count in grid mode, to make room for the trailing row.
        if(layoutRes==R.layout.bill_details_grid_holder){
            return items.size()+1;
        }
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Position items.size() exists only in grid mode, so rows in the plain list always get
        // type 2.
        if (position == items.size())
            return 1;
        else
            return 2;
    }
    static class BillDetailViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, valueText;

        BillDetailViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_bill_detail_name);
            valueText = itemView.findViewById(R.id.text_bill_detail_value);
            LinearLayout lay_bill_detail = itemView.findViewById(R.id.lay_bill_details);

        }
    }

}
