/*
 * Feedback form screen: the submit row sends the typed text with the stored user id as a signed
 * request, and a reply whose result field is "succ" shows a toast, clears the field and closes the
 * screen. The uid is read once from preferences in onCreate and passed into getData on each submit
 * tap.
 */
package com.zensadex.sinacard.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zensadex.sinacard.R;
import com.zensadex.sinacard.framework.DCMyBaseActivity;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import org.json.JSONObject;

public class AdviceActivity extends DCMyBaseActivity {
	String mContent;
	EditText et_content;
	NSharedPreferences sp;
	String uid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijianfankui);
		findViewById(R.id.bt_more_back).setOnClickListener(this);
		findViewById(R.id.rl_tijiao).setOnClickListener(this);
		et_content = (EditText)findViewById(R.id.et_content);
		
		sp = NSharedPreferences.getInstance(this);
		// Empty string when no uid is stored, and that value then goes into the sign and the
		// request.
		uid = sp.get("user_uid", "");
		
		
	}

	/**
	 * Starts one request per tap; the string handed to onPostExecute is null for an empty field, a
	 * failed call or an empty reply.
	 */
	public void getData(final String uid) {
		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			protected void onPostExecute(String result) {
				try {
					// A null result makes this constructor throw and the catch only logs it, so
					// the screen stays open with no message, as it also does for any result other
					// than "succ".
					JSONObject job = new JSONObject(result);
					if (job.has("result")) {
						String mresult = job.getString("result");
						if (mresult.equals("succ")) {
							MyUtils.showToast(AdviceActivity.this, "提交成功");
							et_content.setText(null);
							finish();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
					
				} 
			}

			@Override
			protected String doInBackground(Void... params) {
				String content = null;
				try {
					String mmcontent = et_content.getText().toString();
					if ("".equals(mmcontent) || mmcontent == null) {
						content = null;
					} else {
						// The first 10 digits of the 13-digit millisecond clock are the whole
						// seconds; the same timestamp goes into both the sign and the request.
						String timestamp = String.valueOf(
								System.currentTimeMillis()).substring(0, 10);
						String sign = MyUtils.getUserFeedBackSign(timestamp,
								uid, "mail", "意见反馈", mmcontent);
						content = CardHttpService
								.sendGetHttpClientUserFeedBack(timestamp, uid,
										"mail", "意见反馈", mmcontent, sign);
						if ("".equals(content) || content == null) {
							content = null;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
				return content;
			}
		}.execute();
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
	switch (v.getId()) {
	case R.id.bt_more_back:
		finish();
		break;
	case R.id.rl_tijiao:
		getData(uid);
		break;
	default:
		break;
	}
}
}
