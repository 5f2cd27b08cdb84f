/*
 * Collects a numeric PIN on an on-screen keypad and passes it to the host activity, which must
 * implement PinSubmitListener. The digit and backspace buttons share this fragment's onClick,
 * which edits the PIN field directly. Focus and touch listeners, plus the window's soft input
 * mode, keep the system keyboard hidden. The enter area, the login button and the IME action all
 * call validatePin, which accepts exactly six characters, then shows the progress bar and hands
 * the PIN and the bar to the listener. A show/hide toggle records its state in the icon's tag and
 * switches the field between masked and plain numeric input.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.view.PinEntryEditText;

public class PinEntryFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
	/**
	 * Set in onAttach from the host activity and cleared in onDetach. submitPin calls it without a
	 * null check, so a submit must happen while the fragment is attached.
	 */
	private PinSubmitListener pinListener;
	private PinEntryEditText pinEditText;
	private ProgressBar progressBar;
	private ImageView showHideIcon;
	private Drawable showDrawable, hideDrawable;
	private Button zeroButton, oneButton, twoButton, threeButton, fourButton,
	fiveButton, sixButton, sevenButton, eightButton, nineButton;
	private RelativeLayout loginButtonLayout, showHideLayout, backspaceLayout,enterLayout;
	private ImageView backspaceIcon, enterIcon;
	/**
	 * Mirrors the length of the field's text. The TextWatcher updates it on every change, and
	 * onClick uses it to decide whether a digit may be appended.
	 */
	private int digitCount = 0;

	/**
	 * The progress bar arrives already visible. The fragment never hides it after submitting, so
	 * hiding it is up to the listener.
	 */
	public interface PinSubmitListener {
		public void submitPin(final String pin, final ProgressBar progressBar);
	}

	/**
	 * Uses the window token of the fragment's view, so it needs both an attached activity and a
	 * created view.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}

	private void submitPin() {
		hideKeyboard();
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// Reads the raw text of the field; validatePin has already checked its length.
		String pin = pinEditText.getText().toString();
		pinListener.submitPin(pin, progressBar);
	}

	/**
	 * Clears any earlier error, then either marks and focuses the field or submits. An empty field
	 * fails the same way as a wrong length: 5 characters shows the error, 6 submits, and 7 shows
	 * the error.
	 */
	public void validatePin() {
		boolean cancel = false;
		View focusView = null;

		// Reset errors.
		pinEditText.setError(null);

		// Store values at the time of the login attempt.
		String pin = pinEditText.getText().toString();

		// Check for a valid pin field.
		if (TextUtils.isEmpty(pin) || !isPinLengthValid(pin)) {
			pinEditText.setError(getString(R.string.pin_too_small));
			focusView = pinEditText;
			cancel = true;
		}
		if (cancel) {
			focusView.requestFocus();
		} else {
			submitPin();
		}
	}

	/**
	 * Casting the host here makes a host without PinSubmitListener fail when the fragment attaches
	 * rather than later at submit.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			pinListener = (PinSubmitListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement LoginClickedIfc");
		}
	}

	/**
	 * Each digit case appends that button's own label, so a key's value is whatever text the
	 * layout gives it, and then moves the caret to the end. Because the check is digitCount <= 10,
	 * a press still goes through at 10 characters, so the keypad can fill the field to 11.
	 */
	@Override
	public void onClick(View v) {
		Editable txt = pinEditText.getText();
		switch (v.getId()) {
		case R.id.eight:
			if (digitCount <= 10) {
				txt = txt.append(eightButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.five:
			if (digitCount <= 10) {
				txt = txt.append(fiveButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.four:
			if (digitCount <= 10) {
				txt = txt.append(fourButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.nine:
			if (digitCount <= 10) {
				txt = txt.append(nineButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.one:
			if (digitCount <= 10) {
				txt = txt.append(oneButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.seven:
			if (digitCount <= 10) {
				txt = txt.append(sevenButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.six:
			if (digitCount <= 10) {
				txt = txt.append(sixButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.three:
			if (digitCount <= 10) {
				txt = txt.append(threeButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.two:
			if (digitCount <= 10) {
				txt = txt.append(twoButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		case R.id.zero:
			if (digitCount <= 10) {
				txt = txt.append(zeroButton.getText());
				pinEditText.setText(txt);
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		// Removes the last character only when one exists, so backspace on an empty field does
		// nothing.
		case R.id.backspace:
			String CurrentInput = pinEditText.getText().toString();
			if(CurrentInput.length()>0)
			{	pinEditText.setText(CurrentInput.substring(0,CurrentInput.length()-1));
				pinEditText.setSelection(pinEditText.getText().length());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().setTitle(getActivity().getString(R.string.f_enter_passcode_title));
		View inflatedView = inflater.inflate(R.layout.fragment_payment_enter_passcode2,
				container, false);
		RelativeLayout rl = inflatedView
				.findViewById(R.id.layout_container);

		enterLayout = inflatedView.findViewById(R.id.enter);
		loginButtonLayout = inflatedView
				.findViewById(R.id.f_placeholder_login_btn);
		pinEditText = inflatedView
				.findViewById(R.id.enter_pin);
		// The field shows the PIN but does not open the system keyboard. Focus changes and touches
		// both hide it.
		pinEditText.clearFocus();
		pinEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				hideKeyboard();
			}
		});
		pinEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard();
				// Returning true consumes the touch, so the field itself never receives it.
				return true;
			}
		});
		progressBar = inflatedView
				.findViewById(R.id.f_placeholder_progressBar);
		// Stays hidden until submitPin shows it.
		progressBar.setVisibility(ProgressBar.GONE);
		showHideIcon = inflatedView.findViewById(R.id.iv_show_hide);
		showHideLayout = inflatedView
				.findViewById(R.id.see_layout);
		zeroButton = inflatedView.findViewById(R.id.zero);
		oneButton = inflatedView.findViewById(R.id.one);
		twoButton = inflatedView.findViewById(R.id.two);
		threeButton = inflatedView.findViewById(R.id.three);
		fourButton = inflatedView.findViewById(R.id.four);
		fiveButton = inflatedView.findViewById(R.id.five);
		sixButton = inflatedView.findViewById(R.id.six);
		sevenButton = inflatedView.findViewById(R.id.seven);
		eightButton = inflatedView.findViewById(R.id.eight);
		nineButton = inflatedView.findViewById(R.id.nine);
		backspaceLayout = inflatedView.findViewById(R.id.backspace);
		backspaceLayout = inflatedView.findViewById(R.id.backspace);
		backspaceIcon = inflatedView.findViewById(R.id.backspace_iv);
		enterIcon = inflatedView.findViewById(R.id.enter_image);
		Drawable backspaceArrowDrawable,enterArrowDrawable;
		// From API 21 the drawable is loaded with the activity theme. Older releases use VectorDrawableCompat.create
		// with the same arguments.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			backspaceArrowDrawable=getResources().getDrawable(R.drawable.ic_backspace_arrow_gray,getActivity().getTheme());
		}
		else {
			backspaceArrowDrawable=androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(),R.drawable.ic_backspace_arrow_gray, getActivity().getTheme());
		}
		// setBackground exists only from API 16, so older releases use the deprecated
		// setBackgroundDrawable. The same split repeats for every icon below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			backspaceIcon.setBackgroundDrawable(backspaceArrowDrawable);
		}else {
			backspaceIcon.setBackground(backspaceArrowDrawable);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			enterArrowDrawable=getResources().getDrawable(R.drawable.ic_enter_arrow_gray,getActivity().getTheme());
		}
		else {
			enterArrowDrawable=androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(),R.drawable.ic_enter_arrow_gray, getActivity().getTheme());
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			enterIcon.setBackgroundDrawable(enterArrowDrawable);
		}else {
			enterIcon.setBackground(enterArrowDrawable);
		}

		// Both eye icons are loaded once here so the toggle can swap between them without loading
		// them again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			hideDrawable=getResources().getDrawable(R.drawable.do_not_see,getActivity().getTheme());
			showDrawable=getResources().getDrawable(R.drawable.see,getActivity().getTheme());
		}
		else {
			hideDrawable=androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(),R.drawable.do_not_see, getActivity().getTheme());
			showDrawable=androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(),R.drawable.see, getActivity().getTheme());
		}

		// The field starts masked, so the toggle starts with the hide drawable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			showHideIcon.setBackgroundDrawable(hideDrawable);
		}else {
			showHideIcon.setBackground(hideDrawable);
		}

		// The tag holds the resource id of the drawable currently shown. setupShowHideToggle
		// compares it with R.drawable.see to decide which way to switch.
		showHideIcon.setTag(R.drawable.do_not_see);
		setupShowHideToggle(inflatedView);

		pinEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Takes the length of the whole new text, so the count also falls after a
				// backspace or a setText.
				digitCount = s.toString().length();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The login button and the enter area both run validatePin, so either one can submit the
		// PIN.
		loginButtonLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				validatePin();
			}
		});

		enterLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					validatePin();
				}
		});


		// SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard from opening when the window gains
		// focus, alongside the listeners on the field.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		final int imeActionId = getResources().getInteger(
				R.integer.loginImeActionId);
		pinEditText
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView textView,
							int actionId, KeyEvent keyEvent) {
						// The enter key reports IME_NULL. That value or the configured action id
						// runs validation and consumes the event, and any other action is passed
						// on.
						if (actionId == imeActionId
								|| actionId == EditorInfo.IME_NULL) {
							validatePin();
							return true;
						}
						return false;
					}
				});
		// Digits and backspace all use this fragment's onClick, which branches on the view id.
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

		return inflatedView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the reference to the host once the fragment detaches.
		pinListener = null;
	}

	private void setupShowHideToggle(View v) {
		showHideLayout.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// A "see" tag means the PIN is in plain view. This branch masks it again: hide
				// icon, do_not_see tag and numeric password input type. The else branch does the
				// reverse.
				if ((int) showHideIcon.getTag() == R.drawable.see) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						showHideIcon.setBackgroundDrawable(hideDrawable);
					}else {
						showHideIcon.setBackground(hideDrawable);
					}
					showHideIcon.setTag(R.drawable.do_not_see);
					pinEditText.setInputType(InputType.TYPE_CLASS_NUMBER
							| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
					pinEditText.setMask(true);
				} else {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						showHideIcon.setBackgroundDrawable(showDrawable);
					}else {
						showHideIcon.setBackground(showDrawable);
					}
					showHideIcon.setTag(R.drawable.see);
					pinEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
					pinEditText.setMask(false);
				}
				// Puts the caret back at the end after the input type change.
				pinEditText.setSelection(pinEditText.length());
			}
		});
	}

	/**
	 * Only the length is checked. For example, 123456 passes while 12345 and 1234567 fail.
	 */
	private boolean isPinLengthValid(String hpin) {
		return hpin.length() == 6;
	}
}
