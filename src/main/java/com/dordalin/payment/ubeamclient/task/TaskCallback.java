/*
 * Receives task results; CardAddRequester and AddAccountTask report only through onResponse.
 */
package com.dordalin.payment.ubeamclient.task;

import com.dordalin.payment.ubeamclient.ui.LoadingDialog;

import java.util.Map;

public interface TaskCallback {
    void onSuccess(boolean success);
    void onResponse(Object response, Map<String, String > inputParam, String cardType);
    void onError(LoadingDialog dialog);
    void onStatus(int statusCode);
}
