/*
 * Runs one key request per delivered intent on the IntentService worker thread. onHandleIntent
 * copies the intent's extras into fields, then sends either a list-keys or a get-token request
 * through UpiService.INSTANCE.listKeys, with this object as the callback. The result comes back
 * through accept, which narrows it to a BalanceResponse and hands it to routeResponse, and that
 * picks the list-key or the token broadcast. Both outcomes go out as local broadcasts whose action
 * also depends on storeFlag, so a receiver must register for the store or non-store action that
 * matches the is_list_key_store extra it sent.
 */
package com.jaldelor.upilibrary.services;

import android.app.IntentService;
import android.content.Intent;

import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.BalanceResponse;
import app.payment.request.CredentialRequest;
import app.payment.request.ResultCallback;
import app.payment.request.RequestCallback;
import app.upi.codes.PartyType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;
import app.upi.codes.SoapOperation;

public class ListKeyIntentService extends IntentService implements ResultCallback{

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

    /**
     * Read straight from extras and used only by the token path, where challengeQuestion is passed
     * in as the pin argument.
     */
    String keyCode,keyIndex,challengeQuestion;

    String reqType;
    /**
     * Set from is_list_key_store, default false, and read by both broadcast methods to choose the
     * UPI_STORE_* action over the plain one.
     */
    boolean storeFlag;

    String personCode;


    public ListKeyIntentService() {
        super("ListKeyIntentService");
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
        // Extras that are missing stay null and are passed unchanged into RequestCallback and
        // ApiContext.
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
        reqType = intent.getStringExtra("reqType");
        keyCode = intent.getStringExtra("keyCode");
        keyIndex = intent.getStringExtra("keyIndex");
        challengeQuestion = intent.getStringExtra("challengeQuestion");
        storeFlag = intent.getBooleanExtra("is_list_key_store",false);
        personCode = intent.getStringExtra("UPI_PERSON_CODE");
        intent.getStringExtra("UPI_ENTITY_CODE");

        // Matching ignores case, so listKey and LISTKEY both take the list path. A null reqType,
        // from a missing extra, or any other value falls through to the token request.
        if (reqType != null && reqType.equalsIgnoreCase("listKey")){
            requestListKeys();
        }else{
            requestToken(keyCode, keyIndex, challengeQuestion);
        }

    }

    /**
     * Builds a get-token credential request from the fields set in onHandleIntent, so it must run
     * after they are read. A UpiException raised while building or sending is reported as a token
     * broadcast with no extras.
     */
    private void requestToken(String keyCode,String keyIndex, String pin) {
        try {
            RequestCallback transaction = new RequestCallback(
                    this.channel,
                    this.returnedNumber,
                    UpiUtils.generateTransactionId(),
                    this.orgId,
                    this.bankId,
                    "Get Token",
                    System.currentTimeMillis(), this.deviceId,
                    PartyType.PERSON,
                    subMerchantId,
                    merchantId,
                    terminalId,
                    versionName, pspUrl,
                    personCode);
            // The credential payload built next joins deviceId, a fixed string, returnedNumber and
            // pin with bars. For deviceId D1, returnedNumber 9876543210 and pin 1234 it gives
            // D1|com.example.walletapp|919876543210|1234; a null part becomes the text null.
            ApiContext context = new ApiContext(dek, kek, terminalPsw);
            /**
             * This will call get Token.
             */
            CredentialRequest request = new CredentialRequest(context, transaction,
                    SoapOperation.GetToken,
                    "challenge",
                    "initial",
                    keyCode,
                    keyIndex,
                    deviceId + "|com.example.walletapp|91" + returnedNumber + "|" + pin);
            // Both request paths call listKeys. They differ only in the SoapOperation and the key
            // fields placed in the CredentialRequest.
            UpiService.INSTANCE.listKeys(request,this);
        } catch (UpiException e) {
            broadcastToken(null);
        }
    }

    /**
     * Puts the literal placeholders KeyCode and KeyIndex and an empty last field into the request,
     * so keyCode, keyIndex and challengeQuestion are not used. A UpiException is reported as a
     * list-key broadcast with no extras.
     */
    private void requestListKeys() {
        try{
            RequestCallback transaction = new RequestCallback(
                    this.channel,
                    this.returnedNumber,
                    UpiUtils.generateTransactionId(),
                    this.orgId,
                    this.bankId,
                    "Get List Key", System.currentTimeMillis(),
                    this.deviceId,
                    PartyType.PERSON,
                    subMerchantId,
                    merchantId,
                    terminalId,
                    versionName, pspUrl,
                    personCode);
            ApiContext context = new ApiContext(dek, kek, terminalPsw);
            /**
             * This will call list key.
             */
            CredentialRequest request = new CredentialRequest(context,transaction,
                    SoapOperation.ListKeys,
                    "challenge",
                    "initial",
                    "KeyCode", "KeyIndex", "");
            UpiService.INSTANCE.listKeys(request,this);
        }catch (UpiException e){
            broadcastListKeys(null);
        }
    }

    /**
     * The action is UPI_STORE_TOKEN_ACTION when storeFlag is set and UPI_TOKEN_ACTION otherwise. A
     * null response sends the bare action, which is how failure reaches receivers. Otherwise
     * status and response code come from getResponse, and the token value comes from getCurrency.
     */
    private void broadcastToken(BalanceResponse response){
        Intent intent;
        if(storeFlag)
             intent = new Intent("UPI_STORE_TOKEN_ACTION");
        else

           intent = new Intent("UPI_TOKEN_ACTION");
        if (response != null){
            intent.putExtra("UPI_TOKEN_STATUS", response.getResponse().getStatus());
            intent.putExtra("UPI_TOKEN_RESPONSE_CODE", response.getResponse().getRescCode());
            intent.putExtra("UPI_TOKEN", response.getCurrency());
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The action is chosen by storeFlag, as for tokens. With a response, the key list comes from
     * getBalanceAmount, the key code from getAccountId, the key index from getAccountName and the
     * handle from getMessage. Without one, only the bare action is sent.
     */
    private void broadcastListKeys(BalanceResponse response) {
        Intent intent;
        if(storeFlag)
            intent = new Intent("UPI_STORE_LIST_KEY_ACTION");
        else
           intent = new Intent("UPI_LIST_KEY_ACTION");

        if (response != null) {
            intent.putExtra("UPI_LIST_KEY_STATUS", response.getResponse().getStatus());
            intent.putExtra("UPI_LIST_KEY_RESPONSE_CODE", response.getResponse().getRescCode());
            intent.putExtra("UPI_LIST_KEY", response.getBalanceAmount());

            intent.putExtra("UPI_KEY_CODE", response.getAccountId());
            intent.putExtra("UPI_KEY_INDEX", response.getAccountName());
            intent.putExtra("UPI_HANDLE", response.getMessage());
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }
    /**
     * Only a statusText equal to "ListKeys", in any case, goes to the list-key path. Every other
     * non-null response, including one with a null statusText, is broadcast as a token. A null
     * response is reported on the action that matches the requested reqType.
     */
    private void routeResponse(BalanceResponse accept){

        if (accept != null){
            if (accept != null && accept.getStatusText() != null && accept.getStatusText().equalsIgnoreCase("ListKeys")){
                broadcastListKeys(accept);
            }else {
                broadcastToken(accept);
            }
        }else if (reqType != null && reqType.equalsIgnoreCase("listKey")){
            broadcastListKeys(null);
        }else{
            broadcastToken(null);
        }
    }

    @Override
    public void accept(Object o) {
        // Any callback value that is not a BalanceResponse, null included, is routed as null, so
        // each callback still ends in exactly one broadcast.
        if (o instanceof BalanceResponse) {
            routeResponse((BalanceResponse) o);
        } else {
            routeResponse(null);
        }
    }
}
