package com.dordalin.payment.ubeamclient.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import app.data.sync.UIUtil;
import app.data.sync.UpiUtils;
import app.util.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Screen helpers shared by the activities and fragments: one progress dialog at a time, the soft
 * keyboard, amount and status text, and small view and file helpers.
 */
public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();
    private static ProgressDialog progressDialog;

    public static String decodeData(String data) {
        return UpiUtils.decodeData(data);
    }

    public static String decodeQuery(String query) {
        try {
            return URLDecoder.decode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return query;
        }
    }

    public static String formatAmount(String amount) {
        return UpiUtils.formatAmount(amount);
    }

    public static String formatAmount(double amount) {
        return formatAmount(String.valueOf(amount));
    }

    public static String toTitleCase(String text) {
        return UIUtil.toTitleCase(text);
    }

    /**
     * Replaces any progress dialog still shown.
     */
    public static void showProgressDialog(Context context, String message) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.error(TAG, "progress dialog already gone");
        }
        progressDialog = null;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            UIUtil.hideSoftInput(activity, activity.getCurrentFocus());
        }
    }

    public static void showKeyboard(View view, Context context) {
        UIUtil.showSoftInput(context, view);
    }

    /**
     * Called when a screen closes: the keyboard does not stay over the screen below.
     */
    public static void onScreenExit(Activity activity) {
        hideKeyboard(activity);
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Scrolls the nearest enclosing ScrollView so that the view is at its top.
     */
    public static void scrollToView(final View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            final ScrollView scrollView = (ScrollView) parent;
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The file path behind a content uri picked from the gallery or the files app; the uri's own
     * path when the provider gives none.
     */
    public static String getPathFromUri(Uri uri, Context context) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "no data column for " + uri);
        }
        return uri.getPath();
    }

    public static double getScreenWidthMm(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.xdpi * 25.4;
    }

    public static double getScreenHeightMm(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.ydpi * 25.4;
    }
}
