/*
 * Hands an add-account response it already holds, together with its header map, to a TaskCallback
 * from AsyncTask's background method, passing an empty card type; it makes no network call of its
 * own.
 */
package com.dordalin.payment.ubeamclient.task;

import android.os.AsyncTask;

import com.dordalin.upay.protocol.ProtoAddAccount;

import java.util.Map;

public class AddAccountTask extends AsyncTask<Void, Void, Void> {

    TaskCallback callback;
    ProtoAddAccount.Response response;
    Map<String, String> headers;

    public AddAccountTask(ProtoAddAccount.Response response, Map<String, String> inputMap, TaskCallback callback){
        this.headers = inputMap;
        this.callback = callback;
        this.response = response;

    }

    @Override
    protected Void doInBackground(Void... params) {


        callback.onResponse(response, headers, "");

        return null;
    }

}
