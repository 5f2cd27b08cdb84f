/*
 * Shows the page named by the "URL" argument, after VolleyManager.rewriteUrl, in a WebView with
 * JavaScript enabled. Every link the page follows loads in the same WebView.
 * UpiUtils.getRequestHeaders is sent with the first load and with links that isSameOrigin matches
 * to the starting address.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.graphics.Bitmap;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.data.sync.UpiUtils;

import com.dordalin.payment.customer.R;

public class WebHelpCenterFragment extends Fragment {

	private ProgressBar progressBar;
	private WebView webView;
	private String url = "https://m.payapp.example/terms.html";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_web_help_center_new, container, false);
		this.progressBar = rootView.findViewById(R.id.f_webhelpcenternew_pb);
		this.webView = rootView.findViewById(R.id.f_webhelpcenternew_wv);
		// Requires fragment arguments to be set. The address given here replaces the field's
		// initial value before the first load, and isSameOrigin compares later links against it.
		this.url = VolleyManager.rewriteUrl(getArguments().getString("URL"));

		webView.setWebViewClient(new HelpWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url, UpiUtils.getRequestHeaders());
		return rootView;
	}

	private boolean isSameOrigin(String target) {
		if (url == null || target == null) return false;
		Uri base = Uri.parse(url);
		Uri next = Uri.parse(target);
		return base.getHost() != null && base.getHost().equalsIgnoreCase(next.getHost())
				&& base.getScheme() != null && base.getScheme().equalsIgnoreCase(next.getScheme())
				&& base.getPort() == next.getPort();
	}

	public class HelpWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
			// Hides the progress bar that shouldOverrideUrlLoading showed, and clears the WebView
			// cache, disk files included, after every finished page.
			view.clearCache(true);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			progressBar.setVisibility(View.VISIBLE);
			if (isSameOrigin(url)) {
				view.loadUrl(url, UpiUtils.getRequestHeaders());
			} else {
				view.loadUrl(url);
			}
			// Returning true marks the navigation as handled, because loadUrl has already been
			// called for it.
			return true;
		}
	}
}
