/*
 * Shows a list of fixed placeholder rows: onCreate sets the layout, creates the inflater and then
 * calls findView, which attaches an adapter of fifteen identical rows.
 */
package com.zensadex.sinacard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zensadex.sinacard.R;
import com.zensadex.sinacard.framework.DCMyBaseActivity;

public class PaiHangSYActivity extends DCMyBaseActivity {
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paihang_shouyou_view);
		// Must be set before findView runs, because the adapter inflates every row with it.
		inflater = LayoutInflater.from(this);
		findView();
	}

	@Override
	public void findView() {
		ListView ll_list = (ListView) findViewById(R.id.list);

		ll_list.setAdapter(new TestAdapter());
	}

	@Override
	public void fillData() {

	}

	@Override
	public void setListener() {

	}

	public void onClick(View v) {

	}

	private class TestAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 15;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on each call and convertView is not reused; the row takes no
			// data from position.
			View view = inflater.inflate(R.layout.paihang_item, null);
			return view;
		}

	}

}
