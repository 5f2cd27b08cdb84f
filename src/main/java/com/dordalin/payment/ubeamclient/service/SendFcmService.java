/*
 * Registers the device's FCM token with the payment server for the stored user. The token comes
 * from the work intent and the user's number is encoded; both go into a protobuf request that is
 * posted through the shared Volley queue. The response callbacks then record on the stored
 * UserData whether registration succeeded, so other code can read the fcmRegistered flag.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFCMRegister;

import app.data.sync.Analytics;
import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import app.util.log.Logger;
import org.apache.commons.lang3.StringUtils;

public class SendFcmService extends JobIntentService {
    private static String TAG = "SendFcmService";

    @Override
    protected void onHandleWork(@NonNull final Intent intent) {
        try {
            Logger.info(TAG, "will send registration id to the server");
            // A missing token defaults to empty, which the check below turns into an early return.
            // If the intent has no extras at all, the exception is caught at the end.
            String fcmToken = intent.getExtras().getString("fcmToken", "");

            final UserDataManager userDataManager = UserDataManager.getInstance();
            final UserData userData = userDataManager.getUserData();
            if(userData == null || StringUtils.isEmpty(fcmToken)) {
                return;
            }


            // The number is sent only in encoded form. An empty encoding stops the work without
            // sending any request.
            String msisdn = UpiUtils.encodeData(userData.getMsisdn());
            if(StringUtils.isEmpty(msisdn)) {
                return;
            }
            ProtoFCMRegister.Request request =  ProtoFCMRegister.Request.newBuilder()
                    .setMsisdn(msisdn)
                    .setRegid(fcmToken)
                    .build();
            // The listeners capture userData from this run. The flag is written onto that same
            // object even though the callbacks fire after onHandleWork has returned.
            ProtoRequest<ProtoFCMRegister.Response> protoRequest = new ProtoRequest(
                    Request.Method.POST,
                    "https://m.payments.example/app_server/customer/gcm_register",
                    request,
                    ProtoFCMRegister.Response.getDefaultInstance(),
                    new Response.Listener<ProtoFCMRegister.Response>() {
                        @Override
                        public void onResponse(ProtoFCMRegister.Response response) {
                            Logger.info(TAG, "status = " + response.getStatus());
                            // Only a SUCCESS status sets the flag. Any other status leaves it as
                            // it was.
                            if(response.getStatus().
                                    equals(ProtoFCMRegister.Response.STATUS_CODES.SUCCESS)) {
                                Logger.info(TAG, "setFCMRegistered = true");
                                UserDataManager manager = UserDataManager.getInstance();
                                synchronized (UserData.class) {
                                    userData.setFcmRegistered(true);
                                    manager.saveUserData(userData);
                                }

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or server error marks the token as not registered, so the
                            // stored flag reflects the last attempt.
                            userData.setFcmRegistered(false);
                            userDataManager.saveUserData(userData);
                        }
                    }
            );
            VolleyManager volleyManager = VolleyManager.getInstance(this, ServerEnvironment.PRODUCTION);
            // A 70-second timeout with zero retries and no backoff gives one attempt per job.
            volleyManager.addRequestWithPolicy(protoRequest, new DefaultRetryPolicy(70000, 0, 0));
        } catch (Exception e){
            Logger.error(TAG, e.getMessage());
            Analytics.logEvent("EXCEPTION FAILED", "FCM_TOKEN_ERROR");
        }
    }
}
