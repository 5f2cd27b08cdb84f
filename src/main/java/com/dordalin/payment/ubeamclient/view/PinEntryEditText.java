package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * PIN field whose digits are shown as dots while masked.
 */
public class PinEntryEditText extends AppCompatEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(boolean mask) {
        setTransformationMethod(mask ? PasswordTransformationMethod.getInstance() : null);
    }
}
