package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import stubs.server.Backend;

/** The payee form's "find IFSC": bank, state and city picked, the branch list's code returned. */
@RunWith(RobolectricTestRunner.class)
public class FindIFSCCodeActivityTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        UserData user = new UserData.UserDataBuilder().withCustomerId(1).build();
        UserDataManager.getInstance().saveUserData(user);
        waitFor(() -> UserDataManager.getInstance().getUserData() != null);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void branchPickedGivesItsIfsc() throws Exception {
        Activity activity = Robolectric.buildActivity(FindIFSCCodeActivity.class, new Intent()).setup().get();
        AutoCompleteTextView bank = activity.findViewById(R.id.input_bank_name);
        AutoCompleteTextView state = activity.findViewById(R.id.input_bank_state);
        AutoCompleteTextView city = activity.findViewById(R.id.input_bank_city);
        ListView branches = activity.findViewById(R.id.ifsc_branch_list);

        bank.setText("HDFC Bank");
        state.setText("Karnataka");
        city.setText("Mysuru");
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor(() -> branches.getAdapter() != null && branches.getAdapter().getCount() > 0);

        branches.performItemClick(null, 0, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("HDFC0500003", shadow.getResultIntent().getStringExtra("ifscCode"));
        assertTrue(activity.isFinishing());
    }
}
