/*
 * Shows loan repayment entries as cards in a RecyclerView, one card per
 * ProtoFetchLoanRepayData.EmiList in the model. Each card shows the purpose and an optional loan
 * summary line. It also shows the EMI amount, and overdue and NACH bounce charges when they are
 * present and nonzero. A total comes with a text naming the amounts it includes. Every section's
 * visibility is set in both branches on each bind, so a recycled holder never keeps sections from
 * its previous card.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.EmiList;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;

/**
 * One card per entry of model.emiList; the Context argument is not stored.
 */
public class EmiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private EmiList model;

    public EmiListAdapter(EmiList model, Context context) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        // Reads the list straight from the model, so the model and its emiList must both be
        // non-null.
        return model.emiList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emi_list_item, parent, false);
        return new EmiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only EmiViewHolder is ever created, so this check passes for every holder from
        // onCreateViewHolder.
        if (holder instanceof EmiViewHolder) {
            EmiViewHolder currentHolder = (EmiViewHolder) holder;
            ProtoFetchLoanRepayData.EmiList emiList = model.emiList.get(position);
            currentHolder.purposeText.setText(emiList.getPurpose());
            // Collects the names of the included amounts for the add-ups text, in the order EMI,
            // overdue, NACH bounce.
            StringBuilder addUps = new StringBuilder();
            // The summary sentence needs all three fields; if any one is missing, the line is
            // hidden rather than partly filled.
            if (emiList.hasTotalLoanAmount() && emiList.hasTenure() && emiList.hasDate()) {
                String desc = "A Loan of ₹ " + AppUtils.formatAmount(String.valueOf(emiList.getTotalLoanAmount())) + " for " + emiList.getTenure() + " on " + emiList.getDate();
                currentHolder.detailText.setText(desc);
                currentHolder.detailText.setVisibility(View.VISIBLE);
            } else {
                currentHolder.detailText.setVisibility(View.GONE);
            }

            if (emiList.hasEmiAmount()) {
                currentHolder.emiAmountText.setText("₹ " + AppUtils.formatAmount(String.valueOf(emiList.getEmiAmount())));
                currentHolder.emiDetailLayout.setVisibility(View.VISIBLE);
                addUps.append("EMI");
                if (emiList.hasEmiDetail()) {
                    currentHolder.emiDetailText.setText(emiList.getEmiDetail());
                } else {
                    // Without a detail text, the EMI row falls back to the label "Emi".
                    currentHolder.emiDetailText.setText("Emi");
                }
            } else {
                currentHolder.emiDetailLayout.setVisibility(View.GONE);
            }
            // A charge of zero counts as absent, so a field set to 0 hides its row just as a
            // missing field does.
            if ((emiList.hasOverdueCharges() && emiList.getOverdueCharges() != 0) || (emiList.hasNachBounceCharges() && emiList.getNachBounceCharges() != 0)) {
                currentHolder.emiDashBorder.setVisibility(View.VISIBLE);
                if (emiList.hasOverdueCharges() && emiList.getOverdueCharges() != 0) {
                    addUps.append(", Overdue");
                    currentHolder.overdueFeeText.setText("₹ " + AppUtils.formatAmount(String.valueOf(emiList.getOverdueCharges())));
                    currentHolder.overdueLayout.setVisibility(View.VISIBLE);
                } else {
                    currentHolder.overdueLayout.setVisibility(View.GONE);
                }

                if (emiList.hasNachBounceCharges() && emiList.getNachBounceCharges() != 0) {
                    addUps.append(", Nach bounce charges");
                    currentHolder.nachBounceFeeText.setText("₹ " + AppUtils.formatAmount(String.valueOf(emiList.getNachBounceCharges())));
                    currentHolder.nachBounceLayout.setVisibility(View.VISIBLE);
                    // The overdue dash border follows the NACH bounce row, not the overdue row, so
                    // it appears only when a bounce charge is shown.
                    currentHolder.overdueDashBorder.setVisibility(View.VISIBLE);
                } else {
                    currentHolder.nachBounceLayout.setVisibility(View.GONE);
                    currentHolder.overdueDashBorder.setVisibility(View.GONE);
                }
            } else {
                currentHolder.overdueLayout.setVisibility(View.GONE);
                currentHolder.nachBounceLayout.setVisibility(View.GONE);
                currentHolder.emiDashBorder.setVisibility(View.GONE);
            }
            // fill the add-ups and total texts only when a total amount is present
            if (emiList.hasTotalAmount()) {
                // For example, an EMI amount plus a nonzero overdue charge gives "EMI, Overdue".
                // With no EMI amount and only a bounce charge, the text built is ", Nach bounce
                // charges".
                currentHolder.addUpsText.setText(addUps);
                currentHolder.totalAmountText.setText("₹ " + AppUtils.formatAmount(String.valueOf(emiList.getTotalAmount())));
                currentHolder.totalAmountLayout.setVisibility(View.VISIBLE);
            } else {
                currentHolder.totalAmountLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default single type, which matches the one holder class created.
        return super.getItemViewType(position);
    }

    /**
     * Caches the card's views once per inflated card, so binding avoids repeated findViewById
     * calls.
     */
    public class EmiViewHolder extends RecyclerView.ViewHolder {
        public TextView purposeText, detailText, emiDetailText;
        public TextView emiAmountText, overdueFeeText;
        public TextView nachBounceFeeText, totalAmountText, addUpsText;
        public LinearLayout emiDetailLayout, overdueLayout, totalAmountLayout;
        public RelativeLayout nachBounceLayout;
        public View emiDashBorder, overdueDashBorder;

        public EmiViewHolder(View v) {
            super(v);
            purposeText = v.findViewById(R.id.tv_purpose);
            detailText = v.findViewById(R.id.tv_simple_detail);
            emiDetailText = v.findViewById(R.id.tv_emi_detail);
            emiAmountText = v.findViewById(R.id.tv_emi_amount);
            overdueFeeText = v.findViewById(R.id.tv_overdue_fee);
            nachBounceFeeText = v.findViewById(R.id.nach_bounce_fee);
            totalAmountText = v.findViewById(R.id.tv_total_amt);
            addUpsText = v.findViewById(R.id.add_ups_tv);
            emiDetailLayout = v.findViewById(R.id.emi_detail_layout);
            overdueLayout = v.findViewById(R.id.overdue_fee_layout);
            nachBounceLayout = v.findViewById(R.id.nach_bounce_charges_layout);
            totalAmountLayout = v.findViewById(R.id.total_amount_layout);
            View calcBorder = v.findViewById(R.id.calc_border);
            emiDashBorder = v.findViewById(R.id.emi_dash_border);
            overdueDashBorder = v.findViewById(R.id.overdue_dash_border);

        }
    }
}
