/*
 * Manages the FAQ table of question and answer pairs. seedDefaults creates the table if needed and
 * inserts two fixed entries through an instance of the class. Reading goes from queryAll to
 * loadAllInto, which copies each cursor row into a new FaqData in the caller's list. Unlike the
 * other DAOs, it does not extend BaseDao, and every method takes the database handle as a
 * parameter.
 */
package com.elmero.formaldehyde.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elmero.formaldehyde.model.FaqData;

import java.util.List;

public class FaqDao {

	public static final String COLUMN_ID = "pk_faqId";
	public static final String COLUMN_QUESTION = "question";
	public static final String COLUMN_ANSWER = "answer";

	private static final String TABLE_NAME = "T_FAQ";

	/**
	 * Both text columns are required, while pk_faqId is an INTEGER PRIMARY KEY, so SQLite assigns
	 * it when an insert leaves it out.
	 */
	private static final String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + " ("
			+ COLUMN_ID + " INTEGER PRIMARY KEY, "
			+ COLUMN_QUESTION + " text not null, "
			+ COLUMN_ANSWER + " text not null"
			+ ")";

	private static final String[] COLUMNS = new String[] { COLUMN_ID, COLUMN_QUESTION, COLUMN_ANSWER };


	/**
	 * 初始数据
	 * @param db
	 */
	public static void seedDefaults(SQLiteDatabase db) {

		// "if not exists" lets seeding run on a database that already has the table. Each call
		// still inserts both rows again, because nothing in the table is unique apart from the id.
		db.execSQL(CREATE_TABLE_SQL);

		// The same FaqData is reused below; each insert reads its fields at call time.
		FaqData faq = new FaqData();
		faq.question = "检测仪插入耳机孔后，指示灯不亮。";
		faq.answer = "请给检测仪充电后再测试。";
		FaqDao dao = new FaqDao();
		dao.insert(db, dao.toContentValues(faq));




		faq.question = "对于部分安卓手机，无法正常检测甲醛。";
		faq.answer  = "1)请关闭手机的声音设置中的按键声音、触摸声音等声音效果。\n" +
				"2）请关闭手机的声音设置中的第三方音效(例如杜比、Beats Audio等音效)。\n" +
				"3）本产品不提供对非品牌手机的支持。";
		dao.insert(db, dao.toContentValues(faq));
	}

	/**
	 * The id is not written, so every insert of these values gets a new row id.
	 */
	public ContentValues toContentValues(FaqData faq) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_QUESTION, faq.question);
		values.put(COLUMN_ANSWER, faq.answer);
		return values;
	}

	public long insert(SQLiteDatabase db, ContentValues values) {
		return db.insert(TABLE_NAME, null, values);
	}

	/**
	 * A null where clause removes every row, and the return is the number of rows removed.
	 */
	public int deleteAll(SQLiteDatabase db) {
		return db.delete(TABLE_NAME, null, null);
	}

	public Cursor queryAll(SQLiteDatabase db) {
		return db.query(TABLE_NAME, COLUMNS, null, null, null, null, null, null);
	}


	/**
	 * 读取全部常见问题.
	 * @param db
	 * @param faqs
	 */
	public void loadAllInto(SQLiteDatabase db, List<FaqData> faqs) {
		// faqs is only appended to, so entries already in the list stay ahead of the loaded rows.
		Cursor cursor = queryAll(db);
		while (cursor.moveToNext()) {
			FaqData faq = new FaqData();
			faq.id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID));
			faq.question = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_QUESTION));
			faq.answer = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ANSWER));
			faqs.add(faq);
		}
		cursor.close();
	}

}
