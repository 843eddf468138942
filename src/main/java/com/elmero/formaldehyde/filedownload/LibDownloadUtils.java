/*
 * Queues one file download with the system DownloadManager and stores its id in the default shared
 * preferences, so queryDownloadStatus can find that download again, even after a restart. The
 * status stays 0 until a startDownload call has succeeded. Each new download overwrites the stored
 * id, so only the latest one can be queried.
 */
package com.elmero.formaldehyde.filedownload;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.elmero.formaldehyde.util.Logger;

/**
 * Downloads through the system DownloadManager and remembers the last download's id.
 */
public class LibDownloadUtils {

    private static final String TAG = LibDownloadUtils.class.getSimpleName();

    /**
     * The write in startDownload and the read in queryDownloadStatus share this key; renaming it
     * orphans an id already stored.
     */
    private static final String KEY_DOWNLOAD_ID = "download_id";

    /**
     * Each startDownload call invokes exactly one of these, synchronously on the caller's thread.
     */
    public interface DownloadCallback {
        void onStorageUnavailable();

        void onComplete();

        void onEnqueueFailed();
    }

    public static void startDownload(Context context, String url, DownloadCallback callback) {
        // Checked first, so storage that is missing or mounted read-only ends the call before
        // anything is queued.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            callback.onStorageUnavailable();
            return;
        }
        long id;
        try {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            id = manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
        } catch (Exception e) {
            Logger.error(TAG, "enqueue failed : " + e.getMessage());
            callback.onEnqueueFailed();
            return;
        }
        // commit() writes synchronously, so the id is stored before onComplete runs and an
        // immediate queryDownloadStatus already sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(KEY_DOWNLOAD_ID, id).commit();
        // Signals only that the request was queued; the file itself may still be pending or
        // running.
        callback.onComplete();
    }

    /**
     * The DownloadManager status of the remembered download, or 0 when there is none.
     */
    public static int queryDownloadStatus(Context context) {
        // -1 marks that no download id was ever stored.
        long id = PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_DOWNLOAD_ID, -1);
        if (id == -1) {
            return 0;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        int status = 0;
        if (cursor != null) {
            // A cursor with no row, as for a download removed from the DownloadManager, leaves
            // status at 0; every STATUS_ constant is nonzero, so 0 never matches a real status.
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            cursor.close();
        }
        return status;
    }
}
