/*
 * Draws a horizontal strip of loan-approval steps, one cell per TopStatusBar, each cell an equal
 * slice of the width passed in. Every cell has a label, a check image, and connectors on its left
 * and right. The first cell hides its left connector and the last cell hides its right one.
 * onBindViewHolder first restores the defaults that the view holder captured from the inflated
 * layout, then colours the connectors and the check image by the step's status, so a recycled cell
 * does not keep another step's look.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo.TopStatusBar;

import java.util.List;

public class TopBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ProtoLoanApprovalInfo.TopStatusBar> topBars;
    /**
     * The width to divide among the bars, applied as a pixel width to each cell's layout params.
     */
    private int totalWidth;
    Context context;

    public TopBarAdapter(List<TopStatusBar> topBars, Context context, int totalWidth) {
        this.topBars = topBars;
        this.context = context;
        this.totalWidth = totalWidth;
    }

    @Override
    public int getItemCount() {
        return topBars.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // each bar takes an equal share of the total width
        int barWidth = totalWidth / topBars.size();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lending_topbar_item, parent, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Overrides the width from the layout. For example, a width of 1000 across 3 bars gives
        // each cell 333, because integer division drops the remainder.
        params.width = barWidth;
        v.setLayoutParams(params);
        return new TopBarViewHolder(v);
    }

    /**
     * Replaces only the list reference. The adapter must be notified for the rows to redraw, and
     * holders that already exist keep widths computed from the old count.
     */
    public void setTopBars(List<TopStatusBar> topBars) {
        this.topBars = topBars;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopBarViewHolder) {
            TopBarViewHolder barHolder = (TopBarViewHolder) holder;
            barHolder.label.setText(topBars.get(position).getLabel());
            // Visibility, connector backgrounds and label colour are reset first, because the
            // status switch below changes only some of them in each case; NOT_CALLED, for example,
            // sets only the check image.
            barHolder.leftConnector.setVisibility(View.VISIBLE);
            barHolder.rightConnector.setVisibility(View.VISIBLE);
            barHolder.leftConnector.setBackground(barHolder.defaultLeftBackground);
            barHolder.rightConnector.setBackground(barHolder.defaultRightBackground);
            barHolder.label.setTextColor(barHolder.defaultLabelColors);
            // INVISIBLE keeps the hidden connector's space, so the labels stay aligned across
            // cells.
            if (position == 0) {
                barHolder.leftConnector.setVisibility(View.INVISIBLE);
            } else if (position + 1 == topBars.size()) {
                barHolder.rightConnector.setVisibility(View.INVISIBLE);
            }
            // SUCCESS and PENDING fill both connectors with the accent colour, IN_PROCESS fills
            // only the left one, and NOT_CALLED fills neither; each case sets its own check image.
            switch (topBars.get(position).getTopBarStatus()) {
                case SUCCESS:
                    barHolder.leftConnector.setBackground(context.getResources().getDrawable(R.color.lending_accent_color2));
                    barHolder.rightConnector.setBackground(context.getResources().getDrawable(R.color.lending_accent_color2));
                    barHolder.checkButton.setBackground(context.getResources().getDrawable(R.drawable.lending_topbar_success));
                    // Only SUCCESS changes the label colour, to a fixed parsed colour; the other
                    // cases keep the default restored above.
                    barHolder.label.setTextColor(Color.parseColor("#81869b"));
                    break;
                case PENDING:
                    barHolder.leftConnector.setBackground(context.getResources().getDrawable(R.color.lending_accent_color2));
                    barHolder.rightConnector.setBackground(context.getResources().getDrawable(R.color.lending_accent_color2));
                    barHolder.checkButton.setBackground(context.getResources().getDrawable(R.drawable.pending2lending));
                    break;
                case IN_PROCESS:
                    barHolder.leftConnector.setBackground(context.getResources().getDrawable(R.color.lending_accent_color2));
                    barHolder.checkButton.setBackground(context.getResources().getDrawable(R.drawable.focused2lending));
                    break;
                case NOT_CALLED:
                    barHolder.checkButton.setBackground(context.getResources().getDrawable(R.drawable.unfocused2lending));
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Records the inflated layout's connector backgrounds and label colours once, so that each
     * bind can restore them.
     */
    public class TopBarViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView checkButton;
        public ImageView leftConnector;
        public ImageView rightConnector;
        Drawable defaultLeftBackground;
        Drawable defaultRightBackground;
        ColorStateList defaultLabelColors;

        public TopBarViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.blind_topbar_one_tv);
            checkButton = view.findViewById(R.id.blind_checkbtn_one);
            leftConnector = view.findViewById(R.id.top_connector_detail_left);
            rightConnector = view.findViewById(R.id.top_connector_detail_right);
            defaultLeftBackground = leftConnector.getBackground();
            defaultRightBackground = rightConnector.getBackground();
            defaultLabelColors = label.getTextColors();
        }
    }
}
