/*
 * Holds one drawer entry's text; the constructor accepts subItemId but does not store it.
 */
package com.dordalin.payment.ubeamclient.model;

import java.io.Serializable;

public class DrawerChild implements Serializable {
    public String text;

    public DrawerChild(String text, int subItemId) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
