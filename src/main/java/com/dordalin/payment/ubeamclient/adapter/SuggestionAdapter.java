/*
 * Displays payee suggestions in a RecyclerView. Each one is bound either as a full-width banner
 * image or as a card with an icon, title, subtitle, amount and action button. Images load through
 * Glide tied to the host activity, and a bundled drawable is used when no URL is given. Taps on
 * the card, the banner or the action button all reach the same SuggestionListener with the
 * suggestion at that index, and are ignored when no listener is set. Because holders are recycled,
 * each bind sets the visibility and content of every view it uses.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProtoFetchPayeeAccount.Suggestion> suggestions;
    private AddPayeeFragment.SuggestionListener listener;
    /**
     * Passed to Glide.with so that image requests follow this activity's lifecycle.
     */
    private FragmentActivity host;

    public SuggestionAdapter(FragmentActivity host, List<ProtoFetchPayeeAccount.Suggestion> suggestions, AddPayeeFragment.SuggestionListener suggestionListener) {
        this.suggestions = suggestions;
        this.host = host;
        this.listener = suggestionListener;
    }

    /**
     * The cast is unchecked. Callers pass holders created by onCreateViewHolder.
     */
    private void setPlaceholderIcon(RecyclerView.ViewHolder holder, int resource) {
        ((SuggestionViewHolder) holder).billIcon.setImageResource(resource);
    }

    @Override
    public int getItemCount() {
        int suggestionItemCount;
        // Equals the list's size in both branches, so an empty list yields no rows.
        if (suggestions.size() > 0) {
            suggestionItemCount = suggestions.size();
        } else {
            suggestionItemCount = 0;
        }
        return suggestionItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default single view type, so banner and card suggestions share one layout and
        // are switched by visibility.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_screen_suggestions, parent, false);
        return new SuggestionAdapter.SuggestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SuggestionViewHolder) {
            SuggestionViewHolder suggestionVH = (SuggestionViewHolder) holder;
            final ProtoFetchPayeeAccount.Suggestion suggestion = suggestions.get(position);
            final String suggestionId = suggestion.getSuggestionId();
            int suggestionAmount = 0;
            try {
                // A null, blank or non-integer amount such as "150.50" leaves the amount at 0.
                // "150" is later shown as "Rs. 150".
                suggestionAmount = Integer.parseInt(suggestion.getSuggestionAmount());
            } catch (Exception e) {
            }
            suggestion.getSuggestionPhoneNumber();
            String suggestionTitle = suggestion.getSuggestionTitle();
            String SuggestionButtonTxt = suggestion.getSuggestionButtonTxt();
            String suggestionSubtitle = suggestion.getSuggestionSubtitle();
            final String suggestionIconUrl = suggestion.getSuggestionIconUrl();
            final String suggestionBannerUrl = suggestion.getSuggestionBannerUrl();

            // Suggestion "26" is shown as a full-width banner instead of a card
            if (suggestionId.equalsIgnoreCase("26")) {
                suggestionVH.cardView.setVisibility(View.GONE);
                suggestionVH.bannerIcon.setVisibility(View.VISIBLE);
                suggestionVH.markPaidButton.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(suggestionBannerUrl)) {
                    // URLs ending in gif are requested as a GifDrawable so the animation plays.
                    // Other URLs use Glide's default decoding.
                    if (suggestionBannerUrl.endsWith("gif")) {
                        RequestBuilder<GifDrawable> requestBuilder = Glide.with(host).asGif();
                        requestBuilder
                                .load(suggestionBannerUrl);
                        requestBuilder.into(suggestionVH.bannerIcon);
                    } else
                        Glide.with(host)
                                .load(suggestionBannerUrl)
                                .into(suggestionVH.bannerIcon);
                } else {
                    // Clearing first cancels any load still pending on this recycled view, which
                    // could otherwise replace the placeholder when it finishes.
                    Glide.with(host).clear(suggestionVH.bannerIcon);
                    suggestionVH.bannerIcon.setImageResource(R.drawable.send_money);
                }
            } else {

                suggestionVH.cardView.setVisibility(View.VISIBLE);
                suggestionVH.bannerIcon.setVisibility(View.GONE);
                // The mark-paid button is hidden in both branches.
                suggestionVH.markPaidButton.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(suggestionIconUrl)) {
                    Glide.with(host)
                            .load(suggestionIconUrl)
                            .into(suggestionVH.billIcon);
                } else {
                    setPlaceholderIcon(holder, R.drawable.send_money);
                }

                if (!StringUtils.isEmpty(suggestionTitle)) {
                    suggestionVH.titleText.setVisibility(View.VISIBLE);
                    suggestionVH.titleText.setText(suggestionTitle);
                } else {
                    suggestionVH.titleText.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(suggestionSubtitle)) {
                    suggestionVH.subtitleText.setVisibility(View.VISIBLE);
                    suggestionVH.subtitleText.setText(suggestionSubtitle);
                } else {
                    suggestionVH.subtitleText.setVisibility(View.GONE);
                }

                // Zero or negative amounts, including failed parses, hide the amount line.
                if (suggestionAmount > 0) {
                    suggestionVH.amountText.setVisibility(View.VISIBLE);
                    suggestionVH.amountText.setText("Rs. " + suggestionAmount);
                } else {
                    suggestionVH.amountText.setVisibility(View.GONE);
                }

                // The button text is replaced only when one is supplied. Otherwise the view shows
                // the layout's default text.
                if (!StringUtils.isEmpty(SuggestionButtonTxt)) {
                    suggestionVH.actionButton.setText(SuggestionButtonTxt);
                } else {
                    suggestionVH.actionButton.setText(suggestionVH.defaultButtonTxt);
                }
            }
            suggestionVH.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener captures the bind-time position and looks up the suggestion
                        // in the current list when tapped.
                        listener.onSuggestionSelected(suggestions.get(position));
                    }
                }
            });


            // The banner needs its own handler because in the banner case the card is GONE and
            // cannot receive taps.
            suggestionVH.bannerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSuggestionSelected(suggestions.get(position));
                    }
                }
            });

            suggestionVH.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSuggestionSelected(suggestions.get(position));
                    }
                }
            });
        }
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView billIcon;
        public final ImageView bannerIcon;
        public final RelativeLayout cardView;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView amountText;
        public final TextView actionButton;
        public final TextView markPaidButton;
        private final CharSequence defaultButtonTxt;

        public SuggestionViewHolder(View view) {
            super(view);
            this.bannerIcon = view.findViewById(R.id.banner_icon);
            this.cardView = view.findViewById(R.id.card_view);
            this.billIcon = view.findViewById(R.id.bill_icon);
            this.titleText = view.findViewById(R.id.id);
            this.subtitleText = view.findViewById(R.id.mobile_number);
            this.amountText = view.findViewById(R.id.content);
            this.actionButton = view.findViewById(R.id.txn_transfer_more_button);
            // Read right after lookup and before any bind, so it holds the layout's own text,
            // which is restored on recycled holders whose suggestion gives no button text.
            this.defaultButtonTxt = this.actionButton.getText();
            this.markPaidButton = view.findViewById(R.id.mark_paid_button);

        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
