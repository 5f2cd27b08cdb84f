/*
 * Shows a web page in a WebView, with the toolbar title taken from the fragment arguments. The
 * host must be a BaseDrawerActivity, whose toolbar is titled Payment first and renamed when a
 * title argument is present; the url argument passes through VolleyManager.rewriteUrl and is
 * loaded with the headers from UpiUtils.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.os.Bundle;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.data.sync.UpiUtils;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.BaseDrawerActivity;

public class WebInfoFragment extends androidx.fragment.app.Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_info, container, false);
        ((BaseDrawerActivity)getActivity()).initToolbar().setTitle("Payment");
        Bundle args = getArguments();
        if (args != null) {
            WebView webView = view.findViewById(R.id.webview_info);
            // Without a url argument the WebView stays empty; without any arguments the title
            // stays Payment.
            String url = args.getString("url", null);
            if (url != null)
                webView.loadUrl(VolleyManager.rewriteUrl(url), UpiUtils.getRequestHeaders());
            String state = args.getString("title", null);
            if (state != null)
                ((BaseDrawerActivity) getActivity()).initToolbar().setTitle(state);
        }

        return view;
    }
}
