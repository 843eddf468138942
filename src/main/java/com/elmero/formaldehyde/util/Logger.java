/*
 * Mirrors every debug, warn and error call to Logcat and, once MyApplication.instance is set,
 * appends a timestamped line to log.txt in the app's files directory. append and clearLog are
 * synchronized on the class, so lines from different threads never interleave and a clear never
 * races a write. The file is opened and closed for each line, so nothing stays open between calls;
 * after clearLog the next append creates the file again.
 */
package com.elmero.formaldehyde.util;

import android.util.Log;

import com.elmero.formaldehyde.activity.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes to android.util.Log and appends each line to the log file, which the online diagnosis
 * uploads. Before the Application exists only android.util.Log is written.
 */
public class Logger {

    private static final String LOG_FILE_NAME = "log.txt";

    public static void debug(String tag, String message) {
        Log.d(tag, message);
        append("D", tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
        append("W", tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
        append("E", tag, message);
    }

    /**
     * The log file, or null before the Application exists.
     */
    public static File getLogFile() {
        if (MyApplication.instance == null) {
            return null;
        }
        return new File(MyApplication.instance.getFilesDir(), LOG_FILE_NAME);
    }

    public static synchronized void clearLog() {
        File file = getLogFile();
        if (file != null) {
            file.delete();
        }
    }

    private static synchronized void append(String level, String tag, String message) {
        File file = getLogFile();
        if (file == null) {
            return;
        }
        // Each line is the millisecond timestamp, then the level letter and tag joined by a slash,
        // as in "<time> E/LibDownloadUtils: enqueue failed : ...".
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        try {
            // The true argument opens the file in append mode, so earlier lines survive and a
            // missing file is created.
            FileWriter writer = new FileWriter(file, true);
            writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
            writer.close();
        } catch (IOException e) {
            // Reported only to Logcat, because going through error() would call append again on
            // the same failing file.
            Log.e(tag, e.getMessage());
        }
    }
}
