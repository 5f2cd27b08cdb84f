package app.beam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.beam.session.BeamSession;
import app.beam.session.config.AckConfig;
import app.beam.session.config.FrequencyTables;
import app.beam.session.config.HighBandAckConfig;
import app.beam.session.config.PaymentApi;
import app.beam.session.config.ReversePresenceConfig;
import app.beam.transmit.AudioTransmitter;
import app.beam.transmit.Listener;
import app.beam.transmit.ResultSource;
import app.beam.transmit.TransmitState;
import app.codec.ShaParityFactory;
import dsp.ToneSynth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;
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
        session.setAppleMode(false);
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

    /** Melody mode: the invoice comes as a melody, the credentials go RSA-encrypted, the ack is high-band. */
    @Test
    public void melodySessionReceivesTheInvoiceAndTheHighBandAck() throws Exception {
        String address = "3210";
        String invoice = "042" + "00150" + "1234";
        FrequencyTables.selectBand(1);
        PcmFeed.install(PcmFeed.join(new short[3100], melody(invoice + ShaParityFactory.hashParity().combine(invoice, address)),
                new short[8192]));

        final BlockingQueue<TransmitState> states = new LinkedBlockingQueue<>();
        BeamSession session = BeamSession.getInstance();
        session.setAppleMode(true);
        session.setObserver(new Listener() {
            @Override
            public void onStateChanged(TransmitState state, ResultSource source) {
                states.add(state);
            }
        });
        session.sendPresence("9876543210" + "1765760000", address, 1, 1, 0, 1);
        assertEquals(TransmitState.INVOICE_RECIEVED, states.poll(20, TimeUnit.SECONDS));
        assertEquals(invoice, session.getOutput());

        PcmFeed.install(PcmFeed.join(new short[3000], new HighBandAckConfig().getReceiver().synthesize("")));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        RSAPublicKey key = (RSAPublicKey) generator.generateKeyPair().getPublic();
        String packet = "1234" + "042" + "000077" + "123456" + "1765760100" + "00150" + "00000" + "000001" + "1" + "0123";
        session.sendCredential(packet, address, key.getModulus().toString(), key.getPublicExponent().toString(), null, 1, 1, 0);
        TransmitState next = states.poll(20, TimeUnit.SECONDS);
        while (next == TransmitState.STOPPED) next = states.poll(20, TimeUnit.SECONDS);
        assertEquals(TransmitState.ACK_RECIEVED, next);
        session.setAppleMode(false);
    }

    /** Melody mode on a phone set to German, whose numbers take a decimal comma. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void melodySessionOnAPhoneSetToGerman() throws Exception {
        melodySessionReceivesTheInvoiceAndTheHighBandAck();
    }

    /** A starter of the middle base tone, then frames of two digits, one 2-of-5 code per band. */
    public static short[] melody(String digits) {
        int n = 4096;
        short[][] frames = new short[digits.length() / 2 + 1][];
        frames[0] = ToneSynth.toPcm(new double[]{FrequencyTables.baseFrequencies[1]}, n, FrequencyTables.sampleRate, 0.5);
        for (int f = 0; f < digits.length() / 2; f++) {
            double[] tones = new double[4];
            for (int band = 0; band < 2; band++) {
                String code = null;
                for (Map.Entry<String, String> e : FrequencyTables.codeToDigit.entrySet()) {
                    if (e.getValue().equals(digits.substring(2 * f + band, 2 * f + band + 1))) code = e.getKey();
                }
                int t = 0;
                for (int i = 0; i < 5; i++) {
                    if (code.charAt(i) == '1') tones[2 * band + t++] = FrequencyTables.bandFrequencies[band][i];
                }
            }
            frames[f + 1] = ToneSynth.toPcm(tones, n, FrequencyTables.sampleRate, 0.5);
        }
        return PcmFeed.join(frames);
    }
}
