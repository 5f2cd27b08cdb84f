package app.core.ui.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A help text in a popup under the view it explains; a touch outside closes it.
 */
public class HelpPopup {

    public void show(View anchor, String message) {
        TextView text = new TextView(anchor.getContext());
        int pad = (int) (12 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xE0333333));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
