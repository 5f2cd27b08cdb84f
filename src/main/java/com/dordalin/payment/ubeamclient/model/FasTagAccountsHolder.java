/*
 * Serializable holder for FASTag payment accounts; it has only the implicit constructor, and the
 * list starts empty and can be swapped through the setter.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchFasTagData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FasTagAccountsHolder implements Serializable {
    public List<ProtoFetchFasTagData.PaymentAccount> accounts = new ArrayList<>();

    public List<ProtoFetchFasTagData.PaymentAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ProtoFetchFasTagData.PaymentAccount> accounts) {
        this.accounts = accounts;
    }
}
