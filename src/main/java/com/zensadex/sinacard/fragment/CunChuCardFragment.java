/*
 * Loads the user's stored cards from a server, shows each one as a card view, and lets the user
 * switch into a delete mode, pick cards and delete them after a confirmation popup. onCreate
 * builds the shared objects once, and onCreateView reads uid and token and calls getData. getData
 * fetches and parses in the background, then fills ll_main and items with one view per card. The
 * trash button flips setstyle, which swaps every card's layout and click handler. The bottom bar
 * gathers the selected ids and cids and opens the popup, whose confirm button sends the delete and
 * reloads through getData.
 */
package com.zensadex.sinacard.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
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
import com.zensadex.sinacard.bean.ChuCardXiangBean;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.PackageDetailActivity;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;
import com.zensadex.sinacard.widget.DCMyViewGroupCunKaXiang;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CunChuCardFragment extends Fragment implements OnClickListener
{
	/**
	 * Taken again in onCreateView because the retained fragment can outlive the activity it was
	 * first attached to.
	 */
	private MainActivity mActivity = null;
	private View view = null;
	DisplayMetrics metric;
	String uid;
	String token;
	NSharedPreferences sp;
	LayoutInflater inflater;
	ProgressBar progress;
	/**
	 * True while delete mode is on. getData reads it to give freshly built cards the delete
	 * layout, and onDestroyView resets it.
	 */
	boolean setstyle = false;
	ClipboardManager cmb;
	ImageView iv_set;
	/**
	 * Both statics are shared by all instances: cardBox points at the instance whose onCreate ran
	 * last, and popupWindow holds the one confirmation popup, or null when none is showing.
	 */
	public static CunChuCardFragment cardBox;
	ImageView iv_nodata;
	Dialog dialog;
	LinearLayout ll_main;
	/**
	 * Card views in the order they were added to ll_main. The list is rebuilt only when a load
	 * returns at least one card.
	 */
	private LinkedList<DCMyViewGroupCunKaXiang> items;
	RelativeLayout loading;
	RelativeLayout rl_parent;
	RelativeLayout rl_bottom;
	RelativeLayout rl_bottom2;
	/**
	 * Comma-joined forms of id_list and cid_list, built when the delete is confirmed.
	 */
	String id_delete;
	String cid_delete;
	public static PopupWindow popupWindow;

	/**
	 * Filled together from the selected cards, so the same index in both lists refers to the same
	 * card.
	 */
	LinkedList<String> id_list;
	LinkedList<String> cid_list;


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// With a retained instance, onCreate runs once, so items, setstyle and the id lists
		// outlive activity re-creation.
		this.setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		sp = NSharedPreferences.getInstance(mActivity);
		inflater = LayoutInflater.from(mActivity);
		cardBox = this;
		cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		metric = new DisplayMetrics();
		// Screen metrics are handed to each card view and used later to size the popup.
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		items = new LinkedList<DCMyViewGroupCunKaXiang>();
		id_list = new LinkedList<String>();
		cid_list = new LinkedList<String>();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		this.inflater = LayoutInflater.from(mActivity);
		// Read again on every view creation, so later requests use the values stored at that time.
		uid = sp.get("user_uid", "");
		token = sp.get("user_token", "");
		MyUtils.dismisspop();
		view = inflater.inflate(R.layout.cunchuka, container, false);
		progress = (ProgressBar) view.findViewById(R.id.data_pro);
		ll_main = (LinearLayout) view.findViewById(R.id.ll_maincontent);
		iv_set = (ImageView) view.findViewById(R.id.iv_card_set);
		iv_set.setOnClickListener(this);
		iv_set.setBackgroundResource(R.drawable.lajidd);
		iv_set.setVisibility(View.GONE);
		view.findViewById(R.id.bt_left_back).setOnClickListener(this);
		iv_nodata = (ImageView) view.findViewById(R.id.iv_nodata);
		rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
		rl_bottom.setOnClickListener(this);
		rl_bottom2 = (RelativeLayout) view.findViewById(R.id.rl_bottom2);
		rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
		loading = (RelativeLayout) view.findViewById(R.id.loading);
		// A single request for page 1 with size 1000 is the only load this fragment makes.
		getData(uid, 1, 1000, token);
		return view;
	}
	public void getData(String uid, final int page, final int size, final String token)
	{
		new AsyncTask<Void, Void, ArrayList<ChuCardXiangBean>>()
		{
			@Override
			protected void onPreExecute()
			{
				// The old card views leave the screen as soon as loading starts, but items keeps
				// referring to them until a non-empty result replaces them.
				iv_set.setVisibility(View.GONE);
				progress.setVisibility(View.VISIBLE);
				ll_main.removeAllViews();
				super.onPreExecute();
			}
			@Override
			protected void onPostExecute(ArrayList<ChuCardXiangBean> result)
			{
				iv_set.setVisibility(View.VISIBLE);
				progress.setVisibility(View.GONE);
				// A null result, which comes from an empty reply or any exception in
				// doInBackground, is handled the same way as an empty list.
				if (result != null && result.size() > 0)
				{
					items.clear();
					//遍历开始
					for (int i = 0; i < result.size(); i++)
					{
						final DCMyViewGroupCunKaXiang card = new DCMyViewGroupCunKaXiang(mActivity, metric, result.get(i), mActivity.options_cunka, cmb);
						items.add(card);
						ll_main.addView(card);
						card.ll_middle.setOnClickListener(new OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								Intent intent = new Intent();
								// bean.id must parse as an int, or the click throws.
								intent.putExtra("detail_id", Integer.parseInt(card.bean.id));
								intent.putExtra("name", card.bean.name);
								intent.setClass(mActivity, PackageDetailActivity.class);
								mActivity.startActivity(intent);
							}
						});

					}
					// Taken when the list reloads during delete mode, for example after a delete.
					// The new cards get the same delete layout and no-op click handlers as in
					// onClick, and the loading overlay shown by the confirm button is hidden here.
					if (setstyle)
					{
						for (DCMyViewGroupCunKaXiang item : items)
						{
							item.rl_content2.setVisibility(View.GONE);
							if (item.rl_content1.getVisibility() == View.GONE)
							{
								item.rl_content1.setVisibility(View.VISIBLE);
							}
						}
						for (DCMyViewGroupCunKaXiang item : items)
						{
							item.iv_select_one.setVisibility(View.GONE);
							item.iv_select_change.setBackgroundDrawable(null);
							item.iv_select_change.setBackgroundResource(R.drawable.xxx);
							item.iv_select_change.setVisibility(View.VISIBLE);
						}


						for (final DCMyViewGroupCunKaXiang card : items)
						{
							// A no-op listener replaces the detail-opening one, so tapping a card
							// in delete mode does nothing.
							card.ll_middle.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View v)
								{

								}
							});
						}
						loading.setVisibility(View.GONE);
					}

				}
				else
				{
					iv_nodata.setVisibility(View.VISIBLE);
					iv_set.setVisibility(View.GONE);
					loading.setVisibility(View.GONE);
					// With no cards left there is nothing to select, so the bottom bars are hidden
					// even in delete mode.
					if (setstyle)
					{
						rl_bottom.setVisibility(View.GONE);
						rl_bottom2.setVisibility(View.GONE);

					}
				}
			}


			@Override
			protected ArrayList<ChuCardXiangBean> doInBackground(Void... params)
			{
				try
				{
					// The 13-digit millisecond value keeps its first 10 digits, which is the time
					// in whole seconds.
					String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
					// The sign is built from the same values passed to the request, so the two
					// calls must stay in step.
					String sign = MyUtils.getCunKaXiangSign(timestamp,uid,page,size,token);
					String content = CardHttpService.sendGetHttpClientCunKaXiang(timestamp,uid,page,size,token,sign);
					if (content != null && !"".equals(content))
					{
						JSONObject job1 = new JSONObject(content);
						try
						{
							// getJSONArray throws when "data" is not an array, which sends control
							// to the single-object fallback below.
							JSONArray job = job1.getJSONArray("data");
							String s1 = job.toString();
							@SuppressWarnings("unchecked")
                            ArrayList<ChuCardXiangBean> list1 = (ArrayList<ChuCardXiangBean>) JSON.parseArray(s1, ChuCardXiangBean.class);
							return list1;
						}
						catch (Exception e)
						{
							// "data" may be a single object instead of an array
							e.printStackTrace();
							// Any missing key here throws out to the outer catch, so the load
							// returns null and the no-data image is shown.
							JSONObject job2 = job1.getJSONObject("data");
							ChuCardXiangBean cardBean2 = new ChuCardXiangBean();
							cardBean2.id = job2.getString("id");
							cardBean2.photo = job2.getString("photo");
							cardBean2.name = job2.getString("name");
							cardBean2.card_code = job2.getString("card_code");
							cardBean2.acturl = job2.getString("acturl");
							cardBean2.regurl = job2.getString("regurl");
							cardBean2.clidld = job2.getString("clidld");
							cardBean2.offsite = job2.getString("offsite");
							cardBean2.cid = job2.getString("cid");
							ArrayList<ChuCardXiangBean> list1 = new ArrayList <ChuCardXiangBean> ();
							list1.add(cardBean2);
							return list1;
						}


					}
				}
				catch (Exception e1)
				{
					e1.printStackTrace();
				}
				return null;
			}
		}.execute();
	}
	/**
	 * Puts every card back on rl_content1 with rl_content2 hidden, without touching delete mode or
	 * the selection.
	 */
	public void changeAll()
	{
		for (DCMyViewGroupCunKaXiang item : items)
		{
			item.rl_content1.setVisibility(View.VISIBLE);
			item.rl_content2.setVisibility(View.GONE);
		}

	}
	@Override
	public void onPause()
	{
		// The popup is static and tied to this screen, so it is dismissed and cleared whenever the
		// fragment pauses.
		if (popupWindow != null)
		{
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onPause();
	}
	@Override
	public void onDestroyView()
	{
		// The cards go with their view, and the next view starts out of delete mode. A view kept
		// across a pause or stop keeps both.
		items.clear();
		setstyle = false;
		super.onDestroyView();
	}
	/**
	 * Joins the values with commas and cuts the trailing one: ["3","7"] builds "3,7,", lastIndexOf
	 * gives 3, and the result is "3,7". An empty list makes lastIndexOf return -1 and substring
	 * throw, so callers pass only non-empty lists.
	 */
	public String getDeleteParameter(LinkedList<String> ids)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ids.size(); i++)
		{
			sb.append(ids.get(i));
			sb.append(",");
		}
		String pp = sb.toString();
		int a = pp.lastIndexOf(",");
		String ppnew = pp.substring(0, a);
		return ppnew;

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.bt_left_back:
			mActivity.index = 1;
			mActivity.getSupportFragmentManager().popBackStack();
			mActivity.index = 1;
			// The back button pops this fragment and toggles the sliding menu with margin touch
			// mode.
			mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			mActivity.getSlidingMenu().toggle();
			break;
		case R.id.iv_card_set:
			id_list.clear();
			cid_list.clear();

			// Entering delete mode shows the bottom bars, forces each card onto rl_content1, shows
			// its select toggle with the xxx background, and disables detail clicks.
			if (!setstyle)
			{

				iv_set.setBackgroundDrawable(null);
				iv_set.setBackgroundResource(R.drawable.lajihh);
				setstyle = true;
				rl_bottom2.setVisibility(View.VISIBLE);
				rl_bottom.setVisibility(View.VISIBLE);
				//改变布局
				for (DCMyViewGroupCunKaXiang item : items)
				{
					item.rl_content2.setVisibility(View.GONE);
					if (item.rl_content1.getVisibility() == View.GONE)
					{
						item.rl_content1.setVisibility(View.VISIBLE);
					}
				}
				//显示选择按钮
				for (DCMyViewGroupCunKaXiang item : items)
				{
					item.iv_select_one.setVisibility(View.GONE);
					item.iv_select_change.setBackgroundDrawable(null);
					item.iv_select_change.setBackgroundResource(R.drawable.xxx);
					item.iv_select_change.setVisibility(View.VISIBLE);
				}


				//取消卡片点击事件
				for (final DCMyViewGroupCunKaXiang card : items)
				{
					card.ll_middle.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{

						}
					});
				}
			}

			else
			{
				if (popupWindow != null)
				{
					popupWindow.dismiss();
					popupWindow = null;
				}
				loading.setVisibility(View.GONE);
				rl_bottom2.setVisibility(View.GONE);
				rl_bottom.setVisibility(View.GONE);
				iv_set.setBackgroundDrawable(null);
				iv_set.setBackgroundResource(R.drawable.lajidd);
				setstyle = false;
				// Leaving delete mode clears every card's isselect, so the next entry starts with
				// nothing selected, and puts back the detail-opening click handlers.
				for (DCMyViewGroupCunKaXiang item : items)
				{
					item.isselect = false;
					item.iv_select_one.setVisibility(View.VISIBLE);
					item.iv_select_change.setBackgroundDrawable(null);
					item.iv_select_change.setVisibility(View.GONE);
				}
				for (final DCMyViewGroupCunKaXiang card : items)
				{
					card.ll_middle.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							Intent intent = new Intent();
							intent.putExtra("detail_id", Integer.parseInt(card.bean.id));
							intent.putExtra("name", card.bean.name);
							intent.setClass(mActivity, PackageDetailActivity.class);
							mActivity.startActivity(intent);
						}
					});
				}
			}
			break;
		case R.id.rl_bottom:
			id_list.clear();
			cid_list.clear();
			// Only cards whose isselect is true are collected, and each adds its id and cid
			// together.
			for (DCMyViewGroupCunKaXiang item : items)
			{
				if (item.isselect)
				{
					id_list.add(item.bean.id);
					cid_list.add(item.bean.cid);
				}
			}
			// The two lists grow in step, so they are empty together; the toast asks the user to
			// pick cards first.
			if (id_list.size() == 0||cid_list.size()==0)
			{
				Toast.makeText(mActivity,"请选择要删除的卡",Toast.LENGTH_SHORT).show();
			}

			else
			{
				// While a popup is showing, tapping the bar again does nothing.
				if (popupWindow == null)
				{
					View view1 =  inflater.inflate(R.layout.delete_sure, null);
					view1.findViewById(R.id.bt_cancel).setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v)
						{
							popupWindow.dismiss();
							popupWindow =null;
						}
					});
					view1.findViewById(R.id.bt_sure).setOnClickListener(new OnClickListener(){
						@Override
						public void onClick(View v)
						{
							loading.setVisibility(View.VISIBLE);
							// The joined strings reflect the selection collected at the last tap
							// on the bottom bar.
							id_delete = getDeleteParameter(id_list);
							cid_delete = getDeleteParameter(cid_list);
							new AsyncTask<Void, Void, String>()
							{
								@Override
								protected void onPreExecute()
								{
									super.onPreExecute();
								}

								@Override
								protected String doInBackground(Void... params)
								{
									try
									{
										String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
										String sign = MyUtils.getDeleteChuKaXiangSign(timestamp,uid,cid_delete,id_delete,token);
										String content = CardHttpService.sendGetHttpClientDeleteChuKaXiang(timestamp, uid, cid_delete, id_delete, token, sign);
										Log.e("deletecukaxiang",content);
										if (content == null || "".equals(content))
										{
											return null;
										}
										else
										{
											return content;
										}
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
									return null;
								}

								@Override
								protected void onPostExecute(String result)
								{
									try
									{
										// A reply that cannot be parsed ends in the catch with the
										// failure toast, as does a "result" other than succ. Any reply
										// that parses reloads the list.
										JSONObject job = new JSONObject(result);
										// A reply without a "result" key reloads the list and
										// shows no message. An unparseable reply goes to the catch
										// below instead.
										if (job.has("result"))
										{
											String succ = job.getString("result");
											if (succ.equals("succ"))
											{

											}
											else
											{
												Toast.makeText(mActivity,"删除失败",Toast.LENGTH_SHORT).show();
											}
										}
										// setstyle is still true at this point, so getData gives
										// the reloaded cards the delete layout again and hides the
										// loading overlay.
										getData(uid, 1, 1000, token);
									}
									catch (Exception e)
									{
										e.printStackTrace();
										loading.setVisibility(View.GONE);
										Toast.makeText(mActivity,"删除失败",Toast.LENGTH_SHORT).show();
									}
								}
							}.execute();
							// The popup closes right after the task starts, without waiting for
							// the reply.
							popupWindow.dismiss();
							popupWindow = null;
						}
					});
					// 400 is the base width for every density except 1.0 and 2.0.
					int width=400;
					if(metric.density==2.0f){
						width=300;
					}if(metric.density==1.0f){
						width=600;
					}

					// Density 2.0 gives 2*300=600, 1.0 gives 1*600=600, 1.5 gives 1.5*400=600,
					// 0.75 gives 300, and 3.0 gives 3*400=1200.
					popupWindow = new PopupWindow(view1,(int)(metric.density*width),ViewGroup.LayoutParams.WRAP_CONTENT);
					popupWindow.showAtLocation(rl_parent, Gravity.CENTER, 0, 0);	
				}
			}

			break;
		default:
			break;
		}	
	}

}
