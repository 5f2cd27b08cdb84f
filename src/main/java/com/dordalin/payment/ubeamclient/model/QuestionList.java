/*
 * Serializable wrapper around the loan approval questions; the list starts empty and can be
 * replaced by the setter or the public field.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionList implements Serializable {

    public QuestionList() {
    }

    public List<ProtoLoanApprovalInfo.Question> questions = new ArrayList<>();

    public List<ProtoLoanApprovalInfo.Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ProtoLoanApprovalInfo.Question> questions) {
        this.questions = questions;
    }
}
