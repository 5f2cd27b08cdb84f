package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;

/**
 * Public mutable fields. index and questionType are not set by the constructor and stay 0 and
 * null.
 */
public class AnswerEntry implements Serializable {

    public int index;
    public ProtoLoanApprovalInfo.Question.QUESTION_TYPE questionType;
    public int minLength;
    public int maxLength;
    public String text;

    public int getMinLength() {
        return minLength;
    }

    public String getText() {
        return text;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Argument order is (maxLength, text, minLength, isTextEntry), not min before max.
     */
    public AnswerEntry(int maxLength, String text, int minLength, boolean isTextEntry) {
        this.minLength = minLength;
        this.text = text;
        this.maxLength = maxLength;
    }
}
