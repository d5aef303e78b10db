/*
 * Runs a search screen with two paths that end in the same kind of result list. Typing in the text
 * box fills a suggestion list from a local cursor. Picking a suggestion, or pressing the search
 * button while the filter panel is closed, sends the typed name through fillDataType1. Pressing it
 * while the panel is open turns the seven tag labels into a dash-joined number string and sends
 * that through fillDataType2 instead. Both tasks fetch on a background thread, parse the reply's
 * "data" into SouSou items and show them through MyGameAdapter, whose rows open
 * PackageDetailActivity. The static popupWindow is the shared switch: null means the panel is
 * closed, so every path that closes the panel also nulls it, and the cursor field is shared by the
 * text watcher, the suggestion click handler and NameAdapter.
 */
package com.zensadex.sinacard.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.SouSou;
import com.zensadex.sinacard.dao.AllGameDao;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.MainActivity;
import com.zensadex.sinacard.ui.PackageDetailActivity;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own OnClickListener, so a single onClick switch on the view id serves the
 * screen's back, filter and search buttons as well as every tab header, row and clear icon of the
 * filter panel. onCreateView registers the screen's views and setListener registers the panel's
 * views.
 */
public class SearchFragment extends Fragment implements OnClickListener {

	/**
	 * Typed as MainActivity because the back button calls its getSlidingMenu. It is reassigned in
	 * onCreateView, so a retained instance always points at the activity that created the current
	 * view.
	 */
	private MainActivity mActivity = null;
	// 父级结构
	View view;
	/**
	 * Both adapters inflate their rows with this field, not with the parameter of onCreateView. It
	 * is rebuilt from the current activity each time the view is created.
	 */
	LayoutInflater inflater;
	/**
	 * Made focusable and given focus by dismissSomething and the back button. This pulls focus off
	 * the text box before the keyboard is hidden.
	 */
	RelativeLayout sms_relative;
	NSharedPreferences sp;
	DisplayMetrics metric;
	/**
	 * Only one of list, list_type1 and list_type2 is meant to show after each action. The text
	 * watcher, the filter button, the search button and fillDataType1 each set their visibility.
	 */
	ListView list;// 搜索列表
	ListView list_type1;// 类型1的返回列表
	ListView list_type2;// 类型2的返回列表
	/**
	 * Public and shared. The text watcher replaces it, the suggestion click handler reads the
	 * chosen row from it, and NameAdapter reads it on every redraw. It must therefore hold the
	 * rows the list was last notified about, and null makes the suggestion list empty.
	 */
	public Cursor cursor;
	/**
	 * Obtained once in onCreate. Its querylike result supplies the suggestion cursor, whose gname
	 * column is both shown and used as the search name.
	 */
	AllGameDao adao;
	EditText et_text;//搜索文本框
	ImageView iv_searchmain;//搜索按钮
	/**
	 * Holds no data of its own. Each notifyDataSetChanged makes it read the cursor field again.
	 */
	NameAdapter mAdapter;
	/**
	 * hand_adapter serves list_type1 for name searches, and hand_adapter2 serves list_type2 for
	 * tag searches. Each is replaced by a new adapter on every usable reply, and the old one is
	 * emptied before parsing, so a failed search leaves an empty list rather than the previous
	 * results.
	 */
	MyGameAdapter hand_adapter,hand_adapter2;
	//筛选查询
	RelativeLayout bt_saixuan;//筛选Relative
	/**
	 * Its background is popselect while the panel is open and popnull while it is closed. Each
	 * place that opens or closes the panel clears the background and sets it again.
	 */
	ImageView iv_saixuanarrow;//筛选弹框底下的箭头
	//筛选弹框
	View main_select;
	/**
	 * Only one of the two is shown. onCreateView picks it by an exact screen width of 540 pixels.
	 */
	RelativeLayout rl_kong1,rl_kong2;
	/**
	 * Static, so it is shared by all instances and outlives the view. A non-null value means the
	 * panel is showing, and the search button then runs the tag search. Each closing path
	 * dismisses the window and sets the field back to null.
	 */
	public static PopupWindow popupWindow;
	//标签
	TextView tv_tab1,tv_tab2,tv_tab3,tv_tab4,tv_tab5,tv_tab6,tv_tab7;
	/**
	 * Each frame holds one tag group's rows. A header click leaves at most one frame visible, and
	 * picking a row closes its frame.
	 */
	RelativeLayout frame1,frame2,frame3,frame4,frame5,frame6,frame7;//标签框
	//标签的选择框中的选择内容
	TextView sss_content1,sss_content2,sss_content3,sss_content4,sss_content5,sss_content6,sss_content7;//标签的选择框中的选择内容
	/**
	 * Static and set to the newest instance in onCreate, which is the only place this class writes
	 * it.
	 */
	public static SearchFragment instance = null;
	/**
	 * Each map turns a tag label into the number sent for that group. A key must match, character
	 * for character, the text that the group's rows write into its sss_content view; otherwise the
	 * search button falls back to 0. onCreateView fills the maps on each call, and a second fill
	 * only puts the same keys again.
	 */
	HashMap<String,Integer> map1 = new HashMap<String,Integer>();
	/**
	 * The label 其他 is a key here, in map3 and in map5, with 14, 28 and 18. Separate maps keep the
	 * three groups apart even though the label is the same.
	 */
	HashMap<String,Integer> map2 = new HashMap<String,Integer>();
	HashMap<String,Integer> map3 = new HashMap<String,Integer>();
	HashMap<String,Integer> map4 = new HashMap<String,Integer>();
	HashMap<String,Integer> map5 = new HashMap<String,Integer>();
	HashMap<String,Integer> map6 = new HashMap<String,Integer>();
	HashMap<String,Integer> map7 = new HashMap<String,Integer>();
	//标签选中的内容
	CheckBox tab1_check1,tab1_check2,tab1_check3;
	/**
	 * Each group pairs a CheckBox with the row layout of the same number. Clicks land on the row,
	 * and onClick keeps one box per group checked.
	 */
	RelativeLayout tab1_rr1,tab1_rr2,tab1_rr3;
	CheckBox tab2_check1,tab2_check2,tab2_check3,tab2_check4,tab2_check5,tab2_check6,tab2_check7,tab2_check8,tab2_check9;
	RelativeLayout tab2_rr1,tab2_rr2,tab2_rr3,tab2_rr4,tab2_rr5,tab2_rr6,tab2_rr7,tab2_rr8,tab2_rr9;
	CheckBox tab3_check1,tab3_check2,tab3_check3,tab3_check4,tab3_check5,tab3_check6,tab3_check7,tab3_check8,tab3_check9,tab3_check10;
	RelativeLayout tab3_rr1,tab3_rr2,tab3_rr3,tab3_rr4,tab3_rr5,tab3_rr6,tab3_rr7,tab3_rr8,tab3_rr9,tab3_rr10;
	CheckBox tab4_check1,tab4_check2,tab4_check3,tab4_check4,tab4_check5,tab4_check6,tab4_check7,tab4_check8,tab4_check9,tab4_check10,tab4_check11,tab4_check12,tab4_check13;
	RelativeLayout tab4_rr1,tab4_rr2,tab4_rr3,tab4_rr4,tab4_rr5,tab4_rr6,tab4_rr7,tab4_rr8,tab4_rr9,tab4_rr10,tab4_rr11,tab4_rr12,tab4_rr13;
	CheckBox tab5_check1,tab5_check2,tab5_check3,tab5_check4;
	RelativeLayout tab5_rr1,tab5_rr2,tab5_rr3,tab5_rr4;
	CheckBox tab6_check1,tab6_check2,tab6_check3,tab6_check4;
	RelativeLayout tab6_rr1,tab6_rr2,tab6_rr3,tab6_rr4;
	/**
	 * The twenty-six letter rows, a to z, form one single-choice group that behaves like the
	 * others.
	 */
	CheckBox tab7_check_a,tab7_check_b,tab7_check_c,tab7_check_d,tab7_check_e,tab7_check_f,tab7_check_g,tab7_check_h,tab7_check_i,tab7_check_j,tab7_check_k,tab7_check_l,tab7_check_m,tab7_check_n,tab7_check_o,tab7_check_p,tab7_check_q,tab7_check_r,tab7_check_s,tab7_check_t,tab7_check_u,tab7_check_v,tab7_check_w,tab7_check_x,tab7_check_y,tab7_check_z;
	RelativeLayout tab7_rr_a,tab7_rr_b,tab7_rr_c,tab7_rr_d,tab7_rr_e,tab7_rr_f,tab7_rr_g,tab7_rr_h,tab7_rr_i,tab7_rr_j,tab7_rr_k,tab7_rr_l,tab7_rr_m,tab7_rr_n,tab7_rr_o,tab7_rr_p,tab7_rr_q,tab7_rr_r,tab7_rr_s,tab7_rr_t,tab7_rr_u,tab7_rr_v,tab7_rr_w,tab7_rr_x,tab7_rr_y,tab7_rr_z;
	//查询的参数
	String search_condition,game_search_name;
	//查询的参数值
	int num1 = 0;
	/**
	 * num1 to num7 hold the looked-up numbers of the last search press, with 0 for a group whose
	 * label is empty or not a key. The search button rewrites all seven on every press, whichever
	 * search it then runs.
	 */
	int num2 = 0;
	int num3 = 0;
	int num4 = 0;
	int num5 = 0;
	int num6 = 0;
	int num7 = 0;
	//查询的分页
	int search_name_page = 1;//根据游戏名字模糊查询的分页
	int search_condition_page = 1;//根据标签级联查询的分页
	/**
	 * Built once in onCreate and shared by every row MyGameAdapter draws.
	 */
	public DisplayImageOptions options;
	/**
	 * The library's shared loader instance. MyGameAdapter calls displayImage on it with each row's
	 * photo URL.
	 */
	public ImageLoader imageLoader = ImageLoader.getInstance();
	//删除icon
	ImageView iv_notselect1,iv_notselect2,iv_notselect3,iv_notselect4,iv_notselect5,iv_notselect6,iv_notselect7;
	/**
	 * Stays true until the panel is opened for the first time since it was inflated. It controls
	 * whether the default labels are written.
	 */
	boolean firsttime = true;
	//判断用户的屏幕分别率
	private int phoneWidth = 0;
	/**
	 * onStop, the back button and the search button close the panel as well, but they leave this
	 * flag false; only dismissSomething raises it.
	 */
	boolean dismiss = false;
	/**
	 * setRetainInstance(true) keeps this instance when the activity is recreated. onCreate then
	 * runs only once, so metric, phoneWidth and options keep their first values; onCreateView
	 * takes up the new activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		//mactivity初始化
		mActivity = (MainActivity) getActivity();
		inflater = LayoutInflater.from(mActivity);
		metric = new DisplayMetrics();
		// widthPixels follows the orientation at this moment. A 540 x 960 screen held upright
		// gives 540 and held sideways gives 960, and only 540 selects rl_kong2 in onCreateView.
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		phoneWidth = metric.widthPixels;
		//instance初始化
		instance = this;
		// userNotLogin reads the stored user_uid from this store.
		sp = NSharedPreferences.getInstance(mActivity);
		adao = AllGameDao.getInstance(mActivity);
		//头像参数和默认图片
		options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.headyuan) // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.headyuan) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.headyuan) // 设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
			.displayer(new RoundedBitmapDisplayer(5)) // 设置成圆角图片
			.build(); // 创建配置过得DisplayImageOption对象
	}

	/**
	 * Builds the screen and a fresh filter panel view on each call, wires their listeners and
	 * fills the tag maps. Because the panel is inflated anew here, firsttime is reset, and the
	 * first open after a re-creation writes the default labels again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		// The instance is retained: a re-created activity is taken up here.
		mActivity = (MainActivity) getActivity();
		this.inflater = LayoutInflater.from(mActivity);
		// attachToRoot is false. The container only supplies layout parameters, and the fragment
		// manager adds the returned view itself.
		view = inflater.inflate(R.layout.sousuomy, container, false);
		view.findViewById(R.id.bt_sousuo_back).setOnClickListener(
				this);
		sms_relative = (RelativeLayout) view.findViewById(R.id.sms_relative);
		list = (ListView) view.findViewById(R.id.lv_list);
		// A new NameAdapter is made for each view. A retained instance keeps its cursor field
		// across views, so the new list can start with the rows of an earlier query.
		mAdapter = new NameAdapter();
		list.setAdapter(mAdapter);
		list_type1  = (ListView) view.findViewById(R.id.list_type1);
		list_type2  = (ListView) view.findViewById(R.id.list_type2);
		//搜索按钮
		iv_searchmain = (ImageView) view.findViewById(R.id.iv_searchmain);
		iv_searchmain.setOnClickListener(this);
		//筛选查询
		bt_saixuan = (RelativeLayout) view.findViewById(R.id.bt_saixuan);
		bt_saixuan.setOnClickListener(this);
		iv_saixuanarrow = (ImageView) view.findViewById(R.id.iv_saixuanarrow);//筛选弹框底下的箭头
		// The arrow starts in the closed look, and bt_saixuan switches it to popselect when the
		// panel opens.
		iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
		//筛选的弹框
		main_select = inflater.inflate(R.layout.saixuanpopwindow, null);
		firsttime = true;
		rl_kong1 = (RelativeLayout) main_select.findViewById(R.id.rl_kong1);
		rl_kong2 = (RelativeLayout) main_select.findViewById(R.id.rl_kong2);
		// Exact match only. 540 shows rl_kong2 and hides rl_kong1, and any other width, such as
		// 480 or 720, does the opposite.
		if(phoneWidth == 540) {
			rl_kong1.setVisibility(View.GONE);
			rl_kong2.setVisibility(View.VISIBLE);
		} else {
			rl_kong1.setVisibility(View.VISIBLE);
			rl_kong2.setVisibility(View.GONE);
		}
		//输入框
		et_text = (EditText)view.findViewById(R.id.et_body);
		// Only afterTextChanged does any work. It runs for typing and also for every setText call
		// on et_text in this class, and setText("") takes its empty branch.
		et_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				// Any text change returns the screen to the suggestion view and hides both result
				// lists, even when the change comes from code.
				list_type1.setVisibility(View.GONE);
				list_type2.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				String str = s.toString();
				// Empty text hides the suggestion list but leaves the cursor field as it was.
				if (str.equals("")) {
					list.setVisibility(View.GONE);
				} else {
					// NameAdapter reads this field directly. The new cursor must therefore be
					// assigned before the notify, or the list would redraw the old rows. The old
					// one is closed first.
					if (cursor != null) {
						cursor.close();
					}
					// Each keystroke runs a fresh query. Typing three characters opens and closes
					// cursors for one and then two characters, and leaves the three-character
					// cursor current.
					cursor = adao.querylike(str);
					mAdapter.notifyDataSetChanged();
				}
			}
		});
		// The tapped position indexes the cursor field, which matches the drawn rows because
		// NameAdapter reads that same field.
		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				cursor.moveToPosition(position);
				String sname = cursor
						.getString(cursor.getColumnIndex("gname"));
				// setText runs the text watcher, which closes the cursor read above and queries
				// again with the chosen name. sname has already been copied out, so the
				// replacement does not affect it.
				et_text.setText(sname);
				list.setVisibility(View.GONE);
				list_type2.setVisibility(View.GONE);
				// Read back from the box, so it equals the chosen gname value. It must be set
				// before fillDataType1 because that task's background thread reads this field.
				game_search_name = et_text.getText().toString();
				if ("".equals(game_search_name) || game_search_name == null) {
					MyUtils.showToast(mActivity, "搜索条件不能为空");
				} else {
					// Clearing the box runs the watcher's empty branch, which hides the suggestion
					// list and list_type1. fillDataType1 shows list_type1 again only when a reply
					// arrives.
					et_text.setText("");
					MyUtils.showToast(mActivity, "开始搜索");
					Log.e("game_search_name",game_search_name);
					fillDataType1();
				}
			}
		});
		//给Map赋值
		map1.put("手游", 1);
		// The number ranges per group are 1 to 3 here, 6 to 14 in map2, 19 to 28 in map3, 33 to 44
		// plus 53 in map4, 15 to 18 in map5, 29 to 32 in map6 and 65 to 90 in map7. No two groups
		// share a number.
		map1.put("网游", 2);
		map1.put("页游", 3);
		map2.put("角色扮演", 6);
		map2.put("动作", 7);
		map2.put("射击", 8);
		map2.put("竞速", 9);
		map2.put("策略", 10);
		map2.put("音乐舞蹈", 11);
		map2.put("体育", 12);
		map2.put("休闲", 13);
		map2.put("其他", 14);
		map3.put("Q版", 19);
		map3.put("奇幻", 20);
		map3.put("魔幻", 21);
		map3.put("玄幻", 22);
		map3.put("科幻", 23);
		map3.put("武侠", 24);
		map3.put("卡通", 25);
		map3.put("写实", 26);
		map3.put("神话", 27);
		map3.put("其他", 28);
		map4.put("完美", 33);
		map4.put("盛大", 34);
		map4.put("腾讯", 35);
		map4.put("九城", 36);
		map4.put("网易", 37);
		map4.put("巨人", 38);
		map4.put("畅游", 39);
		map4.put("金山", 40);
		map4.put("网龙", 41);
		map4.put("久游", 42);
		map4.put("麒麟", 43);
		map4.put("空中网", 44);
		map4.put("昆仑", 53);
		// The labels 2D, 2.5D, 3D and 其他 give 15 to 18 in row order. A 3D pick puts 17 in the
		// fifth slot of search_condition.
		map5.put("2D", 15);
		map5.put("2.5D", 16);
		map5.put("3D", 17);
		map5.put("其他", 18);
		map6.put("封测", 29);
		map6.put("内测", 30);
		map6.put("公测", 31);
		map6.put("商业化", 32);
		// One upper-case letter per key, with A to Z mapped to 65 to 90 in order. The tab7 rows
		// write exactly these upper-case letters as labels.
		map7.put("A", 65);
		map7.put("B", 66);
		map7.put("C", 67);
		map7.put("D", 68);
		map7.put("E", 69);
		map7.put("F", 70);
		map7.put("G", 71);
		map7.put("H", 72);
		map7.put("I", 73);
		map7.put("J", 74);
		map7.put("K", 75);
		map7.put("L", 76);
		map7.put("M", 77);
		map7.put("N", 78);
		map7.put("O", 79);
		map7.put("P", 80);
		map7.put("Q", 81);
		map7.put("R", 82);
		map7.put("S", 83);
		map7.put("T", 84);
		map7.put("U", 85);
		map7.put("V", 86);
		map7.put("W", 87);
		map7.put("X", 88);
		map7.put("Y", 89);
		map7.put("Z", 90);
		// Must run after main_select is inflated above, because it looks up every panel view in
		// it. Each new view creation rebinds all panel fields to the new panel.
		setListener();
		return view;
	}

	/**
	 * Looks up every view of the filter panel into its field, checks the first box of each group
	 * and registers this fragment on the tab headers, rows and clear icons. The first-box defaults
	 * match the labels bt_saixuan writes on the first open, so the checked row and the shown label
	 * agree from the start.
	 */
	public void setListener() {
		main_select.findViewById(R.id.rl_tttt1).setOnClickListener(this);
		main_select.findViewById(R.id.rl_tttt2).setOnClickListener(this);
		main_select.findViewById(R.id.rl_tttt3).setOnClickListener(this);
		main_select.findViewById(R.id.rl_tttt4).setOnClickListener(this);
		main_select.findViewById(R.id.rl_tttt5).setOnClickListener(this);
		main_select.findViewById(R.id.rl_tttt6).setOnClickListener(this);
		main_select.findViewById(R.id.rl_tttt7).setOnClickListener(this);
		// 标签
		tv_tab1 = (TextView) main_select.findViewById(R.id.tv_tab1);
		// Only tab 1 starts in the active color #FFB41B. The other six keep the layout's color
		// until a header click repaints all seven.
		tv_tab1.setTextColor(Color.parseColor("#FFB41B"));
		tv_tab2 = (TextView) main_select.findViewById(R.id.tv_tab2);
		tv_tab3 = (TextView) main_select.findViewById(R.id.tv_tab3);
		tv_tab4 = (TextView) main_select.findViewById(R.id.tv_tab4);
		tv_tab5 = (TextView) main_select.findViewById(R.id.tv_tab5);
		tv_tab6 = (TextView) main_select.findViewById(R.id.tv_tab6);
		tv_tab7 = (TextView) main_select.findViewById(R.id.tv_tab7);
		//标签区域
		frame1 = (RelativeLayout) main_select.findViewById(R.id.frame_item1);
		frame2 =  (RelativeLayout) main_select.findViewById(R.id.frame_item2);
		frame3 = (RelativeLayout) main_select.findViewById(R.id.frame_item3);
		frame4 = (RelativeLayout) main_select.findViewById(R.id.frame_item4);
		frame5 = (RelativeLayout)main_select.findViewById(R.id.frame_item5);
		frame6 = (RelativeLayout)main_select.findViewById(R.id.frame_item6);
		frame7 = (RelativeLayout)main_select.findViewById(R.id.frame_item7);
		//选中的内容
		sss_content1 = (TextView)main_select.findViewById(R.id.tv_sss_content1);
		sss_content2 = (TextView)main_select.findViewById(R.id.tv_sss_content2);
		sss_content3 = (TextView)main_select.findViewById(R.id.tv_sss_content3);
		sss_content4 = (TextView)main_select.findViewById(R.id.tv_sss_content4);
		sss_content5 = (TextView)main_select.findViewById(R.id.tv_sss_content5);
		sss_content6 = (TextView)main_select.findViewById(R.id.tv_sss_content6);
		sss_content7 = (TextView)main_select.findViewById(R.id.tv_sss_content7);
		//对标签的选择框中的选项进行点击事件
		tab1_check1 = (CheckBox)main_select.findViewById(R.id.tab1_check1);
		tab1_check2 = (CheckBox)main_select.findViewById(R.id.tab1_check2);
		tab1_check3 = (CheckBox)main_select.findViewById(R.id.tab1_check3);
		// The first box of each group starts checked, the same row whose label the first open of
		// the panel writes.
		tab1_check1.setChecked(true);
		tab1_rr1 = (RelativeLayout)main_select.findViewById(R.id.tab1_rr1);
		tab1_rr2 = (RelativeLayout)main_select.findViewById(R.id.tab1_rr2);
		tab1_rr3 = (RelativeLayout)main_select.findViewById(R.id.tab1_rr3);
		tab1_rr1.setOnClickListener(this);
		tab1_rr2.setOnClickListener(this);
		tab1_rr3.setOnClickListener(this);
		//类型
		tab2_check1 = (CheckBox)main_select.findViewById(R.id.tab2_check1);
		tab2_check2 = (CheckBox)main_select.findViewById(R.id.tab2_check2);
		tab2_check3 = (CheckBox)main_select.findViewById(R.id.tab2_check3);
		tab2_check4 = (CheckBox)main_select.findViewById(R.id.tab2_check4);
		tab2_check5 = (CheckBox)main_select.findViewById(R.id.tab2_check5);
		tab2_check6 = (CheckBox)main_select.findViewById(R.id.tab2_check6);
		tab2_check7 = (CheckBox)main_select.findViewById(R.id.tab2_check7);
		tab2_check8 = (CheckBox)main_select.findViewById(R.id.tab2_check8);
		tab2_check9 = (CheckBox)main_select.findViewById(R.id.tab2_check9);
		tab2_check1.setChecked(true);
		tab2_rr1 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr1);
		tab2_rr2 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr2);
		tab2_rr3 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr3);
		tab2_rr4 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr4);
		tab2_rr5 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr5);
		tab2_rr6 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr6);
		tab2_rr7 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr7);
		tab2_rr8 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr8);
		tab2_rr9 = (RelativeLayout)main_select.findViewById(R.id.tab2_rr9);
		tab2_rr1.setOnClickListener(this);
		tab2_rr2.setOnClickListener(this);
		tab2_rr3.setOnClickListener(this);
		tab2_rr4.setOnClickListener(this);
		tab2_rr5.setOnClickListener(this);
		tab2_rr6.setOnClickListener(this);
		tab2_rr7.setOnClickListener(this);
		tab2_rr8.setOnClickListener(this);
		tab2_rr9.setOnClickListener(this);
		//题材
		tab3_check1 = (CheckBox)main_select.findViewById(R.id.tab3_check1);
		tab3_check2 = (CheckBox)main_select.findViewById(R.id.tab3_check2);
		tab3_check3 = (CheckBox)main_select.findViewById(R.id.tab3_check3);
		tab3_check4 = (CheckBox)main_select.findViewById(R.id.tab3_check4);
		tab3_check5 = (CheckBox)main_select.findViewById(R.id.tab3_check5);
		tab3_check6 = (CheckBox)main_select.findViewById(R.id.tab3_check6);
		tab3_check7 = (CheckBox)main_select.findViewById(R.id.tab3_check7);
		tab3_check8 = (CheckBox)main_select.findViewById(R.id.tab3_check8);
		tab3_check9 = (CheckBox)main_select.findViewById(R.id.tab3_check9);
		tab3_check10 = (CheckBox)main_select.findViewById(R.id.tab3_check10);
		tab3_check1.setChecked(true);
		tab3_rr1 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr1);
		tab3_rr2 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr2);
		tab3_rr3 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr3);
		tab3_rr4 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr4);
		tab3_rr5 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr5);
		tab3_rr6 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr6);
		tab3_rr7 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr7);
		tab3_rr8 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr8);
		tab3_rr9 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr9);
		tab3_rr10 = (RelativeLayout)main_select.findViewById(R.id.tab3_rr10);
		tab3_rr1.setOnClickListener(this);
		tab3_rr2.setOnClickListener(this);
		tab3_rr3.setOnClickListener(this);
		tab3_rr4.setOnClickListener(this);
		tab3_rr5.setOnClickListener(this);
		tab3_rr6.setOnClickListener(this);
		tab3_rr7.setOnClickListener(this);
		tab3_rr8.setOnClickListener(this);
		tab3_rr9.setOnClickListener(this);
		tab3_rr10.setOnClickListener(this);
		//厂商
		tab4_check1 = (CheckBox)main_select.findViewById(R.id.tab4_check1);
		tab4_check2 = (CheckBox)main_select.findViewById(R.id.tab4_check2);
		tab4_check3 = (CheckBox)main_select.findViewById(R.id.tab4_check3);
		tab4_check4 = (CheckBox)main_select.findViewById(R.id.tab4_check4);
		tab4_check5 = (CheckBox)main_select.findViewById(R.id.tab4_check5);
		tab4_check6 = (CheckBox)main_select.findViewById(R.id.tab4_check6);
		tab4_check7 = (CheckBox)main_select.findViewById(R.id.tab4_check7);
		tab4_check8 = (CheckBox)main_select.findViewById(R.id.tab4_check8);
		tab4_check9 = (CheckBox)main_select.findViewById(R.id.tab4_check9);
		tab4_check10 = (CheckBox)main_select.findViewById(R.id.tab4_check10);
		tab4_check11 = (CheckBox)main_select.findViewById(R.id.tab4_check11);
		tab4_check12 = (CheckBox)main_select.findViewById(R.id.tab4_check12);
		tab4_check13 = (CheckBox)main_select.findViewById(R.id.tab4_check13);
		tab4_check1.setChecked(true);
		tab4_rr1 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr1);
		tab4_rr2 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr2);
		tab4_rr3 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr3);
		tab4_rr4 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr4);
		tab4_rr5 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr5);
		tab4_rr6 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr6);
		tab4_rr7 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr7);
		tab4_rr8 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr8);
		tab4_rr9 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr9);
		tab4_rr10 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr10);
		tab4_rr11 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr11);
		tab4_rr12 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr12);
		tab4_rr13 = (RelativeLayout)main_select.findViewById(R.id.tab4_rr13);
		tab4_rr1.setOnClickListener(this);
		tab4_rr2.setOnClickListener(this);
		tab4_rr3.setOnClickListener(this);
		tab4_rr4.setOnClickListener(this);
		tab4_rr5.setOnClickListener(this);
		tab4_rr6.setOnClickListener(this);
		tab4_rr7.setOnClickListener(this);
		tab4_rr8.setOnClickListener(this);
		tab4_rr9.setOnClickListener(this);
		tab4_rr10.setOnClickListener(this);
		tab4_rr11.setOnClickListener(this);
		tab4_rr12.setOnClickListener(this);
		tab4_rr13.setOnClickListener(this);
		//视角
		tab5_check1 = (CheckBox)main_select.findViewById(R.id.tab5_check1);
		tab5_check2 = (CheckBox)main_select.findViewById(R.id.tab5_check2);
		tab5_check3 = (CheckBox)main_select.findViewById(R.id.tab5_check3);
		tab5_check4 = (CheckBox)main_select.findViewById(R.id.tab5_check4);
		tab5_check1.setChecked(true);
		tab5_rr1 = (RelativeLayout)main_select.findViewById(R.id.tab5_rr1);
		tab5_rr2 = (RelativeLayout)main_select.findViewById(R.id.tab5_rr2);
		tab5_rr3 = (RelativeLayout)main_select.findViewById(R.id.tab5_rr3);
		tab5_rr4 = (RelativeLayout)main_select.findViewById(R.id.tab5_rr4);
		tab5_rr1.setOnClickListener(this);
		tab5_rr2.setOnClickListener(this);
		tab5_rr3.setOnClickListener(this);
		tab5_rr4.setOnClickListener(this);
		//测试状态
		tab6_check1 = (CheckBox)main_select.findViewById(R.id.tab6_check1);
		tab6_check2 = (CheckBox)main_select.findViewById(R.id.tab6_check2);
		tab6_check3 = (CheckBox)main_select.findViewById(R.id.tab6_check3);
		tab6_check4 = (CheckBox)main_select.findViewById(R.id.tab6_check4);
		tab6_check1.setChecked(true);
		tab6_rr1 = (RelativeLayout)main_select.findViewById(R.id.tab6_rr1);
		tab6_rr2 = (RelativeLayout)main_select.findViewById(R.id.tab6_rr2);
		tab6_rr3 = (RelativeLayout)main_select.findViewById(R.id.tab6_rr3);
		tab6_rr4 = (RelativeLayout)main_select.findViewById(R.id.tab6_rr4);
		tab6_rr1.setOnClickListener(this);
		tab6_rr2.setOnClickListener(this);
		tab6_rr3.setOnClickListener(this);
		tab6_rr4.setOnClickListener(this);
		//字母
		tab7_check_a = (CheckBox)main_select.findViewById(R.id.tab7_check_a);
		tab7_check_b = (CheckBox)main_select.findViewById(R.id.tab7_check_b);
		tab7_check_c = (CheckBox)main_select.findViewById(R.id.tab7_check_c);
		tab7_check_d = (CheckBox)main_select.findViewById(R.id.tab7_check_d);
		tab7_check_e = (CheckBox)main_select.findViewById(R.id.tab7_check_e);
		tab7_check_f = (CheckBox)main_select.findViewById(R.id.tab7_check_f);
		tab7_check_g = (CheckBox)main_select.findViewById(R.id.tab7_check_g);
		tab7_check_h = (CheckBox)main_select.findViewById(R.id.tab7_check_h);
		tab7_check_i = (CheckBox)main_select.findViewById(R.id.tab7_check_i);
		tab7_check_j = (CheckBox)main_select.findViewById(R.id.tab7_check_j);
		tab7_check_k = (CheckBox)main_select.findViewById(R.id.tab7_check_k);
		tab7_check_l = (CheckBox)main_select.findViewById(R.id.tab7_check_l);
		tab7_check_m = (CheckBox)main_select.findViewById(R.id.tab7_check_m);
		tab7_check_n = (CheckBox)main_select.findViewById(R.id.tab7_check_n);
		tab7_check_o = (CheckBox)main_select.findViewById(R.id.tab7_check_o);
		tab7_check_p = (CheckBox)main_select.findViewById(R.id.tab7_check_p);
		tab7_check_q = (CheckBox)main_select.findViewById(R.id.tab7_check_q);
		tab7_check_r = (CheckBox)main_select.findViewById(R.id.tab7_check_r);
		tab7_check_s = (CheckBox)main_select.findViewById(R.id.tab7_check_s);
		tab7_check_t = (CheckBox)main_select.findViewById(R.id.tab7_check_t);
		tab7_check_u = (CheckBox)main_select.findViewById(R.id.tab7_check_u);
		tab7_check_v = (CheckBox)main_select.findViewById(R.id.tab7_check_v);
		tab7_check_w = (CheckBox)main_select.findViewById(R.id.tab7_check_w);
		tab7_check_x = (CheckBox)main_select.findViewById(R.id.tab7_check_x);
		tab7_check_y = (CheckBox)main_select.findViewById(R.id.tab7_check_y);
		tab7_check_z = (CheckBox)main_select.findViewById(R.id.tab7_check_z);
		tab7_check_a.setChecked(true);
		tab7_rr_a = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_a);
		tab7_rr_b = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_b);
		tab7_rr_c = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_c);
		tab7_rr_d = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_d);
		tab7_rr_e = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_e);
		tab7_rr_f = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_f);
		tab7_rr_g = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_g);
		tab7_rr_h = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_h);
		tab7_rr_i = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_i);
		tab7_rr_j = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_j);
		tab7_rr_k = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_k);
		tab7_rr_l = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_l);
		tab7_rr_m = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_m);
		tab7_rr_n = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_n);
		tab7_rr_o = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_o);
		tab7_rr_p = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_p);
		tab7_rr_q = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_q);
		tab7_rr_r = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_r);
		tab7_rr_s = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_s);
		tab7_rr_t = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_t);
		tab7_rr_u = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_u);
		tab7_rr_v = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_v);
		tab7_rr_w = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_w);
		tab7_rr_x = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_x);
		tab7_rr_y = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_y);
		tab7_rr_z = (RelativeLayout)main_select.findViewById(R.id.tab7_rr_z);
		tab7_rr_a.setOnClickListener(this);
		tab7_rr_b.setOnClickListener(this);
		tab7_rr_c.setOnClickListener(this);
		tab7_rr_d.setOnClickListener(this);
		tab7_rr_e.setOnClickListener(this);
		tab7_rr_f.setOnClickListener(this);
		tab7_rr_g.setOnClickListener(this);
		tab7_rr_h.setOnClickListener(this);
		tab7_rr_i.setOnClickListener(this);
		tab7_rr_j.setOnClickListener(this);
		tab7_rr_k.setOnClickListener(this);
		tab7_rr_l.setOnClickListener(this);
		tab7_rr_m.setOnClickListener(this);
		tab7_rr_n.setOnClickListener(this);
		tab7_rr_o.setOnClickListener(this);
		tab7_rr_p.setOnClickListener(this);
		tab7_rr_q.setOnClickListener(this);
		tab7_rr_r.setOnClickListener(this);
		tab7_rr_s.setOnClickListener(this);
		tab7_rr_t.setOnClickListener(this);
		tab7_rr_u.setOnClickListener(this);
		tab7_rr_v.setOnClickListener(this);
		tab7_rr_w.setOnClickListener(this);
		tab7_rr_x.setOnClickListener(this);
		tab7_rr_y.setOnClickListener(this);
		tab7_rr_z.setOnClickListener(this);
		//删除图标
		iv_notselect1 = (ImageView)main_select.findViewById(R.id.iv_notselect1);
		iv_notselect2 = (ImageView)main_select.findViewById(R.id.iv_notselect2);
		iv_notselect3 = (ImageView)main_select.findViewById(R.id.iv_notselect3);
		iv_notselect4 = (ImageView)main_select.findViewById(R.id.iv_notselect4);
		iv_notselect5 = (ImageView)main_select.findViewById(R.id.iv_notselect5);
		iv_notselect6 = (ImageView)main_select.findViewById(R.id.iv_notselect6);
		iv_notselect7 = (ImageView)main_select.findViewById(R.id.iv_notselect7);
		// The clear icons are the only way to empty a label. An empty label counts as 0 in the
		// search condition, while the group's checkbox stays checked.
		iv_notselect1.setOnClickListener(this);
		iv_notselect2.setOnClickListener(this);
		iv_notselect3.setOnClickListener(this);
		iv_notselect4.setOnClickListener(this);
		iv_notselect5.setOnClickListener(this);
		iv_notselect6.setOnClickListener(this);
		iv_notselect7.setOnClickListener(this);
	}
	
	/**
	 * Closes the panel when the fragment stops. It also re-enables the text box and resets the
	 * arrow, so the screen matches a null popupWindow when it comes back.
	 */
	@Override
	public void onStop() {
		if(popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
			et_text.setEnabled(true);
			iv_saixuanarrow.setBackgroundDrawable(null);
			iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
		}
		super.onStop();
	}
	
	/**
	 * 摧毁键盘和帅选框
	 */
	public void dismissSomething() {
		// Moves focus from the text box to sms_relative, hides the soft keyboard and then closes
		// the panel if it is open. Both focusable flags are set because requestFocus in touch mode
		// succeeds only on a view that is focusable in touch mode.
		sms_relative.setFocusable(true);
		sms_relative.setFocusableInTouchMode(true);
		sms_relative.requestFocus();
		InputMethodManager imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token comes from et_text, and flag 0 asks for the keyboard to be hidden without
		// conditions, so the call works whichever view held focus.
		imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
		// Like the back button and onStop, this nulls popupWindow, so the search button runs a
		// name search next. The dismiss flag is cleared by the next filter click.
		if(popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
			dismiss = true;
			et_text.setEnabled(true);
			iv_saixuanarrow.setBackgroundDrawable(null);
			iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
		}
	}

	
	/**
	 * Dispatches on the clicked view's id. The cases fall into six kinds: the seven tab headers,
	 * the seven clear icons, the tag rows, the back button, the filter button and the search
	 * button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_tttt1:
			// A header click toggles its own frame, then closes the other six frames and paints
			// their titles black. With frame 3 open, clicking header 1 opens frame 1 and closes
			// frame 3, and clicking header 1 again leaves all seven closed.
			if(frame1.getVisibility() == View.VISIBLE) {
				frame1.setVisibility(View.GONE);
				tv_tab1.setTextColor(Color.parseColor("#000000"));
			} else {
				frame1.setVisibility(View.VISIBLE);
				tv_tab1.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame2.setVisibility(View.GONE);
			tv_tab2.setTextColor(Color.parseColor("#000000"));
			frame3.setVisibility(View.GONE);
			tv_tab3.setTextColor(Color.parseColor("#000000"));
			frame4.setVisibility(View.GONE);
			tv_tab4.setTextColor(Color.parseColor("#000000"));
			frame5.setVisibility(View.GONE);
			tv_tab5.setTextColor(Color.parseColor("#000000"));
			frame6.setVisibility(View.GONE);
			tv_tab6.setTextColor(Color.parseColor("#000000"));
			frame7.setVisibility(View.GONE);
			tv_tab7.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect1:
			// Clearing empties the label and hides the icon but leaves the group's checkbox
			// checked. Tapping that same row later goes through the isChecked branch and simply
			// writes the label back.
			sss_content1.setText("");
			iv_notselect1.setVisibility(View.GONE);
			break;
		case R.id.rl_tttt2:
			// Header 2 uses the same toggle: it opens or closes frame 2 and closes frames 1 and 3
			// to 7.
			if(frame2.getVisibility() == View.VISIBLE) {
				frame2.setVisibility(View.GONE);
				tv_tab2.setTextColor(Color.parseColor("#000000"));
			} else {
				frame2.setVisibility(View.VISIBLE);
				tv_tab2.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame1.setVisibility(View.GONE);
			tv_tab1.setTextColor(Color.parseColor("#000000"));
			frame3.setVisibility(View.GONE);
			tv_tab3.setTextColor(Color.parseColor("#000000"));
			frame4.setVisibility(View.GONE);
			tv_tab4.setTextColor(Color.parseColor("#000000"));
			frame5.setVisibility(View.GONE);
			tv_tab5.setTextColor(Color.parseColor("#000000"));
			frame6.setVisibility(View.GONE);
			tv_tab6.setTextColor(Color.parseColor("#000000"));
			frame7.setVisibility(View.GONE);
			tv_tab7.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect2:
			// With group 2 cleared and the other groups on their defaults, the search condition
			// becomes 1-0-19-33-15-29-65.
			sss_content2.setText("");
			iv_notselect2.setVisibility(View.GONE);
			break;
		case R.id.rl_tttt3:
			// Header 3 uses the same toggle for frame 3, closing the other six frames.
			if(frame3.getVisibility() == View.VISIBLE) {
				frame3.setVisibility(View.GONE);
				tv_tab3.setTextColor(Color.parseColor("#000000"));
			} else {
				frame3.setVisibility(View.VISIBLE);
				tv_tab3.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame1.setVisibility(View.GONE);
			tv_tab1.setTextColor(Color.parseColor("#000000"));
			frame2.setVisibility(View.GONE);
			tv_tab2.setTextColor(Color.parseColor("#000000"));
			frame4.setVisibility(View.GONE);
			tv_tab4.setTextColor(Color.parseColor("#000000"));
			frame5.setVisibility(View.GONE);
			tv_tab5.setTextColor(Color.parseColor("#000000"));
			frame6.setVisibility(View.GONE);
			tv_tab6.setTextColor(Color.parseColor("#000000"));
			frame7.setVisibility(View.GONE);
			tv_tab7.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect3:
			sss_content3.setText("");
			iv_notselect3.setVisibility(View.GONE);
			break;
		case R.id.rl_tttt4:
			// Header 4 uses the same toggle for frame 4, closing the other six frames.
			if(frame4.getVisibility() == View.VISIBLE) {
				frame4.setVisibility(View.GONE);
				tv_tab4.setTextColor(Color.parseColor("#000000"));
			} else {
				frame4.setVisibility(View.VISIBLE);
				tv_tab4.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame1.setVisibility(View.GONE);
			tv_tab1.setTextColor(Color.parseColor("#000000"));
			frame2.setVisibility(View.GONE);
			tv_tab2.setTextColor(Color.parseColor("#000000"));
			frame3.setVisibility(View.GONE);
			tv_tab3.setTextColor(Color.parseColor("#000000"));
			frame5.setVisibility(View.GONE);
			tv_tab5.setTextColor(Color.parseColor("#000000"));
			frame6.setVisibility(View.GONE);
			tv_tab6.setTextColor(Color.parseColor("#000000"));
			frame7.setVisibility(View.GONE);
			tv_tab7.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect4:
			sss_content4.setText("");
			iv_notselect4.setVisibility(View.GONE);
			break;
		case R.id.rl_tttt5:
			// Header 5 uses the same toggle for frame 5, closing the other six frames.
			if(frame5.getVisibility() == View.VISIBLE) {
				frame5.setVisibility(View.GONE);
				tv_tab5.setTextColor(Color.parseColor("#000000"));
			} else {
				frame5.setVisibility(View.VISIBLE);
				tv_tab5.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame1.setVisibility(View.GONE);
			tv_tab1.setTextColor(Color.parseColor("#000000"));
			frame2.setVisibility(View.GONE);
			tv_tab2.setTextColor(Color.parseColor("#000000"));
			frame3.setVisibility(View.GONE);
			tv_tab3.setTextColor(Color.parseColor("#000000"));
			frame4.setVisibility(View.GONE);
			tv_tab4.setTextColor(Color.parseColor("#000000"));
			frame6.setVisibility(View.GONE);
			tv_tab6.setTextColor(Color.parseColor("#000000"));
			frame7.setVisibility(View.GONE);
			tv_tab7.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect5:
			sss_content5.setText("");
			iv_notselect5.setVisibility(View.GONE);
			break;
		case R.id.rl_tttt6:
			// Header 6 uses the same toggle for frame 6, closing the other six frames.
			if(frame6.getVisibility() == View.VISIBLE) {
				frame6.setVisibility(View.GONE);
				tv_tab6.setTextColor(Color.parseColor("#000000"));
			} else {
				frame6.setVisibility(View.VISIBLE);
				tv_tab6.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame1.setVisibility(View.GONE);
			tv_tab1.setTextColor(Color.parseColor("#000000"));
			frame2.setVisibility(View.GONE);
			tv_tab2.setTextColor(Color.parseColor("#000000"));
			frame3.setVisibility(View.GONE);
			tv_tab3.setTextColor(Color.parseColor("#000000"));
			frame4.setVisibility(View.GONE);
			tv_tab4.setTextColor(Color.parseColor("#000000"));
			frame5.setVisibility(View.GONE);
			tv_tab5.setTextColor(Color.parseColor("#000000"));
			frame7.setVisibility(View.GONE);
			tv_tab7.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect6:
			sss_content6.setText("");
			iv_notselect6.setVisibility(View.GONE);
			break;
		case R.id.rl_tttt7:
			// Header 7 uses the same toggle for frame 7, closing frames 1 to 6.
			if(frame7.getVisibility() == View.VISIBLE) {
				frame7.setVisibility(View.GONE);
				tv_tab7.setTextColor(Color.parseColor("#000000"));
			} else {
				frame7.setVisibility(View.VISIBLE);
				tv_tab7.setTextColor(Color.parseColor("#FFB41B"));
			}
			frame1.setVisibility(View.GONE);
			tv_tab1.setTextColor(Color.parseColor("#000000"));
			frame2.setVisibility(View.GONE);
			tv_tab2.setTextColor(Color.parseColor("#000000"));
			frame3.setVisibility(View.GONE);
			tv_tab3.setTextColor(Color.parseColor("#000000"));
			frame4.setVisibility(View.GONE);
			tv_tab4.setTextColor(Color.parseColor("#000000"));
			frame5.setVisibility(View.GONE);
			tv_tab5.setTextColor(Color.parseColor("#000000"));
			frame6.setVisibility(View.GONE);
			tv_tab6.setTextColor(Color.parseColor("#000000"));
			break;
		case R.id.iv_notselect7:
			sss_content7.setText("");
			iv_notselect7.setVisibility(View.GONE);
			break;
		case R.id.tab1_rr1: {
			// Row click. If the box is already checked, only the label is rewritten, which is how
			// a cleared label comes back. Otherwise this box is checked and the others in the
			// group unchecked. In both cases the group's frame closes and its clear icon shows.
			if(tab1_check1.isChecked()) {
				sss_content1.setText("手游");
			} else {
				tab1_check1.setChecked(true);
				tab1_check2.setChecked(false);
				tab1_check3.setChecked(false);
				sss_content1.setText("手游");
			}
			frame1.setVisibility(View.GONE);
			iv_notselect1.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab1_rr2: {
			if(tab1_check2.isChecked()) {
				sss_content1.setText("网游");
			} else {
				tab1_check2.setChecked(true);
				tab1_check1.setChecked(false);
				tab1_check3.setChecked(false);
				sss_content1.setText("网游");
			}
			frame1.setVisibility(View.GONE);
			iv_notselect1.setVisibility(View.VISIBLE);	
		}
		break;
		case R.id.tab1_rr3: {
			if(tab1_check3.isChecked()) {
				sss_content1.setText("页游");
			} else {
				tab1_check3.setChecked(true);
				tab1_check1.setChecked(false);
				tab1_check2.setChecked(false);
				sss_content1.setText("页游");
			}
			frame1.setVisibility(View.GONE);
			iv_notselect1.setVisibility(View.VISIBLE);	
		}
		break;
		// Each label written here must stay equal to its map2 key. 角色扮演 gives 6, and the following
		// rows give 7 to 14 in order.
		case R.id.tab2_rr1: {
			if(tab2_check1.isChecked()) {
				sss_content2.setText("角色扮演");
			} else {
				tab2_check1.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("角色扮演");
			}
			frame2.setVisibility(View.GONE);	
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr2: {
			if(tab2_check2.isChecked()) {
				sss_content2.setText("动作");
			} else {
				tab2_check2.setChecked(true);
				tab2_check1.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("动作");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr3: {
			if(tab2_check3.isChecked()) {
				sss_content2.setText("射击");
			} else {
				tab2_check3.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check1.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("射击");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr4: {
			if(tab2_check4.isChecked()) {
				sss_content2.setText("竞速");
			} else {
				tab2_check4.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check1.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("竞速");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr5: {
			if(tab2_check5.isChecked()) {
				sss_content2.setText("策略");
			} else {
				tab2_check5.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check1.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("策略");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr6: {
			if(tab2_check6.isChecked()) {
				sss_content2.setText("音乐舞蹈");
			} else {
				tab2_check6.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check1.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("音乐舞蹈");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr7: {
			if(tab2_check7.isChecked()) {
				sss_content2.setText("体育");
			} else {
				tab2_check7.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check1.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("体育");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab2_rr8: {
			if(tab2_check8.isChecked()) {
				sss_content2.setText("休闲");
			} else {
				tab2_check8.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check1.setChecked(false);
				tab2_check9.setChecked(false);
				sss_content2.setText("休闲");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		// 其他 in group 2 gives 14 through map2. The same text in group 3 or group 5 gives 28 or 18.
		case R.id.tab2_rr9: {
			if(tab2_check9.isChecked()) {
				sss_content2.setText("其他");
			} else {
				tab2_check9.setChecked(true);
				tab2_check2.setChecked(false);
				tab2_check3.setChecked(false);
				tab2_check4.setChecked(false);
				tab2_check5.setChecked(false);
				tab2_check6.setChecked(false);
				tab2_check7.setChecked(false);
				tab2_check8.setChecked(false);
				tab2_check1.setChecked(false);
				sss_content2.setText("其他");
			}
			frame2.setVisibility(View.GONE);
			iv_notselect2.setVisibility(View.VISIBLE);
		}
		break;
		// Group 3 rows give 19 to 28 through map3, starting with Q版 at 19.
		case R.id.tab3_rr1: {
			if(tab3_check1.isChecked()) {
				sss_content3.setText("Q版");
			} else {
				tab3_check1.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("Q版");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr2: {
			if(tab3_check2.isChecked()) {
				sss_content3.setText("奇幻");
			} else {
				tab3_check2.setChecked(true);
				tab3_check1.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("奇幻");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr3: {
			if(tab3_check3.isChecked()) {
				sss_content3.setText("魔幻");
			} else {
				tab3_check3.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check1.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("魔幻");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr4: {
			if(tab3_check4.isChecked()) {
				sss_content3.setText("玄幻");
			} else {
				tab3_check4.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check1.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("玄幻");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}	
		break;
		case R.id.tab3_rr5: {
			if(tab3_check5.isChecked()) {
				sss_content3.setText("科幻");
			} else {
				tab3_check5.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check1.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("科幻");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr6: {
			if(tab3_check6.isChecked()) {
				sss_content3.setText("武侠");
			} else {
				tab3_check6.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check1.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("武侠");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr7: {
			if(tab3_check7.isChecked()) {
				sss_content3.setText("卡通");
			} else {
				tab3_check7.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check1.setChecked(false);	
				tab3_check8.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("卡通");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr8: {
			if(tab3_check8.isChecked()) {
				sss_content3.setText("写实");
			} else {
				tab3_check8.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check1.setChecked(false);
				tab3_check9.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("写实");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab3_rr9: {
			if(tab3_check9.isChecked()) {
				sss_content3.setText("神话");
			} else {
				tab3_check9.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);		
				tab3_check1.setChecked(false);
				tab3_check10.setChecked(false);
				sss_content3.setText("神话");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		// The last theme row writes 其他, which map3 turns into 28.
		case R.id.tab3_rr10: {
			if(tab3_check10.isChecked()) {
				sss_content3.setText("其他");
			} else {
				tab3_check10.setChecked(true);
				tab3_check2.setChecked(false);
				tab3_check3.setChecked(false);
				tab3_check4.setChecked(false);
				tab3_check5.setChecked(false);
				tab3_check6.setChecked(false);
				tab3_check7.setChecked(false);
				tab3_check8.setChecked(false);	
				tab3_check9.setChecked(false);		
				tab3_check1.setChecked(false);
				sss_content3.setText("其他");
			}
			frame3.setVisibility(View.GONE);
			iv_notselect3.setVisibility(View.VISIBLE);
		}
		break;
		// Group 4 rows give 33 upward through map4, so this first row sends 33 in the fourth slot.
		case R.id.tab4_rr1: {
			if(tab4_check1.isChecked()) {
				sss_content4.setText("完美");
			} else {
				tab4_check1.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("完美");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr2: {
			if(tab4_check2.isChecked()) {
				sss_content4.setText("盛大");
			} else {
				tab4_check2.setChecked(true);
				tab4_check1.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("盛大");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr3: {
			if(tab4_check3.isChecked()) {
				sss_content4.setText("腾讯");
			} else {
				tab4_check3.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("腾讯");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr4: {
			if(tab4_check4.isChecked()) {
				sss_content4.setText("九城");
			} else {
				tab4_check4.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("九城");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr5: {
			if(tab4_check5.isChecked()) {
				sss_content4.setText("网易");
			} else {
				tab4_check5.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("网易");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr6: {
			if(tab4_check6.isChecked()) {
				sss_content4.setText("巨人");
			} else {
				tab4_check6.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("巨人");

			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr7: {
			if(tab4_check7.isChecked()) {
				sss_content4.setText("畅游");
			} else {
				tab4_check7.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check8.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("畅游");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr8: {
			if(tab4_check8.isChecked()) {
				sss_content4.setText("金山");
			} else {
				tab4_check8.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check9.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("金山");

			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr9: {
			if(tab4_check9.isChecked()) {
				sss_content4.setText("网龙");
			} else {
				tab4_check9.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);		
				tab4_check1.setChecked(false);
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("网龙");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr10: {
			if(tab4_check10.isChecked()) {
				sss_content4.setText("久游");
			} else {
				tab4_check10.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);	
				tab4_check9.setChecked(false);		
				tab4_check1.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("久游");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr11: {
			if(tab4_check11.isChecked()) {
				sss_content4.setText("麒麟");
			} else {
				tab4_check11.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);	
				tab4_check9.setChecked(false);		
				tab4_check10.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("麒麟");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab4_rr12: {
			if(tab4_check12.isChecked()) {
				sss_content4.setText("空中网");
			} else {
				tab4_check12.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);	
				tab4_check9.setChecked(false);		
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check1.setChecked(false);
				tab4_check13.setChecked(false);
				sss_content4.setText("空中网");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		// The thirteenth row gives 53, not 45, because map4 jumps from 44 to 53 for its last key.
		case R.id.tab4_rr13: {
			if(tab4_check13.isChecked()) {
				sss_content4.setText("昆仑");
			} else {
				tab4_check13.setChecked(true);
				tab4_check2.setChecked(false);
				tab4_check3.setChecked(false);
				tab4_check4.setChecked(false);
				tab4_check5.setChecked(false);
				tab4_check6.setChecked(false);
				tab4_check7.setChecked(false);
				tab4_check8.setChecked(false);	
				tab4_check9.setChecked(false);		
				tab4_check10.setChecked(false);
				tab4_check11.setChecked(false);
				tab4_check12.setChecked(false);
				tab4_check1.setChecked(false);
				sss_content4.setText("昆仑");
			}
			frame4.setVisibility(View.GONE);
			iv_notselect4.setVisibility(View.VISIBLE);
		}
		break;
		// Group 5 is a four-row group with the same single-choice rule, sending 15 to 18.
		case R.id.tab5_rr1: {
			if(tab5_check1.isChecked()) {
				sss_content5.setText("2D");
			} else {
				tab5_check1.setChecked(true);
				tab5_check2.setChecked(false);
				tab5_check3.setChecked(false);
				tab5_check4.setChecked(false);
				sss_content5.setText("2D");
			}
			frame5.setVisibility(View.GONE);
			iv_notselect5.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab5_rr2: {
			if(tab5_check2.isChecked()) {
				sss_content5.setText("2.5D");
			} else {
				tab5_check2.setChecked(true);
				tab5_check1.setChecked(false);
				tab5_check3.setChecked(false);
				tab5_check4.setChecked(false);
				sss_content5.setText("2.5D");
			}
			frame5.setVisibility(View.GONE);
			iv_notselect5.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab5_rr3: {
			if(tab5_check3.isChecked()) {
				sss_content5.setText("3D");
			} else {
				tab5_check3.setChecked(true);
				tab5_check2.setChecked(false);
				tab5_check1.setChecked(false);
				tab5_check4.setChecked(false);
				sss_content5.setText("3D");
			}
			frame5.setVisibility(View.GONE);
			iv_notselect5.setVisibility(View.VISIBLE);
		}
		break;
		// 其他 here gives 18 through map5.
		case R.id.tab5_rr4: {
			if(tab5_check4.isChecked()) {
				sss_content5.setText("其他");
			} else {
				tab5_check4.setChecked(true);
				tab5_check2.setChecked(false);
				tab5_check3.setChecked(false);
				tab5_check1.setChecked(false);
				sss_content5.setText("其他");
			}
			frame5.setVisibility(View.GONE);
			iv_notselect5.setVisibility(View.VISIBLE);
		}
		break;
		// Group 6 rows give 29 to 32 through map6, starting with 封测 at 29.
		case R.id.tab6_rr1: {
			if(tab6_check1.isChecked()) {
				sss_content6.setText("封测");
			} else {
				tab6_check1.setChecked(true);
				tab6_check2.setChecked(false);
				tab6_check3.setChecked(false);
				tab6_check4.setChecked(false);
				sss_content6.setText("封测");
			}
			frame6.setVisibility(View.GONE);
			iv_notselect6.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab6_rr2: {
			if(tab6_check2.isChecked()) {
				sss_content6.setText("内测");
			} else {
				tab6_check2.setChecked(true);
				tab6_check1.setChecked(false);
				tab6_check3.setChecked(false);
				tab6_check4.setChecked(false);
				sss_content6.setText("内测");
			}
			frame6.setVisibility(View.GONE);
			iv_notselect6.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab6_rr3: {
			if(tab6_check3.isChecked()) {
				sss_content6.setText("公测");
			} else {
				tab6_check3.setChecked(true);
				tab6_check2.setChecked(false);
				tab6_check1.setChecked(false);
				tab6_check4.setChecked(false);
				sss_content6.setText("公测");
			}
			frame6.setVisibility(View.GONE);
			iv_notselect6.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab6_rr4: {
			if(tab6_check4.isChecked()) {
				sss_content6.setText("商业化");
			} else {
				tab6_check4.setChecked(true);
				tab6_check2.setChecked(false);
				tab6_check3.setChecked(false);
				tab6_check1.setChecked(false);
				sss_content6.setText("商业化");
			}
			frame6.setVisibility(View.GONE);
			iv_notselect6.setVisibility(View.VISIBLE);
		}
		break;
		// The letter rows write the label before changing the boxes, unlike the other groups.
		// Nothing reads the boxes in between, so the end state is the same.
		case R.id.tab7_rr_a: {
			if(tab7_check_a.isChecked()) {
				sss_content7.setText("A");
			} else {
				sss_content7.setText("A");
				tab7_check_a.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_b: {
			if(tab7_check_b.isChecked()) {
				sss_content7.setText("B");
			} else {
				sss_content7.setText("B");
				tab7_check_b.setChecked(true);
				tab7_check_a.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_c: {
			if(tab7_check_c.isChecked()) {
				sss_content7.setText("C");
			} else {
				sss_content7.setText("C");
				tab7_check_c.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_d: {
			if(tab7_check_d.isChecked()) {
				sss_content7.setText("D");
			} else {
				sss_content7.setText("D");
				tab7_check_d.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;

		case R.id.tab7_rr_e: {
			if(tab7_check_e.isChecked()) {
				sss_content7.setText("E");
			} else {
				sss_content7.setText("E");
				tab7_check_e.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;

		case R.id.tab7_rr_f: {
			if(tab7_check_f.isChecked()) {
				sss_content7.setText("F");
			} else {
				sss_content7.setText("F");
				tab7_check_f.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);

			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_g: {
			if(tab7_check_g.isChecked()) {
				sss_content7.setText("G");

			} else {
				sss_content7.setText("G");
				tab7_check_g.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);

			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_h: {
			if(tab7_check_h.isChecked()) {
				sss_content7.setText("H");

			} else {
				sss_content7.setText("H");
				tab7_check_h.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_i: {
			if(tab7_check_i.isChecked()) {
				sss_content7.setText("I");

			} else {
				sss_content7.setText("I");
				tab7_check_i.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_j: {
			if(tab7_check_j.isChecked()) {
				sss_content7.setText("J");

			} else {
				sss_content7.setText("J");
				tab7_check_j.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_k: {
			if(tab7_check_k.isChecked()) {
				sss_content7.setText("K");

			} else {
				sss_content7.setText("K");
				tab7_check_k.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);

			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
		break;
		case R.id.tab7_rr_l: {
			if(tab7_check_l.isChecked()) {
				sss_content7.setText("L");

			} else {
				sss_content7.setText("L");
				tab7_check_l.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
		break;
		case R.id.tab7_rr_m: {
			if(tab7_check_m.isChecked()) {
				sss_content7.setText("M");

			} else {
				sss_content7.setText("M");
				tab7_check_m.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);

			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
		break;
		case R.id.tab7_rr_n: {
			if(tab7_check_n.isChecked()) {
				sss_content7.setText("N");

			} else {
				sss_content7.setText("N");
				tab7_check_n.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);

			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}	
		break;
		case R.id.tab7_rr_o: {
			if(tab7_check_o.isChecked()) {
				sss_content7.setText("O");

			} else {
				sss_content7.setText("O");
				tab7_check_o.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_p: {
			if(tab7_check_p.isChecked()) {
				sss_content7.setText("P");

			} else {
				sss_content7.setText("P");
				tab7_check_p.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
		break;
		case R.id.tab7_rr_q: {
			if(tab7_check_q.isChecked()) {
				sss_content7.setText("Q");

			} else {
				sss_content7.setText("Q");
				tab7_check_q.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
		break;
		case R.id.tab7_rr_r: {
			if(tab7_check_r.isChecked()) {
				sss_content7.setText("R");

			} else {
				sss_content7.setText("R");
				tab7_check_r.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
		break;
		case R.id.tab7_rr_s: {
			if(tab7_check_s.isChecked()) {
				sss_content7.setText("S");

			} else {
				sss_content7.setText("S");
				tab7_check_s.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_t.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);
		}
		break;
		case R.id.tab7_rr_t: {
			if(tab7_check_t.isChecked()) {
				sss_content7.setText("T");

			} else {
				sss_content7.setText("T");
				tab7_check_t.setChecked(true);
				tab7_check_b.setChecked(false);
				tab7_check_c.setChecked(false);
				tab7_check_d.setChecked(false);
				tab7_check_e.setChecked(false);
				tab7_check_f.setChecked(false);
				tab7_check_g.setChecked(false);
				tab7_check_h.setChecked(false);
				tab7_check_i.setChecked(false);
				tab7_check_j.setChecked(false);
				tab7_check_k.setChecked(false);
				tab7_check_l.setChecked(false);
				tab7_check_m.setChecked(false);
				tab7_check_n.setChecked(false);
				tab7_check_o.setChecked(false);
				tab7_check_p.setChecked(false);
				tab7_check_q.setChecked(false);
				tab7_check_r.setChecked(false);
				tab7_check_s.setChecked(false);
				tab7_check_a.setChecked(false);
				tab7_check_u.setChecked(false);
				tab7_check_v.setChecked(false);
				tab7_check_w.setChecked(false);
				tab7_check_x.setChecked(false);
				tab7_check_y.setChecked(false);
				tab7_check_z.setChecked(false);
			}
			frame7.setVisibility(View.GONE);
			iv_notselect7.setVisibility(View.VISIBLE);

		}
			break;
			case R.id.tab7_rr_u: {
				if(tab7_check_u.isChecked()) {
					sss_content7.setText("U");

				} else {
					sss_content7.setText("U");
					tab7_check_u.setChecked(true);
					tab7_check_b.setChecked(false);
					tab7_check_c.setChecked(false);
					tab7_check_d.setChecked(false);
					tab7_check_e.setChecked(false);
					tab7_check_f.setChecked(false);
					tab7_check_g.setChecked(false);
					tab7_check_h.setChecked(false);
					tab7_check_i.setChecked(false);
					tab7_check_j.setChecked(false);
					tab7_check_k.setChecked(false);
					tab7_check_l.setChecked(false);
					tab7_check_m.setChecked(false);
					tab7_check_n.setChecked(false);
					tab7_check_o.setChecked(false);
					tab7_check_p.setChecked(false);
					tab7_check_q.setChecked(false);
					tab7_check_r.setChecked(false);
					tab7_check_s.setChecked(false);
					tab7_check_t.setChecked(false);
					tab7_check_a.setChecked(false);
					tab7_check_v.setChecked(false);
					tab7_check_w.setChecked(false);
					tab7_check_x.setChecked(false);
					tab7_check_y.setChecked(false);
					tab7_check_z.setChecked(false);
				}
				frame7.setVisibility(View.GONE);
				iv_notselect7.setVisibility(View.VISIBLE);
			}
			break;
			case R.id.tab7_rr_v: {
				if(tab7_check_v.isChecked()) {
					sss_content7.setText("V");

				} else {
					sss_content7.setText("V");
					tab7_check_v.setChecked(true);
					tab7_check_b.setChecked(false);
					tab7_check_c.setChecked(false);
					tab7_check_d.setChecked(false);
					tab7_check_e.setChecked(false);
					tab7_check_f.setChecked(false);
					tab7_check_g.setChecked(false);
					tab7_check_h.setChecked(false);
					tab7_check_i.setChecked(false);
					tab7_check_j.setChecked(false);
					tab7_check_k.setChecked(false);
					tab7_check_l.setChecked(false);
					tab7_check_m.setChecked(false);
					tab7_check_n.setChecked(false);
					tab7_check_o.setChecked(false);
					tab7_check_p.setChecked(false);
					tab7_check_q.setChecked(false);
					tab7_check_r.setChecked(false);
					tab7_check_s.setChecked(false);
					tab7_check_t.setChecked(false);
					tab7_check_u.setChecked(false);
					tab7_check_a.setChecked(false);
					tab7_check_w.setChecked(false);
					tab7_check_x.setChecked(false);
					tab7_check_y.setChecked(false);
					tab7_check_z.setChecked(false);
				}
				frame7.setVisibility(View.GONE);
				iv_notselect7.setVisibility(View.VISIBLE);
			}
			break;
			case R.id.tab7_rr_w: {
				if(tab7_check_w.isChecked()) {
					sss_content7.setText("W");

				} else {
					sss_content7.setText("W");
					tab7_check_w.setChecked(true);
					tab7_check_b.setChecked(false);
					tab7_check_c.setChecked(false);
					tab7_check_d.setChecked(false);
					tab7_check_e.setChecked(false);
					tab7_check_f.setChecked(false);
					tab7_check_g.setChecked(false);
					tab7_check_h.setChecked(false);
					tab7_check_i.setChecked(false);
					tab7_check_j.setChecked(false);
					tab7_check_k.setChecked(false);
					tab7_check_l.setChecked(false);
					tab7_check_m.setChecked(false);
					tab7_check_n.setChecked(false);
					tab7_check_o.setChecked(false);
					tab7_check_p.setChecked(false);
					tab7_check_q.setChecked(false);
					tab7_check_r.setChecked(false);
					tab7_check_s.setChecked(false);
					tab7_check_t.setChecked(false);
					tab7_check_u.setChecked(false);
					tab7_check_v.setChecked(false);
					tab7_check_a.setChecked(false);
					tab7_check_x.setChecked(false);
					tab7_check_y.setChecked(false);
					tab7_check_z.setChecked(false);
				}
				frame7.setVisibility(View.GONE);
				iv_notselect7.setVisibility(View.VISIBLE);
			}
			break;
			case R.id.tab7_rr_x: {
				if(tab7_check_x.isChecked()) {
					sss_content7.setText("X");

				} else {
					sss_content7.setText("X");
					tab7_check_x.setChecked(true);
					tab7_check_b.setChecked(false);
					tab7_check_c.setChecked(false);
					tab7_check_d.setChecked(false);
					tab7_check_e.setChecked(false);
					tab7_check_f.setChecked(false);
					tab7_check_g.setChecked(false);
					tab7_check_h.setChecked(false);
					tab7_check_i.setChecked(false);
					tab7_check_j.setChecked(false);
					tab7_check_k.setChecked(false);
					tab7_check_l.setChecked(false);
					tab7_check_m.setChecked(false);
					tab7_check_n.setChecked(false);
					tab7_check_o.setChecked(false);
					tab7_check_p.setChecked(false);
					tab7_check_q.setChecked(false);
					tab7_check_r.setChecked(false);
					tab7_check_s.setChecked(false);
					tab7_check_t.setChecked(false);
					tab7_check_u.setChecked(false);
					tab7_check_v.setChecked(false);
					tab7_check_w.setChecked(false);
					tab7_check_a.setChecked(false);
					tab7_check_y.setChecked(false);
					tab7_check_z.setChecked(false);
				}
				frame7.setVisibility(View.GONE);
				iv_notselect7.setVisibility(View.VISIBLE);
			}
			break;
			case R.id.tab7_rr_y: {
				if(tab7_check_y.isChecked()) {
					sss_content7.setText("Y");

				} else {
					sss_content7.setText("Y");
					tab7_check_y.setChecked(true);
					tab7_check_b.setChecked(false);
					tab7_check_c.setChecked(false);
					tab7_check_d.setChecked(false);
					tab7_check_e.setChecked(false);
					tab7_check_f.setChecked(false);
					tab7_check_g.setChecked(false);
					tab7_check_h.setChecked(false);
					tab7_check_i.setChecked(false);
					tab7_check_j.setChecked(false);
					tab7_check_k.setChecked(false);
					tab7_check_l.setChecked(false);
					tab7_check_m.setChecked(false);
					tab7_check_n.setChecked(false);
					tab7_check_o.setChecked(false);
					tab7_check_p.setChecked(false);
					tab7_check_q.setChecked(false);
					tab7_check_r.setChecked(false);
					tab7_check_s.setChecked(false);
					tab7_check_t.setChecked(false);
					tab7_check_u.setChecked(false);
					tab7_check_v.setChecked(false);
					tab7_check_w.setChecked(false);
					tab7_check_x.setChecked(false);
					tab7_check_a.setChecked(false);
					tab7_check_z.setChecked(false);
				}
				frame7.setVisibility(View.GONE);
				iv_notselect7.setVisibility(View.VISIBLE);
			}
			break;
			// Z gives 90, the last of the letter numbers.
			case R.id.tab7_rr_z: {
				if(tab7_check_z.isChecked()) {
					sss_content7.setText("Z");

				} else {
					sss_content7.setText("Z");
					tab7_check_z.setChecked(true);
					tab7_check_b.setChecked(false);
					tab7_check_c.setChecked(false);
					tab7_check_d.setChecked(false);
					tab7_check_e.setChecked(false);
					tab7_check_f.setChecked(false);
					tab7_check_g.setChecked(false);
					tab7_check_h.setChecked(false);
					tab7_check_i.setChecked(false);
					tab7_check_j.setChecked(false);
					tab7_check_k.setChecked(false);
					tab7_check_l.setChecked(false);
					tab7_check_m.setChecked(false);
					tab7_check_n.setChecked(false);
					tab7_check_o.setChecked(false);
					tab7_check_p.setChecked(false);
					tab7_check_q.setChecked(false);
					tab7_check_r.setChecked(false);
					tab7_check_s.setChecked(false);
					tab7_check_t.setChecked(false);
					tab7_check_u.setChecked(false);
					tab7_check_v.setChecked(false);
					tab7_check_w.setChecked(false);
					tab7_check_x.setChecked(false);
					tab7_check_y.setChecked(false);
					tab7_check_a.setChecked(false);
				}
				frame7.setVisibility(View.GONE);
				iv_notselect7.setVisibility(View.VISIBLE);
			}
			break;
			// Toggles the activity's sliding menu and empties the text box; the watcher's empty
			// branch then hides the suggestion list and both result lists. It then moves focus off
			// the box, hides the keyboard and closes the panel if it is open.
			case R.id.bt_sousuo_back:
				mActivity.getSlidingMenu().toggle();
				et_text.setText("");
				sms_relative.setFocusable(true);
				sms_relative.setFocusableInTouchMode(true);
				sms_relative.requestFocus();
				InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
				// Closes the panel the same way onStop does and leaves the dismiss flag as it is.
				if(popupWindow != null) {
					popupWindow.dismiss();
					popupWindow = null;
					et_text.setEnabled(true);
					iv_saixuanarrow.setBackgroundDrawable(null);
					iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
				}
				break;
			case R.id.bt_saixuan:
				// dismissSomething closes the panel, nulls popupWindow and raises this flag. The
				// next filter click clears it here, before the open/close decision below.
				if(dismiss) {
					popupWindow = null;
					dismiss = false;
				}
				// A null popupWindow means this button opens the panel; otherwise it closes it.
				// onStop, the back button and the search button null it when they close the panel.
				if(popupWindow == null) {
					// Opening the panel switches back to the suggestion view and locks the text
					// box, so no name can be typed while tags are being chosen.
					list_type1.setVisibility(View.GONE);
					list_type2.setVisibility(View.GONE);
					list.setVisibility(View.VISIBLE);
					et_text.setEnabled(false);
					et_text.setText("");
					// With cursor null, NameAdapter reports zero rows after the notify below, so
					// the suggestion list draws nothing.
					cursor = null;
					mAdapter.notifyDataSetChanged();
					iv_saixuanarrow.setBackgroundDrawable(null);
					iv_saixuanarrow.setBackgroundResource(R.drawable.popselect);
					// On the first open after inflation each group gets its first label and a
					// visible clear icon. These defaults give the search condition
					// 1-6-19-33-15-29-65.
					if(firsttime) {
						sss_content1.setText("手游");
						iv_notselect1.setVisibility(View.VISIBLE);
					} else {
						// Later opens keep whatever label the rows or clear icons left. The icon
						// is shown exactly when the label is non-empty.
						String str = sss_content1.getText().toString();
						sss_content1.setText(str);
						if("".equals(str)){
							iv_notselect1.setVisibility(View.GONE);
						} else {
							iv_notselect1.setVisibility(View.VISIBLE);
						}
					}
					if(firsttime) {
						sss_content2.setText("角色扮演");
						iv_notselect2.setVisibility(View.VISIBLE);
					} else {
						String str = sss_content2.getText().toString();
						sss_content2.setText(str);
						if("".equals(str)){
							iv_notselect2.setVisibility(View.GONE);
						} else {
							iv_notselect2.setVisibility(View.VISIBLE);
						}
					}
					if(firsttime){
						sss_content3.setText("Q版");
						iv_notselect3.setVisibility(View.VISIBLE);
					} else{
						String str = sss_content3.getText().toString();
						sss_content3.setText(str);
						if("".equals(str)){
							iv_notselect3.setVisibility(View.GONE);
						} else {
							iv_notselect3.setVisibility(View.VISIBLE);
						}
					}
					if(firsttime) {
						sss_content4.setText("完美");
						iv_notselect4.setVisibility(View.VISIBLE);
					}	else {
						String str = sss_content4.getText().toString();
						sss_content4.setText(str);
						if ("".equals(str)) {
							iv_notselect4.setVisibility(View.GONE);
						} else {
							iv_notselect4.setVisibility(View.VISIBLE);
						}
					}
					if(firsttime) {
						sss_content5.setText("2D");
						iv_notselect5.setVisibility(View.VISIBLE);
					} else {
						String str = sss_content5.getText().toString();
						sss_content5.setText(str);
						if ("".equals(str)) {
							iv_notselect5.setVisibility(View.GONE);
						} else {
							iv_notselect5.setVisibility(View.VISIBLE);
						}
					}
					if(firsttime) {
						sss_content6.setText("封测");
						iv_notselect6.setVisibility(View.VISIBLE);
					} else {
						String str = sss_content6.getText().toString();
						sss_content6.setText(str);
						if ("".equals(str)) {
							iv_notselect6.setVisibility(View.GONE);
						} else {
							iv_notselect6.setVisibility(View.VISIBLE);
						}
					}
					if(firsttime) {
						// The default letter is A, which gives 65 in the last slot.
						sss_content7.setText("A");
						iv_notselect7.setVisibility(View.VISIBLE);
					} else {
						String str = sss_content7.getText().toString();
						sss_content7.setText(str);
						if ("".equals(str)) {
							iv_notselect7.setVisibility(View.GONE);
						} else {
							iv_notselect7.setVisibility(View.VISIBLE);
						}
					}
					// After the first open the defaults are not applied again until the panel is
					// inflated anew. A tag the user cleared stays cleared on the next open.
					firsttime = false;
					// Density 1.5 gives a 750 x 840 window, density 2.0 gives 1000 x 1120, and
					// density 0.75 gives 375 x 420.
					popupWindow = new PopupWindow(main_select,(int) (metric.density * 500),(int) (metric.density * 560)); 
					// Dropped below bt_saixuan. main_select is the same view on every open, so
					// checkboxes, labels and the open frame carry over. The int cast truncates:
					// density 1.33 gives 665 x 744, since 1.33 × 560 is 744.8.
					popupWindow.showAsDropDown(bt_saixuan);
				} else {
					// Closing through the same button re-enables the text box and resets the arrow
					// without running a search, and the labels stay for the next open.
					et_text.setEnabled(true);
					popupWindow.dismiss();
					popupWindow = null;
					iv_saixuanarrow.setBackgroundDrawable(null);
					iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
				}
				break;
				// Builds search_condition from all seven labels first, even when a name search
				// follows. Only a non-null popupWindow sends it to the server.
				case R.id.iv_searchmain:
					// A label that is empty or not a key gives 0 for that group.
					String content1 = sss_content1.getText().toString();
					if(map1.containsKey(content1)) {
						num1 = map1.get(content1);
					} else {
						num1 = 0;
					}
					String content2 = sss_content2.getText().toString();
					if(map2.containsKey(content2)) {
						num2 = map2.get(content2);
					} else {
						num2 = 0;
					}
					String content3 = sss_content3.getText().toString();
					if(map3.containsKey(content3)) {
						num3 = map3.get(content3);
					} else {
						num3 = 0;
					}
					String content4 = sss_content4.getText().toString();
					if(map4.containsKey(content4)) {
						num4 = map4.get(content4);
					} else {
						num4 = 0;
					}
					String content5 = sss_content5.getText().toString();
					if(map5.containsKey(content5)) {
						num5 = map5.get(content5);
					} else {
						num5 = 0;
					}
					String content6 = sss_content6.getText().toString();
					if(map6.containsKey(content6)) {
						num6 = map6.get(content6);
					} else {
						num6= 0;
					}
					String content7 = sss_content7.getText().toString();
					if(map7.containsKey(content7)) {
						num7 = map7.get(content7);
					} else {
						num7 = 0;
					}
					// Slots follow group order 1 to 7. After clearing group 4 and picking 3D in
					// group 5, the labels give 1-6-19-0-17-29-65.
					search_condition = String.valueOf(num1) + "-" + String.valueOf(num2) + "-" + String.valueOf(num3) + "-" + String.valueOf(num4) +
							"-" + String.valueOf(num5) + "-" + String.valueOf(num6) + "-" + String.valueOf(num7);
					MyUtils.printLog("search_condition", search_condition);
					// Panel open, so this is the tag search. The panel closes and list_type2 shows
					// before the task starts, and the task fills that list when the reply arrives.
					if(popupWindow != null) {
						MyUtils.showToast(mActivity, "开始搜索");
						list_type2.setVisibility(View.VISIBLE);
						list_type1.setVisibility(View.GONE);
						list.setVisibility(View.GONE);
						popupWindow.dismiss();
						popupWindow = null;
						et_text.setEnabled(true);
						iv_saixuanarrow.setBackgroundDrawable(null);
						iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
						fillDataType2();
					} else {
						// Panel closed, so this is the name search using the box text. Empty text
						// only shows a toast and changes no list.
						String content = et_text.getText().toString();
						if("".equals(content) || content == null) {
							MyUtils.showToast(mActivity, "搜索内容不能为空");
						}  else {
							MyUtils.showToast(mActivity, "开始搜索");
							list_type1.setVisibility(View.VISIBLE);
							list_type2.setVisibility(View.GONE);
							list.setVisibility(View.GONE);
							game_search_name = content;
							if("".equals(game_search_name) || game_search_name == null) {
								MyUtils.showToast(mActivity, "搜索条件不能为空");
							} else {
								Log.e("game_search_name",game_search_name);
								fillDataType1();
							}
						}
					}
					break;		 
		default:break;
		}
	}
	
	/**
	 * 填充查询类型2的数据
	 */
	JSONObject js2 = null;
	/**
	 * js1 and js2 are fields, so the catch block in onPostExecute can reach the object parsed
	 * inside the try block.
	 */
	JSONObject js1 = null;
	/**
	 * Sends the tag condition on a background thread and shows the reply in list_type2.
	 * doInBackground returns the reply text or null. onPostExecute runs on the main thread and
	 * reads "data" first as an array of items; if anything on that path throws, it reads "data" as
	 * a single object.
	 */
	public void fillDataType2() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			protected void onPostExecute(String result) {
				try {
					Log.e("fillDataType2:","" + result);
					// Old results are emptied first. null stands for both an empty reply and a
					// failed request, and a response that fails both the array parse and the
					// object fallback also leaves an empty list.
					if (hand_adapter2 != null) {
						hand_adapter2.clear();
						hand_adapter2.notifyDataSetChanged();
					}
					if (result == null) {
						MyUtils.showToast(mActivity,"抱歉未找到您搜索的内容");
					} else {
						// js2 is cleared first: if this line throws, the catch block finds it null
						// and the inner catch ends in the 搜索失败 toast, not in an older reply.
						js2 = null;
						js2 = new JSONObject(result);
						// getJSONArray throws when "data" is missing or not an array, and that
						// sends control to the single-object fallback.
						final JSONArray jsonArray = js2.getJSONArray("data");
						String s1 = jsonArray.toString();
						// fastjson fills each SouSou from an array element by field name. The cast
						// needs parseArray to return an ArrayList; any other list type throws
						// ClassCastException into the catch block.
						final ArrayList<SouSou> listcontent = (ArrayList<SouSou>) JSON.parseArray(s1, SouSou.class);
						// The new adapter keeps listcontent, and the click listener below captures
						// the same list, so row positions and list entries line up.
						hand_adapter2 = new MyGameAdapter(listcontent);
						list_type2.setAdapter(hand_adapter2);
						list_type2.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent();
								// Integer.parseInt needs a decimal id such as "42". Any other text
								// throws NumberFormatException inside this handler.
								intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
								intent.putExtra("name",listcontent.get(position).name);
								intent.setClass(mActivity, PackageDetailActivity.class);
								startActivity(intent);
							}

						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					// "data" may be a single object instead of an array
					try {
						// Reached for any exception in the try block, not only for a non-array
						// "data". If js2 is null or "data" is not an object, this throws too, and
						// the inner catch shows the failure toast.
						JSONObject jsonObject = js2.getJSONObject("data");
						SouSou ss = new SouSou();
						// Each field is copied only when its key is present, so absent keys keep
						// SouSou's defaults, and the fallback always yields a one-item list.
						if(jsonObject.has("id")){
							ss.id =  jsonObject.getString("id");
						}
						if(jsonObject.has("name")){
							ss.name =  jsonObject.getString("name");
						}
						if(jsonObject.has("photo")){
							ss.photo =  jsonObject.getString("photo");
						}
						final ArrayList<SouSou> listcontent = new ArrayList<SouSou>();
						listcontent.add(ss);
						// Same wiring as the array path, over the one-item list.
						hand_adapter2 = new MyGameAdapter(listcontent);
						list_type2.setAdapter(hand_adapter2);
						list_type2.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent();
								intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
								intent.putExtra("name",listcontent.get(position).name);
								intent.setClass(mActivity, PackageDetailActivity.class);
								startActivity(intent);
							}

						});
					} catch (Exception e2) {
						e2.printStackTrace();
						// Only a toast. The list stays emptied from the start of onPostExecute.
						MyUtils.showToast(mActivity,"搜索失败");
					}
				}
			}
			@Override
			protected String doInBackground(Void... params) {
				// Runs off the main thread. It reads the fields it needs into locals and touches
				// no views.
				String content = null;
				try {
					// The current time in milliseconds has 13 digits, and the first 10 are whole
					// seconds, so 1234567890123 becomes "1234567890".
					String timestamp = String.valueOf(
							System.currentTimeMillis()).substring(0, 10);
					// The same timestamp, search_condition and the numbers 1 and 1000 go into both
					// the signature and the request. A change to one call must be made to the
					// other as well. The field is read once, so a search started meanwhile cannot
					// split the two.
					String condition = search_condition;
					String sign = MyUtils.getSearchSignType2(timestamp, condition, 1, 1000);
					content = CardHttpService.sendGetHttpClientSearchType2(timestamp,condition, 1, 1000, sign);
					if ("".equals(content) || content == null) {
						content = null;
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
				return content;
			}
		}.execute();
	}

	/**
	 * 填充查询类型1的数据
	 */
	public void fillDataType1() {
		// Runs the same flow as fillDataType2 for a name search. It reads game_search_name, signs
		// it with getSearchSignType1 and fills list_type1 through hand_adapter. It also shows
		// list_type1 when a reply arrives, because the suggestion click path hides that list
		// before calling here.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			protected void onPostExecute(String result) {
				try {
					Log.e("fillDataType1:","" + result);
					// Empties the previous name-search results before anything else, as in
					// fillDataType2.
					if (hand_adapter != null) {
						hand_adapter.clear();
						hand_adapter.notifyDataSetChanged();
					}
					if (result == null) {
						MyUtils.showToast(mActivity,"抱歉未找到您搜索的内容");
					} else {
						list_type1.setVisibility(View.VISIBLE);
						// Cleared first, as js2 in fillDataType2.
						js1 = null;
						js1 = new JSONObject(result);
						// A reply without a "data" array goes to the single-object fallback, as in
						// fillDataType2.
						final JSONArray jsonArray = js1.getJSONArray("data");
						String s1 = jsonArray.toString();
						final ArrayList<SouSou> listcontent = (ArrayList<SouSou>) JSON.parseArray(s1, SouSou.class);
						hand_adapter = new MyGameAdapter(listcontent);
						list_type1.setAdapter(hand_adapter);
						list_type1.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent();
								intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
								intent.putExtra("name",listcontent.get(position).name);
								intent.setClass(mActivity, PackageDetailActivity.class);
								startActivity(intent);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					// "data" may be a single object instead of an array
					try {
						JSONObject jsonObject = js1.getJSONObject("data");
						SouSou ss = new SouSou();
						if(jsonObject.has("id")){
							ss.id =  jsonObject.getString("id");
						}
						if(jsonObject.has("name")){
							ss.name =  jsonObject.getString("name");
						}
						if(jsonObject.has("photo")){
							ss.photo =  jsonObject.getString("photo");
						}
						final ArrayList<SouSou> listcontent = new ArrayList<SouSou>();
						listcontent.add(ss);
						hand_adapter = new MyGameAdapter(listcontent);
						list_type1.setAdapter(hand_adapter);
						list_type1.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent();
								intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
								intent.putExtra("name",listcontent.get(position).name);
								intent.setClass(mActivity, PackageDetailActivity.class);
								startActivity(intent);
							}
						});
					} catch (Exception e2) {
						e2.printStackTrace();
						MyUtils.showToast(mActivity,"搜索失败");
					}
				}
			}
			@Override
			protected String doInBackground(Void... params) {
				String content = null;
				try {
					String timestamp = String.valueOf(
							System.currentTimeMillis()).substring(0, 10);
					// Read once into a local, so the signature and the request use the same name
					// even if a new search rewrites game_search_name meanwhile.
					String name = game_search_name;
					String sign = MyUtils.getSearchSignType1(timestamp, name, 1, 1000);
					content = CardHttpService.sendGetHttpClientSearchType1(timestamp,name, 1, 1000, sign);
					if ("".equals(content) || content == null) {
						content = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return content;
			}
		}.execute();
	}
	/**
	 * 判断用户是否登陆
	 */
	public boolean userNotLogin() {
		// Returns true when a non-empty user_uid is stored. It returns false after a 请先登录 toast
		// when the value is empty, and the default "" covers a missing key.
		String uid = sp.get("user_uid", "");
		if ("".equals(uid) || uid == null) {
			MyUtils.showToast(mActivity, "请先登录");
			return false;
		} else {
			return true;
		}
	}
	/**
	 * 数据适配器
	 *
	 */

		private class MyGameAdapter extends BaseAdapter {

			/**
			 * Shows SouSou items with a name and a photo per row. It keeps the list it is given
			 * rather than a copy, so clear also empties the list captured by the click handlers
			 * set up with it.
			 */
			ArrayList<SouSou> list;

			public MyGameAdapter(ArrayList<SouSou> list) {
				this.list = list;
			}

			public void addMore(ArrayList<SouSou> list) {
				for (SouSou game : list) {
					this.list.add(game);
				}
			}

			/**
			 * Empties the owned list in place. The fill methods call notifyDataSetChanged right
			 * after, so the list view redraws with zero rows.
			 */
			public void clear() {
				list.clear();
			}

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object getItem(int position) {
				// Returns the position, not the SouSou; the click handlers look items up in their
				// captured list instead.
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled row when one is given and keeps its two child views in a
				// ViewHolder tag, so findViewById runs only when a row is first inflated.
				ViewHolder holder = null;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.my_game_item, parent, false);
					holder = new ViewHolder();
					holder.text_content = (TextView) convertView
							.findViewById(R.id.tv_ph_content);
					holder.image = (ImageView) convertView
							.findViewById(R.id.ph_iamgeview);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				holder.text_content.setText(list.get(position).name);
				// Called on every bind, including recycled rows, with this position's photo URL
				// and the shared options built in onCreate.
				imageLoader.displayImage(list.get(position).photo, holder.image,
						options);

				return convertView;
			}

			private class ViewHolder {
				public TextView text_content;
				public ImageView image;
			}
		}
	/**
	 * 模糊查询数据适配器
	 *
	 */

		private class NameAdapter extends BaseAdapter{
			/**
			 * Draws one text row per cursor row, showing the gname column. It holds no data: the
			 * count and the rows come from the fragment's cursor field at the moment the list asks
			 * for them.
			 */
			public NameAdapter(){

			}
			@Override
			public int getCount() {
				// A null cursor counts as zero rows, which is how the filter button empties the
				// suggestion list.
				return cursor!=null?cursor.getCount():0;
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
				ViewHolder holder = null;
				if(convertView == null){
					convertView = inflater.inflate(R.layout.all_game_search_item, parent,false);
					holder = new ViewHolder();
					holder.tv_name = (TextView) convertView.findViewById(R.id.tv_game);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Moves the cursor before each read, because the list asks for rows in any order.
				// The position stays in range as long as the cursor has not changed since the last
				// notify.
				cursor.moveToPosition(position);
				// getColumnIndex returns -1 when there is no gname column, and getString then
				// fails, so the suggestion query has to select that column.
				final String sname = cursor.getString(cursor.getColumnIndex("gname"));
				holder.tv_name.setText(sname);
				return convertView;
			}

			private class ViewHolder {
				public TextView tv_name;
			}
		}


}
