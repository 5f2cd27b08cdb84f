package com.jaldelor.upilibrary.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Carries the UPI extras from screen to screen and tells the host app, by local broadcast, where
 * the user goes next: back to the bank list, to another SIM, or to adding a card.
 */
public class IntentHelper {

    public static final String BACK_STACK_CLEAR_ACTION = "com.jaldelor.upilibrary.action.BACK_STACK_CLEAR_ACTION";
    public static final String CHANGE_SIM_ACTION = "CHANGE_SIM_ACTION";
    public static final String ADD_CARD_ACTION = "com.jaldelor.upilibrary.action.ADD_CARD_ACTION";

    /** Adds the source's extras to the target; those the target already holds stay. */
    public static void copyUpiExtras(Intent target, Intent source) {
        if (source != null && source.getExtras() != null) {
            Bundle extras = new Bundle(source.getExtras());
            if (target.getExtras() != null) extras.putAll(target.getExtras());
            target.putExtras(extras);
        }
    }

    public static void sendBackStackClearBroadcast(Context context, boolean showBankList, boolean isLendingFlow,
                                                   Bundle flowBundle, boolean canAddAccount, Bundle selectedBankBundle) {
        Intent intent = new Intent(BACK_STACK_CLEAR_ACTION);
        intent.putExtra("SHOW_BANK_LIST", showBankList);
        intent.putExtra("IS_LENDING_FLOW", isLendingFlow);
        intent.putExtra("FLOW_BUNDLE", flowBundle);
        intent.putExtra("CAN_ADD_ACCOUNT", canAddAccount);
        intent.putExtra("SELECTED_BANK_BUNDLE", selectedBankBundle);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendChangeSimBroadcast(Context context, boolean changeSim) {
        Intent intent = new Intent(CHANGE_SIM_ACTION);
        intent.putExtra("CHANGE_SIM", changeSim);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendAddCardBroadcast(Context context, boolean addCard) {
        Intent intent = new Intent(ADD_CARD_ACTION);
        intent.putExtra("ADD_CARD", addCard);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
