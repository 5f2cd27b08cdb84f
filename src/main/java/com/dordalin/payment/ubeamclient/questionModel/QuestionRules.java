/*
 * Wraps a list of protocol Rules messages in a Serializable holder that starts with an empty list;
 * the setter replaces the list reference instead of copying its elements.
 */
package com.dordalin.payment.ubeamclient.questionModel;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionRules implements Serializable{
    public List<ProtoLoanApprovalInfo.Rules> rulesList = new ArrayList<ProtoLoanApprovalInfo.Rules>();

    public List<ProtoLoanApprovalInfo.Rules> getrulesList() {
        return rulesList;
    }

    public void setrulesList(List<ProtoLoanApprovalInfo.Rules> trivialSMSList) {
        this.rulesList = trivialSMSList;
    }
}
