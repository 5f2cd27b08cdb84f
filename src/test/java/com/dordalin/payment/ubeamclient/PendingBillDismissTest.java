package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.PendingBillModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import stubs.server.Backend;
import stubs.server.State;

/** A pending bill dismissed from the Bills tab of the pending-bills screen (drawer entry 4). */
@RunWith(RobolectricTestRunner.class)
public class PendingBillDismissTest {

    private Backend backend;
    private State.Bill bill;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        State.User user = new State.User();
        user.id = backend.state.id();
        user.msisdn = "9876543210";
        backend.state.users.put(user.msisdn, user);
        bill = new State.Bill();
        bill.id = backend.state.id();
        bill.customer = user.id;
        bill.billerId = 1;
        bill.number = "123456";
        bill.amount = 500;
        backend.state.bills.add(bill);

        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        UserDataManager.getInstance().saveUserData(new UserData.UserDataBuilder().withCustomerId((int) user.id).build());
        waitFor(() -> UserDataManager.getInstance().getUserData() != null);
        DordaLinApplication.getInstance().createPostLoginSecurePrefs("device-1");
        PendingBillModel pending = new PendingBillModel();
        pending.setBillId(String.valueOf(bill.id));
        pending.setBillerId(1);
        pending.setBillerName("City Power");
        pending.setBillType(10);
        pending.setPhoneNumber(bill.number);
        pending.setAmount(500);
        pending.setReceivedAt(new Date());
        pending.save();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void dismissedBillLeavesTheList() throws Exception {
        Activity activity = Robolectric.buildActivity(CODOrderActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bills = activity.findViewById(R.id.cod_recycle_view);
        bills.measure(0, 0);
        bills.layout(0, 0, 1080, 1920);
        View row = bills.getLayoutManager().findViewByPosition(0);

        row.findViewById(R.id.btn_bill_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> bill.dismissed);
        waitFor(() -> PendingBillModel.findByBillId(String.valueOf(bill.id)).getDismissedCount() == 1);

        assertEquals(0, bills.getAdapter().getItemCount());
    }
}
