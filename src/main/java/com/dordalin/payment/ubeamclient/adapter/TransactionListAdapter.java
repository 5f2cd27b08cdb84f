/*
 * Shows transactions in a ListView, where each item is a JSON object string, using rows inflated
 * from transaction_simple. getView reuses rows through a TransactionViewHolder kept in the row's
 * tag and parses the item. bindTransaction then fills in the counterparty name, amount, date,
 * transaction id and a colored status bullet. An item that fails to parse is bound as an empty
 * object, and its status icon is cleared.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.upilibrary.ui.UpiUtils;
import com.dordalin.payment.customer.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionListAdapter extends BaseAdapter {

    private List<String> items;
    private Context context;

    public TransactionListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        LayoutInflater inflater = LayoutInflater.from(context);
        int mColorBackgroundGreen = context.getResources().getColor(R.color.red);
        int mColorBackgroundBlue = context.getResources().getColor(R.color.colorErrorText);
    }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            if (items == null)
                return 0;

            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            TransactionViewHolder holder;

            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.transaction_simple, null);

                // Creates a ViewHolder and stores references to the children views
                // we want to bind data to.
                holder = new TransactionViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TransactionViewHolder) convertView.getTag();
            }

            // Bind the data efficiently with the holder.
            try {
                // Each item must be a JSON object string. Anything else lands in the catch.
                bindTransaction(holder, new JSONObject(items.get(position).toString()));
            } catch (JSONException e) {
                // An empty object clears all four text fields. bindTransaction sets the icon only
                // when a status exists, so the icon is cleared here to stop a reused row from
                // keeping its old bullet.
                bindTransaction(holder, new JSONObject());
                holder.statusIcon.setImageDrawable(null);
            }
            return convertView;
        }

        private void bindTransaction(TransactionViewHolder holder, final JSONObject transaction) {
            // These text fields are cleared first, so a reused row does not keep old text when the
            // keys are missing.
            holder.merchantNameText.setText("");
            holder.amountText.setText("");
            holder.dateText.setText("");
            holder.refIdText.setText("");
            try {
                // A txnType containing "payee" in any case shows the payer's name; any other type
                // shows the payee's name. Example: "PAYEE_ACC" shows payerName, and because it
                // contains "ACC" that name is masked.
                if(transaction.get("txnType").toString().toLowerCase().contains("payee")){
                    if (transaction.has("payerName")) {
                        String name = transaction.get("payerName").toString();
                        // Masking needs an upper-case "ACC" and no "merchantcredit" in any case.
                        if(transaction.get("txnType").toString().contains("ACC") && !transaction.get("txnType").toString().toLowerCase().contains("merchantcredit")) {
                            name = UpiUtils.maskAccountNumber(name);
                        }
                        holder.merchantNameText.setText(name);
                    }

                }else {
                    if (transaction.has("payeeName")) {
                        String name = transaction.get("payeeName").toString();
                        if(transaction.get("txnType").toString().contains("ACC") && !transaction.get("txnType").toString().toLowerCase().contains("merchantcredit")) {
                            name = UpiUtils.maskAccountNumber(name);
                        }
                        holder.merchantNameText.setText(name);
                    }
                }
            } catch (JSONException e) {
            }
            if (transaction.has("amount")) {
                try {
                    // The amount text is the rupee sign followed directly by the raw value, with
                    // no space.
                    holder.amountText.setText("₹" + transaction.get("amount").toString());
                } catch (JSONException e) {
                }
            }

            if (transaction.has("txnDateTime")) {
                try {
                    holder.dateText.setText(transaction.get("txnDateTime").toString());
                } catch (JSONException e) {
                }
            }
            if (transaction.has("txnId")) {
                try {
                    holder.refIdText.setText(transaction.get("txnId").toString());
                } catch (JSONException e) {
                }
            }
            // The size and tint are reset on every bind so a reused row does not carry over
            // another row's settings.
            holder.statusIcon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.statusIcon.setColorFilter(null);
            // Status is compared ignoring case: Declined, Rejected, Failed and Failure give red,
            // Success gives green, and In-Progress or any other value gives grey. With no status
            // the icon is left as it was.
            if (transaction.has("status")) {
                try {
                    if (transaction.get("status").toString().equalsIgnoreCase("Declined") ||
                            transaction.get("status").toString().equalsIgnoreCase("Rejected") ||
                            transaction.get("status").toString().equalsIgnoreCase("Failed") ||
                            transaction.get("status").toString().equalsIgnoreCase("Failure"))
                        holder.statusIcon.setImageResource(R.drawable.bullet_red);
                    else if (transaction.get("status").toString().equalsIgnoreCase("In-Progress"))
                        holder.statusIcon.setImageResource(R.drawable.bullet_grey);
                    else if (transaction.get("status").toString().equalsIgnoreCase("Success"))
                        holder.statusIcon.setImageResource(R.drawable.bullet_green);
                    else
                        holder.statusIcon.setImageResource(R.drawable.bullet_grey);
                } catch (JSONException e) {
                }
            }
            // The repeat button is hidden on every row.
            holder.repeatButton.setVisibility(View.GONE);
        }

        /**
         * Looks up each row's child views once, when the row is inflated, and getView reuses them
         * through the row's tag.
         */
        class TransactionViewHolder {
            public TextView merchantNameText;
            public TextView refIdText;
            public TextView dateText;
            public TextView amountText;
            public View repeatButton;
            public ImageView statusIcon;

            public TransactionViewHolder(View view) {
                merchantNameText = view.findViewById(R.id.txn_merchant_name);
                refIdText = view.findViewById(R.id.txn_ref_id_label);
                dateText = view.findViewById(R.id.txn_date);
                amountText = view.findViewById(R.id.txn_amount);
                statusIcon = view.findViewById(R.id.txn_status_icon);
                repeatButton = view.findViewById(R.id.txn_repeat_button);
                TextView status = view.findViewById(R.id.txn_status);
            }
        }
}
