/*
 * Creates and upgrades a SQLite cache database of twelve tables. Six of them share one
 * eleven-column game-listing layout, and the other six have smaller layouts of their own, one of
 * them seeded with a single row. onCreate runs only when the database file is first made.
 * onUpgrade throws every table away and calls onCreate again, so cached rows do not survive a
 * version change.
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
public class ShouYeCachOpenHelper extends SQLiteOpenHelper {

	/**
	 * Table names and the shared row-id column name. Each string is spliced directly into the
	 * CREATE and DROP statements below, so renaming one only takes effect in files created or
	 * upgraded afterwards.
	 */
	public final static String KEY_TABLE_SHOUYOU = "shouyou", KEY_ROWID = "_id",
			KEY_TABLE_WANGYOU = "wangyou", KEY_TABLE_YEYOU = "yeyou",
			KEY_TABLE_NOTICE = "notice", KEY_TABLE_MYGAME = "mygame",
			KEY_TABLE_NOTNET = "notnet", KEY_TABLE_NOTNET2 = "notnet2" ,
			KEY_TABLE_NOTNET3 = "notnet3" ;
	
	public final static String KEY_TABLE_BANGDING = "bangding" ;
	
	public final static String KEY_TABLE_PAIHANG = "paihang" ;
	
	public final static String KEY_TABLE_Tuijian="tuijian";
	public final static String KEY_TABLE_SHOUYEFOCUS="shouyefocus";

	public ShouYeCachOpenHelper(Context context) {
		super(context, "zdqk_cach.db", null, 1);
	}

	/**
	 * 创建缓存表
	 * 
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Eleven columns, all TEXT NOT NULL apart from the row id, so an insert that leaves any of
		// them null fails with a constraint error. The same column list is repeated for wangyou,
		// yeyou, notnet, notnet2 and notnet3, so a column change has to be made in all six
		// strings.
		String sql_shouyou = "CREATE TABLE " + KEY_TABLE_SHOUYOU + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL,"
				+ "gcty TEXT NOT NULL," + "gstyle TEXT NOT NULL,"
				+ "scty TEXT NOT NULL," + "devcomp TEXT NOT NULL,"
				+ "testdate TEXT NOT NULL," + "left TEXT NOT NULL,"
				+ "mtime TEXT NOT NULL)";
		String sql_wangyou = "CREATE TABLE " + KEY_TABLE_WANGYOU + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL,"
				+ "gcty TEXT NOT NULL," + "gstyle TEXT NOT NULL,"
				+ "scty TEXT NOT NULL," + "devcomp TEXT NOT NULL,"
				+ "testdate TEXT NOT NULL," + "left TEXT NOT NULL,"
				+ "mtime TEXT NOT NULL)";
		String sql_yeyou = "CREATE TABLE " + KEY_TABLE_YEYOU + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL,"
				+ "gcty TEXT NOT NULL," + "gstyle TEXT NOT NULL,"
				+ "scty TEXT NOT NULL," + "devcomp TEXT NOT NULL,"
				+ "testdate TEXT NOT NULL," + "left TEXT NOT NULL,"
				+ "mtime TEXT NOT NULL)";
		// Only id, name and photo, all required.
		String sql_mygame = "CREATE TABLE " + KEY_TABLE_MYGAME + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL)";

		// Holds two required ids and a required content column.
		String sql_notice = "CREATE TABLE " + KEY_TABLE_NOTICE + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "nid TEXT NOT NULL," + "content TEXT NOT NULL)";
		String sql_notnet = "CREATE TABLE " + KEY_TABLE_NOTNET + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL,"
				+ "gcty TEXT NOT NULL," + "gstyle TEXT NOT NULL,"
				+ "scty TEXT NOT NULL," + "devcomp TEXT NOT NULL,"
				+ "testdate TEXT NOT NULL," + "left TEXT NOT NULL,"
				+ "mtime TEXT NOT NULL)";
		String sql_notnet2 = "CREATE TABLE " + KEY_TABLE_NOTNET2 + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL,"
				+ "gcty TEXT NOT NULL," + "gstyle TEXT NOT NULL,"
				+ "scty TEXT NOT NULL," + "devcomp TEXT NOT NULL,"
				+ "testdate TEXT NOT NULL," + "left TEXT NOT NULL,"
				+ "mtime TEXT NOT NULL)";
		String sql_notnet3 = "CREATE TABLE " + KEY_TABLE_NOTNET3 + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "photo TEXT NOT NULL,"
				+ "gcty TEXT NOT NULL," + "gstyle TEXT NOT NULL,"
				+ "scty TEXT NOT NULL," + "devcomp TEXT NOT NULL,"
				+ "testdate TEXT NOT NULL," + "left TEXT NOT NULL,"
				+ "mtime TEXT NOT NULL)";
		// Unlike the listing tables, rank is a separate required column and photo may be null.
		String sql_paihang = "CREATE TABLE " + KEY_TABLE_PAIHANG + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id TEXT NOT NULL,"
				+ "name TEXT NOT NULL," + "rank TEXT NOT NULL,"
				+ "photo TEXT)";
		// SQLiteOpenHelper runs onCreate inside a transaction, so an error in any statement here
		// or below rolls back every table created so far.
		db.execSQL(sql_shouyou);
		db.execSQL(sql_wangyou);
		db.execSQL(sql_yeyou);
		db.execSQL(sql_mygame);
		db.execSQL(sql_notice);
		db.execSQL(sql_notnet);
		db.execSQL(sql_notnet2);
		db.execSQL(sql_notnet3);
		db.execSQL(sql_paihang);
		
		// No NOT NULL constraints here, and style is the only INTEGER column.
		String sql_bangding = "CREATE TABLE " + KEY_TABLE_BANGDING + "("
				+ KEY_ROWID + " INTEGER PRIMARY KEY," + "appid TEXT,"
				+ "channel_id TEXT ," + "style INTEGER,"
				+ "user_id TEXT )";
		db.execSQL(sql_bangding);
		
		// Seeds one row so the table starts non-empty. It holds '--' in the three text columns and
		// '1' for style, which INTEGER affinity stores as the integer 1.
		String sql_bangding_insert = "insert into " + KEY_TABLE_BANGDING + " (appid,channel_id,style,user_id) values" ;
		sql_bangding_insert = sql_bangding_insert + "('--','--','1','--')";
		db.execSQL(sql_bangding_insert);
		
		// Here id is INTEGER, and name and photo may be null, unlike the TEXT ids of the listing
		// tables.
		String sqltuijian="CREATE TABLE " + KEY_TABLE_Tuijian + "("+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id INTEGER," + "name TEXT ,photo TEXT)" ;
		db.execSQL(sqltuijian);
		// Two columns besides the row id: an INTEGER id and a nullable photo.
		String sqlshouyefocus="CREATE TABLE " + KEY_TABLE_SHOUYEFOCUS + "("+ KEY_ROWID + " INTEGER PRIMARY KEY," + "id INTEGER,photo TEXT)" ;
		db.execSQL(sqlshouyefocus);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops all twelve tables, then rebuilds them. An SQLException is only printed, so the
		// upgrade returns with whichever drops and creates succeeded before the failure.
		try {
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_SHOUYOU);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_WANGYOU);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_YEYOU);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_MYGAME);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_NOTICE);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_NOTNET);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_NOTNET2);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_NOTNET3);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_PAIHANG);
			
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_BANGDING);
			
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_Tuijian);
			db.execSQL("DROP TABLE IF EXISTS " + KEY_TABLE_SHOUYEFOCUS);
			// Recreating also re-inserts the single seed row into bangding, so any binding values
			// stored before the upgrade are replaced by the placeholders.
			onCreate(db);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
