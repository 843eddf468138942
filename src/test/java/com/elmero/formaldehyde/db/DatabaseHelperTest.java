/*
 * Checks the life cycle of DatabaseHelper under Robolectric: the seeds a new database holds, what
 * a new helper does when the stored version names are older or missing, its date-time text format,
 * and where SdCardContext puts database files. Tests work on the static DatabaseHelper.database
 * and currentUser, which are already open and set when a test starts. Constructing another helper
 * may replace DatabaseHelper.database, so tests read it again after doing so.
 */
package com.elmero.formaldehyde.db;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;

import com.elmero.formaldehyde.activity.MyApplication;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.db.dao.UserDao;
import com.elmero.formaldehyde.db.dao.VersionDao;
import com.elmero.formaldehyde.model.ConfData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static long count(SQLiteDatabase db, String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void newDatabaseHoldsItsSeeds() {
        SQLiteDatabase db = DatabaseHelper.database;
        assertEquals(1, count(db, "T_USER"));
        assertTrue(DatabaseHelper.currentUser.id > 0);
        ConfData conf = new ConfDao().queryConf();
        float[] levels = { conf.homeLevel, conf.carLevel, conf.furnitureLevel, conf.excellentLevel,
                conf.goodLevel, conf.mildLevel, conf.moderateLevel, conf.severeLevel };
        // Expected seeds in the same order as the levels array above. A delta of 0 demands exact
        // float values.
        float[] seeds = { 0.08f, 0.1f, 0.2f, 0.1f, 0.16f, 0.26f, 0.34f, 0f };
        for (int i = 0; i < seeds.length; i++) {
            assertEquals(seeds[i], levels[i], 0f);
        }
        assertEquals(2, count(db, "T_FAQ"));
        assertEquals("1.0", new VersionDao().selectLatestAppVersion(db));

        // Resetting first means that only close-guard errors from getCurrentUserId count. A cursor
        // it leaves open would show up in the check below.
        ShadowCloseGuard.reset();
        assertEquals(DatabaseHelper.currentUser.id, new UserDao().getCurrentUserId());
        assertEquals("cursors left open", 0, ShadowCloseGuard.getErrors().size());
    }

    @Test
    public void olderVersionNameIsFollowedByTheCurrentOneOnOpen() {
        VersionDao versionDao = new VersionDao();
        // Adds an older version name after the seeded 1.0.
        versionDao.insert(DatabaseHelper.database, versionDao.toContentValues("0.9"));

        new DatabaseHelper(RuntimeEnvironment.getApplication());

        assertEquals("1.0", versionDao.selectLatestAppVersion(DatabaseHelper.database));
        // There are three rows: the seeded 1.0, the added 0.9, and a 1.0 that the new helper
        // appends because the latest name it found was older.
        assertEquals(3, count(DatabaseHelper.database, "T_DBVERSION"));
    }

    @Test
    public void databaseWithoutVersionIsRecreated() throws Exception {
        SQLiteDatabase old = DatabaseHelper.database;
        // With no version rows left, a new helper recreates the database. The scene row shows
        // whether old data survives.
        old.delete("T_DBVERSION", null, null);
        ContentValues scene = new ContentValues();
        scene.put("fk_userId", 1);
        scene.put("sceneName", "kitchen");
        scene.put("sceneUpdated", 0);
        old.insert("T_SCENE", null, scene);

        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The recreate runs on the helper's thread: wait until that thread has run it.
        Handler handler = ReflectionHelpers.getField(helper, "handler");
        CountDownLatch done = new CountDownLatch(1);
        // A Handler runs posted messages in order, so this countdown runs only after the work the
        // helper queued earlier on the same handler.
        handler.post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // The recreate opens a new database object without the scene and seeds the version again.
        assertNotSame(old, DatabaseHelper.database);
        assertEquals(0, count(DatabaseHelper.database, "T_SCENE"));
        assertEquals("1.0", new VersionDao().selectLatestAppVersion(DatabaseHelper.database));
    }

    @Test
    public void dateTimeFormatAndParseRoundTrip() {
        DatabaseHelper helper = ((MyApplication) RuntimeEnvironment.getApplication()).getDataManager();
        // This time has no milliseconds, which the seconds-only text could not carry, so it
        // round-trips exactly.
        long time = 1700000000000L;
        String text = helper.formatDateTime(time);
        assertTrue(text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(time, helper.parseDateTime(text));
        // Text that does not parse gives 0 rather than an exception.
        assertEquals(0L, helper.parseDateTime("not a date"));
    }

    @Test
    public void sdCardContextKeepsDatabasesUnderTahu() {
        SdCardContext context = new SdCardContext(RuntimeEnvironment.getApplication());
        // While external storage is not mounted there is no path, and opening fails with
        // SQLiteCantOpenDatabaseException.
        assertNull(context.getDatabasePath("meter.db"));
        assertThrows(SQLiteCantOpenDatabaseException.class, () -> context.openOrCreateDatabase("meter.db", 0, null));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File expected = new File(Environment.getExternalStorageDirectory(), "Tahu/meter.db");
        assertEquals(expected.getAbsolutePath(), context.getDatabasePath("meter.db").getAbsolutePath());
        // By the time the path is answered, the Tahu directory exists, so opening the database
        // there can succeed.
        assertTrue(expected.getParentFile().isDirectory());
        SQLiteDatabase db = context.openOrCreateDatabase("meter.db", 0, null);
        assertEquals(expected.getAbsolutePath(), db.getPath());
        db.close();
    }
}
