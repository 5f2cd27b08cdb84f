/*
 * Mutable, serializable record of one bill line: a label, a value, an int status and a list of
 * parameter details from the balance protocol.
 */
package com.dordalin.payment.ubeamclient.model;

import com.dordalin.upay.protocol.ProtoGetBalance;

import java.io.Serializable;
import java.util.List;

public class BillDetails implements Serializable {

    private String label;
    private String value;
    /**
     * Stays null until setParamDetails is called, so callers must check before iterating.
     */
    private List< ProtoGetBalance.ParamDetails > paramDetails;

    public void setParamDetails(List< ProtoGetBalance.ParamDetails > paramDetails) {
        this.paramDetails = paramDetails;
    }

    public List< ProtoGetBalance.ParamDetails > getParamDetails() {
        return paramDetails;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Defaults to 0 until setStatus is called; this class gives the status values no meaning of
     * its own.
     */
    private int status;

    public void setLabel(String label) {
        this.label = label;
    }

    public int getStatus() {
        return status;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
