/*
 * Turns the keyboard's Done action in a radio card's other field into a press of the card's next
 * button after closing the keyboard. Submitting this way goes through the same debounce as a tap.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class RadioEditorListener implements TextView.OnEditorActionListener {
    final RadioCheckedListener radioListener;

    RadioEditorListener(RadioCheckedListener radioCheckedListener) {
        this.radioListener = radioCheckedListener;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false and is left to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.radioListener.adapter.hideKeyboard(((QuestionAdapter.RadioHolder) this.radioListener.holder).otherAnswerEdit);
        ((QuestionAdapter.RadioHolder) this.radioListener.holder).nextButton.performClick();
        return true;
    }
}
