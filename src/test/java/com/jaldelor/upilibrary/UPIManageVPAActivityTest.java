package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** Creating (after the availability check), linking and removing a customer's UPI IDs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPIManageVPAActivityTest extends UpiTestBase {

    private Intent manage() throws Exception {
        Intent i = upiIntent(UPIManageVPAActivity.class);
        i.putExtra("UPI_VPA", "asha@upay");
        i.putExtra("UPI_HANDLE", "@upay");
        return i;
    }

    @Test
    public void newVpaIsCheckedThenCreated() throws Exception {
        customer(MOBILE, "asha@upay", "1234");
        UPIAddNewVpaActivity screen = Robolectric.buildActivity(UPIAddNewVpaActivity.class,
                upiIntentWith(manage(), UPIAddNewVpaActivity.class)).setup().get();
        Button create = screen.findViewById(UpiViewIds.button);

        ((EditText) screen.findViewById(UpiViewIds.suggestedVPA)).setText("asha.rao");
        create.performClick();

        await(() -> create.getText().toString().equals("Continue"));
        assertTrue(state.profiles.get(MOBILE).vpas.containsKey("asha.rao@upay"));
    }

    @Test
    public void vpaPreferenceIsSetForTheChosenAccount() throws Exception {
        customer(MOBILE, "asha@upay", "1234");
        state.profiles.get(MOBILE).vpas.put("asha.rao@upay", 0L);
        Intent i = upiIntentWith(manage(), UPIVpaAccountLinkActivity.class);
        i.putExtra("defaultVPA", "asha@upay");
        i.putExtra("selectedVPA", "asha.rao@upay");
        UPIVpaAccountLinkActivity screen = Robolectric.buildActivity(UPIVpaAccountLinkActivity.class, i).setup().get();
        RadioGroup accounts = screen.findViewById(UpiViewIds.account_radio_group);

        await(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        screen.findViewById(UpiViewIds.apply_btn).performClick();

        await(() -> state.profiles.get(MOBILE).preferences.containsKey("asha.rao@upay"));
    }

    @Test
    public void removingAVpaDropsItAtTheBank() throws Exception {
        customer(MOBILE, "asha@upay", "1234");
        state.profiles.get(MOBILE).vpas.put("asha.rao@upay", 0L);
        UPIManageVPAActivity screen = Robolectric.buildActivity(UPIManageVPAActivity.class, manage()).setup().get();
        RecyclerView list = screen.findViewById(R.id.vpa_list);

        await(() -> list.getChildCount() == 2);
        for (int n = 0; n < list.getChildCount(); n++) {
            TextView vpa = list.getChildAt(n).findViewById(UpiViewIds.mobile_number);
            if (vpa.getText().toString().equals("asha.rao@upay"))
                list.getChildAt(n).findViewById(UpiViewIds.f_transaction_history_bred).performClick();
        }

        await(() -> !state.profiles.get(MOBILE).vpas.containsKey("asha.rao@upay"));
        assertEquals(1, state.profiles.get(MOBILE).vpas.size());
    }

    private static Intent upiIntentWith(Intent extras, Class<?> screen) {
        return new Intent(extras).setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
    }
}
