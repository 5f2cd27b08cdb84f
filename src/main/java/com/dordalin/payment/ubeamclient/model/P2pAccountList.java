/*
 * Serializable holder for payee accounts from the payee account protocol; the list starts empty
 * and setAccounts replaces the whole list.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class P2pAccountList implements Serializable {

    public P2pAccountList() {
    }

    public List<ProtoFetchPayeeAccount.P2PAccount> accounts = new ArrayList<>();

    public List<ProtoFetchPayeeAccount.P2PAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ProtoFetchPayeeAccount.P2PAccount> accounts) {
        this.accounts = accounts;
    }
}
