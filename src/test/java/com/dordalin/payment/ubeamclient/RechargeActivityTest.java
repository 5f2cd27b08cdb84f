package com.dordalin.payment.ubeamclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.fragment.SelectPaymentMethodFragment;
import com.dordalin.payment.ubeamclient.service.QueuedJobs;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.State;

/**
 * A phone recharge, its amount a plan picked from Browse plans, and a bill paid from the wallet by
 * tapping Pay on the payment step; after the recharge the next payment step shows the wallet's new balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class RechargeActivityTest extends PaymentsTestBase {

    /** The wallet's page of screen's payment step shows balance; returns its title, naming the page. */
    private String wallet(ActivityController<RechargeActivity> screen, String balance) throws Exception {
        waitFor(screen.get(), SelectPaymentMethodFragment.class);
        idle(300);
        String title = screen.get().getString(R.string.wallet_title);
        assertEquals(balance, ((TextView) page(screen.get().findViewById(R.id.container), title).findViewById(R.id.cardNumber)).getText().toString().trim());
        return title;
    }

    /** The form's Browse plans, once the number's operator is known; the plans screen it opens, once it lists plans. */
    private static ShowPlansActivity plans(ActivityController<RechargeActivity> form) throws Exception {
        View browse = form.get().findViewById(R.id.btn_browse_plan);
        waitFor(() -> browse.getVisibility() == View.VISIBLE);
        tap(browse);
        ShowPlansActivity plans = Robolectric.buildActivity(ShowPlansActivity.class, opened(form.get(), ShowPlansActivity.class, 1000)).setup().get();
        ListView list = plans.findViewById(R.id.rp_listview);
        waitFor(() -> list.getCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return plans;
    }

    /** The plans screen's row priced price, or null. */
    private static View plan(ShowPlansActivity plans, String price) {
        ListView list = plans.findViewById(R.id.rp_listview);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.price)).getText().toString().equals(price)) return list.getChildAt(i);
        return null;
    }

    /** The prices the form's recommended plan pages show, each page turned to in turn. */
    private static Set<String> recommended(ActivityController<RechargeActivity> form) {
        ViewPager pager = form.get().findViewById(R.id.pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 360);
        Set<String> prices = new HashSet<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            for (int c = 0; c < pager.getChildCount(); c++)
                prices.add(((TextView) pager.getChildAt(c).findViewById(R.id.combo_price)).getText().toString());
        }
        return prices;
    }

    @Test
    public void rechargeAndBillPaidFromTheWallet() throws Exception {
        loadWallet(home, "2000");
        // A BSNL number's plans, then a Jio number's: each operator's own plan is listed only for its numbers.
        ActivityController<RechargeActivity> form = rechargeForm("9712345678");
        // Recommended: a page for each of its plans, at the plan's price (not one page summing them all).
        assertEquals(new HashSet<>(Arrays.asList("\u20B9 99.0", "\u20B9 199.0", "\u20B9 399.0", "\u20B9 599.0", "\u20B9 107.0")), recommended(form));
        ShowPlansActivity plans = plans(form);
        assertNotNull(plan(plans, "\u20B9107"));
        assertNull(plan(plans, "\u20B9239"));
        // Its Data tab, asked for while the phone is offline, lists none of the Talk tab's plans.
        System.setProperty("upay.backend.url", "http://127.0.0.1:1");
        ((BottomNavigationBar) plans.findViewById(R.id.plan_navigation_bar)).selectTab(2);
        ListView list = plans.findViewById(R.id.rp_listview);
        waitFor(() -> list.getEmptyView() != null);
        assertEquals(0, list.getCount());
        System.setProperty("upay.backend.url", backend.url());
        plans.onBackPressed();   // the phone's Back
        ((EditText) form.get().findViewById(R.id.actv_recharge)).setText("9912345678");
        plans = plans(form);
        assertNull(plan(plans, "\u20B9107"));
        tap(plan(plans, "\u20B9239"));
        tap(plans.findViewById(R.id.btn_proceed_plans));
        shadowOf(form.get()).receiveResult(plans.getIntent(), shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        waitFor(() -> ((EditText) form.get().findViewById(R.id.Et_amount_recharge)).getText().toString().equals("239"));   // the form, built again, holds the plan's price
        tap(form.get().findViewById(R.id.btn_proceed_recharge));
        State.Txn txn = pay(form, wallet(form, "\u20B92000.00"), null);
        assertEquals("success", txn.status);
        assertEquals(239, txn.amount, 0.0);
        assertEquals("9912345678", txn.other);
        statusPushed(txn);

        // Back from the payment to the history; its drawer's Electricity: a consumer number short
        // of the biller's format shows the biller's help text, then the bill for 123456 is fetched and paid.
        payment.onBackPressed();   // the phone's Back
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class,
                opened(payment, TransactionHistoryActivity.class, 1000)).setup().get();
        ActivityController<RechargeActivity> screen = billers(history);
        assertEquals(State.BILLERS[0][3], String.valueOf(fetch(screen, "12345").getError()));   // City Power's
        screen = bill(screen, "123456");
        double billed = waitFor(screen.get(), SelectPaymentMethodFragment.class).getArguments().getDouble("payAmount");
        txn = pay(screen, wallet(screen, "\u20B91761.00"), null);
        assertEquals("success", txn.status);
        assertEquals(billed, txn.amount, 0.0);
        assertEquals("123456", txn.other);
    }
}
