/*
 * Lists loan banks with logos in a RecyclerView and narrows them by a search text matched against
 * each bank's name and alias names. Banks and logo URLs are kept as parallel lists, each with an
 * original and a filtered version, and index i of a logo list must belong to bank i. The filter
 * builds both result lists together so they stay in step. publishResults swaps them in and stores
 * the query, which onBindViewHolder then highlights in each bank name while Glide loads the logo
 * with the bank drawable as placeholder and fallback.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.android.volley.Response;
import org.apache.commons.lang3.StringUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.dordalin.payment.customer.R;
import com.dordalin.upay.protocol.ProtoLoanBankAndAccountDetails;

import app.util.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LoanBankListAdapter extends RecyclerView.Adapter<LoanBankListAdapter.BankViewHolder> implements Filterable {

    private List<ProtoLoanBankAndAccountDetails.Response.BankInfo> originalBanks;
    private List<ProtoLoanBankAndAccountDetails.Response.BankInfo> filteredBanks;
    private List<String> originalLogos;
    private List<String> filteredLogos;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    /**
     * The last text given to the filter, used for highlighting; null until a filter has run.
     */
    private String query;


    public LoanBankListAdapter(Context c, List<ProtoLoanBankAndAccountDetails.Response.BankInfo> allBanks, List<String> logos, View.OnClickListener clickListener) {
        this.context = c;
        this.originalBanks = allBanks;
        // Both filtered lists start as the very lists passed in, so before any filtering every
        // bank is shown.
        this.filteredBanks = allBanks;
        this.originalLogos = logos;
        this.filteredLogos = logos;
        this.clickListener = clickListener;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Sets no fields, while getItemCount and onBindViewHolder read the lists that the other
     * constructor sets.
     */
    public LoanBankListAdapter() {}


    @Override
    public int getItemCount() {
        return filteredBanks.size();
    }
    @Override
    public void onBindViewHolder(LoanBankListAdapter.BankViewHolder holder, int position) {
        // Any exception while binding is logged with its message and ends the bind, leaving the
        // rest of the row as it was.
        try
        {
            ProtoLoanBankAndAccountDetails.Response.BankInfo bank = filteredBanks.get(position);
            holder.nameText.setText(bank.getBankName());

            DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.iconView);

            // A non-empty logo URL is loaded with the bank drawable as placeholder, while a null
            // or empty one shows the bank drawable directly, since StringUtils.isEmpty is true for
            // null as well.
            if (!StringUtils.isEmpty(filteredLogos.get(position)) && filteredLogos.get(position) != ""){
                try {
                    Glide.with(context).load(filteredLogos.get(position)).placeholder(R.drawable.bank).into(imageViewTarget);
                     }
                catch (Exception e)
                {
                    Glide.with(context).load(R.drawable.bank).into(imageViewTarget); }

            }
            else {
                Glide.with(context).load(R.drawable.bank).into(imageViewTarget); }


            // Highlights the search query in the bank name
            String searchText = bank.getBankName();
            String highlightReplacement="<font color='" + context.getResources().getColor(R.color.colorPrimary) +"'>$1</font>";
            // Pattern.quote makes the query literal, (?i) ignores case and $1 puts the matched
            // text back in its own case, so "State Bank" with query "bank" becomes "State <font
            // ...>Bank</font>"; an empty query inserts only empty tags, and a null one is matched
            // as the word null.
            String cashBack = searchText.replaceAll("(?i)("+ Pattern.quote(String.valueOf(query)) + ")", highlightReplacement);
            holder.nameText.setText(Html.fromHtml(cashBack));

            // The bank rides on the row's tag so the shared click listener can tell from the
            // clicked view which bank was chosen.
            holder.parentLayout.setTag(bank);

            holder.parentLayout.setOnClickListener(this.clickListener);
        }catch (Exception e){Logger.error("Exception caught in "+LoanBankListAdapter.class.getName()+"class ",e.getMessage());}

    }


    @Override
    public LoanBankListAdapter.BankViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_bank_single_item, viewGroup, false);
        return new BankViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            // Matches the query against bank names and their alias names
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ProtoLoanBankAndAccountDetails.Response.BankInfo> resultBanks;
                List<String> resultLogos;
                // An empty query hands back the original lists themselves rather than copies.
                if (charString.isEmpty()) {
                    resultBanks = originalBanks;
                    resultLogos = originalLogos;
                } else {
                    List<ProtoLoanBankAndAccountDetails.Response.BankInfo> filteredList = new ArrayList<>();
                    List<String> filteredLogosList = new ArrayList<>();
                    // index tracks the position in originalBanks so each matching bank is paired
                    // with the logo at the same position.
                    int index = -1;
                    for (ProtoLoanBankAndAccountDetails.Response.BankInfo row : originalBanks) {
                        index++;
                        if (row.getBankName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                            filteredLogosList.add(originalLogos.get(index));
                        }
                        if (row.getAliasNameList() != null && row.getAliasNameCount() > 0) {
                            for (int i = 0; i < row.getAliasNameCount(); i++) {
                                String searchString = row.getAliasName(i);
                                if (searchString.toLowerCase().contains(charString.toLowerCase())) {
                                    // The contains check adds a bank only once even when its name
                                    // and several aliases all match; for example, a bank whose
                                    // name and two aliases contain "sbi" still gets one entry and
                                    // one logo.
                                    if (!filteredList.contains(row)) {
                                        filteredList.add(row);
                                        filteredLogosList.add(originalLogos.get(index));
                                    }
                                }
                            }
                        }
                    }
                    resultBanks = filteredList;
                    resultLogos = filteredLogosList;
                }

                FilterResults filterResults = new FilterResults();
                // Both lists travel in one two-element array, banks first, so publishResults can
                // unpack them together.
                filterResults.values = new Object[]{resultBanks, resultLogos};
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // filteredBanks becomes a copy of the bank results, and filteredLogos takes the
                    // logo list built alongside them.
                    Object[] values = (Object[]) filterResults.values;
                    List<ProtoLoanBankAndAccountDetails.Response.BankInfo> banks = new ArrayList<ProtoLoanBankAndAccountDetails.Response.BankInfo>((List<ProtoLoanBankAndAccountDetails.Response.BankInfo>) values[0]);
                    filteredLogos = (List<String>) values[1];
                    filteredBanks = banks;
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



    public class BankViewHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        ImageView iconView;
        RelativeLayout parentLayout;


        public BankViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.bank_name);
            iconView = itemView.findViewById(R.id.bank_icon);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions within the filtered list, so they change whenever the filter does.
        return i;
    }
}
