package app.upi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.payment.request.ApiContext;
import app.payment.request.DeviceDetails;
import app.payment.request.PinRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.TokenResponse;
import app.payment.request.UserDetailsRequest;
import app.payment.request.UserDeviceDetails;
import app.soap.net.ResultCode;
import app.upi.account.UpiUtils;
import app.upi.codes.PartyType;
import stubs.server.State;
import stubs.server.UpiServer;

/** A UPI operation called as the UPI screens call it reaches the SOAP server, and its reply the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpiServiceTest {

    /** The screens hand themselves (an Activity, Fragment or Service) to UpiService as the callback. */
    public static class CallerService extends Service implements ResultCallback {
        final List<Object> results = new ArrayList<>();

        @Override
        public void accept(Object result) {
            results.add(result);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private static final String MOBILE = "9876543210";
    private final State state = new State();
    private UpiServer server;
    private CallerService caller;

    @Before
    public void start() throws Exception {
        server = UpiServer.start(0, state);
        caller = Robolectric.buildService(CallerService.class).create().get();
    }

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    private RequestCallback txn(String pspUrl) {
        return new RequestCallback("01", MOBILE, UpiUtils.generateTxnId(), "400011", "100001", "Check Balance",
                System.currentTimeMillis(), "device-1", PartyType.PERSON, "SUB1", "MERCH1", "TERM1", "1.10.52",
                pspUrl, "0000");
    }

    /** A PIN as the PIN screen hands it on: RSA-encrypted with the bank's key (decimal modulus, exponent 65537), Base64. */
    static String encrypted(String pin, String modulus) throws Exception {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE, java.security.KeyFactory.getInstance("RSA").generatePublic(
                new java.security.spec.RSAPublicKeySpec(new java.math.BigInteger(modulus), java.math.BigInteger.valueOf(65537))));
        return java.util.Base64.getEncoder().encodeToString(c.doFinal(pin.getBytes()));
    }

    private TokenResponse fetchBalance(String pspUrl, String account, String pin) throws Exception {
        DeviceDetails device = new DeviceDetails("app", "cap", "device-1", "10.0.0.1", "home", "Android", "MOB", "0,0");
        PinRequest request = new PinRequest(new ApiContext("dek", "kek", "terminal"), txn(pspUrl), device,
                server == null ? pin : encrypted(pin, server.modulus),
                account, "NPCI", "20150822", "0000", "PIN", "ACCOUNT");
        return UpiService.INSTANCE.fetcchBalance(request, caller);
    }

    @Test
    public void balanceComesFromTheBankAccountNamedInTheRequest() throws Exception {
        UserDeviceDetails user = new UserDeviceDetails.Builder("Asha", "asha@example.com", "Pixel", "Pixel 8",
                "Android", "15", "app").withIdentifier("id-1").build();
        UpiService.INSTANCE.createProfile(new UserDetailsRequest(new ApiContext("dek", "kek", "terminal"),
                txn(server.url()), user), caller);
        State.Account account = state.openAccount(MOBILE, "HDFC");
        account.pin = "1234";
        account.balance = 1500.5;

        TokenResponse returned = fetchBalance(server.url(), account.no, "1234");

        assertEquals(2, caller.results.size());
        TokenResponse delivered = (TokenResponse) caller.results.get(1);
        assertEquals(returned, delivered);
        assertEquals(ResultCode.SUCCESS, delivered.getResponse().getStatus());
        assertEquals("1500.50", delivered.getToken());
    }

    @Test
    public void unreachableServerReachesCallbackAsNetworkFailure() throws Exception {
        String url = server.url();
        server.stop();
        server = null;

        fetchBalance(url, "123456789012", "1234");

        TokenResponse response = (TokenResponse) caller.results.get(0);
        assertEquals(ResultCode.NW_FAILURE, response.getResponse().getStatus());
        assertNull(response.getToken());
    }
}
