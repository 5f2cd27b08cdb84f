/*
 * Serializable holder for merchant payment accounts from the merchant account protocol; the list
 * starts empty and can be swapped wholesale through the setter or the public field.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchMerchantAccountDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class P2mAccountList implements Serializable {

    public P2mAccountList() {
    }

    public List<ProtoFetchMerchantAccountDetail.P2MAccount> accounts = new ArrayList<>();

    public List<ProtoFetchMerchantAccountDetail.P2MAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<ProtoFetchMerchantAccountDetail.P2MAccount> accounts) {
        this.accounts = accounts;
    }
}
