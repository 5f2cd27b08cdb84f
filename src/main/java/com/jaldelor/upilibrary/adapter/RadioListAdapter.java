/*
 * Base for single-choice lists: it inflates one row layout, tracks the chosen position and checks
 * only that row's radio button. Subclasses fill the row's text and icon after calling
 * super.onBindViewHolder.
 */
package com.jaldelor.upilibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.UpiViewIds;

import java.util.List;

public abstract class RadioListAdapter<T> extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder> {
    /**
     * -1 means nothing is chosen, so no row is checked until the user taps one.
     */
    public int selectedPosition = -1;
    public List<T> items;
    private Context context;

    public RadioListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(
                LayoutRes.view_item, parent, false
        );
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RadioListAdapter.RadioViewHolder holder, final int position) {
        holder.radioButton.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RadioViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public ImageView iconView;
        public RadioButton radioButton;

        public RadioViewHolder(View view) {
            super(view);
            titleText = view.findViewById(UpiViewIds.text);
            subtitleText = view.findViewById(UpiViewIds.subText);
            iconView = view.findViewById(UpiViewIds.icon);
            radioButton = view.findViewById(UpiViewIds.radio);

            // Selects the clicked row and refreshes every row's radio button
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while layout is
                    // pending, which clears the selection.
                    selectedPosition = getAdapterPosition();
                    // Every row is rebound, so the previously checked row unchecks and the tapped
                    // one checks.
                    RadioListAdapter.this.notifyItemRangeChanged(0, items.size());
                }
            };
            // Both the row and the radio button select, so tapping the button itself also records
            // the choice.
            itemView.setOnClickListener(clickListener);
            radioButton.setOnClickListener(clickListener);
        }
    }
}
