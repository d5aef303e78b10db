/*
 * Base for the app's screens: an activity that is also the click listener for its own views and
 * declares three setup hooks, which this class never calls itself.
 */
package com.zensadex.sinacard.framework;

import android.app.Activity;
import android.view.View;

public abstract class DCMyBaseActivity extends Activity implements View.OnClickListener {

	/**
	 * 1、从控件inflate、findViewById之类拿的数据
	 */
	public abstract void findView();

	/**
	 * 2、对控件，如ListView setAdapter之类的
	 */
	public abstract void fillData();

	/**
	 * 3、对控件设置其他监听事件
	 */
	public abstract void setListener();

}
