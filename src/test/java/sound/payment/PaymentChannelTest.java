package sound.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.beam.PcmFeed;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentChannelTest {

    static final String REQUEST = "shop@upi|5411|TID0042|ORD77|150.00|1234";

    final CountDownLatch received = new CountDownLatch(1);
    final AtomicReference<JSONObject> result = new AtomicReference<>();
    final AtomicInteger results = new AtomicInteger();

    @After
    public void tearDown() {
        PaymentChannel.getInstance().stop();
        ShadowAudioRecord.clearSource();
    }

    private PcmFeed listen(short[] pcm) {
        PcmFeed feed = PcmFeed.install(pcm);
        PaymentChannel channel = PaymentChannel.getInstance();
        channel.setListener(new PaymentListener() {
            @Override
            public void onResult(JSONObject data) {
                results.incrementAndGet();
                result.set(data);
                received.countDown();
            }
        });
        channel.start(RuntimeEnvironment.getApplication());
        return feed;
    }

    @Test
    public void collectRequestHeardFromTheMicrophoneIsParsed() throws Exception {
        listen(PcmFeed.join(PcmFeed.noise(3001, 200, 2), UltrasonicBlock.sound(UltrasonicBlock.encode(REQUEST)),
                new short[4096]));
        assertTrue(received.await(20, TimeUnit.SECONDS));
        JSONObject json = result.get();
        assertEquals("shop@upi", json.getString("pa"));
        assertEquals("5411", json.getString("mc"));
        assertEquals("TID0042", json.getString("tid"));
        assertEquals("ORD77", json.getString("tr"));
        assertEquals("150.00", json.getString("am"));
        assertEquals("1234", json.getString("merchantId"));
    }

    @Test
    public void requestWithoutMerchantIdIsParsed() throws Exception {
        listen(PcmFeed.join(UltrasonicBlock.sound(UltrasonicBlock.encode(REQUEST.substring(0, REQUEST.lastIndexOf('|')))),
                new short[4096]));
        assertTrue(received.await(20, TimeUnit.SECONDS));
        assertEquals("150.00", result.get().getString("am"));
    }

    @Test
    public void blockBeyondItsCheckBytesIsDroppedAndTheNextOneCorrected() throws Exception {
        int[] broken = UltrasonicBlock.encode(REQUEST.replace("150.00", "999.00"));
        for (int i = 0; i < 6; i++) broken[3 + 7 * i] ^= 0x5a;
        int[] damaged = UltrasonicBlock.encode(REQUEST);
        for (int i = 0; i < 3; i++) damaged[10 + 20 * i] ^= 0x21;
        listen(PcmFeed.join(UltrasonicBlock.sound(broken), new short[5000], UltrasonicBlock.sound(damaged),
                new short[4096]));
        assertTrue(received.await(20, TimeUnit.SECONDS));
        assertEquals("150.00", result.get().getString("am"));
        assertEquals(1, results.get());
    }

    @Test
    public void noiseGivesNoResult() throws Exception {
        PcmFeed feed = listen(PcmFeed.noise(44100, 3000, 3));
        while (!feed.drained()) Thread.sleep(20);
        assertEquals(false, received.await(300, TimeUnit.MILLISECONDS));
    }
}
