/*
 * Holds the user table, one row per user id, with a phone type and a userUpdated flag. The
 * opinion, picture and scene tables point their fk_userId foreign keys at its TABLE_NAME and
 * COLUMN_ID. getCurrentUserId takes the id of the first row read from the shared
 * DatabaseHelper.database. The other operations take the handle from the caller and address rows
 * by pk_userId.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.model.UserData;

public class UserDao extends BaseDao {

	public static final String TABLE_NAME = "T_USER";

	public static final String COLUMN_ID = "pk_userId";
	public static final String COLUMN_PHONE_TYPE = "phoneType";
	public static final String COLUMN_UPDATED = "userUpdated";

	public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY,"
			+ COLUMN_PHONE_TYPE + " text, "
			+ COLUMN_UPDATED + " int not null"
			+ ")";

	private static final String[] COLUMNS = new String[] {
			COLUMN_ID,
			COLUMN_PHONE_TYPE, COLUMN_UPDATED  };

	/**
	 * UserData fields carry the user columns: id becomes pk_userId explicitly, so the id comes
	 * from the caller rather than SQLite.
	 */
	public ContentValues toContentValues(UserData userInfo) {
		ContentValues user = new ContentValues();
		// With the id written explicitly, inserting an id that already exists makes insert return
		// -1 instead of adding a row.
		user.put(COLUMN_ID, userInfo.id);
		user.put(COLUMN_PHONE_TYPE, userInfo.phoneType);
		user.put(COLUMN_UPDATED, userInfo.updated);
		return user;
	}

	/**
	 * Takes whichever row the unordered queryAll returns first and yields its id, or 0 when the
	 * table is empty. The finally block closes the cursor on both paths, including the early
	 * return.
	 */
	public long getCurrentUserId() {
		Cursor cursor = queryAll(DatabaseHelper.database);
		try {
			if (cursor.moveToNext()) {
				return cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			}
			return 0;
		} finally {
			cursor.close();
		}
	}


	@Override
	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(TABLE_NAME, null, values);
	}

	@Override
	public int update(SQLiteDatabase db, long id, ContentValues values) {
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { String .valueOf(id) });
	}

	@Override
	public int updateUpdated(SQLiteDatabase db, long id, int status) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_UPDATED, status);
		// Only userUpdated changes. A status of 0 makes the row match queryUnsynced again.
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { String .valueOf(id) });
	}

	@Override
	public int delete(SQLiteDatabase db, long id) {
		return db.delete(TABLE_NAME, COLUMN_ID + "=?", new String[] { String.valueOf(id) });
	}

	@Override
	public Cursor queryAll(SQLiteDatabase db) {
		return db.query(TABLE_NAME, COLUMNS, null, null, null, null, null, null);
	}

	@Override
	public Cursor queryUnsynced(SQLiteDatabase db) {
		return db.query(TABLE_NAME, COLUMNS, COLUMN_UPDATED + "=0", null, null, null, null);
	}
}
