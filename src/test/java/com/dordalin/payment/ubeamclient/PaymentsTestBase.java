package com.dordalin.payment.ubeamclient;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.util.KeyValueStore;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.CouponModel;

import app.data.sync.UpiUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import stubs.server.Backend;
import stubs.server.State;

/** Runs the payment screens against the backend replacement, signed in as registration leaves a user, with a wallet. */
public abstract class PaymentsTestBase {

    Backend backend;
    State.User user;

    @Before
    public void start() throws Exception {
        // A spinner tells its listener of a selection at its next layout, as Android does, not
        // from within setSelection (Robolectric's default), which comes before AddPayeeFragment
        // has stored the lookup's bank list.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend = Backend.start(0);
        user = signIn(backend, "device-1", null);
        user.wallet = 5000;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        KeyValueStore.getInstance().putBoolean("is_p2p", true);
        // The two credit rows registration leaves behind.
        for (CouponModel.CouponType type : CouponModel.CouponType.values()) {
            CouponModel coupon = new CouponModel.Builder().withCouponId(type.ordinal() + 1L).withCouponType(type)
                    .withCreatedDate(new Date()).withModifiedDate(new Date()).build();
            coupon.setCouponValue(0d);
            coupon.save();
        }
        // The wallet as the sync stores it, under its master row; GPS on, as paying asks.
        AccountMasterModel master = new AccountMasterModel.AccountMasterBuilder().withAccountId(1).withAccountName("Wallet")
                .withAccountType(AccountMasterModel.AccountType.WALLET).build();
        master.save();
        AccountModel wallet = new AccountModel();
        wallet.setAccountId(user.id);
        wallet.setAccountType(AccountMasterModel.AccountType.WALLET);
        wallet.setAccountMaster(master);
        wallet.setAmountRemaining(5000);
        wallet.save();
        UpiUtils.saveActiveAccount(wallet);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Starts the backend's user (9876543210) and signs it in as registration leaves it: the server's keys, the UPI PIN
     * when one is given, and the session key kept under the key of the device named, whose secure prefs the screens read.
     */
    public static State.User signIn(Backend backend, String device, String pin) throws Exception {
        System.setProperty("upay.backend.url", backend.url());
        State.User user = new State.User();
        user.id = backend.state.id();
        user.msisdn = "9876543210";
        user.upin = pin;
        user.symk = "00112233445566778899aabbccddeeff";
        backend.state.users.put(user.msisdn, user);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        UserDataManager.getInstance().clearUserData();
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, device);
        UserData data = new UserData.UserDataBuilder().withCustomerId((int) user.id).withMsisdn(user.msisdn)
                .withModulus(backend.modulus).withExponent(backend.exponent).withUbeamModulus(backend.modulus).build();
        data.setUpinSecure(pin);
        UserDataManager.getInstance().saveUserData(data);
        waitFor(() -> UserDataManager.getInstance().getUserData() != null);
        data.setEncryptedValue(user.symk);   // kept under the device's key, which needs the stored modulus
        UserDataManager.getInstance().saveUserData(data);
        // The save runs on its own thread; the user the screens read must be this one.
        waitFor(() -> user.symk.equals(UserDataManager.getInstance().getUserData().getDecryptedValue()));
        DordaLinApplication.getInstance().createPostLoginSecurePrefs(device);
        return user;
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** True once the backend has recorded a payment and finished the request that made it. */
    boolean paymentRecorded() {
        synchronized (backend.state) {
            return !backend.state.txns.isEmpty();
        }
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message(android.app.Dialog d) {
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }
}
