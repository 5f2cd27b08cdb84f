package com.dordalin.payment.ubeamclient.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Set;

/** Incoming SMS sender filter: configured bill senders (with operator prefix) and the banks' sender patterns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmsFilterTest {

    @Test
    public void sendersPassByConfiguredIdOrByTheirBanksPattern() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        Set<String> senders = SmsFilter.parseSenders("AirTel , ULTCSH");
        assertTrue(SmsFilter.matchesFilter("VM-ULTCSH", "Bill of Rs 300", senders, "", 0));
        assertTrue(SmsFilter.matchesFilter("AIRTEL", "Bill of Rs 300", senders, "", 0));
        assertFalse(SmsFilter.matchesFilter("VM-OFFERS", "Bill of Rs 300", senders, "", 0));

        new AccountMasterModel.AccountMasterBuilder().withAccountId(13).withAccountName("HDFC Bank")
                .withAccountType(AccountMasterModel.AccountType.BANK).withOtpSender("hdfcbk$").build().save();
        String patterns = SmsFilter.getSenderNamePatterns();
        assertTrue(SmsFilter.matchesFilter("AD-HDFCBK", "OTP 1234", Collections.<String>emptySet(), patterns, 0));
        assertFalse(SmsFilter.matchesFilter("AD-HDFCBKX", "OTP 1234", Collections.<String>emptySet(), patterns, 0));
    }
}
