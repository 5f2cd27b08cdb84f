package app.data.sync;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dordalin.payment.customer.R;

import org.apache.commons.lang3.StringUtils;

import java.io.InputStream;
import java.net.URL;

import app.core.common.id.IdGenerator;

/**
 * Posts the app's notifications on the "Dordalin" channel. A tap opens the given activity, or the
 * launcher activity, with the notification's extras (viewPath, ...).
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "Dordalin";

    private NotificationHelper() {
    }

    public static void createChannel(NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public static int getNotificationIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.icn_notification_lollipop : R.drawable.icn_notification;
    }

    /** imageUrl, when set, is fetched and shown as the big picture (call off the main thread). */
    public static void showNotification(Context context, String title, String message, int icon, String imageUrl, Bundle extras, int color) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = builder(context, title, message, icon, intent, extras).setColor(color);
        Bitmap picture = null;
        if (StringUtils.isNotEmpty(imageUrl)) {
            try (InputStream in = new URL(imageUrl).openStream()) {
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                app.util.log.Logger.error("NotificationHelper", e.getMessage());
            }
        }
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
        }
        notify(context, builder);
    }

    public static void showActivityNotification(Context context, String title, String message, int icon, Class<?> activity, Bundle extras) {
        notify(context, builder(context, title, message, icon, new Intent(context, activity), extras));
    }

    private static NotificationCompat.Builder builder(Context context, String title, String message, int icon, Intent intent, Bundle extras) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        if (intent != null) {
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, IdGenerator.nextId() + 1000, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    private static void notify(Context context, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel(manager);
        manager.notify(IdGenerator.nextId() + 1000, builder.build());
    }
}
