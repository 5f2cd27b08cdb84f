/*
 * Gives a RecyclerView an adapter that reports zero items, so the list always stays empty.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

// Adapter without any items
public class PlaceholderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a count of zero there is no position to lay out, so this null is not reached in
        // normal layout.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

}
