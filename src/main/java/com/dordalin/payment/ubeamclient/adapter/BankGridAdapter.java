/*
 * Feeds a grid with one cell per bank from a protocol bank list, each cell showing the bank's name
 * and an icon resource taken from a second list at the same index. The two lists are parallel:
 * getView reads both at the same position, so the icon list needs at least as many entries as the
 * bank list. Cells are recycled through a holder kept in the view's tag.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.android.volley.Response;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoUPIListBank;

import java.util.List;

public class BankGridAdapter extends BaseAdapter {
    private List<ProtoUPIListBank.Response.Bank> banks;

    private List<Integer> bankIcons;

    private LayoutInflater inflater;


    /**
     * The inflater is fetched once here from the context and reused for every new cell.
     */
    public BankGridAdapter(final Context context, List<ProtoUPIListBank.Response.Bank> aBanks, List<Integer> aBankIcons) {
        banks = aBanks;
        bankIcons = aBankIcons;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View aConvertView, final ViewGroup parent) {
        BankGridViewHolder bankGridViewHolder;
        // A null convert view means there is no cell to recycle: a new one is inflated, its two
        // views are looked up once and parked in the tag. Otherwise the tag's holder is reused,
        // which skips the lookups.
        if (aConvertView == null) {
            aConvertView = inflater.inflate(R.layout.bank_grid_single_item_add_act2, parent, false);
            bankGridViewHolder = new BankGridViewHolder();
            bankGridViewHolder.bankName = aConvertView.findViewById(R.id.bank_name);
            bankGridViewHolder.bankIcon = aConvertView.findViewById(R.id.bank_icon);
            aConvertView.setTag(bankGridViewHolder);
        } else {
            bankGridViewHolder = (BankGridViewHolder) aConvertView.getTag();
        }
        bankGridViewHolder.bankName.setText(banks.get(position).getBankName());
        bankGridViewHolder.bankIcon.setImageResource(bankIcons.get(position));
        return aConvertView;
    }

    private static class BankGridViewHolder {
        TextView bankName;
        ImageView bankIcon;
    }


}
