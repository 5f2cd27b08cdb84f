/*
 * Callback that receives a response code together with the raw response bytes.
 */
package com.dordalin.upay.protocol;

public interface IProtocolCallbackListener {
    void onResponse(int responseCode, byte[] response);
}
