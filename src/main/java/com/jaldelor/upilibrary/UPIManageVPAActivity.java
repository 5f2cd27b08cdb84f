/*
 * Lists the user's registered VPAs (called UPI IDs in its progress messages) with the default one
 * first, and lets the user delete an entry, open its account-link screen or start adding a new
 * one. Server calls go through UpiService from AsyncTask background threads, with this activity as
 * the ResultCallback. accept then dismisses the shared progress dialog and routes each response
 * type to a handler that runs on the UI thread. When the intent carries no UPI handle, a key-list
 * call runs first, and its successful BalanceResponse supplies the handle before the VPA list is
 * fetched. The list is fetched again after a delete succeeds and whenever a child screen returns,
 * and a countdown that restarts on each user interaction finishes the activity when it runs out.
 */
package com.jaldelor.upilibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.soap.net.ResultCode;
import app.upi.codes.SoapOperation;
import app.upi.error.UpiException;
import app.payment.request.ApiContext;
import app.payment.request.BalanceResponse;
import app.payment.request.BasicRequest;
import app.payment.request.CredentialRequest;
import app.payment.request.DetailListResponse;
import app.payment.request.PayeeInfo;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.RemoveVpaResponse;
import app.payment.request.RemoveVpaRequest;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.adapter.VpaListAdapter;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.PermissionRequest;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.PermissionDialogHelper;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResultCallback so it can be handed to UpiService as the receiver of every response.
 * It implements VpaListAdapter.VpaListener because each adapter built in populateVpaList gets this
 * activity as its listener.
 */
public class UPIManageVPAActivity extends BaseToolbarActivity implements ResultCallback, VpaListAdapter.VpaListener {
    public static final String TAG = UPIManageVPAActivity.class.getName();

    private Toolbar toolbar;

    private RecyclerView vpaRecycler;
    private LinearLayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private VpaListAdapter vpaAdapter;
    private FloatingActionButton addVpaButton;

    /**
     * Read from the launching intent's extras in onCreate and stays null when there are no extras.
     * It goes into every request built here and is forwarded to both child screens.
     */
    private String returnedNumber;
    private String deviceId;
    /**
     * A null or empty handle makes onCreate fetch the key list first. handleVpaUpdate later fills
     * it from a successful BalanceResponse, and openAddVpaScreen passes it to the add screen.
     */
    private String upiHandle;
    /**
     * Nothing in this class changes it from 1, so populateVpaList always runs its empty-list
     * padding logic.
     */
    private int pageIndex = 1;
    /**
     * Matched case-insensitively in populateVpaList to move that entry to the top.
     * onActivityResult replaces it when a child screen returns a non-empty defaultVPA extra.
     */
    private String defaultVpa;
    private Bundle intentExtras;
    /**
     * Finishes the activity when it runs out. Because onUserInteraction restarts it, it measures
     * idle time rather than time since launch.
     */
    private CountDownTimer exitTimer;

    /**
     * A single indeterminate, non-cancelable dialog that showProgressMessage creates lazily and
     * reuses for every request; accept dismisses it when any response arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Time of the last accepted add-button tap on the elapsedRealtime clock, used to drop taps
     * that come less than 800 ms apart.
     */
    private long lastClickTime = 0;

    /**
     * Set by populateVpaList from the latest successful list response; vpaNames holds the VPA
     * strings of the same entries and is null until the first successful fetch.
     */
    private List<PayeeInfo> vpaList;
    private List<String> vpaNames;
    /**
     * Kept so that onDestroy can cancel them; each new request replaces the previous reference.
     */
    private FetchVpaTask vpaFetchTask;
    private DeleteVpaTask deleteVpaTask;
    private FetchKeysTask keyListTask;

    /**
     * Set by onRequestPermissionsResult when location is granted and consumed by onResume, which
     * opens the add screen; openAddVpaScreen clears it so later resumes do not open the screen
     * again.
     */
    private boolean locationGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_manage_vpa);

        toolbar = setupToolbar();
        if (toolbar != null) toolbar.setNavigationIcon(R.drawable.ic_up);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.activity_title_manage_vpa);
        }

        vpaRecycler = findViewById(R.id.vpa_list);
        layoutManager = new LinearLayoutManager(this);
        vpaRecycler.setLayoutManager(layoutManager);

        addVpaButton = findViewById(R.id.new_vpa);

        Intent intent = getIntent();
        intentExtras = intent.getExtras();
        if (intentExtras != null) {
            returnedNumber = intentExtras.getString("returned_number");
            deviceId = intentExtras.getString("DEVICE_ID");
            upiHandle = intentExtras.getString("UPI_HANDLE");
            defaultVpa = intentExtras.getString("UPI_VPA");
            intentExtras.getString("USER_DESIRED_VPA");
        }

        // Start activity timeout
        exitTimer = new CountDownTimer(Timeouts.sessionTimeoutMillis, 1000) {
            // The tick callback is empty because only onFinish matters. The timer starts before
            // any request, so the idle limit also covers the initial load.
            public void onTick(long millisRemaining) {
            }

            public void onFinish() {
                finish();
            }
        };
        exitTimer.start();

        setupAddVpaButton();

        // With no connection, no request is sent and the dialog's OK button finishes the activity.
        // With a connection, a missing handle means the key list is fetched first and the VPA list
        // follows from handleVpaUpdate; otherwise the VPA list is fetched directly.
        if (DeviceInfo.isNetworkConnected(this)) {
            if (TextUtils.isEmpty(upiHandle)) {
                keyListTask = new FetchKeysTask();
                keyListTask.execute();

            } else {
                vpaFetchTask = new FetchVpaTask();
                vpaFetchTask.execute();
            }
        } else {
            showErrorDialog(this, "Sorry", getString(R.string.no_internet_dialog), "OK");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its finish() from firing on a destroyed activity. cancel(true)
        // asks any task still in doInBackground to be interrupted.
        if (exitTimer != null) {
            exitTimer.cancel();
        }

        if (vpaFetchTask != null) vpaFetchTask.cancel(true);
        if (deleteVpaTask != null) deleteVpaTask.cancel(true);
        if (keyListTask != null) keyListTask.cancel(true);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Restart the timer
        if (exitTimer != null) {
            // Calling cancel and then start resets the countdown to the full session timeout on
            // every touch or key event.
            exitTimer.cancel();
            exitTimer.start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves exactly like the back button and finishes this screen rather than
        // navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The add screen is opened here, after the permission dialog has closed and the activity
        // has resumed, rather than directly from onRequestPermissionsResult.
        if (locationGranted) {
            openAddVpaScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen may report a new default VPA; an absent or empty extra keeps the current
        // one.
        if (null != data && !TextUtils.isEmpty(data.getStringExtra("defaultVPA"))) {
            defaultVpa = data.getStringExtra("defaultVPA");
        }
        // The list is fetched again for every request and result code, including cancellations, so
        // returning from either the add screen (345) or the account-link screen (346) leaves the
        // list current.
        vpaFetchTask = new FetchVpaTask();
        vpaFetchTask.execute();
    }

    @Override
    public void accept(final Object input) {
        // The progress dialog is dismissed first, on the UI thread, whatever the response type.
        // Each branch below also posts its UI work through runOnUiThread, so accept can be called
        // from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (final Exception e) {
                        String tag = TAG;
                    }
                }
            }
        });

        // Both list and removal responses treat a missing response body the same way as a
        // non-SUCCESS status and show the server's error description.
        if (input instanceof DetailListResponse) {
            final DetailListResponse finalReply = (DetailListResponse) input;
            if (finalReply != null && finalReply.getResponse() != null) {
                final ResultCode resultStatus = finalReply.getResponse().getStatus();

                switch (resultStatus) {
                    case SUCCESS:
                        showVpaListResult(finalReply);
                        break;

                    default:
                        showVpaListError(finalReply);
                        break;
                }
            } else {
                showVpaListError(finalReply);
            }

        } else if (input instanceof RemoveVpaResponse) {
            final RemoveVpaResponse finalReply = (RemoveVpaResponse) input;
            if (finalReply != null && finalReply.getResponse() != null) {
                final ResultCode resultStatus = finalReply.getResponse().getStatus();

                switch (resultStatus) {
                    case SUCCESS:
                        retryVpaFetch(finalReply);
                        break;

                    default:
                        showVpaError(finalReply);
                        break;
                }
            } else {
                showVpaError(finalReply);
            }

        } else if (input instanceof BalanceResponse) {
            BalanceResponse finalReply = (BalanceResponse) input;
            // Unlike the two branches above, a failure here shows a fixed key-list error message
            // rather than the server's description.
            ResultCode resultStatus = finalReply.getResponse().getStatus();

            switch (resultStatus) {
                case SUCCESS:
                    handleVpaUpdate(finalReply);
                    break;

                default:
                    showKeyListError();
                    break;
            }
        }
    }

    /**
     * With a null entry, only the default VPA, number, device id and the copied UPI extras are
     * sent. Request code 346 brings control back to onActivityResult, which refreshes the list.
     */
    public void openVpaAccountLink(PayeeInfo vpaObject) {
        Intent intent = new Intent(this, UPIVpaAccountLinkActivity.class);
        if (null != vpaObject) {
            intent.putExtra("selectedVPA", vpaObject.getVpa());
            intent.putExtra("incomingAccount", vpaObject.getVerifiedName());
            intent.putExtra("outgoingAccount", vpaObject.getPayeeName());
        }
        intent.putExtra("defaultVPA", defaultVpa);
        intent.putExtra("returned_number", returnedNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        IntentHelper.copyUpiExtras(intent, getIntent());
        startActivityForResult(intent, 346);
    }

    /**
     * The VPA string is handed to DeleteVpaTask. The list changes only after accept sees a
     * successful RemoveVpaResponse and fetches it again.
     */
    public void startVpaDelete(PayeeInfo vpaObject) {
        deleteVpaTask = new DeleteVpaTask();
        deleteVpaTask.execute(vpaObject.getVpa());
    }

    private void showVpaListResult(final DetailListResponse finalReply) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                populateVpaList(finalReply);
            }
        });
    }

    /**
     * Runs after a successful removal. The response itself is not read; a fresh list fetch starts
     * on the UI thread, so the displayed list reflects the deletion once the new response arrives.
     */
    private void retryVpaFetch(final RemoveVpaResponse finalReply) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vpaFetchTask = new UPIManageVPAActivity.FetchVpaTask();
                vpaFetchTask.execute();
            }
        });
    }

    /**
     * The handle is stored before the fetch starts, so openAddVpaScreen later forwards the value
     * received from the server.
     */
    private void handleVpaUpdate(final BalanceResponse finalReply) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upiHandle = finalReply.getMessage();
                vpaFetchTask = new FetchVpaTask();
                vpaFetchTask.execute();
            }
        });
    }

    /**
     * A non-empty description is shown with its code in brackets; for example, description X with
     * code 12 becomes "X (12)". A missing body or an empty description falls back to
     * UpiUtils.connectionErrorMessage. OK finishes the activity.
     */
    private void showVpaListError(final DetailListResponse finalReply) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String backendMessage = null;
                String errorCode;

                if (null != finalReply && null != finalReply.getResponse()) {
                    errorCode = finalReply.getResponse().getRescDesc();
                } else {
                    errorCode = null;
                }

                if (TextUtils.isEmpty(errorCode)) {
                    backendMessage = UpiUtils.connectionErrorMessage;
                } else {
                    backendMessage = errorCode + " (" + finalReply.getResponse().getRescCode() + ")";
                }

                showErrorDialogIfAlive(UPIManageVPAActivity.this, "Sorry", backendMessage, "OK");
            }
        });
    }

    /**
     * Builds its message with the same rules as showVpaListError, applied to a failed removal.
     */
    private void showVpaError(final RemoveVpaResponse finalReply) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String backendMessage = null;
                String errorCode;

                if (null != finalReply && null != finalReply.getResponse()) {
                    errorCode = finalReply.getResponse().getRescDesc();
                } else {
                    errorCode = null;
                }

                if (TextUtils.isEmpty(errorCode)) {
                    backendMessage = UpiUtils.connectionErrorMessage;
                } else {
                    backendMessage = errorCode + " (" + finalReply.getResponse().getRescCode() + ")";
                }

                showErrorDialogIfAlive(UPIManageVPAActivity.this, "Sorry", backendMessage, "OK");
            }
        });
    }

    /**
     * Called only from onCreate when there is no network, so it shows the dialog without a
     * finishing check. OK finishes the activity.
     */
    private void showErrorDialog(Context context, String title, String message, String btnTitle) {
        AlertDialog.Builder dialogBuilder;
        // On Lollipop and later the AppCompatAlertDialogStyle theme is applied; older versions get
        // the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
        }

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setIcon(R.drawable.ic_failed);

        dialogBuilder.setPositiveButton(btnTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialogBuilder.create().show();
    }

    /**
     * Used for responses that can arrive while the screen is closing. It skips showing the dialog
     * if the activity is finishing and swallows any exception thrown by show.
     */
    private void showErrorDialogIfAlive(Context context, String title, String message, String btnTitle) {
        AlertDialog.Builder dialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        } else {
            dialogBuilder = new AlertDialog.Builder(context);
        }

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setIcon(R.drawable.ic_failed);

        dialogBuilder.setPositiveButton(btnTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        Dialog moreInfoDialog = dialogBuilder.create();
        try {
            if (!isFinishing()) {
                moreInfoDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run on the UI thread because it replaces the adapter. It reorders the response's own
     * list in place so that the default VPA sits at index 0 before the adapter is built.
     */
    private void populateVpaList(DetailListResponse finalReply) {
        vpaList = finalReply.getDetails();
        vpaNames = new ArrayList<String>(vpaList.size());
        PayeeInfo topVpa = null;
        int index = 0;
        int topIndex = 0;

        // A failing getVpa skips only that name; the entry stays in vpaList.
        for (PayeeInfo vpa : vpaList) {
            try {
                vpaNames.add(vpa.getVpa());
            } catch (Exception ignored) {
            }

            // If the default VPA appears more than once, the last match wins, because topIndex is
            // overwritten on each match.
            if (defaultVpa.equalsIgnoreCase(vpa.getVpa())) {
                // Remember the default VPA so it can be moved to the top
                topIndex = index;
                topVpa = vpa;
            }
            ++index;
        }

        // Move the default VPA to the top, if it is in the list
        if (topVpa != null) {
            // This is a swap: [a, b, c] with default b (topIndex 1) becomes [b, a, c]. If the
            // default is already first, both writes leave the list unchanged.
            vpaList.set(topIndex, vpaList.get(0));
            vpaList.set(0, topVpa);
        }
        // A new adapter is built on every fetch rather than updating the old one, and it receives
        // the default VPA for its own use.
        vpaAdapter = new VpaListAdapter(UPIManageVPAActivity.this, vpaList, defaultVpa, this);
        // An empty list gets a decoration that sets the recycler's top padding to a third of the
        // screen height; for example, 640 px on a 1920 px tall display.
        if (pageIndex <= 1) {
            if (vpaList == null || vpaList.size() == 0) {
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view,
                                               RecyclerView parent, RecyclerView.State state) {
                        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        parent.setPadding(0, displayMetrics.heightPixels / 3, 0, 0);
                    }
                };
                vpaRecycler.addItemDecoration(itemDecoration);
            } else {
                // A non-empty list removes whichever decoration the last empty result added.
                vpaRecycler.removeItemDecoration(itemDecoration);
            }
        }
        vpaRecycler.setAdapter(vpaAdapter);
    }

    /**
     * The dialog object is created on the calling thread, while its message and show are posted to
     * the UI thread. Later calls reuse the same dialog and only change its text.
     */
    private void showProgressMessage(final String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(UPIManageVPAActivity.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        UPIManageVPAActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                if (!isFinishing()) {
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * This runs inside DeleteVpaTask's background thread. The progress message is posted to the UI
     * thread, and the outcome comes back through accept as a RemoveVpaResponse.
     */
    private void deleteVpa(String vpaName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressMessage("Please wait while we delete the selected UPI ID...");
            }
        });

        try {
            // Each request gets a new transaction id. The request data built from the launching
            // intent carries it together with the number, the device id and the operation label.
            String transactionId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory upiRequestFactory = new UpiRequestFactory(this);

            RequestCallback requestData = upiRequestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, transactionId, "Delete VPA");
            ApiContext terminalInfo = upiRequestFactory.terminalConfigFromIntent(intent);

            RemoveVpaRequest requestParams = new RemoveVpaRequest(terminalInfo, requestData, vpaName);

            // The response is delivered to accept rather than returned here; the progress dialog
            // stays up until then.
            UpiService.INSTANCE.removeRegisterVpa(requestParams, this);

        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Runs on FetchVpaTask's background thread. It uses the same build steps as deleteVpa but
     * passes null as BasicRequest's third argument and labels the request for viewing registered
     * VPAs.
     */
    private void requestRegisteredVpas() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressMessage("Please wait while we fetch the registered UPI IDs...");
            }
        });

        try {
            String transactionId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory upiRequestFactory = new UpiRequestFactory(this);

            RequestCallback requestData = upiRequestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, transactionId, "View Registered VPA");
            ApiContext terminalInfo = upiRequestFactory.terminalConfigFromIntent(intent);

            BasicRequest requestParams = new BasicRequest(terminalInfo, requestData, null);

            UpiService.INSTANCE.viewRegisteredVirtualAddress(requestParams, this);

        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Runs on FetchKeysTask's background thread when the intent carried no UPI handle. It sends a
     * CredentialRequest for SoapOperation.ListKeys with fixed string arguments, and its result is
     * handled by the BalanceResponse branch of accept.
     */
    private void requestKeyList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressMessage("Please wait while we fetch the registered UPI IDs...");
            }
        });

        try {
            String transactionId = UpiUtils.generateTransactionId();
            Intent intent = getIntent();
            UpiRequestFactory upiRequestFactory = new UpiRequestFactory(this);

            RequestCallback requestData = upiRequestFactory.buildRequestFromIntent(intent, returnedNumber, deviceId, transactionId, "Get List Key");
            ApiContext terminalInfo = upiRequestFactory.terminalConfigFromIntent(intent);

            CredentialRequest requestParams = new CredentialRequest(terminalInfo, requestData, SoapOperation.ListKeys,
                    "challenge", "initial", "KeyCode", "KeyIndex", "");

            UpiService.INSTANCE.listKeys(requestParams, this);

        } catch (UpiException e) {
            DialogUtils.showErrorDialog(this, e);
        }
    }

    /**
     * Shows string resources rather than server text. OK finishes the activity, like every error
     * dialog in this class.
     */
    private void showKeyListError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorDialogIfAlive(UPIManageVPAActivity.this,
                        getResources().getString(R.string.dialog_title_sorry),
                        getResources().getString(R.string.dialog_body_list_key_fetch_error),
                        getResources().getString(R.string.dialog_btn_ok));
            }
        });
    }

    private void setupAddVpaButton() {
        addVpaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap at 10,000 ms followed by one at 10,500 ms is dropped, since
                // the gap of 500 ms is under 800 ms. lastClickTime is updated only for taps that
                // are accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // When permission is already granted, the add screen opens at once. Otherwise the
                // result comes back through onRequestPermissionsResult with
                // PERMISSION_REQUEST_LOCATION.
                if (hasLocationPermission()) {
                    openAddVpaScreen();
                } else {
                    ActivityCompat.requestPermissions(UPIManageVPAActivity.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_LOCATION);
                }
            }
        });
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code that ties the coarse-location request to its branch in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_LOCATION = 123;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty results come back when the permission request was interrupted; nothing is changed
        // in that case.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case PERMISSION_REQUEST_LOCATION:
                if (grantResults.length < 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    final ArrayList<PermissionRequest> requests = new ArrayList<PermissionRequest>();
                    requests.add(new PermissionRequest(getString(R.string.upi_permission_title_location),
                            getString(R.string.upi_permission_message_location), PermissionRequest.PermissionType.LOCATION));

                    // When the platform still offers a rationale, the dialog's positive button
                    // asks for the permission again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        PermissionDialogHelper.showPermissionDialog(this, requests,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                        ActivityCompat.requestPermissions(UPIManageVPAActivity.this,
                                                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                                PERMISSION_REQUEST_LOCATION);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                    }
                                }, false);
                    } else {
                        // When no rationale is offered, typically after the user chose not to be
                        // asked again, the positive button opens the app's settings instead, since
                        // a new request would not show a prompt.
                        PermissionDialogHelper.showPermissionDialog(this, requests,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                        PermissionDialogHelper.openAppSettings(UPIManageVPAActivity.this);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PermissionDialogHelper.dismissPermissionDialog();
                                    }
                                }, true);

                    }
                } else {
                    // Only the flag is set here; onResume opens the add screen.
                    locationGranted = true;
                }
                break;
            default:
                // Other request codes go to the superclass unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openAddVpaScreen() {
        // Clearing the flag first means only one resume after a grant opens this screen.
        locationGranted = false;
        Intent intent = new Intent(UPIManageVPAActivity.this, UPIAddNewVpaActivity.class);
        intent.putExtra("returned_number", returnedNumber);
        intent.putExtra("DEVICE_ID", deviceId);
        intent.putExtra("UPI_HANDLE", upiHandle);
        // The cast holds because populateVpaList always creates vpaNames as an ArrayList; before
        // the first successful fetch the extra is null.
        intent.putStringArrayListExtra("UPI_REGISTERED_VPA_NAME_LIST", (ArrayList<String>) vpaNames);
        IntentHelper.copyUpiExtras(intent, getIntent());
        // Request code 345 returns to onActivityResult, which refreshes the list and may update
        // the default VPA.
        startActivityForResult(intent, 345);
    }

    /**
     * Background task that requests the registered VPAs.
     */
    private class FetchVpaTask extends AsyncTask<Void, Void, Void> {

        /**
         * Each task only sends its request; results arrive through accept rather than
         * onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {
            requestRegisteredVpas();
            return null;
        }
    }

    private class FetchKeysTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            requestKeyList();
            return null;
        }

    }

    private class DeleteVpaTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... voids) {
            // Only the first argument given to execute is used, and startVpaDelete always passes
            // exactly one.
            String vpa = voids[0];
            deleteVpa(vpa);
            return null;
        }
    }

}
