/*
 * Reconciles local transaction statuses with the server. It collects every stored transaction's
 * display id and status and posts them with the customer id. On a success response it applies the
 * returned updates to matching local rows and records two completion flags in KeyValueStore.
 * Request building runs off the calling thread via AsyncTask.execute, and the response is handled
 * later in the Volley listeners. Only the success path touches the database or the flags.
 */
package com.dordalin.payment.ubeamclient.util;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.content.Context;
import android.os.AsyncTask;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.upay.protocol.ProtoGetTransactions;

import app.data.sync.Analytics;
import app.util.log.Logger;
import app.net.request.ProtoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to sync statuses of transaction with the server
 */
public class TransactionStatusSync {

    /**
     * Also set as the Volley request tag.
     */
    public static final String logTag = "q";

//    Sends the locally stored status of every transaction to the server, saves the updated transactions
//    it returns and then sets migrationsDone_1040 to true and SHOULD_UPDATE_TXNS to false in the KeyValue table.
//    Skipped when no user is stored or context is null; errors are only logged.
    public void syncTransactions(final Context context) {
        // The database reads for building the request happen on AsyncTask's background executor,
        // not on the caller's thread.
        AsyncTask.execute(new Runnable() {

            @Override
            public void run() {
                UserData userData = UserDataManager.getInstance().getUserData();
                // Checked inside run(), so with no stored user nothing is sent and no flag is
                // written.
                if (userData == null || context == null) return;
                List<ProtoGetTransactions.Request.TxnStatusMap> txnStatusMapList = new ArrayList<>();
                // One entry per stored transaction, in the order getAllTransactions returns them.
                for (TransactionModel transactionModel : TransactionModel.getAllTransactions()) {
                    ProtoGetTransactions.Request.TxnStatusMap.Builder txnStatusMapBuilder = ProtoGetTransactions.Request.TxnStatusMap.newBuilder();
                    txnStatusMapBuilder.setCustomerRefId(transactionModel.getTransactionDisplayId());
                    // Each of the eleven local statuses maps to the proto status of the same name;
                    // a status with no case here leaves txnStatus unset on the builder.
                    switch (transactionModel.getStatus()) {
                        case success:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.success);
                            break;
                        case failed:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.failed);
                            break;
                        case pending:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.pending);
                            break;
                        case cancelled:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.cancelled);
                            break;
                        case refund_eligible:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.refund_eligible);
                            break;
                        case refund_success:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.refund_success);
                            break;
                        case refund_pending:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.refund_pending);
                            break;
                        case refund_failed:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.refund_failed);
                            break;
                        case action_pending:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.action_pending);
                            break;
                        case expired:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.expired);
                            break;
                        case accepted:
                            txnStatusMapBuilder.setTxnStatus(ProtoGetTransactions.STATUS.accepted);
                            break;
                    }
                    txnStatusMapList.add(txnStatusMapBuilder.build());
                }

                // The customer id and all status entries go in one request, with getAllTxn always
                // set to true.
                ProtoGetTransactions.Request request = ProtoGetTransactions.Request.newBuilder()
                        .setCustomerId(userData.getCustomerId()).addAllTxnStatusMap(txnStatusMapList).setGetAllTxn( true).build();

                Analytics.logEvent("GET_TRANSACTIONS_API`", "INITIATED");
                Request btpRequest = new ProtoRequest<ProtoGetTransactions.Response>(Request.Method.POST, "https://m.payments.example/app_server/customer/get_transactions", request, ProtoGetTransactions.Response.getDefaultInstance(), new Response.Listener<ProtoGetTransactions.Response>() {

                    @Override
                    public void onResponse(ProtoGetTransactions.Response response) {
                        // Only a SUCCESS status applies updates and sets the flags; a null or
                        // other response is logged and leaves both keys unchanged.
                        if (response != null && response.getStatus().equals(ProtoGetTransactions.Response.STATUS_CODES.SUCCESS)) {

                            List<ProtoGetTransactions.Transaction> updatedTransactions = response.getUpdatedTransactionsList();
                            // Updates are saved before the flags are written, so if saving throws,
                            // the flags stay as they were.
                            saveUpdatedTransactions(updatedTransactions);

                            KeyValueStore keyValueStore = KeyValueStore.getInstance();
                            if (keyValueStore != null) {
                                // The migration marker is stored as the string "true", while
                                // SHOULD_UPDATE_TXNS goes through putBoolean; both end up in the
                                // same string form in KeyValueStore.
                                keyValueStore.putString("migrationsDone_1040", "true");
                                keyValueStore.putBoolean("SHOULD_UPDATE_TXNS", false);
                            }
                            return;
                        }
                        Logger.error(logTag, "Failure response in get_transactions API");
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures are only logged, and the flags stay unchanged.
                        Logger.error(logTag, error.getMessage());
                    }
                });
                btpRequest.setTag(logTag);

                // DefaultRetryPolicy(70000, 0, 0.0F) gives one attempt with a 70-second timeout
                // and no retries or backoff.
                VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(btpRequest, new DefaultRetryPolicy(70000, 0, 0.0F));
            }
        });
    }

   // Applies the server updates to transactions already stored locally, in one db transaction
    private void saveUpdatedTransactions(List<ProtoGetTransactions.Transaction> updatedTransactions) {
        SyncPersister transactionPersister = SyncPersister.getInstance();
        ActiveAndroid.beginTransaction();
        for (ProtoGetTransactions.Transaction protoTransaction : updatedTransactions) {
            // The persister is called only for transactions already stored under the same customer
            // ref id; e.g. if refs A and B are returned and only A is stored, just A is passed on.
            if (TransactionModel.findByTransactionDisplayId(protoTransaction.getCustomerRefId()) == null)
                continue;
            transactionPersister.saveGetTransaction(protoTransaction);
        }
        // Marking the transaction successful before endTransaction commits the saves; without it,
        // endTransaction would roll them back.
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }
}
