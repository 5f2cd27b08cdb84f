/*
 * Runs a PIN creation screen with its own on-screen digit pad and keeps the system keyboard
 * hidden. onCreateView wires the pad buttons, backspace and enter to onClick. onClick appends a
 * digit to whichever of the two PIN fields has focus, or trims one with backspace; enter moves
 * focus from a full first field to the confirmation field, and otherwise reveals the submit button
 * and terms link. Focus listeners on the two fields hand focus back and forth and reopen the pad
 * whenever either changes focus. The submit button, or an editor action on the confirmation field,
 * passes both PINs to submitPins. submitPins validates them and, when they match, logs an
 * analytics event and hands them to the hosting activity through PinEntryListener, while each
 * show/hide toggle keeps its state in its eye icon's view tag.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.StringUtils;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.data.sync.Analytics;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.view.PinEntryEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment itself is the click listener for every digit button, backspace and enter, so
 * onClick dispatches on the view id. The hosting activity must implement PinEntryListener, because
 * submitPins casts getActivity() to it without a check.
 */
public class CreatePasscodeFragment extends Fragment implements OnClickListener {

    /**
     * pin and confirmPin are overwritten from the fields on each submit attempt. phoneNumber and
     * sessionId are set only from the fragment arguments and are used only in the analytics event;
     * they stay null when no phoneNumber argument is given.
     */
    private String pin, confirmPin, phoneNumber, sessionId;
    private RelativeLayout showHideLayout, confirmShowHideLayout, buttonLayout, enterLayout, backspaceLayout;
    private ImageView showHideIcon, confirmShowHideIcon, verifiedIcon, backspaceImage, enterArrow, enterIcon;
    private TextView termsText;
    private ProgressBar progressBar;
    private EditText mobileNumberInput;
    private PinEntryEditText pinInput, confirmPinInput;
    private Drawable showDrawable, hideDrawable;
    private LinearLayout enterPinLayout, confirmEnterPinLayout, includeLayout;
    private Button zeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton;
    /**
     * Recomputed at the start of every onClick from the focused field, so it never carries a value
     * over between presses; the digit cases accept a press only while it is at most 6.
     */
    private int pinLength = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Once the host activity exists, the window is forced to keep the soft keyboard hidden and
        // any keyboard already shown is dismissed, because digits are meant to come from the
        // in-layout pad.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Implemented by the hosting activity. submitPins calls it only after both PINs are non-blank,
     * exactly six digits and equal, and passes the root view so the activity can reach this
     * layout.
     */
    public interface PinEntryListener {
        void onPinsEntered(String pin, String confirmPin, View rootView);
    }

    @Override
    public void onClick(View v) {
        Editable editable;
        // When the first field lacks focus, the confirmation field is the target even if it does
        // not hold focus either.
        if (pinInput.hasFocus())
            editable = pinInput.getText();
        else
            editable = confirmPinInput.getText();
        // Length the PIN would have once this digit is appended.
        pinLength = editable.length() + 1;

        switch (v.getId()) {
            case R.id.backspace:
                String str = "";
                if (pinInput.hasFocus())
                    str = pinInput.getText().toString();
                else
                    str = confirmPinInput.getText().toString();

                // An empty field is left alone; otherwise the last character is dropped and the
                // cursor is put back at the end, where the next digit will be appended.
                if (str.length() > 0) {
                    if (pinInput.hasFocus()) {
                        pinInput.setText(str.substring(0, str.length() - 1));
                        pinInput.setSelection(pinInput.getText().length());
                    } else {
                        confirmPinInput.setText(str.substring(0, str.length() - 1));
                        confirmPinInput.setSelection(confirmPinInput.getText().length());
                    }
                    hideKeyboard();
                }
                break;
            case R.id.eight:
                // Guard shared by every digit case: with five digits already entered pinLength is
                // 6 and the digit is accepted, while with six entered it is 7 and the press is
                // ignored, so neither field can exceed six characters through the pad.
                if (pinLength <= 6) {
                    // The digit is taken from the button's own label text. Appending changes the
                    // field's own text buffer, and the setter below writes it back and moves the
                    // cursor after the new digit.
                    editable.append(eightButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.enter:
                // Enter on a full first field only moves focus to the confirmation field and
                // returns. Any other enter, including one on a partial first PIN, hides the pad
                // container and shows the terms text and submit button; these three lines are the
                // only place that makes them visible.
                if (pinInput.hasFocus() && pinInput.getText().length() == 6) {
                    // Clearing focus fires the first field's focus listener with hasFocus false,
                    // which itself asks the confirmation field for focus before the explicit
                    // request below.
                    pinInput.clearFocus();
                    confirmPinInput.requestFocus();
                    return;
                }
                includeLayout.setVisibility(View.GONE);
                termsText.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.five:
                if (pinLength <= 6) {
                    editable.append(fiveButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.four:
                if (pinLength <= 6) {
                    editable.append(fourButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.nine:
                if (pinLength <= 6) {
                    editable.append(nineButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.one:
                if (pinLength <= 6) {
                    editable.append(oneButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.seven:
                if (pinLength <= 6) {
                    editable.append(sevenButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.six:
                if (pinLength <= 6) {
                    editable.append(sixButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.three:
                if (pinLength <= 6) {
                    editable.append(threeButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.two:
                if (pinLength <= 6) {
                    editable.append(twoButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
            case R.id.zero:
                if (pinLength <= 6) {
                    editable.append(zeroButton.getText());
                    if (pinInput.hasFocus())
                        setPinInputText(editable);
                    else
                        setConfirmPinInputText(editable);
                    hideKeyboard();
                }
                break;
        }
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_mer_setup_createpasscode, container, false);

        //declarations
        buttonLayout = rootView.findViewById(R.id.button_layout);
        progressBar = rootView.findViewById(R.id.f_setup_createpasscode_progressBar);
        // The progress bar stays hidden until submitPins accepts a matching pair.
        progressBar.setVisibility(View.GONE);

        // mobile number
        mobileNumberInput = rootView.findViewById(R.id.enter_your_mobileno);

        // first input pin box/field
        pinInput = rootView.findViewById(R.id.enter_pin);

        // second confirmation input pin box/field
        confirmPinInput = rootView.findViewById(R.id.confirm_pin);
        // The phone number is shown in its field and stored together with the session id only when
        // a phoneNumber argument exists; a missing sessionId falls back to an empty string.
        if (getArguments() != null && getArguments().containsKey("phoneNumber")) {
            mobileNumberInput.setText(getArguments().getString("phoneNumber", ""));
            mobileNumberInput.clearFocus();
            phoneNumber = getArguments().getString("phoneNumber", "");
            sessionId = getArguments().getString("sessionId", "");
        }
        // The numeric password type starts both fields masked, which matches the do_not_see tags
        // set below. The show/hide toggles switch between this type and plain numeric input.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        confirmPinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        verifiedIcon = rootView.findViewById(R.id.iv_verified);
        enterPinLayout = rootView.findViewById(R.id.enter_pin_layout);
        confirmEnterPinLayout = rootView.findViewById(R.id.confirm_enter_pin_layout);
        zeroButton = rootView.findViewById(R.id.zero);
        oneButton = rootView.findViewById(R.id.one);
        twoButton = rootView.findViewById(R.id.two);
        threeButton = rootView.findViewById(R.id.three);
        fourButton = rootView.findViewById(R.id.four);
        fiveButton = rootView.findViewById(R.id.five);
        sixButton = rootView.findViewById(R.id.six);
        sevenButton = rootView.findViewById(R.id.seven);
        eightButton = rootView.findViewById(R.id.eight);
        nineButton = rootView.findViewById(R.id.nine);
        backspaceLayout = ((RelativeLayout) rootView.findViewById(R.id.backspace));
        backspaceImage = ((ImageView) rootView.findViewById(R.id.backspace_iv));
        enterArrow = rootView.findViewById(R.id.enter_image);
        enterIcon = ((ImageView) rootView.findViewById(R.id.enter_image));
        includeLayout = ((LinearLayout) rootView.findViewById(R.id.include));
        enterLayout = ((RelativeLayout) rootView.findViewById(R.id.enter));

        enterIcon.setVisibility(View.VISIBLE);

        enterPinLayout.setOnClickListener(this);
        confirmEnterPinLayout.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        backspaceLayout.setOnClickListener(this);
        enterLayout.setOnClickListener(this);

        Drawable backspace = null;
        Drawable enter = null;
        // From API 21 the drawables are loaded with the activity theme; below that,
        // VectorDrawableCompat builds them so the vector resources still render.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            backspace = getResources().getDrawable(R.drawable.ic_backspace_arrow_gray, getActivity().getTheme());
            enter = getResources().getDrawable(R.drawable.ic_enter_arrow_gray, getActivity().getTheme());
        } else {
            backspace = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_backspace_arrow_gray, getActivity().getTheme());
            enter = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_enter_arrow_gray, getActivity().getTheme());
        }

        // setBackground exists only from API 16 (JELLY_BEAN), so older releases use the deprecated
        // setBackgroundDrawable with the same effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            backspaceImage.setBackgroundDrawable(backspace);
        } else {
            backspaceImage.setBackground(backspace);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            enterArrow.setBackgroundDrawable(enter);
        } else {
            enterArrow.setBackground(enter);
        }

        // check icon next to the pin fields, plus the see/hide drawables
        Drawable doneIconGreen = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            doneIconGreen = getResources().getDrawable(R.drawable.ic_done_blue, getActivity().getTheme());
            hideDrawable = getResources().getDrawable(R.drawable.do_not_see, getActivity().getTheme());
            showDrawable = getResources().getDrawable(R.drawable.see, getActivity().getTheme());
        } else {
            doneIconGreen = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_done_blue, getActivity().getTheme());
            hideDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.do_not_see, getActivity().getTheme());
            showDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.see, getActivity().getTheme());
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            verifiedIcon.setBackgroundDrawable(doneIconGreen);
        } else {
            verifiedIcon.setBackground(doneIconGreen);
        }

        // see/hide icons of the pin fields, initially showing the hidden state
        showHideIcon = rootView.findViewById(R.id.iv_show_hide);
        showHideLayout = rootView.findViewById(R.id.see_layout);
        confirmShowHideIcon = rootView.findViewById(R.id.confirm_iv_show_hide);
        confirmShowHideLayout = rootView.findViewById(R.id.confirm_see_layout);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            showHideIcon.setBackgroundDrawable(hideDrawable);
            confirmShowHideIcon.setImageDrawable(hideDrawable);
        } else {
            showHideIcon.setBackground(hideDrawable);
            confirmShowHideIcon.setBackground(hideDrawable);
        }
        // The drawable resource id stored as the tag is each toggle's only state: setupListeners
        // compares it with R.drawable.see to decide which way to flip, so both fields start in the
        // masked state.
        showHideIcon.setTag(R.drawable.do_not_see);
        // also set for confirm pin
        confirmShowHideIcon.setTag(R.drawable.do_not_see);

        // terms of use hyperlink at bottom
        termsText = rootView.findViewById(R.id.terms_of_use_tv);

        // The string resource must contain "Term". Both spans run from its first occurrence to the
        // end of the text, and a missing "Term" would give indexOf -1, which setSpan rejects as a
        // start.
        String termsAndConditions = getString(R.string.d_setup_info_enter_yourmobileno);
        SpannableString termsString = new SpannableString(termsAndConditions);
        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the terms page through a view intent. With no app able to handle the
                // intent, a long toast is shown instead, and any other exception is caught and
                // ignored.
                try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.payapp.example/terms.html"));
					startActivity(intent);
				}catch (ActivityNotFoundException e) {
					Toast.makeText(getActivity(), "You don't have any browser to open web page.", Toast.LENGTH_LONG).show();
				}
				catch (Exception e) {

				}
            }
        };
        termsString.setSpan(termsSpan, termsAndConditions.indexOf("Term"), termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsString.setSpan(new RelativeSizeSpan(1.1f), termsAndConditions.indexOf("Term"), termsAndConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(termsString);
        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
        // would not react.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setGravity(Gravity.CENTER_HORIZONTAL);

        // The pan mode set here is later replaced by the always-hidden mode in onActivityCreated
        // and onResume, which run after this method.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setupListeners(rootView);
        // The terms text and submit button start hidden, so the user must press enter on the pad
        // before a submit button is available.
        termsText.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        enterIcon.setVisibility(View.VISIBLE);

        // This replaces the fragment as the row's click listener, set earlier. Tapping the row
        // reopens the pad, hides the submit step and moves focus to the first field.
        enterPinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                includeLayout.setVisibility(View.VISIBLE);
                termsText.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                confirmPinInput.clearFocus();
                pinInput.requestFocus();
            }
        });

        confirmEnterPinLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                includeLayout.setVisibility(View.VISIBLE);
                termsText.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                pinInput.clearFocus();
                confirmPinInput.requestFocus();
            }
        });

        // Does the same as the row's click handler on every touch event, including both down and
        // up, and returns false so normal touch handling and the click listener still run.
        confirmEnterPinLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                includeLayout.setVisibility(View.VISIBLE);
                termsText.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                pinInput.clearFocus();
                confirmPinInput.requestFocus();
                return false;
            }
        });

        // Any focus change reopens the pad and hides the submit step. Losing focus hands focus to
        // the other field, and the first field's listener does the reverse; this is how clearFocus
        // in the enter and row handlers ends up on the intended field.
        confirmPinInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideKeyboard();

                includeLayout.setVisibility(View.VISIBLE);
                termsText.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                if (!hasFocus)
                    pinInput.requestFocus();
            }
        });

        // Returning true consumes every touch, so the field never processes taps itself; it does
        // not move its cursor or raise the system keyboard, and focus changes come from the rows
        // and the enter key.
        confirmPinInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return true;
            }
        });

        pinInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideKeyboard();

                includeLayout.setVisibility(View.VISIBLE);
                termsText.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                if (!hasFocus)
                    confirmPinInput.requestFocus();
            }
        });

        pinInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return true;
            }
        });

        // Starts with an empty, focused first field and no keyboard, so the first pad press goes
        // to the first PIN.
        pinInput.requestFocus();
        pinInput.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pinInput.getWindowToken(), 0);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the always-hidden keyboard mode each time the fragment returns to the
        // foreground, since the window mode belongs to the activity and may have been changed in
        // between.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pinInput.getWindowToken(), 0);
    }

    private void showToast(String text) {
        // getActivity() must be non-null here; the toast is centered on screen rather than at its
        // default position.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void hideKeyboard() {
        // The first field's window token is used even when the confirmation field has focus; the
        // token identifies the window, which both fields share.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pinInput.getWindowToken(), 0);
    }

    /* To hide/ see passcode*/
    private void setupListeners(final View rootView) {

        // toggle see/hide layout on click icon
        showHideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the first field's state. Going to masked sets the numeric password type
                // plus setMask(true), going to visible sets plain numeric plus setMask(false), and
                // the icon and tag are updated to match.
                if ((Integer) showHideIcon.getTag() == R.drawable.see) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        showHideIcon.setBackgroundDrawable(hideDrawable);
                    } else {
                        showHideIcon.setBackground(hideDrawable);
                    }
                    showHideIcon.setTag(R.drawable.do_not_see);
                    pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    pinInput.setMask(true);
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        showHideIcon.setBackgroundDrawable(showDrawable);
                    } else {
                        showHideIcon.setBackground(showDrawable);
                    }
                    showHideIcon.setTag(R.drawable.see);
                    pinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    pinInput.setMask(false);
                }
                // Puts the cursor back at the end after the type change, which is where pad digits
                // are appended.
                pinInput.setSelection(pinInput.length());
            }
        });

        // Same toggle for the confirmation field, driven by its own icon tag and independent of
        // the first field's state.
        confirmShowHideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Integer) confirmShowHideIcon.getTag() == R.drawable.see) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        confirmShowHideIcon.setBackgroundDrawable(hideDrawable);
                    } else {
                        confirmShowHideIcon.setBackground(hideDrawable);
                    }
                    confirmShowHideIcon.setTag(R.drawable.do_not_see);
                    confirmPinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    confirmPinInput.setMask(true);
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        confirmShowHideIcon.setBackgroundDrawable(showDrawable);
                    } else {
                        confirmShowHideIcon.setBackground(showDrawable);
                    }
                    confirmShowHideIcon.setTag(R.drawable.see);
                    confirmPinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    confirmPinInput.setMask(false);
                }
                confirmPinInput.setSelection(confirmPinInput.length());
            }
        });

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while detached, because submitPins needs the activity for its
                // toasts and the listener cast.
                if (getActivity() == null) return;
                // Both values are read again by id from the root view; those ids are the same
                // views held in pinInput and confirmPinInput.
                pin = ((EditText) rootView.findViewById(R.id.enter_pin)).getText().toString();
                confirmPin = ((EditText) rootView.findViewById(R.id.confirm_pin)).getText().toString();
                submitPins(pin, confirmPin, rootView);
            }
        });

        pinInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                pin = ((EditText) rootView.findViewById(R.id.enter_pin)).getText().toString();
                // On any of these actions a full six-digit first PIN moves focus to the
                // confirmation field. Returning false in every case leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_MASK_ACTION || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (pin.length() == 6) {
                        confirmPinInput.requestFocus();
                    }
                }

                return false;
            }
        });

        confirmPinInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // submit only once the first pin has 6 digits
                pin = ((EditText) rootView.findViewById(R.id.enter_pin)).getText().toString();
                if (actionId == EditorInfo.IME_MASK_ACTION || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (pin.length() == 6) {
                        confirmPin = ((EditText) rootView.findViewById(R.id.confirm_pin)).getText().toString();
                        // Submission from the editor requires a six-digit first PIN; true is
                        // returned only then, marking the action as consumed.
                        submitPins(pin, confirmPin, rootView);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void submitPins(String pin, String confirmPin, View rootView) {
        // Blank or whitespace-only input in either field gets the generic prompt and no further
        // checks; nothing is cleared.
        if (StringUtils.isBlank((CharSequence) pin) || StringUtils.isBlank((CharSequence) confirmPin)) {
            showToast("Please enter your 6 digit PIN.");
        } else {
            //make sure pin and confirm match
            Pattern pinPattern = Pattern.compile("^\\d{6}$");
            Matcher isMatchPIN = pinPattern.matcher(pin);
            Matcher isMatchConfirm = pinPattern.matcher(confirmPin);
            if (pin.length() == 6 && confirmPin.length() == 6) {
                if (isMatchPIN.find() && isMatchConfirm.find()) {
                    if (!pin.equals(confirmPin)) {
                        //pins don't match! tell user to try again
                        showToast("Sorry PINs don't match, please try again.");
                        ((EditText) rootView.findViewById(R.id.enter_pin)).setText("");
                        rootView.findViewById(R.id.enter_pin).requestFocus();
                        progressBar.setVisibility(View.GONE);
                    } else {
                        // The spinner is shown before the analytics event is logged and the PINs
                        // are passed to the activity; this fragment does not hide it again on this
                        // path.
                        progressBar.setVisibility(View.VISIBLE);
                        Analytics.trackEvent("REGISTRATION_FLOW_EVENT REGISTRATION_PIN_ENTERED", "REGISTRATION_MOBILE_NUMBER " + phoneNumber
                            + " REGISTRATION_SESSION_ID " + sessionId);
                        ((PinEntryListener) getActivity()).onPinsEntered(pin, confirmPin, rootView);
                    }
                } else {
                    showToast(getActivity().getString(R.string.create_passcode_enter_correct_digits));
                    ((EditText) rootView.findViewById(R.id.enter_pin)).setText("");
                    rootView.findViewById(R.id.enter_pin).requestFocus();
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                // Reached when both fields are non-blank but at least one is not six characters
                // long, for example five digits; neither field is cleared.
                showToast("Please enter your 6 digit PIN.");
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the pad-updated text back and puts the cursor at the end, so the next digit lands
     * after the last one.
     */
    private void setPinInputText(Editable editable) {
        pinInput.setText(editable);
        pinInput.setSelection(pinInput.getText().length());
    }

    private void setConfirmPinInputText(Editable editable) {
        confirmPinInput.setText(editable);
        confirmPinInput.setSelection(confirmPinInput.getText().length());
    }
}
