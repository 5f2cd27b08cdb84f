/*
 * Lists pending collect requests in a RecyclerView, or a single empty-state row when the list is
 * null or empty. getItemCount and getItemViewType together make that one placeholder row use view
 * type 10, which onCreateViewHolder inflates as the empty layout and onBindViewHolder skips. Real
 * rows show the payee name, the requester address (masked when it is an IFSC-style address) and
 * the amount with an expiry time. Tapping a row hands its transaction and the list size to the
 * activity's openDetail.
 */
package com.jaldelor.upilibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.UPIPendingApprovalsHistoryActivity;
import com.jaldelor.upilibrary.UpiViewIds;
import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.TransactionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PendingApprovalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every instance; hh with a gives a 12-hour clock with AM/PM, formatted in the
     * device's default time zone.
     */
    private final static SimpleDateFormat SDF_TIME = new SimpleDateFormat("hh:mm:ss a");
    private final static SimpleDateFormat SDF_DATE = new SimpleDateFormat("E, MMM dd");
    /**
     * May be null; getItemCount and getItemViewType check for that before onBindViewHolder is
     * reached.
     */
    private List<TransactionInfo> transactions;
    private final UPIPendingApprovalsHistoryActivity activity;

    public PendingApprovalsAdapter(Context context, List<TransactionInfo> transactionList, UPIPendingApprovalsHistoryActivity activity) {

        transactions = transactionList;
        this.activity = activity;

    }


    @Override
    public int getItemCount() {
        // A null or empty list still counts one row, the empty-state placeholder.
        if (transactions == null) return 1;
        return transactions.size() > 0 ? transactions.size() : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.upi_transaction_empty_list, parent, false);
            return new EmptyViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.list_item_upi_pending_approval_transactions, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has no transaction; returning here keeps transactions.get from
        // running on an empty or null list.
        if (!(holder instanceof TransactionViewHolder)) return;
        TransactionInfo transaction = transactions.get(position);

        final TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
        viewHolder.transaction = transaction;

        if (transaction.getPayeeName() != null) {
            viewHolder.idText.setText(transaction.getPayeeName().toString());
        } else {
            viewHolder.idText.setText("");
        }

        // Who asks: the requester's (the collect's payee's) address, which openDetail also reads
        // from getRefId. It is masked only when it ends in ".ifsc.npci".
        String payerAddress = transaction.getRefId() != null ? "" + transaction.getRefId() : "";
        if (!TextUtils.isEmpty(payerAddress) && payerAddress.endsWith(".ifsc.npci")) {
            String[] parts = payerAddress.split("@");
            payerAddress = UpiUtils.maskAccountNumber(parts[0]) + "@" + parts[1];
        }
        viewHolder.mobileText.setText(payerAddress);
        // The amount comes from getAmount and the time the request lapses (milliseconds) from
        // getTxnDate. Each becomes "" when null, so the sentence never shows "null".
        String amount = transaction.getAmount() != null ? "" + transaction.getAmount() : "";
        String date = transaction.getTxnDate() != null ? inWords(transaction.getTxnDate()) : "";
        viewHolder.contentText.setText("Asked for " + "\u20b9" + amount + " and valid upto " + date);

        // The listener reads viewHolder.transaction at click time, so a recycled holder opens
        // whatever it was last bound to.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    activity.openDetail(viewHolder.transaction, transactions.size());
                }
            }
        });
    }

    /** A time in milliseconds as a day and a time of day, e.g. "Thu, Jan 15 02:30:00 PM". */
    private static String inWords(String millis) {
        // The string must parse as a long, or parseLong throws NumberFormatException and binding
        // fails.
        Date date = new Date(Long.parseLong(millis));
        return SDF_DATE.format(date) + " " + SDF_TIME.format(date);
    }

    @Override
    public int getItemViewType(int position) {
        // 10 selects the empty-list layout
        if (transactions == null || transactions.size() == 0) return 10;
        // Every real row uses the default type 0, so one row layout serves them all.
        return super.getItemViewType(position);
    }


    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView idText;
        public final TextView contentText;
        public final TextView mobileText;
        /**
         * Reset on each bind; the click listener depends on it.
         */
        public TransactionInfo transaction;


        public TransactionViewHolder(View view) {
            super(view);
            rootView = view;
            idText = view.findViewById(UpiViewIds.id);
            contentText = view.findViewById(UpiViewIds.content);
            mobileText = view.findViewById(UpiViewIds.mobile_number);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + contentText.getText() + "'";
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }

    }

}
