/*
 * Serializable wrapper around the loan intro entries from the approval protocol; the list starts
 * empty and is replaced by the setter.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanIntroModel implements Serializable {

    public LoanIntroModel() {
    }

    public List<ProtoLoanApprovalInfo.IntroList> intros = new ArrayList<>();

    public List<ProtoLoanApprovalInfo.IntroList> getIntros() {
        return intros;
    }

    public void setIntros(List<ProtoLoanApprovalInfo.IntroList> intros) {
        this.intros = intros;
    }
}
