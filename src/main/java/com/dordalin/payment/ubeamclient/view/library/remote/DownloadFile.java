package com.dordalin.payment.ubeamclient.view.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL to a file on a background thread. The listener hears, on the main thread, the
 * progress (bytes so far, total or -1), then onSuccess(url, destinationPath) or onFailure.
 * The PDF screens' loader listener (PdfLoader.Listener: onPdfLoaded/loadPdf, onPdfLoadFailed/
 * onPdfError, onPdfPageSelected/onPdfPageChanged) is this listener.
 */
public class DownloadFile {

    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadFile(Listener listener) {
        this.listener = listener;
    }

    public void download(final String url, final String destinationPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                        }
                        final int total = connection.getContentLength();
                        try (InputStream in = connection.getInputStream();
                             OutputStream out = new FileOutputStream(destinationPath)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            int done = 0;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                final int progress = done;
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(progress, total);
                                    }
                                });
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(url, destinationPath);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    public interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
