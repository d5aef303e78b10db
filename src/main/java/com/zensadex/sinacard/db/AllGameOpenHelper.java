/*
 * Opens a SQLite database holding one table of game names, each row keyed by an integer row id. On
 * any schema version change the table is dropped and rebuilt empty, so stored names are lost.
 */
package com.zensadex.sinacard.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AllGameOpenHelper extends SQLiteOpenHelper{
	
	public final static String KEY_ROWID ="_id";
	public final static String ALLGAME="allgame";
	public AllGameOpenHelper(Context context) {
		// Version 1; raising this number makes SQLiteOpenHelper call onUpgrade on existing files.
		super(context, "zdqk_sinacard_allgame.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql="CREATE TABLE "+ALLGAME+"("+KEY_ROWID+" INTEGER PRIMARY KEY," +
		 		"gname TEXT NOT NULL)";
		db.execSQL(sql);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("DROP TABLE IF EXISTS "+ALLGAME);
			onCreate(db);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
}
