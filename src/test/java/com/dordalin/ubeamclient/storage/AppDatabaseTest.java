package com.dordalin.ubeamclient.storage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordalin.payment.ubeamclient.suggestion.SyncPersister;
import com.dordalin.payment.ubeamclient.util.SmsFilter;
import com.dordalin.upay.protocol.ProtoGenericSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The local database: the application opens it at start, and a bank the sync stores there is what
 * the SMS job's sender filter then lets through.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void bankStoredBySyncOpensTheSmsFilterToItsSender() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("Application.db").exists());

        SyncPersister.getInstance().saveSyncBank(ProtoGenericSync.Bank.newBuilder().setBankId(21).setName("HDFC Bank")
                .setType("B").setOtpSender("HDFCBK").build());

        String patterns = SmsFilter.getSenderNamePatterns();
        assertTrue(SmsFilter.matchesFilter("AD-HDFCBK", "Your OTP is 123456", Collections.<String>emptySet(), patterns, 0));
        assertFalse(SmsFilter.matchesFilter("AD-OTHERS", "Your OTP is 123456", Collections.<String>emptySet(), patterns, 0));
    }
}
