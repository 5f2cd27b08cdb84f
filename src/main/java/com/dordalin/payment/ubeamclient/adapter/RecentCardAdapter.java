/*
 * Shows saved payee credit cards in a RecyclerView. Each item has the bank name, the masked card
 * number, a brand icon, an editable bill amount and a pay button. Card numbers arrive encrypted
 * and are decrypted with ModelCipher: once at bind time to pick the brand icon from ordered regex
 * patterns, and again when pay is pressed. On pay, the amount is checked against the bounds in the
 * extras bundle, the card must support payment and user data must be loaded. Two convenience fees
 * are then computed, and a fee bundle plus the payment details go to the MmidSessionCallback.
 * Amount problems show as centered long toasts; unsupported cards show a dialog with the card's
 * own message.
 */
package com.dordalin.payment.ubeamclient.adapter;

import com.afollestad.materialdialogs.MaterialDialog;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.lang3.StringUtils;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.sync.UIUtil;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.account.MmidSessionCallback;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.card.CardType;
import com.dordalin.ubeamclient.ruleengine.cardbillpayment.CardBillFeeEngine;
import com.dordalin.ubeamclient.ruleengine.cardbillpayment.UpiCardBillFeeEngine;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoFetchPayeeCard;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

public class RecentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The patterns are built once in the constructor, and their order decides which brand wins
     * when a number fits several.
     */
    private List<CardPattern> cardPatterns;
    private MmidSessionCallback callback;
    private FragmentActivity fragmentActivity;
    private List<ProtoFetchPayeeCard.Card> cards;
    private Bundle extras;

    public RecentCardAdapter(FragmentActivity fragmentActivity,
                             List<ProtoFetchPayeeCard.Card> cards,
                             Bundle extras,
                             MmidSessionCallback callback) {

        this.fragmentActivity = fragmentActivity;
        this.cards = cards;
        this.callback = callback;
        this.extras = extras;
        // The patterns load drawables through fragmentActivity, so this call must come after that
        // field is assigned.
        cardPatterns = buildCardPatterns();
    }

    /**
     * Patterns are tested with String.matches, so each must match the whole decrypted number, and
     * they are tried as Visa, Mastercard, Amex, Maestro, then RuPay. For example, 4111111111111111
     * stops at Visa. 5012345678901234 fails Mastercard's 5[1-5] and is caught by Maestro's 5[0678]
     * branch. 6001234567890123 misses every Maestro branch and reaches RuPay's 60 alternative.
     */
    public List<CardPattern> buildCardPatterns() {
        List<CardPattern> cardPatterns = new ArrayList<>();
        CardPattern visa = new CardPattern("^4[0-9]{3}?[0-9]*",
                fragmentActivity.getResources().getDrawable(R.drawable.visa), CardType.VISA.brandName);
        CardPattern mastercard = new CardPattern("^5[1-5][0-9]{2}[0-9]*$",
                fragmentActivity.getResources().getDrawable(R.drawable.mastercard), CardType.MASTER_CARD.brandName);
        CardPattern maestro = new CardPattern("(^(5[0678])\\d\\d+$)|(^(6[^0357])\\d\\d+$)|(^(601)[^1]\\d\\d+$)|(^(6011)\\d{2}\\d+$)|(^(6011)\\d{2}\\d+$)|(^(65)\\d{2}\\d+$)|(^(65)\\d{2}\\d+$)|(^(633)[^34](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[5-9](\\d\\d+$))|(^(6333)[5-9](\\d\\d+$))|(^(6333)[5-9](\\d\\d+)$)|(^(6334)[0-4](\\d\\d+$))|(^(6334)[0-4](\\d\\d+$))|(^(6334)[0-4](\\d\\d+$))|(^(67)[^(59)](\\d\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(67)[^(67)](\\d\\d+$))|(^(6767)](\\d{2}\\d+$))|(^(6767)](\\d{2}\\d+$))|(^(6767)](\\d{2}\\d+$))",
                fragmentActivity.getResources().getDrawable(R.drawable.icn_nd_maestro), CardType.MAESTRO.brandName);
        CardPattern amex = new CardPattern("^3[47][0-9]{2}[0-9]*$",
                fragmentActivity.getResources().getDrawable(R.drawable.amex), CardType.AMERICAN_EXPRESS.brandName);
        CardPattern rupay = new CardPattern("^5[0,6][0-9]*|60[0-9]*|622[0-9]*$",
                fragmentActivity.getResources().getDrawable(R.drawable.rupay), CardType.RUPAY.brandName);
        cardPatterns.add(visa);
        cardPatterns.add(mastercard);
        cardPatterns.add(amex);
        cardPatterns.add(maestro);
        cardPatterns.add(rupay);

        return cardPatterns;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recent_credit_card_list_item, parent, false);
        setItemWidth(view);
        return new CardViewHolder(view);
    }

    /**
     * With two or more cards, each item gets the width from UIUtil.getDialogWidth, a 150dp height
     * and weight 1; a single card keeps the layout's own parameters.
     */
    private void setItemWidth(View view) {
        if (cards.size() >= 2) {
            view.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getDialogWidth(fragmentActivity),
                    UIUtil.dpToPixels(fragmentActivity, 150), 1.0f));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CardViewHolder) {
            final CardViewHolder t1 = (CardViewHolder) holder;
            try {
                Drawable cardDrawable = null;
                ProtoFetchPayeeCard.Card card = cards.get(position);
                // The card is stored on the holder first, so the click handler reads the card
                // bound to this position even if a later step throws, and a recycled holder
                // switches to the new card.
                t1.card = card;
                t1.bankName.setText(card.getBankName());
                // Only a positive stored bill amount is shown and focused; otherwise the field is
                // cleared so a recycled item does not keep the previous card's amount.
                if (card.getBillAmount() > 0) {
                    t1.billAmount.setText(String.valueOf(card.getBillAmount()));
                    t1.billAmount.requestFocus();
                } else {
                    t1.billAmount.setText("");
                }
                String cardNo = "";
                try {
                    // If decryption throws DecoderException, cardNo stays empty, the icon step is
                    // skipped and the number text is built from the empty string.
                    cardNo = ModelCipher.getInstance().decrypt(card.getCardNo());
                    if (cardPatterns != null && cardPatterns.size() > 0) {
                        // Each miss sets the generic credit card drawable and a hit replaces it
                        // and stops, so a number that fits no pattern ends with the generic icon.
                        for (CardPattern cardPattern: cardPatterns) {
                            if (cardNo.matches(cardPattern.getPattern())) {
                                cardDrawable = cardPattern.getDrawable();
                                break;
                            } else {
                                cardDrawable = fragmentActivity.getResources().getDrawable(R.drawable.credit_card);
                            }
                        }
                        t1.cardIcon.setImageDrawable(cardDrawable);
                    }
                } catch (DecoderException e) {
                }
                t1.cardNumber.setText(UIUtil.maskAllButLast4(cardNo));
            } catch (Exception ex) {
            }

            // The listener is attached outside the try, so the pay button is wired even when
            // binding failed part way.
            t1.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { //Extract card amount and card number
                    if (callback != null) {
                        String cardNumber = "";
                        try {
                            // Only the encrypted number is kept on the holder, so it is decrypted
                            // again here; on DecoderException an empty number is passed on.
                            cardNumber = ModelCipher.getInstance().decrypt(t1.card.getCardNo());
                        } catch (DecoderException e) {
                        }
                        if (validateAmount(t1.billAmount)) {
                            boolean isPaymentSupport = t1.card.getIsPaymentSupported();
                            if (!isPaymentSupport) {
                                showPaymentNotSupportedDialog(t1.card.getPaymentNotSupportedMsg());
                                return;
                            }
                            // Missing user data ends the click silently, with no toast or dialog.
                            if (UserDataManager.getInstance().getUserData() == null) {
                                return;
                            }
                            // Both fees start at 0 and stay 0 if their engine throws
                            // AssertionError; intValue truncates them, so a fee of 12.9 becomes
                            // 12.
                            int nd_convenienceFee = 0;
                            int upi_convenienceFee = 0;
                            try {
                                nd_convenienceFee = CardBillFeeEngine.getInstance().getConvinienceFee(
                                        Double.parseDouble(t1.billAmount.getText().toString())).intValue();
                            } catch (AssertionError e) {

                            }
                            try {
                                upi_convenienceFee = UpiCardBillFeeEngine.getInstance().getConvenienceFee(
                                        Double.parseDouble(t1.billAmount.getText().toString())).intValue();
                            } catch (AssertionError e) {

                            }

                            Bundle bundle = new Bundle();
                            // The zero-fee flag is copied from the adapter's extras and defaults
                            // to false when absent.
                            bundle.putBoolean("showZeroConvenienceFee",
                                    extras.getBoolean("showZeroConvenienceFee", false));
                            bundle.putDouble("convenienceFee", new Double(nd_convenienceFee));
                            bundle.putDouble("upiConvenienceFee", new Double(upi_convenienceFee));
                            if (callback != null) {
                                callback.setExtras(bundle);
                                // The trimmed amount is truncated to an int, so "1500.75" is sent
                                // as 1500; the final argument is always 0 here.
                                callback.initiatePayment(cardNumber, Double.valueOf(t1.billAmount.getText().toString().trim()).intValue(),
                                        t1.card.getBankName(), t1.card.getIfscCode(),
                                        TransactionModel.TransactionCategory.CREDIT_CARD_BILL_PAYMENT.getValue(), 0);
                            }
                        }

                    }
                }
            });

        }
    }

    /**
     * Rejects empty text, zero, amounts below minAmount and amounts above maxAmount, with both
     * bounds read from extras and defaulting to 0. With min 100 and max 50000, "99" fails the min
     * check, "50001" fails the max check and "250" passes. Without maxAmount every positive amount
     * exceeds 0 and is rejected. Both bound failures show the same message.
     */
    private boolean validateAmount(EditText amt) {
        if (StringUtils.isEmpty(amt.getText().toString())) {
            showToast("Please enter amount.");
            return false;
        }

        Double enteredAmount = Double.parseDouble(amt.getText().toString().trim());
        int minAmount = extras.getInt("minAmount", 0);
        int maxAmount = extras.getInt("maxAmount", 0);
        if (enteredAmount == 0.0) {
            showToast("Please enter a valid amount.");
            return false;
        } else if (enteredAmount < minAmount) {
            showToast("Please enter amount greater than or equal to \u20b9" + minAmount + " or less than or equal to \u20b9" + maxAmount + ".");
            return false;
        } else if (enteredAmount > maxAmount) {
            showToast("Please enter amount greater than or equal to \u20b9" + minAmount + " or less than or equal to \u20b9" + maxAmount + ".");
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // This always equals the list size, including 0 for an empty list.
        return cards.size() > 0 ? cards.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default view type is used, so every item is a CardViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Holds the views of one card item, plus the card currently bound to it, which changes on each
     * rebind.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        public final ImageView cardIcon;
        public final EditText billAmount;
        public final TextView bankName;
        public final TextView cardNumber;
        public final Button payButton;
        public ProtoFetchPayeeCard.Card card;

        public CardViewHolder(View view) {
            super(view);
            cardIcon = view.findViewById(R.id.card_icon);
            billAmount = view.findViewById(R.id.bill_amt);
            cardNumber = (TextView) view.findViewById(R.id.card_number);
            bankName = view.findViewById(R.id.bank_name);
            payButton = view.findViewById(R.id.txn_pay_button);
        }

        @Override
        public String toString() {
            // Adds the displayed card number text to the default description.
            return super.toString() + " '" + cardNumber.getText() + "'";
        }
    }

    /**
     * Pairs a card-number regex with the brand icon shown when it matches.
     */
    public static class CardPattern {

        private String pattern;
        private Drawable drawable;

        public CardPattern(String pattern, Drawable drawable, String brandName) {
            // All three arguments are required, but the brand name is only checked, not stored.
            if (null == pattern || null == drawable || null == brandName) {
                throw new IllegalArgumentException();
            }
            this.pattern = pattern;
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public String getPattern() {
            return pattern;
        }
    }

    /**
     * Shows a dialog titled "Payment Not Supported!" with the given message and one positive
     * button; its button and dismiss callbacks do nothing.
     */
    private void showPaymentNotSupportedDialog(String errorMessage) {
        String text = fragmentActivity.getResources().getString(R.string.Okay);
        MaterialDialog.Builder alertDialogBuilder = new MainThreadDialogFactory(fragmentActivity);
        alertDialogBuilder.title("Payment Not Supported!");
        alertDialogBuilder.content(errorMessage);
        alertDialogBuilder.positiveText(text);
        alertDialogBuilder.iconRes(R.drawable.icn_info);
        alertDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
            }
        });
        alertDialogBuilder.dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        alertDialogBuilder.show();
    }

    private void showToast(final String text) {
        // Posting to the UI thread lets any thread call this; the toast is long and centered on
        // screen.
        fragmentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(fragmentActivity, text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
    }

}
