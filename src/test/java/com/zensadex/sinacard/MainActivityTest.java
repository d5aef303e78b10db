/*
 * Checks the main screen's first state and that it survives recreation. After each
 * ActivityController.recreate(), controls are looked up again on c.get(), which is the new
 * activity, and must still switch the fragment in R.id.content and open the sliding menu.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertTrue;

import com.zensadex.sinacard.fragment.CunChuCardFragment;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Not_Login;
import com.zensadex.sinacard.fragment.SearchFragment;
import com.zensadex.sinacard.fragment.TongZhiFragment;
import com.zensadex.sinacard.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends CardTestBase {
	@Test
	public void startsWithSearchPageAndNotSignedInPanel() {
		MainActivity a = startMain();
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment);
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof PersonCenterFragment_Not_Login);
		assertTrue(shown(a.findViewById(R.id.et_body)));
		// The sign-in button lives in the sliding menu, so the menu is opened before it is
		// checked.
		a.getSlidingMenu().toggle();
		assertTrue(shown(a.findViewById(R.id.bt_login)));
	}

	/** After each rotation the kept pages and panels act on the new activity. */
	@Test
	public void rotationKeepsThePageAndItsControlsWork() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// Recreates before the first click, so the click lands on restored fragments rather than
		// on the ones first created.
		c.recreate();
		c.get().findViewById(R.id.bt_sousuo_back).performClick();
		assertTrue(c.get().getSlidingMenu().isMenuShowing());
		// signIn clicks a control in the menu, which the back button above has just opened.
		signIn(c.get());
		c.recreate();
		c.get().findViewById(R.id.rl_tongzhi).performClick();
		waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof TongZhiFragment);
		c.recreate();
		// The restored content fragment is still the notice page opened before this recreation.
		assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof TongZhiFragment);
		c.get().findViewById(R.id.bt_left_tongzhi).performClick();
		waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment);
		c.get().findViewById(R.id.rl_chukaxiangzi).performClick();
		waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof CunChuCardFragment);
		c.recreate();
		// The back button on the card box page returns to search and also leaves the menu open.
		c.get().findViewById(R.id.bt_left_back).performClick();
		waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment);
		assertTrue(c.get().getSlidingMenu().isMenuShowing());
	}
}
