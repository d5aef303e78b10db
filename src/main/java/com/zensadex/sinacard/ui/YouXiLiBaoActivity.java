/*
 * Lists the items for the game id passed in the intent and hands the chosen item's id back to the
 * caller: tapping a row sets result code 189 with a "detail_id" extra and closes, while the back
 * button sets 201. onCreate trims the title, then calls fillData once with page 1; the background
 * task sends a signed request for up to 1000 entries of that page and maps the "data" array to
 * ShouYeWangYou objects with fastjson. The first non-empty result creates the adapter, and a later
 * non-empty result is appended to the same list that wangyou_adapterlist points to.
 */
package com.zensadex.sinacard.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.ShouYeWangYou;
import com.zensadex.sinacard.framework.DCMyBaseActivity;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class YouXiLiBaoActivity extends DCMyBaseActivity {
	String gid;
	String titlename;
	TextView tv_titlename;
	WangYouAdapter wangyouAdater;
	ProgressBar pro_wangyou;
	LayoutInflater inflater;
	ListView lv_wangyoulist;
	ArrayList<ShouYeWangYou> wangyou_adapterlist;
	private boolean wangyouLoading = false;
	/**
	 * Page number sent with the request, starting at 1; a load that gives nothing counts it down
	 * by one.
	 */
	int count_wangyouyou = 1;
	private DisplayImageOptions options;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youxilibao);
		
		
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.hotdefault)
				.showImageForEmptyUri(R.drawable.hotdefault)
				.showImageOnFail(R.drawable.hotdefault)
				.cacheInMemory(true).cacheOnDisc(true).build();
		inflater = LayoutInflater.from(this);
		Intent in = getIntent();
		gid = in.getStringExtra("gid");
		titlename = in.getStringExtra("titlename");
		tv_titlename = (TextView)findViewById(R.id.tv_titlename);
		// Keeps only the text between the first 《 and the last 》, e.g. "《ABC》礼包" becomes "ABC";
		// with no closing 》 the substring call throws, the catch logs it and the full title stays.
		// The intent must carry titlename, as contains is called on it directly.
		if(titlename.contains("《")){
			try {
				int num1 = titlename.indexOf("《");
				int num2 = titlename.lastIndexOf("》");
				 titlename = titlename.substring(num1+1,num2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		tv_titlename.setText(titlename);
		findViewById(R.id.bt_left_back).setOnClickListener(this);
		pro_wangyou = (ProgressBar) findViewById(R.id.data_pro);
		lv_wangyoulist = (ListView) findViewById(R.id.lv_list);
		

		fillData(gid, count_wangyouyou);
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
		case R.id.bt_left_back:
			  setResult(201);
			  finish();
			break;

		default:
			break;
		}
		
	}
	 /**
	  * Holds the list it is given by reference, so addMore grows that same list and getList
	  * returns it rather than a copy.
	  */
	 private class WangYouAdapter extends BaseAdapter {
			private ArrayList<ShouYeWangYou> al_wangyoulist;

			public WangYouAdapter(ArrayList<ShouYeWangYou> al_wangyoulist) {
				this.al_wangyoulist = al_wangyoulist;

			}

			public ArrayList<ShouYeWangYou> getList() {
				return al_wangyoulist;
			}

			public void addMore(ArrayList<ShouYeWangYou> games) {
				for (ShouYeWangYou game : games) {
					al_wangyoulist.add(game);
				}
			}

			@Override
			public int getCount() {
				return al_wangyoulist.size();
			}

			@Override
			public Object getItem(int position) {
				// Returns the position, not the item; the click handler reads the item from
				// wangyou_adapterlist by position.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = convertView;
				ViewHolder holder = null;
				// Rows are recycled: a new row and its ViewHolder are made only when convertView
				// is null, otherwise the holder kept in the tag is reused and every field is
				// overwritten below.
				if (convertView == null) {
					v = inflater.inflate(R.layout.wangyou_item22, parent, false);
					holder = new ViewHolder();
					holder.text_name = (TextView) v.findViewById(R.id.tv_text1);
					holder.text_leixing = (TextView) v
							.findViewById(R.id.tv_text2);
					holder.text_style = (TextView) v.findViewById(R.id.tv_text3);
					holder.text_huamian = (TextView) v
							.findViewById(R.id.tv_text4);
					holder.text_factory = (TextView) v
							.findViewById(R.id.tv_text5);

					holder.text_status = (TextView) v
							.findViewById(R.id.tv_text6);
					holder.text_updatetime = (TextView) v
							.findViewById(R.id.tv_text7);
					holder.text_kucun = (TextView) v.findViewById(R.id.tv_text8);
					holder.image = (ImageView) v.findViewById(R.id.iv_wangyou);
					holder.pp = (ProgressBar) v.findViewById(R.id.progress_bar);
					v.setTag(holder);
				} else {
					holder = (ViewHolder) v.getTag();
				}
				holder.text_name.setText(al_wangyoulist.get(position).name);
				holder.text_leixing.setText(al_wangyoulist.get(position).gcty);
				holder.text_style.setText(al_wangyoulist.get(position).gstyle);

				holder.text_huamian.setText(al_wangyoulist.get(position).scty);
				holder.text_factory.setText(al_wangyoulist.get(position).devcomp);
				// Only the part before the first space is shown, so a value "A B" shows as "A";
				// mtime below is cut the same way.
				String[] split2=al_wangyoulist.get(position).testdate.split(" ");
				holder.text_status.setText(split2[0]);

				String[] split=al_wangyoulist.get(position).mtime.split(" ");
				holder.text_updatetime.setText(split[0]);
				// left is shown with a percent sign and must parse as a whole number, since it
				// also sets the progress bar; e.g. "35" shows "35%" and a bar at 35.
				holder.text_kucun.setText(al_wangyoulist.get(position).left+"%");
				int pogress = Integer.parseInt(al_wangyoulist.get(position).left);
				holder.pp.setProgress(pogress);

				// Uses the options built in onCreate, so a missing, empty or failed image shows
				// the default drawable.
				imageLoader.displayImage(al_wangyoulist.get(position).photo,
						holder.image, options);

				return v;
			}

			private class ViewHolder {
				public TextView text_name;
				public TextView text_leixing;
				public TextView text_style;
				public TextView text_huamian;
				public TextView text_factory;
				public TextView text_status;
				public TextView text_updatetime;
				public TextView text_kucun;
				public ImageView image;
				public ProgressBar pp;
			}
		}
	 /**
	  * Each call starts one background load; page is sent as given and the page size is fixed at
	  * 1000.
	  */
	 public void fillData( final String gid,  final int page) {
			new AsyncTask<Void, Void,ArrayList<ShouYeWangYou>>() {

				@Override
				protected void onPreExecute() {
					wangyouLoading = true;
					pro_wangyou.setVisibility(View.VISIBLE);
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(ArrayList<ShouYeWangYou> result) {
					pro_wangyou.setVisibility(View.GONE);
					lv_wangyoulist.setVisibility(View.VISIBLE);
					// null covers an empty reply, a failed request and a parse error; only a
					// non-empty list changes the adapter.
					if (result != null && result.size() > 0) {
						if (wangyouAdater == null) {
							wangyouAdater = new WangYouAdapter(result);
							lv_wangyoulist.setAdapter(wangyouAdater);
							wangyou_adapterlist = wangyouAdater.getList();
						} else {
							wangyouAdater.addMore(result);
							wangyouAdater.notifyDataSetChanged();
							wangyou_adapterlist = wangyouAdater.getList();
						}
						// The listener is set again on every successful load; a tapped row's id
						// must parse as an int, and it is returned with code 189 before the screen
						// closes.
						lv_wangyoulist
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> parent,
											View view, int position, long id) {
										Intent intent = new Intent();
										intent.putExtra("detail_id", Integer
												.parseInt(wangyou_adapterlist
														.get(position).id));
										setResult(189, intent);
										finish();
									}
								});
					} else {
						// From the first page this leaves the counter at 0.
						count_wangyouyou--;
					}

					wangyouLoading = false;
				}

				@Override
				protected ArrayList<ShouYeWangYou> doInBackground(
						Void... params) {
					ArrayList<ShouYeWangYou> wangYouGame = null;
					try {

							String timestamp = String.valueOf(System
									.currentTimeMillis())
									.substring(0, 10);
							// The sign is made from the same timestamp, gid, page and page size
							// that the request sends.
							String sign = MyUtils.getYouXiLiBaoSign(timestamp,
									gid, page, 1000);
							String content = CardHttpService.sendGetHttpClientYouXiLiBao(
									timestamp, gid, page,
									1000, sign);
							if ("".equals(content) || content == null) {
								content = null;
							} else {
								MyUtils.printLog("youxilibao", content);
								JSONObject job = new JSONObject(content);
								// The array is turned back into a string so fastjson can map each
								// element to a ShouYeWangYou; a reply without "data" throws here
								// and the result stays null.
								JSONArray jsonArray = job.getJSONArray("data");
								String s1 = jsonArray.toString();
								wangYouGame = (ArrayList<ShouYeWangYou>) JSON
										.parseArray(s1, ShouYeWangYou.class);
							}
					} catch (Exception e) {
						e.printStackTrace();
					} 
					return wangYouGame;
				}
			}.execute();
		}
}
