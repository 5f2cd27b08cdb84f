package com.dordalin.payment.ubeamclient;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.dordalin.payment.customer.R;

/**
 * Shows the page of a push message or stored notification whose action view is
 * NOTIFICATION_VIEW_HTTP; the page address comes in the "viewUrl" extra.
 */
public class NotificationWebActivity extends LoginProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("notificationTitle");
        getSupportActionBar().setTitle(title != null ? title : getString(R.string.app_name));
        WebView webView = findViewById(R.id.webview_faq);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("viewUrl");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }
}
