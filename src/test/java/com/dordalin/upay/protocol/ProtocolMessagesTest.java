package com.dordalin.upay.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/** The wire contract: mended and merged messages, and the two bundled assets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtocolMessagesTest {

    /** WalletTopup was split in ten pieces and its descriptor was corrupt. */
    @Test
    public void walletTopupRequestRoundTripsAndPrints() throws Exception {
        ProtoWalletTopup.WalletTopupRequest request = ProtoWalletTopup.WalletTopupRequest.newBuilder()
                .setCustomerId(42)
                .setRefid("ref-1")
                .setWalletType(ProtoWalletTopup.WalletTopupRequest.WALLET_TYPE.DORDALIN_WALLET)
                .setPayRequest(ProtoWalletTopup.PayRequest.newBuilder().setAmount(250).setCredits(0)
                        .setAccountType(ProtoWalletTopup.PayRequest.ACCOUNT_TYPE.UPI))
                .build();

        ProtoWalletTopup.WalletTopupRequest parsed =
                ProtoWalletTopup.WalletTopupRequest.parseFrom(request.toByteArray());

        assertEquals(request, parsed);
        assertEquals(request.hashCode(), parsed.hashCode());
        assertEquals(ProtoWalletTopup.WalletTopupRequest.WALLET_TYPE.DORDALIN_WALLET, parsed.getWalletType());
        assertEquals(250, parsed.getPayRequest().getAmount());
        String text = parsed.toString();
        assertTrue(text, text.contains("refid: \"ref-1\""));
        assertTrue(text, text.contains("amount: 250"));
    }

    /** UPIAccount had no descriptor and lacked the Response and AccountData accessors. */
    @Test
    public void upiAccountResponseRoundTrips() throws Exception {
        ProtoUPIAccount.Response response = ProtoUPIAccount.Response.newBuilder()
                .setStatus(ProtoUPIAccount.Response.STATUS_CODES.SUCCESS)
                .addUpiAccountData(ProtoUPIAccount.AccountData.newBuilder()
                        .setAccountId(7L).setBankName("HDFC Bank").setIfsc("HDFC0000123")
                        .setPinType(ProtoUPIAccount.AccountData.PIN_TYPE.N)
                        .setUpiAccountType(ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.SAVINGS))
                .build();

        ProtoUPIAccount.Response parsed = (ProtoUPIAccount.Response) ProtoUPIAccount.Response.getDefaultInstance()
                .newBuilderForType().mergeFrom(response.toByteArray()).build();

        assertEquals(response, parsed);
        assertEquals(1, parsed.getUpiAccountDataCount());
        ProtoUPIAccount.AccountData account = parsed.getUpiAccountData(0);
        assertEquals("HDFC0000123", account.getIfsc());
        assertEquals(ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.SAVINGS, account.getUpiAccountType());
        assertTrue(parsed.toString().contains("bank_name: \"HDFC Bank\""));
    }

    @Test
    public void bundledBankAssetsParse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProtoPushSync.Response banks;
        try (InputStream in = app.getAssets().open("air_pay_banks")) {
            banks = ProtoPushSync.Response.parseFrom(in);
        }
        assertTrue(banks.getBanksCount() > 0);
        for (ProtoPushSync.Bank bank : banks.getBanksList()) {
            assertTrue(bank.getName(), bank.getBankId() >= 13);
            assertEquals(4, bank.getExtraField().length());
        }
        ProtoGenericSync.Response hdfc;
        try (InputStream in = app.getAssets().open("hdfc_bank_proto")) {
            hdfc = ProtoGenericSync.Response.parseFrom(in);
        }
        assertEquals("HDFC Bank", hdfc.getUpdatedAccountMasters(0).getName());
    }
}
