/*
 * Serializable wrapper around a mutable list of loan approval answers; it starts empty and can be
 * replaced through the public field or setter.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerList implements Serializable {

    public AnswerList() {
    }

    public List<ProtoLoanApprovalInfo.Answer> answers = new ArrayList<>();

    public List<ProtoLoanApprovalInfo.Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<ProtoLoanApprovalInfo.Answer> answers) {
        this.answers = answers;
    }
}
