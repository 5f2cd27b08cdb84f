package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.Waits;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.upay.protocol.ProtoVerifyMsisdn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.sync.UpiUtils;
import stubs.server.Backend;

/** A backend request as Registration builds it reaches the backend stand-in, and the reply its listener. */
@RunWith(RobolectricTestRunner.class)
public class ProtoRequestTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // ProtoRequest's headers read the stored user through the ORM.
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        backend = Backend.start(0);
        System.setProperty(VolleyManager.BACKEND_URL_PROPERTY, backend.url());
    }

    @After
    public void stop() {
        System.clearProperty(VolleyManager.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void verificationCodeRequestReachesBackendAndReplyReachesListener() throws Exception {
        List<ProtoVerifyMsisdn.Response> replies = new ArrayList<>();
        List<VolleyError> errors = new ArrayList<>();
        ProtoVerifyMsisdn.GenCodeRequest request = ProtoVerifyMsisdn.GenCodeRequest.newBuilder()
                .setMsisdn(UpiUtils.encodeData("9876543210")).build();

        VolleyManager.getInstance(RuntimeEnvironment.getApplication(), ServerEnvironment.PRODUCTION).addRequest(
                new ProtoRequest<>(Request.Method.POST, "https://m.payhost.example/pay_server/customer/get_msisdn_code",
                        request, ProtoVerifyMsisdn.Response.getDefaultInstance(), replies::add, errors::add));
        Waits.waitFor(() -> !replies.isEmpty() || !errors.isEmpty());

        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(1, replies.size());
        assertEquals(backend.state.otps.get("9876543210"), replies.get(0).getStubbedVerificationCode());
    }
}
