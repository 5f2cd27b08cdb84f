// Stands in for com.afollestad.material-dialogs:core:0.9.6.0 (MaterialDialog, its Builder and
// callbacks), which is built on the support library; this replacement keeps the 0.9.6.0 names
// the app calls and sits over androidx.appcompat.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    protected final Builder builder;
    private ListView listView;

    protected MaterialDialog(Builder builder) {
        super(builder.context, builder.theme == Theme.DARK
                ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        this.builder = builder;
        if (builder.title != null) setTitle(builder.title);
        if (builder.content != null) setMessage(builder.content);
        if (builder.iconRes != 0) setIcon(builder.iconRes);
        if (builder.icon != null) setIcon(builder.icon);
        setCancelable(builder.cancelable);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.items != null) {
            listView = new ListView(builder.context);
            listView.setAdapter(new ArrayAdapter<>(builder.context,
                    android.R.layout.simple_list_item_single_choice, builder.items));
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (builder.selectedIndex >= 0) listView.setItemChecked(builder.selectedIndex, true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onItemSelected(view, position);
                }
            });
            setView(listView);
        } else if (builder.customView != null) {
            setView(builder.customView);
        }
        DialogInterface.OnClickListener none = null;
        if (builder.positiveText != null) setButton(BUTTON_POSITIVE, builder.positiveText, none);
        if (builder.negativeText != null) setButton(BUTTON_NEGATIVE, builder.negativeText, none);
        if (builder.neutralText != null) setButton(BUTTON_NEUTRAL, builder.neutralText, none);
    }

    private void onItemSelected(View view, int position) {
        if (builder.alwaysCallSingleChoiceCallback && builder.listCallbackSingleChoice != null
                && !builder.listCallbackSingleChoice.onSelection(this, view, position, builder.items[position])) {
            listView.setItemChecked(builder.selectedIndex, builder.selectedIndex >= 0);
            return;
        }
        builder.selectedIndex = position;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Buttons run the callback and dismiss only when autoDismiss is on, as in 0.9.6.0.
        wire(BUTTON_POSITIVE, builder.positiveColor);
        wire(BUTTON_NEGATIVE, builder.negativeColor);
        wire(BUTTON_NEUTRAL, 0);
    }

    private void wire(final int which, int color) {
        Button button = getButton(which);
        if (button == null) return;
        if (color != 0) button.setTextColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(which);
            }
        });
    }

    private void onButton(int which) {
        ButtonCallback callback = builder.callback;
        if (which == BUTTON_POSITIVE && builder.listCallbackSingleChoice != null
                && !builder.alwaysCallSingleChoiceCallback && builder.selectedIndex >= 0) {
            builder.listCallbackSingleChoice.onSelection(this, null, builder.selectedIndex,
                    builder.items[builder.selectedIndex]);
        }
        if (callback != null) {
            if (which == BUTTON_POSITIVE) callback.onPositive(this);
            else if (which == BUTTON_NEGATIVE) callback.onNegative(this);
            else callback.onNeutral(this);
        }
        if (builder.autoDismiss) dismiss();
    }

    public int getSelectedIndex() {
        return builder.selectedIndex;
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected int positiveColor;
        protected int negativeColor;
        protected int iconRes;
        protected Drawable icon;
        protected View customView;
        protected CharSequence[] items;
        protected int selectedIndex = -1;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected boolean alwaysCallSingleChoiceCallback;
        protected ButtonCallback callback;
        protected DialogInterface.OnDismissListener dismissListener;
        protected boolean cancelable = true;
        protected boolean autoDismiss = true;
        protected Theme theme = Theme.LIGHT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder neutralText(int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = items;
            return this;
        }

        public Builder items(int itemsRes) {
            return items(context.getResources().getTextArray(itemsRes));
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            this.listCallbackSingleChoice = callback;
            return this;
        }

        public Builder alwaysCallSingleChoiceCallback() {
            this.alwaysCallSingleChoiceCallback = true;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }
}
