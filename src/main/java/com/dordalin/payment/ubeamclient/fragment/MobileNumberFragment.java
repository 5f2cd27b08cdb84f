/*
 * Collects a ten-digit mobile number through an on-screen digit keypad while the soft keyboard is
 * kept hidden. The field can be prefilled from setMobileNumber or from Google's phone-number hint
 * picker. onCreateView reports a new session id to the host and launches the picker, whose result
 * comes back in onActivityResult. It also wires the keypad to onClick and adds a TextWatcher that
 * tracks digitCount and enables the continue controls only at exactly ten characters. Continuing
 * runs submitNumber, which checks the number and shows a permission dialog; accepting it hands the
 * number to the host, which must be a BaseActivity implementing MobileNumberListener. The dialog
 * lives in a static field that each show replaces and onDestroy clears.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseActivity;
import com.dordalin.payment.ubeamclient.adapter.PermissionListAdapter;
import com.dordalin.payment.ubeamclient.model.PermissionItem;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;

import com.google.android.gms.auth.api.Auth;
import app.data.sync.Analytics;
import app.util.log.Logger;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

public class MobileNumberFragment extends AppVisibilityFragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = MobileNumberFragment.class.getSimpleName();

    /**
     * Preset by setMobileNumber; it is read only in onCreateView, where it prefills the field and
     * sets the initial state of the continue buttons.
     */
    private String mobileNumber;

    /**
     * Regenerated on every onCreateView and attached to each analytics event of this screen.
     */
    private String sessionId;

    private EditText mobileNumberInput;

    private Button oneButton , twoButton , threeButton, fourButton, fiveButton, sixButton , sevenButton, eightButton ,
    nineButton, zeroButton;
    private ImageView  enterIcon, backspaceIcon;

    private RelativeLayout enterButton, backspaceButton , buttonLayout;
    private SpannableString termsText;
    /**
     * Mirrors the field's length through the TextWatcher; the keypad inserts digits only while it
     * is below 10.
     */
    private int digitCount = 0;
    private TextWatcher textWatcher;

    /**
     * Static, so it is shared by every instance; showPermissionDialog dismisses and replaces
     * whatever dialog it holds.
     */
    private static androidx.appcompat.app.AlertDialog permissionDialog = null;

    private GoogleApiClient apiClient;

    private HintRequest hintRequest;

    /**
     * Implemented by the host activity, which is cast to this type when the session id is created
     * and when the number is accepted.
     */
    public interface MobileNumberListener {
        void onNumberSubmitted(String mobileNumber);

        void onSessionIdGenerated(String sessionId);
    }

    /**
     * Dismisses whichever dialog the static field currently holds; the dialog's own buttons call
     * it after showPermissionDialog has set the field.
     */
    public static void dismissPermissionDialog(){
        permissionDialog.dismiss();
    }

    /**
     * Any exception is swallowed, for example when no view has focus and getCurrentFocus() returns
     * null, so the call then does nothing.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }catch (Exception e){

        }

    }

    /**
     * Validates what is in the field when continue is pressed, then asks for permission consent
     * before the number is passed on.
     */
    private void submitNumber(){
        final String number = mobileNumberInput.getText().toString();

        int mobileNumberLength = number.length();
        String regex_mobile_number = Integer.toString(mobileNumberLength);


        // find() succeeds when the text contains a run of ten digits: "9876543210" passes, while
        // "98765" shows the toast and stops here.
        if (!Pattern.compile("\\d{10}").matcher(number).find()) {
            showToast("Please check the number you have entered.");
        } else {

            Analytics.logEvent("REGISTRATION_FLOW_EVENT REGISTRATION_MOBILE_ENTERED", "REGISTRATION_MOBILE_NUMBER " + number + " REGISTRATION_SESSION_ID " + sessionId);

            // Above O_MR1, meaning API 28 and later, the phone item uses the phone-call wording;
            // older levels use the plain phone wording.
            int sdkINT = Build.VERSION.SDK_INT;
            String phoneString = sdkINT > Build.VERSION_CODES.O_MR1 ? getString(R.string.startup_permission_message_phone_call) : getString(R.string.startup_permission_message_phone);

            // Four items are built in this order (SMS, phone, contacts, security) and passed to
            // PermissionListAdapter for the dialog list.
            ArrayList<PermissionItem> permissionItems = new ArrayList<>();
            permissionItems.add(new PermissionItem(null, getString(R.string.startup_permission_message_sms), PermissionItem.PermissionType.SMS));
            permissionItems.add(new PermissionItem(null, phoneString, PermissionItem.PermissionType.PHONE));
            permissionItems.add(new PermissionItem(null, getString(R.string.startup_permission_message_contacts), PermissionItem.PermissionType.CONTACTS));
            permissionItems.add(new PermissionItem(null, getString(R.string.startup_permission_message_location_email), PermissionItem.PermissionType.SECURITY));

            // The Accept handler hides the keyboard, gives the number to the host and logs the
            // acceptance, but only while the fragment still has an activity; the dialog is
            // dismissed in either case.
            showPermissionDialog(getActivity(),
                    permissionItems, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mobileNumberInput.getWindowToken(), 0);
                        ((MobileNumberListener) getActivity()).onNumberSubmitted(number);
                        Analytics.logEvent("REGISTRATION_FLOW_EVENT REGISTRATION_DISCLAIMER ACCEPTED", "REGISTRATION_MOBILE_NUMBER " + number + " REGISTRATION_SESSION_ID " + sessionId);
                    }
                    dismissPermissionDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPermissionDialog();
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // keeps keyboard hidden
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard once the view exists, backing up the ALWAYS_HIDDEN input mode set in
        // onCreateView.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used to start the hint picker. If data is null, the
        // exception is caught and the field is left as it was.
        if (requestCode == 1000) {
            try {
                Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                if(credential != null){
                    String credId = credential.getId();
                    // Every "+91" is removed from the selected credential id before filling the
                    // field; setText also fires the TextWatcher, which updates digitCount and the
                    // button state.
                    mobileNumberInput.setText(credId.replace("+91",""));
                }
            }catch (Exception e){

            }

        } else {
            // Any other result just returns focus to the field so the keypad can keep typing into
            // it.
            mobileNumberInput.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {

        Editable editableText = mobileNumberInput.getText();

        String currentNumber , strNew;

        try {

            switch (v.getId()) {
                // Every digit case works the same way. The cursor is saved first, because setText
                // moves it, and then restored one place further on. For example, "98|76" with 5
                // pressed becomes "98576" with the cursor at 3.
                case R.id.zero:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), zeroButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.one:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), oneButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.two:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), twoButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.three:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), threeButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.four:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), fourButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.five:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), fiveButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.six:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), sixButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.seven:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), sevenButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.eight:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), eightButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                case R.id.nine:
                    if(digitCount < 10) {
                        int pos = mobileNumberInput.getSelectionEnd();
                        editableText.insert(mobileNumberInput.getSelectionEnd(), nineButton.getText());
                        mobileNumberInput.setText(editableText);
                        mobileNumberInput.setSelection(pos + 1);
                    }
                    break;
                // Deletes the character to the left of the cursor: "985|76" becomes "98|76". At
                // position 0, or with an empty field, nothing changes.
                case R.id.backspace:
                    currentNumber = mobileNumberInput.getText().toString();
                    if(currentNumber.length() > 0){
                        int pos = mobileNumberInput.getSelectionEnd();
                        if(pos != 0) {
                            StringBuilder sb = new StringBuilder(currentNumber);
                            sb.deleteCharAt(pos - 1);
                            strNew = sb.toString();
                            mobileNumberInput.setText(strNew);
                            mobileNumberInput.setSelection(pos - 1);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((BaseActivity)getActivity()).initToolbar().setTitle("");

        // Clears the toolbar title before inflating; the host is cast to BaseActivity for this.
        View view = inflater.inflate(R.layout.fragment_setup_number, container, false);

        // keeps the soft keyboard hidden
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A random UUID string is 36 characters long, so this keeps its first 30. The id is then
        // reported to the host through MobileNumberListener.
        sessionId = UUID.randomUUID().toString().substring(0,30);
        ((MobileNumberListener) getActivity()).onSessionIdGenerated(sessionId);
        mobileNumberInput = view.findViewById(R.id.enter_your_mobileno);


        // On any focus change the keyboard is hidden and focus is taken back, so the cursor stays
        // in this field for keypad input.
        mobileNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hideKeyboard();
                mobileNumberInput.requestFocusFromTouch();
            }
        });

        // Passes the touch to the field's own handling so the cursor still moves, then hides the
        // keyboard; returning true consumes the event.
        mobileNumberInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.onTouchEvent(motionEvent);
                hideKeyboard();
                return true;
            }
        });

        // enableAutoManage ties the client's connection to the activity's lifecycle. Any exception
        // leaves apiClient null, which skips the hint picker below.
        try {
            GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(getActivity());
            googleApiClientBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this);
            googleApiClientBuilder.enableAutoManage(getActivity(), this);
            googleApiClientBuilder.addApi(Auth.CREDENTIALS_API);
            apiClient = googleApiClientBuilder.build();
        } catch (Exception e){

        }

        // Requests phone-number identifiers and shows an add-account button in the picker; a
        // failure leaves hintRequest null and also skips the picker.
        try {
            HintRequest.Builder hintRequestbuilder = new HintRequest.Builder();
            CredentialPickerConfig.Builder credentialPickerConfigbuilder = new CredentialPickerConfig.Builder();
            credentialPickerConfigbuilder.setShowAddAccountButton(true);
            CredentialPickerConfig credentialPickerConfig = credentialPickerConfigbuilder.build();
            hintRequestbuilder.setHintPickerConfig(credentialPickerConfig);
            hintRequestbuilder.setPhoneNumberIdentifierSupported(true);
            hintRequest = hintRequestbuilder.build();
        } catch (Exception e){

        }

        // shows the phone number hint picker; the result arrives with request code 1000
        if(apiClient != null && hintRequest != null) {
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
            try {
                // Starting the picker from the fragment sends the result to this fragment's
                // onActivityResult. Launch failures are only logged, leaving the user to type the
                // number.
                startIntentSenderForResult(intent.getIntentSender(), 1000, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                Logger.verbose(TAG, "Could not start hint picker Intent", e);
            } catch (ActivityNotFoundException anfe){
                Logger.verbose(TAG, anfe.getMessage());
            } catch (Exception e){
                Logger.verbose(TAG, e.getMessage());
            }

        }

        // Text input type with a visible cursor, so the insertion point is shown even though
        // typing comes only from the keypad.
        mobileNumberInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        mobileNumberInput.setCursorVisible(true);
        mobileNumberInput.requestFocus();

        LinearLayout linearLayout = view.findViewById(R.id.include);

        // The digit buttons' own text is what onClick inserts, so each label must be its digit.
        zeroButton = view.findViewById(R.id.zero);
        oneButton = view.findViewById(R.id.one);
        twoButton = view.findViewById(R.id.two);
        threeButton = view.findViewById(R.id.three);
        fourButton = view.findViewById(R.id.four);
        fiveButton = view.findViewById(R.id.five);
        sixButton = view.findViewById(R.id.six);
        sevenButton = view.findViewById(R.id.seven);
        eightButton = view.findViewById(R.id.eight);
        nineButton = view.findViewById(R.id.nine);

        backspaceButton = view.findViewById(R.id.backspace);
        enterButton = view.findViewById(R.id.enter);
        backspaceIcon = view.findViewById(R.id.backspace_iv);
        enterIcon = view.findViewById(R.id.enter_image);

        Drawable drawable;

        // The themed getDrawable is used from API 21. Earlier levels go through VectorDrawableCompat.create.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable( R.drawable.ic_backspace_arrow_gray, getActivity().getTheme());
        } else {
            drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(),R.drawable.ic_backspace_arrow_gray, getActivity().getTheme());
        }
        // setBackground exists from API 16 (JELLY_BEAN); earlier levels use setBackgroundDrawable.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            backspaceIcon.setBackgroundDrawable(drawable);
        } else {
            backspaceIcon.setBackground(drawable);
        }

        Drawable drawableEnter;

        // Loads the enter icon the same way as the backspace icon, by API level.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawableEnter = getResources().getDrawable( R.drawable.ic_enter_arrow_gray, getActivity().getTheme());
        } else {
            drawableEnter = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(),R.drawable.ic_enter_arrow_gray, getActivity().getTheme());
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            enterIcon.setBackgroundDrawable(drawableEnter);
        } else {
            enterIcon.setBackground(drawableEnter);
        }

        enterButton = view.findViewById(R.id.enter);

        // Prefills the field with the cursor at the end. The TextWatcher is not attached yet, so
        // the button state is set directly below.
        if(mobileNumber != null){
            mobileNumberInput.setText(mobileNumber);
            mobileNumberInput.setSelection(mobileNumberInput.getText().length());
        }

        buttonLayout = view.findViewById(R.id.button_layout);

        // The continue controls are enabled only at exactly ten characters; when disabled they are
        // drawn at 40% opacity.
        if(mobileNumber != null && mobileNumber.length() == 10) {
            buttonLayout.setEnabled(true);
            buttonLayout.setAlpha(1.0f);
            enterButton.setEnabled(true);
            enterIcon.setAlpha(1.0f);
        } else {
            buttonLayout.setEnabled(false);
            buttonLayout.setAlpha(0.4f);
            enterButton.setEnabled(false);
            enterIcon.setAlpha(0.4f);
        }

        textWatcher = new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes digitCount and button state on every change: 9 characters disable
                // both controls, and 10 enable them and hide the keyboard.
                digitCount = charSequence.toString().length();
                if (mobileNumberInput.getText().toString().length() == 10) {
                    buttonLayout.setEnabled(true);
                    buttonLayout.setAlpha(1.0f);
                    enterButton.setEnabled(true);
                    enterIcon.setAlpha(1.0f);
                    hideKeyboard();
                } else {
                    buttonLayout.setEnabled(false);
                    buttonLayout.setAlpha(0.4f);
                    enterButton.setEnabled(false);
                    enterIcon.setAlpha(0.4f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mobileNumberInput.addTextChangedListener(textWatcher);

        String sourceString = getString(R.string.d_setup_info_enter_yourmobileno);

        // Spans run from the first "Term" to the end of the string, so the string resource must
        // contain "Term" for indexOf to give a valid start.
        termsText = new SpannableString(sourceString);

        ClickableSpan termsOfServiceLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the terms page in whatever app handles ACTION_VIEW for that address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.paymentapp.example/terms.html"));
                MobileNumberFragment.this.startActivity(browserIntent);
            }
        };

        termsText.setSpan(termsOfServiceLink, sourceString.indexOf("Term"), sourceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setSpan(new RelativeSizeSpan(1.1f), sourceString.indexOf("Term"), sourceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Both the button layout and the enter key are bound to submitNumber here.
        bindContinueListeners(mobileNumberInput, sourceString);

        // The ten digits and backspace are routed to this fragment's onClick; enter is not, since
        // bindContinueListeners bound it.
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
        backspaceButton.setOnClickListener(this);

        // Sets the "MERCHANT_FETCH" flag to true in KeyValueStore on every view creation.
        KeyValueStore.getInstance().putBoolean("MERCHANT_FETCH", true);

        return view;
    }

    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public MobileNumberFragment() {

    }

    /**
     * Shows the message as a short toast centred on the screen.
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Takes effect only if called before onCreateView, the only place that reads this value.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Must run after buttonLayout and enterButton are looked up; both send the user to
     * submitNumber.
     */
    private void bindContinueListeners(EditText mobileNumberInput, String sourceString) {

        buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitNumber();
            }
        });

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitNumber();
            }
        });
    }

    /**
     * Connection failures are ignored, and the hint picker is not retried.
     */
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    /**
     * Builds a consent dialog with a custom view: fixed button labels, a header, and a vertical
     * RecyclerView of the permission items. The caller supplies the Accept and decline actions.
     */
    private void showPermissionDialog(Activity context, ArrayList<PermissionItem> permissionList, View.OnClickListener positiveButtonClick, View.OnClickListener negativeButtonClick) {
        // Only one dialog is kept at a time; an earlier one is dismissed before its reference is
        // replaced.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View permissionDilogueScreen = inflater.inflate(R.layout.permission_dilogue, null, false);

        Button positiveButton = permissionDilogueScreen.findViewById(R.id.accept_btn);
        positiveButton.setText("Accept");

        Button negetiveButton = permissionDilogueScreen.findViewById(R.id.decline_btn);
        negetiveButton.setText("No Thanks");

        TextView header =permissionDilogueScreen.findViewById(R.id.header);
        header.setText(getString(R.string.get_started));


        RecyclerView recyclerView = permissionDilogueScreen.findViewById(R.id.permission_list);

        PermissionListAdapter permissionListAdapter = new PermissionListAdapter(permissionList, context, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(permissionListAdapter);
        recyclerView.setHasFixedSize(true);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(permissionDilogueScreen);
        // Stored in the static field before any button can be tapped, because both handlers
        // dismiss through that field.
        permissionDialog = builder.create();
        positiveButton.setOnClickListener(positiveButtonClick);
        negetiveButton.setOnClickListener(negativeButtonClick);
        permissionDialog.show();
        // Not cancelable, so back presses and outside taps do not close it; only its two buttons
        // do.
        permissionDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Dismissing and clearing the static reference keeps a dialog from outliving this
        // fragment.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Nothing waits for the connection; the hint picker intent is requested straight away in
     * onCreateView.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }
}
