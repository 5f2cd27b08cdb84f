package com.dordalin.payment.ubeamclient.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.ActivityWebView;
import com.dordalin.payment.ubeamclient.CustomerSupportActivity;
import com.dordalin.payment.ubeamclient.LegalActivity;
import com.dordalin.payment.ubeamclient.RaiseDisputeActivity;
import com.dordalin.payment.ubeamclient.ShellTestBase;
import com.dordalin.payment.ubeamclient.UPay;
import com.dordalin.payment.ubeamclient.fragment.CustomerSupportFragment;
import com.dordalin.payment.ubeamclient.fragment.LicenseDetailFragment;
import com.dordalin.payment.ubeamclient.fragment.WebHelpCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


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
        // The Licenses tab lists androidx.savedstate under its own name, not as a second Activity.
        ((ViewPager) legal.findViewById(R.id.help_holder_pager)).setCurrentItem(2);
        for (int i = 0; i < 400 && find(legal.getSupportFragmentManager(), LicenseDetailFragment.class) == null; i++) idle(50);
        ViewGroup licenses = (ViewGroup) ((ViewGroup) find(legal.getSupportFragmentManager(), LicenseDetailFragment.class).getView()
                .findViewById(R.id.licenseview)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < licenses.getChildCount(); i++)
            names.add(((TextView) licenses.getChildAt(i).findViewById(R.id.license_name)).getText().toString());
        assertEquals(1, Collections.frequency(names, "Activity"));
        assertTrue(names.contains("SavedState"));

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
