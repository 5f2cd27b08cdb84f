/*
 * Turns a list of billers into one row per biller-and-category pair, each with a logo loaded by
 * Glide and a "name - category" label. A Filter narrows the rows by a case-insensitive substring
 * of the label, and the matched text is shown highlighted. Three index-aligned lists hold labels,
 * logo URLs and category ids, with filtered counterparts that the view binding reads. Binding
 * stores the biller name and category id as tags on the row layout, so the single click listener
 * can read which row was tapped.
 */
package com.dordalin.payment.ubeamclient.adapter;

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

import app.util.log.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.BillerCategory;
import com.dordalin.payment.ubeamclient.model.BillerDataModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.BillerDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BillerAdapter extends RecyclerView.Adapter<BillerAdapter.BillerViewHolder> implements Filterable {
    private Context context;
    private List<BillerDetail> billers;
    private final View.OnClickListener clickListener;
    /**
     * Parallel with labels and logoUrls: index i in all three describes the same row. The filtered
     * lists keep the same alignment and point at the full lists themselves while no filter is
     * applied.
     */
    private List<Integer> categoryIds;
    private List<String> filteredLabels;
    private List<String> labels;
    private List<String> logoUrls;
    private List<String> filteredLogoUrls;
    private List<Integer> filteredCategoryIds;
    /**
     * Last published filter constraint, used for highlighting; it stays null until a filter has
     * run.
     */
    private String filterText;

    public BillerAdapter(Context context, List<BillerDetail> billers, View.OnClickListener listener) {
        this.context = context;
        this.billers = billers;
        clickListener = listener;
        // Must run here, because the filtered lists stay null until it does and getItemCount would
        // fail on them.
        buildItems();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String pattern = charSequence.toString();
                List<String> resultLabels;
                List<String> resultLogoUrls;
                List<Integer> resultCategoryIds;
                // An empty pattern restores the full lists by reference, not as copies.
                if (pattern.isEmpty()) {
                    resultLabels = labels;
                    resultLogoUrls = logoUrls;
                    resultCategoryIds = categoryIds;
                } else {
                    // Starts at -1 and is incremented first, so it equals the index of str. For
                    // labels ["Acme - Water", "Beta - Gas"] and pattern "gas", only i = 1 matches,
                    // so logoUrls.get(1) and categoryIds.get(1) are taken with it.
                    int i = -1;
                    List<String> tempLabels = new ArrayList<>();
                    List<String> tempLogoUrls = new ArrayList<>();
                    List<Integer> tempCategoryIds = new ArrayList<>();

                    for (String str : labels) {
                        i++;
                        if (str.toLowerCase().contains(pattern.toLowerCase())) {
                            tempLabels.add(str);
                            tempLogoUrls.add(logoUrls.get(i));
                            tempCategoryIds.add(categoryIds.get(i));
                        }
                    }

                    resultLabels = tempLabels;
                    resultLogoUrls = tempLogoUrls;
                    resultCategoryIds = tempCategoryIds;
                }

                Filter.FilterResults _filterResults = new Filter.FilterResults();
                // All three lists travel in the results and are swapped in together on the UI
                // thread.
                _filterResults.values = new Object[]{resultLabels, resultLogoUrls, resultCategoryIds};
                return _filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // If the cast fails, the previous filtered lists stay in place, but the data set
                // is still notified.
                try {
                    Object[] values = (Object[]) filterResults.values;
                    filteredLabels = (List<String>) values[0];
                    filteredLogoUrls = (List<String>) values[1];
                    filteredCategoryIds = (List<Integer>) values[2];
                } catch (Exception e) {
                    // ignored, the current list stays
                }
                notifyDataSetChanged();
                filterText = (String) charSequence;
            }
        };
    }

    /**
     * Each BillerDataModel in each category of each biller adds one row, so a biller listed under
     * two categories appears twice.
     */
    private void buildItems() {
        categoryIds = new ArrayList<>();
        labels = new ArrayList<>();
        logoUrls = new ArrayList<>();
        String label = null;
        for (BillerDetail biller : billers)
            for (BillerCategory billerCategory : biller.getBillerCategories()) {
                String category = billerCategory.getCategoryName();
                int categoryId = billerCategory.getCategoryId();
                for (BillerDataModel _biller : billerCategory.getBillerList()) {
                    String billerName = _biller.getBillerName(),
                            billerLogoUrl = _biller.getBillerLogoUrl();
                    categoryIds.add(categoryId);
                    // onBindViewHolder splits this label on its last " - ".
                    label = billerName + " - " + category;
                    labels.add(label);
                    logoUrls.add(billerLogoUrl);
                }
            }
        filteredLabels = labels;
        filteredLogoUrls = logoUrls;
        filteredCategoryIds = categoryIds;
    }

    @Override
    public BillerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.billers_holder, parent, false);
        // Every row shares this listener, which can tell rows apart only through the tags set in
        // onBindViewHolder.
        view.setOnClickListener(clickListener);
        return new BillerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillerViewHolder billerViewHolder, int i) {
        try {
            String label = filteredLabels.get(i);
            billerViewHolder.name.setText(label);
            Glide.with(context)
                    .load(filteredLogoUrls.get(i))
                    .placeholder(R.drawable.biller_unknown)
                    .error(R.drawable.biller_unknown)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(billerViewHolder.logo);
            // The $1 puts the matched text back in its original case, wrapped in a font tag that
            // carries the primary colour value.
            String highlightedColor = "<font color='" + context.getResources().getColor(R.color.colorPrimary) + "'>$1</font>";
            // the filter text is matched literally, not as a regular expression
            String highlightedLabel = label.replaceAll("(?i)(" + Pattern.quote(String.valueOf(filterText)) + ")", highlightedColor);
            billerViewHolder.name.setText(Html.fromHtml(highlightedLabel));

            int splitterPosition = label.lastIndexOf(" - ");
            // For "Acme - Electricity" the last " - " starts at 4, and substring(0, 4) gives "Acme"
            // without the trailing space.
            billerViewHolder.layout.setTag(R.string.billers_holder_tag_biller, label.substring(0, splitterPosition));
            // The category id goes in a second tag on the same layout, next to the biller name.
            billerViewHolder.layout.setTag(R.string.billers_holder_tag_category_id, filteredCategoryIds.get(i));
        } catch (Exception e) {
            // This catches any failure while binding, such as a label without " - " (where
            // lastIndexOf gives -1 and substring throws). The failure is only logged, and the row
            // keeps whatever was already set.
            Logger.error("Exception caught in " + BillerAdapter.class.getName() + "class ", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so it shrinks and grows with the current filter.
        return filteredLabels.size();
    }


    /**
     * Looks up the logo, name and layout views once per inflated row, so binding does not search
     * the row again.
     */
    static class BillerViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        RelativeLayout layout;

        BillerViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.biller_adapter_logo);
            name = itemView.findViewById(R.id.biller_adapter_name);
            layout = itemView.findViewById(R.id.lay_biller_adapter);
        }
    }
}
