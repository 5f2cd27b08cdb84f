/*
 * Shows a dialog titled Activation Error whose web view displays bank help text fetched from the
 * payments server. newInstance stores the theme, accent color and bank id as arguments, and
 * onCreateDialog reads them, so the fragment must be built through newInstance. The dialog is
 * returned at once while a Volley StringRequest with headers from UpiUtils runs. The response gets
 * its theme and link-color placeholders filled in before it is loaded into the web view. Empty
 * responses, request errors and thrown exceptions each load a short message instead.
 */
package com.dordalin.payment.ubeamclient.fragment;

import org.apache.commons.lang3.exception.ExceptionUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.VolleyManager;
import com.dordalin.payment.ubeamclient.ui.MainThreadDialogFactory;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;
import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import com.afollestad.materialdialogs.Theme;
import app.util.log.Logger;

import java.util.Map;

public class WebViewDialogFragment extends DialogFragment {

    public static final String TAG = WebViewDialogFragment.class.getSimpleName();
    /**
     * Drops the first two hex digits, which are the alpha byte of an opaque color: 0xFF3F51B5
     * gives ff3f51b5 and then 3f51b5.
     */
    private String toHexColorString(int color) {
        return Integer.toHexString(color).substring(2);
    }

    /**
     * bankId is unboxed for putLong, so it must not be null.
     */
    public static WebViewDialogFragment newInstance(boolean isDarkTheme, @ColorInt int accentColor, Long bankId) {

        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("dark_theme", isDarkTheme);
        args.putInt("accent_color", accentColor);
        args.putLong("bankId", bankId );
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView;
        try {
            // An InflateException here is rethrown as an IllegalStateException, treating it as a
            // device without web view support.
            contentView = inflater.inflate(R.layout.dialog_webview, null);
        } catch (InflateException x) {
            throw new IllegalStateException("This device does not support Web Views.");
        }

        MaterialDialog.Builder builder = new MainThreadDialogFactory(getActivity());
        // The dialog theme follows the dark_theme argument, and the same flag later picks the page
        // colors.
        builder.theme(getArguments().getBoolean("dark_theme") ? Theme.DARK : Theme.LIGHT);

        builder.title("Activation Error");
        builder.iconRes(R.drawable.error);
        builder.customView(contentView, false);
        builder.positiveText(android.R.string.ok);
        MaterialDialog dialog = builder.build();

        // Looked up before the request is sent so that the callbacks can load content into it.
        final WebView webView = contentView.findViewById(R.id.webview);
        try {

            String url = "https://m.payments.example/payments_server/customer/bank_help?" ;
            // The bank id is sent as the bankName value, with type fixed to MMID.
            url += "bankName="+ getArguments().getLong("bankId")+"&type=MMID";
            Logger.info( TAG, "URL = " + url);
            StringRequest jsObjRequest = new StringRequest
                    (url,

                            new Response.Listener<String>() {

                                @Override
                                public void onResponse(String response) {
                                    // Null and empty responses both show the same prompt text.
                                    if ( response == null )
                                        webView.loadData(UIUtil.encodeBase64( "Please check the information you have provided."), "text/html; charset=UTF-8", "base64");
                                    else {
                                        Logger.info( TAG, "response = " + response);

                                        if( response.equals("") )
                                            webView.loadData(UIUtil.encodeBase64( "Please check the information you have provided."), "text/html; charset=UTF-8", "base64");
                                        else
                                        {
                                            int accentColor = getArguments().getInt("accent_color");
                                            // {style-placeholder} becomes body CSS that matches
                                            // the dialog theme. {link-color} becomes the accent
                                            // brightened by adjustBrightness, and
                                            // {link-color-active} the accent unchanged.
                                            response = response.replace( "{style-placeholder}" ,
                                                    getArguments().getBoolean("dark_theme") ? "body { background-color: #444444; color: #fff; }" :  "body { background-color: #EDEDED; color: #000; }" );
                                            response = response.replace( "{link-color}" ,  toHexColorString(adjustBrightness( accentColor,  true )) );
                                            response = response.replace( "{link-color-active}" , toHexColorString( accentColor) );

                                            // The content is base64 encoded to match the base64
                                            // encoding named in loadData, so characters such as #
                                            // or % in the HTML are not read as URL escapes.
                                            webView.loadData(UIUtil.encodeBase64( response), "text/html; charset=UTF-8", "base64");
                                        }

                                    }
                                }
                            },

                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Errors are logged and reported in the web view.
                                    Logger.info(TAG,  ExceptionUtils.getStackTrace( error ));
                                    webView.loadData(UIUtil.encodeBase64( "<h1>Unable to load</h1><p>" + error.getLocalizedMessage() + "</p>"), "text/html; charset=UTF-8", "base64");
                                }
                            })

            {
                @Override
                public Map<String, String> getHeaders() {
                    return UpiUtils.getRequestHeaders();
                }
            } ;

            // Queued against the production environment, and the dialog is returned before any
            // response arrives.
            VolleyManager.getInstance( getActivity().getApplicationContext(), ServerEnvironment.PRODUCTION ).addRequest( jsObjRequest );

        } catch (Throwable e) {
            // Any error while building or queuing the request shows its message in the web view,
            // and the dialog is still returned.
            webView.loadData(UIUtil.encodeBase64( "<h1>Unable to load</h1><p>" + e.getLocalizedMessage() + "</p>"), "text/html; charset=UTF-8", "base64");
        }
        return dialog;
    }

    /**
     * Adjusts the brightness of a color, used for the link colors of the help page.
     *
     * @param color      The color to be brightened.
     * @param brightness Whether to make it brighter, or darker.
     * @return The modified color.
     */
    private int adjustBrightness(@ColorInt int color, boolean brightness) {
        // Only the value channel of HSV changes, by 10 percent up or down, so 0.8 becomes 0.88 or
        // 0.72 while hue and saturation stay. HSVToColor returns an opaque color, so
        // toHexColorString can drop its alpha byte.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = brightness ? hsv[2] * 1.1f : hsv[2] * 0.9f;
        return Color.HSVToColor(hsv);
    }
}
