/*
 * WebView that passes each scroll change on to at most one registered callback, after the base
 * class has handled it.
 */
package com.dordalin.payment.ubeamclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    public interface OnScrollChangedCallback {
        /**
         * Arguments arrive in View.onScrollChanged order: new horizontal and vertical offsets
         * first, then the previous ones, so l and t here are the old positions.
         */
        public void onScrollChanged(int x, int y, int l, int t);
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    @Override
    protected void onScrollChanged(int x, int y, int l, int t) {
        super.onScrollChanged(x, y, l, t);
        // The callback is optional, so scrolls are ignored until a listener is set.
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(x, y, l, t);
        }
    }

    private OnScrollChangedCallback scrollCallback;

    public void setOnScrollChangedCallback(OnScrollChangedCallback listener) {
        // Only one listener is held, so a new one replaces the previous one, and passing null
        // stops forwarding.
        this.scrollCallback = listener;
    }
}
