/*
 * Prints MainActivity's visible view tree twice, once as started and once with the sliding menu
 * toggled open. Each view gives one indented line with its class, resource name, text or hint, and
 * content description.
 */
package com.zensadex.sinacard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensadex.sinacard.ui.MainActivity;

import org.junit.Test;

/**
 * The start example (README), not part of the test run: starts MainActivity against the
 * card-centre stand-in and prints what it shows, then the menu panel.
 */
public class StartApp extends CardTestBase {
	@Test
	public void start() {
		MainActivity a = startMain();
		waitFor(() -> true);
		System.out.println("== MainActivity: the content");
		print(a.getWindow().getDecorView(), "");
		a.getSlidingMenu().toggle();
		System.out.println("== MainActivity: the menu opened");
		print(a.findViewById(R.id.menu), "");
	}

	static void print(View v, String indent) {
		// A hidden view is skipped together with all its children.
		if (!v.isShown()) {
			return;
		}
		StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
		// Views with no id (-1) or id 0 print no name.
		if (v.getId() > 0) {
			try {
				line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
			} catch (Exception e) {
				// Falls back to the hex id when the id has no resource entry name.
				line.append(" #").append(Integer.toHexString(v.getId()));
			}
		}
		// Text wins over the hint; an empty TextView with a null hint prints neither.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			line.append(" \"").append(((TextView) v).getText()).append('"');
		} else if (v instanceof TextView && ((TextView) v).getHint() != null) {
			line.append(" hint \"").append(((TextView) v).getHint()).append('"');
		}
		if (v.getContentDescription() != null) {
			line.append(" [").append(v.getContentDescription()).append(']');
		}
		System.out.println(line);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent + "  ");
			}
		}
	}
}
