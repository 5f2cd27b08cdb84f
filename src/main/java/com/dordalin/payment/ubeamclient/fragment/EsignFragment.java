/*
 * Hosts an e-sign web page in a WebView and tells the attaching activity when signing is finished.
 * onCreateView reads the start URL, a termination URL and optional header texts from the
 * arguments, loads the start URL and then calls setupWebView to install the WebViewClient. That
 * client checks every loaded resource for the termination URL; the first match fires Esign_done on
 * the listener, guarded by esignDone. Navigating to the termination URL also reveals the button
 * row, whose next button fires the same event through onClick. The listener is the activity the
 * fragment attaches to, and it is cleared on detach.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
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
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;
import com.dordalin.payment.ubeamclient.model.ActionType;

import app.util.log.Logger;

public class EsignFragment extends Fragment implements View.OnClickListener {

    private static String TAG = EsignFragment.class.getSimpleName();

    private WebView webView;
    private EsignInteractionListener listener;

    private LinearLayout headerLayout;
    private TextView headerView, subHeaderView;
    private LinearLayout buttonLayout;
    private TextView nextButton;
    /**
     * Both come only from the arguments. terminationUrl is used as a substring pattern, and
     * String.contains throws NullPointerException when given null, so it must be supplied.
     */
    private String esignUrl,terminationUrl;
    /**
     * Set on the first resource that matches terminationUrl and never reset, so onLoadResource
     * reports Esign_done at most once per fragment instance.
     */
    private boolean esignDone;

    /**
     * The system recreates fragments through a public no-argument constructor, so all inputs
     * arrive through getArguments() instead.
     */
    public EsignFragment() {
        new IntentFilter("FILTER_GENERIC_OTP_SMS_RECIEVED");
    }

    /**
     * Must run after onCreateView has bound webView and buttonLayout, because both are used here
     * and inside the client callbacks.
     */
    public void setupWebView() {
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                Logger.info("webLoadStatus", "onLoadResource  " + url);
                // This is a substring test, so any resource URL that embeds the termination URL
                // matches, including one with a query suffix, for example "…/esign/done?x=1" for a
                // termination URL of "…/esign/done".
                if (url.contains(terminationUrl))
                {
                    // WebView can report several resources under the termination URL, so this flag
                    // stops the listener from being notified more than once.
                    if (esignDone) return;
                    esignDone = true;
                    Bundle arg=new Bundle();
                    // The Bundle is passed empty; the host receives only the action type and the
                    // please-wait text.
                    listener.onSelfieEvent(ActionType.Esign_done,arg,getString(R.string.please_wait));
                    Logger.info("webLoadStatus", "onPageStarted terminate" + url);
                } else if (url.contains("redtick")) {
                }
             }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // The API 23 overload below also forwards here, so both error paths share this
                // logging.
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.info(EsignFragment.TAG, "Got Error Code "+errorCode);
                Logger.info("webLoadStatus", "onReceivedError" + errorCode);

            }

            // Informs the user of the certificate error; the load is never continued
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // Inflates with the application context, while the dialog below is built on the
                // hosting activity.
                LayoutInflater inflater = (LayoutInflater) DordaLinApplication.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewCustom = inflater.inflate(R.layout.ssl_certificate_error_dilog, null, false);
                final Button acceptButton = viewCustom.findViewById(R.id.accept_btn);
                final Button declineButton = viewCustom.findViewById(R.id.decline_btn);
                TextView textView = viewCustom.findViewById(R.id.pan_term_tv);
                TextView tv_message = viewCustom.findViewById(R.id.accept_text);

                String message = "SSL Certificate error.";
                // Any primary error not listed here keeps the generic message.
                switch (error.getPrimaryError()) {
                    case android.net.http.SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case android.net.http.SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case android.net.http.SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case android.net.http.SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }

                tv_message.setText(message);
                textView.setText("SSL Certificate Error !");

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(viewCustom);
                final AlertDialog dialog = builder.create();

                // Accept and decline run the same code, dismissing the dialog and then calling
                // handler.cancel().
                acceptButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        handler.cancel();
                    }
                });

                declineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        handler.cancel();
                    }
                });
                dialog.show();
                // Because the dialog is not cancelable, back presses and outside touches do
                // nothing, and only the two buttons can close it.
                dialog.setCancelable(false);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.info(TAG, "On Override Started " + url);
                 // Uses the same substring match as onLoadResource, but here it only reveals the
                 // button row so the user can confirm through btn_next.
                 if (url.contains(terminationUrl)) {
                     if(buttonLayout.getVisibility()==View.GONE)
                        buttonLayout.setVisibility(View.VISIBLE);
                     Logger.info("webLoadStatus", "onPageStarted terminate" + url);
                 }
                // The URL is loaded into this same WebView and true is returned, so WebView does
                // not handle the navigation a second time.
                webView.loadUrl(url);
                return true;
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Converts the API 23 request and error objects into the older signature so one
                // handler logs both.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                Logger.info("webLoadStatus", "onReceivedError" +error);
            }


        });
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        // JavaScript is enabled for pages loaded in this view.
        this.webView.getSettings().setJavaScriptEnabled(true);

        this.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Logger.info(TAG, " key pressed inside webview and captured");
                // Returning false leaves the key unconsumed, so WebView and the activity still get
                // their default key handling.
                return false;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement EsignInteractionListener; otherwise attaching fails
            // with a ClassCastException that carries a message.
            this.listener = (EsignInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement FragmentInteraction");
        }
    }

    @Override
    public void onClick(View view) {
        // Only btn_next is wired to this listener. It sends the same Esign_done event as the
        // automatic detection, without the esignDone guard.
        if (view.getId() == R.id.btn_next) {
            Bundle arg=new Bundle();
            listener.onSelfieEvent(ActionType.Esign_done,arg,getString(R.string.please_wait));
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generate_vid_fragment, container, false);
        this.webView = view.findViewById(R.id.web_view);
        this.buttonLayout = view.findViewById(R.id.btn_layout);
        this.nextButton = view.findViewById(R.id.btn_next);

        this.headerLayout = view.findViewById(R.id.header_layout_temp);
        this.headerView = view.findViewById(R.id.header);
        this.subHeaderView = view.findViewById(R.id.sub_header);

        this.headerLayout.setVisibility(View.GONE);
        this.subHeaderView.setVisibility(View.GONE);
        this.headerView.setVisibility(View.GONE);

        // The header layout is shown when either header or subHeader is non-empty, and each text
        // view is shown only when its own text is non-empty.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.esignUrl = bundle.getString("Esignurl");
            this.terminationUrl =bundle.getString("termination_url");
            if ((bundle.getString("header") != null && !bundle.getString("header").equals(""))
                    || (bundle.getString("subHeader")!= null && !bundle.getString("subHeader").equals("")))
                this.headerLayout.setVisibility(View.VISIBLE);

            if (bundle.getString("header") != null && !bundle.getString("header").equals("")) {
                this.headerView.setText(bundle.getString("header"));
                this.headerView.setVisibility(View.VISIBLE);
            } else
                this.headerView.setVisibility(View.GONE);

            if (bundle.getString("subHeader")!= null && !bundle.getString("subHeader").equals("")) {
                this.subHeaderView.setText(bundle.getString("subHeader"));
                this.subHeaderView.setVisibility(View.VISIBLE);
            } else
                this.subHeaderView.setVisibility(View.GONE);
        }
        // Runs before setupWebView, so the WebViewClient is installed after this load has been
        // issued.
        this.webView.loadUrl(esignUrl);
        this.nextButton.setOnClickListener(this);
        setupWebView();
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDetach() {
        super.onDetach();
        // Clearing the listener lets the detached activity be released; any event raised after
        // this point has no listener to receive it.
        this.listener = null;
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the host activity. The e-sign code always sends Esign_done with an empty
     * Bundle and the please-wait string.
     */
    public interface EsignInteractionListener {
        void onSelfieEvent(ActionType paramActionType, Object paramObject, String paramString);
    }
}
