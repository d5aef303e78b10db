/*
 * Side-menu panel for a signed-in user: it shows the stored nickname and avatar, a notice-count
 * badge, and rows that either swap fragments into the content area or ask to confirm logout.
 * onCreate loads preferences and screen metrics. onCreateView either decodes the avatar cached on
 * external storage or calls fillData. fillData fetches the profile on a background task, then
 * chains a second task that downloads the avatar, shows it and writes it to that same cache file.
 * The static instance gives outside access to updateNotice, and the static popupWindow holds the
 * one logout prompt, dismissed on pause.
 */
package com.zensadex.sinacard.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.slidingmenu.lib2.SlidingMenu;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.AccessTokenKeeper;
import com.zensadex.sinacard.ui.util.MD5Encoder;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class PersonCenterFragment_Login extends Fragment implements
		OnClickListener {
	/**
	 * Set in onCreate to the most recently created instance; nothing here clears it.
	 */
	public static PersonCenterFragment_Login instance;

	private MainActivity mActivity = null;
	private View view = null;

	RelativeLayout rl_parent;
	NSharedPreferences sp;

	/**
	 * token and uid are read in onCreateView and sent with the profile request; nickname and
	 * headurl start from preferences and are replaced by fillData's response.
	 */
	String token, uid, nickname, headurl;
	LayoutInflater inflater;
	RelativeLayout rl_circlecc;
	TextView tv_notice_count;
	/**
	 * Static, so it outlives any one view: null means no logout prompt is showing, and onClick
	 * builds a prompt only when it is null.
	 */
	public static PopupWindow popupWindow;
	DisplayMetrics metric;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained across configuration changes, so onCreate runs once for the retained instance
		// while onCreateView runs for each new activity.
		setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		sp = NSharedPreferences.getInstance(mActivity);
		inflater = LayoutInflater.from(mActivity);
		sp.get("user_token", "");
		sp.get("user_uid", "");
		nickname = sp.get("nickname", "");
		headurl = sp.get("headurl", "");
		PersonCenterFragment_Login.instance = this;
		metric = new DisplayMetrics();
		// The screen density read here sizes the logout popup in onClick.
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
	}

	Dialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		this.inflater = LayoutInflater.from(mActivity);
		// Read on every view creation, so credentials saved after onCreate still reach fillData.
		token = sp.get("user_token", "");
		uid = sp.get("user_uid", "");
		view = inflater.inflate(R.layout.personcenter_login, container, false);
		user_head = (ImageView) view.findViewById(R.id.iv_head);
		tv_nickname = (TextView) view.findViewById(R.id.tv_nickname);
		rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
		// The avatar is cached on external storage under the MD5 of its URL
		String path = MD5Encoder.encode(headurl);
		File path0 = new File(Environment.getExternalStorageDirectory(), path
				+ ".jpg");
		// A missing cache file (first sign-in, or a headurl never downloaded) triggers a fresh
		// profile fetch; otherwise the stored nickname and cached bitmap are shown without any
		// network call.
		try {
			if (!path0.exists()) {
				fillData();
			} else {
				tv_nickname.setText(nickname);
				user_head.setImageBitmap(BitmapFactory.decodeFile(path0.getAbsolutePath()));
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		tv_notice_count = (TextView) view.findViewById(R.id.tv_notice_count);
		rl_circlecc = (RelativeLayout) view.findViewById(R.id.rl_circlecc);
		// A count of zero or less hides the badge; any positive count is shown as plain digits.
		int cc = sp.get("notice_count", 0);
		if (cc <= 0) {
			rl_circlecc.setVisibility(View.GONE);
		} else {
			rl_circlecc.setVisibility(View.VISIBLE);
			tv_notice_count.setText(String.valueOf(cc));
		}
		view.findViewById(R.id.rl_tongzhi).setOnClickListener(this);
		view.findViewById(R.id.rl_chukaxiangzi).setOnClickListener(this);
		view.findViewById(R.id.rl_more).setOnClickListener(this);
		view.findViewById(R.id.rl_yuding).setOnClickListener(this);
		view.findViewById(R.id.rl_exit_login).setOnClickListener(this);
		view.findViewById(R.id.rl_mygame).setOnClickListener(this);
		return view;
	}

	/**
	 * Applies the same badge rule as onCreateView; it needs a created view, because rl_circlecc
	 * and tv_notice_count are only assigned there.
	 */
	public void updateNotice() {
		int cc = sp.get("notice_count", 0);
		if (cc <= 0) {
			rl_circlecc.setVisibility(View.GONE);
		} else {
			rl_circlecc.setVisibility(View.VISIBLE);
			tv_notice_count.setText(String.valueOf(cc));
		}
	}

	@Override
	public void onPause() {
		// Dismissing here keeps the window from staying attached to a paused activity, and nulling
		// it lets the next exit tap build a fresh prompt.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onPause();
	}

	ImageView user_head;
	TextView tv_nickname;

	/**
	 * The outer task fetches the profile JSON off the main thread. Its onPostExecute runs on the
	 * main thread, updates the name and, if an image URL came back, starts the inner task to
	 * download the bitmap.
	 */
	public void fillData() {
		new AsyncTask<Void, Void, String>() {
			protected void onPreExecute() {
				super.onPreExecute();
			};

			protected void onPostExecute(String result) {
				try {
					// A null result (failed or empty response) makes this constructor throw; the
					// catch below logs it and the UI stays as it was.
					JSONObject job = new JSONObject(result);
					if (job.has("screen_name")) {
						nickname = job.getString("screen_name");
						tv_nickname.setText(nickname);
						sp.update("nickname", nickname);
					}
					if (job.has("profile_image_url")) {
						// headurl is saved before the download starts, so the cache name built in
						// the inner onPostExecute matches the one onCreateView looks for on the
						// next creation.
						headurl = job.getString("profile_image_url");
						sp.update("headurl", headurl);
						new AsyncTask<Void, Void, Bitmap>() {
							@Override
							protected void onPreExecute() {
								super.onPreExecute();
							}

							@Override
							protected void onPostExecute(Bitmap result) {
								if (result != null) {
									user_head.setImageBitmap(result);
									// Writes the file onCreateView checks: external storage root,
									// MD5 of the URL plus .jpg, at JPEG quality 100. A write
									// failure is only logged and the shown image stays.
									String path = MD5Encoder.encode(headurl);
									File photo = new File(Environment
											.getExternalStorageDirectory(),
											path + ".jpg");
									try {
										FileOutputStream fileOutputStream = new FileOutputStream(
												photo);
										try {
											result.compress(Bitmap.CompressFormat.JPEG,
													100, fileOutputStream);
										} finally {
											fileOutputStream.close();
										}
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}

							@Override
							protected Bitmap doInBackground(Void... params) {
								Bitmap bmp = null;
								try {
									// Any error, including data that does not decode as an image,
									// leaves bmp null, so onPostExecute does nothing.
									URL url = new URL(headurl);
									HttpURLConnection conn = (HttpURLConnection) url
											.openConnection();
									InputStream is = conn.getInputStream();
									bmp = BitmapFactory.decodeStream(is);
									is.close();
									conn.disconnect();
								} catch (Exception e) {
									e.printStackTrace();
								}
								return bmp;
							}
						}.execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};

			@Override
			protected String doInBackground(Void... params) {
				String result = null;
				try {
					result = CardHttpService.sendGetUserInformation(
							"YOUR_WEIBO_APP_KEY", token, uid);
					// Empty and null responses both come back as null.
					if ("".equals(result) || result == null)
						return null;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}
		}.execute();
	}

	@Override
	public void onClick(View v) {
		// Each content row follows one pattern. If mActivity.index already names that screen, the
		// menu is just toggled. Otherwise the row records the index and turns off touch-to-open
		// above the content. It then reuses the fragment kept under its tag or makes a new one,
		// replaces R.id.content, pushes onto the back stack and closes the menu. Indexes 2 to 6
		// pair with tags b to f.
		switch (v.getId()) {
		case R.id.rl_tongzhi:
			if (mActivity.index == 2) {
				mActivity.getSlidingMenu().toggle();
			} else {
				mActivity.index = 2;
				mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				FragmentManager fm = mActivity.getSupportFragmentManager();
				TongZhiFragment f = (TongZhiFragment) fm.findFragmentByTag("b");
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.content, (f == null ? new TongZhiFragment() : f), "b");
				ft.addToBackStack(null);
				ft.commitAllowingStateLoss();
				mActivity.getSlidingMenu().toggle();
			}
			break;
		case R.id.rl_yuding:
			if (mActivity.index== 3) {
				mActivity.getSlidingMenu().toggle();
			}else {
				mActivity.index = 3;
				mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				FragmentManager fm = mActivity.getSupportFragmentManager();
				MyYuDingFragment f = (MyYuDingFragment) fm.findFragmentByTag("c");
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.content, (f == null ? new MyYuDingFragment() : f), "c");
				ft.addToBackStack(null);
				ft.commitAllowingStateLoss();
				mActivity.getSlidingMenu().toggle();
			}
			break;
		case R.id.rl_chukaxiangzi:
			if (mActivity.index == 4) {
				mActivity.getSlidingMenu().toggle();
			} else {
				mActivity.index = 4;
				mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				FragmentManager fm = mActivity.getSupportFragmentManager();
				CunChuCardFragment f = (CunChuCardFragment) fm.findFragmentByTag("d");
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.content, (f == null ? new CunChuCardFragment() : f), "d");
				ft.addToBackStack(null);
				ft.commitAllowingStateLoss();
				mActivity.getSlidingMenu().toggle();
			}
			break;
		case R.id.rl_mygame:
			if (mActivity.index ==5) {
				mActivity.getSlidingMenu().toggle();
			} else {
				mActivity.index = 5;
				mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				FragmentManager fm = mActivity.getSupportFragmentManager();
				MyGameFragment f = (MyGameFragment) fm.findFragmentByTag("e");
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.content, (f == null ? new MyGameFragment() : f), "e");
				ft.addToBackStack(null);
				ft.commitAllowingStateLoss();
				mActivity.getSlidingMenu().toggle();
			}
			break;
		case R.id.rl_more:
			if (mActivity.index == 6) {
				mActivity.getSlidingMenu().toggle();
			}else {
				mActivity.index = 6;
				mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
				FragmentManager fm = mActivity.getSupportFragmentManager();
				MoreFragment f = (MoreFragment) fm
						.findFragmentByTag("f");
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.content, (f == null ? new MoreFragment() : f),
						"f");
				ft.addToBackStack(null);
				// This row uses plain commit, which throws if the activity has already saved its
				// state; the other rows use commitAllowingStateLoss.
				ft.commit();
				mActivity.getSlidingMenu().toggle();
			}
			break;
		case R.id.rl_exit_login:
			if (mActivity.index == 7) {
				mActivity.getSlidingMenu().toggle();
			} else {
			// Only one prompt at a time: a tap while it is showing does nothing.
			if (popupWindow == null) {
				View upView = inflater.inflate(R.layout.delete_sure2, null);
				upView.findViewById(R.id.bt_cancel).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								popupWindow.dismiss();
								popupWindow = null;
							}
						});
				upView.findViewById(R.id.bt_sure).setOnClickListener(
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Logout clears the token, all preferences and the notice cache,
								// resets index to 1 and touch mode to margin, and puts the
								// not-signed-in panel into R.id.menu under tag "g".
								AccessTokenKeeper.clear(mActivity);
								sp.clear();
								ShouYeCachDao.getInstance(mActivity).deleteNoticeTable();
								mActivity.index = 1;
								mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
								FragmentManager fm = mActivity
										.getSupportFragmentManager();
								PersonCenterFragment_Not_Login f = (PersonCenterFragment_Not_Login) fm
										.findFragmentByTag("g");
								FragmentTransaction ft = fm
										.beginTransaction();
								ft.replace(
										R.id.menu,
										(f == null ? new PersonCenterFragment_Not_Login()
												: f), "g");
								ft.commitAllowingStateLoss();
								popupWindow.dismiss();
								popupWindow = null;
							}
						});
				// Popup size depends on the screen density
				int w = 400;
				// Widths and heights are multiplied by density below. Density 2 gives 300×150,
				// i.e. 600×300 px, and density 1 gives 600×200 px. Any other density uses 400×200,
				// e.g. density 3 gives 1200×600 px.
				if (metric.density == 2) {
					w = 300;
				}
				if (metric.density == 1) {
					w = 600;
				}
				int h = 200;
				if (metric.density == 2) {
					h = 150;
				}
				// Density 1.5 yields 600×300 px.
				popupWindow = new PopupWindow(upView, (int) (metric.density * w), (int) (metric.density * h));
				// Centred over the panel's root layout.
				popupWindow.showAtLocation(rl_parent, Gravity.CENTER, 0, 0);
			}
			}
			break;
		}
	}
}
