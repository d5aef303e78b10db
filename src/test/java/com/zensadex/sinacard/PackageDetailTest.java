/*
 * Tests the package detail screen and the claim and pick flows that start from it. detail() opens
 * PackageDetailActivity for an id and waits until the remaining-share text is filled, which shows
 * the detail has loaded; claim() then taps claim without waiting. Sign-in runs first through
 * startMain and signIn wherever a claim must pass, because the token it stores in
 * NSharedPreferences is what the claim uses. Each started activity is taken from the shadow and
 * built by hand from the same intent, so every screen in a chain is checked on its own.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.PackageDetailActivity;
import com.zensadex.sinacard.ui.TaoHaoFailActivity;
import com.zensadex.sinacard.ui.TaoHaoSuccessActivity;
import com.zensadex.sinacard.ui.YouXiLiBaoActivity;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PackageDetailTest extends CardTestBase {
	static PackageDetailActivity detail(int id) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), PackageDetailActivity.class).putExtra("detail_id", id);
		PackageDetailActivity d = Robolectric.buildActivity(PackageDetailActivity.class, in).setup().get();
		// detail_left starts out empty, so any text there means the server's detail has been
		// bound.
		waitFor(() -> !"".equals(text(d, R.id.detail_left)));
		return d;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static PackageDetailActivity claim(int id) {
		PackageDetailActivity d = detail(id);
		d.findViewById(R.id.detail_bt_linghao).performClick();
		return d;
	}

	@Test
	public void showsThePackageAndClaimsACodeTheCardBoxHolds() throws Exception {
		signIn(startMain());
		PackageDetailActivity d = detail(101);
		assertEquals("天龙八部新手卡", text(d, R.id.detail_name));
		assertEquals("新手礼包：元宝x100，经验丹x2", text(d, R.id.detail_tab1));
		assertEquals("剩余:100%", text(d, R.id.detail_left));
		d.findViewById(R.id.detail_bt_linghao).performClick();
		waitFor(() -> "卡号:TL-0001".equals(text(d, R.id.tv_cardnum)));
		NSharedPreferences sp = NSharedPreferences.getInstance(d);
		// Reads the card box straight through CardHttpService with the stored token, to show the
		// claimed code was kept on the server and not only displayed.
		String box = CardHttpService.sendGetHttpClientCunKaXiang("1", "1001", 1, 1000, sp.get("user_token", ""), "s");
		assertEquals("TL-0001", new JSONObject(box).getJSONObject("data").getString("card_code"));
	}

	@Test
	public void claimNeedsSignInAndShowsTheRefusal() {
		// Signed out, the refusal toast is shown at once, so no wait is needed.
		claim(101);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		signIn(startMain());
		// The server reports all codes for package 401 as given out, so the claim comes back
		// refused.
		claim(401);
		waitFor(() -> "号已经领完了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pickingListsGivenCodesWithThePickCount() {
		signIn(startMain());
		PackageDetailActivity d = claim(101);
		// The claim must finish before the pick, so that the code is on the given list the pick
		// reads.
		waitFor(() -> shown(d.findViewById(R.id.tv_cardnum)));
		d.findViewById(R.id.detail_bt_taohao).performClick();
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent in = shadowOf(d).getNextStartedActivity();
		assertEquals(TaoHaoSuccessActivity.class.getName(), in.getComponent().getClassName());
		TaoHaoSuccessActivity t = Robolectric.buildActivity(TaoHaoSuccessActivity.class, in).setup().get();
		// The count says one pick so far, which is this test's own.
		waitFor(() -> "本组卡号已经被1人淘过".equals(text(t, R.id.tv_taohao_count)));
		ViewGroup codes = (ViewGroup) t.findViewById(R.id.ll_main);
		assertEquals(1, codes.getChildCount());
		codes.getChildAt(0).findViewById(R.id.iv_niantie).performClick();
		ClipboardManager cm = (ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE);
		// Tapping the paste icon on the only row puts that row's code on the clipboard.
		assertEquals("TL-0001", cm.getPrimaryClip().getItemAt(0).getText().toString());
		// With checkActivities on, the activate tap needs a browser registered for http, or the
		// start would throw.
		anotherBrowserOnly();
		t.findViewById(R.id.rl_jihuo).performClick();
		// Activate opens the server's activation URL for game 1.
		assertEquals(server.base() + "/site/1/activate", shadowOf(t).getNextStartedActivity().getDataString());
		t.findViewById(R.id.rl_xiazai).performClick();
		// The download tap stores the package in the cache dao's download table.
		assertEquals("天龙八部新手卡", ShouYeCachDao.getInstance(t).queryAllDownLoad().get(0).name);
	}

	@Test
	public void pickingAPackageWithNoGivenCodesReachesTheFailPage() {
		// Package 301 has no given codes, so picking leads to the fail page.
		PackageDetailActivity d = detail(301);
		d.findViewById(R.id.detail_bt_taohao).performClick();
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent in = shadowOf(d).getNextStartedActivity();
		assertEquals(TaoHaoFailActivity.class.getName(), in.getComponent().getClassName());
		TaoHaoFailActivity f = Robolectric.buildActivity(TaoHaoFailActivity.class, in).setup().get();
		f.findViewById(R.id.bt_left_back).performClick();
		assertTrue(f.isFinishing());
	}

	/** Unreachable, a pick opens the fail page once; a screen not yet shown stays, its links inert. */
	@Test
	public void aPickThatCannotBeSentOpensTheFailPageOnce() {
		// Nothing listens on port 1 of the loopback address, so every request from this screen
		// fails.
		System.setProperty("cardhub.host", "http://127.0.0.1:1");
		Intent in = new Intent(RuntimeEnvironment.getApplication(), TaoHaoSuccessActivity.class).putExtra("detail_id", 101);
		TaoHaoSuccessActivity t = Robolectric.buildActivity(TaoHaoSuccessActivity.class, in).setup().get();
		waitFor(() -> !shown(t.findViewById(R.id.data_pro)));
		assertEquals(TaoHaoFailActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
		// A second poll returns null, so the fail page was started only once.
		assertNull(shadowOf(t).getNextStartedActivity());
		// Only create() is run, so this activity is never shown.
		TaoHaoSuccessActivity hidden = Robolectric.buildActivity(TaoHaoSuccessActivity.class, in).create().get();
		waitFor(() -> hidden.findViewById(R.id.data_pro).getVisibility() == android.view.View.GONE);
		hidden.findViewById(R.id.rl_jihuo).performClick();
		// A link tap on the screen that was never shown starts nothing.
		assertNull(shadowOf(hidden).getNextStartedActivity());
	}

	@Test
	public void bookingShowsAsBooked() {
		signIn(startMain());
		PackageDetailActivity d = detail(102);
		// Package 102 offers booking instead of a claim.
		assertTrue(shown(d.findViewById(R.id.detail_bt_yuding)));
		d.findViewById(R.id.detail_bt_yuding).performClick();
		waitFor(() -> shown(d.findViewById(R.id.bt_haved_yuding)));
		assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
		// A fresh detail for the same package shows the booked state, so the booking was kept on
		// the server.
		PackageDetailActivity again = detail(102);
		waitFor(() -> shown(again.findViewById(R.id.bt_haved_yuding)));
	}

	@Test
	public void aPackagePickedInTheGamesListReloadsTheDetail() {
		PackageDetailActivity d = detail(101);
		d.findViewById(R.id.bt_youxilibao).performClick();
		// The games-list button starts its activity at once, and the intent carries the game id as
		// a string.
		Intent in = shadowOf(d).getNextStartedActivity();
		assertEquals("1", in.getStringExtra("gid"));
		YouXiLiBaoActivity y = Robolectric.buildActivity(YouXiLiBaoActivity.class, in).setup().get();
		ListView l = (ListView) y.findViewById(R.id.lv_list);
		waitRows(l, 3);
		assertEquals("天龙八部至尊礼包", row(l, 1));
		// Tapping position 1, the second row, sets result code 189 with the chosen package.
		l.performItemClick(null, 1, 1);
		assertEquals(189, shadowOf(y).getResultCode());
		// Hands the list's result back to the detail screen the way onActivityResult would get it.
		shadowOf(d).receiveResult(in, 189, shadowOf(y).getResultIntent());
		waitFor(() -> "天龙八部至尊礼包".equals(text(d, R.id.detail_name)));
	}
}
