package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a new user registers from the launcher with a mobile number, the code and a PIN, and reaches home. */
@RunWith(RobolectricTestRunner.class)
public class ShellRegisterTest extends ShellTestBase {

    @Test
    public void newUserRegistersWithNumberAndPinAndReachesHome() throws Exception {
        Intent home = register();

        assertEquals(UPay.class.getName(), name(home));
        UPay upay = Robolectric.buildActivity(UPay.class, home).setup().get();
        assertEquals(HomeFragment.class, upay.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
        assertEquals("the backend's customer for the number has a PIN", false,
                backend.state.users.get(NUMBER).upin.isEmpty());
    }
}
