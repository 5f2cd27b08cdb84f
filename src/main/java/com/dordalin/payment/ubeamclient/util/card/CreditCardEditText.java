package com.dordalin.payment.ubeamclient.util.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.dordalin.payment.ubeamclient.view.maskedEditText.MaskedEditText;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Card number field grouped as "####-####-####-####". The first card pattern matching the digits
 * names the card type and puts its icon at the end of the field.
 */
public class CreditCardEditText extends MaskedEditText {

    private final List<CardPattern> cardPatterns;
    private CardPattern selected;
    private CardStatusCallback cardStatusCallback;

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMask("####-####-####-####");
        cardPatterns = new CardTypeProvider(context).getCardTypes(this);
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

    /** The digits of the field, without the separators. */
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
        for (CardPattern pattern : cardPatterns) {
            if (pattern.matches(number)) {
                selected = pattern;
                break;
            }
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, selected == null ? null : selected.getDrawable(), null);
    }

    public static class CardPattern {
        private final Pattern pattern;
        private final Drawable drawable;
        private final String cardType;

        public CardPattern(String pattern, Drawable drawable, String cardType) {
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

    public interface CardTypeSource {
        List<CardPattern> getCardTypes(CreditCardEditText editText);
    }
}
