/*
 * Side-menu panel for when no user is signed in, with a login button and a More row. Each tap
 * first checks for a network connection and shows a toast instead when there is none. Login is
 * handed to MainActivity.startLogin, while More swaps MoreFragment into the content area, skipping
 * the swap when mActivity.index shows it is already there.
 */
package com.zensadex.sinacard.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.slidingmenu.lib2.SlidingMenu;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

public class PersonCenterFragment_Not_Login extends Fragment implements
		OnClickListener {

	private MainActivity mActivity = null;

	private View view = null;
	NSharedPreferences sp;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		sp = NSharedPreferences.getInstance(mActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		view = inflater.inflate(R.layout.personcenter_not_login, container, false);
		view.findViewById(R.id.bt_login).setOnClickListener(this);
		view.findViewById(R.id.rl_notlogin_more).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_login:
			// Checked on each tap rather than once, so a connection lost after the view appeared
			// still blocks the login attempt.
			boolean isnetwork = MyUtils.hasNetwork(mActivity);
			if (!isnetwork) {
				MyUtils.showToast(mActivity, "网络不给力哦");
			} else{
				mActivity.startLogin();
			}
			break;
		case R.id.rl_notlogin_more:
			boolean has =  MyUtils.hasNetwork(mActivity);
			if(!has){
				MyUtils.showToast(mActivity, "网络不给力哦");
			}else{
				// Same reuse-by-tag swap as the signed-in panel's More row, but with touch mode margin
				// and commitAllowingStateLoss.
				if (mActivity.index == 6) {
					mActivity.getSlidingMenu().toggle();
				} else {
					mActivity.index = 6;
					mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
					FragmentManager fm = mActivity.getSupportFragmentManager();
					MoreFragment f = (MoreFragment) fm
							.findFragmentByTag("f");
					FragmentTransaction ft = fm.beginTransaction();
					ft.replace(R.id.content, (f == null ? new MoreFragment() : f),
							"f");
					ft.addToBackStack(null);
					// Lets the swap go through even after the activity has saved its state, though
					// that change may then be lost when state is restored.
					ft.commitAllowingStateLoss();
					mActivity.getSlidingMenu().toggle();
				}
			}
			break;
		}
	}
}
