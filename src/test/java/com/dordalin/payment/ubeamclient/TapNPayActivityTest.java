package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import app.beam.PcmFeed;
import app.beam.SpeakerShadow;
import app.beam.session.BeamSession;
import app.beam.session.config.AckConfig;
import app.beam.session.config.PaymentApi;
import app.beam.session.config.ReversePresenceConfig;
import app.beam.transmit.AudioTransmitter;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ui.InvoiceDialog;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pay by sound from a COD order, for a user the app registered with a loaded wallet: the merchant's
 * SMS makes the order; its Pay, then the wallet's pay-by-tap opens TapNPayActivity; Ready to pay
 * sends the presence, the merchant's device answers with its invoice, which the app shows with the
 * synced fee; Pay sends the credentials and the merchant's ack ends it: transfer done, the payment
 * held pending and taken from the wallet on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeakerShadow.class)
public class TapNPayActivityTest extends ShellTestBase {

    @After
    public void stopSound() {
        BeamSession.getInstance().stopPresenceTransmitter();
        BeamSession.getInstance().stopCredentialTransmitter();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void codOrderPaidBySoundToTheMerchantsInvoice() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UPay home = home();
        loadWallet(home, "1000");
        sync(home);
        smsFrom("VM-GROCER", "Order 5521 is on its way. Pay Rs 500 on delivery");   // the merchant's SMS

        Activity orders = Robolectric.buildActivity(CODOrderActivity.class, tap(home, 4)).setup().get();
        firstCodOrder(orders).findViewById(R.id.btn_cod_pay).performClick();
        Activity payment = Robolectric.buildActivity(CODPaymentActivity.class, opened(orders, CODPaymentActivity.class, 1000)).setup().get();
        idle(300);
        page(payment.getWindow().getDecorView(), payment.getString(R.string.wallet_title)).findViewById(R.id.buttonPayTap).performClick();
        TapNPayActivity tapNPay = Robolectric.buildActivity(TapNPayActivity.class, opened(payment, TapNPayActivity.class, 1000)).setup().get();

        tapNPay.findViewById(R.id.btn_ready_to_pay).performClick();
        // The merchant's device hears the presence and answers with its invoice: ref 042, Rs 500,
        // merchant 0002, encoding 1.
        AudioTransmitter merchant = (AudioTransmitter) new ReversePresenceConfig(PaymentApi.Mode.TRANSMITTER).createTransmitter();
        merchant.setAddress(NUMBER.substring(6));
        PcmFeed.install(PcmFeed.join(new short[2500], merchant.generateSamples("042" + "00500" + "0002" + "1"), new short[4096]));
        Dialog invoice = null;
        for (int i = 0; i < 1000 && !(invoice instanceof InvoiceDialog); i++) {
            idle(20);
            invoice = ShadowDialog.getLatestDialog();
        }
        assertTrue("no invoice shown", invoice instanceof InvoiceDialog);
        assertEquals("Pay Corner Grocery", ((TextView) invoice.findViewById(R.id.d_payment_invoice_title_invoice)).getText().toString());
        String rupee = tapNPay.getString(R.string.rupee_symbol);
        assertEquals("PAY " + rupee + "505.00 NOW",   // with the synced merchant fee, 1%
                ((TextView) invoice.findViewById(R.id.d_payment_invoice_tv_payment_button)).getText().toString());

        // Paid: the credentials go out; the merchant's device, having heard them, plays its ack.
        PcmFeed.install(PcmFeed.join(new short[60 * 44100], new AckConfig().getReceiver().synthesize("")));   // quiet while they play
        invoice.findViewById(R.id.d_payment_invoice_tv_payment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the sending screen comes up while the credentials play
        String done = tapNPay.getString(R.string.d_sound_transfer_done);
        for (int i = 0; i < 1000 && !shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done); i++) idle(20);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done));
        TransactionModel txn = new Select().from(TransactionModel.class).where("merchantId = ?", 2).executeSingle();
        assertEquals(500.0, txn.getTotalAmount(), 0.0);
        assertEquals(TransactionModel.TransactionStatus.pending, txn.getStatus());   // until the merchant's side reports it
        assertEquals(1000 - 500, AccountModel.findAllByType(AccountMasterModel.AccountType.WALLET).get(0).getAmountRemaining(), 0.0);
    }
}
