/*
 * Owns the single writable handle to the game-name table. MainActivity's background refresh
 * replaces the rows, and a search reads them back as a cursor.
 */
package com.zensadex.sinacard.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensadex.sinacard.db.AllGameOpenHelper;

/**
 * Singleton over AllGameOpenHelper: the names of all games, which the search suggestions read.
 */
public class AllGameDao {
	private static AllGameDao instance = null;
	private final SQLiteDatabase db;

	private AllGameDao(Context context) {
		// Only the first context passed to getInstance opens the database; contexts passed later
		// are ignored.
		db = new AllGameOpenHelper(context).getWritableDatabase();
	}

	public static synchronized AllGameDao getInstance(Context context) {
		if (instance == null) {
			instance = new AllGameDao(context);
		}
		return instance;
	}

	/**
	 * Replaces the stored names with these.
	 */
	public void insert(Iterable<String> names) {
		// The delete and the inserts share one transaction, so a failure before
		// setTransactionSuccessful rolls back to the old names and no partial list is left.
		db.beginTransaction();
		try {
			db.delete(AllGameOpenHelper.ALLGAME, null, null);
			for (String name : names) {
				ContentValues values = new ContentValues();
				values.put("gname", name);
				db.insert(AllGameOpenHelper.ALLGAME, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The rows whose gname contains text.
	 */
	public Cursor querylike(String text) {
		// An empty text gives "%%", which matches every row. The caller owns the cursor and must
		// close it.
		return db.rawQuery("select _id, gname from " + AllGameOpenHelper.ALLGAME
				+ " where gname like ?", new String[] { "%" + text + "%" });
	}
}
