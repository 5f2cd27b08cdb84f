package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.service.FcmListenerService;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.server.State;

/** A biller's bill, pushed to the phone, listed in Pending Bills (drawer) and dismissed there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class PendingBillDismissTest extends PaymentsTestBase {

    @Test
    public void dismissedBillLeavesTheList() throws Exception {
        State.Bill bill = new State.Bill();   // the bill City Power issues for the user's connection
        bill.id = backend.state.id();
        bill.customer = user.id;
        bill.billerId = 1;
        bill.number = "123456";
        bill.amount = 500;
        backend.state.bills.add(bill);
        QueuedJobs.clear();   // the server's push of the bill
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(Map.of("action", "bill_update", "billId", String.valueOf(bill.id), "billType", "10", "billerName", "City Power",
                        "billerId", "1", "numberToBeRecharged", bill.number, "amount", "500", "dueDate", "2027-01-31")).build());
        QueuedJobs.runAll();

        Activity pending = Robolectric.buildActivity(CODOrderActivity.class, tap(home, 4)).setup().get();
        idle(300);
        RecyclerView bills = pending.findViewById(R.id.cod_recycle_view);
        bills.measure(0, 0);
        bills.layout(0, 0, 1080, 1920);
        View row = bills.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.btn_bill_dismiss).performClick();
        idle(100);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> bill.dismissed);
        waitFor(() -> bills.getAdapter().getItemCount() == 0);

        State.Bill reminder = new State.Bill();   // then a reminder to recharge the user's Jio number, pushed too
        reminder.id = backend.state.id();
        reminder.customer = user.id;
        reminder.type = "2";
        reminder.number = "9876543210";
        reminder.amount = 199;
        backend.state.bills.add(reminder);
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(Map.of("action", "bill_update", "billId", String.valueOf(reminder.id), "billType", "2", "billerName", "Jio",
                        "operatorId", "2", "numberToBeRecharged", reminder.number, "amount", "199", "dueDate", "2027-01-31")).build());
        QueuedJobs.runAll();
        waitFor(() -> bills.getAdapter().getItemCount() == 1);
        bills.measure(0, 0);
        bills.layout(0, 0, 1080, 1920);
        assertEquals("Jio", ((TextView) bills.getLayoutManager().findViewByPosition(0).findViewById(R.id.bill_header)).getText().toString());
    }
}
