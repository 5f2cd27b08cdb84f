/*
 * Decides, one message-loop turn after a focus change, whether a text-answer card should show or
 * hide the soft keyboard. Showing is delayed a further 600 ms through KeyboardShowRunnable, which
 * checks visibility again before opening the keyboard.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.os.Handler;
import android.view.View;

import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;

class FocusShowRunnable implements Runnable {
    final boolean hasFocus;
    final EditFocusListener focusListener;
    final View view;

    FocusShowRunnable(EditFocusListener editFocusListener, View view, boolean hasFocus) {
        this.focusListener = editFocusListener;
        this.view = view;
        this.hasFocus = hasFocus;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Only EDITTEXT questions are handled, which is what lets the hide branch cast the holder
        // to EditTextHolder.
        if (this.view != null && this.focusListener.question.getQuestionType() == Question.QUESTION_TYPE.EDITTEXT) {
            if (this.view.getVisibility() == View.VISIBLE && this.hasFocus) {
                // A focused, visible field gets the keyboard later. A lost focus or a hidden field
                // closes the keyboard at once.
                new Handler().postDelayed(new KeyboardShowRunnable(this), 600);
            } else {
                this.focusListener.adapter.hideKeyboard(((QuestionAdapter.EditTextHolder) this.focusListener.holder).answerEdit);
            }
        }
    }
}
