/*
 * Reacts to a radio card's checked button by reporting the answer to the adapter's AnswerListener.
 * A button whose option takes free text opens the card's "other" field, applies that option's
 * keypad and length limits, and attaches a RadioTextWatcher that reports every edit. A plain
 * button hides the field and reports its label, with the button's id as content id. A one-element
 * hasText array shared with the bind code says whether this check just opened the field, and the
 * bind code then restores the saved text.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.ubeamclient.questionModel.QuestionContent;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;
import ch.maxant.rules.NoMatchingRuleFoundException;
import app.util.log.Logger;

import java.util.WeakHashMap;

/**
 * bindViewHolder makes one instance per option pass. The static map, not an instance field, is
 * what lets a later instance find and remove an earlier one's watcher.
 */
class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    // The text watcher currently attached to each "other" field, so it can be replaced.
    private static final WeakHashMap<View, TextWatcher> OTHER_WATCHERS = new WeakHashMap<>();

    final QuestionAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final boolean[] hasText;
    final Question question;

    RadioCheckedListener(QuestionAdapter questionAdapter, Question question, RecyclerView.ViewHolder viewHolder, boolean[] hasText) {
        this.adapter = questionAdapter;
        this.question = question;
        this.holder = viewHolder;
        this.hasText = hasText;
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button's child index is used as the option index. This holds because
        // bindViewHolder adds one button per option in option order, so checking the third button
        // gives option 2.
        int indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
        if (this.question.getOptions().get(indexOfChild).isOthersOptionAvailable()) {
            // The field is opened and an empty answer reported only when it was
            // hidden. hasText tells bindViewHolder to restore the saved text.
            if (((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.getVisibility() == View.GONE) {
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setVisibility(View.VISIBLE);
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.requestFocus();
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setOnEditorActionListener(new RadioEditorListener(this));
                this.hasText[0] = true;
                // An empty answer with the option's content id tells the listener that the
                // free-text option was picked before anything is typed. Rule-engine misses are
                // only logged.
                try {
                    this.adapter.listener.onAnswerChanged(((QuestionAdapter.RadioHolder) this.holder).getAdapterPosition(), Question.QUESTION_TYPE.RADIO, this.question.getQuestionId(), "", this.question.getOptions().get(indexOfChild).getQuestionContentId(), this.question.getOptions().get(indexOfChild).getIsDefaultOptionAvailable());
                } catch (NoMatchingRuleFoundException e) {
                    Logger.verbose(QuestionAdapter.TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
                }
            } else {
                // When the field was already open, hasText is cleared, so bindViewHolder does not
                // fill in the saved text again.
                this.hasText[0] = false;
            }
            // A numeric option switches the field to digits. Nothing switches it back for a later
            // non-numeric option.
            if (this.question.getOptions().get(indexOfChild).getKeypadType() == QuestionContent.KEYPAD_TYPE.NUMERIC) {
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            // A max length of 0 falls back to 50 characters. Each check of this option replaces
            // the field's previous text watcher.
            if (this.question.getOptions().get(indexOfChild).getInputMaxLength() == 0) {
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setFilters(new InputFilter[]{this.adapter.alphanumericFilter, new InputFilter.LengthFilter(50)});
            } else {
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setFilters(new InputFilter[]{this.adapter.alphanumericFilter, new InputFilter.LengthFilter(this.question.getOptions().get(indexOfChild).getInputMaxLength())});
            }
            // Removing through the map detaches a watcher even when a different
            // RadioCheckedListener instance attached it. Keys are weak, so a discarded field's
            // entry can be released.
            TextWatcher previousWatcher = OTHER_WATCHERS.remove(((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit);
            if (previousWatcher != null) {
                ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.removeTextChangedListener(previousWatcher);
            }
            // The new watcher tags edits with this option's index.
            TextWatcher otherWatcher = new RadioTextWatcher(this, indexOfChild);
            OTHER_WATCHERS.put(((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit, otherWatcher);
            ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.addTextChangedListener(otherWatcher);
            return;
        }
        // Choosing a plain option hides the "other" field.
        if (((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.getVisibility() == View.VISIBLE) {
            ((QuestionAdapter.RadioHolder) this.holder).otherAnswerEdit.setVisibility(View.GONE);
        }
        String text;
        // The checked button's label is the answer text. With nothing checked the text is empty.
        if (((QuestionAdapter.RadioHolder) this.holder).radioGroup.getCheckedRadioButtonId() != -1) {
            int checkedRadioButtonId = ((QuestionAdapter.RadioHolder) this.holder).radioGroup.getCheckedRadioButtonId();
            View checkedView = ((QuestionAdapter.RadioHolder) this.holder).radioGroup.findViewById(checkedRadioButtonId);
            int checkedIndex = ((QuestionAdapter.RadioHolder) this.holder).radioGroup.indexOfChild(checkedView);
            text = (String) ((RadioButton) ((QuestionAdapter.RadioHolder) this.holder).radioGroup.getChildAt(checkedIndex)).getText();
        } else {
            text = "";
        }
        try {
            // The checked button's id is sent as the content id, which bindViewHolder set to the
            // option's content id. The default-option flag comes from the option at the checked
            // index.
            this.adapter.listener.onAnswerChanged(((QuestionAdapter.RadioHolder) this.holder).getAdapterPosition(), Question.QUESTION_TYPE.RADIO, this.question.getQuestionId(), text, ((QuestionAdapter.RadioHolder) this.holder).radioGroup.getCheckedRadioButtonId(), this.question.getOptions().get(indexOfChild).getIsDefaultOptionAvailable());
        } catch (NoMatchingRuleFoundException e) {
            Logger.verbose(QuestionAdapter.TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
        }
    }
}
