/*
 * Reacts to a drop-down card's selection by reporting the chosen answer to the adapter's
 * AnswerListener. An option flagged as taking free text opens the card's "other" field, sets its
 * keypad and length limits, attaches a DropDownTextWatcher that reports each edit, and copies in
 * any saved answer. A plain option hides the field and reports the option's own text. The listener
 * shares the adapter, the holder and a one-element hasText array with the adapter's bind code, and
 * the editor listener and text watcher it creates reach back through its fields.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.ubeamclient.questionModel.QuestionContent;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;
import ch.maxant.rules.NoMatchingRuleFoundException;
import app.util.log.Logger;

/**
 * One instance is made each time a drop-down card is bound. Its package-level fields are read
 * directly by DropDownEditorListener and DropDownTextWatcher.
 */
class DropDownSelectListener implements AdapterView.OnItemSelectedListener {
    final QuestionAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final boolean[] hasText;
    final Question question;
    /**
     * Kept across selections so a later free-text pick can detach it. It stays null until the
     * first free-text option is chosen.
     */
    private DropDownTextWatcher textWatcher;

    DropDownSelectListener(QuestionAdapter questionAdapter, Question question, RecyclerView.ViewHolder viewHolder, boolean[] hasText) {
        this.adapter = questionAdapter;
        this.question = question;
        this.holder = viewHolder;
        this.hasText = hasText;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The spinner position indexes the question's options directly. This holds because
        // bindViewHolder fills the spinner's items in option order.
        if (this.question.getOptions().get(position).isOthersOptionAvailable()) {
            // The field is opened and an empty answer is reported only when it was
            // hidden, so choosing the same kind of option again does not reset it.
            if (((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.getVisibility() == View.GONE) {
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setVisibility(View.VISIBLE);
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.requestFocus();
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setOnEditorActionListener(new DropDownEditorListener(this));
                this.hasText[0] = true;
                // Reports an empty answer with the option's content id, so the listener learns
                // that a free-text option was picked before anything is typed. A
                // NoMatchingRuleFoundException is only logged, and the card is left as it is.
                try {
                    this.adapter.listener.onAnswerChanged(((QuestionAdapter.DropDownHolder) this.holder).getAdapterPosition(), Question.QUESTION_TYPE.DROP_DOWN, this.question.getQuestionId(), "", this.question.getOptions().get(position).getQuestionContentId(), this.question.getOptions().get(position).getIsDefaultOptionAvailable());
                } catch (NoMatchingRuleFoundException e) {
                    Logger.verbose(QuestionAdapter.TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
                }
            } else {
                // When the field was already open, the flag is cleared instead and no empty answer
                // is sent.
                this.hasText[0] = false;
            }
            // A number keypad, together with a digits-only key listener.
            if (this.question.getOptions().get(position).getKeypadType() == QuestionContent.KEYPAD_TYPE.NUMERIC) {
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            // A max length of 0 means no limit was given, so 50 characters is used. In both cases
            // the adapter's character filter runs ahead of the length filter.
            if (this.question.getOptions().get(position).getInputMaxLength() == 0) {
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setFilters(new InputFilter[]{this.adapter.alphanumericFilter, new InputFilter.LengthFilter(50)});
            } else {
                ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setFilters(new InputFilter[]{this.adapter.alphanumericFilter, new InputFilter.LengthFilter(this.question.getOptions().get(position).getInputMaxLength())});
            }
            ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.removeTextChangedListener(this.textWatcher);
            // The watcher captures this position, so the text it reports is tagged with this
            // option's content id and default flag.
            this.textWatcher = new DropDownTextWatcher(this, position);
            ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.addTextChangedListener(this.textWatcher);
            // Each selection replaces the previous text watcher. The saved answer for this question is then
            // copied into the field, and the watchers report it.
            if (this.adapter.answers != null) {
                // Every saved answer with this question id is written in turn, so with several
                // matches the last one's text is what stays in the field.
                for (int answerIndex = 0; answerIndex < this.adapter.answers.getAnswers().size(); answerIndex++) {
                    if (this.question.getQuestionId() == this.adapter.answers.getAnswers().get(answerIndex).getQuestionId()) {
                        ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setText(this.adapter.answers.getAnswers().get(answerIndex).getAnswerText());
                    }
                }
                return;
            }
            return;
        }
        // A plain option hides the "other" field.
        if (((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.getVisibility() == View.VISIBLE) {
            ((QuestionAdapter.DropDownHolder) this.holder).otherAnswerEdit.setVisibility(View.GONE);
        }
        try {
            // A plain option reports its display text as the answer together with its content id
            // and default-option flag. Rule-engine misses are logged and otherwise ignored.
            this.adapter.listener.onAnswerChanged(((QuestionAdapter.DropDownHolder) this.holder).getAdapterPosition(), Question.QUESTION_TYPE.DROP_DOWN, this.question.getQuestionId(), this.question.getOptions().get(position).getQuestionContentText(), this.question.getOptions().get(position).getQuestionContentId(), this.question.getOptions().get(position).getIsDefaultOptionAvailable());
        } catch (NoMatchingRuleFoundException e) {
            Logger.verbose(QuestionAdapter.TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
        }
    }

    /**
     * Losing the selection reports nothing and leaves the other field as it is.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
