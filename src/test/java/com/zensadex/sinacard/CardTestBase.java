/*
 * Gives every Robolectric test its own local CardCenter and cleans up after it. Before each test
 * the server starts on a free port, and the four host system properties are pointed at it. After
 * each test the server stops, and named static fields are nulled by reflection, so no singleton or
 * popup carries over to the next test. The UI helpers all rest on waitFor, which drains the main
 * looper and polls a condition for up to ten seconds; startMain, signIn and waitRows build on it.
 * anotherBrowserOnly changes the shadow package manager, so tests can check what an external start
 * would reach.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cardhub.CardCenter;

import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.ui.MainActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts a fresh card-centre stand-in for each test and points every host setting at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CardTestBase {
	protected CardCenter server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes any free port, so runs never clash over a fixed one; base() then gives the
		// URL to use.
		server = CardCenter.start(0);
		// Set before any activity is built, so app code that reads these properties reaches this
		// test's server.
		for (String host : new String[] { "cardhub.host", "weibo.host", "qq.host", "maps.host" }) {
			System.setProperty(host, server.base());
		}
	}

	/** Drops the app's singletons and static popups, so the next test's app starts clean. */
	@After
	public void stopServer() throws Exception {
		server.stop();
		// Each pair names a class under com.zensadex.sinacard and a static field on it. set(null,
		// null) only works on static fields, and a missing class or field throws here, which fails
		// the teardown.
		String[][] statics = { { "dao.ShouYeCachDao", "instance" }, { "dao.ShouYeHotDao", "instance" },
				{ "dao.AllGameDao", "instance" }, { "ui.util.NSharedPreferences", "instance" },
				{ "fragment.PersonCenterFragment_Login", "instance" }, { "fragment.PersonCenterFragment_Login", "popupWindow" },
				{ "fragment.SearchFragment", "popupWindow" }, { "fragment.TongZhiFragment", "popupWindow" },
				{ "fragment.CunChuCardFragment", "popupWindow" }, { "fragment.MyYuDingFragment", "popupWindow" } };
		for (String[] s : statics) {
			Field f = Class.forName("com.zensadex.sinacard." + s[0]).getDeclaredField(s[1]);
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** Runs the main looper until cond holds, letting background tasks finish meanwhile. */
	public static void waitFor(BooleanSupplier cond) {
		// The deadline is checked only after an attempt, so a condition that already holds returns
		// on the first pass.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// idle() runs everything queued on the main looper, so callbacks that background work
			// posted are delivered before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// The short pause gives worker threads time to progress between looper drains.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Signs in from the not-signed-in panel, as a user would, and waits for the signed-in panel. */
	protected static MainActivity signIn(MainActivity a) {
		// Expects the signed-in panel to show this nickname.
		return signIn(a, "卡友小新");
	}

	protected static MainActivity signIn(MainActivity a, String nickname) {
		a.findViewById(R.id.bt_login).performClick();
		// Done only when the menu slot holds the signed-in fragment and its nickname view shows
		// the expected name, so a half-switched panel does not pass.
		waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof PersonCenterFragment_Login
				&& nickname.equals(((TextView) a.findViewById(R.id.tv_nickname)).getText().toString()));
		return a;
	}

	/** The text of a list row: the row itself, or its tv_ph_content or tv_text1. */
	protected static String row(ListView l, int position) {
		// Passes null as the recycled view, so the adapter builds and binds a fresh row rather
		// than returning one already on screen.
		View v = l.getAdapter().getView(position, null, l);
		View t = v instanceof TextView ? v : v.findViewById(R.id.tv_ph_content) != null
				? v.findViewById(R.id.tv_ph_content) : v.findViewById(R.id.tv_text1);
		return ((TextView) t).getText().toString();
	}

	protected static void waitRows(ListView l, int n) {
		// Needs the exact count: a list that has more than n rows keeps waiting until the timeout.
		waitFor(() -> l.getAdapter() != null && l.getAdapter().getCount() == n);
	}

	/** Installs one browser, not the stock one, and makes a start with no activity to take it fail. */
	protected static void anotherBrowserOnly() {
		// A browser activity registered for VIEW intents with the http scheme and the default
		// category.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
		// With checkActivities on, startActivity throws when no registered activity matches,
		// instead of just recording the intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	protected static boolean shown(View v) {
		// A view that was not found counts as not shown.
		return v != null && v.isShown();
	}
}
