package com.zensadex.sinacard;

import static org.junit.Assert.assertTrue;

import com.zensadex.sinacard.fragment.PersonCenterFragment_Not_Login;
import com.zensadex.sinacard.fragment.SearchFragment;
import com.zensadex.sinacard.ui.MainActivity;

import org.junit.Test;

public class MainActivityTest extends CardTestBase {
	@Test
	public void startsWithSearchPageAndNotSignedInPanel() {
		MainActivity a = startMain();
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content) instanceof SearchFragment);
		assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.menu) instanceof PersonCenterFragment_Not_Login);
		assertTrue(shown(a.findViewById(R.id.et_body)));
		a.getSlidingMenu().toggle();
		assertTrue(shown(a.findViewById(R.id.bt_login)));
	}
}
