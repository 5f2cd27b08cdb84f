package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordalin.payment.customer.R;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: a user who forgot the PIN taps Forgot PIN? on the PIN screen, resets, and is sent to register again. */
@RunWith(RobolectricTestRunner.class)
public class ShellForgotPinTest extends ShellTestBase {

    @Test
    public void forgotPinResetsTheAccountAndOpensRegistration() throws Exception {
        register();
        restart();
        Intent started = launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        idle(200);

        withText(login.getWindow().getDecorView(), login.getString(R.string.login_forgot_pin)).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertNotNull("Registration is not opened", opened(login, Registration.class, 20000));
        assertEquals("the backend's PIN is cleared", "", backend.state.users.get(NUMBER).upin);
        assertNull("the local user is cleared", UserDataManager.getInstance().getUserData());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
