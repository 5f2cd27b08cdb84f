package com.dordalin.ubeamclient.broadcastlisteners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalin.payment.ubeamclient.AddPaymentMethod;

/**
 * The UPI library is done with its screens ("com.jaldelor.upilibrary.action.BACK_STACK_CLEAR_ACTION"):
 * the add-payment screen is brought back on top, the library's screens above it cleared, and it
 * opens the bank list when the library asks for it (extra "SHOW_BANK_LIST" as "BACK_FROM_LIBRARY").
 */
public class BackStackClearReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent back = new Intent(context, AddPaymentMethod.class);
        if (intent.getExtras() != null) {
            back.putExtras(intent.getExtras());
        }
        back.putExtra("BACK_FROM_LIBRARY", intent.getBooleanExtra("SHOW_BANK_LIST", false));
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(back);
    }
}
