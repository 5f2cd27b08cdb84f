package com.dordalin.payment.ubeamclient.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;

/**
 * Second step of showing the keyboard, run 600 ms after FocusShowRunnable.
 */
class KeyboardShowRunnable implements Runnable {
    final FocusShowRunnable focusRunnable;

    KeyboardShowRunnable(FocusShowRunnable focusShowRunnable) {
        this.focusRunnable = focusShowRunnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        FocusShowRunnable focusShowRunnable = this.focusRunnable;
        // Checks again that the view is still visible before showing the keyboard. hasFocus is the
        // value captured when focus changed, not re-read.
        if (focusShowRunnable.view != null && focusShowRunnable.focusListener.question.getQuestionType() == Question.QUESTION_TYPE.EDITTEXT && this.focusRunnable.view.getVisibility() == View.VISIBLE && this.focusRunnable.hasFocus) {
            ((InputMethodManager) this.focusRunnable.focusListener.adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.focusRunnable.view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
