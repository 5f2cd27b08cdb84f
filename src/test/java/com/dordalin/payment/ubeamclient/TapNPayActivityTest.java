package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import app.beam.BeamSessionTest;
import app.beam.PcmFeed;
import app.beam.SpeakerShadow;
import app.beam.session.BeamSession;
import app.beam.session.config.FrequencyTables;
import app.codec.ShaParityFactory;
import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.ui.InvoiceDialog;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.UserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeakerShadow.class)
public class TapNPayActivityTest {

    @After
    public void tearDown() {
        BeamSession.getInstance().stopPresenceTransmitter();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void readyToPaySendsPresenceAndShowsTheMerchantsInvoice() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        // the user cache is process-wide: drop what an earlier test left in it
        java.lang.reflect.Field cached = UserDataManager.class.getDeclaredField("instance");
        cached.setAccessible(true);
        cached.set(null, null);
        // logged in: the post-login preferences exist
        ((DordaLinApplication) RuntimeEnvironment.getApplication()).createPostLoginSecurePrefs("device");
        UserModel user = new UserModel();
        user.setPk(1L);
        user.setData(new UserData.UserDataBuilder().withMsisdn("9876543210").withCustomerId(77).build());
        user.save();
        String invoice = "042" + "00150" + "1234";
        FrequencyTables.selectBand(1);
        PcmFeed.install(PcmFeed.join(new short[3100],
                BeamSessionTest.melody(invoice + ShaParityFactory.hashParity().combine(invoice, "3210")), new short[8192]));

        TapNPayActivity activity = Robolectric.buildActivity(TapNPayActivity.class).setup().get();
        activity.findViewById(R.id.btn_ready_to_pay).performClick();
        Dialog shown = null;
        for (int i = 0; i < 500 && !(shown instanceof InvoiceDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown instanceof InvoiceDialog);
        assertEquals(invoice, BeamSession.getInstance().getOutput());
    }
}
