/*
 * Validates a virtual payment address, one intent at a time. onHandleIntent copies the extras into
 * fields and calls validateVpa, which builds a VpaTransferRequest and passes it to
 * UpiService.INSTANCE.validateVPA with this service as the callback. accept forwards a
 * ReferenceResponse, or null for any other value, to broadcastValidateResult. Each callback and
 * the UpiException path end in one UPI_VALIDATE_VPA_ACTION local broadcast, and extras are added
 * only when a result exists.
 */
package com.jaldelor.upilibrary.services;

import android.app.IntentService;
import android.content.Intent;

import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.ReferenceResponse;
import app.payment.request.ResultCallback;
import app.payment.request.RequestCallback;
import app.payment.request.VpaTransferRequest;
import app.upi.codes.PartyType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

import org.apache.commons.lang3.StringUtils;

public class ValidateVpaIntentService extends IntentService implements ResultCallback {

    String returnedNumber;
    String deviceId;
    String pspUrl;
    String channel;
    String orgId;
    String bankId;
    String subMerchantId;
    String merchantId;
    String terminalId;
    String terminalPsw;
    String dek;
    String kek;
    String versionName;

    String payerVpa;
    String payeeVpa;

    String personCode;
    /**
     * The optional time-out, kept as text from the timeOut extra and parsed only when validateVpa
     * sends the request.
     */
    String timeOut;

    public ValidateVpaIntentService() {
        super("ValidateVpaIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        returnedNumber = intent.getStringExtra("returnedNumber");
        deviceId = intent.getStringExtra("deviceId");
        intent.getStringExtra("msgId");
        pspUrl = intent.getStringExtra("pspUrl");
        channel = intent.getStringExtra("channel");
        orgId = intent.getStringExtra("orgId");
        bankId = intent.getStringExtra("bankId");
        subMerchantId = intent.getStringExtra("subMerchantId");
        merchantId = intent.getStringExtra("merchantId");
        terminalId = intent.getStringExtra("terminalId");
        terminalPsw = intent.getStringExtra("terminalPsw");
        dek = intent.getStringExtra("dek");
        kek = intent.getStringExtra("kek");
        versionName = intent.getStringExtra("versionName");
        payerVpa = intent.getStringExtra("payerVpa");
        payeeVpa = intent.getStringExtra("payeeVpa");
        personCode = intent.getStringExtra("UPI_PERSON_CODE");
        intent.getStringExtra("UPI_ENTITY_CODE");
        timeOut = intent.getStringExtra("timeOut");
        // Must come after the extras are read, because validateVpa reads the connection fields
        // directly and takes only the two addresses as arguments.
        this.validateVpa(payerVpa, payeeVpa);

    }

    private void onValidateResult(ReferenceResponse referenceResponse)
    {
        broadcastValidateResult(referenceResponse);
    }

    /**
     * It is public, but it relies on the fields set in onHandleIntent; if it is called before
     * them, every connection value in the request is null.
     */
    public void validateVpa(String payerVpa, String payeeVpa)
    {
        try {
            RequestCallback transaction = new RequestCallback(
                    this.channel,
                    this.returnedNumber,
                    UpiUtils.generateTransactionId(),
                    this.orgId,
                    this.bankId,
                    "Validate VPA",
                    System.currentTimeMillis(), this.deviceId,
                    PartyType.PERSON,
                    subMerchantId,
                    merchantId,
                    terminalId,
                    versionName, pspUrl,
                    personCode);
            ApiContext context = new ApiContext(dek, kek, terminalPsw);

            VpaTransferRequest request = new VpaTransferRequest(context, transaction, payerVpa, null, payeeVpa);

            // Without a time-out the service's default is used
            if(StringUtils.isEmpty(timeOut)){

                UpiService.INSTANCE.validateVPA(request, this);
            }else{

                // timeOut must be a decimal integer such as 30. Text like 5s makes
                // Integer.parseInt throw NumberFormatException, which propagates past the
                // UpiException catch.
                UpiService.INSTANCE.validateVPA(request, this,Integer.parseInt(timeOut));
            }

        } catch (UpiException e) {
            broadcastValidateResult(null);

        }
    }

    private void broadcastValidateResult(ReferenceResponse validateVpaResponse) {
        // Receivers get this action on failure too; a missing UPI_VERIFIED_VPA_STATUS extra marks
        // that case.
        Intent intent = new Intent("UPI_VALIDATE_VPA_ACTION");

        // Extras are added only when the response and its result are both present. The verified name
        // is read from getReference.
        if (validateVpaResponse != null && validateVpaResponse.getResult() != null) {
            intent.putExtra("UPI_VERIFIED_VPA_STATUS", validateVpaResponse.getResult().getStatus());
            intent.putExtra("UPI_VERIFIED_VPA_RESPONSE_CODE", validateVpaResponse.getResult().getRescCode());
            intent.putExtra("UPI_VERIFIED_VPA_NAME", validateVpaResponse.getReference());

        }

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void accept(Object o) {

        // A null or differently typed callback value becomes a broadcast with no extras.
        if(o instanceof  ReferenceResponse){
            onValidateResult((ReferenceResponse) o);

        }else{
            onValidateResult(null);
        }

    }

}
