package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.fragment.TransactionHistoryFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AccountsTestBase {

    @Test
    public void historyListsTheTransactionAndOpensItsDetail() throws Exception {
        TransactionModel txn = new TransactionModel.TransactionBuilder()
                .withTransactionDisplayId("R1001").withTransactionId(1001).withTotalAmount(149)
                .withTransactionType(TransactionModel.TransactionCategory.PREPAID_RECHARGE_TRANSACTION.getValue())
                .withStatus(TransactionModel.TransactionStatus.success).withRequestTime(new Date())
                .withMode(TransactionModel.PaymentMode.AIR)
                .withExtraData(new java.util.HashMap<>(java.util.Map.of("msisdnRecharged", "9876500001"))).build();
        txn.save();
        FragmentActivity shown = openFromHistory();
        assertTrue(textOnScreen(shown.getWindow().getDecorView(), "R1001"));
    }

    /** The history from the drawer: its one row, then the detail that row opens. */
    private FragmentActivity openFromHistory() throws Exception {
        FragmentActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : history.getSupportFragmentManager().getFragments())
                if (f instanceof TransactionHistoryFragment && ((TransactionHistoryFragment) f).getView() != null
                        && ((TransactionHistoryFragment) f).getListView().getCount() == 1) return true;
            return false;
        });
        TransactionHistoryFragment all = null;
        for (androidx.fragment.app.Fragment f : history.getSupportFragmentManager().getFragments())
            if (f instanceof TransactionHistoryFragment) all = (TransactionHistoryFragment) f;
        ListView list = all.getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));

        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(IndividualTransactionHistoryActivity.class.getName(), detail.getComponent().getClassName());
        FragmentActivity shown = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class, detail).setup().get();
        waitFor(() -> !shown.getSupportFragmentManager().getFragments().isEmpty());
        return shown;
    }

    @Test
    public void walletRedeemShowsTheAccountItWentTo() throws Exception {
        new TransactionModel.TransactionBuilder()
                .withTransactionDisplayId("W2001").withTransactionId(2001).withTotalAmount(300)
                .withTransactionType(TransactionModel.TransactionCategory.WALLET_REDEEM_TRANSACTION.getValue())
                .withStatus(TransactionModel.TransactionStatus.success).withRequestTime(new Date())
                .withMode(TransactionModel.PaymentMode.AIR)
                // as WalletRedeemFragment stores it
                .withExtraData(new java.util.HashMap<>(java.util.Map.of("accountDetails",
                        "{\"accountNo_\":\"XXXXXXXX9012\",\"ifsc_\":\"SBIN0001234\",\"mmid_\":\"\",\"mobileNo_\":\"\"}")))
                .build().save();
        FragmentActivity shown = openFromHistory();
        assertTrue(textOnScreen(shown.getWindow().getDecorView(), "SBIN0001234"));
        assertTrue(textOnScreen(shown.getWindow().getDecorView(), "9012"));
    }

    static boolean textOnScreen(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (textOnScreen(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
