/*
 * Maps FormaldehydeData readings to and from T_DATA and runs its inserts, updates, deletes and
 * queries. The load methods fill a list the caller passes in, using cursors from the static
 * DatabaseHelper.database. The dataUpdated flag links them: new rows carry 0, the same value as
 * DatabaseHelper.FLAG_OFF. queryUnsynced and loadAll return only rows that still have 0, and
 * updateUpdated changes that flag.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.model.FormaldehydeData;

import java.util.List;

public class DataDao extends BaseDao {
	
	public static final String TABLE_NAME = "T_DATA";

	/**
	 * DatabaseHelper.onCreate creates T_DATA from its own copy of this statement, not from this
	 * constant, so column changes have to be made in both.
	 */
	public static final String CREATE_TABLE_SQL = "create table if not exists T_DATA ("
			+ "pk_dataId INTEGER PRIMARY KEY, " 
			+ "fk_userId INTEGER not null, "
			+ "dataNumerical double not null,"
			+ "dataAddress text, "
			+ "fk_SceneId int not null, "
			+ "dataDate INTEGER, "
			+ "dataNote text, "
			+ "dataUpdated int not null,"

			+ "FOREIGN KEY(fk_userId) REFERENCES T_USER(pk_userId), "
			+ "FOREIGN KEY(fk_sceneId) REFERENCES T_SCENE(pk_sceneId)"
			+ ")";

	public static final String COLUMN_ID = "pk_dataId";
	public static final String COLUMN_USER_ID = "fk_userId";
	public static final String COLUMN_NUMERICAL = "dataNumerical";
	
	public static final String COLUMN_ADDRESS = "dataAddress";
	public static final String COLUMN_SCENE_ID = "fk_SceneId";
	public static final String COLUMN_DATE = "dataDate";
	public static final String COLUMN_NOTE = "dataNote";
	public static final String COLUMN_UPDATED = "dataUpdated";
	
	/**
	 * 排序
	 */
	public static final String ORDER_BY_ID = COLUMN_ID + " asc";
	
	/**
	 * Every query selects exactly these columns, which is what the getColumnIndexOrThrow calls in
	 * the load methods need.
	 */
	private static final String[] COLUMNS = { 
		COLUMN_ID, COLUMN_USER_ID, COLUMN_NUMERICAL, 
		COLUMN_ADDRESS, COLUMN_SCENE_ID, COLUMN_DATE, 
		COLUMN_NOTE, COLUMN_UPDATED };
	
	/**
	 * Fixed field-to-column mapping: id is stored as pk_dataId, userId as fk_userId, sceneId as
	 * fk_SceneId, date as dataDate and updated as dataUpdated. loadAll and loadByScene read with
	 * the same mapping, so a FormaldehydeData round-trips.
	 */
	public ContentValues toContentValues(FormaldehydeData reading) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(COLUMN_ID, reading.id);
		contentValues.put(COLUMN_USER_ID, reading.userId);
		contentValues.put(COLUMN_NUMERICAL, reading.numerical);
		contentValues.put(COLUMN_ADDRESS, reading.address);
		contentValues.put(COLUMN_SCENE_ID, reading.sceneId);
		contentValues.put(COLUMN_DATE, reading.date);
		contentValues.put(COLUMN_NOTE, reading.note);
		contentValues.put(COLUMN_UPDATED, reading.updated);
		
		return contentValues;
	}
	
	/**
	 * Rows are read from queryUnsynced, so only rows with dataUpdated 0 are loaded, and they are
	 * appended without clearing the list. Example: rows flagged 0, 1 and 0 add two readings.
	 */
	public void loadAll(List<FormaldehydeData> readings){
		
		Cursor cursor = queryUnsynced(DatabaseHelper.database);
		
		while (cursor.moveToNext()) {
			FormaldehydeData reading = new FormaldehydeData();
			reading.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			reading.userId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
			reading.sceneId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_SCENE_ID));
			
			reading.numerical = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_NUMERICAL));
			reading.address = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ADDRESS));
			reading.date = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE));
			reading.note = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NOTE));
			reading.updated = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_UPDATED));
			
			readings.add(reading);
		}
		
		cursor.close();
	}
	
	/**
	 * Appends every row whose fk_SceneId equals sceneId, whatever its dataUpdated flag, and keeps
	 * what the list already held.
	 */
	public void loadByScene(long sceneId, List<FormaldehydeData> readings){
		
		Cursor cursor = queryBySceneId(DatabaseHelper.database,sceneId);
		
		while (cursor.moveToNext()) {
			FormaldehydeData reading = new FormaldehydeData();
			reading.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			reading.userId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
			reading.sceneId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_SCENE_ID));
			
			reading.numerical = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_NUMERICAL));
			reading.address = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ADDRESS));
			reading.date = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE));
			reading.note = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NOTE));
			reading.updated = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_UPDATED));
			
			readings.add(reading);
		}
		
		cursor.close();
	}

	@Override
	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(TABLE_NAME, null, values);
	}

	@Override
	public int update(SQLiteDatabase db, long id, ContentValues values) {
		// Returns the number of rows changed, which is 0 when no row has this pk_dataId.
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?",
				new String[] { String.valueOf(id) });
	}

	@Override
	public int updateUpdated(SQLiteDatabase db, long id, int updated) {
		// Only the flag column is written; other columns keep their values. Example:
		// updateUpdated(db, 5, DatabaseHelper.FLAG_ON) sets row 5 to 1, and queryUnsynced stops
		// returning it.
		ContentValues values = new ContentValues();
		values.put(COLUMN_UPDATED, updated);
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?",
				new String[] { String.valueOf(id) });
	}

	@Override
	public int delete(SQLiteDatabase db, long id) {
		return db.delete(TABLE_NAME, COLUMN_ID + "=?",
				new String[] { String.valueOf(id) });
	}

	@Override
	public Cursor queryAll(SQLiteDatabase db) {
		return db.query(TABLE_NAME, COLUMNS, null, null, null, null, null, null); 
	}
	
	public Cursor queryBySceneId(SQLiteDatabase db, long sceneId) {
		// sceneId is a long written straight into the selection, so sceneId 3 gives "fk_SceneId=3"
		// and no selection arguments are needed.
		return db.query(TABLE_NAME, COLUMNS, COLUMN_SCENE_ID + "="+sceneId, null, null, null, null); 
	}
	
	@Override
	public Cursor queryUnsynced(SQLiteDatabase db) {
		// Matches rows whose flag is exactly 0; no ORDER BY is given, so SQLite does not promise a
		// row order.
		return db.query(TABLE_NAME, COLUMNS, COLUMN_UPDATED + "=0", null, null, null, null);
	}

}
