/*
 * Runs on the helper's background thread when onOpen finds no stored app version. It deletes the
 * database files and then reopens the database, which rebuilds the schema through onCreate and
 * replaces the static connection.
 */
package com.elmero.formaldehyde.db;

import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.util.Logger;

class DatabaseRecreateTask implements Runnable {

	final DatabaseHelper helper;
	private final SQLiteDatabase database;

	DatabaseRecreateTask(DatabaseHelper helper,
			SQLiteDatabase database) {
		this.helper = helper;
		this.database = database;
	}

	@Override
	public void run() {
		Logger.debug(DatabaseHelper.TAG, "start recreate database");
		helper.deleteDatabase(database);
		helper.database = helper.getWritableDatabase();
	}
}
