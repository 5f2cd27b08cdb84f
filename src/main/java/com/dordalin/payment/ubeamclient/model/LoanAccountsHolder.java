/*
 * Serializable holder for the loan repayment accounts from the repay protocol; the list starts
 * empty and setAccounts replaces it rather than adding to it.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchLoanRepayData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanAccountsHolder implements Serializable {

    public List<ProtoFetchLoanRepayData.PaymentAccount> accounts = new ArrayList<>();

    public List<ProtoFetchLoanRepayData.PaymentAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ProtoFetchLoanRepayData.PaymentAccount> accounts) {
        this.accounts = accounts;
    }
}
