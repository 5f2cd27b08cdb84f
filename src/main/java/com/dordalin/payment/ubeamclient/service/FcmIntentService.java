/*
 * Turns push-message work items into local data updates and system notifications. onHandleWork
 * takes the nested "bundle" extra and, when an action is present, posts a sync acknowledgement to
 * the server. It then either asks AccountSyncManager for a manual sync or picks one handler per
 * FcmAction name. Handlers update local models such as transactions, pending bills, rewards,
 * stored notifications and collect requests, show notifications through the two local show methods
 * or NotificationHelper, and send local broadcasts so open screens can refresh. Several of them
 * end by requesting a manual sync. Exceptions that escape a handler are caught and logged by the
 * dispatcher.
 */
package com.dordalin.payment.ubeamclient.service;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.apache.commons.codec.DecoderException;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualP2PTransactionFromNotificationActivity;
import com.dordalin.payment.ubeamclient.IndividualTransactionFromNotificationActivity;
import com.dordalin.payment.ubeamclient.NotificationWebActivity;
import com.dordalin.payment.ubeamclient.RewardNotificationActivity;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.crypto.ModelCipher;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.sync.AccountSyncManager;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.UserSession;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.MerchantModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.NotificationModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingCollectRequestModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.RewardGivenModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel.TransactionStatus;
import com.dordalin.upay.protocol.ProtoSyncAck;

import app.core.common.id.IdGenerator;
import app.data.sync.NotificationHelper;
import app.data.sync.UpiUtils;
import app.util.log.Logger;
import app.net.request.ProtoRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import org.apache.commons.lang3.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs as a JobIntentService, so onHandleWork executes on a background worker thread and each
 * handler may block on database reads and writes. Handlers are private and are reached only
 * through the switch in onHandleWork.
 */
public class FcmIntentService extends JobIntentService {
    /**
     * Channel id passed to every NotificationCompat.Builder created here.
     * NotificationHelper.createChannel runs before each notify so the channel exists on versions
     * that need one.
     */
    private static String channelId = "Dordalin";
    /**
     * Reloaded from getSystemService at the start of each local show method, so it holds no state
     * that one notification carries over to the next.
     */
    private NotificationManager notificationManager;

    /**
     * Shows a notification whose id is derived from the "txnId" entry of the bundle, so a later
     * push for the same transaction replaces the earlier notification instead of adding a second
     * one. The same number is the PendingIntent request code, and with FLAG_UPDATE_CURRENT the tap
     * target is refreshed with the newest extras. The bundle must carry a numeric txnId, because a
     * non-numeric value makes Integer.parseInt throw.
     */
    private void showTransactionNotification(String notificationTitle, String notificationMsg, int iconResource, Class activityClass, Bundle bundle) {
        String transactionId;
        PendingIntent pendingIntent = null;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        transactionId = (String) bundle.get("txnId");
        // The notification id is taken from the last seven digits of the transaction id
        int notificaionId = 0;
        // Example: "4521" parses whole to 4521, while "123456789012" keeps its last seven
        // characters "6789012" and gives 6789012. Seven digits always fit in an int.
        if (transactionId.length() <= 7) {
            notificaionId = Integer.parseInt(transactionId);
        } else if (transactionId.length() > 7) {
            notificaionId = Integer.parseInt(transactionId.substring(transactionId.length() - 7));
        }
        // A null activity class leaves pendingIntent null, and the notification is then posted
        // without a tap action.
        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // NEW_TASK is needed because a Service starts the activity. CLEAR_TASK makes the
            // target open as a fresh task instead of stacking on screens already open.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_IMMUTABLE keeps the extras fixed once the PendingIntent is handed to the
            // system. It is required for PendingIntents on recent Android versions.
            pendingIntent = PendingIntent.getActivity(this, notificaionId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setColor(getResources().getColor(R.color.colorPrimary));
        builder.setSmallIcon(iconResource);
        builder.setContentTitle(notificationTitle);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // BigTextStyle lets the expanded notification show the whole message, while setContentText
        // gives the one-line collapsed form.
        style.bigText(notificationMsg);

        builder.setStyle(style);

        builder.setContentText((CharSequence) notificationMsg);
        builder.setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        NotificationHelper.createChannel(notificationManager);
        // The earlier notification with this id is cancelled first, so the replacement is posted
        // anew rather than only updating the old one in place.
        notificationManager.cancel(notificaionId);
        notificationManager.notify(notificaionId, builder.build());
    }

    /**
     * Prepares a FASTag recharge push for the repeat-recharge screen. It copies the card id, the
     * decrypted vehicle number and the bank id under the keys that screen reads, then shows a web
     * or in-app notification depending on actionView. Missing fields default to empty strings, so
     * an unknown or absent actionView shows nothing and does not throw.
     */
    private void handleFasTagRecharge(Bundle dataBundle) {
        String fastTagCardId = dataBundle.getString("fasTagCardId", "");
        String vechicleNumberStr = dataBundle.getString("vehicleNumber", "");
        String vechicleNumber = "";
        if (StringUtils.isNotEmpty(vechicleNumberStr)) {
            try {
                // The vehicle number arrives encrypted and is decrypted with the shared
                // ModelCipher. On DecoderException the value stays empty, so "vehicle_number" is
                // simply not added and the notification is still shown.
                vechicleNumber = ModelCipher.getInstance().decrypt(vechicleNumberStr);
            } catch (DecoderException e3) {
                Logger.error("FcmIntentService", "Exception in Fastag Recharge : " + e3.getMessage());
            }
        }
        String bankId = dataBundle.getString("fasTagBankId", "");
        // billType defaults to "24" when absent. A non-numeric value throws NumberFormatException,
        // which escapes to the catch in onHandleWork, and no notification appears.
        int type = Integer.valueOf(dataBundle.getString("billType", "24")).intValue();
        // Each key is copied only when non-empty, so a blank field never overwrites a value the
        // receiving screen would otherwise default.
        if (StringUtils.isNotEmpty(fastTagCardId)) {
            dataBundle.putString("FASTAG_CARD_ID", fastTagCardId);
        }
        if (StringUtils.isNotEmpty(vechicleNumber)) {
            dataBundle.putString("vehicle_number", vechicleNumber);
        }
        if (StringUtils.isNotEmpty(bankId)) {
            dataBundle.putString("FASTAG_BANK_ID", bankId);
        }
        dataBundle.putInt("type", type);
        // from_repeat and type travel in the same bundle that becomes the notification's extras,
        // so the opened screen sees them with the card fields.
        dataBundle.putBoolean("from_repeat", true);
        String title = dataBundle.getString("notificationTitle", "");
        String message = dataBundle.getString("notificationMessage", "");
        String actionView = dataBundle.getString("actionView", "");
        String bigImageUrl = dataBundle.getString("notificationBigImageUrl", "");
        // NOTIFICATION_VIEW_HTTP opens NotificationWebActivity, and NOTIFICATION_VIEW_APPLICATION
        // uses NotificationHelper.showNotification with the optional big image. Any other value
        // shows no notification.
        if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
            Logger.info("FcmIntentService", "sending notification with web view");
            NotificationHelper.showActivityNotification(this, title, message, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
        } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
            NotificationHelper.showNotification(this, title, message, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
        }
    }

    /**
     * Records a reward once per REWARD_ID, shows a congratulation notification and, ten seconds
     * later, broadcasts FILTER_REWARD_GIVEN with the reward details before asking for a manual
     * sync. ACTION_TYPE, DATA, AMOUNT and REWARD_ID are all expected to be present, since
     * getString returns null for missing keys and the calls on them would throw.
     */
    private void handleRewardGiven(Bundle dataBundle1) {
        Logger.info("FcmIntentService", "checking reward");
        String actionType = dataBundle1.getString("ACTION_TYPE");
        // Every "Rs" in the description is turned into the rupee sign, so "Rs 50 cashback" becomes
        // "₹ 50 cashback". The converted text is stored, shown and broadcast.
        String rewardDesc = dataBundle1.getString("DATA").replace("Rs", "₹");
        String amount = dataBundle1.getString("AMOUNT");
        String rewardId = dataBundle1.getString("REWARD_ID");
        Logger.info("FcmIntentService", "rewardDesc = " + rewardDesc);
        // INFO rewards stop here, after only the logging, so nothing is stored, shown or broadcast
        // for them.
        if (actionType.equals("INFO")) {
            return;
        }
        Logger.info("FcmIntentService", "reward_id = " + rewardId);
        // A saved RewardGivenModel with this id means the push was already handled. Returning here
        // keeps a repeated push from creating a duplicate row, notification and broadcast.
        RewardGivenModel rewardGiven = RewardGivenModel.findByRewardId(rewardId);
        if (rewardGiven != null) {
            Logger.info("FcmIntentService", "Already given this reward");
            return;
        }
        Logger.info("FcmIntentService", "giving reward");
        RewardGivenModel.Builder rewardGivenModelBuilder = new RewardGivenModel.Builder();
        rewardGivenModelBuilder.withRewardType(actionType);
        rewardGivenModelBuilder.withRewardDesc(rewardDesc);
        // AMOUNT must parse as a double. For example "25" is stored as 25.0, while a missing or
        // non-numeric value throws before anything is saved.
        rewardGivenModelBuilder.withAmount(Double.parseDouble(amount));
        rewardGivenModelBuilder.withRewardId(rewardId);
        // The timestamp is stored as whole seconds, in text form. For example 1234567 ms becomes
        // "1234".
        rewardGivenModelBuilder.withTimestamp(Long.toString(System.currentTimeMillis() / 1000));
        rewardGivenModelBuilder.build().save();

        // With no bundle, the tap opens RewardNotificationActivity with no extras. Its ids come
        // from IdGenerator, so repeated rewards each get their own notification.
        showNotification("Congratulations", rewardDesc, getNotificationIcon(), RewardNotificationActivity.class);


        final String finalActionType = actionType;
        final String finalRewardDesc = rewardDesc;
        final String finalAmount = amount;
        final String finalRewardId = rewardId;
        // The Timer owns a background thread. The broadcast in run() fires once after 10 * 1000 =
        // 10000 ms, and cancel() inside run() ends that thread afterwards.
        final Timer rewardTimer = new Timer();
        rewardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.info("FcmIntentService", "sending broadcast after delay");
                Intent intent = new Intent("FILTER_REWARD_GIVEN");
                intent.putExtra("REWARD_TYPE", finalActionType);
                intent.putExtra("REWARD_DESC", finalRewardDesc);
                intent.putExtra("REWARD_AMOUNT", finalAmount);
                intent.putExtra("REWARD_ID", finalRewardId);
                // The service instance is passed only to LocalBroadcastManager.getInstance, which
                // returns the app-wide manager, so the broadcast reaches in-app receivers
                // registered for FILTER_REWARD_GIVEN even after this work item has finished.
                LocalBroadcastManager.getInstance(FcmIntentService.this).sendBroadcast(intent);
                rewardTimer.cancel();
            }
        }, 10 * 1000);

        Bundle dataBundle = new Bundle();
        dataBundle.putBoolean("force", true);
        // The manual sync is requested immediately and does not wait for the delayed broadcast.
        AccountSyncManager.requestManualSync(getApplicationContext());
    }

    /**
     * Marks the bundle so the notification's tap leads toward the store listing for this app's
     * package, then shows it through NotificationHelper.showNotification. Every exception, a
     * missing title included, is swallowed here, so a bad push simply shows nothing.
     */
    private void handlePlayStoreNotification(Bundle dataBundle) {
        try {
            // goToPlayStore and the app'VolleyError own package name travel in the bundle handed to the
            // notification.
            dataBundle.putBoolean("goToPlayStore", true);
            dataBundle.putString("packageName", getPackageName());
            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String actionView = dataBundle.getString("actionView");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            // Only a missing actionView suppresses the notification. Unlike the other handlers,
            // any non-null value, whatever it says, takes the in-app notification path.
            if (actionView == null) {
                return;
            }
            NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
        } catch (Exception e) {
        }
    }

    /**
     * Icon for failure notifications. On Lollipop and later it returns the same drawable as
     * getNotificationIcon, so the failure icon differs only on older versions.
     */
    private int getFailureIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.icn_notification_lollipop;
        } else {
            return R.drawable.icn_failurenotification;
        }
    }

    /**
     * Lollipop and later use a separate drawable from the one used on older versions. The same
     * choice appears in getFailureIcon.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icn_notification_lollipop : R.drawable.icn_notification;
    }

    /**
     * Shows an offer-style notification only within the allowed hours. When canStore is "1" it
     * also upserts a NotificationModel keyed by notificationId, sets the newNotif flag and
     * broadcasts FILTER_OFFER_NOTIFICATION_RECIEVED. It matches handleUserInfo step for step, so a
     * change to one usually belongs in both.
     */
    private void handleUltraCreditline(Bundle dataBundle) {
        String canStore = dataBundle.getString("canStore");
        String notificationId = dataBundle.getString("notificationId");

            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String notificationImageResourceName = dataBundle.getString("notificationImageResourceName");
            String notificationImageResourceType = dataBundle.getString("notificationImageResourceType");
            String actionView = dataBundle.getString("actionView");
            String viewUrl = dataBundle.getString("viewUrl");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            int notificationImageResource = getResources().getIdentifier(notificationImageResourceName, notificationImageResourceType, getPackageName());
            Logger.info("FcmIntentService", "actionView = " + actionView);
            // The hour check gates only the display. Storage below runs at any hour, so a push
            // outside the hours still appears in the in-app list without a system notification.
            if (isWithinNotificationHours()) {

            // actionView must be present. A null value throws before storage is reached, and the
            // exception is logged by onHandleWork.
            if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
                Logger.info("FcmIntentService", "sending notification with web view");
                NotificationHelper.showActivityNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
                } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
                NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
                }
            }

            // canStore must be present, because equals on a null value throws. Any value other
            // than "1" skips storage and the broadcast.
            if (canStore.equals("1")) {
                // The lookup turns a repeated notificationId into an update of the existing row,
                // with a fresh received time, rather than a second row.
                NotificationModel notif = NotificationModel.findByNotificationId(notificationId);

                if (notif != null) {
                    notif.setReceivedTime(new Date());
                    notif.setNotificationTitle(notificationTitle);
                    notif.setNotificationMsg(notificationMessage);
                    notif.setActionView(actionView);
                    notif.setViewPath(dataBundle.getString("viewPath", ""));
                    notif.setDynamicViewPath(dataBundle.getString("dynamicViewPath", ""));
                    notif.setViewUrl(dataBundle.getString("viewUrl", ""));
                    notif.setExtraParams(dataBundle.getString("extraParams", ""));
                    notif.setFeatureName(dataBundle.getString("featureName", ""));
                    notif.save();
                } else {
                    NotificationModel.NotificationModelBuilder notifBuilder = new NotificationModel.NotificationModelBuilder();
                    notifBuilder.withNotificationId(notificationId);
                    notifBuilder.withReceivedTime(new Date());
                    notifBuilder.withNotificationTitle(notificationTitle);
                    notifBuilder.withNotificationMsg(notificationMessage);
                    notifBuilder.withActionView(actionView);
                    notifBuilder.withViewPath(dataBundle.getString("viewPath", ""));
                    notifBuilder.withDynamicViewPath(dataBundle.getString("dynamicViewPath", ""));
                    notifBuilder.withViewUrl(dataBundle.getString("viewUrl", ""));
                    notifBuilder.withExtraParams(dataBundle.getString("extraParams", ""));
                    notifBuilder.withFeatureName(dataBundle.getString("featureName", ""));
                    notifBuilder.build().save();
                }
                // The newNotif flag lives in KeyValueStore, so it persists after the broadcast.
                // The broadcast only reaches receivers registered at that moment.
                KeyValueStore.getInstance().putBoolean("newNotif", true);
                Intent intent = new Intent("FILTER_OFFER_NOTIFICATION_RECIEVED");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                return;
            }
        }

    /**
     * Applies a credit-card bill payment status to a local TransactionModel, shows a notification
     * matching the new status, saves the record and requests a manual sync. When no local record
     * matches, only a sync is requested.
     */
    private void handleCreditCardBillStatusUpdate(Bundle dataBundle) {
        Logger.info("FcmIntentService", "updating transaction");
        String displayTxnId = (String) dataBundle.get("refId");
        String txnId = (String) dataBundle.get("txnId");
        String succeded = (String) dataBundle.get("succeded");
        String txntimestamp = dataBundle.getString("txn_timestamp");
        String notificationTitle = dataBundle.getString("notificationTitle");
        String notificationMessage = dataBundle.getString("notificationMessage");
        // Pending is the starting value and stays in force when "succeded" is empty or matches no
        // constant below.
        TransactionModel.TransactionStatus transactionStatus = TransactionStatus.pending;
        if (!StringUtils.isEmpty(succeded)) {
            // The number is compared with each constant's ordinal, so the sender must number
            // statuses in the enum's declaration order. A non-numeric value throws
            // NumberFormatException and stops the handler before anything is saved.
            int status = Integer.parseInt(succeded);
            if (status == TransactionStatus.failed.ordinal()) {
                transactionStatus = TransactionStatus.failed;
            } else if (status == TransactionStatus.pending.ordinal()) {
                transactionStatus = TransactionStatus.pending;
            } else if (status == TransactionStatus.success.ordinal()) {
                transactionStatus = TransactionStatus.success;
            } else if (status == TransactionStatus.cancelled.ordinal()) {
                transactionStatus = TransactionStatus.cancelled;
            } else if (status == TransactionStatus.refund_eligible.ordinal()) {
                transactionStatus = TransactionStatus.refund_eligible;
            } else if (status == TransactionStatus.refund_success.ordinal()) {
                transactionStatus = TransactionStatus.refund_success;
            } else if (status == TransactionStatus.refund_pending.ordinal()) {
                transactionStatus = TransactionStatus.refund_pending;
            } else if (status == TransactionStatus.refund_failed.ordinal()) {
                transactionStatus = TransactionStatus.refund_failed;
            } else if (status == TransactionStatus.accepted.ordinal()) {
                transactionStatus = TransactionStatus.accepted;
            }
        }
        Logger.info("FcmIntentService", "displayTxnId=" + displayTxnId);
        Logger.info("FcmIntentService", "txn_timestamp = " + txntimestamp);
        Logger.info("Debugging", "Fcm received, displayTxnId = " + displayTxnId);
        Date responseTime = new Date();
        // txn_timestamp is in seconds and Date needs milliseconds. For example "120" becomes
        // 120000 ms. When the key is absent, the response time stays at the moment of handling.
        if (txntimestamp != null) {
            responseTime.setTime(Long.parseLong(txntimestamp) * 1000);
        }
        // The display id is tried first and the transaction id second. The record found then gets
        // both ids rewritten from the push. When neither is held here, a sync is asked for instead.
        TransactionModel tm = TransactionModel.findByTransactionDisplayId(displayTxnId);
        if (tm == null) {
            tm = TransactionModel.findByTransactionId(txnId);
        }
        if (tm == null) {
            Logger.info("FcmIntentService", "no pending transaction found !!");
            AccountSyncManager.requestManualSync(getApplicationContext());
            return;
        }
        Logger.info("FcmIntentService", "transactionStatus = " + tm.getStatus());
        Logger.info("FcmIntentService", "pending transaction found = " + tm.getStatus());
        // Non-empty title and message from the push win. The defaults are used only when the push
        // leaves them blank.
        if (transactionStatus.equals(TransactionStatus.success)) {
            if (StringUtils.isEmpty(notificationTitle)) {
                notificationTitle = "Transaction Successful";
            }
            if (StringUtils.isEmpty(notificationMessage)) {
                notificationMessage = "Your transaction for amount " + tm.getTotalAmount() + " was successful";
            }
            Bundle dataBundle1 = new Bundle();
            dataBundle1.putString("DISPLAY_ID", displayTxnId);
            // The tap opens the transaction screen with only DISPLAY_ID, taken from refId.
            showNotificationWithBundle(notificationTitle, notificationMessage, getNotificationIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle1);
        } else {
            // refund_eligible gets its own refund wording. Every other status, pending and
            // cancelled included, falls into the failure branch with the failure icon.
            if (transactionStatus.equals(TransactionStatus.refund_eligible)) {
                if (StringUtils.isEmpty(notificationTitle)) {
                    notificationTitle = "Refund Money";
                }
                if (StringUtils.isEmpty(notificationMessage)) {
                    notificationMessage = "Refund your money for amount " + tm.getTotalAmount();
                }
                Bundle dataBundle2 = new Bundle();
                dataBundle2.putString("DISPLAY_ID", displayTxnId);
                showNotificationWithBundle(notificationTitle, notificationMessage, getNotificationIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle2);
            } else {
                if (StringUtils.isEmpty(notificationTitle)) {
                    notificationTitle = "Transaction Failed";
                }
                if (StringUtils.isEmpty(notificationMessage)) {
                    notificationMessage = "Your transaction for amount " + tm.getTotalAmount() + " failed";
                }
                Bundle dataBundle3 = new Bundle();
                dataBundle3.putString("DISPLAY_ID", displayTxnId);
                showNotificationWithBundle(notificationTitle, notificationMessage, getFailureIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle3);
            }
        }
        Logger.info("FcmIntentService", "saving transaction");
        // txnId is written back as a long, so it must be numeric. A failure here throws after the
        // notification has already been shown, and the record is then not saved.
        tm.setTransactionId(Long.parseLong(txnId));
        tm.setResponseTime(responseTime);
        tm.setTransactionDisplayId(displayTxnId);
        tm.setStatus(transactionStatus);
        // Both ids and the status from the push replace whatever the record held, even when the
        // record was found through the other id.
        tm.save();
        Bundle dataBundle4 = new Bundle();
        dataBundle4.putBoolean("force", true);
        // The manual sync runs after the local save, so the server's copy can later overwrite the
        // values written here.
        AccountSyncManager.requestManualSync(getApplicationContext());
    }

    /**
     * Same flow as the credit-card status handler but for PeerToPeerTransactionModel. It uses its
     * own status enum and tags notifications with the transaction id, so a newer status replaces
     * the previous notification for that transaction.
     */
    private void handleP2PTransactionStatusUpdate(Bundle dataBundle) {

        Logger.info("FcmIntentService", "updating transaction");
        String displayTxnId = (String) dataBundle.get("refId");
        String txnId = (String) dataBundle.get("txnId");
        String succeded = (String) dataBundle.get("succeded");
        String txntimestamp = dataBundle.getString("txn_timestamp");
        // pending_receive_money applies when "succeded" is empty or its number matches no
        // constant's ordinal.
        PeerToPeerTransactionModel.TransactionStatus transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_receive_money;
        if (!StringUtils.isEmpty(succeded)) {
            int status = Integer.parseInt(succeded);
            if (status == PeerToPeerTransactionModel.TransactionStatus.failed_send_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_send_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.pending_send_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_send_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.success_send_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_send_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.cancelled_send_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.success_receive_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_receive_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.failed_receive_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_receive_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.pending_refund_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_refund_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.success_refund_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.success_refund_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.failed_refund_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_refund_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.cancelled_refund_money.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.cancelled_refund_money;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.pending_account_info.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.pending_account_info;
            } else if (status == PeerToPeerTransactionModel.TransactionStatus.failed_account_info.ordinal()) {
                transactionStatus = PeerToPeerTransactionModel.TransactionStatus.failed_account_info;
            }
        }
        Logger.info("FcmIntentService", "displayTxnId=" + displayTxnId);
        Logger.info("FcmIntentService", "txn_timestamp = " + txntimestamp);
        Logger.info("Debugging", "Fcm received, displayTxnId = " + displayTxnId);
        Date responseTime = new Date();
        if (txntimestamp != null) {
            responseTime.setTime(Long.parseLong(txntimestamp) * 1000);
        }
        // The record is looked up by display id first and by transaction id second. If neither
        // matches, a sync is requested and nothing is shown.
        PeerToPeerTransactionModel tm = PeerToPeerTransactionModel.findByTransactionDisplayId(displayTxnId);
        if (tm == null) {
            tm = PeerToPeerTransactionModel.findByTransactionId(txnId);
        }
        if (tm == null) {
            Logger.info("FcmIntentService", "no pending transaction found !!");
            AccountSyncManager.requestManualSync(getApplicationContext());
            return;
        }
        Logger.info("FcmIntentService", "transactionStatus = " + tm.getStatus());
        Logger.info("FcmIntentService", "pending transaction found = " + tm.getStatus());
        // The success, pending and failure groups each combine the send, receive and refund
        // variants. Every remaining status, cancelled and account-info states included, gets the
        // failure text and icon.
        if (transactionStatus == PeerToPeerTransactionModel.TransactionStatus.success_refund_money || transactionStatus == PeerToPeerTransactionModel.TransactionStatus.success_send_money || transactionStatus == PeerToPeerTransactionModel.TransactionStatus.success_receive_money) {
            String notificationTitle = "Transaction Successful";
            String notificationMessage = "Your transaction for amount " + tm.getTotalAmount() + " was successful";
            Bundle dataBundle1 = new Bundle();
            dataBundle1.putString("item_id", displayTxnId);
            dataBundle1.putString("txnId", txnId);
            // showTransactionNotification reads "txnId" from this bundle for the notification id,
            // so txnId has to be numeric and present for the notification to post.
            showTransactionNotification(notificationTitle, notificationMessage, getNotificationIcon(), IndividualP2PTransactionFromNotificationActivity.class, dataBundle1);
            AccountModel account = AccountModel.findById(tm.getAccountId());
            // After a successful payment from an MPIN account, the secure preference stops the
            // MPIN prompt from being offered. commit() writes it to disk before the handler goes
            // on.
            if (account != null && account.getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
                SharedPreferences securePref = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
                SharedPreferences.Editor editor = securePref.edit();
                editor.putString("shouldShowAskMpinPopup", "false");
                editor.commit();
            }
        } else if (transactionStatus == PeerToPeerTransactionModel.TransactionStatus.pending_refund_money || transactionStatus == PeerToPeerTransactionModel.TransactionStatus.pending_send_money || transactionStatus == PeerToPeerTransactionModel.TransactionStatus.pending_receive_money) {
            String notificationTitle = "Transaction Pending";
            // Pending uses the normal icon and a fixed message. Title and message from the push
            // are not used by this handler in any branch.
            String notificationMessage = "Your transaction for amount " + tm.getTotalAmount() + " is In Progress. You can check in the transaction history for more information in some time.";
            Bundle dataBundle2 = new Bundle();
            dataBundle2.putString("item_id", displayTxnId);
            dataBundle2.putString("txnId", txnId);
            showTransactionNotification(notificationTitle, notificationMessage, getNotificationIcon(), IndividualP2PTransactionFromNotificationActivity.class, dataBundle2);
        } else {
            String notificationTitle = "Transaction Failed";
            String notificationMessage = "Your transaction for amount " + tm.getTotalAmount() + " failed";
            Bundle dataBundle3 = new Bundle();
            dataBundle3.putString("item_id", displayTxnId);
            dataBundle3.putString("txnId", txnId);
            showTransactionNotification(notificationTitle, notificationMessage, getFailureIcon(), IndividualP2PTransactionFromNotificationActivity.class, dataBundle3);
        }
        Logger.info("FcmIntentService", "saving transaction");
        // Saving happens after the notification, so a non-numeric txnId would still have thrown
        // earlier, inside showTransactionNotification.
        tm.setTransactionId(Long.parseLong(txnId));
        tm.setResponseTime(responseTime);
        tm.setTransactionDisplayId(displayTxnId);
        tm.setStatus(transactionStatus);
        tm.save();
        Bundle syncBundle = new Bundle();
        syncBundle.putBoolean("force", true);
        AccountSyncManager.requestManualSync(getApplicationContext());
    }

    /**
     * Upserts a PendingBillModel keyed by billId, broadcasts FILTER_BILL_REMINDER_RECIEVED, then
     * shows the bill notification and updates the badge count. Storage and the broadcast happen
     * even if the notification part later fails.
     */
    private void handleBillUpdate(Bundle dataBundle) {
        String billType = (String) dataBundle.get("billType");
        String dueDate = (String) dataBundle.get("dueDate");
        String billerName = (String) dataBundle.get("billerName");
        String accountId = dataBundle.getString("accountId");
        String numberToBeRecharged = dataBundle.getString("numberToBeRecharged");
        String amount = dataBundle.getString("amount");
        String operatorId = dataBundle.getString("operatorId");
        String btnTxt = dataBundle.getString("billTxt");
        String positiveBtnTxt = dataBundle.getString("positiveBtnTxt");
        String billerLogoUrl = dataBundle.getString("billerLogoUrl");
        String nBillerId = dataBundle.getString("billerId");
        String nCustomerDtls = dataBundle.getString("customerDetails");
        // A missing billId falls back to "", so all such pushes share the one row found under the
        // empty id.
        String updateBillId = dataBundle.getString("billId", "");
        PendingBillModel pendingBill = PendingBillModel.findByBillId(updateBillId);
        if (pendingBill == null) {
            pendingBill = new PendingBillModel();
            pendingBill.setBillId(updateBillId);
        } else {
            pendingBill.setBillId(updateBillId);
        }
        // Fields guarded by isEmpty keep their stored values when the push leaves them blank.
        // Numeric ones must parse as int when present.
        if (!StringUtils.isEmpty(billType)) {
            pendingBill.setBillType(Integer.parseInt(billType));
        }
        if (!StringUtils.isEmpty(billerName)) {
            pendingBill.setBillerName(billerName);
        }
        if (!StringUtils.isEmpty(accountId)) {
            pendingBill.setAccountId(accountId);
        }
        if (!StringUtils.isEmpty(numberToBeRecharged)) {
            pendingBill.setPhoneNumber(numberToBeRecharged);
        }
        if (!StringUtils.isEmpty(operatorId)) {
            pendingBill.setOperatorId(Integer.parseInt(operatorId));
        }
        // dueDate, billInfo and positiveBtnTxt are always overwritten, so a blank value in the
        // push clears what was stored.
        pendingBill.setDueDate(dueDate);
        // amount is required and must be an int. For example "499" is stored as 499, while
        // "499.50" or a missing value throws NumberFormatException before the save.
        pendingBill.setAmount(Integer.parseInt(amount));
        pendingBill.setReceivedAt(new Date());
        pendingBill.setBillInfo(btnTxt);
        pendingBill.setPositiveBtnTxt(positiveBtnTxt);
        if (!StringUtils.isEmpty(billerLogoUrl)) {
            pendingBill.setBillerLogoUrl(billerLogoUrl);
        }
        if (!StringUtils.isEmpty(nBillerId)) {
            pendingBill.setBillerId(Integer.parseInt(nBillerId));
        }
        // isNotBlank also skips values made only of whitespace, which the isEmpty checks above
        // would accept.
        if (StringUtils.isNotBlank(nCustomerDtls)) {
            pendingBill.setIpParamJson(nCustomerDtls);
        }
        pendingBill.save();
        // The broadcast goes out right after the save, so listening screens reload the stored bill
        // before the notification appears.
        Intent pushNotification = new Intent("FILTER_BILL_REMINDER_RECIEVED");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(pushNotification);


        // Failures while building the notification, such as a null actionView, are swallowed here.
        // The bill is already saved and broadcast by then, but the badge count is not updated.
        try {
            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String actionView = dataBundle.getString("actionView");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
                Logger.info("FcmIntentService", "sending notification with web view");
                NotificationHelper.showActivityNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
            } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
                NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
            }
            UpiUtils.updateBadgeCount(getApplicationContext());
        } catch (Exception e) {
        }
    }

    /**
     * Finalises a bill or merchant payment. It finds the TransactionModel by display id, writes
     * the response time, status, ids, amounts and merchant, marks any COD order and pending bill
     * as paid on success, and shows a notification. On failure it returns the transaction's coupon
     * amount to the merchant-payment credit coupon. It then broadcasts the update and requests a
     * sync.
     */
    private void handleTransactionStatusUpdate(Bundle dataBundle) {

        Logger.info("FcmIntentService", "updating transaction");
        String displayTxnId = (String) dataBundle.get("refId");
        String txnId = (String) dataBundle.get("txnId");
        String succeded = (String) dataBundle.get("succeded");
        String txntimestamp = dataBundle.getString("txn_timestamp");
        String couponAmount = dataBundle.getString("credit_amount");
        String accountAmount = dataBundle.getString("bank_amount");
        String rechargePackJson = dataBundle.getString("rechargePacks");
        // "succeded" is required: "1" means success, "3" means pending and any other value means
        // failure. A missing value throws here, before any lookup.
        boolean transactionSuccess = succeded.equals("1");
        boolean pending = succeded.equals("3");
        Logger.info("FcmIntentService", "displayTxnId=" + displayTxnId);
        Logger.info("FcmIntentService", "txn_timestamp = " + txntimestamp);
        Logger.info("FcmIntentService", "transaction status " + succeded);
        Logger.info("Debugging", "Fcm received, displayTxnId = " + displayTxnId);
        Logger.info("Debugging", "Fcm received, rechargePackJson = " + rechargePackJson);
        Date responseTime = new Date();
        if (txntimestamp != null) {
            responseTime.setTime(Long.parseLong(txntimestamp) * 1000);
        }
        // Only the display id is used for this lookup, unlike the credit-card and P2P handlers,
        // which also try the transaction id.
        TransactionModel transaction = TransactionModel.findByTransactionDisplayId(displayTxnId);
        if (transaction != null && !StringUtils.isEmpty(rechargePackJson)) {
            transaction.setRechargePacksJson(rechargePackJson);
        }
        if (transaction == null) {
            Logger.info("FcmIntentService", "no pending transaction found !!");
            AccountSyncManager.requestManualSync(getApplicationContext());
            return;
        }
        Logger.info("FcmIntentService", "transactionStatus = " + transaction.getStatus());
        if (transaction != null) {
            transaction.setResponseTime(responseTime);
            if (!StringUtils.isEmpty(rechargePackJson)) {
                transaction.setRechargePacksJson(rechargePackJson);
            }
            // This first save stores the response time and recharge packs before the related
            // orders and bills are updated. The record is saved again below with the final status.
            transaction.save();
            if (transactionSuccess) {
                // On success, any COD order and pending bill tied to the same display id are
                // marked paid, and the COD order'VolleyError dismissed count is set to 1.
                CODOrderModel codOrder = CODOrderModel.findByTransactionDisplayId(displayTxnId);
                if (codOrder != null) {
                    codOrder.setPaymentDone(true);
                    codOrder.setDismissedCount(1);
                    codOrder.save();
                }
                PendingBillModel bill = PendingBillModel.findByTransactionDisplayId(displayTxnId);
                if (bill != null) {
                    bill.setPaymentDone(true);
                    bill.save();
                }
            }
        }
        Logger.info("FcmIntentService", "no pending transaction found !!");
        Logger.info("FcmIntentService", "pending transaction found = " + transaction.getStatus());
        // A success notification also clears the MPIN prompt flag for MPIN accounts. Here it uses
        // apply(), which writes to disk asynchronously.
        if (transactionSuccess)

        {
            String notificationTitle = "Transaction Successful";
            String notificationMessage = "Your transaction for amount " + transaction.getTotalAmount() + " was successful";
            Bundle dataBundle2 = new Bundle();
            dataBundle2.putString("DISPLAY_ID", displayTxnId);
            showNotificationWithBundle(notificationTitle, notificationMessage, getNotificationIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle2);
            AccountModel account = AccountModel.findById(transaction.getAccountId());
            if (account != null && account.getAuthMode().equals(AccountModel.AuthMode.MPIN)) {
                SharedPreferences securePref = DordaLinApplication.getInstance().getPostLoginSecurePrefs();
                SharedPreferences.Editor editor = securePref.edit();
                editor.putString("shouldShowAskMpinPopup", "false");
                editor.apply();
            }
        }

        else

        {
            // Pending keeps the normal icon. Any status other than success or pending uses the
            // failure wording and getFailureIcon.
            if (pending) {
                String notificationTitle = "Transaction Pending";
                String notificationMessage = "Your transaction for amount " + transaction.getTotalAmount() + " is pending";
                Bundle dataBundle3 = new Bundle();
                dataBundle3.putString("DISPLAY_ID", displayTxnId);
                showNotificationWithBundle(notificationTitle, notificationMessage, getNotificationIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle3);
            } else {
                String notificationTitle = "Transaction Failed";
                String notificationMessage = "Your transaction for amount " + transaction.getTotalAmount() + " failed";
                Bundle dataBundle4 = new Bundle();
                dataBundle4.putString("DISPLAY_ID", displayTxnId);
                showNotificationWithBundle(notificationTitle, notificationMessage, getFailureIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle4);
            }
        }

        Logger.info("FcmIntentService", "saving transaction");
        // txnId must parse as a long. Otherwise the exception comes after the notification is
        // shown, and the final save, the coupon refund and the broadcast are all skipped.
        transaction.setTransactionId(Long.parseLong(txnId));
        transaction.setResponseTime(responseTime);
        transaction.setTransactionDisplayId(displayTxnId);
        // The three-way status matches the flags above: "1" gives success, "3" gives pending and
        // anything else gives failed.
        transaction.setStatus(transactionSuccess ? TransactionStatus.success: pending? TransactionStatus.pending : TransactionStatus.failed);

        // Each amount is set only when present and numeric. A bad value is ignored and keeps the
        // stored amount, and it does not stop the handler.
        if (!StringUtils.isEmpty(couponAmount)) {
            try {
                transaction.setCouponAmount(Double.parseDouble(couponAmount));
            } catch (Exception e) {
            }
        }

        if (!StringUtils.isEmpty(accountAmount)) {
            try {
                transaction.setAccountAmount(Double.parseDouble(accountAmount));
            } catch (Exception e2) {
            }
        }

        // A merchant is attached only when merchantName is present and names a stored
        // MerchantModel. Otherwise the merchant id is left as it was.
        MerchantModel merchant = null;
        String merchantName = (String) dataBundle.get("merchantName");
        if (merchantName != null) {
            merchant = MerchantModel.findByMerchantName(merchantName);
        }
        if (merchant != null) {
            transaction.setMerchantId(merchant.getMerchantId());
        }
        transaction.save();
        Logger.info("FcmIntentService", "FCM transaction saved = " + transaction.toString());
        // Pending counts as not successful here, so a pending result also credits the coupon
        // amount back.
        if (!transactionSuccess) {
            CouponModel coupon = CouponModel.findByCouponType(CouponModel.CouponType.MERCHANT_PAYMENT_CREDIT);
            // With no merchant-payment credit coupon stored, the handler returns here, and the
            // broadcast and sync below do not happen for this push.
            if (coupon == null) {
                return;
            }

            // The credit used by the payment is added back. For example a coupon value of 50.0
            // with a transaction coupon amount of 20.0 becomes 70.0.
            coupon.setCouponValue(Double.valueOf(coupon.getCouponValue().doubleValue() + transaction.getCouponAmount()));
            coupon.setModifiedDate(new Date());
            coupon.save();
        }
        // Listeners get a boolean "succeded", so a pending result arrives as false, the same as a
        // failure.
        Intent intent = new Intent("com.dordalin.ubeamclient.broadcastlisteners.TransactionSmsBR.FILTER_UPDATE_TRANSACTION");
        intent.putExtra("succeded", transactionSuccess);
        intent.putExtra("displayTxnId", displayTxnId);
        intent.putExtra("txnId", txnId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Bundle odrerStatusBundle = new Bundle();
        odrerStatusBundle.putBoolean("force", true);
        AccountSyncManager.requestManualSync(getApplicationContext());
    }

    /**
     * Stores the default reward description from the push in the user's profile data. An empty
     * value or the literal text "null" is skipped, so the stored description is kept.
     */
    private void updateRewardMainDesc(Bundle dataBundle) {
        String mainRewardDescription = dataBundle.getString("rewardDesc");
        if (StringUtils.isNotEmpty(mainRewardDescription) && !mainRewardDescription.equalsIgnoreCase("null")) {
            // The read-modify-write of UserData happens while holding the UserData class lock, so
            // it cannot interleave with any other block that locks the same class.
            synchronized (UserData.class) {
                UserData userData = UserDataManager.getInstance().getUserData();
                userData.setDefaultRewardDescription(mainRewardDescription);
                UserDataManager.getInstance().saveUserData(userData);
            }
        }
    }

    /**
     * Shows a general information notification within the allowed hours and, when canStore is "1",
     * stores or updates it in the in-app notification list. It runs the same steps as
     * handleUltraCreditline, including the newNotif flag and the
     * FILTER_OFFER_NOTIFICATION_RECIEVED broadcast.
     */
    private void handleUserInfo(Bundle dataBundle) {
        String canStore = dataBundle.getString("canStore");
        String notificationId = dataBundle.getString("notificationId");

            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String notificationImageResourceName = dataBundle.getString("notificationImageResourceName");
            String notificationImageResourceType = dataBundle.getString("notificationImageResourceType");
            String actionView = dataBundle.getString("actionView");
            String viewUrl = dataBundle.getString("viewUrl");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            int notificationImageResource = getResources().getIdentifier(notificationImageResourceName, notificationImageResourceType, getPackageName());
            Logger.info("FcmIntentService", "actionView = " + actionView);
            // Only the system notification depends on the hour. The stored copy is still written
            // at night.
            if (isWithinNotificationHours()) {

            if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
                Logger.info("FcmIntentService", "sending notification with web view");
                NotificationHelper.showActivityNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
                } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
                NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
                }
            }

            // canStore is read without a default, so a push without it throws here, and the
            // exception is logged by onHandleWork.
            if (canStore.equals("1")) {
                NotificationModel notif = NotificationModel.findByNotificationId(notificationId);

                if (notif != null) {
                    notif.setReceivedTime(new Date());
                    notif.setNotificationTitle(notificationTitle);
                    notif.setNotificationMsg(notificationMessage);
                    notif.setActionView(actionView);
                    notif.setViewPath(dataBundle.getString("viewPath", ""));
                    notif.setDynamicViewPath(dataBundle.getString("dynamicViewPath", ""));
                    notif.setViewUrl(dataBundle.getString("viewUrl", ""));
                    notif.setExtraParams(dataBundle.getString("extraParams", ""));
                    notif.setFeatureName(dataBundle.getString("featureName", ""));
                    notif.save();
                } else {
                    NotificationModel.NotificationModelBuilder notifBuilder = new NotificationModel.NotificationModelBuilder();
                    notifBuilder.withNotificationId(notificationId);
                    notifBuilder.withReceivedTime(new Date());
                    notifBuilder.withNotificationTitle(notificationTitle);
                    notifBuilder.withNotificationMsg(notificationMessage);
                    notifBuilder.withActionView(actionView);
                    notifBuilder.withViewPath(dataBundle.getString("viewPath", ""));
                    notifBuilder.withDynamicViewPath(dataBundle.getString("dynamicViewPath", ""));
                    notifBuilder.withViewUrl(dataBundle.getString("viewUrl", ""));
                    notifBuilder.withExtraParams(dataBundle.getString("extraParams", ""));
                    notifBuilder.withFeatureName(dataBundle.getString("featureName", ""));
                    notifBuilder.build().save();
                }
                KeyValueStore.getInstance().putBoolean("newNotif", true);
                Intent intent = new Intent("FILTER_OFFER_NOTIFICATION_RECIEVED");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                return;
            }
        }

    /**
     * Records a wallet refund as a new transaction through SyncPersister rather than by updating
     * an existing record, then shows the push's own title and message and requests a manual sync.
     */
    private void handleWalletRefund(Bundle dataBundle) {
        String notificationTitle = dataBundle.getString("notificationTitle");
        String notificationMessage = dataBundle.getString("notificationMessage");
        String displayTxnId = (String) dataBundle.get("refId");
        String txnId = (String) dataBundle.get("txnId");
        String succeded = (String) dataBundle.get("succeded");
        String couponAmount = dataBundle.getString("credit_amount");
        String accountAmount = dataBundle.getString("bank_amount");
        String appFeeAmount = dataBundle.getString("convenience_fee");
        String costInfoStr = dataBundle.getString("transactionRemarks");
        // "1" means success and "3" means pending. Any other value is stored as failed.
        boolean transactionSuccess = succeded.equals("1");
        boolean pending = succeded.equals("3");
        Date responseTime = new Date();
        TransactionStatus status = transactionSuccess ? TransactionStatus.success: pending ? TransactionStatus.pending : TransactionStatus.failed;
        // credit_amount, bank_amount and convenience_fee must all be present and numeric. A
        // missing one throws before any record or notification is made, and the exception is
        // logged by onHandleWork.
        SyncPersister.getInstance().saveTransactionRecord(TransactionModel.TransactionCategory.WALLET_REFUND.getValue(), status, "", costInfoStr, 0, 0, displayTxnId, 0, Double.parseDouble(couponAmount), Double.parseDouble(accountAmount), Double.parseDouble(appFeeAmount), responseTime, 0, null);
        // Only success uses the normal icon. Pending and failed refunds both get the failure icon.
        if (transactionSuccess) {
            Bundle dataBundle1 = new Bundle();
            dataBundle1.putString("DISPLAY_ID", displayTxnId);
            showNotificationWithBundle(notificationTitle, notificationMessage, getNotificationIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle1);
        } else {
            Bundle dataBundle2 = new Bundle();
            dataBundle2.putString("DISPLAY_ID", displayTxnId);
            showNotificationWithBundle(notificationTitle, notificationMessage, getFailureIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle2);
        }
        Bundle dataBundle3 = new Bundle();
        dataBundle3.putBoolean("force", true);
        AccountSyncManager.requestManualSync(getApplicationContext());
    }

    /**
     * Entry point for each queued push. The payload sits in the "bundle" extra. A null or empty
     * bundle does nothing. A present action triggers the sync acknowledgement, a present "sync"
     * key requests a manual sync and stops, and otherwise the action name chooses a handler.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        // requireNonNull makes an intent with no extras fail with NullPointerException instead of
        // being treated as an empty push.
        Bundle dataBundle = Objects.requireNonNull(intent.getExtras()).getBundle("bundle");
        // messageType defaults to "fcm" and is sent in the acknowledgement's notification-id
        // field.
        String messageType = intent.getExtras().getString("messageType", "fcm");
        Logger.info("FcmIntentService", "messageType = " + messageType);
        if (dataBundle != null) {
            boolean isEmpty = dataBundle.isEmpty();
            if (!isEmpty) {
                // A non-empty dynamicViewPath replaces viewPath before any handler runs, so every
                // notification built from this bundle carries the dynamic path.
                if (dataBundle.containsKey("dynamicViewPath")) {
                    String dynamicViewPath = dataBundle.getString("dynamicViewPath", "");
                    if (!StringUtils.isEmpty(dynamicViewPath)) {
                        dataBundle.putString("viewPath", dynamicViewPath);
                    }
                }
                String action = (String) dataBundle.get("action");
                String sync = (String) dataBundle.get("sync");

                if (action != null) {
                    // The acknowledgement carries the session's customer id, the current time in
                    // milliseconds, the action name and messageType.
                    ProtoSyncAck.SyncAckRequest syncAckRequest = ProtoSyncAck.SyncAckRequest.newBuilder().setCustomerId((int) UserSession.INSTANCE.id).setTime(System.currentTimeMillis()).setActionType(action).setNotificationId(messageType).build();
                    ProtoRequest<ProtoSyncAck.SyncAckResponse> syncRequest = new ProtoRequest<>(Request.Method.POST, "https://m.payments.example/app_server/customer/syncAck", syncAckRequest, ProtoSyncAck.SyncAckResponse.getDefaultInstance(), new Response.Listener<ProtoSyncAck.SyncAckResponse>() {
                        @Override
                        public void onResponse(ProtoSyncAck.SyncAckResponse syncAckResponse) {
                            Logger.info("FcmIntentService", "Sync Ack Sent");
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.info("FcmIntentService", "Sync Ack failed");
                        }
                    });
                    // The request is queued with Volley and runs asynchronously, so dispatch
                    // continues at once. DefaultRetryPolicy(70000, 0, 0.0f) means a 70-second
                    // timeout, no retries and no backoff. The result is only logged.
                    VolleyManager.getInstance(getApplicationContext(), ServerEnvironment.PRODUCTION).addRequestWithPolicy(syncRequest, new DefaultRetryPolicy(70000, 0, 0.0f));

                }

                // A "sync" key stops the handling after the sync request, even when an action is
                // also present. In that case the acknowledgement has still been queued.
                if (sync != null) {
                    Logger.info("FcmIntentService", "sync FCM called");
                    Bundle syncBundle = new Bundle();
                    syncBundle.putBoolean("force", true);
                    AccountSyncManager.requestManualSync(getApplicationContext());
                    return;
                }

                Logger.info("FcmIntentService", "action = " + action);

                if (action == null) {
                    return;
                }

                try
                {
                    // valueOf needs an exact, case-sensitive constant name. An unknown action
                    // throws IllegalArgumentException, which the catch below logs.
                    switch (FcmAction.valueOf(action)) {
                        case transaction_status_update:
                            handleTransactionStatusUpdate(dataBundle);
                            return;
                        case reward_given:
                            Logger.info("FcmIntentService", "reward given");
                            handleRewardGiven(dataBundle);
                            return;
                        case user_info:
                            handleUserInfo(dataBundle);
                            return;
                        case p2p_receive_info:
                            handleP2PReceiveInfo(dataBundle);
                            return;
                        case update_reward_main_desc:
                            updateRewardMainDesc(dataBundle);
                            return;
                        case p2p_transaction_status_update:
                            handleP2PTransactionStatusUpdate(dataBundle);
                            return;
                        case bill_update:
                            handleBillUpdate(dataBundle);
                            return;
                        case collect_money:
                            handleCollectMoney(dataBundle);
                            return;
                        case wallet_refund:
                            handleWalletRefund(dataBundle);
                            return;
                        case credit_card_bill_status_update:
                            handleCreditCardBillStatusUpdate(dataBundle);
                            return;
                        case request_money:
                            handleRequestMoney(dataBundle);
                            return;
                        case credit_card_bill:
                            handleCreditCardBill(dataBundle);
                            return;
                        case ultra_creditline:
                            handleUltraCreditline(dataBundle);
                            return;
                        case play_store:
                            handlePlayStoreNotification(dataBundle);
                            return;
                        case fas_tag_recharge:
                            handleFasTagRecharge(dataBundle);
                            return;
                        // wallet_update and add_wallet have constants but no case, so they end up
                        // here and do nothing.
                        default:
                            return;
                    }
                }  catch (Exception e) {
                    Logger.error("FcmIntentService", "Exception in FCM onHandleIntent: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Only shows a notification for incoming P2P information. It stores nothing, requests no sync
     * and does not check the notification hours.
     */
    private void handleP2PReceiveInfo(Bundle dataBundle) {


            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String notificationImageResourceName = dataBundle.getString("notificationImageResourceName");
            String notificationImageResourceType = dataBundle.getString("notificationImageResourceType");
            String actionView = dataBundle.getString("actionView");
            String viewUrl = dataBundle.getString("viewUrl");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            int notificationImageResource = getResources().getIdentifier(notificationImageResourceName, notificationImageResourceType, getPackageName());
            Logger.info("FcmIntentService", "actionView = " + actionView);

            // A null actionView throws here, and onHandleWork logs the exception. Unknown values
            // show nothing.
            if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
                Logger.info("FcmIntentService", "sending notification with web view");
                NotificationHelper.showActivityNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
            } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
                NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
            }

    }

    /**
     * Shows a request-money notification at once, then updates the matching transaction's status
     * on a background thread.
     */
    private void handleRequestMoney(final Bundle bundle) {
        try {
            String title = bundle.getString("notificationTitle");
            String message = bundle.getString("notificationMessage");
            String actionView = bundle.getString("actionView");
            String bigImageUrl = bundle.getString("notificationBigImageUrl");
            Bundle dataBundle = new Bundle();
            dataBundle.putString("DISPLAY_ID", (String) bundle.get("refId"));
            // The notification is built from the push's title and message. It opens the
            // transaction screen with DISPLAY_ID set to refId.
            showNotificationWithBundle(title, message, getNotificationIcon(), IndividualTransactionFromNotificationActivity.class, dataBundle);
            // AsyncTask.execute queues the Runnable on the shared serial executor, so the database
            // update runs after this method returns and outside this try block.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    String displayTxnId = (String) bundle.get("refId");
                    String txnId = (String) bundle.get("txnId");
                    String succeded = (String) bundle.get("succeded");
                    // "1".equals reads a null "succeded" as false instead of throwing.
                    boolean transactionSuccess = "1".equals(succeded);
                    boolean pending = "3".equals(succeded);
                    TransactionModel transactionModel = TransactionModel.findByTransactionDisplayId(displayTxnId);
                    // The status changes only when a record with this display id exists and
                    // "succeded" was sent. "1" gives success, "3" gives pending and other values
                    // give failed.
                    if (transactionModel != null && succeded != null) {
                        transactionModel.setStatus(transactionSuccess ? TransactionStatus.success : pending ? TransactionStatus.pending : TransactionStatus.failed);
                        transactionModel.save();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    // Notifications are only shown between 6:00 AM and 9:59 PM
    private boolean isWithinNotificationHours() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        // Calendar.HOUR runs from 0 to 11 in both halves of the day, so noon reads as 0 PM. At
        // 21:30 the hour is 9 PM and passes. At 22:05 it is 10 PM and fails. At 00:30 it is 0 AM
        // and fails. The device'VolleyError default time zone decides the hour.
        int hour = instance.get(Calendar.HOUR);
        if (instance.get(Calendar.AM_PM) != Calendar.AM) {
            // In the afternoon and evening, hours 0 to 9 pass, which covers 12:00 through 21:59.
            return hour <= 9;
        }
        // In the morning, hours 0 to 5 are rejected and 6 to 11 pass, so 05:59 fails and 06:00
        // passes.
        if (hour < 6) {
            return false;
        }
        return true;
    }

    /**
     * Rewrites a credit-card bill push into the keys the bill-payment screen reads, then shows a
     * web or in-app notification depending on actionView. Any exception, including a missing
     * billType or actionView, is swallowed, so a bad push shows nothing and stores nothing.
     */
    private void handleCreditCardBill(Bundle dataBundle) {
        try {
            String cardId = dataBundle.getString("cardNumber", "");
            String maskedCardNumber = dataBundle.getString("maskedCreditCardNumber", "");
            String bankName = dataBundle.getString("bankName");
            String dueDate = dataBundle.getString("dueDate");
            // billType is required here. With no default, a missing value fails Integer.valueOf,
            // and the catch below ends the handler quietly.
            int type = Integer.valueOf(dataBundle.getString("billType")).intValue();
            String billId = dataBundle.getString("billId");
            String amount = (String) dataBundle.get("amount");
            // The incoming bundle is rewritten with these keys before it becomes the
            // notification'VolleyError payload.
            dataBundle.putInt("child_position", 3);
            dataBundle.putBoolean("from_repeat", true);
            dataBundle.putString("bill_id", billId);
            dataBundle.putInt("type", type);
            dataBundle.putString("card_number", cardId);
            dataBundle.putString("card_mask_number", maskedCardNumber);
            dataBundle.putString("bank_name", bankName);
            dataBundle.putString("dueDate", dueDate);
            // Only a positive whole amount is passed on. For example "1500" stays "1500", "0" or
            // an empty value becomes "", and "12.50" throws, so no notification is shown.
            if ((StringUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount)) > 0) {
                dataBundle.putString("amount", amount);
            } else {
                dataBundle.putString("amount", "");
            }
            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String actionView = dataBundle.getString("actionView");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            // A null actionView throws and is swallowed by the catch, so no notification appears.
            if (actionView.equals("NOTIFICATION_VIEW_HTTP")) {
                Logger.info("FcmIntentService", "sending notification with web view");
                NotificationHelper.showActivityNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
            } else if (actionView.equals("NOTIFICATION_VIEW_APPLICATION")) {
                NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a notification whose tap opens the activity with no extras.
     */
    private void showNotification(String notificationTitle, String notificationMsg, int iconResource, Class activityClass) {
        showNotificationWithBundle(notificationTitle, notificationMsg, iconResource, activityClass, null);
    }

    /**
     * Posts a notification with its own id each time, so unlike showTransactionNotification it
     * never replaces or cancels an earlier one. A null activity class gives a notification with no
     * tap action.
     */
    private void showNotificationWithBundle(String notificationTitle, String notificationMsg, int iconResource, Class activityClass, Bundle bundle) {
        PendingIntent pendingIntent = null;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The request code is IdGenerator.nextId() plus 1000, so two live notifications with
            // different codes do not share one PendingIntent through FLAG_UPDATE_CURRENT.
            pendingIntent = PendingIntent.getActivity(this, IdGenerator.nextId() + 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setColor(getResources().getColor(R.color.colorPrimary));
        builder.setSmallIcon(iconResource);
        builder.setContentTitle(notificationTitle);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(notificationMsg);
        builder.setStyle(style);
        builder.setContentText((CharSequence) notificationMsg);
        builder.setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        NotificationHelper.createChannel(notificationManager);
        // nextId() is called again here, so the notification id is a separate draw from the
        // PendingIntent request code above.
        notificationManager.notify(IdGenerator.nextId() + 1000, builder.build());
    }

    /**
     * Shows a collect-money notification, records a pending collect request when the push carries
     * both an expiry and a txnId, raises the stored collect-request count by one and refreshes the
     * badge.
     */
    private void handleCollectMoney(Bundle dataBundle) {
        String payeeVPA = (String) dataBundle.get("payeeVPA");
        String payerVPA = (String) dataBundle.get("payerVPA");
        String payerMobileNo = (String) dataBundle.get("payerMobileNo");
        String amount = (String) dataBundle.get("amount");

        try {
            String notificationTitle = dataBundle.getString("notificationTitle");
            String notificationMessage = dataBundle.getString("notificationMessage");
            String actionView = dataBundle.getString("actionView");
            String bigImageUrl = dataBundle.getString("notificationBigImageUrl");
            // Comparing from the constant side means a null actionView only skips the
            // notification, and the rest of the method still runs.
            if ("NOTIFICATION_VIEW_HTTP".equals(actionView)) {
                Logger.info("FcmIntentService", "sending notification with web view");
                NotificationHelper.showActivityNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), NotificationWebActivity.class, dataBundle);
            } else if ("NOTIFICATION_VIEW_APPLICATION".equals(actionView)) {
                NotificationHelper.showNotification(this, notificationTitle, notificationMessage, getNotificationIcon(), bigImageUrl, dataBundle, getResources().getColor(R.color.colorControlActivated));
            }
            String expiry = dataBundle.getString("expiry", "");
            String txnId = dataBundle.getString("txnId", "");
            // A request is saved only when both expiry and txnId are non-empty. Otherwise the
            // count below still goes up.
            if (!StringUtils.isEmpty(expiry) && !StringUtils.isEmpty(txnId)) {
                PendingCollectRequestModel pendingCollectRequestModel = new PendingCollectRequestModel();
                pendingCollectRequestModel.setTxnId(txnId);
                pendingCollectRequestModel.setExpiry(expiry);
                SyncPersister.getInstance().savePendingCollectRequest(pendingCollectRequestModel);
            }
            // The count is increased by one per push, even for duplicates or pushes without a
            // saved request. For example 2 becomes 3.
            KeyValueStore.getInstance().putInt("COLLECT_REQUEST_COUNT", KeyValueStore.getInstance().getInt("COLLECT_REQUEST_COUNT", 0) + 1);
            UpiUtils.updateBadgeCount(getApplicationContext());
        } catch (Exception e) {
        }
    }

    /**
     * Constant names are the action strings the server sends, matched by FcmAction.valueOf.
     * Renaming a constant changes which pushes it accepts.
     */
    private enum FcmAction {
        transaction_status_update,
        reward_given,
        user_info,
        wallet_update,
        add_wallet,
        update_reward_main_desc,
        p2p_transaction_status_update,
        p2p_receive_info,
        bill_update,
        collect_money,
        wallet_refund,
        credit_card_bill_status_update,
        request_money,
        credit_card_bill,
        ultra_creditline,
        play_store,
        fas_tag_recharge;
    }
}
