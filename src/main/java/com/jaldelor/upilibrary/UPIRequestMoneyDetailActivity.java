package com.jaldelor.upilibrary;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jaldelor.upilibrary.base.BaseToolbarActivity;
import com.jaldelor.upilibrary.crypto.AesCipher;
import com.jaldelor.upilibrary.model.UpiRequestFactory;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.UpiUtils;
import com.vellanix.idfc.idfcupicl;

import app.payment.request.ApiContext;
import app.payment.request.ConfirmCollectResponse;
import app.payment.request.DeviceDetails;
import app.payment.request.PaymentRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.soap.net.MessageConverterFactory;
import app.soap.net.ResultCode;
import app.upi.codes.ApprovalStatus;
import app.upi.error.UpiException;
import crypto.HmacHexSigner;

/**
 * One pending collect request (opened from UPIPendingApprovalsHistoryActivity with request 346):
 * shows who asks for how much, and approves (pays with the UPI PIN) or declines it. Tells the app
 * by COLLECT_MONEY_UPDATION_ACTION and returns RESULT_CANCELED with the remaining
 * "pendingReqCount".
 */
public class UPIRequestMoneyDetailActivity extends BaseToolbarActivity implements ResultCallback {

    private static final int PIN_REQUEST = 139;

    private ApprovalStatus decision;
    private String pinTxnId;
    private View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_upi_request_money_detail);
        setupToolbar();
        Intent in = getIntent();
        ((TextView) findViewById(R.id.payee_name)).setText(in.getStringExtra("payeeName"));
        ((TextView) findViewById(R.id.payee_vpa)).setText(in.getStringExtra("payeeVirAddress"));
        ((TextView) findViewById(R.id.amount)).setText(in.getStringExtra("trxAmount"));
        ((TextView) findViewById(R.id.remarks)).setText(in.getStringExtra("remarks"));
        progressBar = findViewById(R.id.progressBar);
        ((Button) findViewById(R.id.approve)).setOnClickListener(v -> askPin(ApprovalStatus.APPROVED));
        ((Button) findViewById(R.id.decline)).setOnClickListener(v -> askPin(ApprovalStatus.DECLINE));
    }

    /** The collect is answered with the payer's UPI PIN, captured like the balance check's. */
    private void askPin(ApprovalStatus status) {
        decision = status;
        Intent in = getIntent();
        pinTxnId = UpiUtils.generateTransactionId();
        String kek = in.getStringExtra("UPI_KEK");
        String dek = in.getStringExtra("UPI_DEK");
        String amount = in.getStringExtra("trxAmount");
        String payer = in.getStringExtra("payerVirAddress");
        String payee = in.getStringExtra("payeeVirAddress");
        Intent pin = new Intent(this, idfcupicl.class);
        pin.putExtra("appid", "com.example.upiapp");
        pin.putExtra("listkeysxmlstring", in.getStringExtra("UPI_LIST_KEY"));
        pin.putExtra("deviceid", in.getStringExtra("deviceId"));
        pin.putExtra("mobileno", in.getStringExtra("upiPhoneNumber"));
        pin.putExtra("amount", amount);
        pin.putExtra("payerviraddr", payer);
        pin.putExtra("payeeviraddr", payee);
        pin.putExtra("fromacc", in.getStringExtra("payerAcctNo"));
        pin.putExtra("payerbankname", in.getStringExtra("payerBankName"));
        pin.putExtra("pay_txnid", pinTxnId);
        pin.putExtra("pinlength", in.getStringExtra("dLength"));
        pin.putExtra("input_type_mpin_otp", "M");
        pin.putExtra("npci_bank_color_code", "#FFFFFF");
        pin.putExtra("token", in.getStringExtra("UPI_TOKEN"));
        pin.putExtra("key", kek);
        pin.putExtra("dekkey", dek);
        pin.putExtra("remarks", "Please, enter UPI PIN");
        try {
            pin.putExtra("mcm", new HmacHexSigner().sign(pinTxnId, payer + "#" + payee + "#" + amount));
            pin.putExtra("mcs", AesCipher.encrypt(payee + "#" + payer + "#" + pinTxnId + "#" + amount, AesCipher.decrypt(dek, kek)));
        } catch (Exception ignored) {
        }
        startActivityForResult(pin, PIN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PIN_REQUEST || data == null || data.getIntExtra("Resultcode", 1) != 0) return;
        final String pin = data.getStringExtra("PIN");
        final String keyCode = data.getStringExtra("keyCode");
        final String keyIndex = data.getStringExtra("keyIndex");
        progressBar.setVisibility(View.VISIBLE);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> answer(pin, keyCode, keyIndex));
    }

    /** The answer's message id is the app's own, the one the PIN was captured for; the collect's id names the transaction it answers. */
    private void answer(String pin, String keyCode, String keyIndex) {
        Intent in = getIntent();
        try {
            RequestCallback callback = new UpiRequestFactory(this).buildRequestFromIntent(in,
                    in.getStringExtra("upiPhoneNumber"), in.getStringExtra("deviceId"), pinTxnId,
                    decision == ApprovalStatus.APPROVED ? "Approve collect" : "Decline collect");
            ApiContext apiContext = new UpiRequestFactory(this).terminalConfigFromBundle(in.getExtras());
            DeviceDetails device = new DeviceDetails("com.example.upiapp", DeviceInfo.getIpAddress(in.getExtras()),
                    DeviceInfo.getAndroidVersion(), in.getStringExtra("deviceId"), DeviceInfo.getGeoCode(in.getExtras()),
                    "Android", DeviceInfo.getTotalRamMb(this), "INDIA");
            PaymentRequest request = new PaymentRequest(apiContext, callback, device, pin, keyCode, keyIndex, "PIN",
                    "0000", "ACCOUNT", "0000", in.getStringExtra("txnId"), decision);
            MessageConverterFactory.createConverter().convert(request, this);
        } catch (final UpiException e) {
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                DialogUtils.showErrorDialog(this, e);
            });
        }
    }

    @Override
    public void accept(Object reply) {
        if (!(reply instanceof ConfirmCollectResponse)) return;
        final boolean success = ((ConfirmCollectResponse) reply).getResult().getStatus() == ResultCode.SUCCESS;
        final String message = ((ConfirmCollectResponse) reply).getResult().getRescDesc();
        Intent update = new Intent("COLLECT_MONEY_UPDATION_ACTION");
        update.putExtra("COLLECT_MONEY_UPDATION_STATUS", success ? "1" : "3");
        update.putExtra("COLLECT_MONEY_UPDATION_TXN_ID", getIntent().getStringExtra("txnId"));
        update.putExtra("COLLECT_MONEY_UPDATION_ORG_TXN_ID", getIntent().getStringExtra("txnRefId"));
        update.putExtra("isDecline", decision == ApprovalStatus.DECLINE);
        update.putExtra("isPayeeBlock", false);
        update.putExtra("fromacc", getIntent().getStringExtra("payerAcctNo"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(update);
        runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            if (!success) {
                DialogUtils.showToast(this, message != null ? message : UpiUtils.DEFAULT_ERROR_MESSAGE);
                return;
            }
            Intent result = new Intent();
            result.putExtra("pendingReqCount", Math.max(getIntent().getIntExtra("pendingTransactionCount", 1) - 1, 0));
            setResult(RESULT_CANCELED, result);
            finish();
        });
    }
}
