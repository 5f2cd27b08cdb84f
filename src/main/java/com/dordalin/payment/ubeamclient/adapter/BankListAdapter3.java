/*
 * Builds a list of banks for a ListView-style widget. Each name is paired with the logo URL at the
 * same index in a second list, so the two lists are expected to line up. A row is inflated from
 * the bank list item layout only once, then reused through a holder kept in the view's tag. Each
 * bind sets the name text and asks Glide to load the logo, showing the generic bank drawable while
 * it loads or if it fails, and caching the images on disk.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dordalin.payment.customer.R;

import java.util.List;

public class BankListAdapter3 extends BaseAdapter {

    private Context context;
    private List<String> bankNames;
    private List<String> bankLogos;

    public BankListAdapter3(Context context, List<String> bankNames, List<String> bankLogos) {
        this.context = context;
        this.bankNames = bankNames;
        this.bankLogos = bankLogos;
    }

    @Override
    public int getCount() {
        // The row count comes from the names list only, so the logos list needs at least as many
        // entries or getView fails at the first missing index.
        return this.bankNames.size();
    }

    @Override
    public Object getItem(int position) {
        return bankNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankViewHolder bankViewHolder = null;
        // A row is inflated only when there is no view to recycle and there is a context to
        // inflate with; otherwise the holder saved in the recycled view's tag is reused.
        if (convertView == null && context != null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.credit_card_bank_list_item, null);
            // Creates a ViewHolder and store references to the two children views.
            bankViewHolder = new BankViewHolder(convertView);
            // Keeping the holder in the tag is what lets the else branch skip repeated
            // findViewById calls on recycled rows.
            convertView.setTag(bankViewHolder);
        } else {
            bankViewHolder = (BankViewHolder) convertView.getTag();
        }
        String bankName = bankNames.get(position);
        bankViewHolder.bankName.setText(bankName);
        final String bankLogo = bankLogos.get(position);
        // Without a context the logo request is skipped and the icon is left unchanged.
        if (context != null) {
            RequestBuilder logoloader = Glide.with(context).load(bankLogo);
            logoloader = (RequestBuilder) logoloader.placeholder(R.drawable.bank);
            logoloader = (RequestBuilder) logoloader.error(R.drawable.bank);
            logoloader = (RequestBuilder) logoloader.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            logoloader.into(bankViewHolder.bankIcon);
        }

        return convertView;
    }

    /**
     * Holds the name text view and the logo image view of one inflated row.
     */
    class BankViewHolder {
        private TextView bankName;
        private ImageView bankIcon;

        BankViewHolder(View view) {
            bankName = (TextView) view.findViewById(R.id.bank_name);
            bankIcon = view.findViewById(R.id.bank_icon);
        }

    }
}
