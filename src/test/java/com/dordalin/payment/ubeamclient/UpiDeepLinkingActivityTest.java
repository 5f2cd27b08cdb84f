package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dordalin.activeandroid.ActiveAndroid;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.util.SecureSettings;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountMasterModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.AccountModel;
import com.jaldelor.upilibrary.UpiMakePaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** Another app's upi://pay intent: the payee and amount shown, paid through the UPI payment screen, the result handed back. */
@RunWith(RobolectricTestRunner.class)
public class UpiDeepLinkingActivityTest {

    @Test
    public void upiIntentIsPaidAndAnswered() {
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        UserDataManager.getInstance().saveUserData(new UserData.UserDataBuilder().withCustomerId(7).withMsisdn("9876543210").build());
        DordaLinApplication.getInstance().createPostLoginSecurePrefs("device-1");
        SecureSettings.getInstance().putString("UPI_MODULUS", "ab12");
        SecureSettings.getInstance().putString("CREATED_VPA", "9876543210@upay");
        AccountModel upi = new AccountModel();
        upi.setAccountId(1);
        upi.setAccountType(AccountMasterModel.AccountType.UPI);
        upi.setAccountPrimaryNumber("XXXXXX1234");
        Map<String, String> extra = new HashMap<>();
        extra.put("accountStatus", "ONUS");
        extra.put("bankName", "Upay Bank");
        extra.put("dLength", "4");
        upi.setExtraData(extra);
        upi.save();

        Activity activity = Robolectric.buildActivity(UpiDeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("upi://pay?pa=shop@upay&pn=Corner%20Shop&am=150&tr=R1&tid=T1"))).setup().get();
        assertEquals("shop@upay", ((TextView) activity.findViewById(R.id.upi_payee_address_value)).getText().toString());
        assertEquals("150", ((TextView) activity.findViewById(R.id.upi_payee_amount_value)).getText().toString());

        activity.findViewById(R.id.pay).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pay = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UpiMakePaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("shop@upay", pay.getStringExtra("payeeviraddr"));
        assertEquals("9876543210@upay", pay.getStringExtra("payerviraddr"));
        assertEquals("T1", pay.getStringExtra("pay_txnid"));
        assertEquals("XXXXXX1234", pay.getStringExtra("fromacc"));

        shadow.receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("rescCode", "00").putExtra("rescDesc", "SUCCESS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("txnId=T1&txnRef=R1&responseCode=00&Status=SUCCESS", shadow.getResultIntent().getStringExtra("response"));
    }
}
