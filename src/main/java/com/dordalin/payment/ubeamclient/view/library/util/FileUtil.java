package com.dordalin.payment.ubeamclient.view.library.util;

/**
 * File names for downloaded documents. (Callers' other names: getPath, PdfFileUtils.getFileName =
 * extractFileName.)
 */
public class FileUtil {

    /** The last path segment of a URL, without its query, e.g. ".../docs/nach.pdf?id=1" → "nach.pdf". */
    public static String extractFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
