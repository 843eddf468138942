/*
 * Stores named scenes per user in T_SCENE, each with a sceneUpdated flag. loadAll and loadUnsynced
 * both read through the shared DatabaseHelper.database and fill SceneData objects field by field.
 * loadUnsynced is limited by queryUnsynced to rows whose flag is 0, and updateUpdated changes only
 * that flag. Insert, update and delete take the handle from the caller and address rows by
 * pk_sceneId.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.model.SceneData;

import java.util.List;

public class SceneDao extends BaseDao {

	public static final String TABLE_NAME = "T_SCENE";

	public static final String COLUMN_ID = "pk_sceneId";
	public static final String COLUMN_USER_ID = "fk_userId";
	public static final String COLUMN_NAME = "sceneName";
	public static final String COLUMN_UPDATED = "sceneUpdated";

	/**
	 * fk_userId is declared int rather than INTEGER. Under SQLite type affinity both names give
	 * integer storage, so getLong reads the value back unchanged.
	 */
	public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY, "
			+ COLUMN_USER_ID + " int not null, "
			+ COLUMN_NAME + " text, "
			+ COLUMN_UPDATED + " int not null, FOREIGN KEY(" + COLUMN_USER_ID + ") REFERENCES " + UserDao.TABLE_NAME + "(" + UserDao.COLUMN_ID + ")"
			+ ")";

	/**
	 * Both queryAll and queryUnsynced project these four columns. The loaders look columns up by
	 * name.
	 */
	private static final String[] COLUMNS = new String[] { COLUMN_ID, COLUMN_USER_ID, COLUMN_NAME, COLUMN_UPDATED};

	/**
	 * SceneData carries the scene columns. id is not written, so SQLite assigns the row id.
	 */
	public ContentValues toContentValues(SceneData scene) {
		ContentValues newscene = new ContentValues();
		newscene.put(COLUMN_USER_ID, scene.userId);
		newscene.put(COLUMN_NAME, scene.name);
		newscene.put(COLUMN_UPDATED, scene.updated);
		return newscene;
	}

	/**
	 * Reads every row from the shared DatabaseHelper.database. id receives the row id.
	 */
	public void loadAll(List<SceneData> scenes) {
		Cursor cursor = new SceneDao().queryAll(DatabaseHelper.database);
		while (cursor.moveToNext()) {
			SceneData scene = new SceneData();
			scene.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			scene.userId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
			scene.name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
			scene.updated = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_UPDATED));
			scenes.add(scene);
		}
		cursor.close();
	}

	/**
	 * The row mapping is the same as in loadAll, and only the cursor differs. A column change must
	 * therefore be made in both loops.
	 */
	public void loadUnsynced(List<SceneData> scenes) {
		Cursor cursor = queryUnsynced(DatabaseHelper.database);
		while (cursor.moveToNext()) {
			SceneData scene = new SceneData();
			scene.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			scene.userId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
			scene.name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
			scene.updated = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_UPDATED));
			// scenes is only appended to, so the caller decides whether to clear it first.
			scenes.add(scene);
		}
		cursor.close();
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
		// For example, updateUpdated(db, 3, 1) sets row 3's flag to 1 and returns 1, or returns 0
		// if row 3 does not exist. After that, loadUnsynced skips the row.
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
		// This uses the seven-argument query with no limit and no order, so every row with the
		// flag at 0 comes back.
		return db.query(TABLE_NAME, COLUMNS, COLUMN_UPDATED + "=0", null, null, null, null);
	}
}
