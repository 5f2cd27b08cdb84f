/*
 * Reports the drop-down card's "other" text to the adapter's AnswerListener on every change. Each
 * report is tagged with the free-text option that was selected when the watcher was created.
 * DropDownSelectListener makes a new watcher on each free-text selection and removes the old one,
 * so edits carry the latest option's content id and default flag.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;
import ch.maxant.rules.NoMatchingRuleFoundException;
import app.util.log.Logger;

class DropDownTextWatcher implements TextWatcher {
    /**
     * Index of the selected option in the question's option list, fixed for this watcher's life.
     */
    final int index;
    final DropDownSelectListener selectListener;

    DropDownTextWatcher(DropDownSelectListener dropDownSelectListener, int index) {
        this.selectListener = dropDownSelectListener;
        this.index = index;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            // Fires for typing, pasting and the setText that restores a saved answer. The full
            // current text is sent each time, not just the change. A NoMatchingRuleFoundException
            // is logged and dropped.
            this.selectListener.adapter.listener.onAnswerChanged(((QuestionAdapter.DropDownHolder) this.selectListener.holder).getAdapterPosition(), Question.QUESTION_TYPE.DROP_DOWN, this.selectListener.question.getQuestionId(), charSequence.toString(), this.selectListener.question.getOptions().get(this.index).getQuestionContentId(), this.selectListener.question.getOptions().get(this.index).getIsDefaultOptionAvailable());
        } catch (NoMatchingRuleFoundException e) {
            Logger.verbose(QuestionAdapter.TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
