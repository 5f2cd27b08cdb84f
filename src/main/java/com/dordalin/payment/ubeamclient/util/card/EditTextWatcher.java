/*
 * Forwards the platform text-change callbacks for one EditText to a listener, turning each
 * CharSequence into a String and passing the field along with it; afterTextChanged is dropped.
 */
package com.dordalin.payment.ubeamclient.util.card;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWatcher implements TextWatcher {

    private final TextChangeListener listener;
    private final EditText editText;

    public EditTextWatcher(EditText editText, TextChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Runs before the edit, so the listener gets the text as it was.
        listener.onBeforeTextChanged(this.editText, s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Here s already holds the edited text.
        listener.onTextChanged(this.editText, s.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public interface TextChangeListener {

        public void onTextChanged(EditText editText, String text);


        public void onBeforeTextChanged(EditText editText, String text);
    }

}
