/*
 * Fills a ListView with received-money transactions, one row per ReceiveTransaction. Each row
 * shows a coloured status bullet, the sender info masked so that only its last four characters are
 * visible, the transaction time, and the amount formatted as rupees by UIUtil. Rows are reused
 * through a view holder stored in each row view's tag.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.data.sync.UIUtil;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.view.BezelImageView;
import com.dordalin.upay.protocol.ProtoFetchReceiveMoneyTransactions.Response.ReceiveTransaction;

import java.util.List;

public class ReceiveTransactionAdapter extends BaseAdapter {

    private Activity activity;
    private List<ReceiveTransaction> transactions;

    public ReceiveTransactionAdapter(Activity a, List<ReceiveTransaction> transactions) {
        super();
        this.activity = a;
        this.transactions = transactions;
        LayoutInflater inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return transactions.size();

    }

    public Object getItem(int position) {
        return transactions.get(position);

    }

    public long getItemId(int position) {
        return position;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiveTransactionViewHolder holder;
        // A new row is inflated and gets its holder as a tag. A reused row returns the holder
        // attached when it was first inflated, so that tag must not be replaced elsewhere.
        if (convertView == null) {

            // layout inflater using context
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.receive_txn_item_layout, null);

            holder = new ReceiveTransactionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ReceiveTransactionViewHolder) convertView.getTag();
        }
        ReceiveTransaction txn = transactions.get(position);
        ReceiveTransaction.TRANSACTION_STATUS  txnStatus = txn.getTxnStatus();

        // FAILED maps to red, PENDING to grey, and any other status value to green.
        if(txnStatus == ReceiveTransaction.TRANSACTION_STATUS.FAILED)
            holder.statusIcon.setImageResource(R.drawable.bullet_red);
        else if(txnStatus == ReceiveTransaction.TRANSACTION_STATUS.PENDING)    {
            holder.statusIcon.setImageResource(R.drawable.bullet_grey);
        }
        else
            holder.statusIcon.setImageResource(R.drawable.bullet_green);

        String senderInfo = txn.getSenderInfo();
        // The sender info needs at least four characters, or the substring below throws. Example:
        // "9876543210" gives max(6, 4) = 6 X characters plus "3210", so "XXXXXX3210". The
        // five-character "12345" still gets four X characters, "XXXX2345".
        String maskPadding = StringUtils.leftPad("", Math.max(senderInfo.length() - 4, 4), "X");
        String senderInfoMask = maskPadding + senderInfo.substring(senderInfo.length() - 4, senderInfo.length());

        holder.senderNumber.setText(senderInfoMask);
        holder.txnDate.setText(txn.getTxnTime());
        holder.amount.setText(UIUtil.formatRupee(txn.getAmount(), false));


        return convertView;
    }

    /**
     * Caches the row's four views, so getView looks them up only once per inflated row.
     */
    class ReceiveTransactionViewHolder {

        public BezelImageView statusIcon;
        public TextView txnDate;
        public TextView senderNumber;
        public TextView amount;

        public ReceiveTransactionViewHolder(View view) {
            this.statusIcon = view.findViewById(R.id.txn_status_icon);
            this.senderNumber = view.findViewById(R.id.sender_number);
            this.txnDate = view.findViewById(R.id.receive_txn_date);
            this.amount = view.findViewById(R.id.receive_txn_amount);
        }
    }

}
