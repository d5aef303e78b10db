/*
 * Lists the downloaded games from the cache database that are still installed, each with its name
 * and image. Every view creation calls fillData. Its AsyncTask collects the labels of non-system
 * installed apps, removes duplicate entries from the cached download records, and keeps only the
 * records whose name equals one of those labels. The main thread then shows either the list,
 * through MyGameAdapter, or a no-data image. The back button pops this screen and reopens the
 * sliding menu.
 */
package com.zensadex.sinacard.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.slidingmenu.lib2.SlidingMenu;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.CachDownload;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.util.MyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyGameFragment extends Fragment implements View.OnClickListener{

	private MainActivity mActivity = null;
	private View view = null;
	LayoutInflater inflater;
	ListView list;
	ProgressBar progress;
	ShouYeCachDao sdao;
	/**
	 * Rebuilt from scratch on every fillData run, so entries from an earlier run do not carry
	 * over.
	 */
	ArrayList<CachDownload> listContent;
	ImageView iv_nodata;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		mActivity = (MainActivity) getActivity();
		// Kept in a field because MyGameAdapter inflates its rows with it; onCreateView refreshes
		// it for a re-created activity.
		inflater = LayoutInflater.from(mActivity);
		sdao = ShouYeCachDao.getInstance(mActivity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		this.inflater = LayoutInflater.from(mActivity);
		MyUtils.dismisspop();
		view = inflater.inflate(R.layout.mygame, container, false);
		list = (ListView) view.findViewById(R.id.list);
		progress = (ProgressBar) view.findViewById(R.id.data_pro);
		iv_nodata = (ImageView) view.findViewById(R.id.iv_nodata);
		view.findViewById(R.id.bt_left_back).setOnClickListener(this);
		fillData();
		return view;
	}

	public void fillData(){
		new AsyncTask<Void, Void, ArrayList<CachDownload>>() {

			@Override
			protected void onPreExecute() {
				progress.setVisibility(View.VISIBLE);
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(ArrayList<CachDownload> result) {
				progress.setVisibility(View.GONE);
				// A null result, after an exception, and an empty list both show the no-data
				// image.
				if (result != null && result.size() > 0) {
					list.setAdapter(new MyGameAdapter(result));
				}else{
					iv_nodata.setVisibility(View.VISIBLE);
				}

			};

			@Override
			protected ArrayList<CachDownload> doInBackground(Void... params) {
				try{
					listContent = new ArrayList<CachDownload>();
					
					PackageManager pm = mActivity.getPackageManager();
					List<PackageInfo> packs = pm.getInstalledPackages(0);
					ArrayList<String> al = new ArrayList<String>();
					for (PackageInfo pi:packs){
						// A non-zero FLAG_SYSTEM bit marks a system app; only the others' labels
						// are collected.
						if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0){
							al.add(pi.applicationInfo.loadLabel(pm).toString());
						}
					}
					ArrayList<CachDownload> query1 = sdao.queryAllDownLoad();
					ArrayList<CachDownload> query2 = singleElement(query1);
					for (CachDownload cc : query2){
						// The cached name must equal the installed app's label exactly, so any
						// difference in spelling or language leaves the game out.
						if (al.contains(cc.name)){
							listContent.add(cc);
						}
					}
					return listContent;
					
					
				}catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

		}.execute();

	}
	
	
	
	/**
	 * 过滤 list集合中 的相同的值。
	 */
	public static ArrayList<CachDownload> singleElement(ArrayList<CachDownload> s) {
		// Keeps the first of each set of equal items in their original order; equality comes from
		// CachDownload's equals through contains, and each check scans the result list again.
		Iterator<CachDownload> it = s.iterator();
		ArrayList<CachDownload> a1 = new ArrayList<CachDownload>();
		while (it.hasNext()) {
			Object obj = it.next();
			if (!a1.contains(obj)) {
				a1.add((CachDownload) obj);
			}
		}
		return a1;
	}

	@Override
	public void  onClick(View v) {
		switch(v.getId()){
		case R.id.bt_left_back:
			mActivity.index = 1;
			mActivity.getSupportFragmentManager().popBackStack();
			mActivity.index = 1;
			mActivity.getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			mActivity.getSlidingMenu().toggle();
			break;
		}
	}
	
	private class MyGameAdapter extends BaseAdapter {
		ArrayList<CachDownload> list;
		private class ViewHolder {
			public TextView text_content;
			public ImageView image;
		}
		public MyGameAdapter(ArrayList<CachDownload> list) {
			this.list = list;
		}

		public void addMore(ArrayList<CachDownload> list) {
			for(CachDownload game : list){
				this.list.add(game);
			}
		}
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the record; rows read the list directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Recycled rows reuse their ViewHolder from the tag, so findViewById runs only once
			// for each inflated row.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.my_game_item,
						parent, false);
				holder = new ViewHolder();
				holder.text_content = (TextView) convertView.findViewById(R.id.tv_ph_content);
				holder.image = (ImageView) convertView.findViewById(R.id.ph_iamgeview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.text_content.setText(list.get(position).name);
			// The activity's shared image loader and display options fetch the photo into the
			// row's image view.
			mActivity.imageLoader.displayImage(list.get(position).photo, holder.image, mActivity.options);
			return convertView;

		}
	}

}
