/*
 * Shows home-screen suggestion cards in a RecyclerView, one per JSON object in the supplied list.
 * onBindViewHolder reads the optional fields of each object, then uses its "suggestionId" to
 * choose which container of the item layout shows: a bill card, a full-width banner image or a
 * lending card. It fills that container with text, an amount and an icon loaded by Glide or taken
 * from a drawable. Taps on the card, lending card, banner or main button hand the bound object to
 * the fragment's PaymentActionListener. The mark-paid handler removes the row from the shared list
 * and records the bill as paid through PendingBillModel.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.HomeFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, not copied. removeItem mutates it, so the caller sees the
     * removals.
     */
    private List<JSONObject> items;
    /**
     * May be null; every click handler checks it before use.
     */
    private HomeFragment.PaymentActionListener listener;
    /**
     * Used as the Glide request scope and to look up resource colors.
     */
    private androidx.fragment.app.FragmentActivity activity;

    public SuggestionsAdapter(androidx.fragment.app.FragmentActivity activity,
                              List<JSONObject> items,
                              HomeFragment.PaymentActionListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Casts to SuggestionViewHolder, so only holders created by onCreateViewHolder may be passed
     * in.
     */
    private void setHolderImage(RecyclerView.ViewHolder holder, int resource) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
        suggestionViewHolder.billIcon.setImageResource(resource);
    }

    /**
     * There is a single view type, so every row inflates the same layout, which holds both card
     * variants and the banner.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_screen_suggestions, viewGroup, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates SuggestionViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof SuggestionViewHolder) {
            final SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) holder;
            // The outer try catches a missing "suggestionId", or a missing "imageUrl" in the "1"
            // case. Either one ends the bind at that point, so the steps after it, including
            // setting the click listeners, are skipped for this row.
            try {
                JSONObject suggestion = items.get(position);
                // The object is stored on the holder because the click handlers read it at tap
                // time. This makes them deliver the object currently bound to this recycled
                // holder, not one from an earlier bind.
                suggestionViewHolder.suggestion = suggestion;
                String id = suggestion.getString("suggestionId");
                // Each optional field has its own try, so a missing key leaves its default (0 or
                // null) and the other fields still load. For example, with no "amount" the value
                // stays 0, which later hides the amount view.
                int amount = 0;
                try {
                    amount = suggestion.getInt("amount");
                } catch (JSONException e) {
                    // no-op
                }
                String billId = null;
                try {
                    billId = suggestion.getString("billId");
                } catch (JSONException e) {
                    // no-op
                }

                try {
                    suggestion.getInt("billType");
                } catch (JSONException e) {
                    // no-op
                }
                String mobileNumber = null;
                try {
                    mobileNumber = suggestion.getString("phoneNumber");
                } catch (JSONException e) {
                    // no-op
                }
                // The names cross over: text holds "billTxt", while billTxt further down holds
                // "billSubTxt".
                String text = null;
                try {
                    text = suggestion.getString("billTxt");
                } catch (JSONException e) {
                    // no-op
                }
                String btnTxt = null;
                try {
                    btnTxt = suggestion.getString("positiveBtnTxt");
                } catch (JSONException e) {
                    // no-op
                }
                String billTxt = null;
                try {
                    billTxt = suggestion.getString("billSubTxt");
                } catch (JSONException e) {
                    // no-op
                }
                String icon = null;
                try {
                    icon = suggestion.getString("iconUrl");
                } catch (JSONException e) {
                    // no-op
                }

                try {
                    suggestion.getString("dueDate");
                } catch (JSONException e) {
                    // no-op
                }

                String bannerUrl = null;
                try {
                    bannerUrl = suggestion.getString("bannerUrl");
                } catch (JSONException e) {
                    // no-op
                }

                String imageUrl = null;
                // The buttons show the layout's labels unless a branch below sets "positiveBtnTxt".
                suggestionViewHolder.moreButton.setText(R.string.home_suggestion_pay);
                suggestionViewHolder.lendingMoreButton.setText(R.string.home_suggestion_view);

                // Branches on suggestionId as a string. Each branch sets the visibility of all
                // four of card, bannerIcon, lendingCard and markPaidButton, because a recycled
                // holder may still show the containers of another suggestion type.
                if (id.equalsIgnoreCase("1")) {
                    suggestionViewHolder.card.setVisibility(View.GONE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.VISIBLE);
                    suggestionViewHolder.lendingCard.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    // In this banner case, "imageUrl" is read without an inner try, so a missing
                    // key throws to the outer catch. An empty value falls back to the send_money
                    // drawable.
                    imageUrl = suggestion.getString("imageUrl");
                    if (!StringUtils.isEmpty(imageUrl)) {
                        // URLs ending in "gif" load as a GIF drawable so they animate. The same
                        // test is used for "bannerUrl" in the "26" case.
                        if (imageUrl.endsWith("gif")) {
                            com.bumptech.glide.RequestBuilder<GifDrawable> builder = Glide.with(activity).asGif();
                            builder.load(imageUrl);
                            builder.into(suggestionViewHolder.bannerIcon);
                        } else {
                            Glide.with(activity).load(imageUrl).into(suggestionViewHolder.bannerIcon);
                        }
                    } else {
                        suggestionViewHolder.bannerIcon.setImageResource(R.drawable.send_money);
                    }
                } else if (id.equalsIgnoreCase("2")) {
                    suggestionViewHolder.card.setVisibility(View.VISIBLE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.GONE);
                    suggestionViewHolder.lendingCard.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    // An empty or missing iconUrl falls back to a local drawable set through
                    // setHolderImage.
                    if (!StringUtils.isEmpty(icon)) {
                        Glide.with(activity).load(icon)
                                .into(suggestionViewHolder.billIcon);
                    } else {
                        setHolderImage(holder, R.drawable.send_money);
                    }

                    // Each text view is shown only when its value is non-empty and is hidden
                    // otherwise, so a recycled row never keeps text from another suggestion.
                    if (!StringUtils.isEmpty(text)) {
                        suggestionViewHolder.idView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.idView.setText(text);
                    } else {
                        suggestionViewHolder.idView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(billTxt)) {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.mobileNumberView.setText(billTxt);
                    } else {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.GONE);
                    }

                    // Without "positiveBtnTxt", the button keeps the layout's label set above.
                    if (!StringUtils.isEmpty(btnTxt)) {
                        suggestionViewHolder.moreButton.setText(btnTxt);
                    }

                    // The amount shows as "Rs. " plus the integer, so 250 gives "Rs. 250". Zero or
                    // a negative value, including the 0 left by a missing key, hides the view.
                    if (amount > 0) {
                        suggestionViewHolder.amountView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.amountView.setText("Rs. " + amount);
                    } else {
                        suggestionViewHolder.amountView.setVisibility(View.GONE);
                    }

                }else if (id.equalsIgnoreCase("3")) {
                    suggestionViewHolder.card.setVisibility(View.VISIBLE);
                    suggestionViewHolder.lendingCard.setVisibility(View.GONE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    setHolderImage(holder, R.drawable.merchant);

                    if (!StringUtils.isEmpty(mobileNumber)) {
                        suggestionViewHolder.idView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.idView.setText(mobileNumber);
                    } else {
                        suggestionViewHolder.idView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(text)) {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.mobileNumberView.setText(text);
                    } else {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(btnTxt)) {
                        suggestionViewHolder.moreButton.setText(btnTxt);
                    }

                    if (amount > 0) {
                        suggestionViewHolder.amountView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.amountView.setText("Rs. " + amount);
                    } else {
                        suggestionViewHolder.amountView.setVisibility(View.GONE);
                    }

                }else if (id.equalsIgnoreCase("32")) {
                    suggestionViewHolder.card.setVisibility(View.VISIBLE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.GONE);
                    suggestionViewHolder.lendingCard.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    if (!StringUtils.isEmpty(icon)) {
                        Glide.with(activity).load(icon)
                                .into(suggestionViewHolder.billIcon);
                    } else {
                        setHolderImage(holder, R.drawable.icn_creditline_new);
                    }

                    if (!StringUtils.isEmpty(text)) {
                        suggestionViewHolder.idView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.idView.setText(text);
                    } else {
                        suggestionViewHolder.idView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(billTxt)) {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.mobileNumberView.setText(billTxt);
                    } else {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(btnTxt)) {
                        suggestionViewHolder.moreButton.setText(btnTxt);
                    }

                    if (amount > 0) {
                        suggestionViewHolder.amountView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.amountView.setText("Rs. " + amount);
                    } else {
                        suggestionViewHolder.amountView.setVisibility(View.GONE);
                    }

                } else if (id.equalsIgnoreCase("26")) {
                    suggestionViewHolder.card.setVisibility(View.GONE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.VISIBLE);
                    suggestionViewHolder.lendingCard.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    if (!StringUtils.isEmpty(bannerUrl)) {
                        if (bannerUrl.endsWith("gif")) {
                            com.bumptech.glide.RequestBuilder<GifDrawable> builder = Glide.with(activity).asGif();
                            builder.load(bannerUrl);
                            builder.into(suggestionViewHolder.bannerIcon);
                        } else {
                            Glide.with(activity).load(bannerUrl).into(suggestionViewHolder.bannerIcon);
                        }
                    } else {
                        suggestionViewHolder.bannerIcon.setImageResource(R.drawable.send_money);
                    }
                } else if (id.equalsIgnoreCase("25") || id.equalsIgnoreCase("27")) {
                    suggestionViewHolder.card.setVisibility(View.GONE);
                    suggestionViewHolder.lendingCard.setVisibility(View.VISIBLE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    if (!StringUtils.isEmpty(icon)) {
                        Glide.with(activity).load(icon)
                                .into(suggestionViewHolder.lendingBillIcon);
                    } else {
                        suggestionViewHolder.lendingBillIcon.setImageResource(R.drawable.send_money);
                    }

                    if (!StringUtils.isEmpty(text)) {
                        suggestionViewHolder.lendingIdView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.lendingIdView.setText(text);
                        suggestionViewHolder.lendingIdView.setTextColor(activity.getResources().getColor(R.color.trueWhite));
                    } else {
                        suggestionViewHolder.lendingIdView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(billTxt)) {
                        suggestionViewHolder.lendingMobileNumberView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.lendingMobileNumberView.setText(billTxt);
                        suggestionViewHolder.lendingMobileNumberView.setTextColor(activity.getResources().getColor(R.color.trueWhite));
                    } else {
                        suggestionViewHolder.lendingMobileNumberView.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(btnTxt)) {
                        suggestionViewHolder.lendingMoreButton.setText(btnTxt);
                    }
                }  else {
                    suggestionViewHolder.card.setVisibility(View.VISIBLE);
                    suggestionViewHolder.bannerIcon.setVisibility(View.GONE);
                    suggestionViewHolder.lendingCard.setVisibility(View.GONE);
                    suggestionViewHolder.markPaidButton.setVisibility(View.GONE);

                    if (!StringUtils.isEmpty(icon)) {
                        Glide.with(activity).load(icon)
                                .into(suggestionViewHolder.billIcon);
                    } else {
                        setHolderImage(holder, R.drawable.send_money);
                    }

                    if (!StringUtils.isEmpty(text)) {
                        suggestionViewHolder.idView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.idView.setText(text);
                    } else {
                        suggestionViewHolder.idView.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(billTxt)) {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.mobileNumberView.setText(billTxt);
                    } else {
                        suggestionViewHolder.mobileNumberView.setVisibility(View.GONE);
                    }

                    if (amount > 0) {
                        suggestionViewHolder.amountView.setVisibility(View.VISIBLE);
                        suggestionViewHolder.amountView.setText("Rs. " + amount);
                    } else {
                        suggestionViewHolder.amountView.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(btnTxt)) {
                        suggestionViewHolder.moreButton.setText(btnTxt);
                    }
                }

                // The four tap targets behave the same way: each passes the holder's current
                // suggestion to the listener, if one is set. Fresh listeners are set on every
                // bind, replacing those from the holder's previous use.
                suggestionViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(suggestionViewHolder.suggestion);
                        }
                    }
                });

                suggestionViewHolder.lendingCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(suggestionViewHolder.suggestion);
                        }
                    }
                });

                suggestionViewHolder.bannerIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(suggestionViewHolder.suggestion);
                        }
                    }
                });

                suggestionViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(suggestionViewHolder.suggestion);
                        }
                    }
                });

                // The mark-paid handler captures this bind's billId and position. When a listener
                // is set, it first removes the row and then updates the stored bill.
                final String billIdCopy = billId;
                suggestionViewHolder.markPaidButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            removeItem(position);
                            markBillPaid(billIdCopy);
                        }
                    }
                });

            } catch (JSONException e) {
                // no-op
            }

        }
    }

    @Override
    public int getItemCount() {
        // Equal to the list size; an empty list gives 0.
        return (items.size() > 0) ? items.size() : 0;
    }

    /**
     * notifyItemRemoved animates the removal, then notifyItemRangeChanged re-binds the rows from
     * position onward so their mark-paid handlers capture their new positions. For example, with 5
     * items, removing index 1 leaves 4, and the row that was at index 2 re-binds as index 1.
     */
    private void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    /**
     * Looks the bill up by its id. When a model is found, it marks it paid, raises its dismissed
     * count by one, and saves. When none is found, nothing is saved.
     */
    private void markBillPaid(String billId) {
        PendingBillModel pendingBillModel = PendingBillModel.findByBillId(billId);
        if (pendingBillModel != null) {
            pendingBillModel.setPaymentDone(true);
            pendingBillModel.setDismissedCount(pendingBillModel.getDismissedCount() + 1);
            pendingBillModel.save();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, which returns the same type for every position, matching the
        // single holder class.
        return super.getItemViewType(position);
    }

    /**
     * Holds both card variants and the banner from one layout, and the bind chooses which to show.
     * suggestion is the only mutable field and is replaced on each bind.
     */
    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerIcon;
        public final RelativeLayout card;
        public final ImageView billIcon;
        public final TextView idView;
        public final TextView mobileNumberView;
        public final TextView amountView;
        public final TextView moreButton;
        public final TextView markPaidButton;
        public JSONObject suggestion;

        public final RelativeLayout lendingCard;
        public final ImageView lendingBillIcon;
        public final TextView lendingIdView;
        public final TextView lendingMobileNumberView;
        public final TextView lendingMoreButton;

        public SuggestionViewHolder(View view) {
            super(view);
            bannerIcon = view.findViewById(R.id.banner_icon);
            card = view.findViewById(R.id.card_view);
            billIcon = view.findViewById(R.id.bill_icon);
            idView = view.findViewById(R.id.id);
            mobileNumberView = view.findViewById(R.id.mobile_number);
            amountView = view.findViewById(R.id.content);
            moreButton = view.findViewById(R.id.txn_transfer_more_button);
            markPaidButton = view.findViewById(R.id.mark_paid_button);

            lendingCard = view.findViewById(R.id.lending_card_view);
            lendingBillIcon = view.findViewById(R.id.lending_bill_icon);
            lendingIdView = view.findViewById(R.id.lending_id);
            lendingMobileNumberView = view.findViewById(R.id.lending_mobile_number);
            lendingMoreButton = view.findViewById(R.id.lending_txn_transfer_more_button);
        }

        @Override
        public String toString() {
            // Uses the default description from RecyclerView.ViewHolder.
            return super.toString();
        }
    }
}
