package com.dordalin.usounddemo.ui.receivescreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import app.beam.PcmFeed;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.MerchantDetailActivity;
import com.jaldelor.upilibrary.UpiTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import sound.payment.PaymentChannel;
import sound.payment.UltrasonicBlock;

/**
 * A user the app registered, with a UPI account added through the app, opens the receive screen
 * from the drawer (group 14, child 1) and taps Receive; a merchant's device plays its collect
 * request (payee, category, terminal, reference, amount, merchant id) ultrasonically. The screen
 * shows it, then opens that merchant's payment with the amount and reference.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveScreenTest extends UpiTestBase {

    @After
    public void stopListening() {
        PaymentChannel.getInstance().stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void collectRequestHeardIsShownAndOpensTheMerchantsPayment() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        onboard();
        ReceiveTransmissionActivity screen = Robolectric.buildActivity(ReceiveTransmissionActivity.class, tap(upay, 14, 1)).setup().get();
        Button button = screen.findViewById(R.id.button);
        PcmFeed.install(PcmFeed.join(new short[3001],
                UltrasonicBlock.sound(UltrasonicBlock.encode("cornergrocery@upay|5411|TID0042|ORD77|150.00|2")), new short[4096]));
        button.performClick();
        assertEquals(screen.getString(R.string.cancel), button.getText().toString());

        TextView payee = screen.findViewById(R.id.txtDetail);
        for (int i = 0; i < 1000 && payee.getText().length() == 0; i++) idle(20);
        assertEquals("cornergrocery@upay", payee.getText().toString());
        assertEquals("5411", ((TextView) screen.findViewById(R.id.txtType)).getText().toString());
        assertEquals("TID0042", ((TextView) screen.findViewById(R.id.txtLineOne)).getText().toString());
        assertEquals("ORD77", ((TextView) screen.findViewById(R.id.txtLineTwo)).getText().toString());
        assertEquals("150.00", ((TextView) screen.findViewById(R.id.txtLineThree)).getText().toString());
        assertEquals("GO BACK", button.getText().toString());

        Intent pay = opened(screen, MerchantDetailActivity.class, 3000);
        assertEquals(2L, pay.getLongExtra("UsoundMerchantId", 0));
        assertEquals("150.00", pay.getStringExtra("isUsoundPayAmount"));
        assertEquals("TID0042", pay.getStringExtra("isUsoundPayRefID"));
    }
}
