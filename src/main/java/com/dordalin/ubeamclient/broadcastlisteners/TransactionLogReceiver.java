/*
 * Gathers a transaction's API name, timing, payloads and status from string extras, encrypts any
 * balance inside the JSON response with ModelCipher, and passes everything to
 * RemoteLogSender.saveUpiRemoteLog. Missing or empty extras become empty strings, and a missing
 * time taken becomes 0.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import org.apache.commons.lang3.StringUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.sync.RemoteLogSender;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;

import org.json.JSONObject;

public class TransactionLogReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String txnId = StringUtils.isEmpty(intent.getStringExtra("txnId")) ? "" : intent.getStringExtra("txnId");
        String api = StringUtils.isEmpty(intent.getStringExtra("api")) ? "" : intent.getStringExtra("api");
        // timeTaken arrives as text, so "1500" gives 1500, while text such as "1.5s" makes
        // Long.valueOf throw outside any try block.
        long timeTaken = StringUtils.isEmpty(intent.getStringExtra("timeTaken")) ? 0L : Long.valueOf(intent.getStringExtra("timeTaken"));
        String request = StringUtils.isEmpty(intent.getStringExtra("request")) ? "" : intent.getStringExtra("request");
        String response = StringUtils.isEmpty(intent.getStringExtra("response")) ? "" : intent.getStringExtra("response");
        // If the response is not JSON, has no balance key, or encryption throws, response keeps
        // its original text.
        try{
            JSONObject responseObj = new JSONObject(response);
            String balance = responseObj.getString("balance");
            if(!StringUtils.isEmpty(balance)) {
                String encryptedBalance = ModelCipher.getInstance().encrypt(balance);
                // A null ciphertext is stored as an empty string, so the balance field is replaced
                // either way.
                if(encryptedBalance==null) {
                    encryptedBalance = "";
                }
                responseObj.put("balance", encryptedBalance);

                response = responseObj.toString();
            }
        }catch (Exception e) {

        }
        String startTime = StringUtils.isEmpty(intent.getStringExtra("startTime")) ? "" : intent.getStringExtra("startTime");
        String endTime = StringUtils.isEmpty(intent.getStringExtra("endTime")) ? "" : intent.getStringExtra("endTime");
        String status = StringUtils.isEmpty(intent.getStringExtra("status")) ? "" : intent.getStringExtra("status");
        // Exceptions from saving are discarded, so onReceive returns normally whatever happens.
        try {
            RemoteLogSender.saveUpiRemoteLog(context, txnId, api, timeTaken, request, response, status, startTime, endTime);
        } catch (Exception e) {

        }
    }
}
