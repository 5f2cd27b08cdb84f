package com.dordalin.payment.ubeamclient.accounts;

import com.dordalin.payment.ubeamclient.PaymentsTestBase;

import org.junit.After;
import org.junit.Before;

import stubs.server.Backend;
import stubs.server.State;

/** Runs the account, settings and history screens against the backend replacement, signed in. */
public abstract class AccountsTestBase {

    static final String PIN = "123456";

    Backend backend;
    State.User user;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start(0);
        user = PaymentsTestBase.signIn(backend, "7a1c5e0b2d3f4a69", PIN);   // ANDROID_ID: the device key's prefix
    }

    @After
    public void stop() {
        backend.stop();
    }
}
