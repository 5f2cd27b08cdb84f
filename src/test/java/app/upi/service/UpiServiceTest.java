package app.upi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import app.soap.net.ResultCode;
import app.upi.account.UpiUtils;
import app.upi.codes.PartyType;

/** A UPI operation called as the UPI screens call it reaches a SOAP server, and its reply the callback. */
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

    private HttpServer server;
    private String soapAction;
    private String body;
    private int status = 200;

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /** Answers MerchantBalanceInq with the balance of the account named in the request. */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<MerchantBalanceInqResponse xmlns=\"urn:x\"><MerchantBalanceInqResult>"
                    + "<Resp><MsgId>" + element(body, "MsgId") + "</MsgId><ResCode>000</ResCode>"
                    + "<ResDesc>OK</ResDesc></Resp>"
                    + "<Balance>" + element(body, "AccNo").length() * 100 + ".00</Balance>"
                    + "</MerchantBalanceInqResult></MerchantBalanceInqResponse></soap:Body></soap:Envelope>";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", status == 200 ? "text/xml; charset=utf-8" : "text/plain");
            exchange.sendResponseHeaders(status, status == 200 ? bytes.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                if (status == 200) os.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private PinRequest balanceRequest(String msgId) throws Exception {
        String pspUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/upi/service";
        RequestCallback txn = new RequestCallback("01", "9876543210", msgId, "400011", "100001",
                "Check Balance", System.currentTimeMillis(), "device-1", PartyType.PERSON, "SUB1",
                "MERCH1", "TERM1", "1.10.52", pspUrl, "0000");
        DeviceDetails device = new DeviceDetails("app", "cap", "device-1", "10.0.0.1", "home", "Android", "MOB", "0,0");
        return new PinRequest(new ApiContext("dek", "kek", "terminal"), txn, device, "enc-pin",
                "123456789012", "NPCI", "20150822", "0000", "PIN", "ACCOUNT");
    }

    @Test
    public void fetchBalanceReachesSoapServerAndCallback() throws Exception {
        CallerService caller = Robolectric.buildService(CallerService.class).create().get();
        String msgId = UpiUtils.generateTxnId();

        TokenResponse returned = UpiService.INSTANCE.fetcchBalance(balanceRequest(msgId), caller);

        assertTrue(soapAction, soapAction.endsWith("/MerchantBalanceInq"));
        assertTrue(body, body.contains("<req><UPI><MsgId>" + msgId + "</MsgId>"));
        assertTrue(body, element(body, "data").matches("[0-9a-f]{64}"));
        assertEquals(1, caller.results.size());
        TokenResponse response = (TokenResponse) caller.results.get(0);
        assertEquals(returned, response);
        assertEquals(ResultCode.SUCCESS, response.getResponse().getStatus());
        assertEquals(msgId, response.getResponse().getMsgId());
        assertEquals("1200.00", response.getToken());
    }

    @Test
    public void httpErrorReachesCallbackAsNetworkFailure() throws Exception {
        status = 503;
        CallerService caller = Robolectric.buildService(CallerService.class).create().get();

        UpiService.INSTANCE.fetcchBalance(balanceRequest(UpiUtils.generateTxnId()), caller);

        TokenResponse response = (TokenResponse) caller.results.get(0);
        assertEquals(ResultCode.NW_FAILURE, response.getResponse().getStatus());
        assertNull(response.getToken());
    }
}
