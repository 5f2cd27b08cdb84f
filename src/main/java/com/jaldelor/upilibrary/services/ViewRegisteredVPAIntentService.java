/*
 * Lists the user's registered virtual addresses for each intent on the IntentService worker
 * thread. onHandleIntent copies the extras into fields and calls requestRegisteredVpas, which
 * sends a BasicRequest through UpiService.INSTANCE.viewRegisteredVirtualAddress with this service
 * as the callback. accept passes a DetailListResponse, or null for any other value, to
 * broadcastRegisteredVpas. That method sends UPI_VIEW_REGISTERED_VPA_ACTION locally, with the
 * status, the result code and the address list when they are available.
 */
package com.jaldelor.upilibrary.services;

import android.app.IntentService;
import android.content.Intent;

import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.BasicRequest;
import app.payment.request.DetailListResponse;
import app.payment.request.PayeeInfo;
import app.payment.request.ResultCallback;
import app.payment.request.RequestCallback;
import app.upi.codes.PartyType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

import java.util.ArrayList;

public class ViewRegisteredVPAIntentService extends IntentService implements ResultCallback {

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


    public ViewRegisteredVPAIntentService() {
        super("ViewRegisteredVPAIntentService");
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
        personCode = intent.getStringExtra("UPI_PERSON_CODE");
        intent.getStringExtra("UPI_ENTITY_CODE");
        // Must follow the reads above, because the request is built from these fields.
        requestRegisteredVpas();

    }

    /**
     * Requests the registered virtual addresses; the result arrives in accept.
     */
    private void requestRegisteredVpas() {
        try{
            RequestCallback transaction = new RequestCallback(
                    this.channel,
                    this.returnedNumber,
                    UpiUtils.generateTransactionId(),
                    this.orgId,
                    this.bankId,
                    "View Registered VPA",
                    System.currentTimeMillis(), this.deviceId,
                    PartyType.PERSON,
                    subMerchantId,
                    merchantId,
                    terminalId,
                    versionName, pspUrl, personCode);
            ApiContext context = new ApiContext(dek, kek, terminalPsw);
            BasicRequest request = new BasicRequest(context, transaction, null);
            UpiService.INSTANCE.viewRegisteredVirtualAddress(request,this);
        }catch (UpiException e){
            // A build or send failure gives the same extra-less broadcast as a null callback
            // value.
            broadcastRegisteredVpas(null);
        }
    }

    private void onVpaResult(DetailListResponse detailListResponse)
    {
        broadcastRegisteredVpas(detailListResponse);
    }
    @Override
    public void accept(Object o) {

        // Any value other than a DetailListResponse, null included, is broadcast with no extras.
        if(o instanceof  DetailListResponse){
            onVpaResult((DetailListResponse) o);

        }else{
            onVpaResult(null);
        }

    }

    private void broadcastRegisteredVpas(DetailListResponse detailListResponse) {
        Intent intent = new Intent("UPI_VIEW_REGISTERED_VPA_ACTION");
        // Status and code need getResponse to be non-null. The list extra is added only when there
        // is at least one detail, so an empty or null list leaves UPI_VIEW_REGISTERED_VPA_LIST
        // absent rather than empty.
        if (detailListResponse != null && detailListResponse.getResponse() != null ) {
            intent.putExtra("UPI_VIEW_REGISTERED_VPA_STATUS", detailListResponse.getResponse().getStatus());
            intent.putExtra("UPI_VIEW_REGISTERED_VPA_RESC_CODE", detailListResponse.getResponse().getRescCode());

            if(detailListResponse.getDetails() != null && detailListResponse.getDetails().size() > 0){
                ArrayList<String> vpaList = new ArrayList<>();
                // Copies each PayeeInfo's getVpa in order, keeping null addresses as null entries;
                // three details give a list of three strings.
                for(PayeeInfo payeeInfo : detailListResponse.getDetails()){
                    vpaList.add(payeeInfo.getVpa());
                }
                intent.putExtra("UPI_VIEW_REGISTERED_VPA_LIST",vpaList);
            }


        }

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
