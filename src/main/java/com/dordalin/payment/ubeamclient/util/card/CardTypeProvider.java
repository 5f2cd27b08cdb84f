/*
 * Supplies the card brands that two card-number editors recognise, each brand as a regular
 * expression paired with an icon and a brand name. Both methods build the same five entries with
 * identical regexes, drawables and names, one wrapped in the plain editor's pattern type and one
 * in the masked editor's, so a change to a brand must be made in both. No state is shared besides
 * the context used for resource lookups.
 */
package com.dordalin.payment.ubeamclient.util.card;

import android.content.Context;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.view.maskedEditText.MaskedEditTextCreditCard;

import java.util.ArrayList;
import java.util.List;

public class CardTypeProvider implements CreditCardEditText.CardTypeSource, MaskedEditTextCreditCard.MaskedCardTypeSource {
    /**
     * Used only to reach resources for the brand icons, so it must stay valid while either method
     * may be called.
     */
    private Context context;

    public CardTypeProvider(Context context) {
        this.context = context;
    }

    /**
     * Ignores the editor argument; each call builds a new list and fetches the drawables again.
     */
    @Override
    public List<CreditCardEditText.CardPattern> getCardTypes(CreditCardEditText editText) {
        List<CreditCardEditText.CardPattern> cards = new ArrayList<>();

        // Visa needs a leading 4 and then three more digits before anything else can follow, so
        // "4111" fits and a lone "4" does not.
        CreditCardEditText.CardPattern visa = new CreditCardEditText.CardPattern("^4[0-9]{3}?[0-9]*", context.getResources().getDrawable(R.drawable.visa), CardType.VISA.brandName);
        // Example: "5412" fits as 5, then 4 from the range 1-5, then the two digits 12, so four
        // digits is the shortest match.
        CreditCardEditText.CardPattern mastercard = new CreditCardEditText.CardPattern("^5[1-5][0-9]{2}[0-9]*$", context.getResources().getDrawable(R.drawable.mastercard), CardType.MASTER_CARD.brandName);
        CreditCardEditText.CardPattern maestro = new CreditCardEditText.CardPattern("(^(5[0678])\\d\\d+$)|(^(6[^0357])\\d\\d+$)|(^(601)[^1]\\d\\d+$)|(^(6011)\\d{2}\\d+$)|(^(6011)\\d{2}\\d+$)|(^(65)\\d{2}\\d+$)|(^(65)\\d{2}\\d+$)|(^(633)[^34](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[5-9](\\d\\d+$))|(^(6333)[5-9](\\d\\d+$))|(^(6333)[5-9](\\d\\d+)$)|(^(6334)[0-4](\\d\\d+$))|(^(6334)[0-4](\\d\\d+$))|(^(6334)[0-4](\\d\\d+$))|(^(67)[^(59)](\\d\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(67)[^(67)](\\d\\d+$))|(^(6767)](\\d{2}\\d+$))|(^(6767)](\\d{2}\\d+$))|(^(6767)](\\d{2}\\d+$))", context.getResources().getDrawable(R.drawable.icn_nd_maestro), CardType.MAESTRO.brandName);
        // Amex takes 34 or 37 and then two more digits, so "3712" is the shortest fit.
        CreditCardEditText.CardPattern amex = new CreditCardEditText.CardPattern("^3[47][0-9]{2}[0-9]*$", context.getResources().getDrawable(R.drawable.amex), CardType.AMERICAN_EXPRESS.brandName);
        CreditCardEditText.CardPattern rupay = new CreditCardEditText.CardPattern("^5[0,6][0-9]*|60[0-9]*|622[0-9]*$", context.getResources().getDrawable(R.drawable.rupay), CardType.RUPAY.brandName);

        // Entries are added in the order Visa, Mastercard, Amex, Maestro, RuPay, and callers
        // receive them in this order.
        cards.add(visa);
        cards.add(mastercard);
        cards.add(amex);

        cards.add(maestro);
        cards.add(rupay);


        return cards;
    }

    /**
     * Mirrors getCardTypes entry for entry, ignoring the editor argument and returning a new list
     * on each call.
     */
    @Override
    public List<MaskedEditTextCreditCard.MaskedCardPattern> getMaskedCardTypes(MaskedEditTextCreditCard editText) {
        List<MaskedEditTextCreditCard.MaskedCardPattern> cards = new ArrayList<>();

        MaskedEditTextCreditCard.MaskedCardPattern visa = new MaskedEditTextCreditCard.MaskedCardPattern("^4[0-9]{3}?[0-9]*", context.getResources().getDrawable(R.drawable.visa), CardType.VISA.brandName);
        MaskedEditTextCreditCard.MaskedCardPattern mastercard = new MaskedEditTextCreditCard.MaskedCardPattern("^5[1-5][0-9]{2}[0-9]*$", context.getResources().getDrawable(R.drawable.mastercard), CardType.MASTER_CARD.brandName);
        MaskedEditTextCreditCard.MaskedCardPattern maestro = new MaskedEditTextCreditCard.MaskedCardPattern("(^(5[0678])\\d\\d+$)|(^(6[^0357])\\d\\d+$)|(^(601)[^1]\\d\\d+$)|(^(6011)\\d{2}\\d+$)|(^(6011)\\d{2}\\d+$)|(^(65)\\d{2}\\d+$)|(^(65)\\d{2}\\d+$)|(^(633)[^34](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[0-4](\\d\\d+$))|(^(6333)[5-9](\\d\\d+$))|(^(6333)[5-9](\\d\\d+$))|(^(6333)[5-9](\\d\\d+)$)|(^(6334)[0-4](\\d\\d+$))|(^(6334)[0-4](\\d\\d+$))|(^(6334)[0-4](\\d\\d+$))|(^(67)[^(59)](\\d\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(6759)](\\d{2}\\d+$))|(^(67)[^(67)](\\d\\d+$))|(^(6767)](\\d{2}\\d+$))|(^(6767)](\\d{2}\\d+$))|(^(6767)](\\d{2}\\d+$))", context.getResources().getDrawable(R.drawable.icn_nd_maestro), CardType.MAESTRO.brandName);
        MaskedEditTextCreditCard.MaskedCardPattern amex = new MaskedEditTextCreditCard.MaskedCardPattern("^3[47][0-9]{2}[0-9]*$", context.getResources().getDrawable(R.drawable.amex), CardType.AMERICAN_EXPRESS.brandName);
        MaskedEditTextCreditCard.MaskedCardPattern rupay = new MaskedEditTextCreditCard.MaskedCardPattern("^5[0,6][0-9]*|60[0-9]*|622[0-9]*$", context.getResources().getDrawable(R.drawable.rupay), CardType.RUPAY.brandName);

        // Same order as getCardTypes, so the two editors see the brands in the same sequence.
        cards.add(visa);
        cards.add(mastercard);
        cards.add(amex);
        cards.add(maestro);
        cards.add(rupay);


        return cards;
    }
}
