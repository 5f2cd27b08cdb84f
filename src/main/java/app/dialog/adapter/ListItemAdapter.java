/*
 * Builds the rows of a dialog's list from the builder's items. getView inflates a row or reuses a
 * recycled one, then sets every part of it: the radio button or checkbox state by list type, the
 * title text, color and typeface, the tag and the id. arrangeItemViews puts the control on the
 * side that matches the item gravity and layout direction, and on Lollipop and later the control's
 * background is cleared.
 */
package app.dialog.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Adapter to create list items in the dialog list
 */
class ListItemAdapter extends BaseAdapter {

    /**
     * Source of the builder settings, list type, selected indices and context that every row
     * reads.
     */
    private final AlertDialog2 dialog;
    // The resource used to inflate each items' view
    private final int itemLayoutRes;
    // From the dialog's builder, for convenience purposes
    private final GravityEnum gravity;

    public ListItemAdapter(AlertDialog2 dialog, int itemLayoutRes) {
        super();
        this.dialog = dialog;
        this.itemLayoutRes = itemLayoutRes;
        this.gravity = dialog.builder.itemsGravity;
    }

    /**
     * Acts only on rows with exactly two children, a control and a title. The instanceof checks
     * make a second call on a recycled, already reordered row do nothing, so the padding is not
     * swapped back.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void arrangeItemViews(ViewGroup itemRoot) {
        // Apply gravity to the each list item
        LinearLayout lItemRoot = (LinearLayout) itemRoot;
        // CENTER_VERTICAL is ORed in so rows stay vertically centered whatever horizontal gravity
        // is chosen.
        lItemRoot.setGravity(gravity.getGravityInt() | Gravity.CENTER_VERTICAL);

        if (itemRoot.getChildCount() == 2) {
            if (gravity == GravityEnum.END && !isRtl() &&
                    itemRoot.getChildAt(0) instanceof CompoundButton) {
                // The gravity is at the end of the list item (right in LTR), move the checkbox or
                // radio button to the right side of the list if necessary
                final CompoundButton control = (CompoundButton) itemRoot.getChildAt(0);
                itemRoot.removeView(control);
                // With the control removed, the title has moved to index 0.
                final TextView title = (TextView) itemRoot.getChildAt(0);
                itemRoot.removeView(title);
                // Swaps left and right padding so the gap that separated the title from the
                // control stays on the control's side after the reorder.
                title.setPadding(title.getPaddingRight(), title.getPaddingTop(),
                        title.getPaddingLeft(), title.getPaddingBottom());
                itemRoot.addView(title);
                itemRoot.addView(control);
            } else if (gravity == GravityEnum.START && isRtl() &&
                    itemRoot.getChildAt(1) instanceof CompoundButton) {
                // The gravity is at the start of the list item (right in RTL), move the checkbox or
                // radio button to the right side of the list if necessary only on API 17+ devices
                final CompoundButton control = (CompoundButton) itemRoot.getChildAt(1);
                itemRoot.removeView(control);
                // Removing the control at index 1 leaves the title at index 0.
                final TextView title = (TextView) itemRoot.getChildAt(0);
                itemRoot.removeView(title);
                title.setPadding(title.getPaddingRight(), title.getPaddingTop(),
                        title.getPaddingLeft(), title.getPaddingBottom());
                itemRoot.addView(control);
                itemRoot.addView(title);
            }
        }
    }

    @Override
    public int getCount() {
        // A null items array yields an empty list instead of an exception.
        return dialog.builder.items != null ? dialog.builder.items.length : 0;
    }

    @Override
    public Object getItem(int index) {
        return dialog.builder.items[index];
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id, so ids stay stable only while the items array is not
        // reordered.
        return index;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // Recycled rows skip inflation; everything below is set on every call, so a reused row
        // carries no old check state or text.
        if (view == null)
            view = LayoutInflater.from(dialog.getContext()).inflate(itemLayoutRes, viewGroup, false);

        final TextView title = (TextView) view.findViewById(R.id.title);

        // Any list type other than SINGLE or MULTI leaves the control untouched.
        switch (dialog.listType) {
            case SINGLE:
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.control);

                // In single choice, only the row at builder.selectedIndex is checked.
                final boolean selected = dialog.builder.selectedIndex == index;
                com.afollestad.materialdialogs.internal.b_2.a(radioButton, dialog.builder.widgetColor);
                radioButton.setChecked(selected);

                break;
            case MULTI:
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.control);

                final boolean contains = dialog.selectedIndices.contains(index);
                com.afollestad.materialdialogs.internal.b_2.a(checkBox, dialog.builder.widgetColor);
                checkBox.setChecked(contains);

                break;
        }

        title.setText(dialog.builder.items[index]);
        title.setTextColor(dialog.builder.itemColor);
        dialog.setTypeface(title, dialog.builder.regularFont);
        // Tag pairs the position with the item text, for example "2:Blue" for the third item
        // "Blue".
        view.setTag(index+":"+dialog.builder.items[index]);

        final ViewGroup itemRoot = (ViewGroup) view;

        arrangeItemViews(itemRoot);

        // Rows past the end of itemIds get -1; with 3 ids and 5 items, rows 3 and 4 get -1. With
        // no itemIds, ids are left as inflated.
        if (dialog.builder.itemIds != null)
            if (index < dialog.builder.itemIds.length)
                view.setId(dialog.builder.itemIds[index]);
            else view.setId(-1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Remove the background of the checkbox or radio button
            if (itemRoot.getChildCount() == 2) {
                if (itemRoot.getChildAt(0) instanceof CompoundButton) {
                    itemRoot.getChildAt(0).setBackground(null);
                } else if (itemRoot.getChildAt(1) instanceof CompoundButton) {
                    itemRoot.getChildAt(1).setBackground(null);
                }
            }
        }

        return view;
    }

    @TargetApi(17)
    private boolean isRtl() {
        // Layout direction does not exist before API 17, so older devices are treated as
        // left-to-right.
        if (Build.VERSION.SDK_INT < 17)
            return false;
        int direction = dialog.getBuilder().getContext().getResources().getConfiguration().getLayoutDirection();
        return direction == View.LAYOUT_DIRECTION_RTL;
    }
}
