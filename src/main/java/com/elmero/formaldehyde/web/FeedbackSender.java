/*
 * Drives syncing from the app's database to the server. sendPending reads each table through its
 * dao into a fresh list and starts one uploader per row. openDiagnose sends the whole log file.
 * Both read DatabaseHelper.currentUser, so it must be set before either is called.
 * RequestManager's upload count is the shared state that keeps a second sendPending from starting
 * while earlier uploads are counted.
 */
package com.elmero.formaldehyde.web;

import android.app.Activity;
import android.content.Context;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.DataDao;
import com.elmero.formaldehyde.db.dao.OpinionDao;
import com.elmero.formaldehyde.db.dao.PictureDao;
import com.elmero.formaldehyde.db.dao.SceneDao;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.model.OpinionData;
import com.elmero.formaldehyde.model.FormaldehydeData;
import com.elmero.formaldehyde.model.SceneData;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.util.NetworkUtils;
import com.elmero.formaldehyde.web.request.ConfRequest;
import com.elmero.formaldehyde.web.request.FormaldehydeUploader;
import com.elmero.formaldehyde.web.request.LogUploader;
import com.elmero.formaldehyde.web.request.OpinionUploader;
import com.elmero.formaldehyde.web.request.PictureUploader;
import com.elmero.formaldehyde.web.request.RequestManager;
import com.elmero.formaldehyde.web.request.SceneUploader;
import com.elmero.formaldehyde.web.request.UserUploader;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends what the app stored to the server and fetches the config levels.
 */
public class FeedbackSender {

    private static final String TAG = FeedbackSender.class.getSimpleName();

    /**
     * Uploads the unsynced user, scenes, readings and opinions and every stored picture, then asks
     * for the config levels. Nothing starts without a network or while an upload is counted. Each
     * item gets its own uploader, because an uploader marks the item it sent last.
     */
    public void sendPending(Context context) {
        // The count check stops a repeated call from sending the same rows again while earlier
        // uploads are still counted.
        if (!NetworkUtils.isNetworkConnected(context) || RequestManager.getUploadCount() > 0) {
            Logger.debug(TAG, "no network or uploads running, do nothing");
            return;
        }
        // Only a user whose updated flag equals FLAG_OFF is sent; any other value skips the user
        // but not the rest.
        if (DatabaseHelper.currentUser.updated == DatabaseHelper.FLAG_OFF) {
            new UserUploader().uploadUser(DatabaseHelper.currentUser);
        }
        List<SceneData> scenes = new ArrayList<SceneData>();
        // The dao fills the list passed in; an empty result just skips the loop.
        new SceneDao().loadUnsynced(scenes);
        for (SceneData scene : scenes) {
            new SceneUploader().uploadScene(scene);
        }
        List<FormaldehydeData> readings = new ArrayList<FormaldehydeData>();
        // loadAll, not loadUnsynced, so every stored reading goes out on each pass.
        new DataDao().loadAll(readings);
        for (FormaldehydeData reading : readings) {
            new FormaldehydeUploader().upload(reading);
        }
        List<OpinionData> opinions = new ArrayList<OpinionData>();
        new OpinionDao().loadUnsynced(opinions);
        for (OpinionData opinion : opinions) {
            new OpinionUploader().upload(opinion);
        }
        List<PictureData> pictures = new ArrayList<PictureData>();
        // Every stored picture, image bytes included, is likewise uploaded on each pass.
        new PictureDao().loadAll(pictures);
        for (PictureData picture : pictures) {
            new PictureUploader().upload(picture);
        }
        // Issued last, after every upload call above has been made.
        new ConfRequest().createClient();
    }

    /**
     * Uploads the log file; LogUploader thanks the user when the server takes it.
     */
    public void openDiagnose(Activity activity) {
        // Starts empty, so a missing or unreadable log still leads to an upload, with no bytes.
        byte[] data = new byte[0];
        File logFile = Logger.getLogFile();
        try {
            if (logFile != null && logFile.exists()) {
                DataInputStream in = new DataInputStream(new FileInputStream(logFile));
                // One buffer holds the whole file; readFully either fills it or throws.
                data = new byte[(int) logFile.length()];
                in.readFully(data);
                in.close();
            }
        } catch (Exception e) {
            // This message is appended to the very log being uploaded, but after the read, so it
            // shows up only in the next diagnosis.
            Logger.error(TAG, e.getMessage());
        }
        // currentUser is dereferenced for id and phoneType, so it must be non-null; the timestamp
        // is the send time, not the log's.
        new LogUploader(activity).uploadLogFile(DatabaseHelper.currentUser.id,
                System.currentTimeMillis(), DatabaseHelper.currentUser.phoneType, data);
    }
}
