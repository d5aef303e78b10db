/*
 * Sets up the main screen and starts three background jobs: refreshing the game-name table for
 * search, counting unseen notices, and signing in through Weibo. Sign-in state lives in
 * NSharedPreferences under not_login, user_uid and user_token. onCreate reads it to pick the
 * panel, signIn writes it before swapping the panel, and fillNoticeCount reads it back. Each job
 * does its network work in doInBackground and touches views or fragments only in onPostExecute, on
 * the UI thread.
 */
package com.zensadex.sinacard.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.slidingmenu.lib2.app.SlidingFragmentActivity;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.dao.AllGameDao;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Not_Login;
import com.zensadex.sinacard.fragment.SearchFragment;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.AccessTokenKeeper;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;
import com.zensadex.sinacard.ui.util.TokenUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher: the page in R.id.content (SearchFragment first) under the sliding person-centre
 * panel in R.id.menu. index tells the panel which page is showing.
 */
public class MainActivity extends SlidingFragmentActivity {
	public int index = 1;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One options object under three names: options_yuding and options_cunka alias options, so a
	 * change to one shows in all three.
	 */
	public DisplayImageOptions options, options_yuding, options_cunka;
	NSharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_content);
		setBehindContentView(R.layout.frame_menu);
		sp = NSharedPreferences.getInstance(this);
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.hotdefault)
				.showImageForEmptyUri(R.drawable.hotdefault)
				.showImageOnFail(R.drawable.hotdefault)
				.cacheInMemory(true).cacheOnDisc(true).build();
		options_yuding = options;
		options_cunka = options;
		// The default is true, so a fresh install with nothing stored starts on the not-signed-in
		// panel.
		boolean notLogin = sp.get("not_login", true);
		// A re-created activity (a rotation) keeps the pages its fragment manager restored.
		if (savedInstanceState == null) {
			Fragment menu = notLogin ? new PersonCenterFragment_Not_Login() : new PersonCenterFragment_Login();
			// Tags "g" and "h" name the menu page by sign-in state, and signIn reuses "h" when it
			// swaps in the signed-in panel.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, new SearchFragment(), "a")
					.replace(R.id.menu, menu, notLogin ? "g" : "h").commit();
		}
		// This runs on every creation, rotations included, because it sits outside the
		// savedInstanceState check.
		fillAllGame();
		if (!notLogin) {
			fillNoticeCount();
		}
	}

	/**
	 * Refills the suggestion table from the card centre's list of all games.
	 */
	void fillAllGame() {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Keeps the first ten digits of the millisecond clock, which are whole
					// seconds: 1700000000123 becomes "1700000000". The same string goes into the
					// request and into its signature.
					String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
					String content = CardHttpService.sendGetHttpClientAllGame(timestamp,
							MyUtils.getAllGame(timestamp));
					JSONArray data = new JSONObject(content).getJSONArray("data");
					ArrayList<String> names = new ArrayList<String>();
					for (int i = 0; i < data.length(); i++) {
						names.add(data.getJSONObject(i).getString("name"));
					}
					AllGameDao.getInstance(MainActivity.this).insert(names);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}

	/**
	 * Stores in notice_count how many of the user's notices the local notice cache does not hold
	 * yet, and shows it on the signed-in panel.
	 */
	void fillNoticeCount() {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				try {
					String uid = sp.get("user_uid", "");
					String token = sp.get("user_token", "");
					String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
					// Asks for page 1 with a page size of 1000, so the count comes from that one
					// page.
					String content = CardHttpService.sendGetHttpClientMyNotice(timestamp, uid, 1, 1000,
							token, MyUtils.getMyNoticeSign(timestamp, uid, 1, 1000, token));
					JSONObject js = new JSONObject(content);
					JSONArray data = js.optJSONArray("data");
					// The reply's data may be a list, a single object or absent. A list of 3
					// counts 3, one object counts 1, and no data counts 0. For example, 5 from the
					// server with 3 cached gives 2.
					int count = data != null ? data.length() : js.has("data") ? 1 : 0;
					return count - ShouYeCachDao.getInstance(MainActivity.this).getNoticeCount();
				} catch (Exception e) {
					e.printStackTrace();
					// Returning null makes onPostExecute leave notice_count untouched.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Integer count) {
				if (count != null) {
					sp.update("notice_count", count);
					// The signed-in panel may not exist yet; when it does, it refreshes from the
					// stored count.
					if (PersonCenterFragment_Login.instance != null) {
						PersonCenterFragment_Login.instance.updateNotice();
					}
				}
			}
		}.execute();
	}

	/**
	 * Signs in with Weibo: an authorization code, then the token and its uid. On success the
	 * signed-in panel replaces the not-signed-in one.
	 */
	public void startLogin() {
		new WeiboAuth(this, "YOUR_CLIENT_ID", "http://www.sina.com", "")
				.authorize(new WeiboAuthListener() {
					@Override
					public void onComplete(Bundle values) {
						// The authorization code from the reply bundle is exchanged for a token in
						// signIn, off the UI thread.
						signIn(values.getString("code"));
					}

					@Override
					public void onWeiboException(WeiboException e) {
						MyUtils.showToast(MainActivity.this, "登录失败");
					}

					// Cancelling leaves the user signed out and shows no message.
					@Override
					public void onCancel() {
					}
				});
	}

	void signIn(final String code) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				String uid;
				// A failure getting the token or its uid returns false before anything is stored.
				try {
					TokenUtil tokenUtil = new TokenUtil();
					Oauth2AccessToken token = tokenUtil.getToken(code);
					uid = new JSONObject(tokenUtil.getTokenUid(token.getToken())).getString("uid");
					AccessTokenKeeper.keepAccessToken(MainActivity.this, token);
					sp.update("user_token", token.getToken());
					sp.update("user_uid", uid);
					sp.update("not_login", false);
					sp.update("iflogin", 1);
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				// Reporting the sign-in is best effort: a failure here is only logged, and the
				// sign-in still counts as done.
				try {
					String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
					String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
					CardHttpService.sendClientPostLoginAction(timestamp, uid, "android", version, "",
							MyUtils.getPostUserActionSign(timestamp, uid, "android", version, ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean ok) {
				if (!ok) {
					MyUtils.showToast(MainActivity.this, "登录失败");
					return;
				}
				// commitAllowingStateLoss avoids the IllegalStateException that commit would throw
				// if the activity saved its state while the task ran.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.menu, new PersonCenterFragment_Login(), "h")
						.commitAllowingStateLoss();
				// This runs after doInBackground stored the uid and token, which the notice
				// request reads.
				fillNoticeCount();
			}
		}.execute();
	}
}
