/*
 * Passes focus changes on a text-answer field to a FocusShowRunnable. The runnable is posted to
 * the view, so the keyboard decision runs after the focus change has finished.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;

class EditFocusListener implements View.OnFocusChangeListener {
    final QuestionAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final Question question;

    EditFocusListener(QuestionAdapter questionAdapter, Question question, RecyclerView.ViewHolder viewHolder) {
        this.adapter = questionAdapter;
        this.question = question;
        this.holder = viewHolder;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is captured at this moment, and the posted runnable does not read focus again.
        view.post(new FocusShowRunnable(this, view, hasFocus));
    }
}
