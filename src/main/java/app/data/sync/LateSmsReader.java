package app.data.sync;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dordalin.payment.ubeamclient.application.DordaLinApplication;

import app.util.log.Logger;

/**
 * Catches an OTP reply that arrives while no SMS broadcast reaches the app: each restart (an SMS
 * was just sent) reads the inbox 30 s later for messages received since then and re-announces the
 * OTP-like ones as "FILTER_GENERIC_OTP_SMS_RECIEVED", as the SMS receiver path does.
 */
public final class LateSmsReader {
    private static final String TAG = "LateSmsReader";
    private static final long DELAY_MS = 30000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static long since;
    private static final Runnable READ = new Runnable() {
        @Override
        public void run() {
            Context context = DordaLinApplication.getAppContext();
            if (context != null) {
                read(context, since);
            }
        }
    };

    private LateSmsReader() {
    }

    public static void restart() {
        HANDLER.removeCallbacks(READ);
        since = System.currentTimeMillis();
        HANDLER.postDelayed(READ, DELAY_MS);
    }

    static void read(Context context, long sinceMillis) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"address", "body", "date"}, "date >= ?", new String[]{String.valueOf(sinceMillis)}, "date ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                String body = cursor.getString(1);
                if (body != null && (body.toLowerCase().contains("otp") || body.toLowerCase().contains("one time password"))) {
                    Intent otp = new Intent("FILTER_GENERIC_OTP_SMS_RECIEVED");
                    otp.putExtra("sms", body);
                    otp.putExtra("sender", cursor.getString(0));
                    otp.putExtra("timeStamp", cursor.getLong(2));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(otp);
                }
            }
        } catch (RuntimeException e) {
            Logger.error(TAG, e.getMessage());
        }
    }
}
