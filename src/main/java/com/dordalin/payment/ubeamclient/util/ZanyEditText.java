package com.dordalin.payment.ubeamclient.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText of the CVV field in the account list.
 */
public class ZanyEditText extends AppCompatEditText {

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
