/*
 * Manages a single-table SQLite database whose rows carry an integer row id plus a required hotid,
 * name and photo, all stored as text.
 */
package com.zensadex.sinacard.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类，用于创建和打开应用程序的数据库
 * 
 */
public class ShouYeHotOpenHelper extends SQLiteOpenHelper {

	public final static String KEY_TABLE_HOT = "tablehot", KEY_ROWID = "_id";

	public ShouYeHotOpenHelper(Context context) {
		super(context, "zdqk_sinacard.db", null, 1);
	}

	/**
	 * 创建热门表
	 * 
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column except the row id is NOT NULL, so an insert that leaves any of them null is
		// rejected.
		String sql = "CREATE TABLE "
				+ KEY_TABLE_HOT
				+ "("
				+ KEY_ROWID
				+ " INTEGER PRIMARY KEY,"
				+ "hotid TEXT NOT NULL,"
				+ "name TEXT NOT NULL,"
				+ "photo TEXT NOT NULL)";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Any schema version change deletes all stored rows. A failed statement is printed
			// rather than rethrown.
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_HOT);
			onCreate(db);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
