/*
 * Lists UPI banks with drawable icons in a RecyclerView and narrows them by a case-insensitive
 * match on the bank name. Banks and icon resource ids are kept as parallel lists, each with an
 * original and a filtered version, and index i of an icon list belongs to bank i. The filter
 * builds both result lists together and publishResults swaps them in and stores the query.
 * onBindViewHolder then highlights that query in each name and tags the row with its bank for the
 * shared click listener.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.android.volley.Response;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoUPIListBank;

import app.util.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UpiBankListAdapter extends RecyclerView.Adapter<UpiBankListAdapter.UpiBankViewHolder> implements Filterable {

    private List<ProtoUPIListBank.Response.Bank> originalBanks;
    private List<ProtoUPIListBank.Response.Bank> filteredBanks;
    private List<Integer> originalIcons;
    private List<Integer> filteredIcons;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    /**
     * The last text given to the filter, used for highlighting; null until a filter has run.
     */
    private String query;


    public UpiBankListAdapter(Context c, List<ProtoUPIListBank.Response.Bank> allBanks, List<Integer> logos, View.OnClickListener clickListener) {
        this.context = c;
        this.originalBanks = allBanks;
        // Both filtered lists start as the very lists passed in, so before any filtering every
        // bank is shown.
        this.filteredBanks = allBanks;
        this.originalIcons = logos;
        this.filteredIcons = logos;
        this.clickListener = clickListener;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Sets no fields, while getItemCount and onBindViewHolder read the lists that the other
     * constructor sets.
     */
    public UpiBankListAdapter() {}


    @Override
    public int getItemCount() {
        return filteredBanks.size();
    }
    @Override
    public void onBindViewHolder(UpiBankListAdapter.UpiBankViewHolder holder, int position) {
        // Any exception while binding is logged with its message and ends the bind, leaving the
        // rest of the row as it was.
        try
        {
            ProtoUPIListBank.Response.Bank bank = filteredBanks.get(position);
            holder.nameText.setText(bank.getBankName());
            // Icons are drawable resource ids taken from the same position in the filtered icon
            // list.
            holder.iconView.setImageResource(filteredIcons.get(position));

            // Highlights the search query in the bank name
            String searchText = bank.getBankName();

            String highlightReplacement="<font color='" + context.getResources().getColor(R.color.colorPrimary) +"'>$1</font>";
            // Pattern.quote makes the query literal, (?i) ignores case and $1 keeps the matched
            // text's own case, so "HDFC Bank" with query "hdfc" becomes "<font ...>HDFC</font>
            // Bank"; an empty query inserts only empty tags, and a null one is matched as the word
            // null.
            String cashBack = searchText.replaceAll("(?i)("+ Pattern.quote(String.valueOf(query)) + ")", highlightReplacement);
                holder.nameText.setText(Html.fromHtml(cashBack));

            // The bank rides on the row's tag so the shared click listener can tell from the
            // clicked view which bank was chosen.
            holder.parentLayout.setTag(bank);

            holder.parentLayout.setOnClickListener(this.clickListener);
        }catch (Exception e){Logger.error("Exception caught in "+ UpiBankListAdapter.class.getName()+"class ",e.getMessage());}

    }


    @Override
    public UpiBankListAdapter.UpiBankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_bank_single_item, viewGroup, false);
        return new UpiBankViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ProtoUPIListBank.Response.Bank> banks;
                List<Integer> icons;
                // An empty query hands back the original lists themselves rather than copies.
                if (charString.isEmpty()) {
                    banks = originalBanks;
                    icons = originalIcons;
                } else {
                    List<ProtoUPIListBank.Response.Bank> filteredList = new ArrayList<>();
                    List<Integer> filteredLogosList = new ArrayList<>();
                    // index tracks the position in originalBanks so each matching bank is paired
                    // with the icon at the same position.
                    int index = -1;
                    for (ProtoUPIListBank.Response.Bank row : originalBanks) {
                        index++;
                        if (row.getBankName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                            filteredLogosList.add(originalIcons.get(index));
                        }
                    }
                    banks = filteredList;
                    icons = filteredLogosList;
                }

                FilterResults filterResults = new FilterResults();
                // Both lists travel in one two-element array, banks first, so publishResults can
                // unpack them together.
                filterResults.values = new Object[]{banks, icons};
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // filteredBanks becomes a copy of the bank results, and filteredIcons takes the
                    // matching icon results.
                    Object[] pair = (Object[]) filterResults.values;
                    filteredBanks = new ArrayList<ProtoUPIListBank.Response.Bank>((List<ProtoUPIListBank.Response.Bank>) pair[0]);
                    filteredIcons = (List<Integer>) pair[1];
                } catch (Exception e) {}

                // If unpacking throws, the catch keeps the previous lists and this still redraws
                // with them.
                notifyDataSetChanged();
                // Setting query after notifyDataSetChanged still works, because the redraw only
                // binds rows on a later layout pass; the cast expects the filter to have been
                // given a String.
                query = (String) charSequence;
            }
        };
    }



    public class UpiBankViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        ImageView iconView;
        RelativeLayout parentLayout;


        public UpiBankViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.bank_name);
            iconView = itemView.findViewById(R.id.bank_icon);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
