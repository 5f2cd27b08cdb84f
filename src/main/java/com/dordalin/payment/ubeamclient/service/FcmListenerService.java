package com.dordalin.payment.ubeamclient.service;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Entry point of push messages: each message's data goes to FcmIntentService (extras "bundle",
 * "messageType"), and a new registration token to SendFcmService (extra "fcmToken").
 */
public class FcmListenerService extends FirebaseMessagingService {
    static final int FCM_JOB_ID = 1001;
    static final int TOKEN_JOB_ID = 1002;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        Intent work = new Intent(this, FcmIntentService.class);
        work.putExtra("bundle", data);
        work.putExtra("messageType", message.getMessageType() != null ? message.getMessageType() : "fcm");
        JobIntentService.enqueueWork(this, FcmIntentService.class, FCM_JOB_ID, work);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Intent work = new Intent(this, SendFcmService.class);
        work.putExtra("fcmToken", token);
        JobIntentService.enqueueWork(this, SendFcmService.class, TOKEN_JOB_ID, work);
    }
}
