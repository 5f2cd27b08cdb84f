/*
 * Contract MmidPresenter implements: start opens the flow with account and field data, and
 * onInputReceived or onCancelled ends it.
 */
package com.dordalin.payment.ubeamclient.account;

import android.view.View;

import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;

import java.util.Map;

public interface MmidView {
    void start(View body, AccountMasterModel accountMaster, Map<String, String> fieldValues);

    void onInputReceived(String mmid, long time);

    void onCancelled();
}
