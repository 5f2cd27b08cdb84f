/*
 * Serializable holder for payment accounts from the payee card protocol; the list starts empty and
 * setAccounts swaps in a new list.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchPayeeCard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentAccountsHolder implements Serializable {

    public List<ProtoFetchPayeeCard.PaymentAccount> accounts = new ArrayList<>();

    public List<ProtoFetchPayeeCard.PaymentAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ProtoFetchPayeeCard.PaymentAccount> accounts) {
        this.accounts = accounts;
    }
}
