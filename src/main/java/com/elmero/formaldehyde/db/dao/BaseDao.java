package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One subclass per table. Each method takes the database to act on, so the same code serves
 * onCreate, where only db is open, and later calls.
 */
public abstract class BaseDao {
	
	/**
	 * 保存数据至指定的表中
	 * @param values 需要插入的数据
	 */
	public abstract long insert(SQLiteDatabase db, ContentValues values);
	
	/**
	 * 更新指定主键的数据
	 * @param id 更新的主键
	 * @param values 需要更新的数据
	 */
	public abstract int update(SQLiteDatabase db, long id, ContentValues values);
	
	/**
	 * 更新指定id的更新状态
	 * @param id 需要更新的主键
	 * @param updated 更新的状态，0未更新，1已更新
	 */
	public abstract int updateUpdated(SQLiteDatabase db, long id, int updated);
	
	/**
	 * 删除指定主键的数据
	 * @param id 需要删除的主键
	 */
	public abstract int delete(SQLiteDatabase db, long id);
	
	/**
	 * Returns an open cursor. The caller has to close it.
	 */
	public abstract Cursor queryAll(SQLiteDatabase db);
	
	public abstract Cursor queryUnsynced(SQLiteDatabase db);
}
