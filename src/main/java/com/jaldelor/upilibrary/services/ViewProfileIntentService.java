/*
 * Fetches the user's profile for each intent on the IntentService worker thread. onHandleIntent
 * copies the extras into fields and calls requestViewProfile, which sends a ViewProfileRequest
 * through UpiService.INSTANCE.viewProfile with this service as the callback. accept passes a
 * TransactionResponse, or null for any other value, to broadcastProfile. broadcastProfile always
 * sends UPI_VIEW_PROFILE_ACTION locally and adds status, result code and name extras only when a
 * result is present.
 */
package com.jaldelor.upilibrary.services;

import android.app.IntentService;
import android.content.Intent;

import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.ViewProfileRequest;
import app.payment.request.ResultCallback;
import app.payment.request.RequestCallback;
import app.payment.request.TransactionResponse;
import app.upi.codes.PartyType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

public class ViewProfileIntentService extends IntentService implements ResultCallback {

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


    String personCode;


    public ViewProfileIntentService() {
        super("ViewProfileIntentService");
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
        personCode = intent.getStringExtra("UPI_PERSON_CODE");
        intent.getStringExtra("UPI_ENTITY_CODE");

        versionName = intent.getStringExtra("versionName");
        // Runs after every extra has been read, including versionName, which is read last but
        // still goes into the request.
        requestViewProfile();

    }

    private void onProfileResult(TransactionResponse transactionResponse)
    {
        broadcastProfile(transactionResponse);
    }
    /**
     * Depends on the fields filled by onHandleIntent. A UpiException while building or sending
     * produces a profile broadcast with no extras.
     */
    public void requestViewProfile() {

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
            // The request carries only the context and the transaction; no profile-specific field
            // is sent.
            ViewProfileRequest emptyRequest = new ViewProfileRequest(context, transaction);
            UpiService.INSTANCE.viewProfile(emptyRequest,this);

        } catch (UpiException e) {
            broadcastProfile(null);

        }
    }

    @Override
    public void accept(Object o) {

        // Any value other than a TransactionResponse, including null, leads to the empty
        // broadcast.
        if(o instanceof  TransactionResponse){
            onProfileResult((TransactionResponse) o);

        }else{
            onProfileResult(null);
        }

    }

    private void broadcastProfile(TransactionResponse profileResponse) {
        Intent intent = new Intent("UPI_VIEW_PROFILE_ACTION");
        // Both the response and its result must be non-null for any extra to be added. The
        // first-name extra is filled from getReferenceNumber.
        if (profileResponse != null && profileResponse.getResult() != null ) {
            intent.putExtra("UPI_VIEW_PROFILE_STATUS", profileResponse.getResult().getStatus());
            intent.putExtra("UPI_VIEW_PROFILE_RESC_CODE", profileResponse.getResult().getRescCode());
            intent.putExtra("UPI_VIEW_PROFILE_FIRST_NAME",
            			profileResponse.getReferenceNumber());
        }

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


}
