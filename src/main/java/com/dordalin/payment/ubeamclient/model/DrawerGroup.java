/*
 * Describes one drawer group: its title, icon resource id, order and child entries; the child list
 * is stored by reference.
 */
package com.dordalin.payment.ubeamclient.model;

import java.io.Serializable;
import java.util.List;

public class DrawerGroup implements Serializable {
    private String title;
    private int groupId;
    private int iconResId;
    private int order;
    private List<DrawerChild> items;

    /**
     * groupId is filled from order, so getGroupId and getOrder return the same number; for
     * example, order 3 gives groupId 3. The key and isShowing arguments are not stored.
     */
    public DrawerGroup(String title, int iconResId, int key, List<DrawerChild> items, boolean isShowing, int order) {
        this.title = title;
        this.iconResId = iconResId;
        this.groupId = order;
        this.items = items;
        this.order = order;
    }

    public List<DrawerChild> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getOrder() {
        return order;
    }
}
