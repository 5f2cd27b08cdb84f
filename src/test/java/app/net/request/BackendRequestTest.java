package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.ubeamclient.Waits;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import com.dordalin.upay.protocol.ProtoAddAccount;
import com.dordalin.upay.protocol.ProtoGenericSync;
import com.dordalin.upay.protocol.ProtoGetTransactions;
import com.dordalin.upay.protocol.ProtoRegister;
import com.dordalin.upay.protocol.ProtoSendMoney;
import com.dordalin.upay.protocol.ProtoSetUpin;
import com.dordalin.upay.protocol.ProtoVerifyMsisdn;
import com.dordalin.upay.protocol.ProtoWalletTopup;
import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

/** Backend calls sent as the screens send them: through ProtoRequest and VolleyManager, to the URL setting. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestTest {

    private static final String MSISDN = Base64.getEncoder().encodeToString("9876543210".getBytes());
    private Backend backend;

    @Before
    public void start() throws Exception {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication()); // ProtoRequest's headers read the stored user
        backend = Backend.start(0);
        System.setProperty(VolleyManager.BACKEND_URL_PROPERTY, backend.url());
    }

    @After
    public void stop() {
        System.clearProperty(VolleyManager.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    /** Sends one request the way the screens do and waits for what the listeners get. */
    private <T extends Message> Object send(String url, Message request, T prototype) throws InterruptedException {
        List<Object> got = new ArrayList<>();
        Request<T> r = new ProtoRequest<>(Request.Method.POST, url, request, prototype,
                (Response.Listener<T>) got::add, got::add);
        VolleyManager.getInstance(RuntimeEnvironment.getApplication(), ServerEnvironment.PRODUCTION).addRequest(r);
        Waits.waitFor(() -> !got.isEmpty());
        return got.isEmpty() ? null : got.get(0);
    }

    private ProtoVerifyMsisdn.Response code(String msisdn) throws InterruptedException {
        return (ProtoVerifyMsisdn.Response) send("https://m.payhost.example/pay_server/customer/get_msisdn_code",
                ProtoVerifyMsisdn.GenCodeRequest.newBuilder().setMsisdn(msisdn).setSimid("c2lt").setRegistrationSessionId("s1").build(),
                ProtoVerifyMsisdn.Response.getDefaultInstance());
    }

    private ProtoRegister.Response register(String code, String nonce) throws InterruptedException {
        return register(MSISDN, code, nonce);
    }

    private ProtoRegister.Response register(String msisdn, String code, String nonce) throws InterruptedException {
        return (ProtoRegister.Response) send("https://m.payhost.example/pay_server/customer/registration",
                ProtoRegister.Request.newBuilder().setMsisdn(msisdn).setSimId("c2lt").setVericode(code).setRandomI(nonce)
                        .setDeviceId("device-1").build(), ProtoRegister.Response.getDefaultInstance());
    }

    @Test
    public void registeredCustomerWithUpinIsFoundOnTheNextRegistration() throws Exception {
        ProtoVerifyMsisdn.Response code = code(MSISDN);
        assertTrue(code.getIsStubbed());

        ProtoRegister.Response first = register(code.getStubbedVerificationCode(), code.getNonce());
        assertEquals(ProtoRegister.Response.STATUS_CODES.SUCCESS, first.getStatus());
        ProtoSetUpin.Response upin = (ProtoSetUpin.Response) send("https://m.payhost.example/pay_server/customer/set_upin",
                ProtoSetUpin.Request.newBuilder().setMsisdn(MSISDN).setSimId("c2lt").setUpin("hash-of-1234").build(),
                ProtoSetUpin.Response.getDefaultInstance());
        assertEquals(ProtoSetUpin.Response.STATUS_CODES.SUCCESS, upin.getStatus());

        ProtoRegister.Response again = register(code.getStubbedVerificationCode(), code.getNonce());
        assertEquals(ProtoRegister.Response.STATUS_CODES.USER_EXISTS, again.getStatus());
        assertEquals(first.getCustomerId(), again.getCustomerId());
        assertEquals("hash-of-1234", again.getUpin());
    }

    @Test
    public void wrongCodeIsNotVerified() throws Exception {
        code(MSISDN);
        assertEquals(ProtoRegister.Response.STATUS_CODES.MSISDN_NOT_VERIFIED, register("000000x", "").getStatus());
    }

    @Test
    public void walletMoneySentByOneCustomerReachesAnother() throws Exception {
        ProtoVerifyMsisdn.Response c = code(MSISDN);
        int payer = register(c.getStubbedVerificationCode(), c.getNonce()).getCustomerId();
        String other = Base64.getEncoder().encodeToString("9123456789".getBytes());
        c = code(other);
        int payee = register(other, c.getStubbedVerificationCode(), c.getNonce()).getCustomerId();
        ProtoAddAccount.Response account = (ProtoAddAccount.Response) send("https://m.payments.example/app_server/customer/add_account",
                ProtoAddAccount.Request.newBuilder().setCustomerId(payer).setBankName("HDFC Bank").build(),
                ProtoAddAccount.Response.getDefaultInstance());

        ProtoWalletTopup.WalletTopupResponse topup = (ProtoWalletTopup.WalletTopupResponse) send(
                "https://m.payments.example/app_server/customer/wallet_topup",
                ProtoWalletTopup.WalletTopupRequest.newBuilder().setCustomerId(payer).setRefid("T1").setPayRequest(
                        ProtoWalletTopup.PayRequest.newBuilder().setAccountId(account.getPk())
                                .setAccountType(ProtoWalletTopup.PayRequest.ACCOUNT_TYPE.ACCOUNT).setAmount(500).setCredits(0)).build(),
                ProtoWalletTopup.WalletTopupResponse.getDefaultInstance());
        assertEquals(500, topup.getResponseData().getYesBankWallet().getAmountRemaining(), 0.001);
        ProtoSendMoney.SendMoneyResponse sent = (ProtoSendMoney.SendMoneyResponse) send(
                "https://m.payapp.example/app_server/customer/send_money",
                ProtoSendMoney.SendMoneyRequest.newBuilder().setCustomerId(payer).setRefid("S1").setPayeeMsisdn("9123456789")
                        .setPayeeAccountType(ProtoSendMoney.SendMoneyRequest.ACCOUNT_TYPE.WALLET).setPayRequest(
                                ProtoSendMoney.PayRequest.newBuilder().setAccountType(ProtoSendMoney.PayRequest.ACCOUNT_TYPE.WALLET)
                                        .setAmount(200).setCredits(0)).build(),
                ProtoSendMoney.SendMoneyResponse.getDefaultInstance());
        assertEquals(300, sent.getResponseData().getYesBankWallet().getAmountRemaining(), 0.001);
        assertEquals(ProtoSendMoney.ResponseData.STATUS.SUCCESS_RECEIVE_MONEY, sent.getResponseData().getStatus());   // the payee's wallet credited
        ProtoGenericSync.Response sync = (ProtoGenericSync.Response) send("https://m.payments.example/app_server/customer/generic_sync",
                ProtoGenericSync.Request.newBuilder().setCustomerId(payer).build(), ProtoGenericSync.Response.getDefaultInstance());
        assertEquals(ProtoGenericSync.Response.STATUS_CODES.SUCCESS, sync.getStatus());

        ProtoGetTransactions.Response history = (ProtoGetTransactions.Response) send(
                "https://m.payments.example/app_server/customer/get_transactions",
                ProtoGetTransactions.Request.newBuilder().setCustomerId(payee).setGetAllTxn(true).build(),
                ProtoGetTransactions.Response.getDefaultInstance());
        assertEquals(1, history.getUpdatedTransactionsCount());
        assertEquals(200, history.getUpdatedTransactions(0).getAccountAmount(), 0.001);
        assertEquals("9876543210", history.getUpdatedTransactions(0).getOtherMsisdn());
    }
}
