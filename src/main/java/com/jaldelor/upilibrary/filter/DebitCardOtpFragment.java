/*
 * Collects the last six digits and the two-digit expiry month and year of a debit card, then asks
 * the UPI service to send a bank OTP for the selected account. onCreateView reads the account
 * details from the fragment arguments, binds the layout and adds text watchers that move focus
 * from field to field. The submit button passes through an SMS permission check to requestOtp,
 * which validates the input and starts GenerateOtpTask; that task calls generateOtp in the
 * background and passes this fragment as the callback, so the outcome arrives in accept(). On
 * success accept hands the transaction id, card digits and MMYY expiry to the hosting
 * UPISetPinActivity; on failure it shows a dialog. The host must implement SendSmsInterface, which
 * receives a status log at each stage, and requestInProgress blocks a second submission while one
 * is pending.
 */
package com.jaldelor.upilibrary.filter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.StringResources;
import com.jaldelor.upilibrary.StyleRes;
import com.jaldelor.upilibrary.UPISetPinActivity;
import com.jaldelor.upilibrary.UpiViewIds;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.UpiUtils;

import app.soap.net.ResultCode;
import app.upi.error.UpiException;
import app.payment.request.ApiContext;
import app.payment.request.BankOtpRequest;
import app.payment.request.DeviceDetails;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.BankOtpResponse;
import app.upi.service.UpiService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Registers itself as the ResultCallback passed to generateBankOTP, so every response to the OTP
 * request comes back through accept().
 */
public class DebitCardOtpFragment extends Fragment implements ResultCallback {
    private Bundle arguments;
    private TextWatcher cardWatcher;
    private EditText cardNumberInput;
    private String deviceId;
    private EditText expiryMonthInput;
    private EditText expiryYearInput;
    /**
     * Held so that onDestroy can cancel a request that is still running.
     */
    private GenerateOtpTask otpTask;
    private ProgressBar progressBar;
    /**
     * Set by requestOtp before the task starts, and cleared in onResume or when generateOtp cannot
     * build the request.
     */
    private boolean requestInProgress;
    /**
     * Phone number that is shown on screen and also passed to the request builder in generateOtp.
     */
    private String returnedNumber;
    private TextWatcher monthWatcher;
    /**
     * Once true, checkReceiveSmsPermission returns true without checking the permission again.
     */
    private boolean permissionRequested = false;
    private String bankSelected;
    private String accountNumber;
    private String vpa;
    private TextWatcher yearWatcher;
    private Button submitButton;
    /**
     * A fresh id is made on each generateOtp call and kept here so that accept can forward the
     * same id to the OTP screen.
     */
    private String txnId;
    /**
     * Host activity cast in onAttach; every status log goes through it.
     */
    private SendSmsInterface smsListener;
    private String personCode;
    private boolean isLendingFlow;

    public DebitCardOtpFragment() {
    }

    /**
     * Must run before setupListeners, which attaches the watchers and the click listener to the
     * views stored here.
     */
    private void bindViews(View view) {
        TextView bankNameTextView = view.findViewById(UpiViewIds.bankNameTextView);
        TextView accountTextView = view.findViewById(UpiViewIds.accountNumberTextView);
        cardNumberInput = view.findViewById(UpiViewIds.debitCardEditText);
        expiryMonthInput = view.findViewById(UpiViewIds.monthNumberEditText);
        expiryYearInput = view.findViewById(UpiViewIds.yearNumberEditText);
        submitButton = view.findViewById(UpiViewIds.button);
        submitButton.setText(StringResources.set_pin);
        progressBar = view.findViewById(UpiViewIds.progressBar);
        showAccountDetails(view);
        cardNumberInput.requestFocus();
    }

    /**
     * Values come from the fragment arguments read in onCreateView, so this must run after they
     * are stored.
     */
    private void showAccountDetails(View view) {
        TextView phoneNumView = view.findViewById(UpiViewIds.phoneNumberTextView);
        phoneNumView.setText(returnedNumber);

        TextView bankNameView = view.findViewById(UpiViewIds.bankNameTextView);
        bankNameView.setText(bankSelected);

        TextView vpaView = view.findViewById(UpiViewIds.vpaTextView);
        vpaView.setText(vpa);

        view.findViewById(UpiViewIds.accountNumberLayout).setVisibility(View.VISIBLE);
        TextView accNoView = view.findViewById(UpiViewIds.accountNumberTextView);

        accNoView.setText(accountNumber);
    }


    /**
     * Both checks must pass: exactly two digits and a value from 1 to 12. For example, "01"
     * passes, "1" fails the regex and "13" fails the range; non-numeric text makes parseInt throw,
     * and the method returns false.
     */
    private boolean isValidMonth(String month) {
        boolean validLength = month.matches("^[0-9]{2}$");
        try {
            Integer value = Integer.parseInt(month);
            if (value < 1 || value > 12) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return validLength;
    }

    /**
     * The card counts as valid through December of 20YY. For example, "29" builds "12/01/2029",
     * and the year is rejected from January 1, 2030 on.
     */
    private boolean isValidYear(String currentYear) {
        // The two-digit result is applied only at the end, so a year that fails parsing or has
        // already passed returns false first.
        boolean valid = currentYear.matches("^[0-9]{2}$");

        String tempDate = "12/01/20" + currentYear;
        DateFormat dateFormater = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = dateFormater.parse(tempDate);
        } catch (ParseException e1) {
            return false;
        }

        Calendar yearEnd = Calendar.getInstance();
        yearEnd.setTime(date);
        yearEnd.add(Calendar.MONTH, 1);
        Date today = new Date();
        // Date.before is strict, so the year already fails at the exact first moment of the
        // following January.
        if (!today.before(yearEnd.getTime())) {
            return false;
        }
        return valid;
    }


    /**
     * The cast forces the host to implement SendSmsInterface; a host without it fails here at
     * attach time rather than on the first logStatus call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            smsListener = (SendSmsInterface) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + " must implement SendSmsInterface");
        }
    }

    /**
     * The stored values feed both the displayed details and the OTP request in generateOtp; if
     * there are no arguments they all stay null.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.arguments = getArguments();
        if (this.arguments != null) {
            this.returnedNumber = this.arguments.getString("returned_number");

            this.deviceId = this.arguments.getString("DEVICE_ID");
            this.bankSelected = this.arguments.getString("upi_bank_selected");
            String bankCode = this.arguments.getString("upi_selected_bank_iin");
            this.vpa = this.arguments.getString("UPI_VPA");
            String pin = this.arguments.getString("UPI_KEY_CODE");
            String pinIndex = this.arguments.getString("UPI_KEY_INDEX");
            String mBeba = this.arguments.getString("UPI_MBEBA");
            accountNumber = this.arguments.getString("UPI_SELECTED_ACCOUNT_NUMBER");
            personCode = this.arguments.getString("UPI_PERSON_CODE");
            String entityCode = this.arguments.getString("UPI_ENTITY_CODE");
            isLendingFlow = this.arguments.getBoolean("flowInLending");
        }
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        View solidLayout = inflater.inflate(LayoutRes.fragment_upipin_exist, viewGroup, false);
        bindViews(solidLayout);
        setupListeners();
        return solidLayout;
    }

    private void setupListeners() {
        // Moves focus to the month once the field holds six characters, matching the six-digit
        // rule in validateCardDetails; it does not check that they are digits.
        this.cardWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {
                    expiryMonthInput.requestFocus();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        };
        // Acts only when the length is exactly two. A valid month moves focus to the year, while
        // an invalid one such as "13" shows a toast and leaves focus where it is.
        this.monthWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    String month = expiryMonthInput.getText().toString();
                    if (isValidMonth(month)) {
                        expiryYearInput.requestFocus();
                    } else {
                        DialogUtils.showToast(getActivity(), "Please enter a valid month");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        };
        // A valid two-digit year sends the Done action to the year field instead of calling
        // requestOtp directly; an invalid or past year shows a toast.
        this.yearWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 2) {
                    String year = expiryYearInput.getText().toString();
                    if (isValidYear(year)) {
                        expiryYearInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
                    } else {
                        DialogUtils.showToast(getActivity(), "Please enter a valid year");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        };
        this.cardNumberInput.addTextChangedListener(this.cardWatcher);
        this.expiryMonthInput.addTextChangedListener(this.monthWatcher);
        this.expiryYearInput.addTextChangedListener(this.yearWatcher);

        // Each submission goes through the permission check first; when that check returns false,
        // the OTP request waits for onRequestPermissionsResult.
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (checkReceiveSmsPermission()) {
                    requestOtp();
                }
            }
        });
        // Delayed by 100 ms, and the activity is checked again because it may be gone or finishing
        // by then; SHOW_IMPLICIT asks for the keyboard on the card field.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(cardNumberInput, InputMethodManager.SHOW_IMPLICIT);
                    cardNumberInput.requestFocus();
                }
            }
        }, 100);
    }


    /**
     * Cancelling with interruption allowed only matters while generateOtp is still running; accept
     * itself returns early once the fragment has no activity.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.otpTask != null) {
            this.otpTask.cancel(true);
        }

    }

    // Asks for the SMS permission only once; later clicks proceed without asking again.
    private boolean checkReceiveSmsPermission() {
        if (this.permissionRequested) {
            return true;
        }
        // Set before the permission check, so on any later click this method returns true whatever
        // the permission state is.
        this.permissionRequested = true;
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.RECEIVE_SMS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // onRequestPermissionsResult matches this same request code to resume the OTP request.
            requestPermissions(new String[]{android.Manifest.permission.RECEIVE_SMS}, 12333);
            return false;
        }
        return true;
    }

    /**
     * An empty results array means the request was interrupted, so nothing happens. Otherwise
     * requestOtp runs for this request code whatever the grant result, and it still validates the
     * card fields itself.
     */
    public void onRequestPermissionsResult(int i, String[] strArr, int[] grantResults) {
        if (grantResults.length == 0) {
            return;
        }
        if (i == 12333) {
            requestOtp();
        }
    }

    /**
     * Clearing the flag here lets the user submit again after coming back to this screen.
     */
    public void onResume() {
        super.onResume();
        this.requestInProgress = false;
    }

    public void onStop() {
        super.onStop();
    }


    /**
     * Runs on the GenerateOtpTask background thread. If building the request throws UpiException,
     * the error is shown on the UI thread, and the progress bar and requestInProgress are reset so
     * the user can retry.
     */
    private void generateOtp() {
        try {
            txnId = UpiUtils.generateTransactionId();
            smsListener.logStatus("generate_bank_otp_txn_id", txnId);
            Intent intent = getActivity().getIntent();
            UpiRequestFactory upiRequestFactory = new UpiRequestFactory(getActivity());
            RequestCallback requestCallback = upiRequestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, txnId, "Generate Bank OTP");
            ApiContext apiContext = upiRequestFactory.terminalConfigFromIntent(intent);
            // The IP address and geo code are read from the fragment arguments through DeviceInfo;
            // the RAM figure needs the activity.
            DeviceDetails deviceDetails = new DeviceDetails("com.vellanix.idfcpsp", DeviceInfo.getIpAddress(arguments), DeviceInfo.getAndroidVersion(), deviceId,
                    DeviceInfo.getGeoCode(arguments), "Android", DeviceInfo.getTotalRamMb(getActivity()), "INDIA");

            BankOtpRequest generateBankOtpRequest = new BankOtpRequest
                    (apiContext, requestCallback, bankSelected, personCode, "ACCOUNT", deviceDetails, accountNumber, personCode);
            // This fragment is passed as the callback, so both success and failure come back
            // through accept.
            UpiService.INSTANCE.generateBankOTP(generateBankOtpRequest, this);

        } catch (final UpiException e) {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        requestInProgress = false;
                        DialogUtils.showErrorDialog(activity, e);
                    }
                });
            }
        }

    }

    /**
     * Called from the submit button and from onRequestPermissionsResult. Validation runs before
     * the flag is set, so invalid input leaves requestInProgress false and the user can correct
     * the fields and retry at once.
     */
    private void requestOtp() {
        if (this.requestInProgress) {
            return;
        }
        boolean valid = validateCardDetails();
        if (!valid) {
            return;
        }
        requestInProgress = true;
        progressBar.setVisibility(View.VISIBLE);
        smsListener.logStatus("generate_bank_otp", "initiation");
        otpTask = new GenerateOtpTask();
        otpTask.execute();


    }

    /**
     * Checks run in order and stop at the first failure with a toast: a six-digit card number, a
     * month from 1 to 12, two-digit month and year, and then expiry. For example, month "07" and
     * year "YY" build "07/01/20YY"; one month later is the first of August, so the card passes
     * through the last day of July.
     */
    private boolean validateCardDetails() {
        String cardNum = cardNumberInput.getText().toString();
        String month = expiryMonthInput.getText().toString();
        String year = expiryYearInput.getText().toString();

        boolean validCardNum = cardNum.matches("^[0-9]{6}$");
        if (!validCardNum) {
            DialogUtils.showToast(getActivity(), "Please enter last digits of the debit card correctly.");
            return false;
        }
        boolean validMonth = month.matches("^[0-9]{2}$");
        boolean validYear = year.matches("^[0-9]{2}$");

        try {
            // Non-numeric text such as "ab" makes parseInt throw; it is caught below and reported
            // with the same expiry toast.
            Integer value = Integer.parseInt(month);
            if (value < 1 || value > 12) {
                DialogUtils.showToast(getActivity(), "Check debit card expiry date you have entered.");
                return false;
            }
        } catch (Exception e) {
            DialogUtils.showToast(getActivity(), "Check debit card expiry date you have entered.");
            return false;
        }

        if (!validMonth || !validYear) {
            DialogUtils.showToast(getActivity(), "Check debit card expiry date you have entered.");
            return false;
        }

        // The card stays valid until the first day of the month after the entered month
        String tempDate = month + "/01/20" + year;
        DateFormat dateFormater = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = dateFormater.parse(tempDate);
        } catch (ParseException e1) {
            DialogUtils.showToast(getActivity(), "Check debit card expiry date you have entered.");
            return false;
        }

        Calendar expiryEnd = Calendar.getInstance();
        expiryEnd.setTime(date);
        // Calendar carries December over into January of the next year, so a card with month 12
        // stays valid through the end of that year.
        expiryEnd.add(Calendar.MONTH, 1);
        Date today = new Date();
        if (!today.before(expiryEnd.getTime())) {
            DialogUtils.showToast(getActivity(), "Debit card expiry date has passed. Please check debit card expiry date you have entered.");
            return false;
        }

        return true;
    }

    /**
     * Results that are not a BankOtpResponse are ignored, so the progress bar stays visible. All
     * UI work is posted with runOnUiThread.
     */
    @Override
    public void accept(Object result) {
        if (result instanceof BankOtpResponse) {
            BankOtpResponse response = (BankOtpResponse) result;
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // Only SUCCESS forwards the user; any other status takes the failure branch.
            if (response.getResponse().getStatus() == ResultCode.SUCCESS) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        smsListener.logStatus("generate_bank_otp", "success");
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // Called outside runOnUiThread, and it reads the current field texts. The expiry
                // is the month followed by the year, so "07" and "29" give "0729".
                forwardToActivity(txnId, cardNumberInput.getText().toString(), expiryMonthInput.getText().toString() + expiryYearInput.getText().toString());
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        progressBar.setVisibility(View.GONE);
                        requestInProgress = true;
                        // An empty description falls back to the generic connection message;
                        // otherwise the response code is added in brackets after the description.
                        String message = response.getResponse().getRescDesc();
                        String errorMessage;
                        if (TextUtils.isEmpty(message)) {
                            errorMessage = UpiUtils.connectionErrorMessage;
                        } else {
                            errorMessage = message + " (" + response.getResponse().getRescCode() + ")";
                        }

                        smsListener.logStatus("generate_bank_otp", "failed");
                        smsListener.logStatus("generate_bank_otp_failed_reason", errorMessage);
                        // Offers two choices: "OK" goes back through the activity, and "Go Back"
                        // sends the back-stack clear broadcast.
                        showAlertDialog(activity, "Sorry", errorMessage, "OK", "Go Back", false, false);
                    }
                });
            }
        }

    }

    /**
     * The host must be UPISetPinActivity; any other host throws ClassCastException at the cast.
     */
    private void forwardToActivity(String txnId, String cardNum, String expiry) {
        ((UPISetPinActivity) getActivity()).launchOtpVerification(txnId, cardNum, expiry);
    }

    /**
     * On API 21 and up the builder uses the library's AppCompat dialog style. The negative handler
     * reads the fragment's isLendingFlow field through DebitCardOtpFragment.this, not the
     * parameter with the same name.
     */
    public void showAlertDialog(final Context context, String title, String msg, String buttonCaption, String alterButtonCaption, boolean isFailure, final boolean isLendingFlow) {
        androidx.appcompat.app.AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        }
        builder.setPositiveButton(buttonCaption, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Delegates to the activity's back handling, which returns from this screen.
                getActivity().onBackPressed();
            }
        });
        builder.setNegativeButton(alterButtonCaption, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                IntentHelper.sendBackStackClearBroadcast(getActivity(), false, DebitCardOtpFragment.this.isLendingFlow, new Bundle(), false, new Bundle());
            }
        });
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.create().show();
    }

    /**
     * Keeps the OTP network call off the main thread. It has no post-execute step, so accept(),
     * or generateOtp when the request cannot be built, hides the progress bar.
     */
    private class GenerateOtpTask extends AsyncTask<Void, Void, Void> {
        private GenerateOtpTask() {
        }

        /**
         * Returns nothing because the result arrives through accept rather than through the task.
         */
        protected Void doInBackground(Void... voidArr) {
            generateOtp();
            return null;
        }
    }


    /**
     * The host activity implements this. Events include "generate_bank_otp" with "initiation",
     * "success" or "failed", plus the transaction id and the failure reason.
     */
    public interface SendSmsInterface {
        void logStatus(String event, String status);
    }
}
