package com.dordalin.payment.ubeamclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that login stops once the user is in; nothing in the app starts or binds it.
 */
public class LoginProtectService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
