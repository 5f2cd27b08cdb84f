package com.dordalin.payment.ubeamclient.view.library;

import android.content.Context;

import com.dordalin.payment.ubeamclient.view.library.remote.DownloadFile;
import com.dordalin.payment.ubeamclient.view.library.util.FileUtil;

import java.io.File;

/**
 * PDFViewPager for a document at a URL: it downloads the file into the cache directory under the
 * URL's file name and reports to the listener, which then sets a PdfPagerAdapter on it. (Also
 * called UrlPdfViewPager by a caller.)
 */
public class RemotePdfViewPager extends PDFViewPager {

    public RemotePdfViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileName(pdfUrl));
        new DownloadFile(listener).download(pdfUrl, destination.getPath());
    }
}
