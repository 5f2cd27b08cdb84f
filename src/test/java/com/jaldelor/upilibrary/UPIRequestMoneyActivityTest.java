package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPIRequestMoneyActivityTest extends UpiTestBase {

    @Test
    public void requestMoneyRaisesACollectOnThePayer() throws Exception {
        customer(MOBILE, "asha@upay", "1234");
        customer("9123456789", "ravi@upay", "4321");
        Intent i = upiIntent(UPIRequestMoneyActivity.class);
        i.putExtra("UPI_VPA", "asha@upay");
        UPIRequestMoneyActivity screen = Robolectric.buildActivity(UPIRequestMoneyActivity.class, i).setup().get();
        EditText vpa = screen.findViewById(UpiViewIds.input_vpa_name);
        EditText name = screen.findViewById(UpiViewIds.input_vpa_nick_name);

        vpa.setText("ravi@upay");
        screen.findViewById(UpiViewIds.verify_tv).performClick();
        await(() -> name.getText().toString().equals("Ravi"));
        ((EditText) screen.findViewById(UpiViewIds.input_amount)).setText("120");
        screen.findViewById(UpiViewIds.request_btn).performClick();

        await(() -> state.collects.size() == 1);
        State.Collect c = state.collects.get(0);
        assertEquals("ravi@upay", c.payer);
        assertEquals("asha@upay", c.payee);
        assertEquals(120.0, c.amount, 0.001);
    }
}
