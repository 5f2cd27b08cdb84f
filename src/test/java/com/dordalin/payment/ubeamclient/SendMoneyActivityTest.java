package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.ubeamclient.fragment.AddPayeeFragment;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;

import app.data.sync.UpiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.server.Backend;
import stubs.server.State;

/** Send money (drawer entry 1): the payee lookup answered, the Pay tab's form is built. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyActivityTest {

    private Backend backend;
    private State.User user;

    @Before
    public void start() throws Exception {
        backend = Backend.start(0);
        System.setProperty("upay.backend.url", backend.url());
        user = new State.User();
        user.id = backend.state.id();
        user.msisdn = "9876543210";
        user.wallet = 5000;
        backend.state.users.put(user.msisdn, user);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        UserDataManager.getInstance().saveUserData(new UserData.UserDataBuilder().withCustomerId((int) user.id).withMsisdn(user.msisdn).build());
        waitFor(() -> UserDataManager.getInstance().getUserData() != null);
        DordaLinApplication.getInstance().createPostLoginSecurePrefs("device-1");
        KeyValueStore.getInstance().putBoolean("is_p2p", true);
        AccountModel wallet = new AccountModel();
        wallet.setAccountId(user.id);
        wallet.setAccountType(AccountMasterModel.AccountType.WALLET);
        wallet.setAmountRemaining(5000);
        wallet.save();
        UpiUtils.saveActiveAccount(wallet);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The Pay tab's form (AddPayeeFragment), once the payee lookup has built the tabs. */
    private static View payeeForm(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof AddPayeeFragment && f.getView() != null) return f.getView();
        return null;
    }

    @Test
    public void payFormOpensAfterPayeeLookup() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(SendMoneyActivity.class, new Intent()).setup().get();
        waitFor(() -> payeeForm(activity) != null);
        View form = payeeForm(activity);
        // The Pay form, with the wallet the lookup reported as a way to pay.
        assertTrue(form.findViewById(R.id.actv_recharge) instanceof EditText);
        assertTrue(form.findViewById(R.id.network_indicate_view) != null);
    }
}
