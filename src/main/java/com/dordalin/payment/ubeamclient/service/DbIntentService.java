/*
 * Runs peer-to-peer transaction queries and updates as queued background work and reports back
 * through a ResultReceiver. Each static request method builds an intent with one action, puts the
 * receiver under EXTRA_PARAM2, and enqueues it through startIntentService. onHandleWork matches
 * the action, calls the corresponding PeerToPeerTransactionModel method, and sends a Bundle back
 * on the receiver, with any list stored under "transactions". Paired actions such as GET_ALL and
 * GET_UPDATE run the same query and differ only in the result code sent, 12345 or 3456, so the
 * code is the only thing that tells them apart.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.JobIntentService;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PeerToPeerTransactionModel;

import app.util.log.Logger;

import java.io.Serializable;
import java.util.List;

public class DbIntentService extends JobIntentService {
    public static final String ACTION_UPDATE_PENDING_TRANSACTION_STATUS = "com.dordalin.payment.ubeamclient.service.action.UPDATE_PENDING_TRANSACTION_STATUS";
    public static final String ACTION_GET_ALL_TRANSACTIONS = "com.dordalin.payment.ubeamclient.service.action.GET_ALL_TRANSACTIONS";
    public static final String ACTION_GET_UPDATE_TRANSACTIONS = "com.dordalin.payment.ubeamclient.service.action.GET_UPDATE_TRANSACTIONS";

    public static final String ACTION_GET_ALL_FAVORITE_TRANSACTIONS = "com.dordalin.payment.ubeamclient.service.action.GET_ALL_FAVORITE_TRANSACTIONS";
    public static final String ACTION_UPDATE_ALL_FAVORITE_TRANSACTIONS = "com.dordalin.payment.ubeamclient.service.action.UPDATE_ALL_FAVORITE_TRANSACTIONS";


    /**
     * Key under which every request method stores the caller's ResultReceiver, and under which
     * onHandleWork reads it back.
     */
    private static final String EXTRA_PARAM2 = "com.dordalin.payment.ubeammerchant.service.extra.PARAM2";

    public static void requestUpdateTransactions(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, DbIntentService.class);
        intent.setAction(ACTION_GET_UPDATE_TRANSACTIONS);
        intent.putExtra(EXTRA_PARAM2, receiver);
        startIntentService(context, intent);
    }

    public static void requestUpdateAllFavorites(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, DbIntentService.class);
        intent.setAction(ACTION_UPDATE_ALL_FAVORITE_TRANSACTIONS);
        intent.putExtra(EXTRA_PARAM2, receiver);
        startIntentService(context, intent);
    }

    public static void requestAllFavorites(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, DbIntentService.class);
        intent.setAction(ACTION_GET_ALL_FAVORITE_TRANSACTIONS);
        intent.putExtra(EXTRA_PARAM2, receiver);
        startIntentService(context, intent);
    }

    public static void requestAllTransactions(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, DbIntentService.class);
        intent.setAction(ACTION_GET_ALL_TRANSACTIONS);
        intent.putExtra(EXTRA_PARAM2, receiver);
        startIntentService(context, intent);
    }

    public static void requestUpdatePendingStatus(Context context, ResultReceiver receiver) {
        Intent intent = new Intent(context, DbIntentService.class);
        intent.setAction(ACTION_UPDATE_PENDING_TRANSACTION_STATUS);
        intent.putExtra(EXTRA_PARAM2, receiver);
        startIntentService(context, intent);
    }

    @Override
    protected void onHandleWork (Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Actions are compared ignoring case; an action matching none of the five branches
            // does nothing and sends no result.
            if (action.equalsIgnoreCase(ACTION_UPDATE_PENDING_TRANSACTION_STATUS)) {
                // Pending transactions are expired first, and then the receiver gets an empty
                // Bundle with code 12345 to signal completion.
                PeerToPeerTransactionModel.expirePendingTransactions();

                final ResultReceiver rec = intent.getParcelableExtra(EXTRA_PARAM2);
                final Bundle params = new Bundle();
                rec.send(12345, params);
            } else if (action.equalsIgnoreCase(ACTION_GET_ALL_TRANSACTIONS)) {
                List<PeerToPeerTransactionModel> txns = PeerToPeerTransactionModel.getAllOrderedByRequestTime();
                final ResultReceiver rec = intent.getParcelableExtra(EXTRA_PARAM2);
                final Bundle params = new Bundle();
                // The list is cast to Serializable so it can go into the Bundle; the cast throws
                // ClassCastException if the returned List type does not implement Serializable.
                params.putSerializable("transactions", (Serializable) txns);
                rec.send(12345, params);
            } else if (action.equalsIgnoreCase(ACTION_GET_UPDATE_TRANSACTIONS)) {
                List<PeerToPeerTransactionModel> txns = PeerToPeerTransactionModel.getAllOrderedByRequestTime();
                final ResultReceiver rec = intent.getParcelableExtra(EXTRA_PARAM2);
                final Bundle params = new Bundle();
                params.putSerializable("transactions", (Serializable) txns);
                // Runs the same query as ACTION_GET_ALL_TRANSACTIONS and differs only in the
                // result code 3456.
                rec.send(3456, params);
            }else if (action.equalsIgnoreCase(ACTION_GET_ALL_FAVORITE_TRANSACTIONS)) {
                // getRepeatedPayees supplies the favorites, which are returned under the same
                // "transactions" key as the full history.
                List<PeerToPeerTransactionModel> favorites = PeerToPeerTransactionModel.getRepeatedPayees();
                final ResultReceiver rec = intent.getParcelableExtra(EXTRA_PARAM2);
                final Bundle params = new Bundle();
                params.putSerializable("transactions", (Serializable) favorites);
                rec.send(12345, params);
            } else if (action.equalsIgnoreCase(ACTION_UPDATE_ALL_FAVORITE_TRANSACTIONS)) {
                List<PeerToPeerTransactionModel> favorites = PeerToPeerTransactionModel.getRepeatedPayees();
                final ResultReceiver rec = intent.getParcelableExtra(EXTRA_PARAM2);
                final Bundle params = new Bundle();
                params.putSerializable("transactions", (Serializable) favorites);
                rec.send(3456, params);
            }
        }
    }

    private static void startIntentService(Context context, Intent intent) {
        try {
            // Every enqueue from this class uses job id 1005. If enqueueWork throws
            // IllegalArgumentException, it is logged and the request is dropped, so the receiver
            // never gets a result.
            enqueueWork(context, DbIntentService.class, 1005,
                    intent);
        } catch (IllegalArgumentException illAgr) {
            Logger.verbose("oreo specified error ", "DbIntentService starting service");
        }
    }

}
