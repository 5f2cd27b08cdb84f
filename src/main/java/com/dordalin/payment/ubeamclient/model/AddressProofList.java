/*
 * Serializable holder for a mutable list of address proof type entries from the loan approval
 * protocol; the list starts empty, and the public field and setter let it be replaced, even with
 * null.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressProofList implements Serializable {

    public AddressProofList() {
    }

    public List<ProtoLoanApprovalInfo.AddressProofTypeList> proofTypes = new ArrayList<>();

    public List<ProtoLoanApprovalInfo.AddressProofTypeList> getProofTypes() {
        return proofTypes;
    }

    public void setProofTypes(List<ProtoLoanApprovalInfo.AddressProofTypeList> proofTypes) {
        this.proofTypes = proofTypes;
    }
}
