/*
 * Binds a list of loan transactions from the protocol message into RecyclerView rows, one row per
 * list entry. onCreateViewHolder inflates the row layout and the view holder looks up its child
 * views once. onBindViewHolder then fills the amount, id, timestamp and purpose, and picks the
 * status bullet, label text and label colour from the transaction status. Row taps go to a
 * LoanActionListener from LoanHistoryAdapter, which the adapter holds along with the list and the
 * Context it uses for colour lookups.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoLoanHistoryInfo;

import java.util.List;

public class LoanTransactionAdapter extends RecyclerView.Adapter<LoanTransactionAdapter.LoanTransactionViewHolder> {

    /**
     * Kept as the caller's list reference; getItemCount and every bind read it directly, so
     * changes to the list appear only after the adapter is notified.
     */
    List<ProtoLoanHistoryInfo.TransactionList> transactions;
    Context context;
    /**
     * Receives onTransactionClick with the transaction of the tapped row.
     */
    LoanHistoryAdapter.LoanActionListener listener;


    public LoanTransactionAdapter(List<ProtoLoanHistoryInfo.TransactionList> transactions, Context context, LoanHistoryAdapter.LoanActionListener listener) {
        this.transactions = transactions;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(LoanTransactionViewHolder holder, final int position) {
        // The amount is shown after a rupee sign and a space, with number formatting left to
        // AppUtils.formatAmount.
        holder.amountText.setText("\u20B9 " + AppUtils.formatAmount(transactions.get(position).getTransactionAmount()));
        holder.transactionIdText.setText(String.valueOf(transactions.get(position).getTransactionId()));
        holder.dateText.setText(transactions.get(position).getTimeStamp());
        holder.purposeText.setText(transactions.get(position).getTransactionPurpose());
        // Clears any tint left on a recycled icon before this row's drawable is chosen.
        holder.statusIcon.setColorFilter(null);
        // FAILED and NOT_PAID share the red bullet and red label. Underscores in the enum name are
        // replaced by spaces before title-casing, so NOT_PAID is passed to toTitleCase as "NOT
        // PAID".
        if (transactions.get(position).getTransactionStatus() == ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.FAILED
                || transactions.get(position).getTransactionStatus() == ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.NOT_PAID) {
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
            holder.statusText.setText(AppUtils.toTitleCase(String.valueOf(transactions.get(position).getTransactionStatus()).replace("_", " ")));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.red));

        } else if (transactions.get(position).getTransactionStatus() == ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.DUE
                || transactions.get(position).getTransactionStatus() == ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.SCHEDULED) {
            // DUE and SCHEDULED share the grey bullet and a half-black label; their names are
            // title-cased without any underscore replacement.
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusText.setText(AppUtils.toTitleCase(String.valueOf(transactions.get(position).getTransactionStatus())));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.half_black));
        } else if (transactions.get(position).getTransactionStatus() == ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.SUCCESS) {
            // SUCCESS gets the green bullet, with the label in the primary colour.
            holder.statusIcon.setImageResource(R.drawable.bullet_green);
            holder.statusText.setText(AppUtils.toTitleCase(String.valueOf(transactions.get(position).getTransactionStatus())));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.colorPrimary500));
        } else if (transactions.get(position).getTransactionStatus() == ProtoLoanHistoryInfo.TransactionList.TRANSECTION_STATUS.PENDING) {
            // PENDING gets the yellow circle, with the label in the loan_pending colour.
            holder.statusIcon.setImageResource(R.drawable.yellow_circle);
            holder.statusText.setText(AppUtils.toTitleCase(String.valueOf(transactions.get(position).getTransactionStatus()).replace("_", " ")));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.loan_pending));

        } else {
            // Any other status keeps a grey bullet and hides the label. Hiding is needed here
            // because a recycled row could otherwise still show the previous row's status text.
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
            holder.statusText.setVisibility(View.GONE);
        }
        // The last row's divider is made INVISIBLE rather than GONE, so the row keeps its height.
        // Every other row sets it back to VISIBLE, because holders are reused across positions.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A new click handler replaces the old one on each bind, and it reports the transaction at
        // the position captured for that bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTransactionClick(transactions.get(position));
            }
        });
    }

    @Override
    public LoanTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loan_txn_list_item, parent, false);
        return new LoanTransactionViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public interface TransactionClickListener {
    }

    /**
     * Looks up each child view once per inflated row, so binding needs no findViewById calls.
     */
    public class LoanTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText;
        public TextView statusText;
        public TextView transactionIdText;
        public TextView dateText;
        public RelativeLayout cardView;
        public ImageView statusIcon;
        public LinearLayout divider;
        public TextView purposeText;


        public LoanTransactionViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.amount_transaction);
            statusText = itemView.findViewById(R.id.txn_status);
            transactionIdText = itemView.findViewById(R.id.transaction_id);
            dateText = itemView.findViewById(R.id.txn_date);
            cardView = itemView.findViewById(R.id.card_view);
            statusIcon = itemView.findViewById(R.id.txn_status_icon);
            divider = itemView.findViewById(R.id.divider_layout);
            purposeText = itemView.findViewById(R.id.transaction_purpose);

        }
    }
}
