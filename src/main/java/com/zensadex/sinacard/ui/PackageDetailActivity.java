/*
 * Drives the gift-package page from a detail_id. fillData fetches the package and decides which of
 * the claim, pick and book buttons show. Each action method runs one signed request off the UI
 * thread and reports back with a toast or a view change. fillData also stores gid, name and photo,
 * which booking, the pick page and the game's package list read later, so those actions depend on
 * a finished load. Picking another package in YouXiLiBaoActivity reloads this same screen in
 * place.
 */
package com.zensadex.sinacard.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.framework.DCMyBaseActivity;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import org.json.JSONObject;

/**
 * One gift package (detail_id): its name, image, content and share of codes left. An open package
 * offers claiming a code (领号) and picking given-out codes (淘号); one not open yet can be booked
 * (预约). The game's other packages open in YouXiLiBaoActivity.
 */
public class PackageDetailActivity extends DCMyBaseActivity {
	/**
	 * Defaults to 0 when the launching intent carries no detail_id.
	 */
	int detail_id;
	/**
	 * name starts as the intent's value so the title shows before the load; gid and photo stay
	 * null until the load finishes.
	 */
	String name, gid, photo;
	NSharedPreferences sp;
	TextView tv_name, tv_left, tv_content, tv_cardnum;
	ImageView iv_image;
	View bt_linghao, bt_taohao, bt_yuding, bt_haved_yuding;
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.libaoxiangqing);
		sp = NSharedPreferences.getInstance(this);
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.hotdefault)
				.showImageForEmptyUri(R.drawable.hotdefault).showImageOnFail(R.drawable.hotdefault)
				.cacheInMemory(true).cacheOnDisc(true).build();
		detail_id = getIntent().getIntExtra("detail_id", 0);
		name = getIntent().getStringExtra("name");
		findView();
		setListener();
		fillData();
	}

	@Override
	public void findView() {
		tv_name = (TextView) findViewById(R.id.detail_name);
		tv_left = (TextView) findViewById(R.id.detail_left);
		tv_content = (TextView) findViewById(R.id.detail_tab1);
		tv_cardnum = (TextView) findViewById(R.id.tv_cardnum);
		iv_image = (ImageView) findViewById(R.id.detail_image);
		bt_linghao = findViewById(R.id.detail_bt_linghao);
		bt_taohao = findViewById(R.id.detail_bt_taohao);
		bt_yuding = findViewById(R.id.detail_bt_yuding);
		bt_haved_yuding = findViewById(R.id.bt_haved_yuding);
	}

	@Override
	public void setListener() {
		findViewById(R.id.bt_left_back).setOnClickListener(this);
		findViewById(R.id.bt_youxilibao).setOnClickListener(this);
		bt_linghao.setOnClickListener(this);
		bt_taohao.setOnClickListener(this);
		bt_yuding.setOnClickListener(this);
	}

	/**
	 * Loads the package; for one not open yet, also whether the signed-in user booked it.
	 */
	@Override
	public void fillData() {
		tv_name.setText(name);
		// Hides any card code left from a previous package, since onActivityResult reuses this
		// screen.
		tv_cardnum.setVisibility(View.GONE);
		new AsyncTask<Void, Void, String[]>() {
			@Override
			protected String[] doInBackground(Void... params) {
				try {
					// One timestamp serves both requests and both signatures.
					String timestamp = timestamp();
					String info = CardHttpService.sendGetHttpClientGameDetail(timestamp, detail_id,
							MyUtils.getGameDetailSign(timestamp, detail_id));
					JSONObject data = new JSONObject(info).getJSONObject("data");
					String booked = null;
					String uid = sp.get("user_uid", "");
					// Only a closed package with a signed-in user asks for booking status;
					// otherwise booked stays null and counts as not booked.
					if (!"1".equals(data.getString("open")) && !"".equals(uid)) {
						String sign = MyUtils.getUser_is_YuDingSign(timestamp, uid, data.getString("gid"));
						// optString gives "" when data is absent, which also counts as not booked.
						booked = new JSONObject(CardHttpService.sendGetHttpClientUser_is_Yuding(timestamp,
								uid, data.getString("gid"), sign)).optString("data");
					}
					return new String[] { info, booked };
				} catch (Exception e) {
					e.printStackTrace();
					// A null result makes result[0] throw in onPostExecute, which ends in the
					// load-failure toast.
					return null;
				}
			}

			@Override
			protected void onPostExecute(String[] result) {
				try {
					JSONObject data = new JSONObject(result[0]).getJSONObject("data");
					gid = data.getString("gid");
					name = data.getString("name");
					photo = data.getString("photo");
					tv_name.setText(name);
					// left is shown as a percentage, so 35 becomes 剩余:35%.
					tv_left.setText("剩余:" + data.getString("left") + "%");
					tv_content.setText(data.getString("content"));
					ImageLoader.getInstance().displayImage(photo, iv_image, options);
					boolean open = "1".equals(data.getString("open"));
					bt_linghao.setVisibility(open ? View.VISIBLE : View.GONE);
					bt_taohao.setVisibility(open ? View.VISIBLE : View.GONE);
					// An open package hides both booking views. A closed one booked as "1" shows
					// only the booked marker, and a closed one not booked shows the book button.
					showBooked(!open && "1".equals(result[1]), open);
				} catch (Exception e) {
					e.printStackTrace();
					MyUtils.showToast(PackageDetailActivity.this, "获取礼包失败");
				}
			}
		}.execute();
	}

	/**
	 * Sets the two booking views from these flags; yuDing calls it with (true, false) to show a
	 * new booking without reloading.
	 */
	void showBooked(boolean booked, boolean open) {
		bt_yuding.setVisibility(open || booked ? View.GONE : View.VISIBLE);
		bt_haved_yuding.setVisibility(booked ? View.VISIBLE : View.GONE);
	}

	/**
	 * Returns the ten leading digits of the millisecond clock, whole seconds, so 1700000000123
	 * gives "1700000000".
	 */
	static String timestamp() {
		return String.valueOf(System.currentTimeMillis()).substring(0, 10);
	}

	/**
	 * Claims a code (领号) for the signed-in user and shows it, or the card centre's refusal.
	 */
	void lingHao() {
		// Read on the UI thread before the task starts; missing values are sent as empty strings.
		final String uid = sp.get("user_uid", "");
		final String nickname = sp.get("nickname", "");
		final String token = sp.get("user_token", "");
		final String ip = MyUtils.getUserIP(this);
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					String timestamp = timestamp();
					String sign = MyUtils.getPostLingHaoSign(timestamp, detail_id, ip, uid, nickname, token);
					// Returns the raw reply, or null after any failure.
					return CardHttpService.sendClientPostLingHao(timestamp, detail_id, ip, uid, nickname, token, sign);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					JSONObject job = new JSONObject(result);
					// Any result other than "succ" shows the server's msg text.
					if ("succ".equals(job.getString("result"))) {
						// Shows the code in the view that fillData hid.
						tv_cardnum.setText("卡号:" + job.getJSONObject("data").getString("card_code"));
						tv_cardnum.setVisibility(View.VISIBLE);
					} else {
						MyUtils.showToast(PackageDetailActivity.this, job.getString("msg"));
					}
				} catch (Exception e) {
					// Parsing errors, a missing field or a null reply all land here.
					e.printStackTrace();
					MyUtils.showToast(PackageDetailActivity.this, "领号失败");
				}
			}
		}.execute();
	}

	/**
	 * Picks given-out codes (淘号) when the card centre allows it for this package.
	 */
	void taoHao() {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				try {
					String timestamp = timestamp();
					String id = String.valueOf(detail_id);
					String content = CardHttpService.sendGetHttpClientTaoHao_isOpen(timestamp, id,
							MyUtils.getTaoHao_isOpen(timestamp, id));
					// Any failure counts as not open, so the user sees the no-codes page rather
					// than nothing.
					return "succ".equals(new JSONObject(content).getString("result"));
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean open) {
				Intent intent = new Intent();
				if (open) {
					// The success page gets the id, name and image that fillData loaded; photo is
					// null if that load has not finished.
					intent.putExtra("detail_id", detail_id);
					intent.putExtra("titlename", name);
					intent.putExtra("image_url", photo);
					intent.setClass(PackageDetailActivity.this, TaoHaoSuccessActivity.class);
				} else {
					intent.setClass(PackageDetailActivity.this, TaoHaoFailActivity.class);
				}
				startActivity(intent);
			}
		}.execute();
	}

	/**
	 * Books (预约) this package for the signed-in user.
	 */
	void yuDing() {
		final String uid = sp.get("user_uid", "");
		final String nickname = sp.get("nickname", "");
		final String token = sp.get("user_token", "");
		final String ip = MyUtils.getUserIP(this);
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				try {
					String timestamp = timestamp();
					String id = String.valueOf(detail_id);
					// gid comes from fillData, so booking depends on a finished load.
					String sign = MyUtils.getUserBookSign(timestamp, gid, id, uid, nickname, ip, token);
					return CardHttpService.sendGetHttpClientUserBook(timestamp, gid, id, uid, nickname, ip, token, sign);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					JSONObject job = new JSONObject(result);
					if ("succ".equals(job.getString("result"))) {
						MyUtils.showToast(PackageDetailActivity.this, "预约成功");
						// Updates the buttons in place instead of reloading the package.
						showBooked(true, false);
					} else {
						MyUtils.showToast(PackageDetailActivity.this, job.getString("msg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyUtils.showToast(PackageDetailActivity.this, "预约失败");
				}
			}
		}.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_left_back:
			finish();
			break;
		case R.id.bt_youxilibao:
			Intent intent = new Intent(this, YouXiLiBaoActivity.class);
			intent.putExtra("gid", gid);
			intent.putExtra("titlename", name);
			// Request code 0; onActivityResult tells answers apart by result code only.
			startActivityForResult(intent, 0);
			break;
		case R.id.detail_bt_taohao:
			// Picking needs no sign-in check, unlike claiming and booking below.
			taoHao();
			break;
		case R.id.detail_bt_linghao:
		case R.id.detail_bt_yuding:
			// Claiming and booking both require a stored uid; an empty one asks the user to sign
			// in first.
			if ("".equals(sp.get("user_uid", ""))) {
				MyUtils.showToast(this, "请先登录");
			} else if (v.getId() == R.id.detail_bt_linghao) {
				lingHao();
			} else {
				yuDing();
			}
			break;
		}
	}

	/**
	 * YouXiLiBaoActivity answers 189 with the picked package's detail_id, which this page then
	 * shows; 201 (back) leaves it as it is.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 189) {
			// A missing detail_id gives 0, which fillData then requests.
			detail_id = data.getIntExtra("detail_id", 0);
			fillData();
		}
	}
}
