package com.dordalin.payment.ubeamclient.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.OfflineSmsBillGenerationModel;
import com.dordalin.upay.protocol.ProtoGetBillInfo;

import app.data.sync.UIUtil;

/**
 * Hourly (scheduled at login, network required): sends again every bill request still queued in
 * table_request; fetchBillInfo removes a request from the queue once the server has answered it.
 */
public class OffLineBillWorker extends Worker {

    public OffLineBillWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        for (OfflineSmsBillGenerationModel queued : OfflineSmsBillGenerationModel.getAll()) {
            ProtoGetBillInfo.Request request = UIUtil.decodeBillRequest(queued.getRequest());
            if (request != null) {
                UIUtil.fetchBillInfo(true, request, getApplicationContext());
            }
        }
        return Result.success();
    }
}
