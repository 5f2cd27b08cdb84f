/*
 * Holds two strings with a boolean flag.
 */
package com.dordalin.payment.ubeamclient.model;

import java.io.Serializable;

public class DetailItem implements Serializable {

    public String first;
    public String second;
    public boolean flag;

    /**
     * Arguments are stored in reverse: new DetailItem(a, b, f) makes getFirst() return b and
     * getSecond() return a.
     */
    public DetailItem(String second, String first, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
