/*
 * Turns three broadcast actions into calls on two callback interfaces: the reward action's extras
 * become the four onRewardGiven arguments, the generic notification's title and body go to
 * onNotification, and the wallet action calls onWalletUpdated with no data. Both listeners are set
 * by the constructor and only read afterwards.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.log.Logger;

/**
 * Routes filter events to the listeners given at construction. Reward, generic notification and
 * wallet events are dropped when their listener is null.
 */
public class FilterEventReceiver extends BroadcastReceiver {
     private static final String TAG = FilterEventReceiver.class.getSimpleName();
    private RewardListener rewardListener;
    private NotificationListener notificationListener;

    public interface RewardListener {
        public void onRewardGiven(String rewardType, String rewardId, String rewardDesc, String rewardAmount);
    }

    public interface NotificationListener {
        public void onNotification(String msgHead, String msgBody);
        public void onWalletUpdated();
    }

    public FilterEventReceiver(RewardListener rewardListener, NotificationListener notificationListener) {
        this.rewardListener = rewardListener;
        this.notificationListener = notificationListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read only in the reward and notification branches, so the wallet branch works
        // even when the intent carries no extras.
        final Bundle extras = intent.getExtras();
        Logger.info(TAG,"event recieved, action = "+intent.getAction());
        // Actions are compared as exact strings; any other action is only logged.
        if (intent.getAction().equals("FILTER_REWARD_GIVEN")) {
            if (rewardListener != null) {
                String rewardTypeStr = extras.getString("REWARD_TYPE");
                String balance = extras.getString("REWARD_AMOUNT");
                String rewardDesc = extras.getString("REWARD_DESC");
                String txnId = extras.getString("REWARD_ID");
                // REWARD_ID is passed second and REWARD_AMOUNT last, matching the parameter order
                // of onRewardGiven rather than the order in which the extras are read.
                rewardListener.onRewardGiven(rewardTypeStr, txnId, rewardDesc, balance);
            }
        }else if (intent.getAction().equals("FILTER_USER_GENERIC_NOTIFICATION")) {
            if (notificationListener != null) {
                String title = extras.getString("MESSAGE_TITLE");
                String body = extras.getString("MESSAGE_BODY");
                notificationListener.onNotification(title, body);
            }
        } else if (intent.getAction().equals("FILTER_WALLET_UPDATED")) {
            if (notificationListener != null) {
                notificationListener.onWalletUpdated();
            }
        }
    }
}
