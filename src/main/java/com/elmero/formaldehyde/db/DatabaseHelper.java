/*
 * Opens the app's SQLite database, builds its schema and seed rows when the file is new, and
 * checks the stored app version every time it is opened. The constructor starts a background
 * HandlerThread and then opens the database at once. That means onCreate and onOpen run inside the
 * constructor, and the connection lands in the static database field that ConfDao and DataDao
 * read. onOpen also refills the static currentUser from the user table. When no app version is
 * stored, onOpen posts a DatabaseRecreateTask, which deletes the files through deleteDatabase and
 * reopens them, so onCreate runs again.
 */
package com.elmero.formaldehyde.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elmero.formaldehyde.db.dao.CompanyTable;
import com.elmero.formaldehyde.db.dao.ConfDao;
import com.elmero.formaldehyde.db.dao.FaqDao;
import com.elmero.formaldehyde.db.dao.UserDao;
import com.elmero.formaldehyde.db.dao.VersionDao;
import com.elmero.formaldehyde.model.ConfData;
import com.elmero.formaldehyde.model.UserData;
import com.elmero.formaldehyde.util.DeviceInfo;
import com.elmero.formaldehyde.util.Logger;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class helps open, create, and upgrade the database file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * Values for the *Updated columns; DataDao.queryUnsynced matches the literal 0, so FLAG_OFF
	 * has to stay 0 for unsynced rows to be found.
	 */
	public static final int FLAG_OFF = 0;
	public static final int FLAG_ON = 1;

	// Used to read and write data 
	public static SQLiteDatabase database;
	
	// 时间日期格式化
	public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss"; // 完整的日期时间格式1970-01-01 12:00:00
	public static final String DATE_PATTERN = "yyyy-MM-dd"; // 日期格式1970-01-01
	public static final String COMPACT_DATE_PATTERN = "yyyyMMdd"; // 紧凑日期格式19700101
	
	/**
	 * onUpgrade is empty, so changing this number makes SQLiteOpenHelper call a method that does
	 * nothing; app upgrades are detected from the stored version name in onOpen instead.
	 */
	private static final int DATABASE_VERSION = 20140401;
	private static final String DATABASE_NAME = "tahu.db";
	
	/**
	 * Package-private so DatabaseRecreateTask can log under the same tag.
	 */
	static final String TAG = DatabaseHelper.class.getSimpleName();
	
	/**
	 * Background handler used to recreate the database file.
	 */
	private Handler handler;
	private Context context;
	
	/**
	 * this is the current user
	 */
	public static UserData currentUser = null;
	
	/**
	 * These formatters use the default locale and time zone.
	 */
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATETIME_PATTERN);
	private SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
	private SimpleDateFormat compactDateFormat = new SimpleDateFormat(COMPACT_DATE_PATTERN);
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		this.context = context;
		
		// The handler has to exist before getWritableDatabase below, because onOpen may post the
		// recreate task to it during that call.
		HandlerThread thread = new HandlerThread("DBHelper");
		thread.start();
		handler = new Handler(thread.getLooper());
		
		// For a new file this call runs onCreate and then onOpen before it returns, so database
		// and currentUser are both set when the constructor ends.
		database = getWritableDatabase();
	}
	
	public DatabaseHelper(Context context) {
		this(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		
		// Every statement uses "if not exists", so a table that is already there is skipped
		// instead of failing. In T_DATA the FOREIGN KEY clause names fk_sceneId for the column
		// declared as fk_SceneId; SQLite column names are case-insensitive, so both refer to the
		// same column.
		Logger.debug(TAG, "DBHelper onCreate");
		
		// 创建监测数据表
		// 外键设置"FOREIGN KEY(fk_userId) REFERENCES T_USER(pk_userId)"
		db.execSQL("create table if not exists T_DATA ("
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
				+ ")");
		
		// 创建意见反馈表
		db.execSQL("create table if not exists T_OPINION ("
				+ "pk_opnId INTEGER PRIMARY KEY, "
				+ "fk_userId INTEGER not null, "
				+ "opnContent text, "
				+ "opnAddress text,"
				+ "opnDate INTEGER, "
				+ "opnNote text, "
				+ "opnContact text, "
				+ "opnUpdated int not null, "
				+ "FOREIGN KEY(fk_userId) REFERENCES T_USER(pk_userId)"
				+ ")");
		db.execSQL("create table if not exists T_PICTURE ("
				+ "pk_picId INTEGER PRIMARY KEY, "
				+ "fk_userId INTEGER not null, "
				+ "pic BLOB, "
				+ "picAddress text, "
				+ "picFormaldehyde double not null, "
				+ "picDate INTEGER, "
				+ "picNote text, "
				+ "FOREIGN KEY(fk_userId) REFERENCES T_USER(pk_userId)"
				+ ")");

		db.execSQL("create table if not exists T_SCENE ("
				+ "pk_sceneId INTEGER PRIMARY KEY, "
				+ "fk_userId int not null, "
				+ "sceneName text, "
				+ "sceneUpdated int not null, "
				+ "FOREIGN KEY(fk_userId) REFERENCES T_USER(pk_userId)"
				+ ")");

		// T_USER is created after the tables that reference it; SQLite accepts a foreign key that
		// points to a table that does not exist yet, so this order is allowed.
		db.execSQL("create table if not exists T_USER ("
				+ "pk_userId INTEGER PRIMARY KEY,"
				+ "phoneType text, "
				+ "userUpdated int not null" + ")");
		
		// 创建常量配置表
		db.execSQL("create table if not exists T_CONF ("
				+ "pk_confId INTEGER PRIMARY KEY, "
				+ "homeLevel float, "
				+ "carLevel float, "
				+ "furnitureLevel float, "
				+ "excellentLevel float, "
				+ "goodLevel float, "
				+ "mildLevel float, "
				+ "moderateLevel float, "
				+ "severeLevel float" + ")");
		
		// onOpen runs right after onCreate and reads the version back through
		// selectLatestAppVersion; if that comes back empty, it schedules a recreate.
		FaqDao.seedDefaults(db);
		CompanyTable.createTable(db);
		VersionDao.saveAppVersion(db);
		
		// insert into user
		UserData user = new UserData();
		// The creation time in milliseconds becomes pk_userId. onOpen reads the row back into
		// currentUser.
		user.id = System.currentTimeMillis();
		user.phoneType = DeviceInfo.getPhoneInfoBasic(context);
		user.updated = FLAG_OFF;
		
		UserDao userDao = new UserDao();
		long userId = userDao.insert(db, userDao.toContentValues(user));
		Logger.debug(TAG, "DBHelper.onCreate, insert into user success , return id : " + userId);
		Logger.debug(TAG, "pk_userId:" + user.id + " userUpdated:" + user.updated);
		Logger.debug(TAG, DeviceInfo.getDeviceReport(context));
		
		// A failed user insert is only logged and onCreate carries on; onOpen will then find no
		// row and leave currentUser with default fields.
		if (userId == -1) {
			Logger.error(TAG, "DBHelper.onCreate, insert into user error!");
		}
		
		// insert into conf
		ConfData confData = new ConfData();
		// The configuration row always gets pk_confId 1; because that is the primary key,
		// inserting the same row a second time would fail and return -1.
		confData.id = 1L;
		confData.homeLevel = 0.08f;
		confData.carLevel = 0.1f;
		confData.furnitureLevel = 0.2f;
		confData.excellentLevel = 0.1f;
		confData.goodLevel = 0.16f;
		confData.mildLevel = 0.26f;
		confData.moderateLevel = 0.34f;
		confData.severeLevel = 0.0f;
		
		ConfDao confDao = new ConfDao();
		long confId = confDao.insert(db, confDao.toContentValues(confData));
		
		if (confId == -1) {
			Logger.error(TAG, "DBHelper.onCreate, insert into conf error!");
		}
		
	}

	/**
	 * Loads the current user and compares the app version stored in the
	 * database with the running one.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {

		Logger.debug(TAG, "DBHelper onOpen");

		// currentUser is replaced on every open. If the user table is empty it stays a fresh
		// UserData with default fields, never null.
		super.onOpen(db);

		// check user info
		currentUser = new UserData();
		// Only the first row is read; any further user rows are ignored.
		Cursor cursor = new UserDao().queryAll(db);
		if (cursor.moveToNext()) {
			currentUser.id = cursor.getLong(cursor
					.getColumnIndexOrThrow("pk_userId"));
			currentUser.phoneType = cursor.getString(cursor
					.getColumnIndexOrThrow("phoneType"));
			currentUser.updated = cursor.getInt(cursor
					.getColumnIndexOrThrow("userUpdated"));

			Logger.debug(TAG, "DBHelper.onOpen , select from user success");
			Logger.debug(TAG, "pk_userId:" + currentUser.id + " "
					+ currentUser.phoneType + " userUpdated:"
					+ currentUser.updated);
		} else {
			Logger.error(TAG, "DBHelper.onOpen , no data in user table!");
		}
		cursor.close();

		// check app version
		VersionDao versionDao = new VersionDao();
		String dbVersionName = versionDao.selectLatestAppVersion(db);

		Logger.debug(TAG, "dbVersionName : " + dbVersionName);

		// A null or empty stored version schedules a full recreate; it runs later on the DBHelper
		// thread, not inside this open call.
		if (TextUtils.isEmpty(dbVersionName)) {
			handler.post(new DatabaseRecreateTask(this, db));
		} else {

			// check whether app is be updated
			String curVersionName = VersionDao.getAppVersionName();

			Logger.debug(TAG, "curVersionName : " + curVersionName);

			// Example: stored "1.0" and running "1.1" run the upgrade hook and insert "1.1"; an
			// empty running version or an equal one changes nothing.
			if (!TextUtils.isEmpty(curVersionName) && !dbVersionName.equals(curVersionName)) {
				handleDatabaseUpgrade(db, dbVersionName, curVersionName);

				// A failed insert is only logged.
				long id = versionDao.insert(db, versionDao.toContentValues(curVersionName));

				if (id == -1) {
					Logger.error(TAG, "curVersionName insertToTable error");
				} else {
					Logger.debug(TAG, "curVersionName insertToTable success, id : " + id);
				}
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void handleDatabaseUpgrade(SQLiteDatabase db,
			String dbVersionName, String curVersionName) {

		Logger.debug(TAG, "handDatabaseUpgrade, dbVersionName : "
				+ dbVersionName + " curVersionName : " + curVersionName);
	}

	void deleteDatabase(SQLiteDatabase db) {

		// The path is taken while the connection is still open; the main file and its companion
		// files are then deleted by that path.
		File databaseFile = new File(db.getPath());

		Logger.debug(TAG, "deleteDatabase, path : " + db.getPath());

		// close the connection before deleting the files
		db.close();
		boolean ret = deleteDatabaseFiles(databaseFile);

		Logger.debug(TAG, "deleteDatabaseFile, ret : " + ret);
	}
	
	/**
	 * Deletes the database file together with its journal, shm, wal and
	 * master journal files.
	 */
	public static boolean deleteDatabaseFiles(File file) {
        if (file == null) {
            throw new IllegalArgumentException("file must not be null");
        }

        // Each delete is ORed in, so the result is true if any one file was removed. If only the
        // main file and its -journal exist, the first two deletes succeed and the result is true;
        // if no files exist, it is false.
        boolean deleted = false;
        deleted |= file.delete();
        deleted |= new File(file.getPath() + "-journal").delete();
        deleted |= new File(file.getPath() + "-shm").delete();
        deleted |= new File(file.getPath() + "-wal").delete();

        File dir = file.getParentFile();
        if (dir != null) {
            // Master journal files carry the database file name plus "-mj" followed by more
            // characters, so they are found by prefix in the same directory.
            final String prefix = file.getName() + "-mj";
            for (File masterJournal : dir.listFiles(new PrefixFileFilter(prefix))) {
                deleted |= masterJournal.delete();
            }
        }
        return deleted;
    }
	
	/**
	 * time is milliseconds since the epoch, written in the DATETIME_PATTERN shape in the default
	 * time zone.
	 */
	public String formatDateTime(long time){
		Date date = new Date(time);
		return dateTimeFormat.format(date);
	}
	
	public long parseDateTime(String datetime){
		// A string that does not match DATETIME_PATTERN is logged and gives 0, the same value the
		// epoch itself would parse to.
		long time = 0L;
		try {
			Date date = dateTimeFormat.parse(datetime);
			time = date.getTime();
		} catch (ParseException e) {
			Logger.debug(TAG, e.getMessage());
			e.printStackTrace();
		}
		return time;
	}
}
