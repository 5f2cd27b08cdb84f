package com.dordalin.payment.ubeamclient.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/**
 * Runs the generic sync requested through ContentResolver.requestSync (account type "ubona.com",
 * authority "com.ubona.payment.ubeamclient.sync") on the sync thread.
 */
public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        new AccountSyncManager(getContext()).performSync(syncResult, account, extras);
    }
}
