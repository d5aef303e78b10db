/*
 * A static message page with no data load, only a back button that finishes the activity.
 */
package com.zensadex.sinacard.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.zensadex.sinacard.R;
import com.zensadex.sinacard.framework.DCMyBaseActivity;

/**
 * Says that no codes could be picked (淘号), with a back button.
 */
public class TaoHaoFailActivity extends DCMyBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.taohao_nothing);
		setListener();
	}

	/**
	 * Left empty, since the only view used is found in setListener.
	 */
	@Override
	public void findView() {
	}

	@Override
	public void fillData() {
	}

	@Override
	public void setListener() {
		findViewById(R.id.bt_left_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_left_back) {
			finish();
		}
	}
}
