/*
 * Lets the user choose a UPI ID, check that it is free through UpiService, create it, and return
 * RESULT_OK. The user types the local part in an edit field, and the handle from the intent extras
 * is appended to it. onCreate reads the extras and at once runs a CheckVpaTask for the default ID
 * (number + handle) with creatingVpa false. The button starts another check with creatingVpa set.
 * accept, the callback for both service calls, then chains a CreateVpaTask when a VpaResponse
 * reports VPA_AVAILABLE. The creation outcome, a ResponseWrapper, turns the button into
 * "Continue", which finishes with RESULT_OK. The fields vpa, suggestedVpa and creatingVpa carry
 * state between the UI thread and the background tasks, and accept posts every UI change through
 * runOnUiThread.
 */
package com.jaldelor.upilibrary;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.soap.net.ResultCode;
import app.upi.error.UpiException;
import app.payment.request.ApiContext;
import app.payment.request.PayeeInfo;
import app.payment.request.PayeeRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResponseWrapper;
import app.payment.request.ResultCallback;
import app.payment.request.VpaRequest;
import app.payment.request.VpaResponse;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;
import com.jaldelor.upilibrary.widget.ToastHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UPIAddNewVpaActivity extends BaseToolbarActivity implements ResultCallback {

    /**
     * The button label picks the action: "Create UPI ID" validates and starts a check with
     * creatingVpa set, and "Continue", set only after a successful creation, returns RESULT_OK.
     * The button is disabled first so a second tap cannot start parallel tasks, and each early
     * return enables it again.
     */
    private void onButtonClick() {
        createButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        String butttonText = createButton.getText().toString();
        if (butttonText.equals("Create UPI ID")) {
            creatingVpa = true;
            // The full ID is the typed local part followed by upiHandle; later steps read it from
            // the shared vpa field.
            vpa = vpaEditText.getText().toString() + upiHandle;

            // Subtracting the handle length recovers the typed length, e.g. typing "ab" gives 2 <
            // 3, so the request stops before any network call.
            if ((vpa.length() - upiHandle.length()) < 3) {
                DialogUtils.showToast(UPIAddNewVpaActivity.this, getString(StringResources.vpa_valid_message));
                progressBar.setVisibility(View.GONE);
                createButton.setEnabled(true);
                return;
            }

            // vpaValid is kept by textWatcher. It starts true, and the initial suggestion is
            // written before the watcher is attached, so an untouched suggestion passes here
            // without a pattern check.
            if (!vpaValid) {
                progressBar.setVisibility(View.GONE);
                DialogUtils.showToast(UPIAddNewVpaActivity.this, getString(StringResources.vpa_valid_message));
                createButton.setEnabled(true);
                return;
            }

            // A new CheckVpaTask is needed because an AsyncTask instance runs only once. With
            // creatingVpa now true, accept goes on to creation when the ID is free.
            checkTask = new CheckVpaTask();
            checkTask.execute(vpa);
        } else if (butttonText.equals("Continue")) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Handler for the change link: hides the link, empties and re-enables the field, then refills
     * it with the plain returnedNumber so editing starts from the number instead of a "-uc"
     * variant.
     */
    private void resetVpaInput() {
        changeVpaView.setVisibility(View.GONE);
        clearEditText(vpaEditText);
        vpaEditText.setText("");
        vpaEditText.append(returnedNumber);
        vpaEditText.requestFocus();
    }

    /**
     * Must run after the extras are read, since it uses returnedNumber and upiHandle. It resets
     * vpa to number + handle, which matches the ID the first CheckVpaTask checks.
     */
    private void initViews() {
        progressBar = findViewById(UpiViewIds.progressBar);
        progressBar.setVisibility(View.GONE);
        numberTextView = findViewById(UpiViewIds.numberTextView);
        if (returnedNumber != null && !TextUtils.isEmpty(returnedNumber)) {
            numberTextView.setText(returnedNumber);
        }

        vpaDoesNotExistLayout = findViewById(UpiViewIds.vpaDoesNotExistsLayout);
        vpaEditText = findViewById(UpiViewIds.suggestedVPA);
        changeVpaView = findViewById(UpiViewIds.changeVPA);
        createButton = findViewById(UpiViewIds.button);
        handleTextView = findViewById(UpiViewIds.suggestedVPAHandle);

        vpaDoesNotExistLayout.setVisibility(View.VISIBLE);
        createButton.setText("Create UPI ID");
        createButton.setEnabled(true);
        suggestedVpa = returnedNumber;
        vpa = returnedNumber + upiHandle;
        showSuggestedVpa();
    }

    /**
     * Setting "" and then appending leaves the cursor at the end of the text. It falls back to
     * returnedNumber when no suggestion exists. INVISIBLE keeps the change link's space in the
     * layout, unlike GONE in resetVpaInput.
     */
    private void showSuggestedVpa() {
        vpaDoesNotExistLayout.setVisibility(View.VISIBLE);
        changeVpaView.setVisibility(View.INVISIBLE);
        handleTextView.setText(upiHandle);

        if (!TextUtils.isEmpty(suggestedVpa)) {
            vpaEditText.setText("");
            vpaEditText.append(suggestedVpa);
        } else {
            vpaEditText.setText("");
            vpaEditText.append(returnedNumber);
        }
        createButton.setText("Create UPI ID");
        createButton.setEnabled(true);
    }

    private void setListeners() {
        vpaEditText.addTextChangedListener(textWatcher);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });

        changeVpaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetVpaInput();
            }
        });
    }

    /**
     * Number from the "returned_number" extra; it is the default local part and the base of the
     * "-uc" alternative.
     */
    private String returnedNumber;
    private LinearLayout vpaDoesNotExistLayout;
    private EditText vpaEditText;
    private TextView handleTextView;
    private TextView changeVpaView;
    private Button createButton;
    private CheckVpaTask checkTask;
    private CreateVpaTask createTask;
    private String suggestedVpa;
    /**
     * Full ID (local part + handle) last built for a check; accept reads it for creation and for
     * the success message, so it must be set before each CheckVpaTask starts.
     */
    private String vpa;
    private String upiHandle;
    private String createdVpa;
    /**
     * Result of isValidVpa for the current field text; true until the first edit after the
     * listeners are attached.
     */
    private boolean vpaValid = true;
    private boolean vpaInRegisteredList;
    /**
     * IDs from the "UPI_REGISTERED_VPA_NAME_LIST" extra, or null when the extra is absent; accept
     * compares the "-uc" alternative with them.
     */
    private List<String> registeredVpaNames;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    private TextView numberTextView;
    private String deviceId;

    /**
     * Validates the whole field text after each change, whether typed or set from code; the handle
     * is in a separate view, so only the local part is checked. An invalid edit can show a toast
     * on every keystroke.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            String handle = s.toString();
            vpaValid = isValidVpa(handle);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_upi_add_new_vpa);
        toolbar = findViewById(UpiViewIds.toolbar);
        toolbar = getToolbar();

        if (toolbar != null) {
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }

        androidx.appcompat.app.ActionBar appCompatActionBar = getSupportActionBar();
        if (appCompatActionBar != null) {
            appCompatActionBar.setDisplayHomeAsUpEnabled(true);
            appCompatActionBar.setTitle(StringResources.create_vpa);
        }

        // UpiRequestFactory later reads its own request values from this same intent in
        // checkVpaAvailability and createVpa; here only the number, device id, handle and
        // registered list are kept in fields.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            returnedNumber = extras.getString("returned_number");
            deviceId = extras.getString("DEVICE_ID");
            String merchantCode = extras.getString("UPI_KEY_CODE");
            String merchantIndex = extras.getString("UPI_KEY_INDEX");
            upiHandle = extras.getString("UPI_HANDLE");
            String upiToken = extras.getString("UPI_TOKEN");
            registeredVpaNames = extras.getStringArrayList("UPI_REGISTERED_VPA_NAME_LIST");
            boolean isCommonInitialized = extras.getBoolean("UPI_IS_REGISTERED_WITH_COMMON_LIB", false);

            vpa = returnedNumber + upiHandle;
            suggestedVpa = returnedNumber;
        }

        initViews();
        setListeners();
        checkTask = new CheckVpaTask();
        checkTask.execute(vpa);

        // Closes the screen after a period without user interaction
        timer = new CountDownTimer(Timeouts.sessionTimeoutMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                finish();
            }
        };
        // The 1000 ms tick only drives the empty onTick; onUserInteraction restarts the full
        // Timeouts.sessionTimeoutMillis period, and onFinish closes the screen.
        timer.start();
        // The check task has already started; this only tells the user, and the dialog's OK
        // finishes the activity.
        if (!DeviceInfo.isNetworkConnected(this)) {
            showFailureDialog(this, "Sorry", getString(StringResources.no_internet_dialog), "OK");
        }
    }

    /**
     * Empties vpaEditText, enables the given field and removes any tint from its background; the
     * catch covers a field whose background is null.
     */
    private void clearEditText(EditText editText) {
        vpaEditText.setText("");
        editText.setEnabled(true);
        try {
            editText.getBackground().clearColorFilter();
        } catch (Exception e) {
        }
    }

    /**
     * The positive button returns RESULT_OK and finishes, while the negative button only closes
     * the dialog; buttonBack selects the done icon over the failed one. The isFinishing guard
     * matters because showing a dialog on a finishing activity can throw.
     */
    private void showDialog(final Context context, final String title, final String message, final String positiveText, final String negativeText, final boolean buttonBack) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = null;
        // The themed builder is used from Lollipop on; older versions get the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        if (buttonBack) {
            builder.setIcon(DrawableResources.ic_done);
        } else {
            builder.setIcon(DrawableResources.ic_failed);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        clearEditText(vpaEditText);
        if(createTask != null) {
            createTask.cancel(true);
        }
        if(checkTask != null) {
            checkTask.cancel(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Runs on the CheckVpaTask thread. The request is built from the launching intent with a fresh
     * transaction id, and the answer arrives in accept. On UpiException no callback comes, so the
     * UI is restored on the main thread with a toast.
     */
    private void checkVpaAvailability(final String vpa_) {
        try {
            String requestId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory factory = new UpiRequestFactory(this);
            RequestCallback requestCallback = factory.buildRequestFromIntent(intent, returnedNumber, deviceId, requestId, "Check VPA Availability");
            ApiContext apiContext = factory.terminalConfigFromIntent(intent);
            VpaRequest vpaRequest = new VpaRequest(apiContext, requestCallback, vpa_);
            UpiService.INSTANCE.checkVPAAvailability(vpaRequest, this);
        } catch (UpiException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showToast(UPIAddNewVpaActivity.this, "Invalid UPI ID");
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if(progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    createButton.setEnabled(true);
                }
            });
        }
    }

    /**
     * Hides the spinner so it is not left running when the screen is shown again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each touch or key press cancels and restarts the countdown, so the timeout is measured from
     * the last interaction.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }

    /**
     * Runs the blocking availability call off the UI thread; it returns nothing because the result
     * arrives through accept.
     */
    private class CheckVpaTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String vpa = params[0];
            checkVpaAvailability(vpa);
            return null;
        }
    }

    /**
     * Runs on the CreateVpaTask thread. When a UpiException is thrown, accept is not called for
     * this attempt; an error is shown and the button is enabled again.
     */
    private void createVpa(String vpa_) {
        try {
            String requestId = UpiUtils.generateTransactionId();
            Intent intent = this.getIntent();
            UpiRequestFactory factory = new UpiRequestFactory(this);
            RequestCallback requestCallback = factory.buildRequestFromIntent(intent, returnedNumber, deviceId, requestId, "Create VPA");
            ApiContext apiContext = factory.terminalConfigFromIntent(intent);
            // The payee carries only the chosen ID; accept handles the creation outcome in its
            // ResponseWrapper branch.
            PayeeInfo payeeInfo = new PayeeInfo.Builder(vpa_).build();
            PayeeRequest payeeRequest = new PayeeRequest(apiContext, requestCallback, payeeInfo);
            UpiService.INSTANCE.createVpa(payeeRequest, this);
        } catch (UpiException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    DialogUtils.showToast(UPIAddNewVpaActivity.this, UpiUtils.connectionErrorMessage);
                    createButton.setEnabled(true);
                }
            });
        }
    }

    /**
     * False during the automatic check from onCreate and set to true by the create button. Once
     * set it stays true for the activity's life, so later availability answers all take the
     * creation path in accept.
     */
    private boolean creatingVpa;

    @Override
    public void accept(Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        });
        if (object instanceof VpaResponse) {
            // A free ID during creation chains a CreateVpaTask on the main thread. After the
            // automatic check it only shows the suggestion; setText re-runs textWatcher, so
            // vpaValid is recomputed for it.
            if (((VpaResponse) object).getResponse().getStatus() == ResultCode.VPA_AVAILABLE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (creatingVpa) {
                            createTask = new CreateVpaTask();
                            createTask.execute(vpa);
                        } else {
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (!TextUtils.isEmpty(suggestedVpa)) {
                                vpaEditText.setText(suggestedVpa);
                                handleTextView.setText(upiHandle);
                            }
                        }
                    }
                });
            } else {
                // If the ID is taken during creation, an error dialog appears and the button is
                // enabled again. After the automatic check, the "-uc" alternative is offered
                // instead.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (creatingVpa) {
                            showErrorDialog(UPIAddNewVpaActivity.this, "Sorry", "This UPI ID is not available. Please try some other UPI ID.", "OK");
                            createButton.setEnabled(true);
                        } else {
                            createButton.setEnabled(true);
                            if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The default ID is taken, so suggest an alternative one
                            vpa = returnedNumber + "-uc" + upiHandle;
                            vpaEditText.setVisibility(View.VISIBLE);
                            // For example, returnedNumber "98765" gives the local part "98765-uc",
                            // and vpa becomes "98765-uc" followed by the handle.
                            suggestedVpa = returnedNumber + "-uc";
                            vpaEditText.setText(suggestedVpa);
                            handleTextView.setText(upiHandle);
                            // If the alternative is already one of the user's registered IDs, the
                            // field is emptied and focused so the user types a new name.
                            if (registeredVpaNames != null) {
                                if (registeredVpaNames.contains(vpa)) {
                                    changeVpaView.setVisibility(View.GONE);
                                    // Emptying the field runs textWatcher, which sets vpaValid to
                                    // false without a toast, so create is refused until a valid
                                    // name is typed.
                                    clearEditText(vpaEditText);
                                    vpaEditText.setText("");
                                    vpaEditText.requestFocus();
                                    vpaInRegisteredList = true;
                                }
                            }
                        }
                    }
                });
            }
        } else if (object instanceof ResponseWrapper) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
            final ResponseWrapper response = (ResponseWrapper) object;
            response.getResult().getStatus();
            // The creation status chooses among success, already available, and failure.
            ResultCode resultCode = response.getResult().getStatus();
            // SUCCESS and VPA_AVAILABLE are both treated as created: the success dialog is shown
            // and the button becomes "Continue", whose click returns RESULT_OK.
            if (resultCode == ResultCode.SUCCESS) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(UPIAddNewVpaActivity.this, "Success", "UPI ID " + vpa + " has been created successfully.", "OK", "", true);
                        createdVpa = vpa;
                        createButton.setText("Continue");
                        createButton.setEnabled(true);
                    }
                });
            } else if (resultCode == ResultCode.VPA_AVAILABLE) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDialog(UPIAddNewVpaActivity.this, "Success", "Your UPI ID " + vpa + " has been created successfully.", "OK", "", true);
                        createdVpa = vpa;
                        createButton.setText("Continue");
                        createButton.setEnabled(true);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = response.getResult().getRescDesc();
                        // The service description and code are shown as "description (code)", e.g.
                        // description D and code C give "D (C)". An empty description falls back
                        // to the generic connection error text.
                        String errorMessage = (TextUtils.isEmpty(message) ? UpiUtils.connectionErrorMessage : message + " (" + response.getResult().getRescCode() + ")");
                        createButton.setEnabled(true);
                        // buttonBack false selects the failed icon; OK is passed as the negative
                        // button, which only closes the dialog and keeps the screen open.
                        showDialog(UPIAddNewVpaActivity.this, "Sorry", errorMessage, "", "OK", false);
                    }
                });
            }
        }
    }

    /**
     * Runs the blocking creation call off the UI thread; it is only started from accept after a
     * check reports the ID free.
     */
    private class CreateVpaTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String vpa = params[0];
            createVpa(vpa);
            return null;
        }
    }

    private CountDownTimer timer;

    /**
     * Text shorter than 3 characters fails without a toast. The first character must be a
     * lowercase letter or digit, and the whole text may contain only letters, digits, hyphens and
     * dots. For example, "ab" fails silently, "Abc" fails the first test with a toast, "ab_c"
     * fails the second, and "98765-uc" passes.
     */
    private boolean isValidVpa(String vpa) {
        if (!TextUtils.isEmpty(vpa) && vpa.length() >= 3) {
            String firstChar = vpa.substring(0, 1);
            Pattern pattern = Pattern.compile("[a-z0-9]");
            Matcher matcher = pattern.matcher(firstChar);
            if (!matcher.matches()) {
                ToastHelper.makeText(getApplicationContext(), getString(StringResources.vpa_valid_message), Toast.LENGTH_LONG).show();
                return false;
            } else {
                Pattern pattervpa = Pattern.compile("^[a-zA-Z0-9-.]+$");
                Matcher matchervpa = pattervpa.matcher(vpa);
                if (!matchervpa.matches()) {
                    ToastHelper.makeText(getApplicationContext(), getString(StringResources.vpa_valid_message), Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * The OK button only closes the dialog and the activity stays open, unlike showFailureDialog.
     */
    private void showErrorDialog(final Context context, final String title, final String message, final String positiveText) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The OK button finishes the activity; it is used when there is no network at start.
     */
    private void showFailureDialog(final Context context, final String title, final String message, final String positiveText) {
        AlertDialog.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, StyleRes.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(DrawableResources.ic_failed);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }

    private Toolbar toolbar;
}
