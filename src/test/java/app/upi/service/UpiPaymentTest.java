package app.upi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Date;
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
import app.payment.request.ItemListResponse;
import app.payment.request.PinRequest;
import app.payment.request.RequestCallback;
import app.payment.request.ResultCallback;
import app.payment.request.ResultResponse;
import app.payment.request.TransactionListRequest;
import app.payment.request.VpaInfo;
import app.payment.request.UpiSendMoneyRequest;
import app.soap.net.ResultCode;
import app.upi.account.UpiUtils;
import app.upi.codes.AddressType;
import app.upi.codes.PartyType;
import stubs.server.State;
import stubs.server.UpiServer;

/** A UPI payment sent as the pay screen sends it moves money between the two banks' accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpiPaymentTest {

    public static class Caller extends Service implements ResultCallback {
        @Override
        public void accept(Object result) {
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    private final State state = new State();
    private final ApiContext context = new ApiContext("dek", "kek", "terminal");
    private final DeviceDetails device = new DeviceDetails("app", "cap", "device-1", "10.0.0.1", "home", "Android", "MOB", "0,0");
    private UpiServer server;
    private Caller caller;
    private State.Account payer, payee;

    @Before
    public void start() throws Exception {
        server = UpiServer.start(0, state);
        caller = Robolectric.buildService(Caller.class).create().get();
        payer = customer("9876543210", "Asha", "asha@upay", "HDFC Bank");
        payee = customer("9123456789", "Ravi", "ravi@upay", "State Bank");
    }

    @After
    public void stop() {
        server.stop();
    }

    private State.Account customer(String mobile, String name, String vpa, String bank) {
        State.Profile p = new State.Profile();
        p.mobile = mobile;
        p.name = name;
        state.profiles.put(mobile, p);
        State.Account a = state.openAccount(mobile, bank);
        a.pin = "1234";
        a.vpa = vpa;
        p.vpas.put(vpa, a.id);
        return a;
    }

    private RequestCallback txn() {
        return new RequestCallback("01", "9876543210", UpiUtils.generateTxnId(), "400011", "100001", "Pay",
                System.currentTimeMillis(), "device-1", PartyType.PERSON, "SUB1", "MERCH1", "TERM1", "1.10.52",
                server.url(), "0000");
    }

    /** As the pay screen sends it: the customer id where the account goes, the payer named by VPA. */
    private ResultResponse pay(String amount, String pin) throws Exception {
        return UpiService.INSTANCE.sendMoney(new UpiSendMoneyRequest(context, txn(), device, UpiServiceTest.encrypted(pin, server.modulus), amount, "ravi@upay", "lunch",
                "42", AddressType.VIR, "INR", "NPCI", "20150822", "0000", "PIN", "asha@upay", "ACCOUNT"), caller);
    }

    private String balance() throws Exception {
        return UpiService.INSTANCE.fetcchBalance(new PinRequest(context, txn(), device, UpiServiceTest.encrypted("1234", server.modulus), payer.no, "NPCI",
                "20150822", "0000", "PIN", "ACCOUNT"), caller).getToken();
    }

    @Test
    public void paymentLowersTheBalanceAndShowsInTheHistory() throws Exception {
        assertEquals(ResultCode.SUCCESS, pay("250.00", "1234").getResponse().getStatus());

        assertEquals("9750.00", balance());
        ItemListResponse history = UpiService.INSTANCE.getTransactionList(new TransactionListRequest(context, txn(),
                new Date(0), new Date(), "0000", 10), caller);
        List<VpaInfo> items = history.getItems();
        assertEquals(1, items.size());
        assertEquals("250.00", items.get(0).getAmount());
        assertEquals("ravi@upay", items.get(0).getPayeeVirAddr());
        assertEquals(10250, payee.balance, 0.001);
    }

    @Test
    public void wrongPinMovesNothing() throws Exception {
        ResultResponse result = pay("250.00", "9999");

        assertEquals(ResultCode.FAILURE, result.getResponse().getStatus());
        assertEquals("ZM", result.getResponse().getRescCode());
        assertEquals("10000.00", balance());
        assertNull(UpiService.INSTANCE.getTransactionList(new TransactionListRequest(context, txn(), new Date(0),
                new Date(), "0000", 10), caller).getItems());
    }
}
