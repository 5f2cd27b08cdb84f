/*
 * Wraps a KeyManager to run three device setup steps: initialization, fetching a challenge
 * question, and registration. Each step reports its outcome as a local broadcast. Once the static
 * KeyManager.registered flag is set, initialization and registration skip the SDK and report
 * success, while the challenge step returns null without broadcasting. A failing step is retried
 * once on its own Timer after 2000 ms. The challenge retry first re-initializes with the device id
 * and mobile number saved by the last initialize call, which are null until initialize has run,
 * and the register retry re-initializes with its own arguments.
 */
package com.jaldelor.upilibrary;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import upi.library.helper.KeyManager;

import java.util.Timer;
import java.util.TimerTask;

public class UpiLibraryInitializer {

    /**
     * Shared SDK handle used by every step; the null checks here and in initialize create it only
     * when it is missing.
     */
    private KeyManager upiSdk;
    private Timer initTimer;
    private Timer challengeTimer;
    private Timer registerTimer;
    private Context context;
    /**
     * Per-step retry counters, each raised by its timer task just before the retry. With
     * maxRetries at 1, a step's first failure (counter 0) schedules one retry and a second failure
     * (counter 1) broadcasts the error. Nothing in this class resets them, so after a used retry
     * any later failure is reported at once.
     */
    private int initRetries = 0;
    private int challengeRetries = 0;
    private int registerRetries = 0;
    private int maxRetries = 1;
    /**
     * Saved by initialize so the challenge retry can re-initialize with the same values.
     */
    private String deviceId;
    private String mobileNumber;
    /**
     * Question from the latest registerDevice call, which the register retry resends.
     */
    private String lastPayload;

    public UpiLibraryInitializer(Context context) {
        this.context = context;
        if (upiSdk == null) {
            upiSdk = new KeyManager();
        }
    }

    /**
     * Only receivers registered with LocalBroadcastManager in this process get this; on success
     * the error reason is an empty string.
     */
    private void broadcastRegisterStatus(boolean status, String errorReason) {
        Intent intent = new Intent("UPI_LIB_REGISTER_ACTION");
        intent.putExtra("UPI_LIB_REGISTER_STATUS", status);
        intent.putExtra("UPI_LIB_REGISTER_ERROR_REASON", errorReason);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void initialize(String deviceId, String mobileNo) {
        this.deviceId = deviceId;
        this.mobileNumber = mobileNo;
        if (upiSdk == null) {
            upiSdk = new KeyManager();
        }
        try {
            // Cancels a retry still pending from an earlier failure, so a direct call and a
            // scheduled one don't both run.
            if (initTimer != null) {
                initTimer.cancel();
            }
            // Once KeyManager.registered is set, success is reported without calling the SDK.
            if (KeyManager.registered) {
                broadcastInitStatus(true, "");
            } else {
                upiSdk.initialize(context, "initial", "com.example.psp", mobileNo, deviceId);
                broadcastInitStatus(true, "");
            }
        } catch (Exception e) {
            if (initRetries == maxRetries) {
                broadcastInitStatus(false, e.getMessage());
            } else {
                // Retry once after two seconds
                initTimer = new Timer();
                initTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        initRetries++;
                        // Reads the saved field, not this call's parameter, so the retry uses
                        // whatever the latest initialize call stored.
                        initialize(UpiLibraryInitializer.this.deviceId, mobileNumber);
                    }
                }, 2000);
            }
        }
    }

    public String getChallengeQuestion(String input) {
        try {
            if (challengeTimer != null) {
                challengeTimer.cancel();
            }
            // When already registered, nothing is fetched or broadcast and the method falls
            // through to return null.
            if (!KeyManager.registered) {
                String question = upiSdk.getChallenge(input, "initial");
                broadcastChallengeStatus(true, question, "");
                return question;
            }
        } catch (Exception e) {
            if (challengeRetries == maxRetries) {
                broadcastChallengeStatus(false, "", e.getMessage());
            } else {
                challengeTimer = new Timer();
                challengeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        challengeRetries++;
                        // Re-initializes before fetching again. The retried call's return value is
                        // dropped, so its question arrives only through the challenge broadcast.
                        initialize(deviceId, mobileNumber);
                        getChallengeQuestion(input);
                    }
                }, 2000);
            }
        }
        return null;
    }

    public void registerDevice(String mobileNo, String deviceId, String question) {
        // Stored before the attempt so that a retry resends this question.
        lastPayload = question;
        try {
            if (registerTimer != null) {
                registerTimer.cancel();
            }
            if (KeyManager.registered) {
                broadcastRegisterStatus(true, "");
            } else {
                upiSdk.register(context, "com.example.psp", mobileNo, deviceId, question);
                broadcastRegisterStatus(true, "");
            }
        } catch (Exception e) {
            if (registerRetries == maxRetries) {
                broadcastRegisterStatus(false, e.getMessage());
            } else {
                registerTimer = new Timer();
                registerTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        registerRetries++;
                        // Here deviceId and mobileNo are this method's arguments, which shadow the
                        // fields, so re-initialization uses the values passed to registerDevice.
                        initialize(deviceId, mobileNo);
                        registerDevice(mobileNo, deviceId, lastPayload);
                    }
                }, 2000);
            }
        }
    }

    private void broadcastInitStatus(boolean status, String errorReason) {
        Intent intent = new Intent("UPI_LIB_INIT_ACTION");
        intent.putExtra("UPI_LIB_INIT_STATUS", status);
        intent.putExtra("UPI_LIB_INIT_ERROR_REASON", errorReason);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void broadcastChallengeStatus(boolean status, String response, String errorReason) {
        Intent intent = new Intent("UPI_LIB_CHALLENGE_QUESTION_ACTION");
        intent.putExtra("UPI_LIB_CHALLENGE_QUESTION_STATUS", status);
        intent.putExtra("UPI_LIB_CHALLENGE_QUESTION", response);
        intent.putExtra("UPI_LIB_CHALLENGE_QUESTION_ERROR_REASON", errorReason);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
