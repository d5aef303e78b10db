/*
 * Keeps a local SQLite cache of several lists (the shouyou, wangyou, yeyou, notnet, notnet2,
 * notnet3, paihang, shouyefocus, tuijian, mygame and notice tables) plus bangding rows, all
 * reached through one shared instance. A caller gets the instance, calls openDB to obtain a
 * writable database, then uses the have, insert, queryAll and delete methods, and finally calls
 * close. Every data method reads the shared db field, so openDB must run first and again after any
 * close. List tables are written one bean per row with ContentValues and read back whole with
 * select *, with each row copied into a new bean.
 */
package com.zensadex.sinacard.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zensadex.sinacard.bean.BangDing;
import com.zensadex.sinacard.bean.CachDownload;
import com.zensadex.sinacard.bean.Notice;
import com.zensadex.sinacard.bean.PaiHang;
import com.zensadex.sinacard.bean.ShouYeFocus;
import com.zensadex.sinacard.bean.ShouYeTuiJian;
import com.zensadex.sinacard.bean.ShouYeWangYou;
import com.zensadex.sinacard.db.ShouYeCachOpenHelper;

import java.util.ArrayList;

public class ShouYeCachDao {
	/**
	 * Created once in the constructor; openDB asks it for the database on each call.
	 */
	ShouYeCachOpenHelper dbOpenHelper;
	/**
	 * Null until openDB runs and again after close; every query, insert and delete dereferences
	 * it, so a call in either state throws NullPointerException.
	 */
	private SQLiteDatabase db;
	/**
	 * Volatile is needed by the double-checked locking in getInstance, so a thread reading outside
	 * the lock sees a fully built instance.
	 */
	private static volatile ShouYeCachDao instance = null;

	/**
	 * Only builds the open helper; no database is opened here.
	 */
	private ShouYeCachDao(Context context) {
		super();
		dbOpenHelper = new ShouYeCachOpenHelper(context);
	}

	/**
	 * Only the context passed on the first call reaches the helper. If caller A creates the
	 * instance and caller B later passes another context, B gets A's instance and B's context is
	 * ignored.
	 */
	public static ShouYeCachDao getInstance(Context context) {
		// Copying the volatile field into a local means the common path, where the instance
		// already exists, does only one volatile read.
		ShouYeCachDao singleton = instance;
		if (singleton == null) {
			synchronized (ShouYeCachDao.class) {
				// Read again under the lock, because another thread may have created the instance
				// between the unlocked check and taking the lock.
				singleton = instance;
				if (singleton == null) {
					singleton = new ShouYeCachDao(context);
					instance = singleton;
				}
			}
		}
		return singleton;
	}

	//打开数据库
	public void openDB() {
		// Must be called before any other data method in this class; close clears db, so a reopen
		// needs this call again.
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
			// Clearing the field makes later data calls fail fast with NullPointerException rather
			// than use a closed database, and makes the next openDB fetch the database again.
			db = null;
		}
	}
	/**
	 * Returns true when shouyou has at least one row and false for an empty table. getCount is
	 * read from a full select *, so the whole result is walked just to test for emptiness.
	 */
	public  boolean haveShouYouData(){
		boolean flag=false;
		String sql="select * from shouyou";
		// Null selection arguments, because the statement has no placeholders.
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	
	public  boolean haveWangYouData(){
		boolean flag=false;
		String sql="select * from wangyou";
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	public  boolean haveYeYouData(){
		boolean flag=false;
		String sql="select * from yeyou";
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	public  boolean havePaiHangData(){
		boolean flag=false;
		String sql="select * from paihang";
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	/**
	 * The notnet, notnet2 and notnet3 checks follow the same pattern as haveShouYouData, each on
	 * its own table.
	 */
	public  boolean haveNotNetData(){
		boolean flag=false;
		String sql="select * from notnet";
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	public  boolean haveNotNetData2(){
		boolean flag=false;
		String sql="select * from notnet2";
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	public  boolean haveNotNetData3(){
		boolean flag=false;
		String sql="select * from notnet3";
		Cursor cursor=db.rawQuery(sql, null);
		if(cursor.getCount()>0){
			flag=true;
		}
		cursor.close();
		return flag;
		
	}
	/**
	 * Adds one row per call. The result of db.insert (-1 when the row is rejected) is discarded,
	 * so the method returns true whether or not a row was written.
	 */
	public boolean insertPaiHang(PaiHang s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("rank", s.rank);
		db.insert("paihang", null, values);
		return true;
	}
	
	/**
	 * Only id and photo are stored for a focus entry; queryAllShouYeFocus reads back the same two
	 * columns.
	 */
	public boolean insertShouYeFocus(ShouYeFocus s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		
	
		values.put("photo", s.photo);
		db.insert("shouyefocus", null, values);
		return true;
	}
	
	public boolean insertTuijian(ShouYeTuiJian s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		db.insert("tuijian", null, values);
		return true;
	}

	/**
	 * Column names and bean fields do not line up one to one. The bean's status goes into column
	 * testdate and its testdate goes into column mtime. queryAllShouYou reverses this, so status
	 * "a" and testdate "b" are stored as testdate "a" and mtime "b" and come back as status "a"
	 * and testdate "b". Changing either side alone swaps the two fields.
	 */
	public boolean insertShouYou(ShouYeWangYou s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("gcty", s.gcty);
		values.put("gstyle", s.gstyle);
		values.put("scty", s.scty);
		values.put("devcomp", s.devcomp);
		values.put("testdate", s.status);
		values.put("left", s.left);
		values.put("mtime", s.testdate);
		db.insert("shouyou", null, values);
		return true;
	}

	/**
	 * Same column mapping as insertShouYou, written to the wangyou table.
	 */
	public boolean insertWangYou(ShouYeWangYou s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("gcty", s.gcty);
		values.put("gstyle", s.gstyle);
		values.put("scty", s.scty);
		values.put("devcomp", s.devcomp);
		values.put("testdate", s.status);
		values.put("left", s.left);
		values.put("mtime", s.testdate);
		db.insert("wangyou", null, values);
		return true;
	}
	
	/**
	 * Same column mapping as insertShouYou, written to the yeyou table.
	 */
	public boolean insertYeYou(ShouYeWangYou s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("gcty", s.gcty);
		values.put("gstyle", s.gstyle);
		values.put("scty", s.scty);
		values.put("devcomp", s.devcomp);
		values.put("testdate", s.status);
		values.put("left", s.left);
		values.put("mtime", s.testdate);
		db.insert("yeyou", null, values);
		return true;
	}
	/**
	 * Same mapping again, written to notnet; insertHaveNotNet2 and insertHaveNotNet3 differ only
	 * in writing to notnet2 and notnet3.
	 */
	public boolean insertHaveNotNet(ShouYeWangYou s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("gcty", s.gcty);
		values.put("gstyle", s.gstyle);
		values.put("scty", s.scty);
		values.put("devcomp", s.devcomp);
		values.put("testdate", s.status);
		values.put("left", s.left);
		values.put("mtime", s.testdate);
		db.insert("notnet", null, values);
		return true;
	}
	public boolean insertHaveNotNet2(ShouYeWangYou s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("gcty", s.gcty);
		values.put("gstyle", s.gstyle);
		values.put("scty", s.scty);
		values.put("devcomp", s.devcomp);
		values.put("testdate", s.status);
		values.put("left", s.left);
		values.put("mtime", s.testdate);
		db.insert("notnet2", null, values);
		return true;
	}
	public boolean insertHaveNotNet3(ShouYeWangYou s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		values.put("gcty", s.gcty);
		values.put("gstyle", s.gstyle);
		values.put("scty", s.scty);
		values.put("devcomp", s.devcomp);
		values.put("testdate", s.status);
		values.put("left", s.left);
		values.put("mtime", s.testdate);
		db.insert("notnet3", null, values);
		return true;
	}
	
	/**
	 * Stores id, name and photo in the mygame table, which queryAllDownLoad reads.
	 */
	public boolean insertDownLoad(CachDownload s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("name", s.name);
	
		values.put("photo", s.photo);
		db.insert("mygame", null, values);
		return true;
	}
	
	/**
	 * Keeps nid as its own column because deleteNotice selects rows by nid, not by id.
	 */
	public boolean insertNotice(Notice s) {
		ContentValues values = new ContentValues();
		values.put("id", s.id);
		values.put("nid", s.nid);
		
		values.put("content", s.content);
		db.insert("notice", null, values);
		return true;
	}
	
	/**
	 * Counts every notice row by loading them all; an empty table gives 0.
	 */
	public int getNoticeCount(){
		int count=0;
		String sql="select * from notice";
		Cursor cursor=db.rawQuery(sql, null);
		count=cursor.getCount();
		cursor.close();
		return count;
	}
	
	/**
	 * The nid is bound as a parameter, not pasted into the SQL. Every row with that nid is
	 * removed, none if no row matches, and true is returned in all cases.
	 */
	public boolean deleteNotice(String nid){
		String sql="delete from notice where nid = ?";
		Object[] params = new Object[1];
		params[0] = nid;
		db.execSQL(sql, params);
		return true;
		
	}
	
	

	// 查询所有记录
	public ArrayList<ShouYeWangYou> queryAllShouYou() {
		// Builds a new list, empty when the table has no rows. Row order is whatever SQLite
		// returns for a select with no ORDER BY.
		ArrayList<ShouYeWangYou> bodys = new ArrayList<ShouYeWangYou>();
		String sql = "select * from shouyou ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeWangYou bb = new ShouYeWangYou();
			// Column indexes are looked up by name on every row; a missing column gives -1, and
			// getString then throws.
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String gcty = cursor.getString(cursor.getColumnIndex("gcty"));
			String gstyle = cursor.getString(cursor.getColumnIndex("gstyle"));
			String scty = cursor.getString(cursor.getColumnIndex("scty"));
			String devcomp = cursor.getString(cursor.getColumnIndex("devcomp"));
			// Reads the testdate column into status, mirroring insertShouYou.
			String status = cursor.getString(cursor.getColumnIndex("testdate"));
			String left = cursor.getString(cursor.getColumnIndex("left"));
			String mtime = cursor.getString(cursor.getColumnIndex("mtime"));
			bb.id = id;
			bb.name = name;
			
			bb.photo = photo;
			bb.gcty = gcty;
			bb.gstyle = gstyle;
			bb.scty = scty;
			bb.devcomp = devcomp;
			bb.status = status;
			bb.left = left;
			// The mtime column goes back into the bean's testdate, completing the reverse of the
			// insert mapping.
			bb.testdate = mtime;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	// 查询所有记录
	public ArrayList<ShouYeWangYou> queryAllWangYou() {
		// Same row-to-bean mapping as queryAllShouYou, applied to the wangyou table.
		ArrayList<ShouYeWangYou> bodys = new ArrayList<ShouYeWangYou>();
		String sql = "select * from wangyou ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeWangYou bb = new ShouYeWangYou();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String gcty = cursor.getString(cursor.getColumnIndex("gcty"));
			String gstyle = cursor.getString(cursor.getColumnIndex("gstyle"));
			String scty = cursor.getString(cursor.getColumnIndex("scty"));
			String devcomp = cursor.getString(cursor.getColumnIndex("devcomp"));
			String status = cursor.getString(cursor.getColumnIndex("testdate"));
			String left = cursor.getString(cursor.getColumnIndex("left"));
			String mtime = cursor.getString(cursor.getColumnIndex("mtime"));
			bb.id = id;
			bb.name = name;
			
			bb.photo = photo;
			bb.gcty = gcty;
			bb.gstyle = gstyle;
			bb.scty = scty;
			bb.devcomp = devcomp;
			bb.status = status;
			bb.left = left;
			bb.testdate = mtime;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	/**
	 * Same mapping as queryAllShouYou, on yeyou.
	 */
	public ArrayList<ShouYeWangYou> queryAllYeYou() {
		ArrayList<ShouYeWangYou> bodys = new ArrayList<ShouYeWangYou>();
		String sql = "select * from yeyou ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeWangYou bb = new ShouYeWangYou();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String gcty = cursor.getString(cursor.getColumnIndex("gcty"));
			String gstyle = cursor.getString(cursor.getColumnIndex("gstyle"));
			String scty = cursor.getString(cursor.getColumnIndex("scty"));
			String devcomp = cursor.getString(cursor.getColumnIndex("devcomp"));
			String status = cursor.getString(cursor.getColumnIndex("testdate"));
			String left = cursor.getString(cursor.getColumnIndex("left"));
			String mtime = cursor.getString(cursor.getColumnIndex("mtime"));
			bb.id = id;
			bb.name = name;
			
			bb.photo = photo;
			bb.gcty = gcty;
			bb.gstyle = gstyle;
			bb.scty = scty;
			bb.devcomp = devcomp;
			bb.status = status;
			bb.left = left;
			bb.testdate = mtime;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	/**
	 * Same mapping as queryAllShouYou, on notnet; the notnet2 and notnet3 readers below differ
	 * only in the table name.
	 */
	public ArrayList<ShouYeWangYou> queryAllNotNet() {
		ArrayList<ShouYeWangYou> bodys = new ArrayList<ShouYeWangYou>();
		String sql = "select * from notnet ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeWangYou bb = new ShouYeWangYou();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String gcty = cursor.getString(cursor.getColumnIndex("gcty"));
			String gstyle = cursor.getString(cursor.getColumnIndex("gstyle"));
			String scty = cursor.getString(cursor.getColumnIndex("scty"));
			String devcomp = cursor.getString(cursor.getColumnIndex("devcomp"));
			String status = cursor.getString(cursor.getColumnIndex("testdate"));
			String left = cursor.getString(cursor.getColumnIndex("left"));
			String mtime = cursor.getString(cursor.getColumnIndex("mtime"));
			bb.id = id;
			bb.name = name;
			
			bb.photo = photo;
			bb.gcty = gcty;
			bb.gstyle = gstyle;
			bb.scty = scty;
			bb.devcomp = devcomp;
			bb.status = status;
			bb.left = left;
			bb.testdate = mtime;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	public ArrayList<ShouYeWangYou> queryAllNotNet2() {
		ArrayList<ShouYeWangYou> bodys = new ArrayList<ShouYeWangYou>();
		String sql = "select * from notnet2 ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeWangYou bb = new ShouYeWangYou();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String gcty = cursor.getString(cursor.getColumnIndex("gcty"));
			String gstyle = cursor.getString(cursor.getColumnIndex("gstyle"));
			String scty = cursor.getString(cursor.getColumnIndex("scty"));
			String devcomp = cursor.getString(cursor.getColumnIndex("devcomp"));
			String status = cursor.getString(cursor.getColumnIndex("testdate"));
			String left = cursor.getString(cursor.getColumnIndex("left"));
			String mtime = cursor.getString(cursor.getColumnIndex("mtime"));
			bb.id = id;
			bb.name = name;
			
			bb.photo = photo;
			bb.gcty = gcty;
			bb.gstyle = gstyle;
			bb.scty = scty;
			bb.devcomp = devcomp;
			bb.status = status;
			bb.left = left;
			bb.testdate = mtime;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	public ArrayList<ShouYeWangYou> queryAllNotNet3() {
		ArrayList<ShouYeWangYou> bodys = new ArrayList<ShouYeWangYou>();
		String sql = "select * from notnet3 ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeWangYou bb = new ShouYeWangYou();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String gcty = cursor.getString(cursor.getColumnIndex("gcty"));
			String gstyle = cursor.getString(cursor.getColumnIndex("gstyle"));
			String scty = cursor.getString(cursor.getColumnIndex("scty"));
			String devcomp = cursor.getString(cursor.getColumnIndex("devcomp"));
			String status = cursor.getString(cursor.getColumnIndex("testdate"));
			String left = cursor.getString(cursor.getColumnIndex("left"));
			String mtime = cursor.getString(cursor.getColumnIndex("mtime"));
			bb.id = id;
			bb.name = name;
			
			bb.photo = photo;
			bb.gcty = gcty;
			bb.gstyle = gstyle;
			bb.scty = scty;
			bb.devcomp = devcomp;
			bb.status = status;
			bb.left = left;
			bb.testdate = mtime;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	/**
	 * Reads the mygame rows written by insertDownLoad, copying id, name and photo.
	 */
	public ArrayList<CachDownload> queryAllDownLoad() {
		ArrayList<CachDownload> bodys = new ArrayList<CachDownload>();
		String sql = "select * from mygame ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			CachDownload bb = new CachDownload();
			String id = cursor.getString(cursor.getColumnIndex("id"));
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
	 * The ranking column is read as a string into rank, matching what insertPaiHang wrote.
	 */
	public ArrayList<PaiHang> queryAllPaiHang() {
		ArrayList<PaiHang> bodys = new ArrayList<PaiHang>();
		String sql = "select * from paihang ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			PaiHang bb = new PaiHang();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			
			String name = cursor.getString(cursor.getColumnIndex("name"));

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			String rank = cursor.getString(cursor.getColumnIndex("rank"));
			bb.id = id;
			bb.name = name;
			bb.photo = photo;
			bb.rank = rank;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	
	public ArrayList<ShouYeFocus> queryAllShouYeFocus() {
		ArrayList<ShouYeFocus> bodys = new ArrayList<ShouYeFocus>();
		String sql = "select * from shouyefocus ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeFocus bb = new ShouYeFocus();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			
			

			String photo = cursor.getString(cursor.getColumnIndex("photo"));
			bb.id = id;
			
			bb.photo = photo;
			bodys.add(bb);
		}
		cursor.close();
		return bodys;
	}
	/**
	 * Reads tuijian rows with id, name and photo, the three columns insertTuijian writes.
	 */
	public ArrayList<ShouYeTuiJian> queryAllTuijian() {
		ArrayList<ShouYeTuiJian> bodys = new ArrayList<ShouYeTuiJian>();
		String sql = "select * from tuijian ";

		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			ShouYeTuiJian bb = new ShouYeTuiJian();
			String id = cursor.getString(cursor.getColumnIndex("id"));
			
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
	
	
	/*
	 * 更新绑定表内容
	 */
	public boolean updateBangDingContent(String appid, String channel_id,String user_id,int style ) {
		// Changes only existing rows whose style matches. When none match, nothing is written and
		// no row is created, yet the method still returns true.
		String sql = "update bangding set appid = ?,channel_id = ?,user_id = ? where style = ? ";
		Object[] params = new Object[4];
		params[0] = appid;
		params[1] = channel_id;
		params[2] = user_id;
		// The int style is bound as an Object, alongside the three strings.
		params[3] = style;
		db.execSQL(sql, params);
		return true;
	}
	/*
	 * 按 style 查询绑定表内容
	 */
	public BangDing queryBangDingContent(int msytle) {
		// Remains null when no row has the requested style; callers must handle a null result.
		BangDing inv = null;
		String sql = "select * from bangding where style = ?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(msytle) });
		// Only the first matching row is used: the loop builds one BangDing and breaks, so any
		// further rows with the same style are ignored.
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String appid = cursor.getString(cursor.getColumnIndex("appid"));
				String channel_id = cursor.getString(cursor.getColumnIndex("channel_id"));
				String user_id = cursor.getString(cursor.getColumnIndex("user_id"));
				inv = new BangDing();
				inv.appid = appid;
				inv.channel_id = channel_id;
				inv.user_id = user_id;
				// The cursor is closed before the break. The isClosed check below skips a second
				// close on this path and closes the cursor when no row matched.
				cursor.close();
				break;
			}
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return inv;
	}
	
	//删除表
		public void deleteBangDingTable(){
			// Removes every bangding row but keeps the table, so later inserts or updates still
			// work.
			String sql="delete from bangding";
			db.execSQL(sql);
		}
	/**
	 * Each of these deletes empties a single table with an unconditional DELETE; the schema stays
	 * in place.
	 */
	public void deleteShouYouTable(){
		String sql="delete from shouyou";
		db.execSQL(sql);
	}
	public void deleteWangYouTable(){
		String sql="delete from wangyou";
		db.execSQL(sql);
	}
	public void deleteYeYouTable(){
		String sql="delete from yeyou";
		db.execSQL(sql);
	}
	public void deleteNoticeTable(){
		String sql="delete from notice";
		db.execSQL(sql);
	}
	
	public void deleteTuiJianTable(){
		String sql="delete from tuijian";
		db.execSQL(sql);
	}
	public void deleteFocusTable(){
		String sql="delete from shouyefocus";
		db.execSQL(sql);
	}

}
