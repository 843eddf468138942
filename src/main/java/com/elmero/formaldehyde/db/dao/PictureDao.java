/*
 * Keeps pictures in T_PICTURE as BLOBs, along with a formaldehyde reading, an address, a date and
 * a note, and ties each row to a user through fk_userId. loadAll reads every row through the
 * shared DatabaseHelper.database, logs the cursor, and appends one PictureData per row. Insert,
 * update and delete take the handle from the caller and address rows by pk_picId. The table has no
 * update flag column.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.model.PictureData;
import com.elmero.formaldehyde.util.Logger;

import java.util.List;

public class PictureDao extends BaseDao {

	public static final String TABLE_NAME = "T_PICTURE";

	public static final String COLUMN_ID = "pk_picId";
	public static final String COLUMN_USER_ID = "fk_userId";
	public static final String COLUMN_PIC = "pic";
	public static final String COLUMN_ADDRESS = "picAddress";
	public static final String COLUMN_FORMALDEHYDE = "picFormaldehyde";
	public static final String COLUMN_DATE = "picDate";
	public static final String COLUMN_NOTE = "picNote";

	/**
	 * picFormaldehyde is not null, so an insert whose values lack a reading fails. The image,
	 * address, date and note may be left null.
	 */
	public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY, "
			+ COLUMN_USER_ID + " INTEGER not null, "
			+ COLUMN_PIC + " BLOB, "
			+ COLUMN_ADDRESS + " text, "
			+ COLUMN_FORMALDEHYDE + " double not null, "

			+ COLUMN_DATE + " INTEGER, "
			+ COLUMN_NOTE + " text, FOREIGN KEY(" + COLUMN_USER_ID + ") REFERENCES " + UserDao.TABLE_NAME + "(" + UserDao.COLUMN_ID + ")"
			+ ")";

	private static final String TAG = PictureDao.class.getSimpleName();


	/**
	 * This is the projection used by queryAll. Every column is read back by name in loadAll, so
	 * the order here does not matter.
	 */
	private static final String[] COLUMNS = new String[] { COLUMN_ID, COLUMN_USER_ID, COLUMN_PIC, COLUMN_ADDRESS, COLUMN_FORMALDEHYDE, COLUMN_DATE, COLUMN_NOTE};

	/**
	 * Unlike the other DAOs, the id is written explicitly: id becomes pk_picId, so reusing an
	 * existing id makes insert return -1. pic is the image BLOB and formaldehyde the reading.
	 */
	public ContentValues toContentValues(PictureData picture) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_ID, picture.id);
		values.put(COLUMN_USER_ID, picture.userId);
		values.put(COLUMN_PIC, picture.pic);
		values.put(COLUMN_ADDRESS, picture.address);
		values.put(COLUMN_FORMALDEHYDE, picture.formaldehyde);
		values.put(COLUMN_DATE, picture.date); //date用来保存检测日期millis.
		values.put(COLUMN_NOTE, picture.note); //note 保存用户备注.
		return values;
	}

	public void loadAll(List<PictureData> pictures) {
		// The handle is not a parameter here, so DatabaseHelper.database must already hold an open
		// database when this method runs.
		Cursor cursor = queryAll(DatabaseHelper.database);
		Logger.debug(TAG, "curser : " + cursor);
		while (cursor.moveToNext()) {
			PictureData picture = new PictureData();
			picture.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			picture.userId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
			// The reading is stored as a double column and is read back with getDouble. The BLOB
			// comes back as a byte array through getBlob.
			picture.formaldehyde = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_FORMALDEHYDE));
			picture.pic = cursor.getBlob(cursor.getColumnIndexOrThrow(COLUMN_PIC));
			picture.address = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ADDRESS));
			picture.date = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE));
			picture.note = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NOTE));
			// pictures is appended to, never cleared, so earlier contents of the list remain.
			pictures.add(picture);
		}
		cursor.close();
	}



	@Override
	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(TABLE_NAME, null, values);
	}

	@Override
	public int update(SQLiteDatabase db, long id, ContentValues values) {
		// The update changes only the columns present in values. Values from toContentValues
		// include pk_picId, so if picture.id differs from id, the row's key is rewritten.
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { String .valueOf(id) });
	}

	@Override
	public int updateUpdated(SQLiteDatabase db, long id, int status) {
		return -1;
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
		return null;
	}


}
