/*
 * A bound service that fetches the user's registered accounts synchronously. A client binds with
 * an intent that carries the connection extras, which onBind or onRebind copies into fields. It
 * then reaches the service through LocalBinder.getService and calls fetchRegisteredAccounts. That
 * method runs UpiService.INSTANCE.viewRegisteredAccounts on an AccountFetchThread and blocks the
 * calling thread until it finishes, returning the response directly instead of broadcasting it.
 */
package com.jaldelor.upilibrary.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jaldelor.upilibrary.ui.UpiUtils;

import app.payment.request.ApiContext;
import app.payment.request.RegisteredAccountsResponse;
import app.payment.request.PlainRequest;
import app.payment.request.ResultCallback;
import app.payment.request.RequestCallback;
import app.upi.codes.PartyType;
import app.upi.error.UpiException;
import app.upi.service.UpiService;

public class ViewRegisteredAccountService extends Service implements ResultCallback{

    /**
     * Returned from every onBind; it gives in-process clients a direct reference to this service.
     */
    private IBinder binder = new LocalBinder();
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

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public ViewRegisteredAccountService getService() {
            return ViewRegisteredAccountService.this;
        }

    }



    /**
     * Overwrites every field on each bind or rebind, so the next fetch uses the extras from the
     * latest binding intent.
     */
    private void readIntentExtras(Intent intent) {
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
    }

    @Override
    public IBinder onBind(Intent intent) {
        readIntentExtras(intent);
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        readIntentExtras(intent);
    }

    /**
     * Returning true makes the system call onRebind instead of onBind when a client binds again
     * after all clients unbound, so the extras are still refreshed.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }


    /**
     * This method will return a list of Accounts
     */
    public RegisteredAccountsResponse fetchRegisteredAccounts() {
        // Blocks the caller until the worker ends, so a call on the main thread holds the UI for
        // the whole request. A UpiException while building the request returns null.
        try{
            RequestCallback transaction = new RequestCallback(
                    this.channel,
                    this.returnedNumber,
                    UpiUtils.generateTransactionId(),
                    this.orgId,
                    this.bankId,
                    "Registered Accounts",
                    System.currentTimeMillis(), this.deviceId,
                    PartyType.PERSON,
                    subMerchantId,
                    merchantId,
                    terminalId,
                    versionName, pspUrl, personCode);
            ApiContext context = new ApiContext(dek, kek, terminalPsw);
            PlainRequest request = new PlainRequest(context, transaction);
            // Runs the request on a worker thread and blocks until it ends
            AccountFetchThread thread = new AccountFetchThread(request);
            thread.start();

            // join waits on the thread's own monitor and releases it while waiting, which lets the
            // worker enter synchronized(this) in run.
            synchronized(thread){

                try {
                    thread.join();   // not wait(): a worker that has already ended would never notify
                } catch (InterruptedException e) {
                }

                // After an interrupted wait the worker may still be running, and result may still
                // be null.
                return thread.result;
            }

        }catch (UpiException e){
          return null;
        }
    }

    /**
     * Callbacks are ignored, because the accounts are taken from the return value of
     * viewRegisteredAccounts.
     */
    @Override
    public void accept(Object o) {
    }

    public class AccountFetchThread extends Thread{

        PlainRequest request;
        /**
         * Written in run and read by fetchRegisteredAccounts after join, which makes the write
         * visible to the reading thread.
         */
        public RegisteredAccountsResponse result;
        public AccountFetchThread(PlainRequest request){

            this.request = request;
        }

        @Override
        public void run() {

            synchronized(this){
                result = UpiService.INSTANCE.viewRegisteredAccounts(request, ViewRegisteredAccountService.this);
                notify();
            }
        }
    }

}
