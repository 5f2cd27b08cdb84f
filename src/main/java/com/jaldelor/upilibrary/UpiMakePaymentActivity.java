/*
 * Runs one UPI payment. On creation it forwards the payment extras to a PIN-entry screen, and when
 * that screen returns a PIN it sends the money through UpiService on a background task and hands
 * the outcome back to its caller. When the extras set isSendMoneyModule, a go-ahead local
 * broadcast must also arrive; goAheadReceiver records it in responseReceived and canProceed, and
 * the PIN result path either acts on it at once or polls for it every second. accept receives the
 * service result, sets the activity result and finishes. A countdown restarted by each user
 * interaction closes an idle screen, and onDestroy broadcasts the launch details, outcome and
 * timings gathered in requestLog and responseLog.
 */
package com.jaldelor.upilibrary;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vellanix.idfc.idfcupicl;
import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.Timeouts;
import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.DeviceDetails;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.ResultResponse;
import app.payment.request.UpiResponse;
import app.payment.request.UpiSendMoneyRequest;
import app.soap.net.ResultCode;
import app.upi.codes.AddressType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONObject;

public class UpiMakePaymentActivity extends BaseToolbarActivity implements ResultCallback {

    private final IntentFilter goAheadFilter = new IntentFilter("UPI_SEND_MONEY_GO_AHEAD");
    /**
     * Key code, key index and PIN come back from the PIN screen in onActivityResult and are passed
     * into the send request.
     */
    private String keyCode;
    private String keyIndex;
    private String pin;
    private ProgressDialog progressDialog;
    /**
     * Set when the first send starts and never cleared here, so one activity instance sends at
     * most once even if sendMoney runs again.
     */
    private boolean sendMoneyStarted;
    /**
     * Extras of the launching intent, read in onCreate; every later step takes its payment data
     * from this bundle.
     */
    private Bundle paymentExtras;
    /**
     * Written into requestLog in place of key material, tokens and the account number.
     */
    private String maskValue = "XXXXXX";
    /**
     * Diagnostics gathered during the screen's life and broadcast as JSON from onDestroy.
     */
    private Map<String, String> requestLog;
    private Map<String, String> responseLog;
    private Date startTime;


    /**
     * From isSendMoneyModule. When true, a PIN alone doesn't start the payment; the go-ahead
     * broadcast decides.
     */
    private boolean isSendMoney;
    /**
     * responseReceived turns true on the first go-ahead broadcast; canProceed holds that
     * broadcast's canProceed extra, false when the extra is absent.
     */
    private boolean responseReceived;
    private boolean canProceed;


    private final BroadcastReceiver goAheadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UpiMakePaymentActivity.this.goAheadReceiver != null) {
                responseReceived = true;
                canProceed = intent.getBooleanExtra("canProceed", false);
                // Unregisters after the first broadcast, so later go-ahead messages are ignored.
                LocalBroadcastManager.getInstance(UpiMakePaymentActivity.this).unregisterReceiver(UpiMakePaymentActivity.this.goAheadReceiver);
            }
        }
    };


    /**
     * Polls for the go-ahead in the send-money path; onDestroy cancels it.
     */
    private Timer sendMoneyTimer;

    /**
     * Idle timeout restarted by onUserInteraction; when it runs out the activity finishes.
     */
    private CountDownTimer countDownTimer;

    /**
     * Launch payment screen
     */
    private void launchPaymentScreen() {

        String payerVpa = paymentExtras.getString("payerviraddr", "");
        // Default PIN screen. On-us payments switch to UPIOnUsTransactionActivity, which also
        // receives the modulus extra.
        Intent intent = new Intent(this, idfcupicl.class);

        if (paymentExtras.getBoolean("isOnUs", false)) {
            intent = new Intent(this, UPIOnUsTransactionActivity.class);
            intent.putExtra("modulus", paymentExtras.getString("modulus", ""));
        }

        // Each value is copied with an empty-string fallback, so missing keys reach the PIN screen
        // as empty strings rather than absent extras.
        intent.putExtra("listkeysxmlstring", paymentExtras.getString("listkeysxmlstring", ""));

        intent.putExtra("appid", paymentExtras.getString("appid", ""));

        intent.putExtra("deviceid", paymentExtras.getString("deviceid", ""));

        intent.putExtra("mobileno", paymentExtras.getString("mobileno", ""));

        intent.putExtra("amount", paymentExtras.getString("amount", ""));

        intent.putExtra("payerviraddr", payerVpa);

        intent.putExtra("payeeviraddr", paymentExtras.getString("payeeviraddr", ""));
        intent.putExtra("fromacc", paymentExtras.getString("fromacc", ""));

        intent.putExtra("payerbankname", paymentExtras.getString("payerbankname", ""));

        intent.putExtra("pay_txnid", paymentExtras.getString("pay_txnid", ""));

        intent.putExtra("pinlength", paymentExtras.getString("pinlength", ""));

        // A fixed value, not copied from the extras like the others.
        intent.putExtra("otplength", "o");

        intent.putExtra("input_type_mpin_otp", paymentExtras.getString("input_type_mpin_otp", ""));

        intent.putExtra("npci_bank_color_code", paymentExtras.getString("npci_bank_color_code", ""));

        intent.putExtra("token", paymentExtras.getString("token", ""));
        intent.putExtra("key", paymentExtras.getString("key", ""));
        intent.putExtra("dekkey", paymentExtras.getString("dekkey", ""));
        intent.putExtra("mcm", paymentExtras.getString("mcm", ""));
        intent.putExtra("mcs", paymentExtras.getString("mcs", ""));

        try {

            // Request code 139 must match the check in onActivityResult. The launch is marked as
            // initiated first. logLaunchParams then records the parameters and marks success, and
            // any exception here, including one from logging, marks the launch failed.
            requestLog.put("library_launch", "initiation");
            startActivityForResult(intent, 139);
            logLaunchParams(intent);

        } catch (Exception e) {
            responseLog.put("library_launch", "failed");
        }

    }

    /**
     * Hidekeyboard
     */
    private void hideKeyboard() {
        // With no focused view there is no window token, and the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tells local listeners that a PIN was entered for this transaction id; sent before any
     * payment attempt.
     */
    private void sendPinEntryBroadcast() {
        String txnId = paymentExtras.getString("pay_txnid", "");
        Intent intent = new Intent("PIN_ENTRY_ACTION");
        intent.putExtra("txnId", txnId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Asks again for the go-ahead; the polling timer sends it once it has waited 15 seconds.
     */
    private void sendRetrieveBroadcast() {
        Intent intent = new Intent("UPI_SEND_MONEY_RETRIEVE_GO_AHEAD");

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Runs on the VerifyPaymentTask background thread. Builds a send request from the extras, the
     * PIN results and device details, then hands it to UpiService with this activity as callback,
     * so the outcome arrives in accept.
     */
    private void sendMoney() {

        try {
            String deviceId = paymentExtras.getString("DEVICE_ID", "");
            String returnedNumber = paymentExtras.getString("returned_number", "");
            String txnId = paymentExtras.getString("pay_txnid", "");
            String payerVpa = paymentExtras.getString("payerviraddr", "");
            String payee = paymentExtras.getString("payeeviraddr", "");

            // A split payment applies only when convenienceFee is positive and
            // payeeVPAForSplitPayment is non-empty. The same test guards the payee, name and
            // amount changes, each of which becomes a pipe-joined main and fee part; for example,
            // payee m@x with split f@y gives m@x|f@y.
            if (paymentExtras.getDouble("convenienceFee", 0) > 0 && !StringUtils.isEmpty(paymentExtras.getString("payeeVPAForSplitPayment", ""))) {
                payee += "|" + paymentExtras.getString("payeeVPAForSplitPayment");

            }

            String personCode = paymentExtras.getString("UPI_PERSON_CODE");
            String entityCode = paymentExtras.getString("UPI_ENTITY_CODE");
            boolean isP2p = paymentExtras.getString("isP2p", "").equalsIgnoreCase("Y");
            boolean isP2pForSplit = paymentExtras.getString("isP2pForSplitPayment", "").equalsIgnoreCase("Y");
            // isP2p picks the person code for the main payee and the entity code otherwise, and
            // isP2pForSplitPayment does the same for the fee part; for example, Y and an empty
            // value give personCode|entityCode.
            String payeeName = isP2p ? personCode : entityCode;
            String convenienceFeeCode = isP2pForSplit ? personCode : entityCode;
            if (paymentExtras.getDouble("convenienceFee", 0) > 0 && !StringUtils.isEmpty(paymentExtras.getString("payeeVPAForSplitPayment", ""))) {
                payeeName += "|" + convenienceFeeCode;
            }

            String amount = paymentExtras.getString("amount", "");

            if (paymentExtras.getDouble("convenienceFee", 0) > 0 && !StringUtils.isEmpty(paymentExtras.getString("payeeVPAForSplitPayment", ""))) {
                // Amount must parse as a number here. Example: amount 100 with fee 2.0 gives 98.0
                // and 2.0, which are formatted and joined as 98.00|2.00.
                double amt = Double.parseDouble(amount);
                double convenienceFee = paymentExtras.getDouble("convenienceFee", 0);
                amount = formatAmount(String.valueOf(amt - convenienceFee)) + "|" + formatAmount(String.valueOf(convenienceFee));
            }
            // Falls back to UPI when remarks are missing or empty.
            String note = !StringUtils.isEmpty(paymentExtras.getString("remarks", "")) ? paymentExtras.getString("remarks", "") : "UPI";


            // With a split payee this tests the fee address, because that address ends the joined
            // string.
            AddressType payeeAddressType = payee.endsWith("npci") ? AddressType.ACC : AddressType.VIR;

            UpiRequestFactory upiRequestFactory = new UpiRequestFactory(this);

            RequestCallback requestCallback;
            // UPI and Bharat QR-code payments use the QR request builder; all others use the plain
            // one.
            if (paymentExtras.getBoolean("isUPIQRCode", false) ||
                    paymentExtras.getBoolean("isBharatQRCode", false)) {
                requestCallback = upiRequestFactory.buildQrRequestFromBundle(paymentExtras, returnedNumber, deviceId, txnId, note);
            } else {
                requestCallback = upiRequestFactory.buildRequestFromBundle(paymentExtras, returnedNumber, deviceId, txnId, note);
            }


            ApiContext apiContext = upiRequestFactory.terminalConfigFromBundle(paymentExtras);
            DeviceDetails build = new DeviceDetails(
                    "com.example.psp",
                    DeviceInfo.getIpAddress(paymentExtras),
                    DeviceInfo.getAndroidVersion(),
                    deviceId,
                    DeviceInfo.getGeoCode(paymentExtras),
                    "Android",
                    DeviceInfo.getTotalRamMb(this),
                    "INDIA"
            );
            UpiSendMoneyRequest request = new UpiSendMoneyRequest(apiContext, requestCallback, build, pin, amount, payee, payeeName, paymentExtras.getString("fromacc", ""), payeeAddressType, "INR",  keyCode, keyIndex,  personCode,
                    "PIN", payerVpa, "ACCOUNT");


            if (!sendMoneyStarted) {
                sendMoneyStarted = true;
                // The service reports back through accept, which also dismisses the progress
                // dialog.
                UpiService.INSTANCE.sendMoney(request, this);
            }
        } catch (UpiException e) {
            // Only UpiException is caught here. The progress dialog is dismissed on the UI thread
            // unless the activity is already finishing.
            DialogUtils.showErrorDialog(this, e);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders an amount with two decimals, e.g. "98.0" becomes "98.00" and "98.5" becomes "98.50".
     */
    private String formatAmount(String amt) {
        // More than two decimals round half up, so 2.005 gives 2.01, and toPlainString keeps
        // exponent notation out of the result.
        return new java.math.BigDecimal(amt).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private void showProgress(final String message) {
        // Created once and reused; the user can't cancel it, so only code dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        // The message and the show call run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideKeyboard();
        // Only results from the PIN screen launched with code 139 are handled. A cancelled or
        // failed PIN screen finishes the activity without setting a result.
        if (requestCode == 139) {
            if (resultCode == RESULT_OK) {

                // All three values are read later by sendMoney when it builds the request.
                keyCode = data.getStringExtra("keyCode");
                keyIndex = data.getStringExtra("keyIndex");
                pin = data.getStringExtra("PIN");
                // Newlines and backslashes are removed before the StringUtils.isEmpty check. A returned value
                // made only of these characters closes the screen without paying.
                pin=pin.replaceAll("\\n","");
                pin=pin.replaceAll("\\\\","");
                if (StringUtils.isEmpty(pin)) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    finish();
                } else {

                    sendPinEntryBroadcast();

                    // Outside the send-money module the payment is verified at once; inside it,
                    // the go-ahead must carry canProceed.
                    if (!isSendMoney) {
                        showProgress("Please wait while we verify the payment...");
                        new VerifyPaymentTask().execute();
                    } else {
                        if (responseReceived) {
                            if (canProceed) {
                                showProgress("Please wait while we verify the payment...");
                                new VerifyPaymentTask().execute();
                            } else {
                                // A refused go-ahead still returns RESULT_OK, but with an empty
                                // intent and no payment made.
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        } else {
                            showProgress("Please wait while we verify the payment...");

                            // Poll every second for the go-ahead; ask for it again once 15 seconds have passed
                            final long startMs = System.currentTimeMillis();
                            final Timer timer = new Timer();
                            sendMoneyTimer = timer;
                            // From 15 s on, every tick without a response re-sends the retrieve
                            // broadcast, so ticks at 15, 16 and 17 s each send one. Once a
                            // response arrives the timer stops and then verifies or closes as
                            // above; until then it polls until onDestroy cancels it.
                            timer.scheduleAtFixedRate(new TimerTask() {
                                @Override
                                public void run() {
                                    if (responseReceived) {
                                        timer.cancel();
                                        if (canProceed) {
                                            new VerifyPaymentTask().execute();
                                        } else {
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    } else {
                                        if (System.currentTimeMillis() - startMs >= 15000L) {
                                            sendRetrieveBroadcast();
                                        }
                                    }
                                }
                            }, 0, 1000);

                        }
                    }


                }
            } else {
                finish();
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        startTime = new Date();
        toolbar = getToolbar();
        if (null != toolbar) {
            toolbar.setNavigationIcon(DrawableResources.ic_up);
        }
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.make_payment);
        }

        // Registered before the PIN screen launches, so a go-ahead sent during PIN entry is
        // already recorded.
        if (goAheadReceiver != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(goAheadReceiver, goAheadFilter);
        }
        requestLog = new HashMap<>();
        responseLog = new HashMap<>();
        // The launching intent must carry extras; the bundle is dereferenced right away.
        paymentExtras = getIntent().getExtras();


        isSendMoney = paymentExtras.getBoolean("isSendMoneyModule", false);

        launchPaymentScreen();


        // The tick callback does nothing; only onFinish matters, closing the screen after
        // Timeouts.fiveMinuteMillis without interaction.
        countDownTimer = new CountDownTimer(Timeouts.fiveMinuteMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both timers so neither one finishes the activity or starts verification after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (sendMoneyTimer != null) {
            try {
                sendMoneyTimer.cancel();
            } catch (Exception ignore) {

            }
        }
        if (goAheadReceiver != null) {
            // The receiver may already have unregistered itself after a go-ahead.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(goAheadReceiver);
        }

        String strtStr = DateFormatUtils.format(startTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());
        Date endTime = new Date();
        String endStr = DateFormatUtils.format(endTime, DateFormatUtils.ISO_8601_EXTENDED_DATETIME_FORMAT.getPattern());

        // Duration between creation and destruction, in milliseconds.
        long duration = endTime.getTime() - startTime.getTime();
        String timeTaken = duration + "";

        // The prefix has 13 characters and the dashless UUID has 32, so the substring keeps the
        // prefix plus the first 22 hex digits, 35 in all.
        String txnId = "LIBRARYINTENT" + UUID.randomUUID().toString().replaceAll("-", "");

        Intent jsonDataIntent = new Intent("SOAP_REQUEST_RESPONSE");
        jsonDataIntent.putExtra("api", "Make Payment Activity");
        jsonDataIntent.putExtra("txnId", txnId.substring(0, 35));
        jsonDataIntent.putExtra("startTime", strtStr);
        jsonDataIntent.putExtra("endTime", endStr);
        jsonDataIntent.putExtra("timeTaken", timeTaken);
        JSONObject jsonObject = null;
        // Each of the request and response extras is set only when its map converts to JSON.
        try {
            jsonObject = new JSONObject(requestLog);
        } catch (Exception ignore) {

        }
        if (jsonObject != null) {
            jsonDataIntent.putExtra("request", jsonObject.toString());
        }
        jsonObject = null;
        try {
            jsonObject = new JSONObject(responseLog);
        } catch (Exception ignore) {

        }
        if (jsonObject != null) {
            jsonDataIntent.putExtra("response", jsonObject.toString());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(jsonDataIntent);

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Cancelling then starting restarts the countdown from its full length, so only idle time
        // counts toward closing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    public void accept(Object o) {
        // Dismissal happens first, whatever the result type.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        // Anything other than a ResultResponse leaves the activity open until the countdown or the
        // user closes it.
        if (o instanceof ResultResponse) {
            ResultResponse resultResponse = (ResultResponse) o;
            // Success and failure both set RESULT_OK with msgId, txnId, rescCode and rescDesc. The
            // status itself goes only into responseLog, so the caller must judge the outcome from
            // those codes.
            if (resultResponse.getResponse().getStatus() == ResultCode.SUCCESS) {
                UpiResponse response = resultResponse.getResponse();
                Intent intent = new Intent();

                intent.putExtra("msgId", response.getMsgId());
                intent.putExtra("txnId", response.getTxnId());

                intent.putExtra("rescCode", response.getRescCode());

                intent.putExtra("rescDesc", response.getRescDesc());

                responseLog.put("payment_status", "success");

                setResult(RESULT_OK, intent);

                finish();

            } else {
                UpiResponse response = resultResponse.getResponse();
                Intent intent = new Intent();
                intent.putExtra("msgId", response.getMsgId());
                intent.putExtra("txnId", response.getTxnId());
                intent.putExtra("rescCode", response.getRescCode());
                intent.putExtra("rescDesc", response.getRescDesc());
                responseLog.put("payment_status", "failed");
                // A failure reason is logged only when StringUtils.isEmpty holds for neither the description nor
                // the code.
                if (!StringUtils.isEmpty(response.getRescDesc()) && !StringUtils.isEmpty(response.getRescCode())) {
                    responseLog.put("payment_failure_reason", response.getRescDesc() + " " + response.getRescCode());
                }
                setResult(RESULT_OK, intent);
                finish();

            }
        }
    }

    /**
     * Runs sendMoney off the main thread; nothing is returned because the result comes back
     * through accept.
     */
    private class VerifyPaymentTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            sendMoney();
            return null;
        }
    }

    /**
     * Called right after the PIN screen launches. Sensitive values are replaced by maskValue,
     * payer and payee addresses go through UpiUtils.mask, and dekkey and modulus aren't recorded
     * at all.
     */
    private void logLaunchParams(Intent intent) {

        requestLog.put("appid", intent.getStringExtra("appid"));
        requestLog.put("listkeysxmlstring", maskValue);
        requestLog.put("deviceid", intent.getStringExtra("deviceid"));
        requestLog.put("mobileno", intent.getStringExtra("mobileno"));
        requestLog.put("amount", intent.getStringExtra("amount"));
        requestLog.put("payerviraddr", UpiUtils.mask(intent.getStringExtra("payerviraddr")));
        requestLog.put("payeeviraddr", UpiUtils.mask(intent.getStringExtra("payeeviraddr")));
        requestLog.put("fromacc", maskValue);
        requestLog.put("payerbankname", intent.getStringExtra("payerbankname"));
        requestLog.put("pay_txnid", intent.getStringExtra("pay_txnid"));
        requestLog.put("pinlength", intent.getStringExtra("pinlength"));
        requestLog.put("input_type_mpin_otp", intent.getStringExtra("input_type_mpin_otp"));
        requestLog.put("npci_bank_color_code", intent.getStringExtra("npci_bank_color_code"));
        requestLog.put("token", maskValue);

        requestLog.put("key", maskValue);
        requestLog.put("mcm", maskValue);
        requestLog.put("mcs", maskValue);

        responseLog.put("library_launch", "success");
    }
}
