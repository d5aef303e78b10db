/*
 * Caches ShouYeHot entries in the tablehot SQLite table through one shared instance. It uses the
 * same lifecycle as the other DAO: call getInstance, then openDB before insert, queryAllHot or
 * deleteTable, and close afterwards; the db field is null outside that window.
 */
package com.zensadex.sinacard.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zensadex.sinacard.bean.ShouYeHot;
import com.zensadex.sinacard.db.ShouYeHotOpenHelper;

import java.util.ArrayList;

public class ShouYeHotDao {
	ShouYeHotOpenHelper dbOpenHelper;
	private SQLiteDatabase db;
	private static volatile ShouYeHotDao instance = null;

	private ShouYeHotDao(Context context) {
		super();
		dbOpenHelper = new ShouYeHotOpenHelper(context);
	}

	public static ShouYeHotDao getInstance(Context context) {
		ShouYeHotDao singleton = instance;
		if (singleton == null) {
			synchronized (ShouYeHotDao.class) {
				singleton = instance;
				if (singleton == null) {
					singleton = new ShouYeHotDao(context);
					instance = singleton;
				}
			}
		}
		return singleton;
	}

	//打开数据库
	public void openDB() {
		db = dbOpenHelper.getWritableDatabase();
	}

	//关闭数据库
	public void close() {
		if (db != null) {
			try {
				db.close();
			} catch (Throwable e) {
				Log.e("dbclose_error", "dbclose_error");
			}
			db = null;
		}
	}

	//添加数据
	public boolean insert(ShouYeHot body) {
		ContentValues values = new ContentValues();
		values.put("hotid", body.id);
		values.put("name", body.name);
		values.put("photo", body.photo);

		db.insert("tablehot", null, values);
		return true;
	}

	// 查询所有记录
	public ArrayList<ShouYeHot> queryAllHot() {
		// Builds a new list, empty when tablehot has no rows, in the order SQLite returns them.
		ArrayList<ShouYeHot> bodys = new ArrayList<ShouYeHot>();
		String sql = "select * from tablehot ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeHot bb = new ShouYeHot();
			String id = cursor.getString(cursor.getColumnIndex("hotid"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			bb.id = id;
			bb.name = name;
			bb.photo = photo;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	/**
	 * Removes every row but keeps tablehot itself.
	 */
	public void deleteTable(){
		
		String sql="delete from tablehot";
		db.execSQL(sql);
	}

}
