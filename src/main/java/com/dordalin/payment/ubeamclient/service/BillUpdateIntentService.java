/*
 * Runs as queued background work that, for each intent it receives, has CODOrderModel dismiss
 * expired orders; the intent's contents are never read.
 */
package com.dordalin.payment.ubeamclient.service;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CODOrderModel;

public class BillUpdateIntentService extends JobIntentService {

    @Override
    protected void onHandleWork (Intent intent) {
        CODOrderModel.dismissExpiredOrders();
    }
}
