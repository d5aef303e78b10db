/*
 * Tests search on the main screen's search page and on SearchActivity: suggestions while typing,
 * search by name, and the tag filter in a popup. main() waits until AllGameDao holds the four
 * names the app loads at start, so suggestion checks do not race that load.
 * SearchFragment.popupWindow is static, so the panel is reached through it, and CardTestBase nulls
 * it after each test. Name results fill list_type1 and filter results fill list_type2.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zensadex.sinacard.dao.AllGameDao;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.fragment.SearchFragment;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.PackageDetailActivity;
import com.zensadex.sinacard.ui.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends CardTestBase {
	MainActivity main() {
		MainActivity a = startMain();
		// An empty pattern matches every name, and 4 is the count the local server supplies.
		waitFor(() -> AllGameDao.getInstance(a).querylike("").getCount() == 4);
		return a;
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	@Test
	public void typingSuggestsAndPickingOneSearchesIt() {
		MainActivity a = main();
		((EditText) a.findViewById(R.id.et_body)).setText("八部");
		ListView suggestions = list(a, R.id.lv_list);
		// Suggestions update within setText: exactly one stored name contains the typed text.
		assertEquals(1, suggestions.getAdapter().getCount());
		assertEquals("天龙八部", row(suggestions, 0));
		// Picking a suggestion runs a search for it, which lists 3 packages.
		suggestions.performItemClick(null, 0, 0);
		waitRows(list(a, R.id.list_type1), 3);
		assertEquals("天龙八部新手卡", row(list(a, R.id.list_type1), 0));
	}

	@Test
	public void nameSearchListsMatchesAndOpensThePackage() {
		MainActivity a = main();
		((EditText) a.findViewById(R.id.et_body)).setText("神仙");
		a.findViewById(R.id.iv_searchmain).performClick();
		ListView results = list(a, R.id.list_type1);
		waitRows(results, 1);
		assertEquals("神仙道礼包", row(results, 0));
		results.performItemClick(null, 0, 0);
		// The package opens at once, with its id and name in the intent.
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(PackageDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(301, opened.getIntExtra("detail_id", 0));
		assertEquals("神仙道礼包", opened.getStringExtra("name"));
	}

	@Test
	public void emptyBoxAndNoMatchAfterAMatch() {
		MainActivity a = main();
		a.findViewById(R.id.iv_searchmain).performClick();
		// An empty box is refused with a toast shown at once.
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.et_body)).setText("神仙");
		a.findViewById(R.id.iv_searchmain).performClick();
		waitRows(list(a, R.id.list_type1), 1);
		((EditText) a.findViewById(R.id.et_body)).setText("不存在的游戏");
		a.findViewById(R.id.iv_searchmain).performClick();
		// The rows from the earlier match are cleared when nothing matches.
		nothingFound(a, R.id.list_type1);
	}

	@Test
	public void twoTagFilterSearch() {
		MainActivity a = main();
		a.findViewById(R.id.bt_saixuan).performClick();
		android.view.View panel = SearchFragment.popupWindow.getContentView();
		assertNotNull(panel);
		// Clicks these five panel controls, then opens tab 1 and picks its second entry, whose
		// label then shows in the panel.
		for (int id : new int[] { R.id.iv_notselect3, R.id.iv_notselect4, R.id.iv_notselect5, R.id.iv_notselect6,
				R.id.iv_notselect7 }) {
			panel.findViewById(id).performClick();
		}
		panel.findViewById(R.id.rl_tttt1).performClick();
		panel.findViewById(R.id.tab1_rr2).performClick();
		assertEquals("网游", ((TextView) panel.findViewById(R.id.tv_sss_content1)).getText().toString());
		a.findViewById(R.id.iv_searchmain).performClick();
		// The tags left set match four packages.
		waitRows(list(a, R.id.list_type2), 4);
		assertEquals("梦幻西游新手卡", row(list(a, R.id.list_type2), 2));
		// One tap opens the panel again, with the tags left as they were; a tag no game has finds nothing.
		a.findViewById(R.id.bt_saixuan).performClick();
		assertTrue(SearchFragment.popupWindow.isShowing());
		assertEquals("网游", ((TextView) panel.findViewById(R.id.tv_sss_content1)).getText().toString());
		noMatch(a, panel);
	}

	/** Picks letter Z, which no game has, and searches: the old rows go. */
	static void noMatch(Activity a, android.view.View panel) {
		panel.findViewById(R.id.rl_tttt7).performClick();
		panel.findViewById(R.id.tab7_rr_z).performClick();
		a.findViewById(R.id.iv_searchmain).performClick();
		nothingFound(a, R.id.list_type2);
	}

	/** Waits for the no-result toast; the result list then holds no rows. */
	static void nothingFound(Activity a, int results) {
		waitFor(() -> "抱歉未找到您搜索的内容".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list(a, results).getAdapter().getCount());
	}

	@Test
	public void filterPanelOpensOnOneTapAfterBackAndAfterLeavingThePage() {
		MainActivity a = main();
		a.findViewById(R.id.bt_saixuan).performClick();
		// Back is pressed while the panel is open; the next single tap must still open it.
		a.findViewById(R.id.bt_sousuo_back).performClick();
		a.findViewById(R.id.bt_saixuan).performClick();
		assertTrue(SearchFragment.popupWindow.isShowing());
		a.findViewById(R.id.bt_saixuan).performClick();
		// Leaving for the more page and coming back rebuilds the search page; one tap still opens
		// the panel, showing its default first-tab label.
		a.findViewById(R.id.rl_notlogin_more).performClick();
		waitFor(() -> a.findViewById(R.id.bt_more_back) != null);
		a.findViewById(R.id.bt_more_back).performClick();
		waitFor(() -> a.findViewById(R.id.bt_saixuan) != null);
		a.findViewById(R.id.bt_saixuan).performClick();
		assertTrue(SearchFragment.popupWindow.isShowing());
		assertEquals("手游", ((TextView) SearchFragment.popupWindow.getContentView().findViewById(R.id.tv_sss_content1))
				.getText().toString());
	}

	/** At density 0.75 the filter panel and the sign-out popup keep a size that shows. */
	@Test
	@Config(qualifiers = "ldpi")
	public void popupsHaveTheirSizeOnALowDensityScreen() {
		MainActivity a = startMain();
		a.findViewById(R.id.bt_saixuan).performClick();
		// Exact pixel widths at ldpi, where density is 0.75.
		assertEquals(375, SearchFragment.popupWindow.getWidth());
		signIn(a).findViewById(R.id.rl_exit_login).performClick();
		assertEquals(300, PersonCenterFragment_Login.popupWindow.getWidth());
	}

	@Test
	public void searchActivityWorksOnItsOwn() {
		// SearchActivity is not started through main(), so two names are inserted directly for the
		// suggestions.
		AllGameDao.getInstance(RuntimeEnvironment.getApplication())
				.insert(java.util.Arrays.asList("天龙八部", "梦幻西游"));
		SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((EditText) s.findViewById(R.id.et_body)).setText("梦");
		// Keeps the first query's cursor, so the test can check that the next text change closes
		// it.
		android.database.Cursor typed = s.cursor;
		((EditText) s.findViewById(R.id.et_body)).setText("梦幻");
		assertTrue(typed.isClosed());
		assertEquals("梦幻西游", row(list(s, R.id.lv_list), 0));
		s.findViewById(R.id.iv_searchmain).performClick();
		waitRows(list(s, R.id.list_type1), 1);
		assertEquals("梦幻西游新手卡", row(list(s, R.id.list_type1), 0));
		assertTrue(s.findViewById(R.id.list_type1).isShown());
		// A lone result opens for a guest too, from the name search and from the filter search.
		list(s, R.id.list_type1).performItemClick(null, 0, 0);
		// Opening works for a guest: no sign-in was done in this test.
		assertEquals(201, shadowOf(s).getNextStartedActivity().getIntExtra("detail_id", 0));
		((EditText) s.findViewById(R.id.et_body)).setText("不存在的游戏");
		s.findViewById(R.id.iv_searchmain).performClick();
		nothingFound(s, R.id.list_type1);
		s.findViewById(R.id.bt_saixuan).performClick();
		android.view.View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Six controls this time, including iv_notselect2, which leaves a single matching package.
		for (int id : new int[] { R.id.iv_notselect2, R.id.iv_notselect3, R.id.iv_notselect4, R.id.iv_notselect5,
				R.id.iv_notselect6, R.id.iv_notselect7 }) {
			panel.findViewById(id).performClick();
		}
		s.findViewById(R.id.iv_searchmain).performClick();
		waitRows(list(s, R.id.list_type2), 1);
		list(s, R.id.list_type2).performItemClick(null, 0, 0);
		assertEquals(401, shadowOf(s).getNextStartedActivity().getIntExtra("detail_id", 0));
		s.findViewById(R.id.bt_saixuan).performClick();
		// The popup's content view from the first tap is the one reused here, so noMatch can click
		// in it.
		noMatch(s, panel);
	}
}
