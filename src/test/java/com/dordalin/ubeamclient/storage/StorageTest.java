package com.dordalin.ubeamclient.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.TelecomOperator;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import sms.action.PlaceholderSmsAction;
import sms.matcher.AccountSmsMatcher;

/** The local database: rows saved by one part of the app are read back by another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageTest {

    @Before
    public void openDatabase() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bankMasterSavedBySyncIsFoundByTheSmsMatcher() {
        new AccountMasterModel.AccountMasterBuilder().withAccountId(13).withAccountName("HDFC Bank")
                .withAccountType(AccountMasterModel.AccountType.BANK).withOtpSender("HDFCBK").build().save();

        AccountMasterModel stored = AccountMasterModel.findByNameAndType("HDFC Bank", AccountMasterModel.AccountType.BANK);
        assertNotNull(stored);
        assertEquals("HDFCBK", stored.getOtpSender());
        assertTrue(new AccountSmsMatcher().match("AD-HDFCBK", "Your OTP is 123456") instanceof PlaceholderSmsAction);
        assertNull(new AccountSmsMatcher().match("AD-OTHERS", "Your OTP is 123456"));
    }

    @Test
    public void operatorSavedTwiceForTheSameTypeAndIdReplacesTheRow() {
        for (String name : new String[]{"Airtel", "Airtel Prepaid"}) {
            new TelecomOperator.TelecomOperatorBuilder().setType(TelecomOperator.OperatorType.RECHARGE)
                    .setOperatorId(7).setOperatorName(name).setEnabled(true).build().save();
        }
        new TelecomOperator.TelecomOperatorBuilder().setType(TelecomOperator.OperatorType.DTH)
                .setOperatorId(7).setOperatorName("Airtel DTH").setEnabled(true).build().save();

        List<TelecomOperator> recharge = TelecomOperator.findRechargeOperators();
        assertEquals(1, recharge.size());
        assertEquals("Airtel Prepaid", recharge.get(0).getOperatorName());
        assertEquals(2, TelecomOperator.findEnabled().size());
    }
}
