/*
 * Builds one notice row from a Notice bean. The tongzhi_item layout shows the notice content, with
 * every "&nbsp;" removed, inside a container as wide as the screen and item_length tall. The
 * iv_gou box flips isselect and its picture on each click, while checkVisible hides the box or
 * shows it again unselected. onMeasure fixes the row height, and onLayout places each child one
 * row width further right.
 */
package com.zensadex.sinacard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.Notice;

import java.text.SimpleDateFormat;

public class DCMyViewGroupTongZhi extends ViewGroup {
	/**
	 * Flipped by each iv_gou click; true pairs with the ggg picture and false with xxx.
	 */
	public boolean isselect = false;

	public Notice bean;

	SimpleDateFormat format_time, format_compare, format_today;

	public TextView tv_content;

	public static int SNAP_VELOCITY = 300;

	private int curPage = 0;

	int dis;

	public ImageView iv_gou, iv_arrow;

	int mOffsetX, mOffsetY;

	private Context mContext;
	private DisplayMetrics metric;

	LayoutInflater inflater;

	/**
	 * 85 dp scaled by metric.density, for example 255 px at density 3.0; it stays 0 for a view
	 * built from attributes.
	 */
	int item_length;

	public DCMyViewGroupTongZhi(Context context, DisplayMetrics metric, Notice bean) {
		super(context);
		this.mContext = context;
		this.metric = metric;

		inflater = LayoutInflater.from(context);
		item_length = (int) (85 * metric.density);
		this.bean = bean;
		
		// init must follow the assignments above, since it reads metric, inflater and bean.
		init();
	}
	

	public DCMyViewGroupTongZhi(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public void setMetric(DisplayMetrics metric) {
		this.metric = metric;
	}

	private void init() {
		// A view inflated from a layout has no metric, inflater or bean: it stays an empty row.
		if (bean == null) {
			return;
		}

		// 整个item栏的容器
		RelativeLayout rl_zonglan = new RelativeLayout(mContext);
		rl_zonglan.setLayoutParams(new LayoutParams(metric.widthPixels, item_length));
		// 第一页的布局
		View view_temp = inflater.inflate(R.layout.tongzhi_item, null);

		iv_arrow = (ImageView) view_temp.findViewById(R.id.iv_default11);
		tv_content = (TextView) view_temp.findViewById(R.id.tv_test1);
		
		// Removes literal "&nbsp;" entities before display. bean.content must be non-null here.
		String content = bean.content.replaceAll("&nbsp;", "");
		tv_content.setText(content);

		iv_gou = (ImageView) view_temp.findViewById(R.id.iv_select);
		// Each click flips isselect and switches the picture between ggg, for selected, and xxx.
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

		// The height spec is ignored; the row always measures item_length tall at the given width.
		setMeasuredDimension(width,item_length );
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			// Children are measured at metric.heightPixels, the screen height, rather than at
			// item_length.
			v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(metric.heightPixels, MeasureSpec.EXACTLY));
		}
	}

	/**
	 * Showing the checkbox resets its picture to xxx and isselect with it.
	 */
	public void checkVisible() {
		// Only VISIBLE counts as shown: a GONE or INVISIBLE box is made VISIBLE, with the xxx
		// picture and isselect false.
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
			// childLeft grows by the row width for every child, GONE ones too, so child i always
			// starts at i times getWidth().
			childLeft += getWidth();
		}

	}
}
