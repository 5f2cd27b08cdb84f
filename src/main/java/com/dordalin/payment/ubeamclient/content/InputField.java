/*
 * Plain holder pairing a form input's label, value, error text, hint and required flag with the
 * EditText it belongs to.
 */
package com.dordalin.payment.ubeamclient.content;

import android.widget.EditText;

public class InputField {
    public String label;
    public String value;
    public String error;
    public String hint;
    public boolean required;
    public EditText editText;
}
