/*
 * Fills a list view with one row per bank name, showing the name and a logo that UIUtil looks up
 * from that name. The first time a row is built, a BankViewHolder stores its two child views in
 * the view's tag. Later binds of a recycled row read the holder back instead of searching the
 * layout again.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.sync.UIUtil;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoFetchPayeeCard;

import java.util.List;

public class BankListAdapter2 extends BaseAdapter {
    private Activity activity;
    /**
     * Backs every row: getCount, getItem and getView all index into this list, so its order is the
     * display order.
     */
    private List<String> bankNames;

    public BankListAdapter2(Activity activity, List<ProtoFetchPayeeCard.BankInfo> bankInfo, List<String> bankNames) {
        this.activity = activity;
        this.bankNames = bankNames;
        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return bankNames.size();
    }

    @Override
    public Object getItem(int location) {
        return bankNames.get(location);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id points at the same bank only while the list
        // order stays unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder holder;
        View rowView = convertView;

        // A null convertView means there is no recycled row to reuse, so a new row is inflated and
        // its holder is stored as the tag. Otherwise the holder stored earlier is read back.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.credit_card_bank_list_item, null);
            holder = new BankViewHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (BankViewHolder) rowView.getTag();
        }

        String bankName = bankNames.get(position);
        holder.nameText.setText(bankName);
        // The logo resource is chosen from the bank name alone.
        holder.iconView.setImageResource(UIUtil.bankLogoResIdByName(bankName));


        return rowView;
    }


    /**
     * Caches one row's name and icon views so getView can rebind without calling findViewById.
     */
    class BankViewHolder{
        public TextView nameText;
        public ImageView iconView;

        public BankViewHolder(View view) {

            nameText = view.findViewById(R.id.bank_name);
            iconView = view.findViewById(R.id.bank_icon);
        }
    }
}
