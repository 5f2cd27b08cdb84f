package com.dordalin.usounddemo.ui.receivescreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import app.beam.PcmFeed;
import com.dordalin.payment.customer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import sound.payment.PaymentChannel;
import sound.payment.UltrasonicBlock;

@RunWith(RobolectricTestRunner.class)
public class ReceiveScreenTest {

    @After
    public void tearDown() {
        PaymentChannel.getInstance().stop();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void collectRequestHeardIsShownOnTheReceiveScreen() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PcmFeed.install(PcmFeed.join(new short[3001],
                UltrasonicBlock.sound(UltrasonicBlock.encode("shop@upi|5411|TID0042|ORD77|150.00|1234")), new short[4096]));
        ReceiveTransmissionActivity activity = Robolectric.buildActivity(ReceiveTransmissionActivity.class).setup().get();
        Button button = activity.findViewById(R.id.button);
        button.performClick();
        assertEquals(activity.getString(R.string.cancel), button.getText().toString());

        TextView payee = activity.findViewById(R.id.txtDetail);
        for (int i = 0; i < 500 && payee.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("shop@upi", payee.getText().toString());
        assertEquals("5411", ((TextView) activity.findViewById(R.id.txtType)).getText().toString());
        assertEquals("TID0042", ((TextView) activity.findViewById(R.id.txtLineOne)).getText().toString());
        assertEquals("ORD77", ((TextView) activity.findViewById(R.id.txtLineTwo)).getText().toString());
        assertEquals("150.00", ((TextView) activity.findViewById(R.id.txtLineThree)).getText().toString());
        assertEquals("GO BACK", button.getText().toString());
    }
}
