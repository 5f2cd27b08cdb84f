package com.dordalin.payment.ubeamclient.accounts;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.PaymentsTestBase;
import com.dordalin.payment.ubeamclient.TransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.fragment.UtilitiesTransactionsFragment;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** Runs the account, settings and history screens for the user the app registered, from home. */
public abstract class AccountsTestBase extends PaymentsTestBase {

    /**
     * Back from the last payment: the history opens on the recharge and bills tab, whose first row
     * (checked by row) opens the payment's detail; returns the detail screen.
     */
    FragmentActivity paymentInHistory(Consumer<View> row) throws Exception {
        payment.onBackPressed();   // the phone's Back
        FragmentActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                opened(payment, TransactionHistoryActivity.class, 1000)).setup().get();
        waitFor(() -> list(history) != null && list(history).getCount() > 0);
        ListView list = list(history);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        row.accept(list.getChildAt(0));
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class,
                opened(history, IndividualTransactionHistoryActivity.class, 1000)).setup().get();
        idle(500);
        return detail;
    }

    private static ListView list(FragmentActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments())
            if (f instanceof UtilitiesTransactionsFragment)
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (child instanceof ListFragment && child.getView() != null) return ((ListFragment) child).getListView();
        return null;
    }
}
