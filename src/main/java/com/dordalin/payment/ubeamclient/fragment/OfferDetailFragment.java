/*
 * Shows one offer, read from the host intent's "offer_obj" parcelable, as a large image above a
 * web page, both found through the offer's detail JSON. onCreateView parses that JSON once into j.
 * The image step loads bigImageUrl through Glide, and the web step loads contentUrl into the
 * WebView with headers from UpiUtils. Each step catches and logs its own JSONException, so a
 * missing key skips only that step.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.gc.materialdesign.views.ButtonFlat;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.model.Offer;

import app.data.sync.UpiUtils;
import app.util.log.Logger;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to show the details of an offer
 */
public class OfferDetailFragment extends Fragment {
    private static final String TAG = OfferDetailFragment.class.getSimpleName();
    private Offer offer;
    private WebView webView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JSONObject j = null;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offer_detail, container, false);
        ImageView offerPic = view.findViewById(R.id.offer_pic_detail);

        // Returning null means no view is created when the activity, its intent or its extras are
        // absent.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            offer = getActivity().getIntent().getExtras().getParcelable("offer_obj");
        } else {
            return null;
        }

        try {
            // Null or empty detail JSON leaves j null, and both later steps check for that before
            // use.
            if (!StringUtils.isEmpty(offer.getDetailJson())) {
                j = new JSONObject(offer.getDetailJson());
            }
        } catch (JSONException e) {
            Logger.verbose(TAG, "JSONException in offer detail data model : " + e.getMessage());
        }

        try {
            // getString throws JSONException when the key is absent, so a missing bigImageUrl
            // jumps to the catch and the image is left unset.
            if (j != null && !StringUtils.isEmpty(j.getString("bigImageUrl"))) {
                String imgUrl = j.getString("bigImageUrl");
                // Only the URL ending chooses the path: ".../banner.gif" loads as an animated
                // GifDrawable, and anything else loads as a still image.
                if (imgUrl.endsWith("gif")) {
                    RequestBuilder<GifDrawable> requestBuilder = Glide.with(getActivity()).asGif();
                    requestBuilder.load(imgUrl);
                    requestBuilder.into(offerPic);
                } else {
                    Glide.with(getActivity()).load(imgUrl).into(offerPic);
                }
            }
        } catch (JSONException e) {
            Logger.verbose(TAG, "JSONException in OnlineOfferDetailFragment: " + e.getMessage());
        }


        webView = view.findViewById(R.id.webview_merchant);
        // Setting a client keeps page navigation inside this WebView; the overrides below pass
        // through to the default behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The API 23 error callback forwards its code, description and URL to the older
                // four-argument overload.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Pinch zoom stays on while the on-screen zoom buttons are hidden; overview mode zooms the
        // page out to fit the screen width.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        try {
            if (j != null) {
                if (!StringUtils.isEmpty(j.getString("contentUrl"))) {
                    webView.loadUrl(j.getString("contentUrl"), UpiUtils.getRequestHeaders());
                }
            }
        } catch (JSONException e) {
            Logger.verbose(TAG, "JSONException in offer detail content url : " + e.getMessage());
        }

        LinearLayout btnLayout = view.findViewById(R.id.btn_layout);


        ButtonFlat btnProceed = view.findViewById(R.id.btn_proceed);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
