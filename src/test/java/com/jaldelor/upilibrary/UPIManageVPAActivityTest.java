package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.ubeamclient.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.State;

/** Manage UPI IDs (settings' last tab): a second UPI ID created, linked to the bank account, then removed. */
@RunWith(RobolectricTestRunner.class)
public class UPIManageVPAActivityTest extends UpiTestBase {

    private static final String SECOND = "asha.rao@upay";

    /** The screen's result for the one it opened, handed back. */
    private static void back(android.app.Activity caller, android.app.Activity opened, Intent intent) {
        shadowOf(caller).receiveResult(intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /** The list's row showing vpa. */
    private static android.view.View row(RecyclerView list, String vpa) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (vpa.equals(((TextView) list.getChildAt(i).findViewById(UpiViewIds.mobile_number)).getText().toString()))
                return list.getChildAt(i);
        return null;
    }

    @Test
    public void secondUpiIdIsCreatedLinkedAndRemoved() throws Exception {
        State.Account mine = onboard();
        SettingActivity settings = build(SettingActivity.class, tap(upay, 15));
        ViewPager tabs = find(settings.getWindow().getDecorView(), -1, ViewPager.class);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4);
        tabs.setCurrentItem(3);
        UPIManageVPAActivity manage = build(UPIManageVPAActivity.class, opened(settings, UPIManageVPAActivity.class, 20000));
        RecyclerView list = manage.findViewById(R.id.vpa_list);
        until(() -> list.getChildCount() == 1);

        manage.findViewById(R.id.new_vpa).performClick();
        Intent add = openedForResult(manage, UPIAddNewVpaActivity.class);
        UPIAddNewVpaActivity addScreen = build(UPIAddNewVpaActivity.class, add);
        ((EditText) addScreen.findViewById(UpiViewIds.suggestedVPA)).setText("asha.rao");
        Button create = addScreen.findViewById(UpiViewIds.button);
        create.performClick();
        until(() -> create.getText().toString().equals("Continue"));
        answer("Success", DialogInterface.BUTTON_POSITIVE);
        back(manage, addScreen, add);
        until(() -> list.getChildCount() == 2);
        assertNull(state.accountByVpa(SECOND)); // created, not linked yet

        row(list, SECOND).performClick();
        Intent link = openedForResult(manage, UPIVpaAccountLinkActivity.class);
        UPIVpaAccountLinkActivity linkScreen = build(UPIVpaAccountLinkActivity.class, link);
        RadioGroup accounts = linkScreen.findViewById(UpiViewIds.account_radio_group);
        until(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        linkScreen.findViewById(UpiViewIds.apply_btn).performClick();
        until(() -> state.accountByVpa(SECOND) == mine);
        answer("Congratulations", DialogInterface.BUTTON_POSITIVE);
        until(linkScreen::isFinishing);
        back(manage, linkScreen, link);

        until(() -> list.getChildCount() == 2 && row(list, SECOND) != null);
        row(list, SECOND).findViewById(UpiViewIds.f_transaction_history_bred).performClick();
        until(() -> !state.profiles.get(NUMBER).vpas.containsKey(SECOND));
        until(() -> list.getChildCount() == 1);
        assertEquals(mine, state.accountByVpa(VPA));
        assertFalse(state.profiles.get(NUMBER).vpas.containsKey(SECOND));
    }
}
