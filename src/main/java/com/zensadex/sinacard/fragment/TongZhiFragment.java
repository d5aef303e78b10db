/*
 * Loads the user's notices from the server on a background task, caches them through sdao, and
 * builds one row widget per notice into ll_main, where tapping a row opens PackageDetailActivity
 * for that notice. The trash icon toggles delete mode (setstyle): rows hide their arrow, call
 * checkVisible, and swap their tap listener for a no-op. The bottom bar then gathers the nids of
 * selected rows, asks for confirmation in a static popup, sends one comma-joined delete request
 * and reloads the list. items must stay in step with the rows in ll_main, since the mode toggle,
 * the delete button and a reload all walk it.
 */
package com.zensadex.sinacard.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.slidingmenu.lib2.SlidingMenu;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.Notice;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.PackageDetailActivity;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;
import com.zensadex.sinacard.widget.DCMyViewGroupTongZhi;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TongZhiFragment extends Fragment implements OnClickListener{
	private MainActivity mActivity = null;
	/**
	 * One row widget per notice now in ll_main, in server order; cleared before each rebuild and
	 * in onDestroyView so it never holds rows from a discarded view.
	 */
	private LinkedList<DCMyViewGroupTongZhi> items;

	private View view = null;
	LayoutInflater inflater;
	ProgressBar progress;
	DisplayMetrics metric;
	LinearLayout ll_main;// 整体的布局
	/**
	 * True while in delete mode: bottom bars visible, trash icon on its alternate drawable, row
	 * taps ignored and selection shown through checkVisible.
	 */
	boolean setstyle = false;

	ImageView iv_set;
	ImageView iv_nodata;
	ListView lv_tongzhi;

	RelativeLayout rl_parent;
	RelativeLayout rl_bottom2;
	RelativeLayout rl_bottom;
	RelativeLayout loading;
	/**
	 * Static, so a single confirm popup is shared by every instance; null means none is showing,
	 * which the check before building one relies on so that a second tap does not stack a second
	 * popup.
	 */
	public static PopupWindow popupWindow;
	Dialog dialog;
	ShouYeCachDao sdao;
	
	NSharedPreferences sp;
	String uid;
	String token;
	/**
	 * Comma-joined nids, set on the UI thread when the user confirms and read afterwards by the
	 * delete task's background thread.
	 */
	String id_delete;
	
	/**
	 * nids of the rows selected at the last delete-button tap; cleared whenever delete mode is
	 * toggled.
	 */
	LinkedList<String> id_list ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With a retained instance, onCreate is not called again when the activity is re-created,
		// so the fields built here (items, sp, sdao, metric) survive while view fields are looked
		// up again in onCreateView.
		setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		inflater = LayoutInflater.from(mActivity);
		metric = new DisplayMetrics();
		// metric is filled once and reused for every row widget and for the popup width.
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		
		sdao = ShouYeCachDao.getInstance(mActivity);
		items = new LinkedList<DCMyViewGroupTongZhi>();
		sp = NSharedPreferences.getInstance(mActivity);
		id_list = new LinkedList<String>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		this.inflater = LayoutInflater.from(mActivity);
		// Credentials are re-read on each view creation, so a login change made while this view
		// was away is picked up; a missing key yields an empty string, which is sent unchanged.
		uid = sp.get("user_uid", "");
		token = sp.get("user_token", "");
		MyUtils.dismisspop();
		view =  inflater.inflate(R.layout.tongzhi, container, false);
		ll_main = (LinearLayout) view.findViewById(R.id.ll_maincontent);
		progress = (ProgressBar) view.findViewById(R.id.data_pro);
		iv_set = (ImageView) view.findViewById(R.id.bt_right_tongzhi);
		iv_set.setOnClickListener(this);
		iv_set.setBackgroundResource(R.drawable.lajidd);
		// The trash icon stays hidden until a load finishes; onPostExecute shows it and hides it
		// again when there are no notices.
		iv_set.setVisibility(View.GONE);
		iv_nodata = (ImageView) view.findViewById(R.id.iv_nodata);
		view.findViewById(R.id.bt_left_tongzhi).setOnClickListener(this);
		rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		rl_bottom.setOnClickListener(this);
		rl_parent =(RelativeLayout) view.findViewById(R.id.rl_parent);
		rl_bottom2 = (RelativeLayout) view.findViewById(R.id.rl_bottom2);
		loading = (RelativeLayout) view.findViewById(R.id.loading);
		
		// Every new view starts a fresh server load; the cached notices are not used to fill the
		// list.
		getData();
		
		return view;
	}
	
	/**
	 * Requests page 1 with up to 1000 notices in the background, then rebuilds every row on the UI
	 * thread.
	 */
	public void getData() {
		new AsyncTask<Void, Void, ArrayList<Notice>>(){

			@Override
			protected void onPreExecute() {
				progress.setVisibility(View.VISIBLE);
				iv_set.setVisibility(View.GONE);
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(final ArrayList<Notice> result) {
				progress.setVisibility(View.GONE);
				iv_set.setVisibility(View.VISIBLE);
				// The unread count is reset to 0 as soon as any load ends, failed ones included.
				sp.update("notice_count", 0);
				// Old rows go before the result is checked, so after a failure the list is empty
				// and the no-data image shows.
				ll_main.removeAllViews();
				PersonCenterFragment_Login.instance.updateNotice();
				// Any list, an empty one too, replaces the cache. A null result (a failure) leaves
				// the cache as it was; only a non-empty result replaces the rows.
				if (result!=null) {
					// The cache is cleared and refilled on a plain thread so the store's work
					// stays off the UI thread; the delete must come first or old notices would
					// remain beside the new ones.
					new Thread(new Runnable(){
						@Override
						public void run() {
							sdao.deleteNoticeTable();
							for (Notice s:result) {
								sdao.insertNotice(s);
							}
						}
					}).start();
				}
				if (result!=null&&result.size()>0) {
					items.clear();
					for (int i = 0; i < result.size(); i++) {
						// hh is final so each row's listener reads its own notice rather than the
						// loop's last one.
						final DCMyViewGroupTongZhi hh = new DCMyViewGroupTongZhi(mActivity, metric,result.get(i));
						items.add(hh);
						ll_main.addView(hh);
						hh.tv_content.setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								// The detail screen gets the notice's id as an int, while deletion
								// uses nid.
								intent.putExtra("detail_id", Integer.parseInt(hh.bean.id));
								intent.setClass(mActivity, PackageDetailActivity.class);
								mActivity.startActivity(intent);
							}
						});
					}
					// A reload during delete mode, such as the one after a deletion, puts the new
					// rows into the same state as entering delete mode and hides the loading
					// overlay shown by the confirm button.
					if (setstyle) {
						for (DCMyViewGroupTongZhi dd:items) {
							dd.iv_arrow.setVisibility(View.GONE);
						}
						for (DCMyViewGroupTongZhi dd:items) {
							dd.checkVisible();
						}
						for (DCMyViewGroupTongZhi dd:items) {
							dd.tv_content.setOnClickListener(new OnClickListener(){
								@Override
								public void onClick(View v) {
								}
							});
						}
						loading.setVisibility(View.GONE);
						
					}
				}else {
					iv_nodata.setVisibility(View.VISIBLE);
					iv_set.setVisibility(View.GONE);
					loading.setVisibility(View.GONE);
					// In delete mode with nothing left, both bottom bars are hidden because there
					// is nothing to select.
					if (setstyle) {
						rl_bottom.setVisibility(View.GONE);
						rl_bottom2.setVisibility(View.GONE);
					}
				}
			}

			@Override
			protected ArrayList<Notice> doInBackground(Void... params) {
				try {
					String content = null;
					// The 13-digit millisecond count is cut to its first 10 digits, giving whole
					// seconds.
					String timestamp = String.valueOf(System.currentTimeMillis())
							.substring(0, 10);
					// The same timestamp, uid, page 1, size 1000 and token go to both the signing
					// helper and the request.
					String sign = MyUtils.getMyNoticeSign(timestamp, uid, 1, 1000, token);
					content = CardHttpService.sendGetHttpClientMyNotice(timestamp,
							uid, 1,1000, token,sign);
					if ("".equals(content) || content == null) {
						return null;
					} else {
						JSONObject js = new JSONObject(content);
						JSONArray jsonArray;
						ArrayList<Notice> list;
						try {
							// data is normally an array parsed by fastjson; when it is one object,
							// getJSONArray throws and the catch builds a single Notice from id,
							// nid and content. If data is missing or the fallback fails, the outer
							// catch returns null.
							jsonArray = js.getJSONArray("data");
							String s1 = jsonArray.toString();
							list = (ArrayList<Notice>) JSON.parseArray(s1, Notice.class);
						} catch (Exception e) {
							e.printStackTrace();
							JSONObject jobw = js.getJSONObject("data");
							Notice bb = new Notice();
							bb.id = jobw.getString("id");
							bb.nid = jobw.getString("nid");
							bb.content = jobw.getString("content");
							list = new ArrayList<Notice>();
							list.add(bb);
						}
						
						return list;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
		}.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// rl_bottom is shown only in delete mode, so this branch runs from that mode.
		case R.id.rl_bottom:
			id_list.clear();
			for (DCMyViewGroupTongZhi dd : items) {
				if (dd.isselect) {
					id_list.add(dd.bean.nid);
				}
			}
			// Stopping on an empty selection is what keeps getDeleteParameter from ever receiving
			// an empty list.
			if (id_list.size() == 0) {
				Toast.makeText(mActivity, "请选择要删除的通知",
						Toast.LENGTH_SHORT).show();
			}else {
				// While the popup is showing, further taps on the delete button do nothing.
				if (popupWindow == null) {
					View inflate = inflater.inflate(R.layout.delete_sure, null);
					inflate.findViewById(R.id.bt_cancel).setOnClickListener(
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									popupWindow.dismiss();
									popupWindow = null;
								}
							});
					inflate.findViewById(R.id.bt_sure).setOnClickListener(
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									// The overlay stays up until a failure hides it or the reload,
									// still in delete mode, hides it.
									loading.setVisibility(View.VISIBLE);
									id_delete = getDeleteParameter(id_list);
									// 向服务器发送一次删除请求
									new AsyncTask<Void, Void, String>() {
										@Override
										protected void onPreExecute() {
											super.onPreExecute();
										}

										@Override
										protected void onPostExecute(String result) {
											try {
												JSONObject job = new JSONObject(
														result);
												if (job.has("result")) {
													String baseres = job
															.getString("result");
													// On succ no message is shown; the reload shows the
													// new list.
													if (baseres.equals("succ")) {
													} else {
														Toast.makeText(mActivity, "删除通知失败",
																Toast.LENGTH_SHORT).show();
													}
												}
												// The list is reloaded whatever "result" holds. A
												// parse failure, such as a null response, or a
												// result other than succ shows the failure toast.
												getData();
											} catch (Exception e) {
												e.printStackTrace();
												loading.setVisibility(View.GONE);
												Toast.makeText(mActivity, "删除通知失败",
														Toast.LENGTH_SHORT).show();
											}
										}

										@Override
										protected String doInBackground(
												Void... params) {
											try {
												String content = null;
												String timestamp = String
														.valueOf(System
																.currentTimeMillis())
														.substring(0, 10);
												String sign = MyUtils.getDeleteNoticeSign(
														timestamp, uid, id_delete, token);
												content = CardHttpService
														.sendGetHttpClientDeleteNotice(
																timestamp, uid,
																id_delete, token,sign);
												if ("".equals(content)
														|| content == null) {
													return null;
												} else {
													return content;
												}
											} catch (Exception e) {
												e.printStackTrace();
												return null;
											}
										}
									}.execute();
									// The popup closes as soon as the task starts, not when the
									// response arrives.
									popupWindow.dismiss();
									popupWindow = null;
								}
							});
					// Exact densities 2 and 1 override the 400 default; other densities, such as
					// 1.5 or 3, keep 400.
					int a =400;
					if (metric.density == 2) {
						a = 300;
					}
					if (metric.density == 1) {
						a = 600;
					}
					// Density 2 gives 600px, density 1 gives 600px, density 3 gives 1200px, and
					// density 1.5 gives 600px.
					popupWindow = new PopupWindow(inflate, (int)(metric.density*a),
							ViewGroup.LayoutParams.WRAP_CONTENT);
					popupWindow.showAtLocation(rl_parent, Gravity.CENTER, 0, 0);
				}
			}
			break;
		case R.id.bt_right_tongzhi:
			id_list.clear();
			// Entering delete mode: arrows hidden, checkVisible called, and each row's detail
			// listener replaced by a no-op so a tap does not open the detail screen.
			if (!setstyle) {
				iv_set.setBackgroundDrawable(null);
				iv_set.setBackgroundResource(R.drawable.lajihh);
				setstyle = true;
				rl_bottom2.setVisibility(View.VISIBLE);
				rl_bottom.setVisibility(View.VISIBLE);
				for (DCMyViewGroupTongZhi dd:items) {
					dd.iv_arrow.setVisibility(View.GONE);
				}
				for (DCMyViewGroupTongZhi dd:items) {
					dd.checkVisible();
				}
				for (DCMyViewGroupTongZhi dd:items) {
					dd.tv_content.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
						}
					});
				}
			}else {
				// Leaving delete mode: any confirm popup closes, the bars hide, every row's
				// isselect is reset and its arrow and detail-opening listener restored.
				if (popupWindow!=null) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				loading.setVisibility(View.GONE);
				rl_bottom2.setVisibility(View.GONE);
				rl_bottom.setVisibility(View.GONE);
				iv_set.setBackgroundDrawable(null);
				iv_set.setBackgroundResource(R.drawable.lajidd);
				setstyle = false;
				for (DCMyViewGroupTongZhi dd:items) {
					dd.checkVisible();
				}
				for (DCMyViewGroupTongZhi dd:items) {
					dd.isselect = false;
					dd.iv_arrow.setVisibility(View.VISIBLE);
				}
				for (final DCMyViewGroupTongZhi dd:items) {
					dd.tv_content.setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("detail_id", Integer.parseInt(dd.bean.id));
							intent.setClass(mActivity, PackageDetailActivity.class);
							mActivity.startActivity(intent);
						}
					});
				}
			}
			break;
		case R.id.bt_left_tongzhi:
			mActivity.index = 1;
			mActivity.getSupportFragmentManager().popBackStack();
			mActivity.index = 1;
			// Margin touch mode lets the sliding menu be dragged open from the edge; toggle then
			// opens or closes it.
			mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			mActivity.getSlidingMenu().toggle();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		// A showing confirm popup is closed on pause and the field cleared, so the next delete tap
		// builds a fresh one.
		if (popupWindow!=null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onPause();
	}
	
	@Override
	public void onDestroyView() {
		// Rows are dropped with their view and rebuilt by getData when the view is created again;
		// each new view starts outside delete mode.
		items.clear();
		setstyle = false;
		super.onDestroyView();
	}
	
	/**
	 * Joins the nids with commas and cuts the trailing one: ["12","15"] gives "12,15," then
	 * lastIndexOf finds position 5 and the result is "12,15". al must be non-empty, since
	 * lastIndexOf would return -1 and substring would throw.
	 */
	public String getDeleteParameter(LinkedList<String> al){
		StringBuilder sb = new StringBuilder();
	     for (int i=0;i<al.size();i++)
	     {
	         sb.append(al.get(i)).append(",");//将要删除的以，分割连接起来
	     }
	     String mc = sb.toString();
	     int index = mc.lastIndexOf(",");
	     String lastneed =  mc.substring(0, index);
	     return lastneed;
	}
}
