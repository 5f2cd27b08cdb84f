/*
 * Chooses the backlog file to append to and opens it, keeping two counters, "LineNumWrite" and
 * "FileNumWrite", in private shared preferences so they survive restarts. The constructor first
 * stores 0 for any counter that is missing. It then moves to the next file number if the stored
 * line count is 1000 or more, counts the lines already in the chosen file and stores that count,
 * and finally opens the file in append mode into outputStream. getInstance builds the single
 * instance on its first call, and later calls return that instance without using their context.
 */
package app.logging;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.log.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Singleton that picks the current backlog file and opens it for appending.
 */

public class FileLogger {

    /**
     * Created by the first getInstance call and reused by every later call.
     */
    private static FileLogger instance = null;


    /**
     * Stays null if opening the file fails.
     */
    FileOutputStream outputStream = null;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private FileLogger(Context context) {

        Logger.info("ALARM", "Creating File Logger");

        prefs = context.getSharedPreferences("Logger.info", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        int LineNumWrite = 0, FileNumWrite = 0;
        Integer LineNumWriterPref = prefs.getInt("LineNumWrite", -1);
        // getInt returns the -1 default only when the key is absent, so -1 marks a first run and
        // the counter starts at 0.
        if (LineNumWriterPref == -1) {
            prefsEditor.putInt("LineNumWrite", LineNumWrite);
            prefsEditor.commit();
            LineNumWriterPref = LineNumWrite;
        }

        Integer FileNumWriterPref = prefs.getInt("FileNumWrite", -1);
        if (FileNumWriterPref == -1) {
            prefsEditor.putInt("FileNumWrite", FileNumWrite);
            prefsEditor.commit();
            FileNumWriterPref = FileNumWrite;
        }

        // once the line count reaches 1000, move on to the next file
        if (LineNumWriterPref >= 1000) {
            // The check uses the count stored by the previous run, before this run recounts. For
            // example, a stored count of 1000 with file number 2 resets the count to 0 and selects
            // "backlog_3".
            prefsEditor.putInt("LineNumWrite", 0);
            prefsEditor.commit();
            FileNumWriterPref = FileNumWriterPref + 1;
            prefsEditor.putInt("FileNumWrite", FileNumWriterPref);
            prefsEditor.commit();
        }

        String FileName = "backlog_" + FileNumWriterPref.toString();
        Logger.info("ALARM", "Writer:" + FileName);

        // Count the lines already written to the file.

        try {

            // If the file does not exist yet, this throws and the catch below leaves
            // "LineNumWrite" as it was, which is 0 right after a rollover.
            FileInputStream inputStream = context.openFileInput(FileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            int length = 0;
            while (bufferedReader.readLine() != null) {
                length++;
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
            Logger.info("ALARM", "Write FileNum:" + FileNumWriterPref + " Position:" + length);
            // The stored count is replaced with the real number of lines, so it matches the file
            // even if an earlier run stored a different count.
            prefsEditor.putInt("LineNumWrite", length);
            prefsEditor.commit();
        } catch (Exception e) {
            Logger.info("ALARM", "ULog File not created yet!!!");
        }

        // Open the output stream in append mode
        try {

            // MODE_APPEND keeps the existing lines, so new output goes after the counted ones.
            outputStream = context.openFileOutput(FileName, Context.MODE_APPEND);

            if (outputStream == null) {
                Logger.info("ALARM", "Could not open output stream!!!");
                return;
            }

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);

        } catch (Exception e) {
            Logger.info("ALARM", "No Output Writer!!!");
        }

    }

    /**
     * The context is used only when the instance is first built.
     */
    public static FileLogger getInstance(Context context) {
        if (instance == null) {

            instance = new FileLogger(context);
        }
        return instance;
    }

}
