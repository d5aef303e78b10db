/*
 * Feedback screen: the user types up to 200 characters, which are sent with the stored uid to a
 * signed feedback endpoint. A TextWatcher keeps a live count of the characters left. On submit,
 * getData reads the text in an AsyncTask and checks its length. Text that is too long is reported
 * through a main-thread handler and marked with an empty-string result so that onPostExecute stays
 * silent. Otherwise the server's JSON reply decides between a success toast, which also clears the
 * field, and a failure toast.
 */
package com.zensadex.sinacard.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensadex.sinacard.R;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import org.json.JSONObject;

public class MyAdviceFragment extends Fragment implements View.OnClickListener{

	private MainActivity mActivity = null;
	private View view = null;
	NSharedPreferences sp;
	String mContent;
	RelativeLayout sms_relative;
	TextView tv_left;
	EditText et_content;
	/**
	 * Read again on every view creation from "user_uid", defaulting to ""; onClick passes it on to
	 * getData.
	 */
	String uid;
	Handler handler;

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
		uid = sp.get("user_uid", "");
		view = inflater.inflate(R.layout.yijianfankui, container, false);
		view.findViewById(R.id.bt_more_back).setOnClickListener(this);
		view.findViewById(R.id.rl_tijiao).setOnClickListener(this);
		tv_left = (TextView) view.findViewById(R.id.tv_left);
		sms_relative = (RelativeLayout) view.findViewById(R.id.bt_sms_relative);
		et_content = (EditText) view.findViewById(R.id.et_content);
		et_content.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The count is the string length: 150 characters shows 50 left, while 201 gives -1
				// and shows the over-limit message.
				String str = s.toString();
				int num = str.length();
				try{
					num= 200 - num;
					if(num < 0){
						tv_left.setText("输入字数已大于200");
					}else{
						tv_left.setText("您还可以输入"+String.valueOf(num)+"字");
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// Created on the main thread so that the over-limit toast can be requested from
		// doInBackground; any message it receives shows that toast.
		handler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				MyUtils.showToast(mActivity, "提交字数大于200,请修改");
			};
		};
		return view;
	}

	/********
	 * 意见反馈
	 * */
	public void getData(final String uid){
		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Only warns: the task still runs without a network and then fails in the request.
				if(!MyUtils.hasNetwork(mActivity)){
					MyUtils.showToast(mActivity, "网络不给力哦");
				}
			}

			@Override
			protected void onPostExecute(String result) {
				// "" marks a text over 200 characters: the handler has already warned.
				if ("".equals(result)) {
					return;
				}
				try{
					JSONObject job = new JSONObject(result);
					// A reply without a "result" key shows no toast at all.
					if(job.has("result")){
						if(job.getString("result").equals("succ")){
							MyUtils.showToast(mActivity, "提交成功,感谢您的宝贵意见");
							et_content.setText(null);
						}else{
							MyUtils.showToast(mActivity, "提交失败");
						}
					}
				}catch (Exception e) {
					MyUtils.showToast(mActivity, "提交失败");
					e.printStackTrace();
				}

			};

			@Override
			protected String doInBackground(Void... params) {
				String content = null;
				try{
					String mmcontent = et_content.getText().toString();
					// Empty text leaves content null, so onPostExecute's JSONObject constructor
					// throws and the submit-failed toast appears.
					if(!"".equals(mmcontent) && mmcontent!=null){
						if(mmcontent.length()>200){
							Message msg = handler.obtainMessage();
							handler.sendMessage(msg);
							// The empty-string sentinel tells onPostExecute that the handler has
							// already reported the problem.
							content = "";
						}else{
							//提交意见反馈
							String mmtimestamp = String.valueOf(System
									.currentTimeMillis());
							String timestamp = mmtimestamp.substring(0, 10);
							// The signature covers exactly the fields sent in the request, so any
							// change to one argument must be made in both calls.
							String sign = MyUtils.getUserFeedBackSign(timestamp, uid, "mail", "意见反馈", mmcontent);
							content = CardHttpService.sendGetHttpClientUserFeedBack(timestamp, uid, "mail", "意见反馈", mmcontent,sign);
							if ("".equals(content) || content == null) {
								content = null;
							}
						}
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
		case R.id.bt_more_back:
			// Leaves the screen, clears the draft and moves focus onto the layout so the text
			// field gives it up, then hides the soft keyboard.
			mActivity.index = 6;
			mActivity.getSupportFragmentManager().popBackStack();
			mActivity.index = 6;
			et_content.setText("");
			sms_relative.setFocusable(true);
			sms_relative.setFocusableInTouchMode(true);
			sms_relative.requestFocus();
			InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
			break;
		case R.id.rl_tijiao:
			getData(uid);
			break;
		}
	}

}
