/*
 * Builds a two-level drawer menu for an ExpandableListView from DrawerGroup objects, each with a
 * title, icon, group id and optional child items. Group rows show a plus or minus marker only when
 * their id is 14, 2, 7 or 16 and they have children; child rows show only their text. Binding the
 * group with id 7 also calls back the GroupListener with its position. The minusShown flag is
 * shared by every binding, so the marker on group 7 depends on whether it has been drawn collapsed
 * before.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.DrawerGroup;

import java.util.List;

public class DrawerExpandableAdapter extends BaseExpandableListAdapter {
    private GroupListener listener;
    private Context c;
    private List<DrawerGroup> groups;
    /**
     * Set after group 7 is first drawn collapsed with a minus sign and never cleared, so only that
     * first collapsed draw shows a minus.
     */
    private boolean minusShown = false;

    public DrawerExpandableAdapter(Context context, List<DrawerGroup> groups, GroupListener listener) {
        this.c = context;
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebuilds every visible row, so the position argument does not narrow
     * what is redrawn.
     */
    public void refresh(int groupPosition) {
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds returns false, so they carry no meaning across
        // data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A row is inflated without a parent only when the list offers no view to reuse; reused
        // views are fully rebound below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.drawer_child_item_new, null);
        }
        String text = groups.get(groupPosition).getItems().get(childPosition).getText();
        TextView child = convertView.findViewById(R.id.child_item_txt);
        child.setText(text);
        child.setTextColor(c.getResources().getColor(R.color.drawer_color));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns zero for a null group list, a group with null items, or an empty item list.
        if (groups == null || groups.get(groupPosition).getItems() == null || groups.get(groupPosition).getItems().size() <= 0)
            return 0;
        return groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.drawer_parent_item, null);
        }

        TextView textPlusMinus = convertView.findViewById(R.id.plus_txt);
        TextView alertcounter = convertView.findViewById(R.id.alert_counter);
        // The counter is hidden on every bind so that a reused view never keeps an earlier state.
        alertcounter.setVisibility(View.GONE);
        TextView title = convertView.findViewById(R.id.title);
        title.setText(groups.get(groupPosition).getTitle());
        ImageView image = convertView.findViewById(R.id.icon);
        image.setImageResource(groups.get(groupPosition).getIconResId());

        title.setTextColor(c.getResources().getColor(R.color.drawer_color));
        image.setColorFilter(c.getResources().getColor(R.color.colorWhiteAlpha));
        // Style 0 is Typeface.NORMAL, which undoes any bold a reused view may carry.
        title.setTypeface(null, 0);

        //set plus minus icon for groups which has childs
        if (groups.get(groupPosition).getItems() != null) {
            // For example, a group with id 2 and three children shows "+" when collapsed and "-"
            // when expanded; the same group with no children shows nothing.
            if (14 == (groups.get(groupPosition).getGroupId()) || 2 == (groups.get(groupPosition).getGroupId()) || 7 == (groups.get(groupPosition).getGroupId()) || 16 == (groups.get(groupPosition).getGroupId())) {
                if (isExpanded && getChildrenCount(groupPosition) > 0) {
                    textPlusMinus.setText("-");
                } else if (getChildrenCount(groupPosition) > 0) {
                    // The first collapsed draw of group 7 with children shows "-" and sets
                    // minusShown; every later collapsed draw shows "+".
                    if (7 == (groups.get(groupPosition).getGroupId()) && !minusShown) {
                        textPlusMinus.setText("-");
                        minusShown = true;
                    } else
                        textPlusMinus.setText("+");
                } else {
                    textPlusMinus.setText("");
                }
            } else
                textPlusMinus.setText("");
        } else
            textPlusMinus.setText("");

        // notify the listener when the group with id 7 is bound
        if (7 == (groups.get(groupPosition).getGroupId())) {
            // Runs each time this row is bound, which can be many times as the list redraws or
            // scrolls, and needs a non-null listener.
            listener.onGroupBound(groupPosition);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // A child counts as selectable whenever its group has at least one child, whatever child
        // position is asked.
        return getChildrenCount(arg0) > 0;
    }

    public interface GroupListener {
        void onGroupBound(int groupPos);
    }

}
