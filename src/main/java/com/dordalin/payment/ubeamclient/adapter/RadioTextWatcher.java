/*
 * Reports a radio card's other-field text to the adapter's AnswerListener on every change. Each
 * report is tagged with the option that was checked when the watcher was made.
 * RadioCheckedListener keeps one watcher per field and replaces it on each free-text check, so
 * edits carry the latest option's content id and default flag.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;
import ch.maxant.rules.NoMatchingRuleFoundException;
import app.util.log.Logger;

class RadioTextWatcher implements TextWatcher {
    final int index;
    final RadioCheckedListener radioListener;

    RadioTextWatcher(RadioCheckedListener radioCheckedListener, int index) {
        this.radioListener = radioCheckedListener;
        this.index = index;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            // Fires for typing, pasting and the delayed restore of a saved text, and sends the
            // full current text each time. A NoMatchingRuleFoundException is logged and dropped.
            this.radioListener.adapter.listener.onAnswerChanged(((QuestionAdapter.RadioHolder) this.radioListener.holder).getAdapterPosition(), Question.QUESTION_TYPE.RADIO, this.radioListener.question.getQuestionId(), charSequence.toString(), this.radioListener.question.getOptions().get(this.index).getQuestionContentId(), this.radioListener.question.getOptions().get(this.index).isDefaultOptionAvailable());
        } catch (NoMatchingRuleFoundException e) {
            Logger.verbose(QuestionAdapter.TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
        }
    }

    public void afterTextChanged(Editable editable) {
    }
}
