/*
 * Handles the keyboard's Done action in a drop-down card's "other" answer field. It closes the
 * keyboard and presses the card's next button, so finishing typing moves the questionnaire on the
 * same way a tap would.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DropDownEditorListener implements TextView.OnEditorActionListener {
    final DropDownSelectListener selectListener;

    DropDownEditorListener(DropDownSelectListener dropDownSelectListener) {
        selectListener = dropDownSelectListener;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning true consumes Done, so the field does nothing more with it. Every other action
        // returns false and keeps the field's default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            selectListener.adapter.hideKeyboard(((QuestionAdapter.DropDownHolder) selectListener.holder).otherAnswerEdit);
            ((QuestionAdapter.DropDownHolder) selectListener.holder).nextButton.performClick();
            return true;
        }
        return false;
    }
}
