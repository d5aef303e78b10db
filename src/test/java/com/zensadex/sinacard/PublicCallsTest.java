/*
 * Exercises the DAOs, the SQLite open helpers and the util classes directly, on Robolectric's
 * SQLite, with no screen in between. JUnit builds a new test instance for each method, so app and
 * dao are fetched again every time. CardTestBase's teardown nulls the dao singletons, so each test
 * also gets a new dao instance. Most checks insert through a dao, read back through the matching
 * query, then delete and expect empty.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zensadex.sinacard.bean.BangDing;
import com.zensadex.sinacard.bean.Notice;
import com.zensadex.sinacard.bean.PaiHang;
import com.zensadex.sinacard.bean.ShouYeFocus;
import com.zensadex.sinacard.bean.ShouYeHot;
import com.zensadex.sinacard.bean.ShouYeTuiJian;
import com.zensadex.sinacard.bean.ShouYeWangYou;
import com.zensadex.sinacard.dao.AllGameDao;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.dao.ShouYeHotDao;
import com.zensadex.sinacard.db.AllGameOpenHelper;
import com.zensadex.sinacard.db.ShouYeCachOpenHelper;
import com.zensadex.sinacard.db.ShouYeHotOpenHelper;
import com.zensadex.sinacard.ui.util.CommunityParser;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.TokenUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The first commit's public calls that no screen covers whole, on real SQLite. */
public class PublicCallsTest extends CardTestBase {
	final Context app = RuntimeEnvironment.getApplication();
	final ShouYeCachDao dao = ShouYeCachDao.getInstance(app);

	static ShouYeWangYou game(String id) {
		ShouYeWangYou g = new ShouYeWangYou();
		g.id = id;
		g.name = "n" + id;
		// Filler values. status and testdate get distinct values, so a mix-up between those two
		// columns would show.
		g.photo = g.gcty = g.gstyle = g.scty = g.devcomp = g.left = "x";
		g.status = "公测";
		g.testdate = "2013-06-01";
		return g;
	}

	@Test
	public void gameListTablesHaveDataFromOneRowAndKeepStatusAndTestdateApart() {
		// The table is empty at the start, so a single row is enough to turn the have-data check
		// true.
		assertFalse(dao.haveWangYouData());
		dao.insertWangYou(game("1"));
		assertTrue(dao.haveWangYouData());
		ShouYeWangYou back = dao.queryAllWangYou().get(0);
		assertEquals("公测", back.status);
		assertEquals("2013-06-01", back.testdate);
		dao.insertShouYou(game("1"));
		dao.insertYeYou(game("1"));
		dao.insertHaveNotNet(game("1"));
		dao.insertHaveNotNet2(game("1"));
		dao.insertHaveNotNet3(game("1"));
		// Two rows in the third not-net table, so get(1) below is the second insert, "n2".
		dao.insertHaveNotNet3(game("2"));
		assertEquals(Arrays.asList(true, true, true, true, true), Arrays.asList(dao.haveShouYouData(),
				dao.haveYeYouData(), dao.haveNotNetData(), dao.haveNotNetData2(), dao.haveNotNetData3()));
		assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(dao.queryAllShouYou().size(), dao.queryAllYeYou().size(),
				dao.queryAllNotNet().size(), dao.queryAllNotNet2().size()));
		assertEquals("n2", dao.queryAllNotNet3().get(1).name);
		dao.deleteShouYouTable();
		assertTrue(dao.queryAllShouYou().isEmpty());
	}

	@Test
	public void otherCacheTables() {
		PaiHang p = new PaiHang();
		p.id = "1";
		p.name = "榜";
		p.rank = "1";
		assertFalse(dao.havePaiHangData());
		dao.insertPaiHang(p);
		assertTrue(dao.havePaiHangData());
		// photo was never set on the bean, so it comes back null.
		assertNull(dao.queryAllPaiHang().get(0).photo);
		ShouYeFocus f = new ShouYeFocus();
		f.id = "7";
		f.photo = "f";
		dao.insertShouYeFocus(f);
		assertEquals("7", dao.queryAllShouYeFocus().get(0).id);
		ShouYeTuiJian t = new ShouYeTuiJian();
		t.id = "8";
		t.name = "荐";
		dao.insertTuijian(t);
		assertEquals("荐", dao.queryAllTuijian().get(0).name);
		dao.deleteTuiJianTable();
		dao.deleteFocusTable();
		assertTrue(dao.queryAllTuijian().isEmpty() && dao.queryAllShouYeFocus().isEmpty());
		// Three notices, two of them with nid "2": deleteNotice("2") removes both, leaving 1.
		for (String nid : new String[] { "1", "2", "2" }) {
			Notice n = new Notice();
			n.id = "101";
			n.nid = nid;
			n.content = "c";
			dao.insertNotice(n);
		}
		dao.deleteNotice("2");
		assertEquals(1, dao.getNoticeCount());
		dao.deleteNoticeTable();
		assertEquals(0, dao.getNoticeCount());
	}

	@Test
	public void bangdingUpdatesByStyleAndIsNullForAnUnknownStyle() {
		// The bangding table already holds a row for style 1 with appid "--" before anything is
		// written.
		assertEquals("--", dao.queryBangDingContent(1).appid);
		dao.updateBangDingContent("a", "c", "u", 1);
		BangDing b = dao.queryBangDingContent(1);
		assertEquals(Arrays.asList("a", "c", "u"), Arrays.asList(b.appid, b.channel_id, b.user_id));
		// A style with no row gives null, not an empty bean.
		assertNull(dao.queryBangDingContent(2));
		dao.deleteBangDingTable();
		assertNull(dao.queryBangDingContent(1));
	}

	@Test
	public void hotDaoAndAllGameDao() {
		ShouYeHotDao hot = ShouYeHotDao.getInstance(app);
		// This dao is opened explicitly before use and closed after.
		hot.openDB();
		ShouYeHot h = new ShouYeHot();
		h.id = "5";
		h.name = "热";
		h.photo = "p";
		hot.insert(h);
		assertEquals("5", hot.queryAllHot().get(0).id);
		hot.deleteTable();
		assertTrue(hot.queryAllHot().isEmpty());
		hot.close();
		AllGameDao all = AllGameDao.getInstance(app);
		all.insert(Arrays.asList("天龙八部", "梦幻西游"));
		// querylike matches part of a name: "西" finds only the second name.
		Cursor c = all.querylike("西");
		assertTrue(c.moveToFirst());
		assertEquals("梦幻西游", c.getString(c.getColumnIndex("gname")));
	}

	@Test
	public void openHelpersUpgradeToEmptyTables() {
		ShouYeCachOpenHelper cach = new ShouYeCachOpenHelper(app);
		SQLiteDatabase db = cach.getWritableDatabase();
		db.execSQL("insert into mygame (id,name,photo) values ('1','n','p')");
		// Calling onUpgrade directly clears mygame, and bangding comes back holding its one
		// starting row.
		cach.onUpgrade(db, 1, 2);
		assertEquals(0, count(db, "mygame"));
		assertEquals(1, count(db, "bangding"));
		AllGameOpenHelper all = new AllGameOpenHelper(app);
		SQLiteDatabase adb = all.getWritableDatabase();
		adb.execSQL("insert into allgame (gname) values ('g')");
		all.onUpgrade(adb, 1, 2);
		assertEquals(0, count(adb, "allgame"));
		ShouYeHotOpenHelper hot = new ShouYeHotOpenHelper(app);
		SQLiteDatabase hdb = hot.getWritableDatabase();
		hdb.execSQL("insert into tablehot (hotid,name,photo) values ('1','n','p')");
		hot.onUpgrade(hdb, 1, 2);
		assertEquals(0, count(hdb, "tablehot"));
	}

	/**
	 * Reads the whole table to count its rows, then closes the cursor.
	 */
	static int count(SQLiteDatabase db, String table) {
		Cursor c = db.rawQuery("select * from " + table, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void myUtilsSignsConvertsAndFormats() {
		// A fixed expected sign for this timestamp and id; any change in how the sign is built
		// breaks it.
		assertEquals("4836808c68b02c9d07e8cbb5a053a3dc", MyUtils.getGameDetailSign("1700000000", 101));
		// Full-width letters, digits, the ideographic space and punctuation become their ASCII
		// forms.
		assertEquals("ABC 123!", MyUtils.ToDBC("ＡＢＣ　１２３！"));
		// 0x7F000001 splits high byte first into 127.0.0.1.
		assertEquals("127.0.0.1", MyUtils.longToIP(0x7F000001L));
		assertEquals("255.255.255.254", MyUtils.longToIP(0xFFFFFFFEL));
	}

	@Test
	public void communityParserReadsNestedObjects() {
		// The "game" value is itself a JSON string holding an object, so it has to be parsed a
		// second time to reach name.
		String nested = "[{\"game\":\"{\\\"id\\\":\\\"1\\\",\\\"name\\\":\\\"天龙\\\"}\"}]";
		List<ShouYeHot> list = CommunityParser.parserJSON(nested, "game", ShouYeHot.class);
		assertEquals("天龙", list.get(0).name);
		// When the key is missing, parserJSON gives null rather than an empty list.
		assertNull(CommunityParser.parserJSON("[{\"other\":1}]", "game", ShouYeHot.class));
		assertEquals("天龙", CommunityParser.parserJSON_second(nested, "game", ShouYeHot.class).get(0).name);
		assertNull(CommunityParser.parserJSON_second("not json", "game", ShouYeHot.class));
	}

	@Test
	public void tokenParse() {
		assertEquals("abc", new TokenUtil().parse("{\"access_token\":\"abc\",\"expires_in\":\"3600\"}").getToken());
		// A response without access_token gives null instead of a token object.
		assertNull(new TokenUtil().parse("{\"error\":\"invalid_grant\"}"));
	}
}
