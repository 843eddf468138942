/*
 * Records the app's version name in T_DBVERSION. saveAppVersion creates the table if it is
 * missing, gets the version name from the package manager through getAppVersionName, and inserts
 * it as a new row, so every call adds one more row. selectLatestAppVersion reads the appVersion of
 * the row with the highest pk_id. The static methods build their own VersionDao, so the caller
 * supplies only the database.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elmero.formaldehyde.activity.MyApplication;
import com.elmero.formaldehyde.util.Logger;

public class VersionDao extends BaseDao {

	public static final String TABLE_NAME = "T_DBVERSION";

	public static final String COLUMN_ID = "pk_id";

	public static final String COLUMN_APP_VERSION = "appVersion";

	public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY, "
			+ COLUMN_APP_VERSION + " text not null"
			+ ")";

	private static final String TAG = VersionDao.class.getSimpleName();

	/**
	 * Only appVersion is projected. selectLatestAppVersion sorts by pk_id without needing to read
	 * it.
	 */
	private static final String[] COLUMNS = new String[] { COLUMN_APP_VERSION };

	public ContentValues toContentValues(String appVersion) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_APP_VERSION, appVersion);
		return values;
	}


	//保存 app version
	public static void saveAppVersion(SQLiteDatabase db) {

		// "if not exists" lets this run on every call, and only the following insert adds data.
		db.execSQL(CREATE_TABLE_SQL);

		String appVersion = getAppVersionName();
		Logger.debug(TAG, "versionName : " + appVersion);

		VersionDao versionDao = new VersionDao();

		long id = versionDao.insert(db, versionDao.toContentValues(appVersion));
		// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so the
		// result decides which message is logged.
		if (id == -1) {
			Logger.error(TAG, "versionName insertToTable error");
		} else {
			Logger.debug(TAG, "versionName insertToTable success, id : " + id);
		}

	}
	//查询 app version
	public static String getAppVersionName() {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = MyApplication.instance.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(MyApplication.instance.getPackageName(), 0);
			// TextUtils.isEmpty treats null and empty alike, so a missing versionName never
			// reaches the caller as null.
			versionName = (!TextUtils.isEmpty(pi.versionName)) ? pi.versionName : "";
		} catch (Exception e) {
            Logger.error(TAG, "getAppVersionName excepiton : " + e.getStackTrace());
		}
		return versionName;
	}


	@Override
	public long insert(SQLiteDatabase db, ContentValues values) {

		return db.insert(TABLE_NAME, null, values);

	}





	@Override
	public int update(SQLiteDatabase db, long id, ContentValues values) {
		return 0;
	}

	@Override
	public int delete(SQLiteDatabase db, long id) {
		return 0;
	}

	@Override
	public Cursor queryAll(SQLiteDatabase db) {
		return null;
	}

	@Override
	public Cursor queryUnsynced(SQLiteDatabase db) {
		return null;
	}

	@Override
    public int updateUpdated(SQLiteDatabase db, long id, int status) {
		return 0;
    }


	public String selectLatestAppVersion(SQLiteDatabase db) {
		String appVersion = "";
		try {
			// The rows are ordered by pk_id descending, and the limit "0,1" means offset 0, count
			// 1, so only the row with the highest id is read. With ids 1 and 2 present, row 2 is
			// read.
			Cursor c = db.query(TABLE_NAME, COLUMNS, null, null, null, null, COLUMN_ID + " DESC", "0,1");
			if (c.moveToNext()) {
				appVersion = c.getString(c.getColumnIndexOrThrow(COLUMN_APP_VERSION));
			} else {
				// An empty table leaves appVersion at its starting value and logs an error.
				Logger.error(TAG, "selectDBLatestAppVersion, c.moveToNext error");
			}
			c.close();
		} catch (Exception e) {
			// Query failures, such as a table that does not exist yet, are logged and swallowed,
			// so the caller gets the starting value instead of an exception.
			Logger.error(TAG, "selectDBLatestAppVersion exception : " + e.getMessage());
		}
		return appVersion;
	}
}
