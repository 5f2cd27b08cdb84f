package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import com.dordalin.payment.ubeamclient.service.SmsHandlerService;

/**
 * Receives incoming SMS (android.provider.Telephony.SMS_RECEIVED) and hands the PDUs, under the
 * extra "bundle", to SmsHandlerService.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        Intent work = new Intent(context, SmsHandlerService.class);
        work.putExtra("bundle", intent.getExtras());
        SmsHandlerService.startWork(context, work);
    }
}
