package com.dordalin.payment.ubeamclient.accounts;

import static com.dordalin.payment.ubeamclient.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ActivityWebView;
import com.dordalin.payment.ubeamclient.CustomerSupportActivity;
import com.dordalin.payment.ubeamclient.IndividualTransactionHistoryActivity;
import com.dordalin.payment.ubeamclient.LegalActivity;
import com.dordalin.payment.ubeamclient.ResendTransactionStatusActivity;
import com.dordalin.payment.ubeamclient.fragment.CustomerSupportFragment;
import com.dordalin.payment.ubeamclient.fragment.WebHelpCenterFragment;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's own web pages, each loaded from the backend the setting names (a WebView here fetches nothing). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AccountsTestBase {

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static String loaded(WebView page) {
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void faqOpensFromCustomerSupport() throws Exception {
        FragmentActivity support = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
        waitFor(() -> find(support.getSupportFragmentManager(), CustomerSupportFragment.class) != null);
        find(support.getSupportFragmentManager(), CustomerSupportFragment.class).getView()
                .findViewById(R.id.f_customersupport_lay_faq).performClick();

        Intent faq = shadowOf(support).getNextStartedActivity();
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class, faq).setup().get();
        assertEquals(backend.url() + "/terms.html#faq", loaded(page.findViewById(R.id.webview_faq)));
    }

    @Test
    public void legalPageShowsTheTerms() throws Exception {
        FragmentActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        waitFor(() -> find(legal.getSupportFragmentManager(), WebHelpCenterFragment.class) != null);
        WebView terms = find(legal.getSupportFragmentManager(), WebHelpCenterFragment.class).getView()
                .findViewById(R.id.f_webhelpcenternew_wv);
        assertEquals(backend.url() + "/terms.html", loaded(terms));
    }

    @Test
    public void resendStatusOfAPaymentLoadsItsPage() throws Exception {
        recharge("R3001", 3001, 499, TransactionModel.TransactionStatus.pending).build().save();
        FragmentActivity detail = Robolectric.buildActivity(IndividualTransactionHistoryActivity.class,
                new Intent().putExtra("DISPLAY_ID", "R3001")).setup().get();
        waitFor(() -> detail.findViewById(R.id.f_nav_it_tag_resend_transaction) != null);
        detail.findViewById(R.id.f_nav_it_tag_resend_transaction).performClick();

        Intent resend = shadowOf(detail).getNextStartedActivity();
        assertEquals(ResendTransactionStatusActivity.class.getName(), resend.getComponent().getClassName());
        FragmentActivity page = Robolectric.buildActivity(ResendTransactionStatusActivity.class, resend).setup().get();
        waitFor(() -> page.findViewById(R.id.webview_resend_transaction) != null);
        assertEquals(backend.url() + "/server/customer/resend_transaction?msisdn=" + user.msisdn + "&refid=R3001",
                loaded(page.findViewById(R.id.webview_resend_transaction)));
    }
}
