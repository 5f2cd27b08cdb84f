/*
 * Serializable holder for the EMI entries from the loan repay protocol; the list starts empty and
 * is replaced, not merged, by setEmiList.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmiList implements Serializable {

    public EmiList() {
    }

    public List<ProtoFetchLoanRepayData.EmiList> emiList = new ArrayList<>();

    public List<ProtoFetchLoanRepayData.EmiList> getEmiList() {
        return emiList;
    }

    public void setEmiList(List<ProtoFetchLoanRepayData.EmiList> emiList) {
        this.emiList = emiList;
    }
}
