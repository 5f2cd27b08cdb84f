package com.dordalin.payment.ubeamclient.util.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dordalin.payment.customer.R;

import app.util.log.Logger;

import org.apache.commons.lang3.StringUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Expiry field in MM/YY form that checks the month and year on every change and inserts "/" after
 * each pair of digits.
 */
public class ExpiryDateEditText extends EditText implements EditTextWatcher.TextChangeListener {
    private EditTextWatcher watcher;
    private static final String TAG = ExpiryDateEditText.class.getSimpleName();
    private String previousText;

    public ExpiryDateEditText(Context context) {
        super(context);
        init();

    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        Logger.info(TAG, "onTextChanged, " + text);
        validate(text);
        // Reformats unless StringUtils.difference reports the difference as a single "/", so inserting or
        // removing the slash is left alone.
        if (!StringUtils.difference(text, previousText).equals("/")) {
            formatExpiryDate();
        }
    }

    @Override
    public void onBeforeTextChanged(EditText editText, String s) {
        Logger.info(TAG, "beforeTextChanged, " + s);
        previousText = s;
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        watcher = new EditTextWatcher(this, this);
        addTextChangedListener(watcher);
    }

    public ExpiryDateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only lengths 1, 2 and 5 or more are checked. Lengths 3 and 4 never set an error.
     */
    private void validate(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        if (length == 1) {
            int m;
            try {
                m = Integer.parseInt(text);
            } catch (NumberFormatException nfe) {
                return; // This ignores bad format exceptions. You can log them if you want.
            }
            // No month starts with a digit above 1.
            if (m > 1) {
                setError(getResources().getString(R.string.month_invalid));
            }
            return;
        } else if (length == 2) {
            int m;
            try {
                m = Integer.parseInt(text);
            } catch (NumberFormatException nfe) {
                return; // This ignores bad format exceptions. You can log them if you want.
            }
            Pattern pattern;
            Matcher matcher;
            final String DATE_PATTERN =
                    "^(0[1-9]|1[012])$";
            pattern = Pattern.compile(DATE_PATTERN);
            matcher = pattern.matcher(text);
            if (!matcher.matches()) {
                setError(getResources().getString(R.string.month_invalid));
            }
            return;
        } else if (length >= 5) {
            // Expects the MM/YY layout, with the slash at index 2 and the year at indexes 3 and 4.
            // Here a non-numeric part is ignored, as with the shorter lengths.
            int m;
            int y;
            try {
                m = Integer.parseInt(text.substring(0, 2));
                y = Integer.parseInt(text.substring(3, 5));
            } catch (NumberFormatException nfe) {
                return; // This ignores bad format exceptions. You can log them if you want.
            }
            Logger.info(TAG, "year = " + y);
            // Two-digit current year, e.g. 2025 gives 25.
            int cy = Calendar.getInstance().get(Calendar.YEAR) - 2000;
            // Calendar.MONTH counts from 0, so January becomes 1.
            int cm = Calendar.getInstance().get(Calendar.MONTH) + 1;
            Logger.info(TAG, "month  = " + m + " cm = " + cm);
            if (y < cy) {
                setError(getResources().getString(R.string.year_invalid));
            } else if (m < cm && y == cy) {
                setError(getResources().getString(R.string.month_and_year_invalid));
            } else {
                Pattern pattern;
                Matcher matcher;
                final String DATE_PATTERN =
                        "^(0[1-9]|1[012])$";
                pattern = Pattern.compile(DATE_PATTERN);
                matcher = pattern.matcher(text.substring(0, 2));
                if (!matcher.matches()) {
                    setError(getResources().getString(R.string.month_invalid));
                }
            }
            return;
        }
    }

    private void formatExpiryDate() {
        String digitsOnly = getText().toString().replace("/", "");
        int digitsLength = digitsOnly.length();

        // Four or more digits are not reformatted.
        if (digitsLength >= 4) {
            return;
        }
        int i = 0;
        char separator = "/".charAt(0);

        StringBuilder stringBuilder = new StringBuilder(digitsOnly);

        // Insert a slash after every group of two digits
        while (i < digitsOnly.length() / 2) {
            i++;
            // "123" gives one insert at index 2, making "12/3". "12" gives "12/".
            stringBuilder.insert(i * 2 + (i - 1), separator);
        }

        // Detached so setText does not re-enter onTextChanged.
        removeTextChangedListener(watcher);
        setText(stringBuilder.toString());

        // Move the cursor position
        setSelection(getText().length()); // will text cursor (pipe) at the end always
        addTextChangedListener(watcher);

    }
}
