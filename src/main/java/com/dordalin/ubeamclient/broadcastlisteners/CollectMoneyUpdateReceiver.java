/*
 * Reports the user's decision on a collect-money request to the server and keeps a copy of the
 * request extras for sync. sendCollectMoneyUpdate builds a ProtoConfirmCollectMoneyUpdation
 * request from intent extras plus stored user and device settings. It posts the request through
 * VolleyManager with no retries and turns the reply into an HTML popup event. In parallel it saves
 * the extras bundle through SyncPersister on a background thread. Nothing is sent or saved when no
 * user data is loaded.
 */
package com.dordalin.ubeamclient.broadcastlisteners;

import com.android.volley.Request;

import com.android.volley.Response;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.VolleyError;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.upay.protocol.ProtoConfirmCollectMoneyUpdation;
import com.dordalin.upay.protocol.ProtoGetOfferInfo.HtmlPopupData;

import android.os.AsyncTask;
import app.data.sync.UpiUtils;
import app.net.request.ProtoRequest;
import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class CollectMoneyUpdateReceiver extends BroadcastReceiver {
    /**
     * Used as the Volley request tag, so these requests can be found or cancelled as a group.
     */
    private static final String TAG = CollectMoneyUpdateReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        sendCollectMoneyUpdate(context, intent);
    }

    private void sendCollectMoneyUpdate(final Context context, final Intent intent) {
        ProtoConfirmCollectMoneyUpdation.Request.Builder requestBuilder = ProtoConfirmCollectMoneyUpdation.Request.newBuilder();
        UserData userData = UserDataManager.getInstance().getUserData();
        // Without user data, neither the request nor the bundle save happens.
        if (userData == null) {
            return;
        }
        requestBuilder.setCustomerId(userData.getCustomerId());
        String status = intent.getStringExtra("COLLECT_MONEY_UPDATION_STATUS");
        // A status extra of "1" means success and "2" means in progress; anything else, including
        // a missing or blank extra, is reported as failed.
        if (StringUtils.isNotBlank(status) && status.equalsIgnoreCase("1"))
            requestBuilder.setStatus(ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_ID_SUCCESS);
        else if (StringUtils.isNotBlank(status) && status.equalsIgnoreCase("2"))
            requestBuilder.setStatus(ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_IN_PROGRESS);
        else
            requestBuilder.setStatus(ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_ID_FAILED);

        // Block takes precedence over decline; with neither flag set, the request is an approval.
        if (intent.getBooleanExtra("isPayeeBlock", false)) {
            requestBuilder.setTxnType(ProtoConfirmCollectMoneyUpdation.Request.TransactionType.BLOCK);
        } else if (intent.getBooleanExtra("isDecline", false)) {
            requestBuilder.setTxnType(ProtoConfirmCollectMoneyUpdation.Request.TransactionType.REJECT);
        } else {
            requestBuilder.setTxnType(ProtoConfirmCollectMoneyUpdation.Request.TransactionType.APPROVE);
        }

        String txnId = intent.getStringExtra("COLLECT_MONEY_UPDATION_TXN_ID");
        String orgTxnId = intent.getStringExtra("COLLECT_MONEY_UPDATION_ORG_TXN_ID");
        // Missing transaction ids are sent as empty strings.
        txnId = (StringUtils.isNotBlank(txnId)) ? txnId : "";
        orgTxnId = (StringUtils.isNotBlank(orgTxnId)) ? orgTxnId : "";

        requestBuilder.setTxnId(txnId);
        requestBuilder.setOrgTxnId(orgTxnId);
        String fromAcc = intent.getStringExtra("fromacc");
        // The account is matched on the last three characters of the source account, so "XXXX5678"
        // gives "678". Values of four characters or fewer keep the "NONE" marker.
        String lastThree = "NONE";
        if (!StringUtils.isEmpty(fromAcc) && fromAcc.length() > 4){
            lastThree = fromAcc.substring(fromAcc.length() - 3);
        }
        // Picks the first UPI account, in findAllOrdered order, whose primary number ends with
        // that suffix. When none matches, accountId stays -1 and is sent as -1 after the int cast.
        List<AccountModel> list = AccountModel.findAllOrdered();
        long accountId = -1;
        if (list != null && list.size() > 0) {
            for (AccountModel res : list) {
                if (res.getAccountType().equals(AccountMasterModel.AccountType.UPI) && res.getAccountPrimaryNumber().endsWith(lastThree)) {
                    accountId = (res.getAccountId());
                    break;
                }
            }
        }
        requestBuilder.setAccountId((int) accountId);

        SecureSettings secureSettings = SecureSettings.getInstance();
        // DeviceVerifiedReceiver and UpiDataReceiver write these two keys; empty strings are sent
        // if neither has stored them.
        requestBuilder.setUpiMsisdn(secureSettings.getString("returned_number", ""));
        requestBuilder.setDeviceId(secureSettings.getString("DEVICE_ID", ""));

        ProtoConfirmCollectMoneyUpdation.Request request = requestBuilder.build();
        // 1 is the POST request method
        Request confirmCollectMoneyUpdateRequest = new ProtoRequest<>(Request.Method.POST,
                "https://m.payments.example/app_server/customer/confirm_collect_money_update",
                request,
                ProtoConfirmCollectMoneyUpdation.Response.getDefaultInstance(),
                new Response.Listener<ProtoConfirmCollectMoneyUpdation.Response>() {
                    @Override
                    public void onResponse(ProtoConfirmCollectMoneyUpdation.Response response) {
                        // The popup status is NA when the reply carries no status, SUCCESS for the
                        // SUCCESS code and FAILED for any other code.
                        HtmlPopupData.STATUS apiResponseStatus = HtmlPopupData.STATUS.NA;
                        if (response.hasStatus()) {
                            apiResponseStatus = response.getStatus() ==
                                    ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES.SUCCESS
                                    ? HtmlPopupData.STATUS.SUCCESS
                                    : HtmlPopupData.STATUS.FAILED;
                        }
                        UpiUtils.sendHtmlPopupEvent(context,
                                HtmlPopupData.SOURCE.CONFIRM_COLLECT_MONEY_UPDATE,
                                HtmlPopupData.ACTION.API_CALL,
                                apiResponseStatus);
                    }
                }, new Response.ErrorListener() {
            // Network failures, timeouts included, are reported as ERROR.
            @Override
            public void onErrorResponse(VolleyError error) {
                UpiUtils.sendHtmlPopupEvent(context,
                        HtmlPopupData.SOURCE.CONFIRM_COLLECT_MONEY_UPDATE,
                        HtmlPopupData.ACTION.API_CALL,
                        HtmlPopupData.STATUS.ERROR);
            }

        });
        confirmCollectMoneyUpdateRequest.setTag(TAG);
        // Uses a 70 s timeout with zero retries and a zero backoff multiplier, so a timed-out
        // request is not resent; the request always goes to the production environment.
        VolleyManager.getInstance(context, ServerEnvironment.PRODUCTION).addRequestWithPolicy(confirmCollectMoneyUpdateRequest,
                new DefaultRetryPolicy(70000,
                        0, 0.0F));

        // Runs whatever the network outcome is, and may finish before the reply arrives.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = intent.getExtras();
                // The three collect-money keys are written explicitly, so the saved bundle holds
                // them even when the intent lacked them, in which case the value is null.
                bundle.putString("COLLECT_MONEY_UPDATION_TXN_ID", intent.getStringExtra("COLLECT_MONEY_UPDATION_TXN_ID"));
                bundle.putString("COLLECT_MONEY_UPDATION_ORG_TXN_ID", intent.getStringExtra("COLLECT_MONEY_UPDATION_ORG_TXN_ID"));
                bundle.putString("COLLECT_MONEY_UPDATION_STATUS", intent.getStringExtra("COLLECT_MONEY_UPDATION_STATUS"));
                SyncPersister.getInstance().saveCollectMoneyBundle(bundle);
            }
        });
    }
}
