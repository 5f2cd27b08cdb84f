package com.dordalin.payment.ubeamclient.view.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordalin.payment.customer.R;

/**
 * EditText whose text follows a mask: '#' is a slot for a typed character, every other mask
 * character is written in by the view. getText() returns the masked form, e.g. "01/06/1990" for
 * the mask "##/##/####". With keep hint on, the rest of the hint is drawn after the text.
 */
public class MaskedEditText extends AppCompatEditText {

    public static final char SLOT = '#';

    private String mask;
    private boolean keepHint;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        keepHint = a.getBoolean(R.styleable.MaskedEditText_keep_hint, true);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null) {
                    return;
                }
                String formatted = format(mask, extract(mask, s.toString()));
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
        if (mask != null) {
            setText(getText());
        }
    }

    public void setMask(String mask) {
        String typed = this.mask == null ? String.valueOf(getText()) : extract(this.mask, String.valueOf(getText()));
        this.mask = mask;
        setText(mask == null ? typed : format(mask, typed));
    }

    public String getMask() {
        return mask;
    }

    public void setKeepHint(boolean keepHint) {
        this.keepHint = keepHint;
        invalidate();
    }

    /**
     * The typed characters of a text shown under the mask. A character typed where the mask has
     * another written-in character goes to the next slot.
     */
    public static String extract(String mask, String text) {
        StringBuilder typed = new StringBuilder();
        int m = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (m < mask.length() && mask.charAt(m) != SLOT && mask.charAt(m) == c) {
                m++;
                continue;
            }
            while (m < mask.length() && mask.charAt(m) != SLOT) {
                m++;
            }
            if (m >= mask.length()) {
                break;
            }
            typed.append(c);
            m++;
        }
        return typed.toString();
    }

    /**
     * Lays typed characters into the mask's slots. Written-in characters appear once a typed
     * character follows them, and trailing ones once every slot is filled.
     */
    public static String format(String mask, String typed) {
        StringBuilder out = new StringBuilder();
        int t = 0;
        for (int m = 0; m < mask.length(); m++) {
            char c = mask.charAt(m);
            if (c == SLOT) {
                if (t >= typed.length()) {
                    break;
                }
                out.append(typed.charAt(t++));
            } else if (t < typed.length() || mask.indexOf(SLOT, m) < 0) {
                out.append(c);
            } else {
                break;
            }
        }
        return out.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence hint = getHint();
        int length = length();
        if (keepHint && hint != null && length > 0 && hint.length() > length && getLayout() != null) {
            int color = getPaint().getColor();
            getPaint().setColor(getCurrentHintTextColor());
            float x = getCompoundPaddingLeft() + getLayout().getPrimaryHorizontal(length);
            float y = getExtendedPaddingTop() + getLayout().getLineBaseline(0);
            canvas.drawText(hint, length, hint.length(), x, y, getPaint());
            getPaint().setColor(color);
        }
    }
}
