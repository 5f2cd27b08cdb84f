/*
 * Manages the Firebase push token for the stored user. It keeps the token in preferences, fetches
 * a new one when none is stored and registers it with the payments server. onRegistered drives the
 * flow after a Google Play Services check. A missing token goes through fetchNewToken, whose
 * success listener sends and stores it. A stored token is resent only when UserData is not flagged
 * as registered. The static activity and registrationId fields are shared by every instance and
 * static method, and the server reply sets or clears that flag.
 */
package com.dordalin.payment.ubeamclient.account;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoFCMRegister;

import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import app.util.log.Logger;


public class FcmHelper implements RegistrationCallback {

    private static String TAG = "FCMHelper";
    /**
     * Static, so the activity from the most recently built helper is the one every method uses.
     * That includes the Play Services dialog, the token listener and the Volley queue lookup.
     */
    private static Activity activity;
    /**
     * Holds the latest token seen. It is written by loadRegistrationId, by the token listener and
     * by onRegistered.
     */
    private static String registrationId;

    public FcmHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * <p>Check the device to make sure it has the Google Play Services APK.</p>
     */
    private boolean checkPlayServices() {

        com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        // A user-resolvable error shows the Play Services fix-up dialog with request code 9000.
        // Either way false is returned, so callers skip all token work.
        if (resultCode != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(activity, resultCode, 9000).show();
            } else {
                Logger.info(TAG, "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Every token read and write goes through this one preferences object owned by the
     * application.
     */
    private static SharedPreferences getPreferences() {
        return DordaLinApplication.getInstance().getFcmPrefs();
    }

    /**
     * Returns the stored registration ID, or an empty string if there is none.
     */
    private String loadRegistrationId() {
        String result = "";
        try {
            // Also overwrites the static registrationId as a side effect. Any exception leaves
            // result as an empty string, which makes onRegistered fetch a new token.
            registrationId = getPreferences().getString("registration_id", "");
            if (registrationId.isEmpty()) {
                Logger.info(TAG, "FCM Token not found.");
                return "";
            }
            result = registrationId;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Runs on the shared pool through TaskRunner. getInstanceId is itself asynchronous, so the
     * token is handled later in the success listener rather than on this thread.
     */
    private static void fetchNewToken() {
        TaskRunner.execute(new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String msg = null;
                try {
                    // The listener is scoped to the activity, so the Tasks API removes it once
                    // that activity stops and a late token is then not handled.
                    FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(activity, new com.google.android.gms.tasks.OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            registrationId = instanceIdResult.getToken();
                            Logger.error("newToken", registrationId);
                            // The server send happens before the local save. If no user data
                            // exists, the send returns early but the token is still stored, so
                            // onRegistered will later resend it.
                            sendRegistrationToServer(registrationId);
                            storeRegistrationId(registrationId);
                        }
                    });
                    msg = "Device registered, registration ID=" + registrationId;

                } catch (Exception ex) {
                    Logger.error(TAG, ex.getMessage());
                }
                return msg;
            }

        });
    }

    /**
     * Sends only when user data exists and the id is non-empty. The outcome is kept in the user's
     * FCM-registered flag, which onRegistered checks before resending.
     */
    public static void sendRegistrationToServer(String registrationId) {
        Logger.info(TAG, "will send registration id to the server");
        UserDataManager udManager = UserDataManager.getInstance();
        final UserData userData = udManager.getUserData();
        if (userData == null || registrationId.isEmpty()) {
            return;
        }
        ProtoFCMRegister.Request request = ProtoFCMRegister.Request.newBuilder()
                .setMsisdn(UpiUtils.encodeData(userData.getMsisdn()))
                .setRegid(registrationId)
                .build();

        ProtoRequest fcmTokenSendRequest = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/gcm_register", request, ProtoFCMRegister.Response.getDefaultInstance(), new Response.Listener<ProtoFCMRegister.Response>() {
            @Override
            public void onResponse(ProtoFCMRegister.Response response) {
                Logger.info(TAG, "status = " + response.getStatus());
                if (response.getStatus().equals(ProtoFCMRegister.Response.STATUS_CODES.SUCCESS)) {
                    Logger.info(TAG, "setFCMRegistered = true");
                    UserDataManager udManager = UserDataManager.getInstance();
                    // Flips and saves the flag while holding the UserData class lock.
                    synchronized (UserData.class) {
                        userData.setFcmRegistered(true);
                        udManager.saveUserData(userData);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error clears the flag, so the next onRegistered with a stored token
                // tries the send again.
                userData.setFcmRegistered(false);
                udManager.saveUserData(userData);
            }
        });

        // One attempt with a 70000 ms timeout, zero retries and no backoff.
        VolleyManager.getInstance(activity, ServerEnvironment.PRODUCTION).addRequestWithPolicy(fcmTokenSendRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    private static void storeRegistrationId(String regId) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString("registration_id", regId);
        editor.apply();
    }

    /**
     * No stored token means fetch one. A stored token with user data that is not yet flagged means
     * resend. A flagged user or missing user data means nothing is sent.
     */
    @Override
    public void onRegistered() {
        if (checkPlayServices()) {
            registrationId = loadRegistrationId();
            UserDataManager udManager = UserDataManager.getInstance();
            UserData userData = udManager.getUserData();

            if (registrationId.isEmpty()) {
                fetchNewToken();
            } else {
                if (userData != null) {
                    if (!userData.isFcmRegistered()) {
                        sendRegistrationToServer(registrationId);
                    }
                }
            }
        } else {
            Logger.info(TAG, "No valid Google Play Services APK found.");
        }
    }

    @Override
    public void onRegistrationFailed() {
        // Only repeats the check, which may show the resolution dialog; no token work follows.
        checkPlayServices();
    }
}
