/*
 * Lists a user's bank accounts, showing each account's name with a logo resource chosen by
 * UIUtil.bankLogoResId from the account model. A row whose displayed name contains "Select Bank"
 * is treated as a placeholder: its logo is hidden and its text is drawn in a lighter gray. Rows
 * are recycled through a holder kept in the view's tag.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.sync.UIUtil;
import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;

import java.util.List;

public class BankListAdapter extends BaseAdapter {

    private List<AccountMasterModel> accounts;

    private Activity activity;

    public BankListAdapter(Activity activity, List<AccountMasterModel> accounts) {
        this.activity = activity;
        this.accounts = accounts;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is reused when one is given. Otherwise a fresh row is inflated and its
        // two subviews are cached in a holder tag, so later binds skip the lookups.
        View view = convertView;
        BankListViewHolder holder;
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.bank_list_item2, null);
            holder = new BankListViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BankListViewHolder) view.getTag();
        }
        AccountMasterModel model = accounts.get(position);
        holder.bankName.setText(model.getAccountName());
        holder.bankIcon.setImageResource(UIUtil.bankLogoResId(model));
        // The check reads back the text just set, so it matches on the account name. Both branches
        // set visibility and color because a recycled row may carry the other state. For example,
        // a placeholder row reused for a real account would otherwise keep its logo hidden and its
        // text gray.
        if (holder.bankName.getText().toString().contains("Select Bank")){
            holder.bankIcon.setVisibility(View.GONE);
            holder.bankName.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.bankIcon.setVisibility(View.VISIBLE);
            holder.bankName.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }


    /**
     * Holds the name and logo views, found once per inflated row.
     */
    class BankListViewHolder {

        public TextView bankName;

        public ImageView bankIcon;

        public BankListViewHolder(View view) {
            bankName = view.findViewById(R.id.bank_name);
            bankIcon = view.findViewById(R.id.bank_icon);
        }

    }
}
