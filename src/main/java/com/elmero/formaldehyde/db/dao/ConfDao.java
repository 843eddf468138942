/*
 * Maps ConfData to and from T_CONF, which onCreate seeds with one row whose id is 1.
 * toContentValues builds the row for insert. queryConf reads it back through the static
 * DatabaseHelper.database, so a DatabaseHelper must have been constructed first.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.model.ConfData;

/**
 * T_CONF
 */
public class ConfDao extends BaseDao{
	
	public static final String TABLE_NAME = "T_CONF";

	/**
	 * DatabaseHelper.onCreate runs its own copy of this statement rather than this constant, so a
	 * schema change has to be made in both places.
	 */
	public static final String CREATE_TABLE_SQL = "create table if not exists T_CONF ("
				+ "pk_confId INTEGER PRIMARY KEY, "
				+ "homeLevel float, "
				+ "carLevel float, "
				+ "furnitureLevel float, "
				+ "excellentLevel float, "
				+ "goodLevel float, "
				+ "mildLevel float, "
				+ "moderateLevel float, "
				+ "severeLevel float" + ")";
	
	// Columns
	public static final String COLUMN_ID = "pk_confId";
	
	public static final String COLUMN_HOME_LEVEL = "homeLevel";
	public static final String COLUMN_CAR_LEVEL = "carLevel";
	public static final String COLUMN_FURNITURE_LEVEL = "furnitureLevel";
	
	public static final String COLUMN_EXCELLENT_LEVEL = "excellentLevel";
	public static final String COLUMN_GOOD_LEVEL = "goodLevel";
	public static final String COLUMN_MILD_LEVEL = "mildLevel";
	public static final String COLUMN_MODERATE_LEVEL = "moderateLevel";
	public static final String COLUMN_SEVERE_LEVEL = "severeLevel";
	
	/**
	 * The columns queryAll selects, and therefore all that queryConf can read by name.
	 */
	private static final String[] ALL_COLUMNS = {COLUMN_ID, COLUMN_HOME_LEVEL, 
		COLUMN_CAR_LEVEL, COLUMN_FURNITURE_LEVEL, 
		COLUMN_EXCELLENT_LEVEL, COLUMN_GOOD_LEVEL, COLUMN_MILD_LEVEL, COLUMN_MODERATE_LEVEL, COLUMN_SEVERE_LEVEL};
	
	public ContentValues toContentValues(ConfData data) {
		ContentValues contentValues = new ContentValues();
		// The id is written too, so insert stores the caller's id; inserting an id that already
		// exists breaks the primary key and insert returns -1.
		contentValues.put(COLUMN_ID, data.id);
		
		contentValues.put(COLUMN_HOME_LEVEL, data.homeLevel);
		contentValues.put(COLUMN_CAR_LEVEL, data.carLevel);
		contentValues.put(COLUMN_FURNITURE_LEVEL, data.furnitureLevel);
		
		contentValues.put(COLUMN_EXCELLENT_LEVEL, data.excellentLevel);
		contentValues.put(COLUMN_GOOD_LEVEL, data.goodLevel);
		contentValues.put(COLUMN_MILD_LEVEL, data.mildLevel);
		contentValues.put(COLUMN_MODERATE_LEVEL, data.moderateLevel);
		contentValues.put(COLUMN_SEVERE_LEVEL, data.severeLevel);
		
		return contentValues;
	}
	
	/**
	 * On an empty table the cursor has no first row, and the ConfData comes back with its default
	 * field values.
	 */
	public ConfData queryConf(){
		ConfData data = new ConfData();
		
		Cursor cursor = queryAll(DatabaseHelper.database);
		// Only the first row is read; queryAll has no ORDER BY, and SQLite gives no row order
		// without one.
		if (cursor.moveToFirst()) {
			data.id = cursor.getLong(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_ID));
			data.carLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_CAR_LEVEL));
			data.furnitureLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_FURNITURE_LEVEL));
			data.homeLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_HOME_LEVEL));
			
			data.excellentLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_EXCELLENT_LEVEL));
			data.goodLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_GOOD_LEVEL));
			data.mildLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_MILD_LEVEL));
			data.moderateLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_MODERATE_LEVEL));
			data.severeLevel = cursor.getFloat(cursor.getColumnIndexOrThrow(ConfDao.COLUMN_SEVERE_LEVEL));
		}
		cursor.close();
		return data;
	}

	@Override
	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(TABLE_NAME, null, values);
	}

	@Override
	public int update(SQLiteDatabase db, long id, ContentValues values) {
		return db.update(TABLE_NAME, values, null, null);
	}

	@Override
	public int updateUpdated(SQLiteDatabase db ,long id, int updated) {
		return -1;
	}
	
	@Override
	public int delete(SQLiteDatabase db ,long id) {
		// The id is bound as a string argument; SQLite converts it to match the INTEGER key, and
		// the method returns the number of rows removed, 0 if none matched.
		return db.delete(TABLE_NAME, COLUMN_ID + "=?",
				new String[] { String.valueOf(id) });
	}

	@Override
	public Cursor queryAll(SQLiteDatabase db) {
		return db.query(TABLE_NAME, ALL_COLUMNS, null, null, null, null, null, null);
	}

	@Override
	public Cursor queryUnsynced(SQLiteDatabase db) {
		return null;
	}

}
