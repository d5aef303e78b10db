/*
 * Placeholder screen: onCreate only calls the superclass and sets no layout, and each setup hook
 * and the click handler has an empty body.
 */
package com.zensadex.sinacard.ui;

import android.os.Bundle;
import android.view.View;

import com.zensadex.sinacard.framework.DCMyBaseActivity;

public class HomeActivity extends DCMyBaseActivity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void findView() {
		
		
	}

	@Override
	public void fillData() {
		
	}

	@Override
	public void setListener() {
		
	}

	@Override
	public void onClick(View v) {
		
	}
}
