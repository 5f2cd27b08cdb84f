/*
 * Shows a form for asking a payer, named by a virtual payment address, to pay an amount, and sends
 * that collect request through UpiService. The payer's address can be checked first:
 * VpaValidateTask runs verifyVpa off the main thread, and a successful ReferenceResponse puts the
 * returned name into the nickname field. The Request button checks the inputs and runs
 * CollectMoneyTask, which builds a one-item BulkCollectRequest whose expiry comes from an optional
 * date and time picked through validUptoText. Both calls report back through accept, which
 * dismisses the progress dialog, shows the outcome and, for collect results, sends a local
 * broadcast built from paymentParams. An inactivity timer restarts on every user interaction and
 * finishes the screen when it runs out.
 */
package com.jaldelor.upilibrary;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.upi.error.UpiException;
import app.payment.request.ApiContext;
import app.payment.request.BulkCollectRequest;
import app.payment.request.CreditResponse;
import app.payment.request.DeviceDetails;
import app.payment.request.ReferenceResponse;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.VpaTransferRequest;
import app.upi.service.UpiService;
import app.upi.codes.AddressType;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ResultCallback so that UpiService can hand both the validation result and the collect
 * result back to accept, which tells them apart by their runtime type.
 */
public class UPIRequestMoneyActivity extends BaseToolbarActivity implements ResultCallback {

    private Toolbar toolbar;
    private Button requestButton;
    private TextView validUptoText, verifyText;
    private EditText vpaInput, nickNameInput, amountInput, remarksInput;

    /**
     * Read from the launch intent's extras in onCreate and passed into every request built by
     * UpiRequestFactory. They stay null if the intent carries no extras.
     */
    private String mobileNumber, deviceId, upiPersonCode;

    /**
     * Created on the first showProgress call and reused by both operations. accept and the
     * UpiException handlers dismiss it.
     */
    private ProgressDialog progressDialog;

    private Bundle extras;

    private CountDownTimer expiryTimer;

    /**
     * Kept in fields so onDestroy can cancel them. A new task is created on each click, since an
     * AsyncTask instance can be executed only once.
     */
    private CollectMoneyTask collectTask;
    private VpaValidateTask validateTask;

    /**
     * Holds the chosen expiry for display in setSelectedTime. sendCollectRequest builds its own
     * local Calendar and does not read this one.
     */
    Calendar calendar = Calendar.getInstance();
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    /**
     * The date fields are a snapshot taken in setupListeners. currentHour and currentMinute are
     * overwritten by setSelectedTime, so after a pick they hold the chosen time. showTimePicker
     * opens at that time and sendCollectRequest uses it for the expiry.
     */
    private int currentYear, currentMonth, currentDay, currentHour, currentMinute;
    /**
     * Set when OK is pressed in the date picker, with a zero-based month as in Calendar.MONTH.
     * selectedDay stays 0 until then, and sendCollectRequest reads 0 as "no date chosen". The
     * values stay set even when the date or the later time is rejected.
     */
    private int selectedYear, selectedMonth, selectedDay;

    private SimpleDateFormat dateFormat;
    /**
     * Collect details written just before the collect call, so broadcastStatus can copy them into
     * the result broadcast. The map is created at the end of onCreate.
     */
    private Map<String, String> paymentParams;

    /**
     * Opens in 12-hour mode at currentHour:currentMinute. It is reached only from the date picker,
     * after a date that is not in the past. A rejected time shows a toast and leaves the previous
     * expiry text unchanged.
     */
    private void showTimePicker() {

        timePickerDialog = new TimePickerDialog(UPIRequestMoneyActivity.this, StyleResources.MyTimePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // Only a selection on the captured date is checked against the time now, and the
                // picked minute must be strictly later. Example: at 14:05, 14:05 is rejected and
                // 14:06 accepted. Any time on a later date is accepted.
                Calendar now = Calendar.getInstance();
                int nowHour = now.get(Calendar.HOUR_OF_DAY);
                int nowMinute = now.get(Calendar.MINUTE);
                if (selectedYear == currentYear && selectedMonth == currentMonth && selectedDay == currentDay) {
                    if (hourOfDay == nowHour) {
                        if (minute <= nowMinute) {
                            Toast.makeText(UPIRequestMoneyActivity.this, "Time cannot be less than 1 minute", Toast.LENGTH_SHORT).show();
                        } else {
                            setSelectedTime(hourOfDay, minute);
                        }
                    } else if (hourOfDay <= nowHour) {
                        Toast.makeText(UPIRequestMoneyActivity.this, "Time cannot be less than 1 minute", Toast.LENGTH_SHORT).show();
                    } else {
                        setSelectedTime(hourOfDay, minute);
                    }
                } else {
                    setSelectedTime(hourOfDay, minute);
                }

            }
        }, currentHour, currentMinute, false);

        timePickerDialog.show();
    }

    /**
     * Exceptions are swallowed. That includes the NullPointerException thrown when getCurrentFocus
     * returns null because no view has focus.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

        } catch (Exception e) {
        }
    }

    private void bindViews() {
        requestButton = findViewById(UpiViewIds.request_btn);
        validUptoText = findViewById(UpiViewIds.valid_upto_tv);
        verifyText = findViewById(UpiViewIds.verify_tv);
        vpaInput = findViewById(UpiViewIds.input_vpa_name);
        nickNameInput = findViewById(UpiViewIds.input_vpa_nick_name);
        amountInput = findViewById(UpiViewIds.input_amount);
        remarksInput = findViewById(UpiViewIds.input_remarks);
    }

    /**
     * Compares the picked date with the snapshot field by field: year first, then month, then day
     * within the same month. Example: with a snapshot of day 10 of month 5, day 5 of month 6 gives
     * false, because the month is later. A pick on the snapshot day itself is not past.
     */
    private boolean isPastDate() {
        if (selectedYear < currentYear) {
            return true;
        } else if (selectedYear == currentYear) {
            if (selectedMonth < currentMonth) {
                return true;
            } else if (selectedDay < currentDay) {
                if (selectedMonth == currentMonth) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks run in order and the first failure shows its own toast. The empty check uses
     * untrimmed text, so an amount of spaces gets past it, then trims to "", fails to parse and is
     * rejected as 0. "abc" and "0.00" are rejected the same way.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(vpaInput.getText().toString())) {
            Toast.makeText(this, "Please enter Payer's Virtual Private Address.", Toast.LENGTH_LONG).show();
            return false;
        } else if (TextUtils.isEmpty(amountInput.getText().toString())) {
            Toast.makeText(this, "Please enter a valid Amount.", Toast.LENGTH_LONG).show();
            return false;
        } else if (parseAmount(amountInput.getText().toString().trim()) == 0) {
            Toast.makeText(this, "Please enter a valid Amount.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Turns any NumberFormatException into 0, so validateInputs can treat text that is not a
     * number like a zero amount.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Runs on CollectMoneyTask's background thread. That is why showing the progress dialog and
     * reporting errors are posted with runOnUiThread. The result arrives later in accept.
     */
    private void sendCollectRequest() {
        runOnUiThread(new Runnable() {
            public void run() {
                showProgress("Please wait while we send your request...");
            }

        });

        // Each request gets a fresh transaction id. The same id goes into the request callback and
        // into paymentParams, so the broadcast carries the id that was actually sent.
        final String txnId = UpiUtils.generateTransactionId();

        try {

            Intent activityIntent = getIntent();

            UpiRequestFactory requestFactory = new UpiRequestFactory(this);

            String remarks = remarksInput.getText().toString();
            // An empty remarks field is replaced by a default text before it is put into the
            // request.
            if (TextUtils.isEmpty(remarks)) {
                remarks = "Collect Money";
            }

            RequestCallback requestCallback = requestFactory.buildRequestFromIntent(activityIntent, mobileNumber, deviceId, txnId, remarks);
            ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(activityIntent);

            DeviceDetails deviceDetails = new DeviceDetails(
                    "YOUR_APP_ID",
                    DeviceInfo.getIpAddress(extras),
                    DeviceInfo.getAndroidVersion(),
                    deviceId,
                    DeviceInfo.getGeoCode(extras),
                    "Android",
                    DeviceInfo.getTotalRamMb(this),
                    "INDIA");

            long startTimeMillis = System.currentTimeMillis();
            // Stays 30, the same value as the "Valid upto: 30 minutes" text set in setupListeners,
            // unless a date was chosen.
            int requestTimeoutMinutes = 30;
            if (selectedDay != 0) {
                Calendar calendar = Calendar.getInstance();
                // Combines the picked date with currentHour and currentMinute. Seconds and
                // milliseconds keep the values of the new Calendar's current time.
                calendar.set(selectedYear, selectedMonth, selectedDay, currentHour, currentMinute);
                Date selectedDate = calendar.getTime();
                long timeLeft = (selectedDate.getTime() - startTimeMillis);
                // Integer division truncates to whole minutes. Example: a chosen time 1 hour 30
                // seconds ahead gives 3,630,000 ms and then 60 minutes.
                requestTimeoutMinutes = (int) (timeLeft / (1000 * 60));
            }

            List<BulkCollectRequest.CollectItem> collectItems = new ArrayList<>();
            // Only one payer item is sent. It holds the VPA typed in, the amount formatted by
            // UpiUtils and the timeout in minutes.
            collectItems.add(new BulkCollectRequest.CollectItem(vpaInput.getText().toString(), UpiUtils.formatAmount(amountInput.getText().toString()), requestTimeoutMinutes));

            BulkCollectRequest bulkDebitRequest = new BulkCollectRequest(terminalConfig, requestCallback, deviceDetails, "",
                    AddressType.VIR, extras.getString("UPI_VPA"), upiPersonCode, upiPersonCode,
                    "INR", collectItems);

            // Cleared first so that no values from an earlier request stay in the map if a field
            // is missing this time.
            paymentParams.clear();
            paymentParams.put("COLLECT_MONEY_INITIATION_PAYEE_VPA", extras.getString("UPI_VPA"));
            paymentParams.put("COLLECT_MONEY_INITIATION_PAYER_VPA", vpaInput.getText().toString());
            paymentParams.put("COLLECT_MONEY_INITIATION_PAYEE_MOBILE_NUMBER", mobileNumber);
            paymentParams.put("COLLECT_MONEY_INITIATION_TXN_ID", txnId);
            paymentParams.put("COLLECT_MONEY_INITIATION_AMOUNT", UpiUtils.formatAmount(amountInput.getText().toString()));
            paymentParams.put("COLLECT_MONEY_INITIATION_START_DATE", String.valueOf(startTimeMillis));
            // The multiplication by 1000L makes the product a long. Example: 30 minutes adds
            // 1,800,000 ms to the start time.
            paymentParams.put("COLLECT_MONEY_INITIATION_EXPIRY_DATE", String.valueOf(startTimeMillis + (requestTimeoutMinutes * 60 * 1000L)));

            /* Send the request to the server */
            UpiService.INSTANCE.collectMoney(bulkDebitRequest, this);
        } catch (final UpiException e) {
            // If building the request throws, the collect call is not made, the progress dialog is
            // closed, the error dialog is shown, and no broadcast is sent.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    DialogUtils.showErrorDialog(UPIRequestMoneyActivity.this, e);
                }
            });
        }
    }

    private void setupListeners() {
        // The current date and time are captured once here. The pickers and the date checks
        // use this snapshot, not the time of the click.
        Calendar calendar = Calendar.getInstance();
        final Date currentDate = new Date();
        calendar.setTime(currentDate);

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        final Calendar c = Calendar.getInstance();
        c.set(currentYear, currentMonth, currentDay);

        // The default text matches the 30-minute timeout that sendCollectRequest uses when
        // selectedDay is still 0.
        validUptoText.setText("Valid upto: 30 minutes");
        validUptoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        // Tapping the verify text always starts a validation, even when a name is already shown.
        verifyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateTask = new VpaValidateTask();
                validateTask.execute();
            }
        });

        vpaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus triggers validation only while the nickname is empty.
                // vpaTextWatcher clears the nickname on every edit, so changing the VPA leads to a
                // new check the next time the field loses focus.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(nickNameInput.getText().toString())) {
                        validateTask = new VpaValidateTask();
                        validateTask.execute();
                    }
                }
            }
        });

        vpaInput.addTextChangedListener(vpaTextWatcher);

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect task starts only after validateInputs passes, so a request is never
                // built from an empty VPA or a zero amount.
                if (validateInputs()) {
                    collectTask = new CollectMoneyTask();
                    collectTask.execute();
                }
            }
        });

        remarksInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 255, Done and Next each hide the keyboard and consume the event. Any
                // other action returns false and gets the default handling.
                if (actionId == 255 || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    private void showDatePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The constructor gets a null listener. The positive button set below reads the picker
            // directly instead.
            datePickerDialog = new DatePickerDialog(UPIRequestMoneyActivity.this, StyleResources.MyTimePickerDialogTheme, null, currentYear, currentMonth, currentDay);
        } else {
            datePickerDialog = new DatePickerDialog(UPIRequestMoneyActivity.this, null, currentYear, currentMonth, currentDay);
        }

        //noinspection ConstantConditions
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            // Reads the picker when OK is pressed and stores the values before isPastDate checks
            // them. The time picker opens only for today or a later date.
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = datePickerDialog.getDatePicker();

                selectedYear = datePicker.getYear();
                selectedMonth = datePicker.getMonth();
                selectedDay = datePicker.getDayOfMonth();

                if (isPastDate()) {
                    Toast.makeText(UPIRequestMoneyActivity.this, "Date can not be a past date", Toast.LENGTH_LONG).show();
                } else {
                    showTimePicker();
                }
            }
        });

        //noinspection ConstantConditions
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            // Does nothing beyond the dismissal the dialog button already performs, so the earlier
            // selection fields stay as they were.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Show the date picker dialog
        datePickerDialog.show();
    }

    /**
     * Runs on VpaValidateTask's background thread. A VPA with a bad local format is rejected with
     * a centred toast and no network call.
     */
    private void verifyVpa() {
        final String vpa = vpaInput.getText().toString();

        if (!UpiUtils.isValidVpa(vpa)) {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please enter a valid VPA", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    showProgress("Please wait while we verify VPA...");
                }

            });

            // A fresh transaction id is made for each validation, with "Validate VPA" as the
            // remarks text.
            final String txnId = UpiUtils.generateTransactionId();
            try {

                Intent activityIntent = getIntent();
                UpiRequestFactory requestFactory = new UpiRequestFactory(this);
                RequestCallback requestCallback = requestFactory.buildRequestFromIntent(activityIntent, mobileNumber, deviceId, txnId, "Validate VPA");
                ApiContext terminalConfig = requestFactory.terminalConfigFromIntent(activityIntent);

                final String account = extras.getString("UPI_VPA");
                // The payee's own VPA from the extras is the account, and the typed VPA is the one
                // to be validated. The answer comes back to accept as a ReferenceResponse.
                VpaTransferRequest vpaTransferRequest = new VpaTransferRequest(terminalConfig, requestCallback, account, null, vpa);

                UpiService.INSTANCE.validateVPA(vpaTransferRequest, this);
            } catch (final UpiException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        DialogUtils.showErrorDialog(UPIRequestMoneyActivity.this, e);
                    }
                });
            }
        }
    }

    /**
     * Any edit to the VPA clears the nickname, so a name validated for an earlier address is never
     * shown beside a new one.
     */
    private final TextWatcher vpaTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            nickNameInput.setText("");
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_upi_request_money);
        toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.activity_title_request_money);
        }
        // Extras may be null. The four identifying fields are read only when they are present.
        extras = getIntent().getExtras();
        // Day-month-year and a 12-hour clock with an AM/PM marker. For example, 14:30 is shown as
        // 02:30 PM.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
        if (extras != null) {
            mobileNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");
            upiPersonCode = extras.getString("UPI_PERSON_CODE");
            extras.getString("UPI_ENTITY_CODE");
        }
        /** Finishes the activity automatically after a period without user interaction. **/
        expiryTimer = new CountDownTimer(Timeouts.inactivityTimeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        // Started before the views are bound, so the inactivity countdown runs from creation.
        // onUserInteraction restarts it.
        expiryTimer.start();
        bindViews();
        setupListeners();

        // With no network, the dialog shown here finishes the activity when its button is pressed.
        if (!DeviceInfo.isNetworkConnected(this)) {
            showErrorDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
        }
        paymentParams = new HashMap<>();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its onFinish cannot call finish on a destroyed activity. The
        // tasks are cancelled with interruption allowed.
        super.onDestroy();
        // Cancel the timer and any running tasks
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        if (collectTask != null) {
            collectTask.cancel(true);
        }
        if (validateTask != null) {
            validateTask.cancel(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up button takes the same path as the system back key.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called for every touch or key. Cancel followed by start resets the countdown to its full
     * length, so only a full period without input closes the screen.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (expiryTimer != null) {
            expiryTimer.cancel();
            expiryTimer.start();
        }
    }

    /**
     * Stores the accepted time in currentHour and currentMinute so that sendCollectRequest
     * computes the expiry from it. The label then shows the full date and time.
     */
    private void setSelectedTime(int hourOfDay, int minute) {
        this.currentHour = hourOfDay;
        this.currentMinute = minute;
        calendar.set(selectedYear, selectedMonth, selectedDay, hourOfDay, minute);
        validUptoText.setText("Valid upto: " + dateFormat.format(calendar.getTime()));
    }

    /**
     * Sends the outcome through LocalBroadcastManager, so only receivers in this app get it.
     * Payee, payer, id, amount and dates come from paymentParams. The name and remarks are read
     * from the fields as they are when the result arrives.
     */
    private void broadcastStatus(String status) {
        Intent intent = new Intent("COLLECT_MONEY_INITIATION_ACTION");
        intent.putExtra("COLLECT_MONEY_INITIATION_STATUS", status);
        intent.putExtra("COLLECT_MONEY_INITIATION_PAYEE_VPA", paymentParams.get("COLLECT_MONEY_INITIATION_PAYEE_VPA"));
        intent.putExtra("COLLECT_MONEY_INITIATION_PAYER_VPA", paymentParams.get("COLLECT_MONEY_INITIATION_PAYER_VPA"));
        intent.putExtra("COLLECT_MONEY_INITIATION_PAYER_NAME", nickNameInput.getText().toString());
        intent.putExtra("COLLECT_MONEY_INITIATION_REMARKS", remarksInput.getText().toString());
        intent.putExtra("COLLECT_MONEY_INITIATION_PAYEE_MOBILE_NUMBER", paymentParams.get("COLLECT_MONEY_INITIATION_PAYEE_MOBILE_NUMBER"));
        intent.putExtra("COLLECT_MONEY_INITIATION_TXN_ID", paymentParams.get("COLLECT_MONEY_INITIATION_TXN_ID"));
        intent.putExtra("COLLECT_MONEY_INITIATION_AMOUNT", paymentParams.get("COLLECT_MONEY_INITIATION_AMOUNT"));
        intent.putExtra("COLLECT_MONEY_INITIATION_START_DATE", paymentParams.get("COLLECT_MONEY_INITIATION_START_DATE"));
        intent.putExtra("COLLECT_MONEY_INITIATION_EXPIRY_DATE", paymentParams.get("COLLECT_MONEY_INITIATION_EXPIRY_DATE"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The dialog cannot be cancelled, so it stays up until accept or an error handler dismisses
     * it. A second call reuses the same dialog and only changes its message.
     */
    private void showProgress(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(UPIRequestMoneyActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });
    }

    /**
     * Its OK button finishes the activity. The dialog is built on this activity whatever context
     * is passed in.
     */
    private void showErrorDialog(Context context, String title, String message, String buttonTitle) {
        AlertDialog.Builder alertDialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(this, StyleResources.AppCompatAlertDialogStyle);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(this);
        }

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setIcon(DrawableResources.ic_failed);
        alertDialogBuilder.setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int id) {
                finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows a fixed success text. Its OK button finishes the activity.
     */
    private void showSuccessDialog(CreditResponse result) {
        runOnUiThread(new Runnable() {
            public void run() {
                showSuccessAlert(UPIRequestMoneyActivity.this, "Congratulations", "Your request has been sent successfully.", "OK");
            }
        });
    }

    /**
     * Puts the name returned by validation into the nickname field and moves focus to the amount
     * field.
     */
    private void showVpaName(final ReferenceResponse result) {
        runOnUiThread(new Runnable() {
            public void run() {
                nickNameInput.setText(result.getReference());
                amountInput.requestFocus();
            }
        });
    }

    /**
     * Same as showErrorDialog, but built on the context passed in. OK finishes the activity, so
     * after a failed collect the user leaves the screen.
     */
    private void showErrorDialogFor(Context context, String title, String message, String buttonTitle) {
        AlertDialog.Builder alertDialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(context, StyleResources.AppCompatAlertDialogStyle);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(context);
        }
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setIcon(DrawableResources.ic_failed);
        alertDialogBuilder.setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int id) {
                finish();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Handles both operations: CreditResponse comes from the collect call and ReferenceResponse
     * from validation. The progress dialog is dismissed first on the UI thread, and the
     * isFinishing check avoids touching a window that is closing.
     */
    @Override
    public void accept(Object result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        if (result instanceof CreditResponse) {
            final CreditResponse creditResult = (CreditResponse) result;
            if (creditResult != null && creditResult.getResult() != null) {
                // The broadcast status is "0" only for FAILURE. SUCCESS, NW_FAILURE and any other
                // status send "2". Every status other than SUCCESS shows the failure dialog.
                switch (creditResult.getResult().getStatus()) {
                    case SUCCESS:
                        showSuccessDialog(creditResult);
                        broadcastStatus("2");
                        break;
                    case FAILURE:
                        showPaymentFailure(creditResult);
                        broadcastStatus("0");
                        break;
                    case NW_FAILURE:
                        showPaymentFailure(creditResult);
                        broadcastStatus("2");
                        break;
                    default:
                        showPaymentFailure(creditResult);
                        broadcastStatus("2");
                        break;
                }
            } else {
                // A response without a result object gets the failure dialog with the default
                // connection message, and status "2".
                showPaymentFailure(creditResult);
                broadcastStatus("2");
            }
        } else if (result instanceof ReferenceResponse) {

            final ReferenceResponse referenceResult = (ReferenceResponse) result;
            // No broadcast is sent for validation results. Every status other than SUCCESS goes to
            // showVpaFailure.
            if (referenceResult != null && referenceResult.getResult() != null) {
                switch (referenceResult.getResult().getStatus()) {
                    case SUCCESS:
                        showVpaName(referenceResult);
                        break;
                    case FAILURE:
                        showVpaFailure(referenceResult);
                        break;
                    case NW_FAILURE:
                        showVpaFailure(referenceResult);
                        break;
                    default:
                        showVpaFailure(referenceResult);
                        break;
                }
            } else {
                showVpaFailure(referenceResult);
            }
        }
    }

    /**
     * Uses the server's description when it has one, shown as "description (code)". For example, a
     * description "desc" with code "c1" shows "desc (c1)". Otherwise
     * UpiUtils.connectionErrorMessage is shown.
     */
    private void showPaymentFailure(final CreditResponse result) {
        runOnUiThread(new Runnable() {
            public void run() {
                String resultMessage = null;
                if (result != null && result.getResult() != null) {
                    resultMessage = result.getResult().getRescDesc();
                }
                String errorMessage = UpiUtils.connectionErrorMessage;
                if (!TextUtils.isEmpty(resultMessage)) {
                    errorMessage = resultMessage + " (" + result.getResult().getRescCode() + ")";
                }
                showErrorDialogFor(UPIRequestMoneyActivity.this, "Sorry", errorMessage, "OK");
            }
        });
    }

    /**
     * Maps the result code to a fixed message, and a missing code to a general message. Every path
     * clears both the VPA and the nickname, so the user must type the address again.
     */
    private void showVpaFailure(final ReferenceResponse result) {
        runOnUiThread(new Runnable() {
            public void run() {
                String errorCode = null;
                if (result != null && result.getResult() != null) {
                    errorCode = result.getResult().getRescCode();
                }
                String errorMessage = null;
                if (errorCode == null) {
                    errorMessage = "VPA validation failed. Please check and enter correct VPA.";
                } else if (errorCode.equalsIgnoreCase("ZZ")) {
                    errorMessage = "Virtual Payment Address is not valid.";
                } else if (errorCode.equals("165")) {
                    errorMessage = "Account preference is not set for this beneficiary";
                } else if (errorCode.equalsIgnoreCase("U17")) {
                    errorMessage = "UPI ID is not valid.";
                } else if (errorCode.equals("122") || errorCode.equalsIgnoreCase("ZH")) {
                    errorMessage = "Beneficiary is not available";
                } else if (errorCode.equals("108")) {
                    errorMessage = "System's is acting up and we are unable to process this transaction. Please, try again later.";
                } else if (errorCode.equals("090") || errorCode.equals("016")) {
                    // These two codes get a longer toast and return early, after the same clearing
                    // of both fields as the other paths.
                    vpaInput.setText("");
                    nickNameInput.setText("");
                    Toast.makeText(UPIRequestMoneyActivity.this, "This mobile number is not registered on UPI. You need to have an UPI linked account to pay VPAs. Please add an UPI account to proceed.", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    errorMessage = "We've encountered a snag while trying to connect to the UPI server. Please try again later.";
                }
                vpaInput.setText("");
                nickNameInput.setText("");
                Toast.makeText(UPIRequestMoneyActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The dialog uses the done icon, and its OK button finishes the activity like the failure
     * dialogs do.
     */
    private void showSuccessAlert(Context context, String title, String message, String buttonTitle) {
        // show success alert
        AlertDialog.Builder alertDialogBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(context, StyleResources.AppCompatAlertDialogStyle);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(context);
        }

        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setIcon(DrawableResources.ic_done);
        alertDialogBuilder.setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface alertDialog, int which) {
                finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Moves sendCollectRequest off the main thread. It returns nothing, because the outcome is
     * delivered through accept.
     */
    private class CollectMoneyTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            sendCollectRequest();
            return null;
        }
    }

    /**
     * Moves verifyVpa off the main thread, in the same way as CollectMoneyTask.
     */
    private class VpaValidateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            verifyVpa();
            return null;
        }
    }


}
