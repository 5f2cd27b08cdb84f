package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.jaldelor.upilibrary.ui.UpiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPITransactionDetailActivityTest extends UpiTestBase {

    @Test
    public void feedbackOnATransactionFilesAComplaint() throws Exception {
        customer(MOBILE, "asha@upay", "1234");
        Intent i = upiIntent(UPITransactionDetailActivity.class);
        i.putExtra("txnId", UpiUtils.generateTransactionId());
        i.putExtra("txnType", "MerchantSendMoney");
        i.putExtra("payeeVirAddress", "ravi@upay");
        i.putExtra("trxAmount", "250.00");
        i.putExtra("upiPhoneNumber", MOBILE);
        i.putExtra("deviceId", DEVICE);
        UPITransactionDetailActivity screen = Robolectric.buildActivity(UPITransactionDetailActivity.class, i).setup().get();

        ((EditText) screen.findViewById(UpiViewIds.comments)).setText("money not received");
        screen.findViewById(UpiViewIds.raise_dispute).performClick();

        await(() -> state.complaints.size() == 1);
        assertEquals("money not received", state.complaints.get(0).description);
    }
}
