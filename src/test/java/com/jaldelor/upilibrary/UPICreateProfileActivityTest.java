package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import upi.library.helper.KeyManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPICreateProfileActivityTest extends UpiTestBase {

    @Test
    public void profileIsCreatedAndTheDeviceRegisteredWithTheCommonLibrary() throws Exception {
        Account google = new Account("asha@example.com", "com.google");
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(manager).addAccount(google);
        manager.setAuthToken(google, "oauth2:email", "token-1");
        Intent i = upiIntent(UPICreateProfileActivity.class);
        UPICreateProfileActivity screen = Robolectric.buildActivity(UPICreateProfileActivity.class, i).setup().get();
        Spinner emails = screen.findViewById(UpiViewIds.email);

        await(() -> emails.getAdapter() != null && emails.getAdapter().getCount() > 0);
        ((EditText) screen.findViewById(UpiViewIds.firstName)).setText("Asha");
        ((EditText) screen.findViewById(UpiViewIds.lastName)).setText("Rao");
        screen.findViewById(UpiViewIds.proceed).performClick();

        await(() -> KeyManager.registered);
        assertEquals("Asha Rao", state.profiles.get(MOBILE).name);
        assertEquals("asha@example.com", state.profiles.get(MOBILE).email);
    }
}
