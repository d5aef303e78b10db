/*
 * Drives the pages behind the signed-in panel (notices, bookings, card box, feedback, follow and
 * my games) through MainActivity. Each test checks what the rows show and also what the server
 * holds afterwards, by calling CardHttpService directly with the signed-in token. signedIn() must
 * run first in every test, because it fills a and token, which open, deleteFirst and
 * confirmDeleteOfFirst all read. open() shows the menu, clicks a row and waits until
 * ll_maincontent holds exactly the expected number of children. The delete helpers then step
 * through select mode, the row's mark, the bottom bar and the confirm popup. That popup is fetched
 * through PopupWindowHolder only after the bottom bar is clicked.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zensadex.sinacard.bean.CachDownload;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.fragment.CunChuCardFragment;
import com.zensadex.sinacard.fragment.MyYuDingFragment;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.fragment.SearchFragment;
import com.zensadex.sinacard.fragment.TongZhiFragment;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SignedInPagesTest extends CardTestBase {
	/**
	 * Set by signedIn(), which each test must call first; open and the delete helpers read it, and
	 * pagesKeepRowsAndDeleteModeAfterAStop replaces it for each page.
	 */
	MainActivity a;
	/**
	 * The signed-in user's token from preferences. The direct CardHttpService calls pass it, and
	 * the server refuses user-page requests whose ticket does not belong to the uid.
	 */
	String token;

	void signedIn() {
		a = signIn(startMain());
		token = NSharedPreferences.getInstance(a).get("user_token", "");
	}

	/** Opens a page from the signed-in panel and waits for its rows. */
	ViewGroup open(int row, int rows) {
		a.getSlidingMenu().showMenu();
		a.findViewById(row).performClick();
		// Clicking a panel row is expected to close the menu as it opens the page.
		assertFalse(a.getSlidingMenu().isMenuShowing());
		// Rows arrive from the server asynchronously. Requiring the exact count keeps the wait
		// from passing on a half-filled or stale page, and the null check covers a page whose
		// layout is not attached yet.
		waitFor(() -> a.findViewById(R.id.ll_maincontent) != null
				&& ((ViewGroup) a.findViewById(R.id.ll_maincontent)).getChildCount() == rows);
		return (ViewGroup) a.findViewById(R.id.ll_maincontent);
	}

	/** Selects the first row, deletes it through the confirm popup and waits for the empty page. */
	void deleteFirst(ViewGroup rows, int selectMode, int select, PopupWindowHolder popup) {
		confirmDeleteOfFirst(rows, selectMode, select, popup);
		// Waiting for the no-data image assumes the deleted row was the page's only one.
		waitFor(() -> a.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
	}

	/** Selects the first row and confirms its delete through the popup. */
	void confirmDeleteOfFirst(ViewGroup rows, int selectMode, int select, PopupWindowHolder popup) {
		// The order matters: the mode button turns on selection, the row's mark selects it, the
		// bottom bar asks for the confirm popup, and only then is the popup read and confirmed.
		a.findViewById(selectMode).performClick();
		rows.getChildAt(0).findViewById(select).performClick();
		a.findViewById(R.id.rl_bottom).performClick();
		popup.get().getContentView().findViewById(R.id.bt_sure).performClick();
	}

	/**
	 * Defers reading a fragment's static popup field to the moment get() is called after the
	 * bottom-bar click, not when the helper is entered.
	 */
	interface PopupWindowHolder {
		PopupWindow get();
	}

	JSONObject data(String reply) throws Exception {
		return new JSONObject(reply);
	}

	@Test
	public void noticesShowTheBadgeListOpenAndDelete() throws Exception {
		signedIn();
		waitFor(() -> a.findViewById(R.id.rl_circlecc).getVisibility() == View.VISIBLE);
		// One unread notice for user 1001 is expected right after sign-in.
		assertEquals("1", ((TextView) a.findViewById(R.id.tv_notice_count)).getText().toString());
		ViewGroup rows = open(R.id.rl_tongzhi, 1);
		// A row's content takes the row's width.
		rows.getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		assertEquals(480, ((ViewGroup) rows.getChildAt(0)).getChildAt(0).getMeasuredWidth());
		// Opening the notices page resets the stored unread count to 0 and hides the badge.
		assertEquals(0, NSharedPreferences.getInstance(a).get("notice_count", -1));
		assertEquals(View.GONE, a.findViewById(R.id.rl_circlecc).getVisibility());
		rows.getChildAt(0).findViewById(R.id.tv_test1).performClick();
		assertEquals(101, shadowOf(a).getNextStartedActivity().getIntExtra("detail_id", 0));
		deleteFirst(rows, R.id.bt_right_tongzhi, R.id.iv_select, () -> TongZhiFragment.popupWindow);
		// The server is asked directly (page 1, size 1000) to prove the delete reached it, not
		// just the list.
		assertEquals(0, data(CardHttpService.sendGetHttpClientMyNotice("1", "1001", 1, 1000, token, "s")).getJSONArray("data").length());
		// The left button is expected to return to the search page with the menu open.
		a.findViewById(R.id.bt_left_tongzhi).performClick();
		waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment);
		assertTrue(a.getSlidingMenu().isMenuShowing());
		// With every notice deleted, the next new one (a booking's) counts as one unread on the next start.
		waitFor(() -> ShouYeCachDao.getInstance(a).getNoticeCount() == 0);
		CardHttpService.sendGetHttpClientUserBook("1", "1", "102", "1001", "n", "ip", token, "s");
		MainActivity again = startMain();
		waitFor(() -> again.findViewById(R.id.rl_circlecc).getVisibility() == View.VISIBLE);
		assertEquals("1", ((TextView) again.findViewById(R.id.tv_notice_count)).getText().toString());
	}

	@Test
	public void bookingsListOpenAndCancelOneOfAGamesTwo() throws Exception {
		signedIn();
		// card_book refuses open packages, so 102 and 103 must both still be closed; the server
		// keeps bookings in insertion order, so row 0 is 102.
		CardHttpService.sendGetHttpClientUserBook("1", "1", "102", "1001", "n", "ip", token, "s");
		CardHttpService.sendGetHttpClientUserBook("1", "1", "103", "1001", "n", "ip", token, "s");
		ViewGroup rows = open(R.id.rl_yuding, 2);
		assertEquals("天龙八部至尊礼包", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_yuding_content)).getText().toString());
		rows.getChildAt(0).findViewById(R.id.ll_yuding_click).performClick();
		assertEquals(102, shadowOf(a).getNextStartedActivity().getIntExtra("detail_id", 0));
		// The bookings page uses the same select-mode button id as the notices page.
		confirmDeleteOfFirst(rows, R.id.bt_right_tongzhi, R.id.iv_select, () -> MyYuDingFragment.popupWindow);
		waitFor(() -> rows.getChildCount() == 1);
		assertEquals("天龙八部公测礼包", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_yuding_content)).getText().toString());
		// With one booking left, the server sends data as a single object rather than an array,
		// hence getJSONObject.
		assertEquals("103", data(CardHttpService.sendGetHttpClientWoDeYuDing("1", "1001", token, "s")).getJSONObject("data").getString("item_id"));
	}

	@Test
	public void afterSignOutAnotherUserSeesOnlyTheirOwn() throws Exception {
		signedIn();
		// User 1001 takes a card from 201 and books 102, which gives two notices, one booking and
		// one card before the sign-out.
		CardHttpService.sendClientPostLingHao("1", 201, "ip", "1001", "n", token, "s");
		CardHttpService.sendGetHttpClientUserBook("1", "1", "102", "1001", "n", "ip", token, "s");
		open(R.id.rl_tongzhi, 2);
		open(R.id.rl_yuding, 1);
		open(R.id.rl_chukaxiangzi, 1);
		// Feedback is only opened here, never submitted, so no feedback record exists for 1001.
		MoreTest.more(a).findViewById(R.id.rl_fankui).performClick();
		waitFor(() -> a.findViewById(R.id.rl_tijiao) != null);
		a.getSlidingMenu().showMenu();
		a.findViewById(R.id.rl_exit_login).performClick();
		PersonCenterFragment_Login.popupWindow.getContentView().findViewById(R.id.bt_sure).performClick();
		// Set before the next sign-in, because authorize hands its code to whichever account is
		// current when the request arrives.
		server.account = "1002";
		waitFor(() -> a.findViewById(R.id.bt_login) != null);
		signIn(a, "卡友小王");
		waitFor(() -> a.findViewById(R.id.rl_circlecc).getVisibility() == View.VISIBLE);
		// 1002's badge counts only 1002's notices, none of 1001's.
		assertEquals("2", ((TextView) a.findViewById(R.id.tv_notice_count)).getText().toString());
		ViewGroup rows = open(R.id.rl_tongzhi, 2);
		assertEquals("神仙道礼包已开放领取", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_test1)).getText().toString());
		for (int page : new int[] { R.id.rl_yuding, R.id.rl_chukaxiangzi }) {
			// Bookings and the card box must show no rows at all for 1002.
			open(page, 0);
			waitFor(() -> a.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
		}
		MoreTest.more(a).findViewById(R.id.rl_guanzhu).performClick();
		MoreTest.toast("关注成功");
		// The follow flag is stored under the token string itself as the key.
		assertTrue(NSharedPreferences.getInstance(a).get(NSharedPreferences.getInstance(a).get("user_token", ""), false));
		a.findViewById(R.id.rl_fankui).performClick();
		waitFor(() -> a.findViewById(R.id.rl_tijiao) != null);
		((TextView) a.findViewById(R.id.et_content)).setText("很好用");
		a.findViewById(R.id.rl_tijiao).performClick();
		MoreTest.toast("提交成功,感谢您的宝贵意见");
		// The first feedback recorded must carry the new uid, although the feedback page was first
		// opened while 1001 was signed in.
		assertEquals("1002", server.recorded.stream().filter(r -> "feedback".equals(r.get("kind"))).findFirst().get().get("uid"));
	}

	/** Back from a detail screen (a pause and a stop), each page keeps its rows and its delete mode. */
	@Test
	public void pagesKeepRowsAndDeleteModeAfterAStop() throws Exception {
		signedIn();
		CardHttpService.sendClientPostLingHao("1", 201, "ip", "1001", "n", token, "s");
		CardHttpService.sendGetHttpClientUserBook("1", "1", "102", "1001", "n", "ip", token, "s");
		// Each entry holds the panel row, the expected row count, the select-mode button and the
		// row's select mark; the card box has its own button and mark ids.
		int[][] pages = { { R.id.rl_tongzhi, 2, R.id.bt_right_tongzhi, R.id.iv_select },
				{ R.id.rl_yuding, 1, R.id.bt_right_tongzhi, R.id.iv_select },
				{ R.id.rl_chukaxiangzi, 1, R.id.iv_card_set, R.id.iv_select_change } };
		PopupWindowHolder[] popups = { () -> TongZhiFragment.popupWindow, () -> MyYuDingFragment.popupWindow,
				() -> CunChuCardFragment.popupWindow };
		for (int i = 0; i < pages.length; i++) {
			int[] p = pages[i];
			// A fresh activity for each page, whose lifecycle the controller then drives.
			ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
			a = c.get();
			ViewGroup rows = open(p[0], p[1]);
			a.findViewById(p[2]).performClick();
			// Pause and stop, then come back, as returning from a detail screen does.
			c.pause().stop().start().resume();
			// The mode must survive the stop: this second click turns it off, so the bottom bar
			// must be gone.
			a.findViewById(p[2]).performClick();
			assertEquals(View.GONE, a.findViewById(R.id.rl_bottom).getVisibility());
			confirmDeleteOfFirst(rows, p[2], p[3], popups[i]);
			// rows was found before the stop, so this wait passes only if the page keeps the same
			// container; the progress view must be hidden too.
			waitFor(() -> rows.getChildCount() == p[1] - 1 && a.findViewById(R.id.data_pro).getVisibility() == View.GONE);
		}
	}

	@Test
	public void cardBoxCopiesOpensLinksAndDeletes() throws Exception {
		signedIn();
		CardHttpService.sendClientPostLingHao("1", 201, "ip", "1001", "n", token, "s");
		ViewGroup rows = open(R.id.rl_chukaxiangzi, 1);
		View card = rows.getChildAt(0);
		// The copy icon must put the code that card/ling handed out on the clipboard.
		card.findViewById(R.id.iv_copycard).performClick();
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("MH-0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
		// The select1 mark must reveal the card's second content block.
		card.findViewById(R.id.iv_select1).performClick();
		assertEquals(View.VISIBLE, card.findViewById(R.id.rl_content2).getVisibility());
		anotherBrowserOnly();
		card.findViewById(R.id.card_bt_zhuce).performClick();
		// The server builds links as base()/site/<gid>, so package 201, whose gid is 2, gives
		// /site/2/register.
		assertEquals(server.base() + "/site/2/register", shadowOf(a).getNextStartedActivity().getDataString());
		deleteFirst(rows, R.id.iv_card_set, R.id.iv_select_change, () -> CunChuCardFragment.popupWindow);
		// Confirms on the server that the card is gone.
		assertEquals(0, data(CardHttpService.sendGetHttpClientCunKaXiang("1", "1001", 1, 1000, token, "s")).getJSONArray("data").length());
	}

	@Test
	public void myGamesListsRecordedGamesThatAreInstalled() {
		signedIn();
		// Two records share the installed game's name and id 101, and the third name has no
		// installed package, so one row is expected.
		for (String name : new String[] { "天龙八部新手卡", "天龙八部新手卡", "梦幻西游新手卡" }) {
			CachDownload c = new CachDownload();
			c.id = name.startsWith("天") ? "101" : "201";
			c.name = name;
			c.photo = "";
			ShouYeCachDao.getInstance(a).insertDownLoad(c);
		}
		PackageInfo pi = new PackageInfo();
		pi.packageName = "com.example.tianlong";
		pi.applicationInfo = new ApplicationInfo();
		pi.applicationInfo.packageName = pi.packageName;
		pi.applicationInfo.nonLocalizedLabel = "天龙八部新手卡";
		// Registers, through the shadow package manager, a package whose label equals the first
		// name.
		shadowOf(a.getPackageManager()).installPackage(pi);
		a.findViewById(R.id.rl_mygame).performClick();
		waitFor(() -> a.findViewById(R.id.list) != null && ((ListView) a.findViewById(R.id.list)).getAdapter() != null);
		ListView list = (ListView) a.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("天龙八部新手卡", row(list, 0));
	}
}
