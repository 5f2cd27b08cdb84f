/*
 * Serializable wrapper around a list of loan approval step entries, starting empty and replaceable
 * through the setter or the public field.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApprovalStepsModel implements Serializable {

    public ApprovalStepsModel() {
    }

    public List<ProtoLoanApprovalInfo.StepsList> steps = new ArrayList<>();

    public List<ProtoLoanApprovalInfo.StepsList> getSteps() {
        return steps;
    }

    public void setSteps(List<ProtoLoanApprovalInfo.StepsList> steps) {
        this.steps = steps;
    }
}
