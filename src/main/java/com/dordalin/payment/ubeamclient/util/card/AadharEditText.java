package com.dordalin.payment.ubeamclient.util.card;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import app.util.log.Logger;

import org.apache.commons.lang3.StringUtils;

/**
 * Digit-only field that puts a space after every fourth digit as the user types, skipping the
 * reformat when the edit differs from the previous text by a single space.
 */
public class AadharEditText extends android.widget.EditText implements EditTextWatcher.TextChangeListener {
    private EditTextWatcher watcher;
    private static final String TAG = AadharEditText.class.getSimpleName();
    private String previousText;


    public AadharEditText(Context context) {
        super(context);
        init();
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        Logger.info(TAG, "onTextChanged, " + text);
        String digitsOnly = editText.getText().toString().replace(" ", "");

        // Reformats unless StringUtils.difference reports the difference as a single space, so inserting or
        // removing a space is left alone.
        if (!StringUtils.difference(text, previousText).equals(" ")) {
            formatCardNumber();
        }
        int digitsLength = digitsOnly.length();
        if (digitsLength == 5) {
            if (previousText.length() > text.length()) {
            }
        }
    }

    @Override
    public void onBeforeTextChanged(EditText editText, String s) {
        Logger.info(TAG, "beforeTextChanged, " + s);
        previousText = s;
    }

    public AadharEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);

        watcher = new EditTextWatcher(this, this);
        addTextChangedListener(watcher);
    }

    public AadharEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }


    /**
     * For 8 digits the loop inserts at 4 and then at 9, giving "1234 5678 ". With 14 or more
     * digits the text is left as typed.
     */
    private void formatCardNumber() {
        String digitsOnly = getText().toString().replace(" ", "");
        int digitsLength = digitsOnly.length();

        if (digitsLength >= 14) {
            return;
        }
        int i = 0;
        char separator = " ".charAt(0);

        StringBuilder stringBuilder = new StringBuilder(digitsOnly);

        // Insert a space after every group of four digits
        while (i < digitsOnly.length() / 4) {
            i++;
            stringBuilder.insert(i * 4 + (i - 1), separator);
        }

        // setText would fire the watcher again and re-enter onTextChanged, so the watcher is
        // detached for the rewrite.
        removeTextChangedListener(watcher);
        setText(stringBuilder.toString());

        // Move the cursor position
        setSelection(getText().length()); // will text cursor (pipe) at the end always
        addTextChangedListener(watcher);

    }


}
