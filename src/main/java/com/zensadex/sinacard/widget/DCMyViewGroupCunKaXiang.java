/*
 * Builds one list row for a stored card from a ChuCardXiangBean. init inflates cunchu_card_item,
 * fills in the name, card number and photo, and wraps it in a container sized to the screen width
 * and item_length, which becomes the row's only child. The row's buttons copy the card number to
 * the clipboard, swap rl_content1 for rl_content2 and back, flip isselect, or pass one of the
 * bean's links to goToBrowser; the download button also stores the card through ShouYeCachDao.
 * onMeasure keeps the row item_length tall, and onLayout places each child one full row width to
 * the right of the one before.
 */
package com.zensadex.sinacard.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.CachDownload;
import com.zensadex.sinacard.bean.ChuCardXiangBean;
import com.zensadex.sinacard.dao.ShouYeCachDao;
import com.zensadex.sinacard.fragment.CunChuCardFragment;

public class DCMyViewGroupCunKaXiang extends ViewGroup {
	/**
	 * Flipped by each iv_select_change click; true goes with the ggg picture and false with xxx.
	 */
	public boolean isselect = false;

	TextView tv_name, tv_cardnumber;

	ShouYeCachDao sdao;

	// 复制按钮
	ImageView iv_copy;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private int curPage = 0;

	int dis;

	ImageView iv_head;

	// 选卡 编辑
	public ImageView iv_select_change, iv_select_one, iv_select_two;

	// 上面和下面按钮视图
	public RelativeLayout ll_middle, rl_content1, rl_content2;

	DisplayImageOptions options;

	int mOffsetX, mOffsetY;

	private Context mContext;
	private DisplayMetrics metric;

	LayoutInflater inflater;

	/**
	 * Row height in pixels, 70 dp scaled by metric.density, so 140 at density 2.0. The attribute
	 * constructor leaves it at 0.
	 */
	int item_length;
	public ChuCardXiangBean bean;

	/**
	 * Taken from bean.card_code once, at construction; both the card number label and the copy
	 * button read this field.
	 */
	String card_number;

	ClipboardManager cmb;

	public DCMyViewGroupCunKaXiang(Context context, DisplayMetrics metric,
			ChuCardXiangBean bean, DisplayImageOptions options,
			ClipboardManager cmb) {
		super(context);
		this.mContext = context;
		this.metric = metric;

		inflater = LayoutInflater.from(context);
		item_length = (int) (70 * metric.density);
		this.bean = bean;
		this.options = options;
		this.cmb = cmb;
		card_number = bean.card_code;
		sdao = ShouYeCachDao.getInstance(context);
		// card_number must be set before this call, because init reads it for the label and the
		// copy handler; init also needs metric, inflater, options and cmb, so it runs last.
		init();

	}

	public DCMyViewGroupCunKaXiang(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public void setMetric(DisplayMetrics metric) {
		this.metric = metric;
	}

	private void init() {
		// A view inflated from a layout has none of them: it stays an empty row.
		if (bean == null) {
			return;
		}

		// 整个item栏的容器
		RelativeLayout rl_zonglan = new RelativeLayout(mContext);
		rl_zonglan.setLayoutParams(new LayoutParams(metric.widthPixels,
				item_length));

		// 第一页的布局
		View view_temp = inflater.inflate(R.layout.cunchu_card_item, null);
		ll_middle = (RelativeLayout) view_temp.findViewById(R.id.ll_middle);
		tv_name = (TextView) view_temp.findViewById(R.id.tv_xiangziname);
		tv_name.setText(bean.name);
		tv_cardnumber = (TextView) view_temp
				.findViewById(R.id.tv_xiangzicard_number);
		tv_cardnumber.setText("卡号:" + card_number);

		// 复制卡号按钮
		iv_copy = (ImageView) view_temp.findViewById(R.id.iv_copycard);
		iv_copy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 复制卡号到剪贴板
				cmb.setText(card_number);
				Toast.makeText(mContext, "已将您的卡号复制到了剪贴板", Toast.LENGTH_SHORT).show();
			}
		});

		iv_head = (ImageView) view_temp.findViewById(R.id.iv_head);
		// Universal Image Loader fetches bean.photo asynchronously with the caller's options and
		// sets it into iv_head when it is ready.
		imageLoader.displayImage(bean.photo, iv_head, options);

		rl_content1 = (RelativeLayout) view_temp.findViewById(R.id.rl_content1);
		rl_content2 = (RelativeLayout) view_temp.findViewById(R.id.rl_content2);

		iv_select_change = (ImageView) view_temp
				.findViewById(R.id.iv_select_change);
		iv_select_one = (ImageView) view_temp.findViewById(R.id.iv_select1);
		iv_select_two = (ImageView) view_temp.findViewById(R.id.iv_select2);

		iv_select_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 反选
				CunChuCardFragment.cardBox.changeAll();
				rl_content1.setVisibility(View.GONE);
				rl_content2.setVisibility(View.VISIBLE);

			}
		});

		iv_select_two.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 取消
				rl_content1.setVisibility(View.VISIBLE);
				rl_content2.setVisibility(View.GONE);

			}
		});

		iv_select_change.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (isselect == false) {
					iv_select_change.setBackgroundDrawable(null);
					iv_select_change.setBackgroundResource(R.drawable.ggg);
					// 选择此item
					isselect = true;

				} else {
					iv_select_change.setBackgroundDrawable(null);
					iv_select_change.setBackgroundResource(R.drawable.xxx);
					isselect = false;
				}
			}
		});

		view_temp.findViewById(R.id.card_bt_xiazai).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The CachDownload record with the card's id, name and photo is stored
						// even when clidld is null and no page opens.
						goToBrowser(bean.clidld);

						CachDownload c = new CachDownload();
						c.id = bean.id;
						c.name = bean.name;
						c.photo = bean.photo;
						sdao.insertDownLoad(c);
					}
				});

		view_temp.findViewById(R.id.card_bt_jihuo).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						goToBrowser(bean.acturl);
					}
				});

		view_temp.findViewById(R.id.card_bt_zhuce).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						goToBrowser(bean.regurl);
					}
				});

		view_temp.findViewById(R.id.card_bt_guanwang).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						goToBrowser(bean.offsite);
					}
				});

		rl_zonglan.addView(view_temp);
		addView(rl_zonglan);

	}

	/**
	 * Names the browser activity explicitly; where no activity with that class exists, the system
	 * chooses a handler. A link the card does not carry opens nothing.
	 */
	public void goToBrowser(String url) {
		if (url == null) {
			return;
		}
		Intent in = new Intent();
		in.setAction("android.intent.action.VIEW");
		Uri url_content = Uri.parse(url);
		in.setData(url_content);
		in.setClassName("com.android.browser",
				"com.android.browser.BrowserActivity");
		// With flags 0, resolveActivity returns null when no installed activity matches the named
		// class; clearing the component leaves a plain VIEW Intent for the Uri.
		if (mContext.getPackageManager().resolveActivity(in, 0) == null) {
			in.setComponent(null);
		}
		mContext.startActivity(in);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the size of the width spec is used; its mode and the whole height spec are ignored,
		// so the row is always that width by item_length.
		int width = MeasureSpec.getSize(widthMeasureSpec);

		setMeasuredDimension(width, item_length);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			// Children are forced to the full width and to the screen height rather than
			// item_length: a 140 px row on a 1280 px tall screen still measures its child 1280 px
			// tall.
			v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(metric.heightPixels, MeasureSpec.EXACTLY));
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int childLeft = 0;
		int childTop = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			// A GONE child is not laid out but still advances childLeft, so the children after it
			// keep their slots.
			if (childView.getVisibility() != View.GONE) {
				childView.layout(childLeft, childTop, childLeft + getWidth(),
						childTop + (int) (metric.heightPixels));
			}
			// Child i starts at i times the row width; init adds one child, so the container sits
			// from 0 to getWidth().
			childLeft += getWidth();
		}

	}
}
