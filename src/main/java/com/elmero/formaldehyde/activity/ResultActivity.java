/*
 * Shows one formaldehyde reading handed over in the launching intent, together with today's date,
 * and lets the user pick or create a test place before saving. onCreate reads the extras, fills
 * sceneList from SceneDao and gives that same list to the spinner adapter, so insertScene only has
 * to append and notify for a new place to appear. The dialog and the listener objects built here
 * each receive this activity. saveRecords writes the reading through insertData and, when a
 * picture path was passed, the file's bytes through insertPicture; it needs currentScene and
 * DatabaseHelper's current user and database to be set first.
 */
package com.elmero.formaldehyde.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.DataDao;
import com.elmero.formaldehyde.db.dao.PictureDao;
import com.elmero.formaldehyde.db.dao.SceneDao;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.model.FormaldehydeData;
import com.elmero.formaldehyde.model.SceneData;
import com.elmero.formaldehyde.util.Logger;
import com.elmero.formaldehyde.view.MySpinner;
import com.elmero.formaldehyde.view.ResultSpinnerAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResultActivity extends Activity {
    static final String TAG = ResultActivity.class.getSimpleName();

    /**
     * Holds -1 when the intent lacks the value extra, and that -1 is then displayed and saved like
     * any other reading.
     */
    private double formaldehydeValue = 0;
    /**
     * Null when no picture path extra is sent, as TestActivity's save button does; saveRecords
     * then stores the reading alone.
     */
    private String picturePath = null;

    private Button backButton;

    private Button mSaveButton;

    /**
     * Shared by reference with the spinner adapter; the 10 is only an initial capacity, not a
     * limit.
     */
    List<SceneData> sceneList = new ArrayList<SceneData>(10);
    /**
     * Package-private and left null here; saveRecords dereferences it, so a place has to be chosen
     * and stored into it before saving.
     */
    SceneData currentScene = null;

    MySpinner placeSpinner = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.savecontent);

        Intent it = getIntent();
        // The key equals TestActivity.EXTRA_FORMALDEHYDE_VALUE, so the two literals must stay
        // identical.
        formaldehydeValue = it.getDoubleExtra("key_formaldehyde_value", -1);
        picturePath = it.getStringExtra("key_picture_path");

        Logger.debug(TAG, "mCurFormaldehydeValue : " + formaldehydeValue);
        Logger.debug(TAG, "mPicturePath : " + picturePath);


        TextView savevalue = (TextView) findViewById(R.id.save_formaldehyde_value_textview);
        TextView testTimeText = (TextView) findViewById(R.id.save_test_time_textview);
        // Display only: the stored rows take their own timestamps from System.currentTimeMillis at
        // save time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String ctime = formatter.format(new Date(System.currentTimeMillis()));

        // Two decimals in the default locale, so 0.0834 shows as 0.08; the full double is what
        // gets saved.
        savevalue.setText(String.format("%.2f", formaldehydeValue));
        testTimeText.setText(ctime);

        backButton = (Button) findViewById(R.id.saveback);
        backButton.setOnClickListener(new ResultCloseListener(this));



        placeSpinner = (MySpinner) findViewById(R.id.place);
        SceneDao sceneDao = new SceneDao();
        // loadAll fills sceneList in place before the adapter wraps it, so the spinner starts with
        // every stored scene.
        sceneDao.loadAll(sceneList);
        ResultSpinnerAdapter spinnerAdapter = new ResultSpinnerAdapter(this, sceneList);
        spinnerAdapter.setHeader("点击新增测试地点");
        placeSpinner.setAdapter(spinnerAdapter);
        // Selects the first entry without animating, before the listener below is attached.
        placeSpinner.setSelection(0, false);
        placeSpinner.setOnItemSelectedEvenIfUnchangedListener(new ResultSpinnerListener(this));

        mSaveButton = (Button) findViewById(R.id.savebutton);
        mSaveButton.setOnClickListener(new ResultSaveListener(this));

    }

    /**
     * Builds the place-name dialog; SceneNameDialogListener receives the dialog and its window so
     * it can reach the dialog's views.
     */
    final void showCreateSceneDialog() {

        final Dialog dialog = new Dialog(this);
        // Window features have to be requested before setContentView, so these two calls cannot
        // swap places.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.create_scene_dialog);
        final Window window = dialog.getWindow();

        View button = window.findViewById(R.id.scene_dialog_ok_button);
        button.setOnClickListener(new SceneNameDialogListener(this, dialog, window));

        dialog.show();
    }

    /**
     * Stores a new scene owned by the current user, with updated 0. On success, id takes the new
     * row id and the scene joins sceneList. On -1 the list is left as it was, but the adapter is
     * refreshed either way. DatabaseHelper.currentUser and database must already be set.
     */
    long insertScene(String sceneName) {

        SceneDao sceneDao = new SceneDao();

        SceneData scene = new SceneData();
        scene.userId = DatabaseHelper.currentUser.id;
        scene.name = sceneName;
        scene.updated = 0;

        ContentValues contentValues = sceneDao.toContentValues(scene);

        long result = sceneDao.insert(DatabaseHelper.database, contentValues);
        Logger.debug(TAG, "insertSceneToDb , id : " + result);
        if (result != -1L) {
            scene.id = result;
            sceneList.add(scene);

        } else {
            Logger.error(TAG, "insertSceneToDb error");
        }

        ((ResultSpinnerAdapter) placeSpinner.getAdapter()).notifyDataSetChanged();

        return result;
    }

    /**
     * Writes the reading first and then, if a path exists, the picture. Returns 0 whatever the
     * inserts return, so a failed insert shows only in the log.
     */
    int saveRecords(SceneData scene) {

        // The current user's id goes into the reading's and the picture's userId.
        long time = DatabaseHelper.currentUser.id;
        // Throws a NullPointerException if currentScene is still null at this point.
        long place = currentScene.id;

        insertData(formaldehydeValue, time, place);

        Logger.debug(TAG, "mPicturePath : " + picturePath);
        // Passes the same user id as insertData, so both rows share their owner.
        if (picturePath != null) {
            insertPicture(picturePath, time, formaldehydeValue);
        }

        return 0;
    }

    /**
     * Stores the field formaldehydeValue as numerical and place as sceneId. id and date
     * both take the current clock. Returns the new row id, or -1 when the insert fails.
     */
    private long insertData(double level, long time, long place) {

        FormaldehydeData reading = new FormaldehydeData();
        // Two separate clock reads, so id and date can differ by a millisecond, and two saves
        // within one millisecond would produce the same id.
        reading.id = System.currentTimeMillis();
        reading.userId = time;
        reading.sceneId = place;
        reading.numerical = formaldehydeValue;
        // address is a fixed string, not the device's location.
        reading.address = "中国";
        reading.date = System.currentTimeMillis();
        reading.note = "";
        reading.updated = 0;

        DataDao dataDao = new DataDao();
        ContentValues contentValues = dataDao.toContentValues(reading);

        long result = dataDao.insert(DatabaseHelper.database, contentValues);

        Logger.debug(TAG, "insert to data , id : " + result);

        if(result == -1L) {
            Logger.debug(TAG, "insert to data error");
        }
        return result;
    }

    /**
     * Reads the whole file into one byte array and stores it as pic. Returns -1 when the
     * path is null, when no file exists, or when any exception is thrown.
     */
    private long insertPicture(String path, long time, double level) {

        // Stays -1 on every path that does not reach the insert, including a thrown exception.
        long result = -1L;

        if (path != null) {
            try {
                File fileOfImage = new File(path);
                if (fileOfImage.exists() == true) {
                    FileInputStream in = new FileInputStream(path);
                    byte[] buffer = new byte[in.available()];
                    in.read(buffer);

                    PictureData picture = new PictureData();
                    picture.id = System.currentTimeMillis();
                    // time carries the user id, as passed in from saveRecords.
                    picture.userId = time;
                    picture.pic = buffer;
                    picture.address = "test address";
                    // Narrowed to float for the picture row, so 0.1 is kept as the nearest float
                    // rather than the nearest double.
                    picture.formaldehyde = (float) level;
                    picture.date = System.currentTimeMillis();
                    picture.note = "";

                    PictureDao pictureDao = new PictureDao();
                    ContentValues contentValues = pictureDao.toContentValues(picture);

                    result = pictureDao.insert(DatabaseHelper.database, contentValues);

                    Logger.debug(TAG, "insert to picture, id : " + result);
                    Logger.debug(TAG, "insert pic byte len : " + buffer.length);

                    // The stream is closed after the insert has run.
                    in.close();
                }
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
                e.printStackTrace();
            }
        }

        return result;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
