/*
 * Shows a list of strings in plain one-line rows and filters them by case-insensitive substring.
 * allItems holds the full list and visibleItems the current result, and both start as the same
 * list. Each filter run rebuilds visibleItems from allItems, so one filter never narrows an
 * earlier result.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SearchableListAdapter extends BaseAdapter implements Filterable {

	private List<String> allItems = null;
	private List<String> visibleItems = null;
	private LayoutInflater inflater;
	private ListFilter filter;

	public SearchableListAdapter(Context context, List<String> items) {
		filter = new ListFilter();
		allItems = visibleItems = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		if (visibleItems != null) return visibleItems.size();
		else return 0;
	}

	@Override
	public Filter getFilter() {
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return visibleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
			holder = new LabelViewHolder();
			holder.label = convertView.findViewById(android.R.id.text1);        
			convertView.setTag(holder);
		} else  holder = (LabelViewHolder) convertView.getTag();
		holder.label.setText(visibleItems.get(position));
		return convertView;
	}
	
	// Case-insensitive substring filter over all items
	private class ListFilter extends Filter {
    	@Override
	    protected FilterResults performFiltering(CharSequence prefix) {
    		// Android's Filter runs this off the UI thread and publishResults on it; an empty
    		// query keeps every item, since every string contains "".
    		String query = prefix.toString().toLowerCase();
    		FilterResults results = new FilterResults();
    		List<String> sourceItems = allItems;
    		int count = sourceItems.size();
    		// A new list is built on each run, so filtering never changes allItems.
    		ArrayList<String> newValues = new ArrayList<String>(count);
	        for (int i = 0; i < count; i++) {
	            String c = sourceItems.get(i);
	            if (c.toLowerCase().contains(query)) newValues.add(c);
	        }
	        results.values = newValues;
	        results.count = newValues.size();
	        return results;
	    }

    	@Override
	    protected void publishResults(CharSequence constraint, FilterResults results) {
	        // From here on visibleItems is the filter's own list, separate from allItems.
	        visibleItems = (ArrayList<String>) results.values;
	        notifyDataSetChanged();
	    }
    }
	
	/**
	 * Caches the one text view of a row so recycled rows skip findViewById.
	 */
	static class LabelViewHolder {
        TextView label;
    }
}
