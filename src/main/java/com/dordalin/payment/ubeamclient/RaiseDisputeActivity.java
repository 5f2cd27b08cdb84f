/*
 * Shows a complaint registration page in a WebView with a progress overlay, after checking for a
 * network connection. onCreate sets up the toolbar and the progress view, then calls
 * checkInternetAndLoad. That method either loads the page or shows a dialog whose retry button
 * runs the check again and whose cancel button closes the screen.
 */
package com.dordalin.payment.ubeamclient;

import android.content.Context;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.data.sync.UIUtil;

import com.dordalin.payment.customer.R;

public class RaiseDisputeActivity extends LoginProtectedActivity {
     private WebView webView;
     private View progressLayout;

    private void checkInternetAndLoad()
    {
        // Retry calls this method again, so the dialog keeps returning until a connection is found
        // or the user cancels.
        if(UIUtil.isNetworkConnected((Context) this))
            loadDisputePage();
        else {
            UIUtil.showStatusDialog(this, UIUtil.AlertType.FAIL, "No internet", "Please check your internet connection and try again", "Try Again", "cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            checkInternetAndLoad();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                             finish();
                        }
                    }, false);
        }
    }

    private void loadDisputePage()
    {
        webView = findViewById(R.id.webview_bbps_dispute);
        // The overlay is shown before loading, and the chrome client hides it once progress
        // reaches 100.
        progressLayout.setVisibility(View.VISIBLE);
        // The page address goes through VolleyManager.rewriteUrl before it is loaded.
        webView.loadUrl(VolleyManager.rewriteUrl("https://m.paywallet.example/bbps_complaint_register_page"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Every followed link shows the overlay again and loads in this same WebView rather
            // than an outside browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressLayout.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return false;
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    progressLayout.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise_dispute);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // progressLayout must be found before checkInternetAndLoad runs, because loadDisputePage
        // uses it at once.
        progressLayout = findViewById(R.id.progress_layout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("PayWallet");
        }

        checkInternetAndLoad();
    }

    public boolean onOptionsItemSelected(MenuItem menu) {
        // The toolbar up arrow acts like the back button.
        if (menu.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menu);
    }
}
