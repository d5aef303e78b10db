/*
 * Settings-style screen with four actions: going back to the sliding menu, opening the feedback
 * screen, following an account through the Weibo SDK, and clearing cached tables. It can also ask
 * a server for the newest version and offer a download. onCreate runs once because the instance is
 * retained. onCreateView runs on every view creation and reads the token, builds the handler and
 * parses the installed version. onClick sends each row to its action. The version check and the
 * cache clear run in AsyncTasks and report back through toasts.
 */
package com.zensadex.sinacard.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;
import com.slidingmenu.lib2.SlidingMenu;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.AccessTokenKeeper;
import com.zensadex.sinacard.ui.util.ApkInstall;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public class MoreFragment extends Fragment implements View.OnClickListener{
	
	private MainActivity mActivity = null;
	private View view = null;
	TextView tv_version;
	RelativeLayout rl_versioncheck;
	RelativeLayout rl_guanzhu;
	NSharedPreferences sp;
	String token;
	Handler handler;
	/**
	 * Installed version as a number, parsed in onCreateView; fillData compares the server's
	 * version against it, and it stays 0 if the package lookup fails.
	 */
	double current_version;
	/**
	 * Download link from the last successful check, held in a field so the dialog's upgrade button
	 * can still read it after onPostExecute has returned.
	 */
	String update_url;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps sp and the other fields across activity re-creation, so
		// onCreate does not run again then.
		setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		sp = NSharedPreferences.getInstance(mActivity);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		// The token is also used below as a preferences key, whose boolean value records that the
		// follow request succeeded for this user.
		token = sp.get("user_token", "");
		MyUtils.dismisspop();
		view = inflater.inflate(R.layout.more2, container, false);
		view.findViewById(R.id.bt_more_back).setOnClickListener(this);
		view.findViewById(R.id.rl_fankui).setOnClickListener(this);
		view.findViewById(R.id.rl_guanzhu).setOnClickListener(this);
		view.findViewById(R.id.rl_clear).setOnClickListener(this);

		// Built here on the main thread, so follow callbacks that post to it get their toast and
		// preference update run on the UI thread; what 1 marks success and stores true under the
		// token key, so the next tap reports "already followed"; what 2 is ignored.
		handler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 1:
					MyUtils.showToast(mActivity,"关注成功");
					sp.update(token, true);
					break;
				case 2:
					break;
				}
			};
		};
		tv_version = (TextView) view.findViewById(R.id.tv_version);
		try {
			String version = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
			tv_version.setText("当前版本号:"+"android "+version);
			// The first character of versionName is dropped before parsing, e.g. "v1.2" gives
			// "1.2" and then 1.2; only NameNotFoundException is caught here.
			current_version = Double.parseDouble(version.substring(1));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} 
		rl_versioncheck = (RelativeLayout) view.findViewById(R.id.rl_versioncheck);
		rl_versioncheck.setOnClickListener(this);
		return view;		
	}
	
	
	
	/**
	 * The three table deletes run in order on a background thread; the first exception skips the
	 * remaining deletes and returns the failure text, while null means all three succeeded.
	 */
	public void clearData(){
		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String result) {
				try{
					// A non-null result is the failure's message.
					MyUtils.showToast(mActivity, result == null ? "清除缓存成功" : result);
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			};

			@Override
			protected String doInBackground(Void... params) {
				try{
					ShouYeCachDao.getInstance(mActivity).deleteShouYouTable();
					ShouYeCachDao.getInstance(mActivity).deleteWangYouTable();
					ShouYeCachDao.getInstance(mActivity).deleteYeYouTable();
				}catch (Exception e) {
					e.printStackTrace();
					return "清除缓存失败";
				}
				return null;
			}

		}.execute();

	}
	
	/********
	 * 获取版本信息
	 * */
	
	public void fillData(){
		// Fetches the newest version on a background thread, then on the main thread parses the
		// JSON and either shows the upgrade dialog or a toast.
		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String result) {
				try{
					try {
						// A null result, from a failed or empty response, makes this constructor
						// throw, so the catch below shows the check-failed toast.
						JSONObject job = new JSONObject(result);
						if(job.has("result") && job.getString("result").equals("succ")){
							JSONObject jj = job.getJSONObject("data");
							// Same first-character strip as the local version: with a local 1.2, a
							// server "v1.3" gives 1.3 > 1.2 and opens the dialog, while "v1.2"
							// shows the already-latest toast.
							String realVersion = jj.getString("version").substring(1);
							double real = Double.parseDouble(realVersion);
							update_url = jj.getString("link");
							if(real > current_version){

								new AlertDialog.Builder(mActivity)
								.setTitle("发现新版本！")
								.setMessage("版本：" + realVersion)
								.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// A download starts only with mounted external storage, a
										// non-empty link and a network; each missing condition
										// gives its own toast instead.
										if (Environment.getExternalStorageState().equals(
												Environment.MEDIA_MOUNTED)) {
											if (TextUtils.isEmpty(update_url)) {
												MyUtils.showToast(mActivity, "未获取到下载地址！");
											} else {
												ApkInstall mApkInstall = new ApkInstall(mActivity);
												if (MyUtils.hasNetwork(mActivity)) {
													mApkInstall.start(update_url);
												
													MyUtils.showToast(mActivity, "正在下载，请稍候...");
												} else {
													MyUtils.showToast(mActivity, "请检查网络...");
												}
											}
										} else {
											MyUtils.showToast(mActivity, 
													"请检查SD卡是否可用后重试!");
										}
									}
								})
								.setNegativeButton("稍候升级",
										new DialogInterface.OnClickListener() {
											// Nothing to do: the dialog closes on its own after a
											// button press.
											public void onClick(DialogInterface dialog,
													int which) {
											}
										})
										.show();
							}else{
								MyUtils.showToast(mActivity, "当前已是最新版本");
							}
						} else {
							MyUtils.showToast(mActivity, "检查更新失败");
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyUtils.showToast(mActivity, "检查更新失败");
					}
				}catch (Exception e) {
					e.printStackTrace();
				}

			};

			@Override
			protected String doInBackground(Void... params) {
				String content = null;
				try{

					String mmtimestamp = String.valueOf(System
							.currentTimeMillis());
					// The first ten digits of the millisecond time are the seconds, e.g.
					// "1234567890123" becomes "1234567890".
					String timestamp = mmtimestamp.substring(0, 10);
					// The signature is built from the same timestamp that is sent with the
					// request.
					String sign = MyUtils.getNewVersionSign(timestamp);
					content = CardHttpService.sendGetHttpClientNewVersion(timestamp , "1", sign);
					if ("".equals(content) || content == null) {
						content = null;
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				return content;
			}

		}.execute();

	}
	
	@Override
	public void  onClick(View v) {
		switch(v.getId()){
		// Leaves this screen: pops the back stack, restores margin touch mode on the sliding menu
		// and toggles it.
		case R.id.bt_more_back:
			mActivity.index = 1;
			mActivity.getSupportFragmentManager().popBackStack();
			mActivity.index = 1;
			mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			mActivity.getSlidingMenu().toggle();
			break;
		
		case R.id.rl_fankui:
			// A missing "not_login" preference defaults to true, so an unknown state is treated as
			// logged out and opens the login screen.
			if(sp.get("not_login", true)){
				mActivity.startLogin();
			}else{
				mActivity.index = 111;
				FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
				// Reuses a feedback fragment already tagged "w" if there is one; adding to the
				// back stack makes Back return here, and commitAllowingStateLoss does not throw if
				// the activity state is already saved.
				MyAdviceFragment fragment = (MyAdviceFragment) fragmentManager.findFragmentByTag("w");
				FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
				if (fragment == null)
					beginTransaction.replace(R.id.content,new MyAdviceFragment(), "w");
				else
					beginTransaction.replace(R.id.content, fragment, "w");
				beginTransaction.addToBackStack(null);
				beginTransaction.commitAllowingStateLoss();
			}
			break;
		case R.id.rl_versioncheck:
			MyUtils.showToast(mActivity, "请稍后");
			fillData();
			break;
		case R.id.rl_guanzhu:
			if(sp.get("not_login", true)){
				mActivity.startLogin();
			}else{
				if(sp.get(token, false)){
					MyUtils.showToast(mActivity,"已关注");
				}else{
					try {
						Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(mActivity);
						FriendshipsAPI friendshipsAPI = new FriendshipsAPI(accessToken);
						// The callbacks only post to the handler: success sends what 1, an IO
						// failure sends what 2, and API errors and binary replies give no
						// feedback.
						friendshipsAPI.create("新浪新手卡中心", new RequestListener() {

							@Override
							public void onIOException(IOException arg0) {
								Message msg = handler.obtainMessage();
								msg.what = 2;
								handler.sendMessage(msg);
							}

							@Override
							public void onError(WeiboException arg0) {

							}

							@Override
							public void onComplete4binary(
									ByteArrayOutputStream arg0) {

							}

							@Override
							public void onComplete(String arg0) {
								Message msg = handler.obtainMessage();
								msg.what = 1;
								handler.sendMessage(msg);

							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case R.id.rl_clear:
			MyUtils.showToast(mActivity, "正在清除,请稍后……");
			clearData();
			break;
		}
	}
}
