/*
 * Covers saving a reading and charting stored readings. A reading goes from TestActivity's save
 * button through an intent to ResultActivity, whose place spinner and add-place dialog pick the
 * scene the T_DATA row is linked to; an optional picture path also fills T_PICTURE. The history
 * test seeds scenes and readings through SceneDao and DataDao, then reads HistoryMainActivity's
 * chart series and renderer. All rows go into the shared DatabaseHelper.database and are tied
 * together by the current user's id.
 */
package com.elmero.formaldehyde.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elmero.formaldehyde.R;
import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.db.dao.DataDao;
import com.elmero.formaldehyde.db.dao.SceneDao;
import com.elmero.formaldehyde.model.FormaldehydeData;
import com.elmero.formaldehyde.model.SceneData;

import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultAndHistoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static long count(String table) {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.database, table);
    }

    /**
     * Spinner position 0 opens the add-place dialog; the name is typed and confirmed, then the
     * main looper is idled so posted work is done before the caller asserts.
     */
    private static void enterPlaceName(ResultActivity activity, String name) {
        activity.placeSpinner.setSelection(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.scene_dialog_edit_text)).setText(name);
        dialog.findViewById(R.id.scene_dialog_ok_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Inserts a scene for the current user and returns its row id, which readings use as sceneId.
     */
    private static long insertScene(String name) {
        SceneData scene = new SceneData();
        scene.userId = DatabaseHelper.currentUser.id;
        scene.name = name;
        SceneDao dao = new SceneDao();
        return dao.insert(DatabaseHelper.database, dao.toContentValues(scene));
    }

    @Test
    public void saveShowsTheReadingAndStoresItWithANewPlace() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // currentValue is set directly, so the value passed on is known without a meter.
        test.currentValue = 0.2681;
        test.findViewById(R.id.save).performClick();
        Intent intent = shadowOf(test).getNextStartedActivity();
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        // 0.2681 is shown rounded to two decimals as 0.27, while the stored value keeps all four.
        assertEquals("0.27", ((TextView) activity.findViewById(R.id.save_formaldehyde_value_textview)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) activity.findViewById(R.id.save_test_time_textview)).getText().toString());

        // An empty name adds no scene. A real name adds a row and a spinner entry, giving two
        // entries: the add entry at 0 and the new place at 1.
        enterPlaceName(activity, "");
        assertEquals(0, count("T_SCENE"));
        enterPlaceName(activity, "客厅");
        assertEquals(1, count("T_SCENE"));
        assertEquals(2, activity.placeSpinner.getAdapter().getCount());

        // Saving while position 0 is selected is refused with a toast and writes nothing.
        activity.findViewById(R.id.savebutton).performClick();
        assertEquals("请选择测试地点", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("T_DATA"));

        activity.placeSpinner.setSelection(1);
        activity.findViewById(R.id.savebutton).performClick();

        Cursor cursor = new DataDao().queryAll(DatabaseHelper.database);
        assertTrue(cursor.moveToFirst());
        assertEquals(0.2681, cursor.getDouble(cursor.getColumnIndexOrThrow(DataDao.COLUMN_NUMERICAL)), 1e-9);
        // Spinner position 1 maps to sceneList index 0, so the row's scene id is the new place's
        // id; the date must fall within a minute of now.
        assertEquals(activity.sceneList.get(0).id, cursor.getLong(cursor.getColumnIndexOrThrow(DataDao.COLUMN_SCENE_ID)));
        assertTrue(System.currentTimeMillis() - cursor.getLong(cursor.getColumnIndexOrThrow(DataDao.COLUMN_DATE)) < 60000);
        cursor.close();
        assertEquals(0, count("T_PICTURE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithAPicturePathStoresThePicture() throws Exception {
        // The scene exists before the activity is built, so it is already at spinner position 1.
        insertScene("卧室");
        File picture = folder.newFile("capture.jpg");
        byte[] bytes = { 1, 2, 3, 4, 5 };
        FileOutputStream out = new FileOutputStream(picture);
        out.write(bytes);
        out.close();
        Intent intent = new Intent().putExtra(TestActivity.EXTRA_FORMALDEHYDE_VALUE, 0.12)
                .putExtra(TestActivity.EXTRA_PICTURE_PATH, picture.getPath());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();

        activity.placeSpinner.setSelection(1);
        activity.findViewById(R.id.savebutton).performClick();

        Cursor cursor = DatabaseHelper.database.rawQuery("select pic, picFormaldehyde from T_PICTURE", null);
        assertTrue(cursor.moveToFirst());
        // The file's five bytes must be stored verbatim as the blob, along with the reading 0.12.
        assertArrayEquals(bytes, cursor.getBlob(0));
        assertEquals(0.12, cursor.getDouble(1), 1e-6);
        cursor.close();
        assertEquals(1, count("T_DATA"));
    }

    @Test
    public void historyChartsTheChosenPlacesNewestTenReadings() {
        long otherPlace = insertScene("车内");
        long place = insertScene("客厅");
        DataDao dao = new DataDao();
        // Twelve readings one day apart, valued 0.05 to 0.60, go to one place, plus a 1.5 reading
        // for another place that must not be charted; explicit ids keep the rows distinct.
        long day = 24L * 3600 * 1000;
        long firstDay = 1700000000000L;
        for (int i = 0; i < 12; i++) {
            FormaldehydeData reading = new FormaldehydeData();
            reading.id = firstDay + i;
            reading.userId = DatabaseHelper.currentUser.id;
            reading.sceneId = place;
            reading.numerical = 0.05 * (i + 1);
            reading.date = firstDay + i * day;
            dao.insert(DatabaseHelper.database, dao.toContentValues(reading));
        }
        FormaldehydeData other = new FormaldehydeData();
        other.id = firstDay + 100;
        other.sceneId = otherPlace;
        other.numerical = 1.5;
        dao.insert(DatabaseHelper.database, dao.toContentValues(other));

        HistoryMainActivity activity = Robolectric.buildActivity(HistoryMainActivity.class).setup().get();
        ((com.elmero.formaldehyde.view.MySpinner) activity.findViewById(R.id.spaceList)).setSelection(2);

        XYSeries main = activity.seriesMain;
        // Only the newest ten appear, oldest first: i runs from 2 to 11, so point k has x = k +
        // 0.3 and value 0.05 * (k + 3), from 0.15 at x 0.3 to 0.60 at x 9.3.
        assertEquals(10, main.getItemCount());
        assertEquals(0.3, main.getX(0), 1e-9);
        assertEquals(9.3, main.getX(9), 1e-9);
        assertEquals(TestActivity.valueToPosition(0.15), main.getY(0), 1e-9);
        assertEquals(TestActivity.valueToPosition(0.6), main.getY(9), 1e-9);
        XYMultipleSeriesRenderer renderer = ReflectionHelpers.getField(activity, "chartRenderer");
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd");
        // The label at x 0.3 is the MM-dd date of the first shown reading, which is firstDay plus
        // two days, and the axis spans 0 to 10.
        assertEquals(fmt.format(new Date(firstDay + 2 * day)), renderer.getXTextLabels().get(0.3));
        assertEquals(Arrays.asList(0.0, 10.0), Arrays.asList(renderer.getXAxisMin(), renderer.getXAxisMax()));
        XYSeries mild = ReflectionHelpers.getField(activity, "mildSeries");
        // Level lines go through the same valueToPosition mapping as readings.
        assertEquals(TestActivity.valueToPosition(0.26f), mild.getY(1), 1e-9);
        assertEquals("轻度污染", mild.getAnnotationAt(0));
    }

    @Test
    public void chartsDrawTheOtherLinesWhenTheExcellentLevelIsZero() {
        // Setting excellentLevel to 0 in every T_CONF row must not stop the other level lines;
        // both charts still draw the good line at 0.16.
        ContentValues levels = new ContentValues();
        levels.put("excellentLevel", 0);
        DatabaseHelper.database.update("T_CONF", levels, null, null);

        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        XYSeries good = ReflectionHelpers.getField(test, "goodSeries");
        assertEquals(TestActivity.valueToPosition(0.16f), good.getY(0), 1e-9);
        HistoryMainActivity history = Robolectric.buildActivity(HistoryMainActivity.class).setup().get();
        XYSeries historyGood = ReflectionHelpers.getField(history, "goodSeries");
        assertEquals(TestActivity.valueToPosition(0.16f), historyGood.getY(0), 1e-9);
    }
}
