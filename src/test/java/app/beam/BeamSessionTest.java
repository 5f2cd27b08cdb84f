package app.beam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.beam.session.BeamSession;
import app.beam.session.config.AckConfig;
import app.beam.session.config.PaymentApi;
import app.beam.session.config.ReversePresenceConfig;
import app.beam.transmit.AudioTransmitter;
import app.beam.transmit.Listener;
import app.beam.transmit.ResultSource;
import app.beam.transmit.TransmitState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SpeakerShadow.class)
public class BeamSessionTest {

    @After
    public void tearDown() {
        BeamSession.getInstance().stopPresenceTransmitter();
        BeamSession.getInstance().stopCredentialTransmitter();
        ShadowAudioRecord.clearSource();
    }

    /** The customer's pay-by-sound session: presence out, the merchant's invoice in, credentials out, ack in. */
    @Test
    public void customerSessionReceivesTheInvoiceAndTheAck() throws Exception {
        String address = "3210";
        // ref 042, amount 00150, merchant 1234, encoding config 1: what the merchant's side of the app sends
        String invoice = "042" + "00150" + "1234" + "1";
        AudioTransmitter merchant = (AudioTransmitter) new ReversePresenceConfig(PaymentApi.Mode.TRANSMITTER).createTransmitter();
        merchant.setAddress(address);
        PcmFeed.install(PcmFeed.join(new short[2500], merchant.generateSamples(invoice), new short[4096]));

        final BlockingQueue<TransmitState> states = new LinkedBlockingQueue<>();
        BeamSession session = BeamSession.getInstance();
        session.setObserver(new Listener() {
            @Override
            public void onStateChanged(TransmitState state, ResultSource source) {
                states.add(state);
            }
        });
        session.sendPresence("9876543210" + "1765760000", address, 1, 1, 0, 1);
        assertEquals(TransmitState.INVOICE_RECIEVED, states.poll(20, TimeUnit.SECONDS));
        assertEquals(invoice, session.getOutput());

        PcmFeed.install(PcmFeed.join(new short[3000], new AckConfig().getReceiver().synthesize("")));
        String packet = "1234" + "042" + "000077" + "123456" + "1765760100" + "00150" + "00000" + "000001" + "1" + "0123";
        session.sendCredential(packet, address, null, null, "0123456789abcdef0123456789abcdef0123456789abcdef", 1, 1, 1);
        TransmitState next = states.poll(20, TimeUnit.SECONDS);
        while (next == TransmitState.STOPPED) next = states.poll(20, TimeUnit.SECONDS);
        assertEquals(TransmitState.ACK_RECIEVED, next);
    }
}
