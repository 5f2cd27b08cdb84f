/*
 * Joins several child adapters into one list, with a header row before each section's items.
 * Sections keep insertion order in a LinkedHashMap, and header titles go into an ArrayAdapter
 * rendered with the header layout. getItem, getItemViewType and getView each walk the sections,
 * subtracting each section's size (its items plus its header) until the position falls inside one.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.dordalin.payment.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter extends BaseAdapter {
    public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    public final ArrayAdapter<String> headers;

    public SectionedAdapter(Context context) {
        headers = new ArrayAdapter<String>(context, R.layout.item_f_header);
    }

    /**
     * Adding an existing name again replaces that section's adapter at its original map position,
     * but still appends another header entry.
     */
    public void addSection(String section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    @Override
    public Object getItem(int position) {
        // Example: section A with 2 items and section B with 3 items have sizes 3 and 4. Position
        // 4 skips A (4 - 3 = 1) and returns B's item 0, while positions 0 and 3 return the section
        // names. Positions past the end return null.
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);

            // otherwise jump into next section
            position -= size;
        }
        return null;
    }

    @Override
    public int getCount() {
        // total together all sections, plus one for each section header
        int total = 0;
        for (Adapter adapter : this.sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // assume that headers count as one, then total all sections
        int total = 1;
        for (Adapter adapter : this.sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return 0;
            // Continuing the example, if A has one view type, B's item 0 gets 2 plus B's own type
            // for that item. Positions past the end give -1.
            if (position < size) return type + adapter.getItemViewType(position - 1);

            // otherwise jump into next section
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows report type 0 and are therefore disabled, so they cannot be clicked.
        return (getItemViewType(position) != 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionnum = 0;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return headers.getView(sectionnum, convertView, parent);
            if (position < size) return adapter.getView(position - 1, convertView, parent);

            // otherwise jump into next section
            position -= size;
            sectionnum++;
        }
        return null;
    }
}
