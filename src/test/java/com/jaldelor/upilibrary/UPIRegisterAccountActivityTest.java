package com.jaldelor.upilibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelor.upilibrary.model.UpiAccountModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.server.State;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UPIRegisterAccountActivityTest extends UpiTestBase {

    /** The app's side (RegisterAccountReceiver): acknowledges the accounts the screen reports. */
    private final BroadcastReceiver host = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<String> numbers = new ArrayList<>();
            ArrayList<String> ifsc = new ArrayList<>();
            ArrayList<UpiAccountModel> accounts = intent.getParcelableArrayListExtra("acctList");
            if (accounts != null)
                for (UpiAccountModel a : accounts) {
                    numbers.add(a.getAccountNo());
                    ifsc.add(a.getIfsc());
                }
            Intent ack = new Intent("REGISTER_ACCOUNT_ACK_ACTION");
            ack.putExtra("upiAccountACK", true);
            ack.putExtra("maskedAcctNumList", numbers);
            ack.putExtra("ifscList", ifsc);
            LocalBroadcastManager.getInstance(context).sendBroadcast(ack);
        }
    };

    @Test
    public void bankAccountIsListedAndRegisteredToTheVpa() throws Exception {
        State.Profile p = new State.Profile();
        p.mobile = MOBILE;
        p.name = "Asha";
        state.profiles.put(MOBILE, p);
        p.vpas.put("asha@upay", 0L);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(host, new IntentFilter("REGISTER_ACCOUNT_ACTION"));
        Intent i = upiIntent(UPIRegisterAccountActivity.class);
        i.putExtra("UPI_VPA", "asha@upay");
        i.putExtra("upi_bank_selected", "State Bank");
        UPIRegisterAccountActivity screen = Robolectric.buildActivity(UPIRegisterAccountActivity.class, i).setup().get();
        RecyclerView accounts = screen.findViewById(R.id.radio_group);

        await(() -> accounts.getChildCount() == 1);
        accounts.getChildAt(0).performClick();
        screen.findViewById(R.id.button).performClick();

        State.Account a = state.accountsOf(MOBILE).get(0);
        await(() -> p.vpas.get("asha@upay") == a.id);
        assertEquals("State Bank", a.bank);
    }
}
