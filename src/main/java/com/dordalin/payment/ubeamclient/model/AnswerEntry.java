/*
 * Holds one answer's text together with its question id and question content id, which are stored
 * in the two length fields and read back through the id getters.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;

public class AnswerEntry implements Serializable {

    /**
     * The constructor never sets index or questionType, so they stay 0 and null unless these
     * public fields are assigned directly.
     */
    public int index;
    public ProtoLoanApprovalInfo.Question.QUESTION_TYPE questionType;
    public int minLength;
    public int maxLength;
    public String text;

    public int getQuestionContentId() {
        return minLength;
    }

    public String getText() {
        return text;
    }

    public int getQuestionId() {
        return maxLength;
    }

    /**
     * The question id is kept in maxLength and the question content id in minLength.
     */
    public AnswerEntry(int questionId, String text, int questionContentId, boolean isTextEntry) {
        this.minLength = questionContentId;
        this.text = text;
        this.maxLength = questionId;
    }
}
