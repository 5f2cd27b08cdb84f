// Stands in for com.gc.materialdesign.views.ButtonFlat (navasmdc MaterialDesign 1.5, not served by
// the registry): a flat Button.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonFlat extends AppCompatButton {

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.borderlessButtonStyle);
    }
}
