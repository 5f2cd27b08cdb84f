package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Text field whose hint floats above the text once something is typed.
 */
public class FloatLabelEditText extends TextInputLayout {

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new TextInputEditText(getContext()));
    }

    public Editable getText() {
        return getEditText().getText();
    }
}
