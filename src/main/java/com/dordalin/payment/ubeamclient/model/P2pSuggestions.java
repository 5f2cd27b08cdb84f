/*
 * Serializable holder for payee suggestions from the payee account protocol; the list starts empty
 * and is replaced as a whole by setSuggestions.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoFetchPayeeAccount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class P2pSuggestions implements Serializable {

    public P2pSuggestions() {
    }

    public List<ProtoFetchPayeeAccount.Suggestion> suggestions = new ArrayList<>();

    public List<ProtoFetchPayeeAccount.Suggestion> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<ProtoFetchPayeeAccount.Suggestion> suggestions) {
        this.suggestions = suggestions;
    }
}
