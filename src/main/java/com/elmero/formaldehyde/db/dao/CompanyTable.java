/*
 * Holds the create statement for T_COMPANY_LIST. createTable runs it, and "if not exists" leaves
 * an existing table and its rows untouched, so calling it again is harmless.
 */
package com.elmero.formaldehyde.db.dao;

import android.database.sqlite.SQLiteDatabase;

public class CompanyTable {
	
	private static final String TABLE_NAME = "T_COMPANY_LIST";
	
	private static final String CREATE_TABLE_SQL = "create table if not exists T_COMPANY_LIST ("
			+ "pk_companyId INTEGER PRIMARY KEY, "
			+ "companyName text, "
			+ "companyIntroduction text, "
			+ "companyTel text, "
			+ "companyWebsite text, "
			+ "companyAddress text"
			+ ")";
	
	public static void createTable(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL);
	}

}
