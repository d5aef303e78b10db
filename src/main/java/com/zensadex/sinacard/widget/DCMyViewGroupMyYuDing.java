/*
 * Builds one reservation row from a MyYuDing bean. The wodeyuding_item2 layout shows the bean's
 * name and its cover image inside a container as wide as the screen and item_length tall. The
 * iv_gou box flips isselect on each click, and checkVisible hides it or shows it again unselected.
 * onMeasure fixes the row at item_length, and onLayout sets each child one row width further
 * right.
 */
package com.zensadex.sinacard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.MyYuDing;

import java.text.SimpleDateFormat;

public class DCMyViewGroupMyYuDing extends ViewGroup {
	/**
	 * Flipped by each iv_gou click; true goes with the ggg picture and false with xxx.
	 */
	public boolean isselect = false;

	public MyYuDing bean;

	SimpleDateFormat format_time, format_compare, format_today;

	public TextView tv_content;

	public static int SNAP_VELOCITY = 300;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	int dis;

	public LinearLayout ll_yuding_click;

	public ImageView iv_gou, iv_arrow;
	ImageView iv_head;

	DisplayImageOptions options;
	

	int mOffsetX, mOffsetY;

	private Context mContext;
	private DisplayMetrics metric;
	LayoutInflater inflater;

	/**
	 * 70 dp scaled by metric.density, for example 105 px at density 1.5; it stays 0 for a view
	 * built from attributes.
	 */
	int item_length;

	public DCMyViewGroupMyYuDing(Context context, DisplayMetrics metric, MyYuDing bean, DisplayImageOptions options) {
		super(context);
		this.mContext = context;
		this.metric = metric;

		inflater = LayoutInflater.from(context);
		item_length = (int) (70 * metric.density);
		this.bean = bean;
		this.options = options;
		
		// init runs last because it reads metric, inflater, bean and options.
		init();
	}

	public DCMyViewGroupMyYuDing(Context context, AttributeSet attrs) {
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
		rl_zonglan.setLayoutParams(new LayoutParams(metric.widthPixels, item_length));
		// 第一页的布局
		View view_temp = inflater.inflate(R.layout.wodeyuding_item2, null);
		ll_yuding_click = (LinearLayout) view_temp.findViewById(R.id.ll_yuding_click);
		iv_arrow = (ImageView) view_temp.findViewById(R.id.iv_default11);
		tv_content = (TextView) view_temp.findViewById(R.id.tv_yuding_content);
		tv_content.setText(bean.name);
		iv_head = (ImageView) view_temp.findViewById(R.id.iv_yuding_image);
		// bean.cover is loaded asynchronously into iv_head with the caller's options.
		imageLoader.displayImage(bean.cover, iv_head, options);

		iv_gou = (ImageView) view_temp.findViewById(R.id.iv_select);
		iv_gou.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isselect == false) {
					iv_gou.setBackgroundDrawable(null);
					iv_gou.setBackgroundResource(R.drawable.ggg);
					// 选择此item
					isselect = true;

				} else {
					iv_gou.setBackgroundDrawable(null);
					iv_gou.setBackgroundResource(R.drawable.xxx);
					isselect = false;
				}

			}
		});

		rl_zonglan.addView(view_temp);
		addView(rl_zonglan);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// The width spec's mode and the whole height spec are ignored; the row always measures its
		// given width by item_length.
		setMeasuredDimension(width,item_length );
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			// The child is measured at the screen height, metric.heightPixels, rather than the row
			// height item_length.
			v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(metric.heightPixels, MeasureSpec.EXACTLY));
		}
	}

	/**
	 * Shows or hides the checkbox. Showing resets the picture to xxx and isselect with it.
	 */
	public void checkVisible() {
		// Only VISIBLE counts as shown, so an INVISIBLE box is made VISIBLE and unselected, just
		// like a GONE one.
		if (iv_gou.getVisibility() == View.VISIBLE) {
			// 隐藏
			iv_gou.setVisibility(View.GONE);
		} else {
			// 显示
			iv_gou.setBackgroundDrawable(null);
			iv_gou.setBackgroundResource(R.drawable.xxx);
			isselect = false;
			iv_gou.setVisibility(View.VISIBLE);

		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int childLeft = 0;
		int childTop = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() != View.GONE) {
				childView.layout(childLeft, childTop, childLeft + getWidth(), childTop + metric.heightPixels);
			}
			// Every child advances childLeft by one row width, GONE or not, so the first child,
			// the one from init, sits at 0.
			childLeft += getWidth();
		}

	}
}
