package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ActivityWebView;
import com.dordalin.payment.ubeamclient.CustomerSupportActivity;
import com.dordalin.payment.ubeamclient.LegalActivity;
import com.dordalin.payment.ubeamclient.RaiseDisputeActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.CustomerSupportFragment;
import com.dordalin.payment.ubeamclient.fragment.WebHelpCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The app's own web pages from the drawer's help group, each loaded from the backend the setting
 * names; a WebView here fetches nothing, so the page its URL names is fetched as it would be.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ShellTestBase {

    @Test
    public void legalPagesFaqAndComplaintPageLoad() throws Exception {
        UPay home = home();

        FragmentActivity legal = Robolectric.buildActivity(LegalActivity.class, tap(home, 16, 1)).setup().get();
        for (int i = 0; i < 400 && find(legal.getSupportFragmentManager(), WebHelpCenterFragment.class) == null; i++) idle(50);
        assertTrue(served(find(legal.getSupportFragmentManager(), WebHelpCenterFragment.class).getView()
                .findViewById(R.id.f_webhelpcenternew_wv)).contains("Terms of use"));

        FragmentActivity support = Robolectric.buildActivity(CustomerSupportActivity.class, tap(home, 16, 0)).setup().get();
        for (int i = 0; i < 400 && find(support.getSupportFragmentManager(), CustomerSupportFragment.class) == null; i++) idle(50);
        find(support.getSupportFragmentManager(), CustomerSupportFragment.class).getView()
                .findViewById(R.id.f_customersupport_lay_faq).performClick();
        Intent faq = opened(support, ActivityWebView.class, 500);
        WebView faqView = Robolectric.buildActivity(ActivityWebView.class, faq).setup().get().findViewById(R.id.webview_faq);
        assertTrue(shadowOf(faqView).getLastLoadedUrl().endsWith("#faq"));
        assertTrue(served(faqView).contains("id=\"faq\""));

        FragmentActivity dispute = Robolectric.buildActivity(RaiseDisputeActivity.class, tap(home, 16, 2)).setup().get();
        assertTrue(served(dispute.findViewById(R.id.webview_bbps_dispute)).contains("Money debited but not received"));
    }
}
