/*
 * Downloads a PDF from a URL into a PayWallet folder on external storage, then offers to open it.
 * Constructing PdfDownloader starts a DownloadTask at once. onPreExecute shows a progress dialog
 * held by the outer class, doInBackground streams the file and reports percentages, and
 * onPostExecute shows either the open prompt from showPdfDialog or a failure toast. Opening goes
 * through getPdfUri, which turns the file path into a MediaStore content Uri for an ACTION_VIEW
 * intent.
 */
package com.dordalin.payment.ubeamclient.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.application.DordaLinApplication;

import app.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PdfDownloader {

    /**
     * Created in onPreExecute and closed in onPostExecute. The outer class and the task both use
     * it.
     */
    private ProgressDialog progressDialog;
    private Context context;

    /**
     * The context must be able to show dialogs, since the progress dialog and the open prompt are
     * both built on it.
     */
    public PdfDownloader(Context context, String url) {
        this.context = context;
        new DownloadTask().execute(url);
    }

    /**
     * Accepting opens filePath in a PDF viewer if the file still exists. Declining only closes the
     * prompt.
     */
    private void showPdfDialog(Context context, String filePath) {

        LayoutInflater layoutInflaterAndroid = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = layoutInflaterAndroid.inflate(R.layout.pdf_download_dilogue, null, false);
        TextView accept_btn = dialogView.findViewById(R.id.accept_btn);
        TextView decline_btn = dialogView.findViewById(R.id.decline_btn);
        TextView pan_term_tv = dialogView.findViewById(R.id.pan_term_tv);
        TextView accept_text = dialogView.findViewById(R.id.accept_text);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilderUserInput = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilderUserInput.setView(dialogView);
        final androidx.appcompat.app.AlertDialog dialog = alertDialogBuilderUserInput.create();

        accept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                File target = new File(filePath);
                if (target.exists()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(getPdfUri(context, target), "application/pdf");
                        // getPdfUri can return null, and then the intent carries only the PDF
                        // type.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Context tmpContext = context;
                        // Falls back to the application context when context is null.
                        Toast.makeText(tmpContext != null ? tmpContext : DordaLinApplication.getAppContext(),
                                "You don't have any pdf viewer application.", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        decline_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // Set after show. From then on, the back key and taps outside don't close the prompt, only
        // its two buttons do.
        dialog.setCancelable(false);
    }

    /**
     * Returns null on success and an error text on failure. onPostExecute also checks the task's
     * output field to confirm that a file was opened.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {

        private String downloadPath = "";
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        String fileName;

        @Override
        protected String doInBackground(String... sUrl) {
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PayWallet/";
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                // The name is the local time stamp to the second plus PayWalletNach.pdf.
                // FileOutputStream overwrites, so two downloads in the same second end up in one
                // file.
                fileName = timeStamp + "PayWalletNach.pdf";

                output = new FileOutputStream(filePath + "/" + fileName);
                // This is the path handed to showPdfDialog.
                downloadPath = filePath + fileName;

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // stop if the task was cancelled
                    if (isCancelled()) {
                        // For a cancelled task, AsyncTask calls onCancelled instead of
                        // onPostExecute, so no prompt or toast appears.
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL or a storage error, is returned as its toString
                // text, so onPostExecute takes the failure branch.
                return e.toString();
            } finally {
                // Streams and the connection are closed on every path, including early returns and
                // exceptions.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        String directoryPath;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Creates the same folder that doInBackground writes to, before the download starts.
            directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PayWallet/";
            File file = new File(directoryPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading file. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelable, so the back key can close the progress dialog, but nothing here ties
            // that to cancelling the task.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The value is already an int percentage from 0 to 100, which matches setMax(100).
            progressDialog.setProgress(Integer.parseInt(String.valueOf(progress[0])));
        }

        @Override
        protected void onPostExecute(String string) {
            try {
                // Success is judged by whether the output stream was opened in doInBackground and
                // no error string was returned.
                if (output != null && string == null) {
                    progressDialog.cancel();
                    showPdfDialog(context, downloadPath);
                } else {
                    progressDialog.cancel();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                        }
                    }, 3000);
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                    Logger.error("Download Task", "Download Failed");
                }
            } catch (Exception e) {
                // An exception from the dialog code is only logged. No toast is shown.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 3000);
                Logger.error("Download Task", "Download Failed with Exception - " + e.getLocalizedMessage());
            }
            super.onPostExecute(string);
        }

    }

    /**
     * Looks up the file by absolute path in the MediaStore files table. If a row exists, returns
     * a content Uri built from its row id. Otherwise, if the file exists, inserts a row for it and
     * returns the Uri from that insert. Otherwise returns null.
     */
    public static Uri getPdfUri(Context context, File file) {
        String filePath = file.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {

            int pdfId = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "" + pdfId);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.DATA, filePath);
            // The insert adds the path as a new files row. ContentResolver.insert can return null
            // if the provider does not accept it.
            return context.getContentResolver().insert(
                    MediaStore.Files.getContentUri("external"), values);
        }
        return null;
    }
}
