package com.dordalin.payment.ubeamclient.view.maskedEditText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dordalin.payment.ubeamclient.util.card.CardStatusCallback;
import com.dordalin.payment.ubeamclient.util.card.CardTypeProvider;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Masked card number field ("####-####-####-####" unless another mask is set). The first card
 * pattern matching the digits names the card type and puts its icon at the end of the field.
 */
public class MaskedEditTextCreditCard extends MaskedEditText {

    private final List<MaskedCardPattern> cardPatterns;
    private MaskedCardPattern selected;
    private CardStatusCallback cardStatusCallback;

    public MaskedEditTextCreditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getMask() == null) {
            setMask("####-####-####-####");
        }
        cardPatterns = new CardTypeProvider(context).getMaskedCardTypes(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectCardType();
            }
        });
    }

    /** Receives the backend's card status for the number being typed. */
    public void setCardStatusCallback(CardStatusCallback callback) {
        cardStatusCallback = callback;
    }

    /** The digits of the field, without the mask's separators. */
    public String getCreditCardNumber() {
        return String.valueOf(getText()).replace("-", "");
    }

    /** The type name of the matched card pattern, or null while none matches. */
    public String getTypeOfSelectedCreditCard() {
        return selected == null ? null : selected.getCardType();
    }

    private void selectCardType() {
        String number = getCreditCardNumber();
        selected = null;
        for (MaskedCardPattern pattern : cardPatterns) {
            if (pattern.matches(number)) {
                selected = pattern;
                break;
            }
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, selected == null ? null : selected.getDrawable(), null);
    }

    public static class MaskedCardPattern {
        private final Pattern pattern;
        private final Drawable drawable;
        private final String cardType;

        public MaskedCardPattern(String pattern, Drawable drawable, String cardType) {
            this.pattern = Pattern.compile(pattern);
            this.drawable = drawable;
            this.cardType = cardType;
        }

        boolean matches(String number) {
            return pattern.matcher(number).matches();
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public String getCardType() {
            return cardType;
        }
    }

    public interface MaskedCardTypeSource {
        List<MaskedCardPattern> getMaskedCardTypes(MaskedEditTextCreditCard editText);
    }
}
