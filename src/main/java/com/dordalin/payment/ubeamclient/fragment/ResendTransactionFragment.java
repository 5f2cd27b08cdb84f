/*
 * Takes the transaction display id from the arguments, and only when a stored transaction matches
 * does it build the web view. setupWebView creates the progress dialog, installs a WebViewClient
 * whose page-start and page-finish callbacks switch between dialog and page, and issues the
 * request. The host activity must be a BaseDrawerActivity.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.app.ProgressDialog;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate.TransactionModel;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import app.data.sync.UpiUtils;
import app.util.log.Logger;

/**
 * Shows the server's resend page for a stored transaction in a web view.
 *
 */
public class ResendTransactionFragment extends AppVisibilityFragment {
    private static final String TAG = ResendTransactionFragment.class
            .getSimpleName();
    /**
     * Null when the arguments are missing or no stored transaction matches; the web view is then
     * never set up.
     */
    TransactionModel transaction;
    WebView webView;
    /**
     * Created only in setupWebView. hideProgress and showProgress are reached only from the client
     * installed there, so the dialog exists whenever they run.
     */
    private ProgressDialog progressDialog;

    private void hideProgress() {

        // The dialog is touched only while the activity is alive and not finishing, but the web
        // view is shown regardless, so the page never stays hidden.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        webView.setVisibility(View.VISIBLE);

    }

    /**
     * Only logs; reached when a finished page URL contains /pay_air_terminate.
     */
    private void onResendSuccess() {
        Logger.info(TAG, "sending successful");
    }

    @Override
    public void onDestroyView() {
        // Each check allows for setupWebView never having run. A page still loading is stopped and
        // a showing dialog dismissed before the view goes away.
        if (webView != null) {
            webView.stopLoading();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    private void showProgress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressDialog.show();
        }
        // Hiding the web view leaves only the dialog on screen until onPageFinished calls
        // hideProgress.
        webView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_resend_transaction_online, container, false);

        // The cast requires a BaseDrawerActivity host; any other host throws ClassCastException
        // here.
        BaseDrawerActivity activity = ((BaseDrawerActivity) getActivity());
        activity.initToolbar().setTitle("Resend to merchant!");

        Bundle arguments = getArguments();
        if (arguments != null) {

            transaction = TransactionModel
                    .findByTransactionDisplayId(arguments
                            .getString("displayTransactionId"));

            if (transaction != null) {

                setupWebView(view, container);
            }

        }

        return view;
    }

    private void setupWebView(View view, ViewGroup container) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");

        webView = view.findViewById(R.id.webview_resend_transaction);


        // Every page start shows the dialog and hides the page, and every finish reverses that, so
        // each navigation inside the web view repeats the cycle.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.info(TAG, "onPageFinished, url = " + url);
                hideProgress();

                // A finished URL containing /pay_air_terminate counts as a completed resend.
                if (url.contains("/pay_air_terminate")) {
                    onResendSuccess();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }

        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setVerticalScrollBarEnabled(true);

        // Holding the UserData class lock keeps this read in step with other code that locks on
        // UserData.class.
        synchronized (UserData.class) {
            UserData userData = UserDataManager.getInstance().getUserData();
            // Both query values are escaped with Uri.encode, for example "a b+c" becomes
            // "a%20b%2Bc". The URL then goes through VolleyManager.rewriteUrl and is loaded with
            // the UpiUtils request headers.
            webView.loadUrl(VolleyManager.rewriteUrl(
                    "https://m.payments.example/server/customer/resend_transaction?msisdn="
                            + Uri.encode(userData.getMsisdn()) + "&refid="
                            + Uri.encode(transaction.getTransactionDisplayId())),
                    UpiUtils.getRequestHeaders());
        }

    }
}
