/*
 * Builds a list of recharge operators for a ListView-style widget. Each operator name is paired
 * with the logo URL at the same index. A row is inflated from the recharge operator item layout
 * once and reused through a holder kept in the view's tag. Each bind sets the name and has Glide
 * load the logo, showing the unknown-biller drawable while it loads or on error, and caching the
 * images on disk.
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

public class OperatorListAdapter extends BaseAdapter {
    private Context context;
    private List<String> operatorNames;
    private List<String> operatorLogos;

    public OperatorListAdapter(Context context, List<String> operatorNames, List<String> operatorLogos) {
        this.context = context;
        this.operatorNames = operatorNames;
        this.operatorLogos = operatorLogos;
    }

    @Override
    public int getCount() {
        // The count comes from the names list alone, so the logos list must be at least as long.
        return this.operatorNames.size();
    }

    @Override
    public Object getItem(int position) {
        return operatorNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OperatorViewHolder operatorViewHolder = null;
        // The context is used with no null check here, so a non-null context is required.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.recharge_operator_list_item, null);
            // Creates a ViewHolder and store references to the two children views.
            operatorViewHolder = new OperatorViewHolder(convertView);
            convertView.setTag(operatorViewHolder);
        } else {
            operatorViewHolder = (OperatorViewHolder) convertView.getTag();
        }
        operatorViewHolder.operatorName.setText(operatorNames.get(position));
        // The request targets the holder's image view, so when a row is reused Glide replaces the
        // earlier load into that same view.
        RequestBuilder glider = Glide.with(context).load(operatorLogos.get(position));
        glider = (RequestBuilder) glider.placeholder(R.drawable.biller_unknown);
        glider = (RequestBuilder) glider.error(R.drawable.biller_unknown);
        glider = (RequestBuilder) glider.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        glider.into(operatorViewHolder.operatorIcon);
        return convertView;
    }

    /**
     * Holds the name and icon views of one row, so they are looked up only once per inflated view.
     */
    class OperatorViewHolder {
        public TextView operatorName;
        public ImageView operatorIcon;

        public OperatorViewHolder(View view) {
            operatorName = view.findViewById(R.id.operator_name);
            operatorIcon = view.findViewById(R.id.operator_icon);
        }
    }
}
