/*
 * Collects a UPI PIN, and for some transactions a new PIN or an OTP, then returns each value
 * RSA-encrypted to the activity that launched this screen. onCreate copies the launching intent's
 * extras into string fields, then bindViews fills the labels and configures the inputs from those
 * fields, and only after that does setupSubmitListener wire the submit button. validateInput gates
 * submission, and encryptWithRsa turns each entered value into Base64 ciphertext under the
 * supplied modulus. A countdown timer closes the screen after inactivity, and every user
 * interaction restarts it. Back or up returns a cancelled result.
 */
package com.jaldelor.upilibrary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import android.util.Base64;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.Timeouts;

public class UPIOnUsTransactionActivity extends BaseToolbarActivity {
    private Toolbar toolbar;

    /**
     * Extras of the launching intent; when it is null every input field below stays null, and
     * bindViews needs pinLength and inputType to be set.
     */
    private Bundle extras;

    private EditText pinInput;
    private EditText newPinInput;
    private EditText confirmPinInput;
    private EditText otpInput;
    private TextView bankNameView;
    private TextView userInfoView;
    private TextView refIdView;
    private TextView accountNumberView;
    private TextView amountView;
    private TextView noteView;

    //input values
    private String modulus, pinLength, otpLength, fromAccount, bankName, txnId, amount, inputType, remarks;

    private Button submitButton;

    /**
     * Inactivity timer; onUserInteraction restarts it and onDestroy cancels it.
     */
    private CountDownTimer timer;

    /**
     * Must run after the fields are read from the extras, because pinLength is parsed here with
     * Integer.parseInt and a non-numeric value throws.
     */
    private void bindViews() {
        ImageView imageView = findViewById(UpiViewIds.logo);

        bankNameView = findViewById(UpiViewIds.bank_name);
        bankNameView.setText(bankName);

        userInfoView = findViewById(UpiViewIds.user_info);
        userInfoView.setText("Please enter the requested information");

        refIdView = findViewById(UpiViewIds.ref_id);
        refIdView.setText("Ref Id : " + txnId);

        accountNumberView = findViewById(UpiViewIds.acct_number);
        accountNumberView.setText("Account No. : " + fromAccount);

        amountView = findViewById(UpiViewIds.user_amount);
        amountView.setText("Amount : " + amount);

        noteView = findViewById(UpiViewIds.user_note);
        if (!TextUtils.isEmpty(remarks)) {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText("Note : " + remarks);
        } else {
            noteView.setVisibility(View.GONE);
        }

        pinInput = findViewById(UpiViewIds.user_pin);
        // The length filter drops characters past pinLength; for example, with "6" a seventh digit
        // is ignored. The new and confirm fields get the same cap so they can match the current
        // PIN length.
        pinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(pinLength))});

        newPinInput = findViewById(UpiViewIds.user_new_pin);
        newPinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(pinLength))});

        confirmPinInput = findViewById(UpiViewIds.user_confirm_pin);
        confirmPinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(pinLength))});

        otpInput = findViewById(UpiViewIds.user_otp);
        // The OTP cap falls back to 8 characters when otplength is empty, "0" or not a number; for
        // example, "6" gives 6 and "abc" gives 8.
        if (TextUtils.isEmpty(otpLength) || "0".equals(otpLength)) {
            otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else {
            try {
                otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(otpLength))});
            } catch (Exception e) {
                otpInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            }
        }

        // "B" adds the OTP field and "C" shows the new and confirm PIN fields. Any other value,
        // including the empty default, hides only the OTP field. Visibility not set here comes
        // from the layout.
        if (inputType.equalsIgnoreCase("B")) {
            otpInput.setVisibility(View.VISIBLE);
        } else if (inputType.equalsIgnoreCase("C")) {
            newPinInput.setVisibility(View.VISIBLE);
            confirmPinInput.setVisibility(View.VISIBLE);
            otpInput.setVisibility(View.GONE);
        } else {
            otpInput.setVisibility(View.GONE);
        }

        try {
            // An amount that parses to zero, such as "0.00", hides the amount line. A non-numeric
            // amount, including the empty default, throws and leaves the layout's visibility
            // unchanged.
            Double dAmt = Double.valueOf(Double.parseDouble(amount));
            if (dAmt == 0) {
                amountView.setVisibility(View.GONE);
            } else {
                amountView.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException nfe) {
        }

        // Focus starts on the current PIN field, which every input type shows.
        pinInput.requestFocus();
        submitButton = findViewById(UpiViewIds.btn_submit);
    }

    /**
     * The checks run in order and only the first failure is reported in a toast. The length filter
     * already caps each input at pinLength, so a length below pinLength means too short; with
     * pinLength 4, "123" fails. An OTP only needs to be non-empty.
     */
    private boolean validateInput() {
        boolean isValid = true;
        if (inputType.equalsIgnoreCase("B")) {
            if (pinInput.getText().length() < Integer.parseInt(pinLength)) {
                Toast.makeText(this, "Please enter your " + pinLength + " digit PIN.", Toast.LENGTH_LONG).show();
                isValid = false;
            } else if (otpInput.getText().length() == 0) {
                Toast.makeText(this, "Please enter OTP.", Toast.LENGTH_LONG).show();
                isValid = false;
            }
        } else if (inputType.equalsIgnoreCase("C")) {
            if (pinInput.getText().length() < Integer.parseInt(pinLength)) {
                Toast.makeText(this, "Please enter your " + pinLength + " digit PIN.", Toast.LENGTH_LONG).show();
                isValid = false;
            } else if (newPinInput.getText().length() < Integer.parseInt(pinLength)) {
                Toast.makeText(this, "Please enter your " + pinLength + " digit new PIN.", Toast.LENGTH_LONG).show();
                isValid = false;
            } else if (confirmPinInput.getText().length() < Integer.parseInt(pinLength)) {
                Toast.makeText(this, "Please confirm your " + pinLength + " digit PIN.", Toast.LENGTH_LONG).show();
                isValid = false;
            } else if (!newPinInput.getText().toString().equals(confirmPinInput.getText().toString())) {
                Toast.makeText(this, "New PIN and Confirm PIN mismatch!", Toast.LENGTH_LONG).show();
                isValid = false;
            }
        } else if (pinInput.getText().length() < Integer.parseInt(pinLength)) {
            Toast.makeText(this, "Please enter your " + pinLength + " digit PIN.", Toast.LENGTH_LONG).show();
            isValid = false;
        }
        return isValid;
    }

    /**
     * A result is built only when validation passes. PIN is always included, NEWPIN only for type
     * "C" and OTP only for type "B", each encrypted under the same modulus. If encryption fails,
     * the extra holds an empty string.
     */
    private void setupSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( validateInput()) {
                    Intent upiData = new Intent();
                    // The key code and key index extras carry fixed literal strings, the same as
                    // in the cancel path.
                    upiData.putExtra("keyCode", "KeyCode");
                    upiData.putExtra("keyIndex", "KeyIndex");
                    upiData.putExtra("NewKeyCode", "KeyCode");
                    upiData.putExtra("NewKeyIndex", "KeyIndex");
                    upiData.putExtra("PIN", encryptWithRsa(pinInput.getText().toString(), modulus));

                    if (inputType.equalsIgnoreCase("C")) {
                        upiData.putExtra("NEWPIN", encryptWithRsa(newPinInput.getText().toString(), modulus));
                    }

                    if (inputType.equalsIgnoreCase("B")) {
                        upiData.putExtra("OTP", encryptWithRsa(otpInput.getText().toString(), modulus));
                    }

                    // The result must be set before finish() so that the caller receives it.
                    setResult(RESULT_OK, upiData);
                    finish();
                }
            }
        });
    }

    /**
     * Cancelling returns RESULT_CANCELED with empty PIN and OTP extras. The timer and the dialog
     * button call finish() directly instead, so Android delivers RESULT_CANCELED with no data
     * intent.
     */
    @Override
    public void onBackPressed() {
        Intent upiData = new Intent();
        upiData.putExtra("keyCode", "KeyCode");
        upiData.putExtra("keyIndex", "KeyIndex");
        upiData.putExtra("PIN", "");
        upiData.putExtra("OTP", "");
        setResult(Activity.RESULT_CANCELED, upiData);
        finish();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // FLAG_SECURE keeps screenshots and the recent-apps preview from capturing the PIN
            // screen. A failure here is ignored so the screen still opens.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e) {
        }

        // The layout must be inflated before getToolbar and the findViewById calls in bindViews.
        setContentView(LayoutRes.activity_on_us_transaction);

        Date date = new Date();

        toolbar = getToolbar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.upi_pin);
        }

        Map<String, String> hmMap = new HashMap<String, String>();
        Map<String, String> hmReq = new HashMap<String, String>();
        extras = getIntent().getExtras();
        if (extras != null) {
            String returnedNumber = extras.getString("returned_number");
            String deviceId = extras.getString("DEVICE_ID");
            String upiVpa = extras.getString("UPI_VPA");
            String upiKeyCode = extras.getString("UPI_KEY_CODE");
            String upiKeyIndex = extras.getString("UPI_KEY_INDEX");
            String upiAccountType = extras.getString("UPI_ACCOUNT_TYPE");
            boolean isRegdWithCommonLib = extras.getBoolean("UPI_IS_REGISTERED_WITH_COMMON_LIB",
                    false);

            // Each value defaults to an empty string when its key is absent. Amount, account, bank
            // and reference id are shown only, while the lengths, modulus and input type drive the
            // input fields and the encryption.
            amount = extras.getString("amount", "");
            fromAccount = extras.getString("fromacc", "");
            bankName = extras.getString("payerbankname", "");
            txnId = extras.getString("pay_txnid", "");
            pinLength = extras.getString("pinlength", "");
            otpLength = extras.getString("otplength", "");
            modulus = extras.getString("modulus", "");
            inputType = extras.getString("input_type_mpin_otp", "");
            remarks = extras.getString("remarks", "");
        }

        // bindViews assigns submitButton, so setupSubmitListener must come after it.
        bindViews();

        setupSubmitListener();

        // The countdown ticks every second but ignores the ticks. It finishes the activity once
        // the Timeouts.fiveMinuteMillis interval passes without user interaction.
        timer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                UPIOnUsTransactionActivity.this.finish();
            }
        };
        timer.start();

        // pre checks
        if (!DeviceInfo.isNetworkConnected(this)) {
            showAlertDialog(this, "Sorry",
                    getString(StringResources.no_internet_dialog), "OK");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops onFinish from calling finish() on an activity that is already
            // destroyed.
            timer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed so that it returns the same cancelled
        // result as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (timer != null) {
            // Every touch or key press restarts the countdown from its full length.
            timer.cancel();
            timer.start();
        }
    }

    /**
     * Key is the RSA modulus as a decimal string, and the public exponent is fixed at 65537.
     * Encryption uses PKCS#1 v1.5 padding and the result is Base64 without line wrapping. Returns
     * "" if either argument is empty or any step throws, for example when the key is not a decimal
     * number.
     */
    private String encryptWithRsa(String pin, String key) {
        String encryptedValue = "";
        if (!TextUtils.isEmpty(pin) && !TextUtils.isEmpty(key)) {
            // getBytes uses the platform default charset; the entered digits and characters are
            // ASCII, so this charset does not alter them.
            byte[] data = pin.getBytes();
            try {
                BigInteger modulus = new BigInteger(key);
                BigInteger exponent = new BigInteger("65537");
                RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulus, exponent);
                PublicKey rsaPublicKey = KeyFactory.getInstance("RSA").
                        generatePublic(keySpec);
                // PKCS#1 v1.5 padding limits the plaintext to the modulus length in bytes minus
                // 11; a 2048-bit modulus allows 245 bytes, far more than a PIN or OTP.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);
                byte[] encodedBytes = cipher.doFinal(data);
                Object base64 = Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
                encryptedValue = base64.toString().replaceAll("(\\r\\n)", "");
            } catch (Exception e) {
            }
        }
        return encryptedValue;
    }

    /**
     * The dialog's only button finishes the activity, so it is meant for conditions that end the
     * flow. From Lollipop on it uses the AppCompat alert style.
     */
    private void showAlertDialog(Context context, String title, String msg, String btnText) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(btnText,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UPIOnUsTransactionActivity.this.finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
