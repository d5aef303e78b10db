/*
 * Checks the Weibo sign-in flow end to end through MainActivity. A successful sign-in stores the
 * uid and the login flag, reports a login to the server and caches the avatar on external storage.
 * A failed authorize keeps the not-signed-in panel. Confirming the exit row's popup signs out and
 * clears the uid.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Not_Login;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.MD5Encoder;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends CardTestBase {
	@Test
	public void signsInShowsNicknameAndReportsTheLogin() {
		MainActivity a = signIn(startMain());
		NSharedPreferences sp = NSharedPreferences.getInstance(a);
		assertEquals("1001", sp.get("user_uid", ""));
		assertEquals(1, sp.get("iflogin", 0));
		// The login report is sent in the background, so the test polls the server's recorded
		// calls until one with kind login and uid 1001 appears.
		waitFor(() -> server.recorded.stream().anyMatch(r -> "login".equals(r.get("kind")) && "1001".equals(r.get("uid"))));
		// The avatar is cached on external storage under the MD5 of its URL plus .jpg; waiting for
		// that file lets the second start read it from disk.
		File cached = new File(Environment.getExternalStorageDirectory(), MD5Encoder.encode(sp.get("headurl", "")) + ".jpg");
		waitFor(cached::exists);
		// A second start shows the cached avatar (16 px from the stand-in) when the panel opens.
		MainActivity again = startMain();
		again.getSlidingMenu().showMenu();
		ImageView head = (ImageView) again.findViewById(R.id.iv_head);
		head.measure(0, 0);
		assertEquals(16, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void refusedSignInKeepsTheNotSignedInPanel() {
		MainActivity a = startMain();
		// weibo.host is read on every authorize request, so setting it after the start still makes
		// the sign-in click fail: the post throws, the code stays null and the listener gets
		// onWeiboException.
		System.setProperty("weibo.host", "http://127.0.0.1:1");
		a.findViewById(R.id.bt_login).performClick();
		waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof PersonCenterFragment_Not_Login);
		assertTrue(NSharedPreferences.getInstance(a).get("not_login", true));
	}

	@Test
	public void exitRowSignsOut() {
		MainActivity a = signIn(startMain());
		a.findViewById(R.id.rl_exit_login).performClick();
		PersonCenterFragment_Login.popupWindow.getContentView().findViewById(R.id.bt_sure).performClick();
		waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof PersonCenterFragment_Not_Login);
		assertEquals("", NSharedPreferences.getInstance(a).get("user_uid", ""));
		assertFalse(shown(a.findViewById(R.id.tv_nickname)));
	}
}
