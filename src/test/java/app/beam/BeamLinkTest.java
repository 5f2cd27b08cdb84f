package app.beam;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.beam.session.config.AckConfig;
import app.beam.session.config.PaymentApi;
import app.beam.session.config.PresenceConfig;
import app.beam.transmit.AckReceiver;
import app.beam.transmit.AudioTransmitter;
import app.beam.transmit.Listener;
import app.beam.transmit.ToneReceiver;
import app.beam.transmit.TransmitState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeamLinkTest {

    static final String PRESENCE = "9876543210" + "1765760000" + "7";
    static final String ADDRESS = "3210";

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    static CountDownLatch finished(app.beam.transmit.Transmitter t) {
        final CountDownLatch latch = new CountDownLatch(1);
        t.addObserver(new Listener() {
            @Override
            public void onStateChanged(TransmitState state, app.beam.transmit.ResultSource source) {
                if (state == TransmitState.FINISHED) latch.countDown();
            }
        });
        return latch;
    }

    @Test
    public void presenceSentByTheAppIsDecodedByItsReceiverAndTheAckIsHeard() throws Exception {
        PresenceConfig link = new PresenceConfig(PaymentApi.Mode.BOTH);
        AudioTransmitter sender = (AudioTransmitter) link.createTransmitter();
        sender.setAddress(ADDRESS);
        short[] packet = sender.generateSamples(PRESENCE);

        PcmFeed.install(PcmFeed.join(PcmFeed.noise(3001, 300, 1), packet, new short[4096]));
        ToneReceiver receiver = (ToneReceiver) link.getReceiver();
        receiver.setAddress(ADDRESS);
        CountDownLatch decoded = finished(receiver);
        receiver.transmit();
        assertTrue(decoded.await(20, TimeUnit.SECONDS));
        assertEquals(PRESENCE, receiver.getOutput());

        AckConfig ack = new AckConfig();
        PcmFeed.install(PcmFeed.join(new short[5000], ack.getReceiver().synthesize("")));
        AckReceiver ackListener = ack.getSender();
        CountDownLatch heard = finished(ackListener);
        ackListener.transmit();
        assertTrue(heard.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void packetWithAWrongDigitFailsParityAndTheNextCopyDecodes() throws Exception {
        PresenceConfig link = new PresenceConfig(PaymentApi.Mode.BOTH);
        AudioTransmitter sender = (AudioTransmitter) link.createTransmitter();
        sender.setAddress(ADDRESS);
        short[] packet = sender.generateSamples(PRESENCE);
        // the third data frame (digits 4 and 5) taken from a payload that differs in digit 5
        short[] corrupt = packet.clone();
        short[] other = sender.generateSamples(PRESENCE.substring(0, 5) + "0" + PRESENCE.substring(6));
        System.arraycopy(other, 2048 + 2 * 2048, corrupt, 2048 + 2 * 2048, 2048);

        PcmFeed.install(PcmFeed.join(new short[1500], corrupt, new short[3000], packet, new short[4096]));
        ToneReceiver receiver = (ToneReceiver) link.getReceiver();
        receiver.setAddress(ADDRESS);
        CountDownLatch decoded = finished(receiver);
        receiver.transmit();
        assertTrue(decoded.await(20, TimeUnit.SECONDS));
        assertEquals(PRESENCE, receiver.getOutput());
        assertTrue(receiver.getBuffer().matches("(?s).*\\) E\n.*\\) D\n"));
    }

    @Test
    public void noiseIsNotTakenForAPacket() throws Exception {
        PresenceConfig link = new PresenceConfig(PaymentApi.Mode.BOTH);
        PcmFeed feed = PcmFeed.install(PcmFeed.noise(44100, 4000, 5));
        ToneReceiver receiver = (ToneReceiver) link.getReceiver();
        receiver.setAddress(ADDRESS);
        CountDownLatch decoded = finished(receiver);
        receiver.transmit();
        while (!feed.drained()) Thread.sleep(20);
        assertEquals(false, decoded.await(300, TimeUnit.MILLISECONDS));
        receiver.stop();
    }
}
