/*
 * Stores opinions in T_OPINION, each linked to a user row through fk_userId and marked by an
 * opnUpdated flag. queryUnsynced selects the rows whose flag is 0. loadUnsynced turns those rows
 * into OpinionData objects, and updateUpdated rewrites only the flag of one row. The loader reads
 * the shared DatabaseHelper.database, while every BaseDao operation here takes the handle from the
 * caller and addresses rows by pk_opnId.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.db.DatabaseHelper;
import com.elmero.formaldehyde.model.OpinionData;

import java.util.List;

public class OpinionDao extends BaseDao {

	public static final String TABLE_NAME = "T_OPINION";

	public static final String COLUMN_ID = "pk_opnId";
	public static final String COLUMN_USER_ID = "fk_userId";
	public static final String COLUMN_CONTENT = "opnContent";
	public static final String COLUMN_ADDRESS = "opnAddress";
	public static final String COLUMN_DATE = "opnDate";
	public static final String COLUMN_NOTE = "opnNote";
	public static final String COLUMN_CONTACT = "opnContact";
	public static final String COLUMN_UPDATED = "opnUpdated";

	/**
	 * opnUpdated is not null, so any values passed to insert must include it. The other data
	 * columns may be null, and the foreign key names the user table's id column.
	 */
	public static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY, "
			+ COLUMN_USER_ID + " INTEGER not null, "
			+ COLUMN_CONTENT + " text, "
			+ COLUMN_ADDRESS + " text,"
			+ COLUMN_DATE + " INTEGER, "
			+ COLUMN_NOTE + " text, "
			+ COLUMN_CONTACT + " text, "
			+ COLUMN_UPDATED + " int not null, FOREIGN KEY(" + COLUMN_USER_ID + ") REFERENCES " + UserDao.TABLE_NAME + "(" + UserDao.COLUMN_ID + ")"
			+ ")";


	/**
	 * This projection serves both queryAll and queryUnsynced. The loader looks columns up by name,
	 * so their order here does not matter.
	 */
	private static final String[] COLUMNS = new String[] { COLUMN_ID, COLUMN_USER_ID, COLUMN_CONTENT, COLUMN_ADDRESS, COLUMN_DATE, COLUMN_NOTE, COLUMN_CONTACT, COLUMN_UPDATED };

	/**
	 * Each OpinionData field goes to its opinion column. The row id is left out, so SQLite
	 * assigns it.
	 */
	public ContentValues toContentValues(OpinionData opinion) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_USER_ID, opinion.userId);
		values.put(COLUMN_CONTENT, opinion.content);
		values.put(COLUMN_ADDRESS, opinion.address);
		values.put(COLUMN_DATE, opinion.date);
		values.put(COLUMN_NOTE, opinion.note);
		values.put(COLUMN_CONTACT, opinion.contact);
		values.put(COLUMN_UPDATED, opinion.updated);
		return values;
	}

	/**
	 * Reads from the shared DatabaseHelper.database rather than a passed-in handle. id
	 * receives the row id, and only rows with flag 0 are appended.
	 */
	public void loadUnsynced(List<OpinionData> opinions) {
		Cursor cursor = queryUnsynced(DatabaseHelper.database);
		while (cursor.moveToNext()) {
			OpinionData values = new OpinionData();
			values.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			values.userId = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_USER_ID));
			values.content = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTENT));
			values.address = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ADDRESS));
			values.date = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_DATE));
			values.note = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NOTE));
			values.contact = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTACT));
			values.updated = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_UPDATED));
			// opinions is only appended to and never cleared.
			opinions.add(values);
		}
		cursor.close();
	}

	@Override
	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(TABLE_NAME, null, values);
	}

	@Override
	public int update(SQLiteDatabase db, long id, ContentValues values) {
		// The id is bound as a selection argument. Only the columns present in values are changed,
		// and the return is the number of rows updated, 0 when no row has that id.
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { String .valueOf(id) });
	}

	@Override
	public int updateUpdated(SQLiteDatabase db, long id, int status) {
		// Only the flag goes into the values, so the row's other columns are kept. For example,
		// updateUpdated(db, 5, 1) sets row 5's flag to 1, and queryUnsynced stops returning that
		// row.
		ContentValues values = new ContentValues();
		values.put(COLUMN_UPDATED, status);
		return db.update(TABLE_NAME, values, COLUMN_ID + "=?", new String[] { String .valueOf(id) });
	}

	@Override
	public int delete(SQLiteDatabase db, long id) {
		// Returns the number of rows removed: 1 for an existing id, 0 otherwise.
		return db.delete(TABLE_NAME, COLUMN_ID + "=?", new String[] { String.valueOf(id) });
	}

	@Override
	public Cursor queryAll(SQLiteDatabase db) {
		return db.query(TABLE_NAME, COLUMNS, null, null, null, null, null, null);
	}

	@Override
	public Cursor queryUnsynced(SQLiteDatabase db) {
		// The filter is the literal "=0" with no arguments, so a row with any nonzero flag is
		// excluded.
		return db.query(TABLE_NAME, COLUMNS, COLUMN_UPDATED + "=0", null, null, null, null, null);
	}


}
