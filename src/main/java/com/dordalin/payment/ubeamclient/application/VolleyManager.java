/*
 * Process-wide holder of the single Volley RequestQueue and ImageLoader, created on the first
 * getInstance call from that call's context. Requests go through addRequest or
 * addRequestWithPolicy, which record the current network class, attach a retry policy and queue
 * the request. The HTTP stack built in getRequestQueue passes every URL through rewriteUrl, and on
 * API 16 to 19 it uses TlsSocketFactory for its connections.
 */
package com.dordalin.payment.ubeamclient.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.collection.LruCache;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.dordalin.payment.ubeamclient.util.DeviceInfo;
import com.dordalin.payment.ubeamclient.util.DeviceUtils;
import com.dordalin.payment.ubeamclient.util.ServerEnvironment;

import app.util.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class VolleyManager {
    /**
     * The one setting that points the app at another backend: the system property
     * "upay.backend.url" (scheme://host[:port], e.g. http://127.0.0.1:8080). When it is set, every
     * request of the queue keeps its path and query (the last path segment names the operation)
     * and goes to that address instead of the host the code names; unset, URLs are left alone.
     * The screens that show the app's own web pages load them through rewriteUrl too.
     */
    public static final String BACKEND_URL_PROPERTY = "upay.backend.url";

    private static VolleyManager instance;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    /**
     * Static and set by the constructor; addRequestWithPolicy reads it, so getInstance must have
     * been called first.
     */
    private static Context appContext;

    private VolleyManager(Context context, ServerEnvironment env) {
        appContext = context;
        requestQueue = getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // androidx LruCache counts each entry as 1 by default, so this keeps at most 20
            // bitmaps and drops the least recently used one first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * The first caller's context is kept; later calls get the same object whatever arguments they
     * pass.
     */
    public static synchronized VolleyManager getInstance(Context context, ServerEnvironment env) {
        if (instance == null) {
            VolleyManager.instance = new VolleyManager(context, env);
        }
        return VolleyManager.instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            int sdk = Build.VERSION.SDK_INT;
            // TLS v1.2 has to be enabled explicitly on API 16-19
            if (sdk >= Build.VERSION_CODES.JELLY_BEAN
                    && sdk <= Build.VERSION_CODES.KITKAT) {
                HurlStack stack;
                try {
                    // Both this stack and the fallback keep rewriteUrl, so the backend override
                    // works on every API level.
                    stack = new HurlStack(VolleyManager::rewriteUrl, new TlsSocketFactory());
                } catch (KeyManagementException | NoSuchAlgorithmException e) {
                    Logger.verbose("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                    stack = new HurlStack(VolleyManager::rewriteUrl);
                }
                // Built on the application context, so the queue does not hold on to an activity.
                requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(), stack);
            }
            else {
                requestQueue = Volley.newRequestQueue(appContext.getApplicationContext(), new HurlStack(VolleyManager::rewriteUrl));
            }
        }
        return requestQueue;
    }

    /**
     * Returns url unchanged when the property is unset or empty, or when the url cannot be parsed.
     * Otherwise the property's trailing slashes are stripped, then the url's path and query
     * (getFile) and any fragment are appended, dropping the url's own scheme, host and port. For
     * example, a path and query of /pay/status?id=7 become the property's base followed by
     * /pay/status?id=7.
     */
    public static String rewriteUrl(String url) {
        String base = System.getProperty(BACKEND_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL u = new URL(url);
            return base.replaceAll("/+$", "") + u.getFile() + (u.getRef() == null ? "" : "#" + u.getRef());
        } catch (MalformedURLException e) {
            return url;
        }
    }

    public <T> void addRequestWithPolicy(Request<T> request, RetryPolicy policy) {
        Logger.info("VolleyDordalin", " Req= " + request);
        // Records the network class from the current connection before each request is queued.
        DeviceInfo.INSTANCE.networkClass = DeviceUtils.getNetworkClass(appContext);
        // Overwrites any retry policy the request already had.
        request.setRetryPolicy(policy);
        getRequestQueue().add(request);
    }

    public<T> void addRequest(Request<T> request) {
        // A 20000 ms timeout with 0 retries, so each request is sent once; the 1.0 backoff
        // multiplier never takes effect.
        RetryPolicy policy = new DefaultRetryPolicy(20000, 0, 1.0f);
        addRequestWithPolicy(request, policy);
    }

    public void cancelRequests(Object tag) {
        // Cancels every queued or running request whose tag equals the given one.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
