/*
 * Groups a question list, its answer list and a title for one question set.
 */
package com.dordalin.payment.ubeamclient.model;

import java.io.Serializable;

public class QuestionSet implements Serializable {

    public QuestionList questions;
    public AnswerList answers;
    public String title;

    public AnswerList getAnswers() {
        return answers;
    }

    public QuestionList getQuestions() {
        return questions;
    }

    /**
     * The questionSetText argument is not stored; only the title and the two lists are kept, by
     * reference.
     */
    public QuestionSet(int questionSetText, String title, QuestionList questions, AnswerList answers) {
        this.questions = questions;
        this.answers = answers;
        this.title = title;
    }
}
