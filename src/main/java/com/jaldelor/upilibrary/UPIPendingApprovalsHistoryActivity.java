/*
 * Shows the user's pending UPI collect requests as a list and lets them open one for approval or
 * start a new collect request. onCreate reads the caller's extras, starts an inactivity timer that
 * closes the screen, and starts a FetchTask unless there is no network. UpiService answers through
 * accept, which dismisses the progress dialog and then, by status, fills the list, shows the empty
 * view with the error text, or, when launched from a notification, opens the detail screen of the
 * matching request. The detail screen's result decides whether the list reloads or the screen
 * closes, and loaded counts are broadcast locally.
 */
package com.jaldelor.upilibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaldelor.upilibrary.adapter.PendingApprovalsAdapter;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.IntentHelper;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.UpiUtils;
import com.jaldelor.upilibrary.ui.Timeouts;

import app.payment.request.ApiContext;
import app.payment.request.BeneficiaryListResponse;
import app.payment.request.EmptyRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.TransactionInfo;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

import java.util.List;

/**
 * Acts as the ResultCallback for every fetch it starts, so each service response for this screen
 * comes back through accept.
 */
public class UPIPendingApprovalsHistoryActivity extends BaseToolbarActivity implements ResultCallback {
  public static final String TAG = UPIPendingApprovalsHistoryActivity.class.getName();

  private Toolbar toolbar;
  private RecyclerView recyclerView;
  private LinearLayoutManager mLayoutManager;
  private List<TransactionInfo> pendingList;
  private View progressLayout;
  private RecyclerView.ItemDecoration itemDecoration;
  /**
   * Nothing in this class changes page, so populateList always takes its first-page branch.
   */
  private int page = 1;
  private PendingApprovalsAdapter adapter;
  private String phoneNumber;
  private String deviceId;

  private FetchTask loadTask;
  private ProgressDialog progressDialog;
  private FloatingActionButton collectButton;
  private Bundle extras;
  private CountDownTimer timer;
  /**
   * When true, the plain progress layout is used instead of the progress dialog, and accept tries
   * to open the request whose channel equals collectTxnId. Cleared once the detail screen returns
   * cancelled with data.
   */
  private boolean fromNotification;
  private String collectTxnId;
  private TextView emptyView;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutRes.activity_upi_pending_approvals_history);
    toolbar = getToolbar();
    if (toolbar != null) {
      toolbar.setNavigationIcon(DrawableResources.ic_up);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(StringResources.activity_title_pending_approvals);
    }
    recyclerView = findViewById(UpiViewIds.txn_list);
    emptyView = findViewById(UpiViewIds.empty_view);

    mLayoutManager = new LinearLayoutManager(UPIPendingApprovalsHistoryActivity.this);
    recyclerView.setLayoutManager(mLayoutManager);

    collectButton = findViewById(UpiViewIds.collect);
    progressLayout = findViewById(UpiViewIds.lay_progress_plain);

    Intent intent = getIntent();

    extras = intent.getExtras();
    if (extras != null) {
      phoneNumber = extras.getString("returned_number");
      deviceId = extras.getString("DEVICE_ID");
      collectTxnId = extras.getString("COLLECT_MONEY_TXN_ID");
      fromNotification = extras.getBoolean("COLLECT_MONEY_FROM_NOTIFICATION", false);
    }

    // The layout covers the screen while the notified request is looked up; it is hidden again on
    // reload or when the list is shown without opening a detail.
    if (fromNotification) {
      progressLayout.setVisibility(View.VISIBLE);
    }

    // Closes the screen after a period without user interaction
    timer =
        new CountDownTimer(Timeouts.inactivityTimeoutMillis, 1000) {
          // One-second ticks do nothing; only onFinish matters, and onUserInteraction restarts the
          // countdown.
          public void onTick(long millisUntilFinished) {
          }

          public void onFinish() {
            finish();
          }
        };
    timer.start();

    setupCollectButton();
    // With no network, no fetch starts and the dialog's button closes the activity.
    if (!DeviceInfo.isNetworkConnected(UPIPendingApprovalsHistoryActivity.this)) {
      showErrorDialog(
          UPIPendingApprovalsHistoryActivity.this,
          "Sorry",
          getString(StringResources.no_internet_dialog),
          "OK");
    } else {
      loadTask = new FetchTask();
      loadTask.execute();
    }
  }



  /**
   * Runs fetchPendingApprovals off the main thread. The result arrives later through accept, so
   * doInBackground has nothing to return; onDestroy cancels the task.
   */
  private class FetchTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... params) {
      fetchPendingApprovals();
      return null;
    }
  }

  /**
   * Runs on the FetchTask thread, so the progress dialog is posted to the UI thread. The request
   * carries terminal config and request fields built from the launching intent, the stored phone
   * number and device id, the label "Pending Approvals" and a new transaction id.
   */
  private void fetchPendingApprovals() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Stuff that updates the UI
        if (!fromNotification) {
          showProgress("Please wait while we fetch the transactions...");
        }
      }
    });
    // Generated per call, so every reload sends a different transaction id.
    String txnId = UpiUtils.generateTransactionId();
    try {
      Intent intent = getIntent();
      UpiRequestFactory requestFactory = new UpiRequestFactory(this);
      RequestCallback requestCallback = requestFactory.buildRequestFromIntent(intent, phoneNumber, deviceId, txnId, "Pending Approvals");
      ApiContext context = requestFactory.terminalConfigFromIntent(intent);
      EmptyRequest request = new EmptyRequest(context, requestCallback);
      UpiService.INSTANCE.pendingApproval(request, this);
    } catch (UpiException e) {
      // No response will reach accept to close the progress dialog, so it is closed here before
      // the error dialog is shown.
      accept(null);
      DialogUtils.showErrorDialog(this, e);
    }
  }

  /**
   * Hides the notification progress layout before refetching; whether the progress dialog appears
   * then depends on fromNotification.
   */
  private void reloadPendingApprovals() {
    progressLayout.setVisibility(View.GONE);
    loadTask = new FetchTask();
    loadTask.execute();
  }

  private void setupCollectButton() {
    collectButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent collectIntent = new Intent(UPIPendingApprovalsHistoryActivity.this, UPIRequestMoneyActivity.class);
        collectIntent.putExtra("returned_number", phoneNumber);
        collectIntent.putExtra("DEVICE_ID", deviceId);
        String UPI_VPA = getIntent().getStringExtra("UPI_VPA");
        collectIntent.putExtra("UPI_VPA", UPI_VPA);
        IntentHelper.copyUpiExtras(collectIntent, getIntent());
        // Code 345 is not handled specially in onActivityResult, so returning from this screen
        // falls to the last branch and reloads the list.
        startActivityForResult(collectIntent, 345);
      }
    });

  }

  /**
   * The dialog is built once and reused with a new message; it cannot be cancelled, so it stays
   * until accept dismisses it. Showing is posted because this is called from the background
   * thread.
   */
  private void showProgress(final String message) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
    }
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Stuff that updates the UI
        if (progressDialog != null) {
          progressDialog.setMessage(message);
          progressDialog.show();
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == 346) {
      if(resultCode == RESULT_CANCELED && data != null) {
        // Cleared so the reload shows the list with the progress dialog rather than reopening the
        // same notified request.
        fromNotification = false;
        int pendingReqCount = data.getIntExtra("pendingReqCount", 0);
        if(pendingReqCount == 0) {
          Intent result = new Intent();
          result.putExtra("pendingReqCount", pendingReqCount);
          setResult(RESULT_CANCELED, result);
          finish();
        } else {
          reloadPendingApprovals();
        }
      } else {
        reloadPendingApprovals();
      }
    } else {
      reloadPendingApprovals();
    }
  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so its onFinish cannot call finish after the activity is destroyed.
    if (timer != null) {
      timer.cancel();
    }
    if (loadTask != null) {
      loadTask.cancel(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Each touch or key press restarts the countdown from the full timeout, so the screen closes
   * only after a whole timeout with no interaction.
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
   * accept may be called off the main thread, so the view switch and adapter swap are posted to
   * the UI thread.
   */
  private void showList(final BeneficiaryListResponse response) {
    this.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        populateList(response);
      }
    });
  }

  /**
   * The count is broadcast only when the list is non-null; a null list shows an empty adapter and
   * sends nothing.
   */
  private void handleResult(BeneficiaryListResponse response) {
    showList(response);
    if (response.getBeneficiaries() != null) {
      broadcastRequestCount(response.getBeneficiaries().size());
    }
  }

  /**
   * A new adapter is built and set on every call instead of updating the old one. On the first
   * page an empty list adds a new decoration, and a non-empty one removes the last decoration
   * stored.
   */
  private void populateList(BeneficiaryListResponse response) {
    pendingList = response.getBeneficiaries();
    adapter = new PendingApprovalsAdapter(this, pendingList , this);
    if (this.page <= 1) {
      if (pendingList == null || pendingList.size() == 0) {
        this.itemDecoration =
            new RecyclerView.ItemDecoration() {
              @Override
              public void getItemOffsets(
                  Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                WindowManager wm =
                    (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
              }
            };
        recyclerView.addItemDecoration(this.itemDecoration);
      } else {
        recyclerView.removeItemDecoration(this.itemDecoration);
      }
    }
    recyclerView.setAdapter(adapter);
    if (pendingList != null && pendingList.size() == 0) {
    }
  }

  /**
   * Copies the transaction's fields as strings, using an empty string for null, under the extra
   * keys the detail screen receives. Several keys carry fields of other names: channel goes out as
   * txnId, txnId as txnRefId, status as payerAcctNo and currency as payerBankName. Started with
   * code 346, so onActivityResult handles its return.
   */
  public void openDetail(TransactionInfo tObj, int pendingTransactionsCount) {

    Intent intent = new Intent(UPIPendingApprovalsHistoryActivity.this, UPIRequestMoneyDetailActivity.class);
    String payeeName = tObj.getPayeeName() != null ? tObj.getPayeeName().toString() : "";
    String payeeVirAddress = tObj.getRefId() != null ? tObj.getRefId().toString() : "";
    String payerName = tObj.getPayerName() != null ? tObj.getPayerName().toString() : "";
    String remarks = tObj.getRemarks() != null ? tObj.getRemarks().toString() : "";
    String amount = tObj.getAmount() != null ? tObj.getAmount().toString() : "";
    String txnDate = tObj.getTxnDate() != null ? tObj.getTxnDate().toString() : "";
    String txnId = tObj.getChannel() != null ? tObj.getChannel().toString() : "";
    String txnRefId = tObj.getTxnId() != null ? tObj.getTxnId().toString() : "";
    String note = tObj.getNote() != null ? tObj.getNote().toString() : "";
    String payerAddress = tObj.getStatus() != null ? tObj.getStatus().toString() : "";
    String bankName = tObj.getCurrency() != null ? tObj.getCurrency().toString() : "";
    String dLength = tObj.getTxnType() != null ? tObj.getTxnType().toString() : "";

    // Mask the account part of IFSC-based virtual addresses
    if (!TextUtils.isEmpty(payeeVirAddress)
        && payeeVirAddress.endsWith(".ifsc.npci")) {
      String[] array = payeeVirAddress.split("@");
      payeeVirAddress = UpiUtils.maskAccountNumber(array[0]) + "@"
          + array[1];
    }

    intent.putExtra("payeeName", payeeName);
    intent.putExtra("payeeVirAddress", payeeVirAddress);
    intent.putExtra("payeeMobileNumber", remarks);
    intent.putExtra("payerVirAddress", payerName);
    intent.putExtra("trxAmount", amount);
    intent.putExtra("trxDate", txnDate);
    intent.putExtra("txnId", txnId);
    intent.putExtra("txnRefId", txnRefId);
    intent.putExtra("upiPhoneNumber", phoneNumber);
    intent.putExtra("deviceId", deviceId);
    intent.putExtra("remarks", note);
    intent.putExtra("payerAcctNo", payerAddress);
    intent.putExtra("payerBankName", bankName);
    intent.putExtra("dLength", dLength);
    intent.putExtra("pendingTransactionCount", pendingTransactionsCount);
    intent.putExtra("geoCode", getIntent().getStringExtra("geoCode"));
    intent.putExtra("ipAddress", getIntent().getStringExtra("ipAddress"));
    intent.putExtra("UPI_VPA", getIntent().getStringExtra("UPI_VPA"));
    intent.putExtra("UPI_MODULUS", getIntent().getStringExtra("UPI_MODULUS"));
    intent.putExtra("upi_is_dual_sim", getIntent().getBooleanExtra("upi_is_dual_sim", false));
    IntentHelper.copyUpiExtras(intent, getIntent());
    startActivityForResult(intent, 346);
  }

  /**
   * Sent through LocalBroadcastManager, so only receivers registered within this app's process get
   * the count.
   */
  private void broadcastRequestCount(int count) {
    Intent intent = new Intent("COLLECT_MONEY_REQUEST_COUNT_ACTION");
    intent.putExtra("COLLECT_MONEY_REQUEST_COUNT", count);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  private void showErrorDialog(final Context context, String heading,
                               String message, String label) {
    AlertDialog.Builder builder;
    // The AppCompat dialog style is applied only from Lollipop on; older versions use the default
    // theme.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      builder = new AlertDialog.Builder(UPIPendingApprovalsHistoryActivity.this, StyleResources.AppCompatAlertDialogStyle);
    } else {
      builder = new AlertDialog.Builder(UPIPendingApprovalsHistoryActivity.this);
    }
    builder.setTitle(heading);
    builder.setMessage(message);
    builder.setIcon(DrawableResources.ic_failed);
    builder.setPositiveButton(label,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The button closes the activity, since without a network there is no list to show.
            finish();
          }
        });
    AlertDialog alert = builder.create();
    alert.show();
  }

  @Override
  public void accept(Object response) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Stuff that updates the UI
        if (!isFinishing()  &&  progressDialog != null && progressDialog.isShowing()) {
          try {
            progressDialog.dismiss();
          } catch (Exception ex) {
            // ignore failures when dismissing the dialog
          }

        }
      }
    });
    if (response instanceof BeneficiaryListResponse) {
      BeneficiaryListResponse beneficiaryListResponse = (BeneficiaryListResponse) response;
      if (beneficiaryListResponse.getResponse() != null) {
        switch (beneficiaryListResponse.getResponse().getStatus()) {
          case SUCCESS:
            // Each entry whose channel equals collectTxnId opens a detail screen with the total
            // list size; if none matches, the layout is hidden and the list shown as usual.
            if (fromNotification) {
              boolean showDetail = false;
              List<TransactionInfo> list = beneficiaryListResponse.getBeneficiaries();
              // A success without a list matches nothing and goes on to the list, as handleResult
              // allows.
              if (list != null) {
                for (TransactionInfo txn : list) {
                  if (txn.getChannel().equals(collectTxnId)) {
                    openDetail(txn, beneficiaryListResponse.getBeneficiaries().size());
                    showDetail = true;
                  }
                }
              }
              if (!showDetail) {
                runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    progressLayout.setVisibility(View.GONE);
                  }
                });
                handleResult(beneficiaryListResponse);
              }
            } else {
              handleResult(beneficiaryListResponse);
            }
            break;
          // Sets an adapter on the response's list, then shows the empty view with the server's
          // message and broadcasts a count of zero.
          case NO_PENDING_REQUEST:

            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                progressLayout.setVisibility(View.GONE);
                populateList(beneficiaryListResponse);
              }
            });

            showEmpty(beneficiaryListResponse);
            broadcastRequestCount(0);
            break;
          // Other statuses show the server's description in the empty view and broadcast no count.
          default:
            showEmpty(beneficiaryListResponse);
            break;
        }
      } else {
        showEmpty(beneficiaryListResponse);
      }

    }
  }

  /**
   * A description D with code C shows as "D (C)"; a missing or empty description, or a missing
   * response, falls back to UpiUtils.connectionErrorMessage.
   */
  private void showEmpty(final BeneficiaryListResponse response) {
    this.runOnUiThread(new Runnable() {

      @Override
      public void run() {

        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        String error = response != null && response.getResponse() != null ?
            response.getResponse().getRescDesc(): null;
        if(TextUtils.isEmpty(error)) {
          error = UpiUtils.connectionErrorMessage;
        } else {
          error = error +" ("+response.getResponse().getRescCode()+")";
        }
        emptyView.setText(error);
      }
    });
  }
}
