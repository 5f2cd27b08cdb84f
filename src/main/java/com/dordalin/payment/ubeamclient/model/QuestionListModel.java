/*
 * Growable list of rule-engine questions: addQuestion appends to the end and removeQuestion drops
 * an entry by its position.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionListModel implements Serializable {

    public QuestionListModel() {
    }

    public List<Question> questions = new ArrayList<>();

    public List<Question> getQuestions() {
        return questions;
    }

    public void addQuestion(Question question) {
        questions.add(question);
    }

    /**
     * The int argument selects List.remove(int), which removes by position, shifts later entries
     * down and throws IndexOutOfBoundsException when the position is out of range.
     */
    public void removeQuestion(int index) {
        questions.remove(index);
    }
}
