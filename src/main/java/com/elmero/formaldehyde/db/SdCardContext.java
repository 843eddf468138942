/*
 * Puts database files in a "/Tahu" folder on external storage instead of the app's own database
 * directory. getDatabasePath creates that folder and an empty file for the name. It returns null
 * when storage is not mounted or the file cannot be created. Both openOrCreateDatabase overloads
 * go through requireDatabasePath, which turns that null into SQLiteCantOpenDatabaseException.
 */
package com.elmero.formaldehyde.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.elmero.formaldehyde.util.Logger;

import java.io.File;
import java.io.IOException;

/**
 * 需要把数据库文件放在SD卡中运行的类，重写
 * 1. getDatabasePath(String name)
 * 2. openOrCreateDatabase(String name, int mode, CursorFactory factory)
 */
public class SdCardContext extends ContextWrapper{

	public static final String DIR_NAME = "/Tahu";
	
	private static final String TAG = SdCardContext.class.getSimpleName();
	
	public SdCardContext(Context base) {
		super(base);
	}
	@Override
	public File getDatabasePath(String name) {
		String state = Environment.getExternalStorageState();
		
		if(!Environment.MEDIA_MOUNTED.equals(state)){
			Logger.error(TAG, "SD卡不存在，请加载SD卡");
			
			return null;
		}else{
			
			String dbDir = Environment.getExternalStorageDirectory().getAbsolutePath();
			// Example: with a storage root of /storage/emulated/0 and the name tahu.db, the path
			// is /storage/emulated/0/Tahu/tahu.db.
			String dbPath = dbDir + DIR_NAME + "/" + name;
			File databaseFile = new File(dbDir + DIR_NAME);
			if(!databaseFile.exists()){
				databaseFile.mkdirs();
			}
			databaseFile = new File(dbPath);
			
			boolean ret = false;
			
			// If the folder could not be made, createNewFile throws IOException; it is caught and
			// ret stays false, so null is returned.
			if (!databaseFile.exists()) {
				try {
					// SQLite opens a zero-length file as a new empty database, so creating it here
					// does not stop the later open.
					ret = databaseFile.createNewFile();
				} catch (IOException e) {
					Logger.error(TAG, e.getMessage());
					e.printStackTrace();
				}
			}else{
				ret = true;
			}
			
			if (!ret) {
				databaseFile = null;
			}
			
			return databaseFile;
			
		}
	}

	/**
	 * Throws SQLiteCantOpenDatabaseException when getDatabasePath gives no file.
	 */
	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		// mode and factory are ignored; the database is always opened with no cursor factory.
		return SQLiteDatabase
				.openOrCreateDatabase(requireDatabasePath(name), null);
		
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		// errorHandler, mode and factory are all ignored here as well.
		return SQLiteDatabase
				.openOrCreateDatabase(requireDatabasePath(name), null);
	}

	private File requireDatabasePath(String name) {
		File databaseFile = getDatabasePath(name);
		if (databaseFile == null) {
			throw new SQLiteCantOpenDatabaseException("SD卡不存在或数据库文件无法创建: " + name);
		}
		return databaseFile;
	}
	
}
