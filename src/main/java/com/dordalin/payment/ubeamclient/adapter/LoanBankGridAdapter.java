/*
 * Fills a grid with one cell per bank from the loan bank list. Each cell shows the bank name and a
 * logo: Glide loads it from the bank's URL, or a bundled bank drawable is used when the URL is
 * empty. Cells are recycled through a BankViewHolder kept in each cell's tag.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails.Response.BankInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoanBankGridAdapter extends BaseAdapter {
    private Context context;
    private List<BankInfo> banks;
    private LayoutInflater inflater;

    public LoanBankGridAdapter(Context context, List<BankInfo> banks, List<String> selectedBanks) {
        this.context = context;
        this.banks = banks;
        // The inflater is fetched once here and reused by every getView call.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void setIconResource(int resourceId, ImageView imageView) {
        imageView.setImageResource(resourceId);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final BankViewHolder holder;
        View row;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the grid's layout
            // params while leaving it to the grid to attach the cell.
            row = inflater.inflate(R.layout.bank_grid_single_item_add_act3, parent, false);
            holder = new BankViewHolder();
            holder.nameView = row.findViewById(R.id.bank_name);
            holder.iconView = row.findViewById(R.id.bank_icon);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (BankViewHolder) row.getTag();
        }

        //Set name
        holder.nameView.setText(banks.get(position).getBankName());

        //Set icon
        if(!StringUtils.isEmpty(banks.get(position).getBankLogoUrl())) {
            // The logo URL goes through Glide into a DrawableImageViewTarget target only when StringUtils.isEmpty returns false for
            // it. Otherwise the generic bank drawable is used.
            DrawableImageViewTarget target = new DrawableImageViewTarget(holder.iconView);
            Glide.with(context).load(banks.get(position).getBankLogoUrl()).into(target);
        }else{
            // Clearing cancels any Glide load still pending on this recycled view, so a late logo
            // from the previous bank cannot overwrite the fallback drawable.
            Glide.with(context).clear(holder.iconView);
            setIconResource(R.drawable.bank, holder.iconView);
        }
        return row;
    }

    /**
     * Static, so holders keep no reference to the adapter; the two fields are filled right after
     * inflation.
     */
    private static class BankViewHolder {
        TextView nameView;
        ImageView iconView;
    }

}
