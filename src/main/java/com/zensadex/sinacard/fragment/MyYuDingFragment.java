/*
 * Lists the signed-in user's bookings from the server and lets the user cancel chosen ones.
 * onCreateView reads uid and token from preferences and calls getData. getData's background task
 * signs and sends the request and parses the "data" field, then its UI step adds one row per named
 * booking to ll_main. The top-right button flips setstyle, a selection mode that shows the bottom
 * bars and silences row taps; leaving it clears each row's selection and restores the open-detail
 * tap. In selection mode the bottom bar gathers the selected ids, asks for confirmation in a
 * popup, sends a cancel request and then calls getData again.
 */
package com.zensadex.sinacard.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.slidingmenu.lib2.SlidingMenu;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.MyYuDing;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.PackageDetailActivity;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;
import com.zensadex.sinacard.widget.DCMyViewGroupMyYuDing;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyYuDingFragment  extends Fragment implements OnClickListener{

	LayoutInflater inflater;
	ImageView iv_set;
	RelativeLayout rl_parent;
	ImageView iv_nodata;
	/**
	 * True while selection mode is on; it decides which tap handler rows get and whether a reload
	 * repeats the selection-mode row setup.
	 */
	boolean setstyle = false;
	private MainActivity mActivity = null;
	/**
	 * Filled once in onCreate from the default display; each row receives it, and the confirm
	 * popup width is scaled by its density.
	 */
	DisplayMetrics metric ;
	private View view = null;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The instance is retained across configuration changes; uid and token are read from
		// preferences on every view creation, so a new sign-in is seen.
		setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		inflater = LayoutInflater.from(mActivity);
		sp = NSharedPreferences.getInstance(mActivity);
		metric = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		items = new LinkedList<DCMyViewGroupMyYuDing>();
		id_list = new LinkedList<String>();
	}
	NSharedPreferences sp;
	String uid;
	String token;
	private LinkedList<DCMyViewGroupMyYuDing> items;
	LinearLayout ll_main;
	ProgressBar progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		this.inflater = LayoutInflater.from(mActivity);
		uid = sp.get("user_uid", "");
		token = sp.get("user_token","");
		MyUtils.dismisspop();
		view = 	inflater.inflate(R.layout.yuding, container, false);
		progress = (ProgressBar)view.findViewById(R.id.data_pro);
		ll_main = (LinearLayout)view.findViewById(R.id.ll_maincontent);
		iv_set = (ImageView)view.findViewById(R.id.bt_right_tongzhi);
		iv_set.setOnClickListener(this);
		// Outside selection mode the right button has the lajidd background, and it stays hidden
		// until a load finishes with rows.
		iv_set.setBackgroundResource(R.drawable.lajidd);
		iv_set.setVisibility(View.GONE);
		view.findViewById(R.id.bt_left_tongzhi).setOnClickListener(this);
		iv_nodata = (ImageView)view.findViewById(R.id.iv_nodata);
		
		rl_bottom = (RelativeLayout)view.findViewById(R.id.rl_bottom);
		rl_bottom.setOnClickListener(this);
		rl_bottom2 = (RelativeLayout)view.findViewById(R.id.rl_bottom2);
		rl_parent = (RelativeLayout)view.findViewById(R.id.rl_parent);
		loading = (RelativeLayout)view.findViewById(R.id.loading);
		// Each new view starts a fresh load with the credentials just read.
		getData(uid,token);
		return view;
	}
	RelativeLayout loading;
	LinkedList<String> id_list;
	String id_delete;
	public void getData(final String uid,final String token){
		new AsyncTask<Void, Void, ArrayList<MyYuDing>>() {

			@Override
			protected void onPreExecute() {
				// Clearing ll_main first means a reload replaces the rows instead of appending to
				// them.
				iv_set.setVisibility(View.GONE);
				progress.setVisibility(View.VISIBLE);
				ll_main.removeAllViews();
				super.onPreExecute();
			}
			@Override
			protected void onPostExecute(ArrayList<MyYuDing> result) {
				iv_set.setVisibility(View.VISIBLE);
				progress.setVisibility(View.GONE);
				// A null result covers a failed request, an empty reply or a parse error in
				// doInBackground; it and an empty list both go to the no-data branch.
				if(result!=null&&result.size()>0){
					items.clear();
					for(int i=0;i<result.size();i++ ){
						final DCMyViewGroupMyYuDing hh = new DCMyViewGroupMyYuDing(mActivity, metric, result.get(i), mActivity.options_yuding);
						// Entries whose name is null, empty or the text "null" get no row and are
						// not added to items, so they can never be selected.
						if(!"null".equals(hh.bean.name)&&!"".equals(hh.bean.name)&&hh.bean.name!=null){
							items.add(hh);
							ll_main.addView(hh);

							// Outside selection mode a tap opens the package detail for the row's
							// item_id; an item_id that is null or the text "null" makes the tap do
							// nothing.
							hh.ll_yuding_click.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									if(!"null".equals(hh.bean.item_id)&&hh.bean.item_id!=null){
										Intent intent = new Intent();
										intent.putExtra("detail_id", Integer.parseInt(hh.bean.item_id));
										intent.putExtra("name", hh.bean.name);
										intent.setClass(mActivity, PackageDetailActivity.class);
										mActivity.startActivity(intent);
									}
								}
							});
						}
					}
					// A reload in selection mode, as after a cancel, builds the rows in their
					// normal state, so the setup used when entering the mode is applied again:
					// arrows hidden, checkVisible called and taps given an empty handler.
					if(setstyle){
						for(DCMyViewGroupMyYuDing dd:items){
							dd.iv_arrow.setVisibility(View.GONE);
						}
						for(DCMyViewGroupMyYuDing dd:items){
							dd.checkVisible();							
						}
						for(final DCMyViewGroupMyYuDing hh:items){
							hh.ll_yuding_click.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							});
						}
					
					// This hides the loading overlay shown by the cancel confirm once the reload
					// succeeds; outside selection mode this branch leaves it alone.
					loading.setVisibility(View.GONE);
					}
				}else{
					// With nothing to show, the right button stays hidden, so selection mode
					// cannot be entered; if it was on, both bottom bars are hidden too.
					iv_nodata.setVisibility(View.VISIBLE);
					iv_set.setVisibility(View.GONE);
					loading.setVisibility(View.GONE);
					if(setstyle){
					rl_bottom.setVisibility(View.GONE);
					rl_bottom2.setVisibility(View.GONE);
					}
				}
			}
			@Override
			protected ArrayList<MyYuDing> doInBackground(Void... params) {
				try {
					// currentTimeMillis now has 13 digits, so keeping the first 10 drops the
					// milliseconds and leaves whole seconds, which are signed together with uid
					// and token.
					String timestamp=String.valueOf(System.currentTimeMillis()).substring(0, 10);
					String sign = MyUtils.getWoDeYuDingSign(timestamp, uid, token);
					ArrayList<MyYuDing> result=null;
					String content = CardHttpService.sendGetHttpClientWoDeYuDing(timestamp, uid, token, sign);
					Log.e("wodeyuding:", content);
					// An empty reply leaves result null, which onPostExecute treats as no data.
					if(!"".equals(content)&&content!=null){
						JSONObject js = new JSONObject(content);
						try{
							// fastjson maps each array element onto MyYuDing; if "data" is not an
							// array, getJSONArray throws and the catch below reads it as one
							// object.
							JSONArray jsonArray=js.getJSONArray("data");							
							String s1=jsonArray.toString();
							result = (ArrayList<MyYuDing>) JSON.parseArray(s1, MyYuDing.class);
						}catch(Exception e){
							e.printStackTrace();
							// "data" is a single object rather than an array
							JSONObject jobw = js.getJSONObject("data");
							MyYuDing bb = new MyYuDing();
							bb.cover = jobw.getString("cover");
							bb.gid = jobw.getString("gid");
							bb.name = jobw.getString("name");
							bb.item_id = jobw.getString("item_id");
							result = new ArrayList<MyYuDing>();
							result.add(bb);
						}
					}
					// Any exception, including a missing key in the single-object fallback, ends
					// in the outer catch and returns null.
					return result;
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}

	RelativeLayout rl_bottom;
	RelativeLayout rl_bottom2;
	@Override
	public void onClick(View v) {
		switch(v.getId()){

		case R.id.rl_bottom:
			id_list.clear();//清空集合
			// The ids sent for cancelling are each selected row's package id (item_id).
			for(DCMyViewGroupMyYuDing dd:items){
				if(dd.isselect){
					id_list.add(dd.bean.item_id);//添加所有选中
				}
			}
			// With no row selected, only a toast appears and no request is made, which also keeps
			// getDeleteParameter from receiving an empty list.
			if(id_list.size()==0){
				Toast.makeText(mActivity, "请选择要取消的预订", Toast.LENGTH_SHORT).show();
			}else{
				// popupWindow is static, so one confirm popup exists at a time; while it shows,
				// further presses refill id_list but open nothing new, and the confirm button
				// reads id_list when tapped.
				if(popupWindow==null){
					View view = inflater.inflate(R.layout.delete_sure, null);
					view.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow.dismiss();
							popupWindow = null;
						}
					});

					//获取id集合的参数
					view.findViewById(R.id.bt_sure).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The overlay stays up until a reload in selection mode finishes, or
							// until the reply fails to parse.
							loading.setVisibility(View.VISIBLE);
							id_delete = getDeleteParameter(id_list);

							new AsyncTask<Void, Void, String>() {

								@Override
								protected void onPreExecute() {
									super.onPreExecute();
								}
								@Override
								protected void onPostExecute(String result) {
									// Any parseable reply reloads the list. An unparseable or
									// missing reply, or a "result" other than succ, shows the
									// failure toast.
									try{
										JSONObject job = new JSONObject(result);
										if(job.has("result")){
											if(job.getString("result").equals("succ")){
											}else{
												Toast.makeText(mActivity, "取消预订失败", Toast.LENGTH_SHORT).show();
											}
										}
										// The list reloads whether or not the server answered
										// succ, so the rows follow the server's state either way.
										getData(uid,token);
									}catch(Exception e){
										e.printStackTrace();
										loading.setVisibility(View.GONE);
										Toast.makeText(mActivity, "取消预订失败", Toast.LENGTH_SHORT).show();
									}
								}
								@Override
								protected String doInBackground(Void... params) {
									try{
										// Same seconds timestamp as in getData; here id_delete is
										// also part of the signature.
										String timestamp=String.valueOf(System.currentTimeMillis()).substring(0, 10);
										String sign=MyUtils.getUserCancelBookSign(timestamp,id_delete,uid,token);
										String content=CardHttpService.sendGetHttpClientCancelUserBook(timestamp,id_delete,uid,token,sign);
										// An empty reply becomes null, which makes new JSONObject
										// throw in onPostExecute and leads to the failure toast.
										if(!"".equals(content)&&content!=null){
											
										}else{
											return null;
										}
										return content;
									}catch(Exception e){
										e.printStackTrace();
									}
									return null;
								}
							}.execute();

							// The popup closes as soon as the task starts, without waiting for the
							// reply.
							popupWindow.dismiss();
							popupWindow = null;
						}
					});
					// Width is popupWidth times the density. Density 2 gives 300*2=600px, density 1
					// gives 600px, density 3 gives 1200px, and density 1.5 gives 600px.
					int popupWidth = 400;
					if(metric.density ==2f){
						popupWidth = 300;
					}
					if(metric.density ==1f){
						popupWidth = 600;
					}
					popupWindow = new PopupWindow(view,(int)(metric.density* popupWidth) , ViewGroup.LayoutParams.WRAP_CONTENT);
					popupWindow.showAtLocation(rl_parent, Gravity.CENTER, 0, 0);
				}
			}
			
			break;
			case R.id.bt_right_tongzhi:
			id_list.clear();//清空集合
			// Entering selection mode gives the right button the lajihh background and shows both
			// bottom bars.
			if(!setstyle){
			iv_set.setBackgroundDrawable(null);
			iv_set.setBackgroundResource(R.drawable.lajihh);
			setstyle = true;
			rl_bottom.setVisibility(View.VISIBLE);
			rl_bottom2.setVisibility(View.VISIBLE);
			for(DCMyViewGroupMyYuDing dd:items){
				dd.iv_arrow.setVisibility(View.GONE);
			}
			for(DCMyViewGroupMyYuDing dd:items){
				dd.checkVisible();
			}
			// An empty handler replaces the open-detail tap, so tapping a row no longer navigates.
			for(final DCMyViewGroupMyYuDing hh:items){
				hh.ll_yuding_click.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
		}
	});
				}
			 } else{
				// Leaving selection mode closes a pending confirm popup and the loading overlay.
				if(popupWindow!=null){
					popupWindow.dismiss();
					popupWindow = null;
				}
				loading.setVisibility(View.GONE);
				rl_bottom2.setVisibility(View.GONE);
				rl_bottom.setVisibility(View.GONE);
				iv_set.setBackgroundDrawable(null);
				iv_set.setBackgroundResource(R.drawable.lajidd);
				setstyle = false;
				for(DCMyViewGroupMyYuDing dd:items){
					dd.checkVisible();					
				}
				// Selections are cleared here, so rows start unselected the next time the mode is
				// entered.
				for(DCMyViewGroupMyYuDing dd:items){
					dd.isselect = false;
					dd.iv_arrow.setVisibility(View.VISIBLE);
				}
				// Restores the same open-detail handler that onPostExecute puts on new rows.
				for(final DCMyViewGroupMyYuDing hh:items){
					hh.ll_yuding_click.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!"null".equals(hh.bean.item_id)&&hh.bean.item_id!=null){
								Intent intent = new Intent();
								intent.putExtra("detail_id", Integer.parseInt(hh.bean.item_id));
								intent.putExtra("name", hh.bean.name);
								intent.setClass(mActivity, PackageDetailActivity.class);
								mActivity.startActivity(intent);
							}
						}
					});
				}
			}
			break;
			case R.id.bt_left_tongzhi:
			// Back button: sets index to 1 on the activity, pops this fragment off the back stack,
			// then sets margin touch mode and toggles the sliding menu.
			mActivity.index = 1;
			mActivity.getSupportFragmentManager().popBackStack();
			mActivity.index = 1;
			mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			mActivity.getSlidingMenu().toggle();
			break;
		}
	}
	/**
	 * Static, so it is shared across instances and outlives a view; onPause, the cancel button,
	 * the confirm button and leaving selection mode each dismiss it and set it back to null.
	 */
	public static PopupWindow popupWindow;

	/**
	 * Joins ids with commas and no trailing comma: ["12","34"] builds "12,34,", the last comma is
	 * at index 5, and substring(0, 5) gives "12,34". The list must not be empty, since lastIndexOf
	 * would return -1 and substring would throw.
	 */
	public String getDeleteParameter(LinkedList<String> od){
		  StringBuilder sb=new  StringBuilder();
		  for(int i=0;i<od.size();i++){
			  sb.append(od.get(i)).append(",");
		  }
		  String mc = sb.toString();
		  int index = mc.lastIndexOf(",");
		  String lastneed = mc.substring(0, index);
		  return  lastneed;
	}
	Dialog dialog;

	@Override
	public void onPause() {
		// Closing the popup when the fragment pauses keeps it from staying on screen over whatever
		// shows next.
		if(popupWindow!=null){
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Rows and their selection go with the view; getData refills items when the view is next
		// created, outside selection mode.
		items.clear();//清空集合
		setstyle = false;
		super.onDestroyView();
	}
	
}
