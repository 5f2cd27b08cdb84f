package app.data.sync;

import android.content.Context;
import android.os.Bundle;

import app.util.log.Logger;
import sms.action.SmsAction;
import sms.matcher.SmsHandlerRegistry;

/**
 * Hands an incoming SMS that passed the filters to the first action whose matcher claims it
 * (bank OTP/MMID senders, cash-on-delivery merchant configs, the fixed sender).
 */
public final class SmsHandler {
    private static final String TAG = "SmsHandler";
    private static SmsHandler instance;

    private final Context context;

    private SmsHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SmsHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SmsHandler(context);
        }
        return instance;
    }

    public void handleSms(String body, String sender, long receivedAt, Bundle extras) {
        SmsAction action = SmsHandlerRegistry.getInstance().findAction(sender, body);
        if (action == null) {
            Logger.info(TAG, "no handler for sender " + sender);
            return;
        }
        action.handle(body, receivedAt, extras, context);
    }
}
