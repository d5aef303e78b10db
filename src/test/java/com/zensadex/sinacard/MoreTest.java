/*
 * Drives the menu's more page and the screens it leads to, against the local server: version check
 * and download, follow, clear cache and feedback, plus some activities started on their own.
 * more() opens the page from whichever menu entry the current panel has. toast() waits for a toast
 * and then resets the record, so a later wait cannot match an old toast. Tests either set server
 * fields, such as version, before starting, or read server.recorded afterwards to check what the
 * app sent.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zensadex.sinacard.bean.ShouYeWangYou;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.fragment.MyAdviceFragment;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.ui.AdviceActivity;
import com.zensadex.sinacard.ui.HomeActivity;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.PaiHangSYActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MoreTest extends CardTestBase {
	static MainActivity more(MainActivity a) {
		a.getSlidingMenu().showMenu();
		// The signed-in and not-signed-in panels use different ids for the more entry, so
		// whichever one exists is clicked.
		a.findViewById(a.findViewById(R.id.rl_more) != null ? R.id.rl_more : R.id.rl_notlogin_more).performClick();
		// The page counts as ready once its version-check row is in the view tree.
		waitFor(() -> a.findViewById(R.id.rl_versioncheck) != null);
		return a;
	}

	/** Waits until a toast with this text has shown, then forgets the toasts shown so far. */
	static void toast(String text) {
		waitFor(() -> ShadowToast.showedToast(text));
		// After the reset, the next toast() can only match a toast shown from this point on.
		ShadowToast.reset();
	}

	@Test
	public void sameVersionIsTheLatest() {
		MainActivity a = more(startMain());
		assertEquals("当前版本号:android v2.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
		a.findViewById(R.id.rl_versioncheck).performClick();
		toast("当前已是最新版本");
	}

	@Test
	public void newerVersionDownloadsAndHandsTheFileToTheInstaller() throws Exception {
		// Storage is marked mounted before the check, while the download is saved and handed on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A server version that differs from the app's v2.0 brings up the update dialog instead of
		// the latest-version toast.
		server.version = "v2.1";
		MainActivity a = more(startMain());
		a.findViewById(R.id.rl_versioncheck).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent's data path points at the saved file, and its bytes must equal what
		// the server sends for v2.1.
		assertEquals("sinacard v2.1", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
	}

	@Test
	public void followSignsInFirstThenFollowsOnce() {
		MainActivity a = more(startMain());
		a.findViewById(R.id.rl_guanzhu).performClick();
		// The first tap while signed out leads through sign-in; a non-null static instance on the
		// signed-in fragment shows that sign-in has finished.
		waitFor(() -> PersonCenterFragment_Login.instance != null);
		a.findViewById(R.id.rl_guanzhu).performClick();
		toast("关注成功");
		// The server records each request as a map with a "kind" key; the first follow record
		// carries the screen name that was sent.
		assertEquals("新浪新手卡中心", server.recorded.stream().filter(r -> "follow".equals(r.get("kind")))
				.findFirst().get().get("screen_name"));
		a.findViewById(R.id.rl_guanzhu).performClick();
		// The third tap is checked without waiting, so the already-followed toast is shown at once
		// rather than after a request.
		assertEquals("已关注", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearCacheEmptiesTheCachedLists() {
		MainActivity a = more(startMain());
		ShouYeCachDao dao = ShouYeCachDao.getInstance(a);
		ShouYeWangYou g = new ShouYeWangYou();
		// The chained assignment puts "1" in every string field, so no column is left null.
		g.id = g.name = g.photo = g.gcty = g.gstyle = g.scty = g.devcomp = g.status = g.left = g.testdate = "1";
		dao.insertShouYou(g);
		dao.insertWangYou(g);
		dao.insertYeYou(g);
		a.findViewById(R.id.rl_clear).performClick();
		toast("清除缓存成功");
		// The sum is zero only if all three lists are empty.
		assertEquals(0, dao.queryAllShouYou().size() + dao.queryAllWangYou().size() + dao.queryAllYeYou().size());
	}

	@Test
	public void feedbackCountsSendsAndRefusesEmptyOrLong() {
		MainActivity a = signIn(more(startMain()));
		a.findViewById(R.id.rl_fankui).performClick();
		waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyAdviceFragment);
		EditText box = (EditText) a.findViewById(R.id.et_content);
		TextView left = (TextView) a.findViewById(R.id.tv_left);
		// new char[201] is all '\0', so the replace gives 201 copies of one character, one past
		// the 200 limit.
		box.setText(new String(new char[201]).replace('\0', '好'));
		assertEquals("输入字数已大于200", left.getText().toString());
		a.findViewById(R.id.rl_tijiao).performClick();
		toast("提交字数大于200,请修改");
		box.setText("");
		a.findViewById(R.id.rl_tijiao).performClick();
		// An empty box is refused with the failure toast; the count below shows that it is never
		// recorded.
		toast("提交失败");
		box.setText("很好用");
		// Three characters typed: 200 − 3 = 197 left.
		assertEquals("您还可以输入197字", left.getText().toString());
		a.findViewById(R.id.rl_tijiao).performClick();
		toast("提交成功,感谢您的宝贵意见");
		// Only the third submit reaches the server: exactly one feedback record.
		assertEquals(1, server.recorded.stream().filter(r -> "feedback".equals(r.get("kind"))).count());
		assertEquals("很好用", server.recorded.stream().filter(r -> "feedback".equals(r.get("kind"))).findFirst().get().get("content"));
	}

	@Test
	public void adviceActivitySendsOnItsOwn() {
		AdviceActivity s = Robolectric.buildActivity(AdviceActivity.class).setup().get();
		s.findViewById(R.id.rl_tijiao).performClick();
		// A condition that is always true just drains the main looper once, so whatever the empty
		// submit queued is handled before the activity is checked.
		waitFor(() -> true);
		assertFalse(s.isFinishing());
		((EditText) s.findViewById(R.id.et_content)).setText("建议");
		s.findViewById(R.id.rl_tijiao).performClick();
		waitFor(s::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// get(0) is this test's first request, since the server starts fresh for every test.
		assertEquals("建议", server.recorded.get(0).get("content"));
	}

	@Test
	public void rankingShowsFifteenRowsAndHomeShowsNothing() {
		PaiHangSYActivity p = Robolectric.buildActivity(PaiHangSYActivity.class).setup().get();
		// The ranking list has 15 rows as soon as setup returns, without any wait.
		assertEquals(15, ((ListView) p.findViewById(R.id.list)).getAdapter().getCount());
		HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// HomeActivity's content root has no child views, and the activity does not finish itself.
		assertEquals(0, ((ViewGroup) h.findViewById(android.R.id.content)).getChildCount());
		assertTrue(!h.isFinishing());
	}
}
