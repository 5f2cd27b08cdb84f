/*
 * Lists the user's FASTag accounts in a RecyclerView. Each item has HTML display text, a bank logo
 * loaded through Glide, an amount field and a recharge button. The adapter does not recharge
 * anything itself: every button click goes to one listener supplied by the caller. That listener
 * reads the item's data and current amount text from tags stored on the button under
 * selected_fas_tag_data and selected_fas_tag_amount. A card id and amount in the arguments bundle
 * prefill the amount of the matching item only.
 */
package com.dordalin.payment.ubeamclient.adapter;

import org.apache.commons.lang3.StringUtils;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.sync.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.upay.protocol.ProtoFetchFasTagData;

import java.util.List;

public class RecentFasTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProtoFetchFasTagData.FasTagData> fasTags;
    private Activity activity;
    private View.OnClickListener clickListener;
    private Bundle arguments;
    /**
     * These stay empty when the bundle is null or lacks the keys, and then no item is prefilled.
     */
    private String fastagCardId = "";
    private String amount = "";

    public RecentFasTagAdapter(Activity activity,
                               List<ProtoFetchFasTagData.FasTagData> fasTags,
                               View.OnClickListener clickListener,
                               Bundle arguments) {

        this.activity = activity;
        this.fasTags = fasTags;
        this.clickListener = clickListener;
        this.arguments = arguments;
        readArguments();
    }

    /**
     * This runs once from the constructor, so later changes to the bundle are not seen.
     */
    private void readArguments() {
        if (arguments != null) {
            if (arguments.containsKey("FASTAG_CARD_ID")) {
                fastagCardId = arguments.getString("FASTAG_CARD_ID", "");
            }
            if (arguments.containsKey("amount")) {
                amount = arguments.getString("amount", "");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_fas_tag_item, parent, false);
        setItemWidth(view);
        return new FasTagViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return fasTags.size() > 0 ? fasTags.size() : 0;
    }

    private void setItemWidth(View view) {
        // With two or more tags, each item gets the width from UIUtil.getDialogWidth, a 150dp
        // height and weight 1; a single tag keeps the layout's own parameters.
        if (fasTags.size() >= 2) {
            view.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDialogWidth(activity),
                    UIUtil.dpToPixels(activity, 150), 1.0f));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FasTagViewHolder) {
            final FasTagViewHolder t1 = (FasTagViewHolder) holder;
            ProtoFetchFasTagData.FasTagData fasTag = fasTags.get(position);

            // The display text is parsed as HTML, so any markup in it is rendered rather than
            // shown as literal text.
            t1.ownerName.setText(Html.fromHtml(fasTag.getDisplayText()));

            RequestBuilder glider = Glide.with(activity).load(fasTag.getBankLogoUrl());
            glider = (RequestBuilder) glider.placeholder(R.drawable.bank);
            glider = (RequestBuilder) glider.error(R.drawable.bank);
            glider = (RequestBuilder) glider.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            glider.into(t1.icon);
            //Set tag data
            t1.rechargeButton.setTag(R.id.selected_fas_tag_data, fasTag);
            // The previous watcher is removed so a reused EditText does not stack one watcher per
            // bind, each rewriting the tag on every keystroke.
            if (t1.amountWatcher != null) {
                t1.rechargeAmount.removeTextChangedListener(t1.amountWatcher);
            }
            t1.amountWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //Set tag amount into tag data
                    t1.rechargeButton.setTag(R.id.selected_fas_tag_amount, editable.toString());
                }
            };
            // The watcher is attached before the amount text is set below, so that setText fires
            // afterTextChanged and the amount tag already holds the prefilled or empty value
            // before any typing.
            t1.rechargeAmount.addTextChangedListener(t1.amountWatcher);
            // The listener is shared by all items and tells them apart only through the tags on
            // the clicked button.
            t1.rechargeButton.setOnClickListener(clickListener);
            t1.rechargeAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done hides the keyboard and reports the action as consumed; other actions
                    // return false so default handling still applies.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        AppUtils.hideKeyboard(activity);
                        return true;
                    }
                    return false;
                }
            });

            // An empty id never matches, and the match ignores case. For example, FASTAG_CARD_ID
            // "ab12" with amount "500" puts 500 into the item whose id is "AB12" and clears every
            // other item.
            if (StringUtils.isNotEmpty(fastagCardId) && fastagCardId.equalsIgnoreCase(fasTag.getFastagCardId())) {
                t1.rechargeAmount.setText(amount);
            } else {
                t1.rechargeAmount.setText("");
            }

        }
    }

    public class FasTagViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView ownerName;
        private final EditText rechargeAmount;
        private final Button rechargeButton;
        /**
         * This is not final, because each bind replaces it after removing the old watcher from the
         * field.
         */
        private TextWatcher amountWatcher;

        public FasTagViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.fas_tag_icon);
            ownerName = view.findViewById(R.id.owner_name);
            rechargeAmount = view.findViewById(R.id.recharge_amt);
            rechargeButton = view.findViewById(R.id.button_recharge_recent);
        }

    }
}
