/*
 * Shows a web page in an in-app WebView under a toolbar with an up button. The URL comes from the
 * "know_more_url" extra, falls back to a fixed FAQ address when missing or empty, and is passed
 * through VolleyManager.rewriteUrl before loading.
 */
package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dordalin.payment.customer.R;

public class ActivityWebView extends AppCompatActivity {
    private String url = "";
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("PayApp");
        webView = findViewById(R.id.webview_faq);
        url = getIntent().getStringExtra("know_more_url");

        // Both a missing extra and an empty string lead to the fallback page.
        if(url == null || url.isEmpty()) {
            url = "https://m.payapp.example/terms.html#faq";
        }

        webView.loadUrl(VolleyManager.rewriteUrl(url));
        webView.getSettings().setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link taps loading inside this WebView instead of handing
        // them to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Returning true marks every menu item as handled.
        return true;
    }
}
