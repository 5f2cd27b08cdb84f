package com.vellanix.idfc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.payment.request.ApiContext;
import app.payment.request.BankOtpRequest;
import app.payment.request.DeviceDetails;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.upi.codes.PartyType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;
import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.ui.DeviceInfo;
import com.jaldelor.upilibrary.ui.DialogUtils;
import com.jaldelor.upilibrary.ui.UpiUtils;

public class ReSendOTP extends AppCompatActivity implements ResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_re_send_otp);

        // Requests a new bank OTP with the values held in the session store.
        requestBankOtp();
        // The activity finishes right after sending the request, so it never stays on screen.
        finish();
    }

    private void requestBankOtp() {
        try {
            // Each resend gets a new transaction id. The reference id and token are reused from
            // the session.
            String txnId = UpiUtils.generateTransactionId();
            SessionStore session = SessionStore.getInstance();

            // Every value is read from SessionStore at call time, so the session must be filled
            // before this activity starts.
            RequestCallback req =
                    new RequestCallback(session.getTxnRefId(), session.getToken(), txnId, session.getAppVersion(), session.getChannel(),
                            "Generate Bank OTP", System.currentTimeMillis(),
                            session.getDeviceId(), PartyType.PERSON, session.getIfsc(), session.getAmount(),
                            session.getAccountNo(), session.getRemarks(), session.getBankName(), session.getCustomerName());

            ApiContext apiContext =
                    new ApiContext(session.getMpin(), session.getTimestamp(), session.getReferenceNo());

            DeviceDetails device =
                    new DeviceDetails("com.vellanix.idfcpsp", session.getMerchantId(),
                            DeviceInfo.getAndroidVersion(), session.getDeviceId(), session.getVpa(), "Android",
                            DeviceInfo.getTotalRamMb(this), "INDIA");

            BankOtpRequest bankReq = new BankOtpRequest(apiContext, req,
                            session.getMobileNumber(), session.getCustomerName(), "ACCOUNT", device,
                            session.getAccountType(), session.getCustomerName());

            // This activity is the result callback, but accept ignores the result.
            UpiService.INSTANCE.generateBankOTP(bankReq, this);
        } catch (UpiException e) {
            // Only a UpiException from building or sending the request reaches this dialog.
            DialogUtils.showErrorDialog(this, e);
        }
    }

    @Override
    public void accept(Object data) {
    }
}
