/*
 * Shows a web page in an embedded WebView and reveals a next button once navigation reaches an
 * address containing the termination string. The start address, the termination string and the
 * header texts come from the fragment arguments in onCreateView. setupWebView then installs a
 * client that keeps every link inside the WebView, logs load errors and asks the user about
 * certificate errors in a modal dialog. Pressing next reports completion to the host activity
 * through WebFragmentListener; onAttach requires the activity to implement it and onDetach clears
 * it.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.ActionType;

import app.util.log.Logger;

public class GenerateVidFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag for the Logger calls below; it is the class's simple name.
     */
    private static String TAG = GenerateVidFragment.class.getSimpleName();

    /**
     * Host activity cast in onAttach and set to null in onDetach, so onClick can only report while
     * the fragment is attached.
     */
    private WebFragmentListener listener;
    private WebView webView;
    /**
     * url is the first page loaded and terminationUrl is matched as a substring of each navigated
     * address; both stay null when the fragment has no arguments.
     */
    private String url, terminationUrl;
    /**
     * Starts hidden through the layout and becomes visible once a navigation reaches the
     * termination address; it holds the next button.
     */
    private LinearLayout buttonLayout;
    private TextView nextButton, header, subHeader,headerError;
    private LinearLayout headerLayout;


    /**
     * Installs the WebViewClient, zoom and JavaScript settings and a key listener; onCreateView
     * calls this after binding the views, so webView must already be set.
     */
    public void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Legacy error callback; it only logs the code under two tags, and the WebView keeps
            // showing whatever it has.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                Logger.info(TAG, "Got Error Code " + errorCode);
                Logger.info("webLoadStatus", "onReceivedError"+ errorCode );
            }


            // Builds a custom dialog whose message depends on the primary SSL error, and the load
            // waits on handler until a button is pressed; getActivity() must be non-null here, so
            // this relies on the fragment being attached.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View dialog = inflater.inflate(R.layout.ssl_certificate_error_dilog, null, false);

                final Button accept = dialog.findViewById(R.id.accept_btn);
                final Button decline = dialog.findViewById(R.id.decline_btn);
                TextView headerText = dialog.findViewById(R.id.pan_term_tv);
                TextView acceptText = dialog.findViewById(R.id.accept_text);
                int errorId = error.getPrimaryError();
                String errorString = "";

                // Maps the primary error to text, e.g. SSL_EXPIRED gives "The certificate has
                // expired."; any code not listed falls to the generic message.
                switch (errorId) {
                    case SslError.SSL_NOTYETVALID:
                        errorString = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        errorString = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        errorString = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        errorString = "The certificate authority is not trusted.";
                        break;
                    default:
                        errorString = "SSL Certificate error.";
                        break;
                }
                String finalMessage = errorString;

                acceptText.setText(finalMessage);
                headerText.setText("SSL Certificate Error !");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(dialog);
                final AlertDialog dilog = builder.create();

                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dilog.dismiss();
                        handler.cancel();
                    }
                });
                decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dilog.dismiss();
                        handler.cancel();
                    }
                });
                // Made non-cancelable, so a back press or an outside touch won't close it and one
                // of its two buttons is the only way out.
                dilog.show();
                dilog.setCancelable(false);
            }

            // Every navigation is loaded by hand and true is returned, so links stay in this
            // WebView instead of leaving for another app. The match is a plain substring test:
            // with terminationUrl "done", the address ".../done?x=1" reveals the buttons.
            // terminationUrl must be set, since contains needs a non-null argument.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.info(TAG, "On Override Started " + url);

                if (url.contains(terminationUrl)) {

                    // Only reveals the layout; a later address without the termination string
                    // doesn't hide it again.
                    if (buttonLayout.getVisibility() == View.GONE)
                        buttonLayout.setVisibility(View.VISIBLE);

                    Logger.info("webLoadStatus", "onPageStarted terminate"+ url );

                }
                webView.loadUrl(url);

                return true;
            }


            //Override onReceivedError
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // The framework calls this overload from API 23 on; it forwards the code,
                // description and failing address to the legacy overload, so both paths log the
                // same way.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

        });

        // Pinch zoom is enabled with the on-screen zoom buttons hidden, and JavaScript is on for
        // the loaded pages.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Logs each key event and returns false, so the WebView still handles the key itself.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.info(TAG, " key pressed inside webview and captured");
                return false;
            }
        });
    }

    public GenerateVidFragment() {
        new IntentFilter("FILTER_GENERIC_OTP_SMS_RECIEVED");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Fails at attach time with a clear message when the activity doesn't implement
            // WebFragmentListener, rather than on the first click.
            listener = (WebFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }


    @Override
    public void onClick(View v) {
        // Only the next button is handled; it sends Enach_done with an empty bundle and the
        // please_wait string.
        switch (v.getId()) {
            case R.id.btn_next:
                Bundle bundle = new Bundle();
                listener.onSelfieEvent(ActionType.Enach_done, bundle,getString(R.string.please_wait));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.generate_vid_fragment, container, false);

        webView = view.findViewById(R.id.web_view);
        buttonLayout = view.findViewById(R.id.btn_layout);
        nextButton = view.findViewById(R.id.btn_next);
        headerLayout = view.findViewById(R.id.header_layout_temp);
        header = view.findViewById(R.id.header);
        subHeader = view.findViewById(R.id.sub_header);
        headerError = view.findViewById(R.id.header_error);

        // Header parts start hidden and are shown only for non-empty arguments below.
        headerLayout.setVisibility(View.GONE);
        subHeader.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");

            terminationUrl = bundle.getString("termination_url");
            // The header block is shown when either header or subHeader is non-empty; && binds
            // tighter than ||, so each null-and-empty pair is tested on its own.
            if(bundle.getString("header") != null && !"".equals(bundle.getString("header")) || bundle.getString("subHeader") != null && !"".equals(bundle.getString("subHeader")))
                headerLayout.setVisibility(View.VISIBLE);
            if(bundle.getString("header") != null && !"".equals(bundle.getString("header"))){
                header.setText(bundle.getString("header"));
                header.setVisibility(View.VISIBLE);
            }else{
                header.setVisibility(View.GONE);
            }

            if(bundle.getString("subHeader") != null && !"".equals(bundle.getString("subHeader"))){
                subHeader.setText(bundle.getString("subHeader"));
                subHeader.setVisibility(View.VISIBLE);
            }else{
                subHeader.setVisibility(View.GONE);
            }
            // headerError is shown only when non-empty, independently of the header block.
            if(bundle.getString("headerError") != null && !"".equals(bundle.getString("headerError"))){
                headerError.setText(bundle.getString("headerError"));
                headerError.setVisibility(View.VISIBLE);
            }else{
                headerError.setVisibility(View.GONE);
            }
        }

        webView.loadUrl(url);
        nextButton.setOnClickListener(this);

        setupWebView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so it isn't held after detach.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the host activity; tag says what happened, data carries extras and
     * loadingMessage is passed through as given.
     */
    public interface WebFragmentListener {
        void onSelfieEvent(ActionType tag, Object data, String loadingMessage);
    }

}
