/*
 * Shows the card codes handed out for one item, plus links for it: onCreate reads the item id,
 * title and image from the intent, hides the four link rows and starts getData. The background
 * request sends the id with a signed timestamp; onPostExecute adds one row per card code, keeps
 * the last link and total values found in the data array, and opens the fail screen when there is
 * no reply or it cannot be parsed. The preferences key "taohao" is true while a request runs, and
 * is_exit limits the fail redirect to a screen that is between onResume and onStop.
 */
package com.zensadex.sinacard.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.CachDownload;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.framework.DCMyBaseActivity;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaoHaoSuccessActivity extends DCMyBaseActivity {
	String taohao_count;
	NSharedPreferences sp;
	LinearLayout ll_main;
	LayoutInflater inflater;
	String uid;
	String token;
	String xiazai_url;
	String jihuo_url;
	String zhuce_url;
	String guanwang_url;
	String image_url;
 	/**
 	 * Item id from the "detail_id" extra, 0 when the extra is absent; it is both signed and sent
 	 * as the request id and saved as the download entry's id.
 	 */
 	int taohao_id=0;
	RelativeLayout rl_xiazai;
	String titlename;
	RelativeLayout rl_jihuo;
	RelativeLayout rl_zhuce;
	RelativeLayout rl_guanwang;
	ProgressBar pro;
	TextView tv_taohao_count;
	String total;
	ClipboardManager cmb;
	/**
	 * True only between onResume and onStop; the fail screen is opened only while this is set, so
	 * a failure arriving after the screen has stopped starts no new screen.
	 */
	boolean is_exit=false;
	ShouYeCachDao sdao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.taohao_success);
		inflater = LayoutInflater.from(this);
		sp = NSharedPreferences.getInstance(this);
		uid = sp.get("user_uid", "");
		token = sp.get("user_token", "");
		
		sdao = ShouYeCachDao.getInstance(this);
		
		Intent in = getIntent();
		taohao_id = in.getIntExtra("detail_id", 0);
		titlename = in.getStringExtra("titlename");
		image_url = in.getStringExtra("image_url");
		ll_main = (LinearLayout) findViewById(R.id.ll_main);

		tv_taohao_count = (TextView) findViewById(R.id.tv_taohao_count);
		pro = (ProgressBar) findViewById(R.id.data_pro);
		rl_xiazai = (RelativeLayout) findViewById(R.id.rl_xiazai);
		rl_jihuo = (RelativeLayout) findViewById(R.id.rl_jihuo);
		rl_zhuce = (RelativeLayout) findViewById(R.id.rl_zhuce);
		rl_guanwang = (RelativeLayout) findViewById(R.id.rl_guanwang);
		// Link rows stay hidden until a reply arrives; onPostExecute then shows all four whatever
		// the reply, and a row whose link the reply lacked opens nothing when tapped.
		rl_xiazai.setVisibility(View.INVISIBLE);
		rl_jihuo.setVisibility(View.INVISIBLE);
		rl_zhuce.setVisibility(View.INVISIBLE);
		rl_guanwang.setVisibility(View.INVISIBLE);
		rl_xiazai.setOnClickListener(this);
		rl_jihuo.setOnClickListener(this);
		rl_zhuce.setOnClickListener(this);
		rl_guanwang.setOnClickListener(this);
		findViewById(R.id.bt_linghao_finish).setOnClickListener(this);

		getData(taohao_id, uid, token);

	}
	
	@Override
	protected void onResume() {
		is_exit = true;
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		is_exit = false;
		super.onStop();
	}

	@Override
	public void findView() {

	}

	@Override
	public void fillData() {
	}
	
	/**
	 * Each call starts a new request; the "taohao" flag is set in onPreExecute and cleared in
	 * onPostExecute and in both catch blocks.
	 */
	public void getData(final int id, String uid, String token) {
		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				pro.setVisibility(View.VISIBLE);
				sp.update("taohao", true);
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String result) {
				pro.setVisibility(View.GONE);
				sp.update("taohao", false);
				try {
					rl_xiazai.setVisibility(View.VISIBLE);
					rl_jihuo.setVisibility(View.VISIBLE);
					rl_zhuce.setVisibility(View.VISIBLE);
					rl_guanwang.setVisibility(View.VISIBLE);
					
					if(result==null){
						if(is_exit){
							Intent intent = new Intent();
							intent.setClass(TaoHaoSuccessActivity.this, TaoHaoFailActivity.class);
							TaoHaoSuccessActivity.this.startActivity(intent);
							finish();
						}
						
					}else{
						MyUtils.printLog("taohao:" ,result);
						JSONObject job = new JSONObject(result);
						
						// A reply without a "data" array throws here and falls to the catch, which
						// opens the fail screen just as a null result does.
						JSONArray jsonArray = job.getJSONArray("data");
						// Removes earlier rows so a repeated call does not list the same codes
						// twice.
						ll_main.removeAllViews();

						// Elements are read in order, so when several carry the same link key or
						// total the last one wins, while each element with a card_code adds its
						// own row.
						for (int i = 0; i < jsonArray.length(); i++) {

							JSONObject job2 = (JSONObject) jsonArray.get(i);

							if (job2.has("card_code")) {
								String card_code = job2.getString("card_code");
								View view = getItemView(card_code);
								ll_main.addView(view);
							}
							if (job2.has("acturl")) {
								jihuo_url = job2.getString("acturl");
							}
							if (job2.has("regurl")) {
								zhuce_url = job2.getString("regurl");
							}
							if (job2.has("clidld")) {
								xiazai_url = job2.getString("clidld");
							}
							if (job2.has("offsite")) {
								guanwang_url = job2.getString("offsite");
							}
							if (job2.has("total")) {
								total = job2.getString("total");
								// The total string is placed unchanged inside the count sentence,
								// so a value of 12 reads as twelve people having taken this group
								// of codes.
								tv_taohao_count.setText("本组卡号已经被"+total+"人淘过");
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					sp.update("taohao", false);
					if(is_exit){
						Intent intent = new Intent();
						intent.setClass(TaoHaoSuccessActivity.this, TaoHaoFailActivity.class);
						TaoHaoSuccessActivity.this.startActivity(intent);
						finish();
					}
				}
			}

			@Override
			protected String doInBackground(Void... params) {
				String content = null;
				try {

					String timestamp = String.valueOf(
							System.currentTimeMillis()).substring(0, 10);
					// The sign is made from the same timestamp and id that the request sends.
					String sign = MyUtils.getTaoHaoSign(timestamp, id);
					content = CardHttpService.sendGetHttpClientTaoHao(
							timestamp, id, sign);
					if ("".equals(content) || content == null) {
						content = null;
					} 
				} catch (Exception e) {
					// This catch runs on the background thread, so the flag is cleared and the
					// fail screen is started from here.
					sp.update("taohao", false);
					e.printStackTrace();
						if(is_exit){
							Intent intent = new Intent();
							intent.setClass(TaoHaoSuccessActivity.this, TaoHaoFailActivity.class);
							TaoHaoSuccessActivity.this.startActivity(intent);
							finish();
							// The redirect is made: the null result must not make it again.
							is_exit = false;
						}
				} 
				return content;
			}
		}.execute();
	}

	@Override
	public void setListener() {

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_linghao_finish:
			finish();
			break;
		// The download entry is saved with the id, title and image from the intent even when the
		// reply carried no download link and goToBrowser returns at once.
		case R.id.rl_xiazai:
			 goToBrowser(xiazai_url);
			
			
			CachDownload c = new CachDownload();
			c.id = String.valueOf(taohao_id);
			c.name = titlename;
			c.photo = image_url;
			sdao.insertDownLoad(c);
			
			break;
		case R.id.rl_jihuo:
			 goToBrowser(jihuo_url);
			break;
		case R.id.rl_zhuce:
			 goToBrowser(zhuce_url);
			break;
		case R.id.rl_guanwang:
			 goToBrowser(guanwang_url);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds one card-code row; its copy icon puts the exact code on the clipboard and shows a
	 * toast, fetching the clipboard service into cmb again on each tap.
	 */
	public View getItemView(final String code) {
		View view = inflater
				.inflate(R.layout.taohao_success_item_view, null);
		TextView tv = (TextView)view.findViewById(R.id.tv_card_num);
		tv.setText(code);
		view.findViewById(R.id.iv_niantie).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				   cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			       cmb.setText(code); 
				Toast.makeText(TaoHaoSuccessActivity.this, "已将您的卡号复制到了剪贴板", Toast.LENGTH_SHORT).show();
			}
		});
		
		return view;
	}

	/**
	 * Targets the stock browser activity by explicit class name; where it is missing, the system
	 * chooses a handler. A link the reply did not carry opens nothing.
	 */
	public void goToBrowser(String url) {
		 if (url == null) {
			 return;
		 }
		 Intent in = new Intent();
		 in.setAction("android.intent.action.VIEW");
		 Uri url_content=Uri.parse(url);
		 in.setData(url_content);
		 in.setClassName("com.android.browser","com.android.browser.BrowserActivity");
		 if (getPackageManager().resolveActivity(in, 0) == null) {
			 in.setComponent(null);
		 }
		 startActivity(in);
    }
	

}
