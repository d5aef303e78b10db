/*
 * Searches games in two ways and shows the results in lists whose rows open PackageDetailActivity.
 * In name search, each edit of the text field runs AllGameDao.querylike into the shared cursor
 * field, which NameAdapter draws as suggestions; picking a suggestion, or tapping the search icon
 * with text, sends the name through fillDataType1 into list_type1. In filter search, a popup built
 * from main_select offers seven tabs of single-choice options. The search icon maps the seven
 * summary labels through map1 to map7 into a hyphen-joined code string, which fillDataType2 sends
 * and shows in list_type2. Whether popupWindow is non-null decides which of the two searches the
 * search icon runs.
 */
package com.zensadex.sinacard.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.zensadex.sinacard.R;
import com.zensadex.sinacard.bean.SouSou;
import com.zensadex.sinacard.dao.AllGameDao;
import com.zensadex.sinacard.framework.DCMyBaseActivity;
import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.NSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索页面
 *
 */
public class SearchActivity extends DCMyBaseActivity {

	/**
	 * Database access obtained once in onCreate. The only call made on it here is querylike, and
	 * the cursor it returns must carry a "gname" column, because both NameAdapter and the
	 * suggestion click listener read that column by name.
	 */
	AllGameDao adao;
	/**
	 * Container that is given focus at startup, so that the edit field does not receive it; see
	 * the focus steps near the end of onCreate.
	 */
	RelativeLayout sms_relative;
	RelativeLayout bt_saixuan;
	ImageView iv_saixuanarrow;
	ImageView iv_searchmain;
	/**
	 * Suggestions from the local database; the text watcher shows it and fills it through
	 * NameAdapter.
	 */
	ListView list;
	/**
	 * Server results of a name search, filled by fillDataType1 with a MyGameAdapter.
	 */
	ListView list_type1;
	/**
	 * Server results of a filter search, filled by fillDataType2 with a MyGameAdapter.
	 */
	ListView list_type2;
	/**
	 * Search text field. Its watcher drives the suggestions, and its text is the name sent when
	 * the search icon is tapped while the popup is closed. It is disabled while the filter popup
	 * is open and re-enabled by each path that closes the popup.
	 */
	EditText et_text;
	/**
	 * Suggestion rows shared by the text watcher, the suggestion click listener and NameAdapter. A
	 * null value means no suggestions, and NameAdapter then reports zero rows. The watcher closes
	 * the old cursor before it replaces the field.
	 */
	public Cursor cursor;

	/**
	 * Preference store read only by userNotLogin, for the "user_uid" key.
	 */
	NSharedPreferences sp;
	LayoutInflater inflater;
	/**
	 * Display metrics filled once in onCreate; only density is used, to size the popup.
	 */
	DisplayMetrics metric;
	/**
	 * Each dismiss in this class also sets this field to null, so its nullness serves as the open
	 * flag. The search icon's handler checks it to choose the filter search over the name search,
	 * and the filter button checks it to choose between closing and opening.
	 */
	PopupWindow popupWindow;
	/**
	 * Each map turns the label shown in one tab's summary TextView into the code sent for that
	 * category: map1 serves tab 1, map2 tab 2, and so on up to map7. A label missing from its map,
	 * such as the empty text left after a tab is cleared, yields the code 0.
	 */
	HashMap<String, Integer> map1 = new HashMap<String, Integer>();
	HashMap<String, Integer> map2 = new HashMap<String, Integer>();
	HashMap<String, Integer> map3 = new HashMap<String, Integer>();
	HashMap<String, Integer> map4 = new HashMap<String, Integer>();
	HashMap<String, Integer> map5 = new HashMap<String, Integer>();
	HashMap<String, Integer> map6 = new HashMap<String, Integer>();
	HashMap<String, Integer> map7 = new HashMap<String, Integer>();
	/**
	 * Codes computed from the summary labels. The search icon's handler rewrites all seven before
	 * it builds search_condition, so a value from an earlier click never carries over.
	 */
	int num1 = 0, num2 = 0, num3 = 0, num4 = 0, num5 = 0, num6 = 0, num7 = 0;
	/**
	 * Seven codes joined by hyphens, in tab order. It is written on the UI thread by the search
	 * icon's handler and read by fillDataType2's background work.
	 */
	String search_condition;
	int search_name_page = 1;
	int search_condition_page = 1;
	/**
	 * Name sent by fillDataType1. It is set either from a picked suggestion or from the text field
	 * when the search icon is tapped.
	 */
	String game_search_name;
	TextView tv_tab1, tv_tab2, tv_tab3, tv_tab4, tv_tab5, tv_tab6, tv_tab7;
	/**
	 * Summary labels in the popup, one per tab. Their text is the only record of each tab's choice
	 * that the search reads; the check boxes only steer which label a row click writes.
	 */
	TextView sss_content1, sss_content2, sss_content3, sss_content4,
			sss_content5, sss_content6, sss_content7;
	/**
	 * Clear buttons, one per tab. A click empties the matching summary, so that tab's code becomes
	 * 0 on the next filter search.
	 */
	ImageView iv_notselect1, iv_notselect2, iv_notselect3, iv_notselect4,
			iv_notselect5, iv_notselect6, iv_notselect7;
	/**
	 * Option panels of the seven tabs. A header click hides the other six panels, and choosing an
	 * option hides the panel it sits in.
	 */
	RelativeLayout frame1, frame2, frame3, frame4, frame5, frame6, frame7;
	/**
	 * Check boxes of tab 1 with their clickable rows. onClick keeps exactly one box checked per
	 * tab, in the manner of a radio group, since these are separate CheckBox views.
	 */
	CheckBox tab1_check1, tab1_check2, tab1_check3;
	RelativeLayout tab1_rr1, tab1_rr2, tab1_rr3;
	CheckBox tab2_check1, tab2_check2, tab2_check3, tab2_check4, tab2_check5,
			tab2_check6, tab2_check7, tab2_check8, tab2_check9;
	RelativeLayout tab2_rr1, tab2_rr2, tab2_rr3, tab2_rr4, tab2_rr5, tab2_rr6,
			tab2_rr7, tab2_rr8, tab2_rr9;
	CheckBox tab3_check1, tab3_check2, tab3_check3, tab3_check4, tab3_check5,
			tab3_check6, tab3_check7, tab3_check8, tab3_check9, tab3_check10;
	RelativeLayout tab3_rr1, tab3_rr2, tab3_rr3, tab3_rr4, tab3_rr5, tab3_rr6,
			tab3_rr7, tab3_rr8, tab3_rr9, tab3_rr10;
	CheckBox tab4_check1, tab4_check2, tab4_check3, tab4_check4, tab4_check5,
			tab4_check6, tab4_check7, tab4_check8, tab4_check9, tab4_check10,
			tab4_check11, tab4_check12, tab4_check13;
	RelativeLayout tab4_rr1, tab4_rr2, tab4_rr3, tab4_rr4, tab4_rr5, tab4_rr6,
			tab4_rr7, tab4_rr8, tab4_rr9, tab4_rr10, tab4_rr11, tab4_rr12,
			tab4_rr13;
	/**
	 * Tabs 5 and 6 each have four options; tab 2 has nine, tab 3 ten and tab 4 thirteen, matching
	 * the sizes of map2 to map4.
	 */
	CheckBox tab5_check1, tab5_check2, tab5_check3, tab5_check4;
	RelativeLayout tab5_rr1, tab5_rr2, tab5_rr3, tab5_rr4;
	CheckBox tab6_check1, tab6_check2, tab6_check3, tab6_check4;
	RelativeLayout tab6_rr1, tab6_rr2, tab6_rr3, tab6_rr4;

	/**
	 * Tab 7 has one check box and one row per letter A to Z, matching the 26 keys of map7.
	 */
	CheckBox tab7_check_a, tab7_check_b, tab7_check_c, tab7_check_d,
			tab7_check_e, tab7_check_f, tab7_check_g, tab7_check_h,
			tab7_check_i, tab7_check_j, tab7_check_k, tab7_check_l,
			tab7_check_m, tab7_check_n, tab7_check_o, tab7_check_p,
			tab7_check_q, tab7_check_r, tab7_check_s, tab7_check_t,
			tab7_check_u, tab7_check_v, tab7_check_w, tab7_check_x,
			tab7_check_y, tab7_check_z;
	RelativeLayout tab7_rr_a, tab7_rr_b, tab7_rr_c, tab7_rr_d, tab7_rr_e,
			tab7_rr_f, tab7_rr_g, tab7_rr_h, tab7_rr_i, tab7_rr_j, tab7_rr_k,
			tab7_rr_l, tab7_rr_m, tab7_rr_n, tab7_rr_o, tab7_rr_p, tab7_rr_q,
			tab7_rr_r, tab7_rr_s, tab7_rr_t, tab7_rr_u, tab7_rr_v, tab7_rr_w,
			tab7_rr_x, tab7_rr_y, tab7_rr_z;
	
	/**
	 * Popup content, inflated once in onCreate. It is reused by each new PopupWindow, so the check
	 * states and summary labels persist between openings.
	 */
	View main_select;
	/**
	 * hand_adapter backs list_type1 and hand_adapter2 backs list_type2. Each reply replaces the
	 * adapter, after the old one has been emptied.
	 */
	MyGameAdapter hand_adapter, hand_adapter2;
	/**
	 * Adapter of the suggestion list; it reads the cursor field at each call and holds no rows of
	 * its own.
	 */
	NameAdapter mAdapter;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate; it shows the head_notlogin drawable while an image loads, for an empty
	 * URI and on failure, and caches both in memory and on disk.
	 */
	public DisplayImageOptions options;
	/**
	 * True until the popup opens for the first time. That first opening writes the default label
	 * of each tab; later openings keep whatever the tabs hold.
	 */
	boolean firsttime=true;
	/**
	 * Last response of each search, parsed into a field rather than a local so that the catch
	 * block of onPostExecute can re-read it.
	 */
	JSONObject js2=null;
	JSONObject js1=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; called after it,
		// the request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sousuomy);
		// The back button, like every other click source here, is routed to onClick through this
		// activity.
		findViewById(R.id.bt_sousuo_back).setOnClickListener(this);
		inflater = LayoutInflater.from(this);
		sp = NSharedPreferences.getInstance(this);
		adao = AllGameDao.getInstance(this);
		// Metrics are read once, so the popup size does not follow later changes of the display.
		metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.head_notlogin)
				.showImageForEmptyUri(R.drawable.head_notlogin)
				.showImageOnFail(R.drawable.head_notlogin).cacheInMemory(true)
				.cacheOnDisc(true).build();
		sms_relative = (RelativeLayout) findViewById(R.id.sms_relative);
		list = (ListView) findViewById(R.id.lv_list);
		// The adapter is attached before any cursor exists; getCount then returns 0, so the empty
		// list draws nothing.
		mAdapter = new NameAdapter();
		list.setAdapter(mAdapter);
		list_type1 = (ListView) findViewById(R.id.list_type1);
		list_type2 = (ListView) findViewById(R.id.list_type2);
		iv_searchmain = (ImageView) findViewById(R.id.iv_searchmain);
		iv_searchmain.setOnClickListener(this);
		bt_saixuan = (RelativeLayout) findViewById(R.id.bt_saixuan);
		bt_saixuan.setOnClickListener(this);

		iv_saixuanarrow = (ImageView) findViewById(R.id.iv_saixuanarrow);
		// The arrow starts in the closed look; the filter button and every close path switch it
		// between popnull and popselect.
		iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
		// Inflated with no parent so that it can become a PopupWindow's content. setListener looks
		// its children up, so this must run before setListener.
		main_select = inflater.inflate(R.layout.saixuanpopwindow, null);
		et_text = (EditText) findViewById(R.id.et_body);
		et_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit hides both result lists and shows the suggestion list, so typing always
				// returns the screen to suggestion mode.
				list_type1.setVisibility(View.GONE);
				list_type2.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				String str = s.toString();
				// With the text empty the suggestion list is hidden, but the current cursor and
				// adapter are left as they were.
				if (str.equals("")) {
					list.setVisibility(View.GONE);
				} else {
					// A new cursor replaces the field on every non-empty change, the old one being
					// closed. NameAdapter reads the field directly, so this notify redraws from the
					// new rows.
					if (cursor != null) {
						cursor.close();
					}
					cursor = adao.querylike(str);
					mAdapter.notifyDataSetChanged();
				}

			}
		});
		// Moving focus to the container keeps the edit field from taking focus at startup, and the
		// next two lines hide any soft keyboard shown for it.
		sms_relative.setFocusable(true);
		sms_relative.setFocusableInTouchMode(true);
		sms_relative.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
		// A picked suggestion is used directly as the search name.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// NameAdapter shows rows in cursor order, so the list position is the cursor row.
				cursor.moveToPosition(position);
				String sname = cursor.getString(cursor
						.getColumnIndex("gname"));
				// This setText runs the watcher at once. The watcher hides both result lists,
				// closes the current cursor and queries again with the full name, which is why the
				// name is read into sname first.
				et_text.setText(sname);
				// This hides the suggestion list that the watcher showed again just above.
				list.setVisibility(View.GONE);
				list_type2.setVisibility(View.GONE);
				// The name is read back from the field, so it equals sname.
				game_search_name = et_text.getText().toString();
				if ("".equals(game_search_name) || game_search_name == null) {
					MyUtils.showToast(SearchActivity.this, "搜索条件不能为空");
				} else {
					// Clearing the field runs the watcher again. With empty text it hides all
					// three lists, and list_type1 reappears only when fillDataType1 gets a
					// non-null reply.
					et_text.setText("");
					MyUtils.showToast(SearchActivity.this, "开始搜索");
					Log.e("game_search_name", game_search_name);
					// fillDataType1 reads game_search_name on its background thread.
					fillDataType1();
				}

			}
		});

		// Tab 1 codes are 1 to 3. Across tabs 1 to 6 the codes do not overlap (1-3, 6-14, 15-18,
		// 19-28, 29-32, 33-44 and 53), and the keys must match the summary texts written in
		// onClick exactly.
		map1.put("手游", 1);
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
		// The label "其他" is also a key of map3 and map5, with codes 28 and 18. Each tab looks up
		// only its own map, so the shared label stays unambiguous.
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

		// Thirteen labels for tab 4; the codes run from 33 to 44, and the last label jumps to 53.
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

		// Tab 5 labels are the same strings that the tab5 rows write, for example "2.5D" giving
		// 16.
		map5.put("2D", 15);
		map5.put("2.5D", 16);
		map5.put("3D", 17);
		map5.put("其他", 18);

		map6.put("封测", 29);
		map6.put("内测", 30);
		map6.put("公测", 31);
		map6.put("商业化", 32);
		
		// Letters A to Z map to the consecutive codes 65 to 90, so "M" gives 77.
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

		// Runs last, after main_select has been inflated, because every lookup inside it searches
		// that view.
		setListener();

	}

	@Override
	public void findView() {

	}

	@Override
	public void setListener() {
		// The popup's headers, rows and clear buttons all report to onClick. The initial check
		// states set below match the defaults that the first opening writes into the summaries.
		tv_tab1 = (TextView) main_select.findViewById(R.id.tv_tab1);
		tv_tab1.setOnClickListener(this);
		// The colour #FFB41B marks the highlighted tab header and #000000 the others; tab 1 starts
		// highlighted.
		tv_tab1.setTextColor(Color.parseColor("#FFB41B"));
		tv_tab2 = (TextView) main_select.findViewById(R.id.tv_tab2);
		tv_tab2.setOnClickListener(this);
		tv_tab3 = (TextView) main_select.findViewById(R.id.tv_tab3);
		tv_tab3.setOnClickListener(this);
		tv_tab4 = (TextView) main_select.findViewById(R.id.tv_tab4);
		tv_tab4.setOnClickListener(this);
		tv_tab5 = (TextView) main_select.findViewById(R.id.tv_tab5);
		tv_tab5.setOnClickListener(this);
		tv_tab6 = (TextView) main_select.findViewById(R.id.tv_tab6);
		tv_tab6.setOnClickListener(this);
		tv_tab7 = (TextView) main_select.findViewById(R.id.tv_tab7);
		tv_tab7.setOnClickListener(this);

		// Panels are looked up for visibility toggling only.
		frame1 = (RelativeLayout) main_select.findViewById(R.id.frame_item1);
		frame2 = (RelativeLayout) main_select.findViewById(R.id.frame_item2);
		frame3 = (RelativeLayout) main_select.findViewById(R.id.frame_item3);
		frame4 = (RelativeLayout) main_select.findViewById(R.id.frame_item4);
		frame5 = (RelativeLayout) main_select.findViewById(R.id.frame_item5);
		frame6 = (RelativeLayout) main_select.findViewById(R.id.frame_item6);
		frame7 = (RelativeLayout) main_select.findViewById(R.id.frame_item7);

		sss_content1 = (TextView) main_select
				.findViewById(R.id.tv_sss_content1);
		sss_content2 = (TextView) main_select
				.findViewById(R.id.tv_sss_content2);
		sss_content3 = (TextView) main_select
				.findViewById(R.id.tv_sss_content3);
		sss_content4 = (TextView) main_select
				.findViewById(R.id.tv_sss_content4);
		sss_content5 = (TextView) main_select
				.findViewById(R.id.tv_sss_content5);
		sss_content6 = (TextView) main_select
				.findViewById(R.id.tv_sss_content6);
		sss_content7 = (TextView) main_select
				.findViewById(R.id.tv_sss_content7);

		tab1_check1 = (CheckBox) main_select.findViewById(R.id.tab1_check1);
		tab1_check2 = (CheckBox) main_select.findViewById(R.id.tab1_check2);
		tab1_check3 = (CheckBox) main_select.findViewById(R.id.tab1_check3);
		// The first option of each tab starts checked, matching the default label written on the
		// first popup opening. A click on that row then takes the already-checked branch in
		// onClick.
		tab1_check1.setChecked(true);

		tab1_rr1 = (RelativeLayout) main_select.findViewById(R.id.tab1_rr1);
		tab1_rr2 = (RelativeLayout) main_select.findViewById(R.id.tab1_rr2);
		tab1_rr3 = (RelativeLayout) main_select.findViewById(R.id.tab1_rr3);
		tab1_rr1.setOnClickListener(this);
		tab1_rr2.setOnClickListener(this);
		tab1_rr3.setOnClickListener(this);

		tab2_check1 = (CheckBox) main_select.findViewById(R.id.tab2_check1);
		tab2_check2 = (CheckBox) main_select.findViewById(R.id.tab2_check2);
		tab2_check3 = (CheckBox) main_select.findViewById(R.id.tab2_check3);
		tab2_check4 = (CheckBox) main_select.findViewById(R.id.tab2_check4);
		tab2_check5 = (CheckBox) main_select.findViewById(R.id.tab2_check5);
		tab2_check6 = (CheckBox) main_select.findViewById(R.id.tab2_check6);
		tab2_check7 = (CheckBox) main_select.findViewById(R.id.tab2_check7);
		tab2_check8 = (CheckBox) main_select.findViewById(R.id.tab2_check8);
		tab2_check9 = (CheckBox) main_select.findViewById(R.id.tab2_check9);
		tab2_check1.setChecked(true);

		tab2_rr1 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr1);
		tab2_rr2 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr2);
		tab2_rr3 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr3);
		tab2_rr4 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr4);
		tab2_rr5 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr5);
		tab2_rr6 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr6);
		tab2_rr7 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr7);
		tab2_rr8 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr8);
		tab2_rr9 = (RelativeLayout) main_select.findViewById(R.id.tab2_rr9);
		tab2_rr1.setOnClickListener(this);
		tab2_rr2.setOnClickListener(this);
		tab2_rr3.setOnClickListener(this);
		tab2_rr4.setOnClickListener(this);
		tab2_rr5.setOnClickListener(this);
		tab2_rr6.setOnClickListener(this);
		tab2_rr7.setOnClickListener(this);
		tab2_rr8.setOnClickListener(this);
		tab2_rr9.setOnClickListener(this);

		tab3_check1 = (CheckBox) main_select.findViewById(R.id.tab3_check1);
		tab3_check2 = (CheckBox) main_select.findViewById(R.id.tab3_check2);
		tab3_check3 = (CheckBox) main_select.findViewById(R.id.tab3_check3);
		tab3_check4 = (CheckBox) main_select.findViewById(R.id.tab3_check4);
		tab3_check5 = (CheckBox) main_select.findViewById(R.id.tab3_check5);
		tab3_check6 = (CheckBox) main_select.findViewById(R.id.tab3_check6);
		tab3_check7 = (CheckBox) main_select.findViewById(R.id.tab3_check7);
		tab3_check8 = (CheckBox) main_select.findViewById(R.id.tab3_check8);
		tab3_check9 = (CheckBox) main_select.findViewById(R.id.tab3_check9);
		tab3_check10 = (CheckBox) main_select.findViewById(R.id.tab3_check10);
		tab3_check1.setChecked(true);

		tab3_rr1 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr1);
		tab3_rr2 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr2);
		tab3_rr3 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr3);
		tab3_rr4 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr4);
		tab3_rr5 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr5);
		tab3_rr6 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr6);
		tab3_rr7 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr7);
		tab3_rr8 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr8);
		tab3_rr9 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr9);
		tab3_rr10 = (RelativeLayout) main_select.findViewById(R.id.tab3_rr10);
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

		tab4_check1 = (CheckBox) main_select.findViewById(R.id.tab4_check1);
		tab4_check2 = (CheckBox) main_select.findViewById(R.id.tab4_check2);
		tab4_check3 = (CheckBox) main_select.findViewById(R.id.tab4_check3);
		tab4_check4 = (CheckBox) main_select.findViewById(R.id.tab4_check4);
		tab4_check5 = (CheckBox) main_select.findViewById(R.id.tab4_check5);
		tab4_check6 = (CheckBox) main_select.findViewById(R.id.tab4_check6);
		tab4_check7 = (CheckBox) main_select.findViewById(R.id.tab4_check7);
		tab4_check8 = (CheckBox) main_select.findViewById(R.id.tab4_check8);
		tab4_check9 = (CheckBox) main_select.findViewById(R.id.tab4_check9);
		tab4_check10 = (CheckBox) main_select.findViewById(R.id.tab4_check10);
		tab4_check11 = (CheckBox) main_select.findViewById(R.id.tab4_check11);
		tab4_check12 = (CheckBox) main_select.findViewById(R.id.tab4_check12);
		tab4_check13 = (CheckBox) main_select.findViewById(R.id.tab4_check13);
		tab4_check1.setChecked(true);

		tab4_rr1 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr1);
		tab4_rr2 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr2);
		tab4_rr3 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr3);
		tab4_rr4 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr4);
		tab4_rr5 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr5);
		tab4_rr6 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr6);
		tab4_rr7 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr7);
		tab4_rr8 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr8);
		tab4_rr9 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr9);
		tab4_rr10 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr10);
		tab4_rr11 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr11);
		tab4_rr12 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr12);
		tab4_rr13 = (RelativeLayout) main_select.findViewById(R.id.tab4_rr13);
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

		tab5_check1 = (CheckBox) main_select.findViewById(R.id.tab5_check1);
		tab5_check2 = (CheckBox) main_select.findViewById(R.id.tab5_check2);
		tab5_check3 = (CheckBox) main_select.findViewById(R.id.tab5_check3);
		tab5_check4 = (CheckBox) main_select.findViewById(R.id.tab5_check4);
		tab5_check1.setChecked(true);

		tab5_rr1 = (RelativeLayout) main_select.findViewById(R.id.tab5_rr1);
		tab5_rr2 = (RelativeLayout) main_select.findViewById(R.id.tab5_rr2);
		tab5_rr3 = (RelativeLayout) main_select.findViewById(R.id.tab5_rr3);
		tab5_rr4 = (RelativeLayout) main_select.findViewById(R.id.tab5_rr4);
		tab5_rr1.setOnClickListener(this);
		tab5_rr2.setOnClickListener(this);
		tab5_rr3.setOnClickListener(this);
		tab5_rr4.setOnClickListener(this);

		tab6_check1 = (CheckBox) main_select.findViewById(R.id.tab6_check1);
		tab6_check2 = (CheckBox) main_select.findViewById(R.id.tab6_check2);
		tab6_check3 = (CheckBox) main_select.findViewById(R.id.tab6_check3);
		tab6_check4 = (CheckBox) main_select.findViewById(R.id.tab6_check4);
		tab6_check1.setChecked(true);

		tab6_rr1 = (RelativeLayout) main_select.findViewById(R.id.tab6_rr1);
		tab6_rr2 = (RelativeLayout) main_select.findViewById(R.id.tab6_rr2);
		tab6_rr3 = (RelativeLayout) main_select.findViewById(R.id.tab6_rr3);
		tab6_rr4 = (RelativeLayout) main_select.findViewById(R.id.tab6_rr4);
		tab6_rr1.setOnClickListener(this);
		tab6_rr2.setOnClickListener(this);
		tab6_rr3.setOnClickListener(this);
		tab6_rr4.setOnClickListener(this);
		
		// Tab 7's 26 boxes are looked up one by one; onClick refers to each one by name.
		tab7_check_a=(CheckBox) main_select.findViewById(R.id.tab7_check_a);
		tab7_check_b=(CheckBox) main_select.findViewById(R.id.tab7_check_b);
		tab7_check_c=(CheckBox) main_select.findViewById(R.id.tab7_check_c);
		tab7_check_d=(CheckBox) main_select.findViewById(R.id.tab7_check_d);
		tab7_check_e=(CheckBox) main_select.findViewById(R.id.tab7_check_e);
		tab7_check_f=(CheckBox) main_select.findViewById(R.id.tab7_check_f);
		tab7_check_g=(CheckBox) main_select.findViewById(R.id.tab7_check_g);
		tab7_check_h=(CheckBox) main_select.findViewById(R.id.tab7_check_h);
		tab7_check_i=(CheckBox) main_select.findViewById(R.id.tab7_check_i);
		tab7_check_j=(CheckBox) main_select.findViewById(R.id.tab7_check_j);
		tab7_check_k=(CheckBox) main_select.findViewById(R.id.tab7_check_k);
		tab7_check_l=(CheckBox) main_select.findViewById(R.id.tab7_check_l);
		tab7_check_m=(CheckBox) main_select.findViewById(R.id.tab7_check_m);
		tab7_check_n=(CheckBox) main_select.findViewById(R.id.tab7_check_n);
		tab7_check_o=(CheckBox) main_select.findViewById(R.id.tab7_check_o);
		tab7_check_p=(CheckBox) main_select.findViewById(R.id.tab7_check_p);
		tab7_check_q=(CheckBox) main_select.findViewById(R.id.tab7_check_q);
		tab7_check_r=(CheckBox) main_select.findViewById(R.id.tab7_check_r);
		tab7_check_s=(CheckBox) main_select.findViewById(R.id.tab7_check_s);
		tab7_check_t=(CheckBox) main_select.findViewById(R.id.tab7_check_t);
		tab7_check_u=(CheckBox) main_select.findViewById(R.id.tab7_check_u);
		tab7_check_v=(CheckBox) main_select.findViewById(R.id.tab7_check_v);
		tab7_check_w=(CheckBox) main_select.findViewById(R.id.tab7_check_w);
		tab7_check_x=(CheckBox) main_select.findViewById(R.id.tab7_check_x);
		tab7_check_y=(CheckBox) main_select.findViewById(R.id.tab7_check_y);
		tab7_check_z=(CheckBox) main_select.findViewById(R.id.tab7_check_z);
		// The box for A starts checked, matching the default "A" written on the first popup
		// opening.
		tab7_check_a.setChecked(true);

		tab7_rr_a = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_a);
		tab7_rr_b = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_b);
		tab7_rr_c = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_c);
		tab7_rr_d = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_d);
		tab7_rr_e = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_e);
		tab7_rr_f = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_f);
		tab7_rr_g = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_g);
		tab7_rr_h = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_h);
		tab7_rr_i = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_i);
		tab7_rr_j = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_j);
		tab7_rr_k = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_k);
		tab7_rr_l = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_l);
		tab7_rr_m = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_m);
		tab7_rr_n = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_n);
		tab7_rr_o = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_o);
		tab7_rr_p = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_p);
		tab7_rr_q = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_q);
		tab7_rr_r = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_r);
		tab7_rr_s = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_s);
		tab7_rr_t = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_t);
		tab7_rr_u = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_u);
		tab7_rr_v = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_v);
		tab7_rr_w = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_w);
		tab7_rr_x = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_x);
		tab7_rr_y = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_y);
		tab7_rr_z = (RelativeLayout) main_select.findViewById(R.id.tab7_rr_z);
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

		iv_notselect1 = (ImageView) main_select
				.findViewById(R.id.iv_notselect1);
		iv_notselect2 = (ImageView) main_select
				.findViewById(R.id.iv_notselect2);
		iv_notselect3 = (ImageView) main_select
				.findViewById(R.id.iv_notselect3);
		iv_notselect4 = (ImageView) main_select
				.findViewById(R.id.iv_notselect4);
		iv_notselect5 = (ImageView) main_select
				.findViewById(R.id.iv_notselect5);
		iv_notselect6 = (ImageView) main_select
				.findViewById(R.id.iv_notselect6);
		iv_notselect7 = (ImageView) main_select
				.findViewById(R.id.iv_notselect7);
		// Each clear button empties only its own tab's label and leaves that tab's check box as it
		// was.
		iv_notselect1.setOnClickListener(this);
		iv_notselect2.setOnClickListener(this);
		iv_notselect3.setOnClickListener(this);
		iv_notselect4.setOnClickListener(this);
		iv_notselect5.setOnClickListener(this);
		iv_notselect6.setOnClickListener(this);
		iv_notselect7.setOnClickListener(this);

	}

	@Override
	public void fillData() {

	}

	/**
	 * Filter search: doInBackground signs and sends search_condition, and onPostExecute on the UI
	 * thread parses the reply into list_type2 with a click-to-detail listener. Each call creates
	 * and runs a new task, because an AsyncTask instance can be executed only once.
	 */
	public void fillDataType2() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			// Runs on the UI thread, so it may touch the views and the adapter fields directly.
			@Override
			protected void onPostExecute(String result) {

				try {
					// String.valueOf turns a null result into the text "null", because
					// android.util.Log rejects a null message.
					Log.e("fillDataType2:", String.valueOf(result));
					// clear() empties the ArrayList the old adapter wraps, which is the same
					// list the previous click listener captured. Doing it first means the old
					// rows disappear on a null reply too, and when the new response fails to
					// parse and no fallback succeeds.
					if(hand_adapter2!=null){
						hand_adapter2.clear();
						hand_adapter2.notifyDataSetChanged();
					}
					// A null result means an empty body, a null body or an exception in
					// doInBackground; all three end with the same not-found toast.
					if (result == null) {
						MyUtils.showToast(SearchActivity.this, "抱歉未找到您搜索的内容");
					} else {
						// js2 is assigned before getJSONArray can throw, because the catch block
						// reads js2 to retry "data" as a single object. Moving this assignment
						// below the array read would leave the fallback reading the previous
						// response; so would a reply that is no JSON, hence the clearing.
						js2 = null;
						js2 = new JSONObject(result);
						 // This throws if "data" is missing or is not an array, which sends
						 // control to the single-object fallback in the catch block.
						 JSONArray jsonArray = js2.getJSONArray("data");
						 // The array is turned back into text so that fastjson can map each
						 // element onto SouSou; the fields used later are id, name and photo.
						 String s1=jsonArray.toString();
						 final ArrayList<SouSou> listcontent = (ArrayList<SouSou>) JSON
						 .parseArray(s1, SouSou.class);
						 // The new adapter and the listener below share listcontent, so a tapped
						 // position indexes the same row that was drawn.
						 hand_adapter2 = new MyGameAdapter(listcontent);
						 list_type2.setAdapter(hand_adapter2);
						 // Setting a new listener replaces the one from the previous reply.
						 list_type2.setOnItemClickListener(new OnItemClickListener() {
	                          
	                          @Override
	                          public void onItemClick(AdapterView<?> parent, View view,
	                                  int position, long id) {
	                                   Intent intent=new Intent();
	                                   // The detail screen receives the id as an int. The server's
	                                   // id must be a decimal integer string for parseInt to
	                                   // succeed.
	                                   intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
	                                   intent.putExtra("name",listcontent.get(position).name);
	                              	intent.setClass(SearchActivity.this, PackageDetailActivity.class);
	  								startActivity(intent);
	                          }
	                      });
					}
				} catch (Exception e) {
					// Reached when the body is not JSON, when "data" is not an array, or when
					// mapping the elements fails.
					e.printStackTrace();
					// "data" may be a single object instead of an array
					try{
						// If the body was not JSON, js2 is still null here and this line throws;
						// the inner catch then shows the failure toast.
						JSONObject jsonObject = js2.getJSONObject("data");
						// A key missing from the object leaves the matching SouSou field
						// unassigned, so a row can show no name or a placeholder image.
						SouSou ss=new SouSou();
						if(jsonObject.has("id")){
							ss.id=jsonObject.getString("id");
						}
						if(jsonObject.has("name")){
							ss.name=jsonObject.getString("name");
						}
						if(jsonObject.has("photo")){
							ss.photo=jsonObject.getString("photo");
						}
						// One-row list, so the only tappable position is 0.
						final ArrayList<SouSou> listcontent = new ArrayList<SouSou>();
						listcontent.add(ss);
						hand_adapter2 = new MyGameAdapter(listcontent);
						list_type2.setAdapter(hand_adapter2);
						
						list_type2.setOnItemClickListener(new OnItemClickListener() {
	                          
	                          @Override
	                          public void onItemClick(AdapterView<?> parent, View view,
	                                  int position, long id) {
	                                   Intent intent=new Intent();
	                                   intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
	                                   intent.putExtra("name",listcontent.get(position).name);
	                              	intent.setClass(SearchActivity.this, PackageDetailActivity.class);
	  								startActivity(intent);
	                          }
	                      });
					}catch(Exception e2){
						e2.printStackTrace();
						MyUtils.showToast(SearchActivity.this, "搜索失败");
					}
				}

			}

			@Override
			protected String doInBackground(Void... params) {
				// Stays null unless the request returns; an empty body is also turned into null
				// below.
				String content = null;
				try {
					// System.currentTimeMillis as decimal text cut to its first 10 characters
					// gives whole seconds while the value has 13 digits, for example 1234567890123
					// becomes "1234567890".
					String timestamp = String.valueOf(
							System.currentTimeMillis()).substring(0, 10);
					// The sign is computed from exactly the timestamp, condition, page 1 and page
					// size 1000 that are sent below. If any argument in one call changes without
					// the same change in the other, the request goes out with a sign built from
					// different values.
					// Read once, so a search started meanwhile cannot split the two.
					String condition = search_condition;
					String sign = MyUtils.getSearchSignType2(timestamp,
							condition, 1, 1000);
					// Page 1 and page size 1000 are fixed, so a single request asks for up to 1000
					// rows and no later page is ever fetched.
					content = CardHttpService.sendGetHttpClientSearchType2(
							timestamp, condition, 1, 1000, sign);

					// Folding an empty body into null lets onPostExecute handle both with its
					// single null check.
					if (("".equals(content) || content == null)) {
						content = null;
					}
				} catch (Exception e) {
					// A failure here is only printed; content stays null, so the user sees the
					// not-found toast rather than the failure toast used for parse errors.
					e.printStackTrace();
				}
				return content;
			}

		}.execute();
	}

	/**
	 * Name search: the same flow as fillDataType2, but signing and sending game_search_name
	 * through the type-1 calls and filling list_type1 and hand_adapter.
	 */
	public void fillDataType1() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();

			}

			@Override
			protected void onPostExecute(String result) {
				try {
					Log.e("fillDataType1:", String.valueOf(result));
					// Empties the previous name results first, for the same reason as in
					// fillDataType2.
					if(hand_adapter!=null){
						hand_adapter.clear();
						hand_adapter.notifyDataSetChanged();
					}
					// When the result is null, list_type1 stays in whatever visibility the caller
					// left it.
					if (result == null) {
						MyUtils.showToast(SearchActivity.this, "抱歉未找到您搜索的内容");
					} else {
						// Made visible before parsing, because the suggestion-click path leaves
						// all lists hidden. A parse failure after this point therefore still shows
						// list_type1, either with the fallback row or empty.
						list_type1.setVisibility(View.VISIBLE);
						// js1 is cleared and assigned before getJSONArray for the same reason as
						// js2: the catch block re-reads it.
						js1 = null;
						js1 = new JSONObject(result);
						 // A missing or non-array "data" throws here and moves to the
						 // single-object fallback.
						 JSONArray jsonArray = js1.getJSONArray("data");
						 String s1=jsonArray.toString();
						 final ArrayList<SouSou> listcontent = (ArrayList<SouSou>) JSON
						 .parseArray(s1, SouSou.class);
						 hand_adapter = new MyGameAdapter(listcontent);
						 list_type1.setAdapter(hand_adapter);
						 // The listener captures this reply's listcontent, which matches the rows
						 // of hand_adapter.
						 list_type1.setOnItemClickListener(new OnItemClickListener() {
	                          
	                          @Override
	                          public void onItemClick(AdapterView<?> parent, View view,
	                                  int position, long id) {
	                                   Intent intent=new Intent();
	                                   intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
	                                   intent.putExtra("name",listcontent.get(position).name);
	                              	intent.setClass(SearchActivity.this, PackageDetailActivity.class);
	  								startActivity(intent);
	                          }
	                      });
					}
				} catch (Exception e) {
					e.printStackTrace();
					// "data" may be a single object instead of an array
					try{
						// A null js1, left by a body that was not JSON, throws here and ends with
						// the failure toast.
						JSONObject jsonObject = js1.getJSONObject("data");
						SouSou ss=new SouSou();
						if(jsonObject.has("id")){
							ss.id=jsonObject.getString("id");
						}
						if(jsonObject.has("name")){
							ss.name=jsonObject.getString("name");
						}
						if(jsonObject.has("photo")){
							ss.photo=jsonObject.getString("photo");
						}
						final ArrayList<SouSou> listcontent = new ArrayList<SouSou>();
						listcontent.add(ss);
						hand_adapter = new MyGameAdapter(listcontent);
						list_type1.setAdapter(hand_adapter);
						
						list_type1.setOnItemClickListener(new OnItemClickListener() {
	                          
	                          @Override
	                          public void onItemClick(AdapterView<?> parent, View view,
	                                  int position, long id) {
	                                   Intent intent=new Intent();
	                                   intent.putExtra("detail_id",Integer.parseInt(listcontent.get(position).id));
	                                   intent.putExtra("name",listcontent.get(position).name);
	                              	intent.setClass(SearchActivity.this, PackageDetailActivity.class);
	  								startActivity(intent);
	                          }
	                      });
					}catch(Exception e2){
						e2.printStackTrace();
						MyUtils.showToast(SearchActivity.this, "搜索失败");
					}
				}

			}

			@Override
			protected String doInBackground(Void... params) {
				String content = null;
				try {
					String timestamp = String.valueOf(
							System.currentTimeMillis()).substring(0, 10);
					// The name is read once into a local, so the sign and the request use the same
					// value even if a new search changes the field meanwhile.
					String name = game_search_name;
					// The sign covers exactly the timestamp, name, page 1 and size 1000 passed to
					// the request below; both calls must change together.
					String sign = MyUtils.getSearchSignType1(timestamp,
							name, 1, 1000);
					content = CardHttpService.sendGetHttpClientSearchType1(
							timestamp, name, 1, 1000, sign);

					if (("".equals(content) || content == null)) {
						content = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returns null for an empty body, a null body or any exception; onPostExecute
				// tells these cases apart only through its toast.
				return content;
			}

		}.execute();
	}

	@Override
	protected void onStop() {
		// The popup is closed when the activity stops, with the same resets as the filter button's
		// close branch: the edit field is enabled again and the arrow shows popnull. A later
		// filter-button click then opens a new popup.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
			et_text.setEnabled(true);
			iv_saixuanarrow.setBackgroundDrawable(null);
			iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
		}

		// The superclass call comes after the popup cleanup.
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A header click toggles its own panel and highlights the header only when it opens. The
		// other six panels close and their headers turn black, so after a click at most one panel
		// is open.
		case R.id.tv_tab1:
			if (frame1.getVisibility() == View.VISIBLE) {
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
		// Clearing leaves the tab's check box checked. Clicking the same row again takes its
		// already-checked branch and writes the label back; for example, after clearing tab 1,
		// tapping the first row restores "手游".
		case R.id.iv_notselect1:
			sss_content1.setText("");
			iv_notselect1.setVisibility(View.GONE);
			break;
		case R.id.tv_tab2:
			if (frame2.getVisibility() == View.VISIBLE) {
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
			sss_content2.setText("");
			iv_notselect2.setVisibility(View.GONE);
			break;

		case R.id.tv_tab3:
			if (frame3.getVisibility() == View.VISIBLE) {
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
		case R.id.tv_tab4:
			if (frame4.getVisibility() == View.VISIBLE) {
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
		case R.id.tv_tab5:
			if (frame5.getVisibility() == View.VISIBLE) {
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
		case R.id.tv_tab6:
			if (frame6.getVisibility() == View.VISIBLE) {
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
		case R.id.tv_tab7:
			if (frame7.getVisibility() == View.VISIBLE) {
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
		// Option rows of every tab follow one pattern. If the row's box is already checked, only
		// the label is written; otherwise the box is checked, the others in the tab are unchecked
		// and the label is written. Either way the panel closes and the clear button shows.
		case R.id.tab1_rr1:
			if (tab1_check1.isChecked()) {
				sss_content1.setText("手游");
			} else {
				// The tab's other boxes are unchecked by name, so adding an option to a tab means
				// adding the new box to every sibling case of that tab.
				tab1_check1.setChecked(true);
				tab1_check2.setChecked(false);
				tab1_check3.setChecked(false);
				sss_content1.setText("手游");
			}
			// Only the panel closes; the header keeps its highlight colour until another header
			// click recolours it.
			frame1.setVisibility(View.GONE);
			iv_notselect1.setVisibility(View.VISIBLE);
			break;
		case R.id.tab1_rr2:
			if (tab1_check2.isChecked()) {
				sss_content1.setText("网游");
			} else {
				tab1_check2.setChecked(true);
				tab1_check1.setChecked(false);
				tab1_check3.setChecked(false);
				sss_content1.setText("网游");
			}
			frame1.setVisibility(View.GONE);
			iv_notselect1.setVisibility(View.VISIBLE);
			break;
		case R.id.tab1_rr3:
			if (tab1_check3.isChecked()) {
				sss_content1.setText("页游");
			} else {
				tab1_check3.setChecked(true);
				tab1_check1.setChecked(false);
				tab1_check2.setChecked(false);
				sss_content1.setText("页游");
			}
			frame1.setVisibility(View.GONE);
			iv_notselect1.setVisibility(View.VISIBLE);
			break;
		// Tab 2 rows write the labels that map2 keys, so a label changed here without the same
		// change in map2 would send code 0.
		case R.id.tab2_rr1:
			if (tab2_check1.isChecked()) {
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
			break;
		case R.id.tab2_rr2:
			if (tab2_check2.isChecked()) {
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
			break;
		case R.id.tab2_rr3:
			if (tab2_check3.isChecked()) {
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
			break;
		case R.id.tab2_rr4:
			if (tab2_check4.isChecked()) {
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
			break;
		case R.id.tab2_rr5:
			if (tab2_check5.isChecked()) {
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
			break;
		case R.id.tab2_rr6:
			if (tab2_check6.isChecked()) {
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
			break;
		case R.id.tab2_rr7:
			if (tab2_check7.isChecked()) {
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
			break;
		case R.id.tab2_rr8:
			if (tab2_check8.isChecked()) {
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
			break;
		case R.id.tab2_rr9:
			if (tab2_check9.isChecked()) {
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
			break;
		// Tab 3 rows, same pattern; the labels must match the keys of map3.
		case R.id.tab3_rr1:
			if (tab3_check1.isChecked()) {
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
			break;
		case R.id.tab3_rr2:
			if (tab3_check2.isChecked()) {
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
			break;
		case R.id.tab3_rr3:
			if (tab3_check3.isChecked()) {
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
			break;
		case R.id.tab3_rr4:
			if (tab3_check4.isChecked()) {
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
			break;
		case R.id.tab3_rr5:
			if (tab3_check5.isChecked()) {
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
			break;
		case R.id.tab3_rr6:
			if (tab3_check6.isChecked()) {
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
			break;
		case R.id.tab3_rr7:
			if (tab3_check7.isChecked()) {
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
			break;
		case R.id.tab3_rr8:
			if (tab3_check8.isChecked()) {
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
			break;
		case R.id.tab3_rr9:
			if (tab3_check9.isChecked()) {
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
			break;
		case R.id.tab3_rr10:
			if (tab3_check10.isChecked()) {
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
			break;
		// Tab 4 rows, same pattern with thirteen boxes; the labels must match the keys of map4.
		case R.id.tab4_rr1:
			if (tab4_check1.isChecked()) {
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
			break;
		case R.id.tab4_rr2:
			if (tab4_check2.isChecked()) {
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
			break;
		case R.id.tab4_rr3:
			if (tab4_check3.isChecked()) {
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
			break;
		case R.id.tab4_rr4:
			if (tab4_check4.isChecked()) {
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
			break;
		case R.id.tab4_rr5:
			if (tab4_check5.isChecked()) {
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
			break;
		case R.id.tab4_rr6:
			if (tab4_check6.isChecked()) {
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
			break;
		case R.id.tab4_rr7:
			if (tab4_check7.isChecked()) {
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
			break;
		case R.id.tab4_rr8:
			if (tab4_check8.isChecked()) {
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
			break;
		case R.id.tab4_rr9:
			if (tab4_check9.isChecked()) {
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
			break;
		case R.id.tab4_rr10:
			if (tab4_check10.isChecked()) {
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
			break;
		case R.id.tab4_rr11:
			if (tab4_check11.isChecked()) {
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
			break;
		case R.id.tab4_rr12:
			if (tab4_check12.isChecked()) {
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
			break;
		case R.id.tab4_rr13:
			if (tab4_check13.isChecked()) {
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
			break;
		// Tab 5 rows, same pattern with four boxes; the labels must match the keys of map5.
		case R.id.tab5_rr1:
			if (tab5_check1.isChecked()) {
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
			break;
		case R.id.tab5_rr2:
			if (tab5_check2.isChecked()) {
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
			break;
		case R.id.tab5_rr3:
			if (tab5_check3.isChecked()) {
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
			break;
		case R.id.tab5_rr4:
			if (tab5_check4.isChecked()) {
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
			break;
		// Tab 6 rows, same pattern with four boxes; the labels must match the keys of map6.
		case R.id.tab6_rr1:
			if (tab6_check1.isChecked()) {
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
			break;
		case R.id.tab6_rr2:
			if (tab6_check2.isChecked()) {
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
			break;
		case R.id.tab6_rr3:
			if (tab6_check3.isChecked()) {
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
			break;
		case R.id.tab6_rr4:
			if (tab6_check4.isChecked()) {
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
			break;
		// Tab 7 rows write a single letter that map7 turns into a code; each letter's case
		// unchecks the other 25 boxes by name.
		case R.id.tab7_rr_a:
			if (tab7_check_a.isChecked()) {
				sss_content7.setText("A");
			} else {
				// Here the label is written before the check changes; the order has no effect,
				// since the label is read only at search time.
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
			break;
		case R.id.tab7_rr_b:
			if (tab7_check_b.isChecked()) {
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
			break;
		case R.id.tab7_rr_c:
			if (tab7_check_c.isChecked()) {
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
			break;
		case R.id.tab7_rr_d:
			if (tab7_check_d.isChecked()) {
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
			break;
		case R.id.tab7_rr_e:
			if (tab7_check_e.isChecked()) {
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
			break;
		case R.id.tab7_rr_f:
			if (tab7_check_f.isChecked()) {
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
			break;
		case R.id.tab7_rr_g:
			if (tab7_check_g.isChecked()) {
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
			break;
		case R.id.tab7_rr_h:
			if (tab7_check_h.isChecked()) {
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
			break;
		case R.id.tab7_rr_i:
			if (tab7_check_i.isChecked()) {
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
			break;
		case R.id.tab7_rr_j:
			if (tab7_check_j.isChecked()) {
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
			break;
		case R.id.tab7_rr_k:
			if (tab7_check_k.isChecked()) {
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
			break;
		case R.id.tab7_rr_l:
			if (tab7_check_l.isChecked()) {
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
			break;
		case R.id.tab7_rr_m:
			if (tab7_check_m.isChecked()) {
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
			break;
		case R.id.tab7_rr_n:
			if (tab7_check_n.isChecked()) {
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
			break;
		case R.id.tab7_rr_o:
			if (tab7_check_o.isChecked()) {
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
			break;
		case R.id.tab7_rr_p:
			if (tab7_check_p.isChecked()) {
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
			break;
		case R.id.tab7_rr_q:
			if (tab7_check_q.isChecked()) {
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
			break;
		case R.id.tab7_rr_r:
			if (tab7_check_r.isChecked()) {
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
			break;
		case R.id.tab7_rr_s:
			if (tab7_check_s.isChecked()) {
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
			break;
		case R.id.tab7_rr_t:
			if (tab7_check_t.isChecked()) {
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
			break;
		case R.id.tab7_rr_u:
			if (tab7_check_u.isChecked()) {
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
			break;
		case R.id.tab7_rr_v:
			if (tab7_check_v.isChecked()) {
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
			break;
		case R.id.tab7_rr_w:
			if (tab7_check_w.isChecked()) {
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
			break;
		case R.id.tab7_rr_x:
			if (tab7_check_x.isChecked()) {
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
			break;
		case R.id.tab7_rr_y:
			if (tab7_check_y.isChecked()) {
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
			break;
		case R.id.tab7_rr_z:
			if (tab7_check_z.isChecked()) {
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
			break;
		case R.id.bt_sousuo_back:
			// Closing the activity also runs onStop, which dismisses an open popup.
			finish();
			break;
		// Toggles the filter popup; popupWindow being non-null marks it as open.
		case R.id.bt_saixuan:

			// Close branch: the popup's choices remain in main_select, and no list is shown again
			// until the user types or searches.
			if (popupWindow != null) {
				et_text.setEnabled(true);
				popupWindow.dismiss();
				popupWindow = null;
				iv_saixuanarrow.setBackgroundDrawable(null);
				iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
			} else {
				// Hiding both result lists here means old results are not visible behind the
				// popup.
				list_type1.setVisibility(View.GONE);
				list_type2.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);
				// Disabled while the popup is open, so that the search icon's filter path reads
				// only the tab labels.
				et_text.setEnabled(false);
				// Clearing the field runs the watcher, which with empty text hides the suggestion
				// list as well, so all three lists end hidden while the popup is open.
				et_text.setText("");
				// With the cursor field dropped, NameAdapter counts zero rows on the notify below.
				cursor=null;
				 mAdapter.notifyDataSetChanged();
				iv_saixuanarrow.setBackgroundDrawable(null);
				iv_saixuanarrow.setBackgroundResource(R.drawable.popselect);
				// On the first opening each summary gets its tab's default label, for example "手游"
				// for tab 1. On later openings the current text is written back unchanged, which
				// keeps earlier choices and keeps cleared tabs empty.
				if(firsttime){
					sss_content1.setText("手游");
				}else{
					sss_content1.setText(sss_content1.getText().toString());
				}
				// Each tab's clear button is shown on every opening, even for a tab whose label is
				// empty.
				iv_notselect1.setVisibility(View.VISIBLE);

				if(firsttime){
					sss_content2.setText("角色扮演");
				}else{
					sss_content2.setText(sss_content2.getText().toString());
				}
				iv_notselect2.setVisibility(View.VISIBLE);

				if(firsttime){
					sss_content3.setText("Q版");
				}else{
					sss_content3.setText(sss_content3.getText().toString());
				}
				iv_notselect3.setVisibility(View.VISIBLE);

				if(firsttime){
					sss_content4.setText("完美");
				}else{
					sss_content4.setText(sss_content4.getText().toString());
				}
				iv_notselect4.setVisibility(View.VISIBLE);

				if(firsttime){
					sss_content5.setText("2D");
				}else{
					sss_content5.setText(sss_content5.getText().toString());
				}
				iv_notselect5.setVisibility(View.VISIBLE);


				if(firsttime){
					sss_content6.setText("封测");
				}else{
					sss_content6.setText(sss_content6.getText().toString());
				}
				iv_notselect6.setVisibility(View.VISIBLE);
				
				if(firsttime){
					sss_content7.setText("A");
				}else{
					sss_content7.setText(sss_content7.getText().toString());
				}
				iv_notselect7.setVisibility(View.VISIBLE);
				// Set after all seven defaults have been written, so only the first opening resets
				// the labels.
				firsttime = false;

				// For example, density 1.5 gives 750 by 840 pixels. Density 2.0 gives 1000 by 1120.
				popupWindow = new PopupWindow(main_select,
						(int) (metric.density * 500),
						(int) (metric.density * 560));
				// Anchored below the filter button. A new PopupWindow is created for each opening,
				// but its content is the same main_select view.
				popupWindow.showAsDropDown(bt_saixuan);
			}

			break;
		// The search icon always rebuilds search_condition, even when the popup is closed and the
		// name search runs instead.
		case R.id.iv_searchmain:
			String content1 = sss_content1.getText().toString();
			// containsKey guards the unboxing: get on an absent key returns null, and assigning
			// null to the int field would throw NullPointerException.
			if (map1.containsKey(content1)) {
				num1 = map1.get(content1);
			}else{
				num1=0;
			}
			// Each tab's label is looked up only in its own map, so the label "其他" resolves to 14
			// here but to 28 in tab 3.
			String content2 = sss_content2.getText().toString();
			if (map2.containsKey(content2)) {
				num2 = map2.get(content2);
			}else{
				num2=0;
			}
			String content3 = sss_content3.getText().toString();
			if (map3.containsKey(content3)) {
				num3 = map3.get(content3);
			}else{
				num3=0;
			}
			String content4 = sss_content4.getText().toString();
			if (map4.containsKey(content4)) {
				num4 = map4.get(content4);
			}else{
				num4=0;
			}
			String content5 = sss_content5.getText().toString();
			if (map5.containsKey(content5)) {
				num5 = map5.get(content5);
			}else{
				num5=0;
			}
			String content6 = sss_content6.getText().toString();
			if (map6.containsKey(content6)) {
				num6 = map6.get(content6);
			}else{
				num6=0;
			}
			String content7 = sss_content7.getText().toString();
			if (map7.containsKey(content7)) {
				num7 = map7.get(content7);
			}else{
				num7=0;
			}
			// For example, the first-opening defaults give "1-6-19-33-15-29-65", and clearing tab
			// 4 then gives "1-6-19-0-15-29-65".
			search_condition = String.valueOf(num1) + "-" + String.valueOf(num2)
					+ "-" + String.valueOf(num3) + "-" + String.valueOf(num4)
					+ "-" + String.valueOf(num5) + "-" + String.valueOf(num6) + "-" + String.valueOf(num7);
			MyUtils.printLog("search_condition", search_condition);

			// An open popup selects the filter search; a closed one selects the name search from
			// the text field.
			if (popupWindow != null) {
				MyUtils.showToast(SearchActivity.this, "开始搜索");

				// list_type2 is shown before the reply arrives; its old rows stay visible until
				// onPostExecute clears the adapter.
				list_type2.setVisibility(View.VISIBLE);
				list_type1.setVisibility(View.GONE);
				list.setVisibility(View.GONE);
				// The popup closes before the fetch, with the same resets as the filter button's
				// close branch.
				popupWindow.dismiss();
				popupWindow = null;
				et_text.setEnabled(true);
				iv_saixuanarrow.setBackgroundDrawable(null);
				iv_saixuanarrow.setBackgroundResource(R.drawable.popnull);
				// fillDataType2 reads search_condition, which was set just above on this thread.
				fillDataType2();
			} else {
				// Name path: the field's text is the search name, and it is not cleared here,
				// unlike the suggestion path.
				String content = et_text.getText().toString();
				if ("".equals(content) || content == null) {
					MyUtils.showToast(SearchActivity.this, "搜索内容不能为空");
				} else {
					MyUtils.showToast(SearchActivity.this, "开始搜索");

					// list_type1 is shown at once and keeps its old rows until the reply clears
					// hand_adapter.
					list_type1.setVisibility(View.VISIBLE);
					list_type2.setVisibility(View.GONE);
					list.setVisibility(View.GONE);
					game_search_name = content;
					// The same non-empty test as just above, so this branch is reached only with a
					// non-empty name.
					if ("".equals(game_search_name) || game_search_name == null) {
						MyUtils.showToast(SearchActivity.this, "搜索条件不能为空");
					} else {
						Log.e("game_search_name", game_search_name);
						fillDataType1();
					}
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Returns false and shows a toast when the stored "user_uid" is empty or null, and true
	 * otherwise.
	 */
	public boolean userNotLogin() {
		boolean bo = true;
		String uid = sp.get("user_uid", "");
		// Both an empty string and null count as not logged in.
		if ("".equals(uid) || uid == null) {
			MyUtils.showToast(this, "请先登录");
			bo = false;
		} else {
			bo = true;
		}

		return bo;
	}

	/**
	 * Suggestion adapter with no rows of its own. It reads the activity's cursor field at each
	 * call, so replacing that field and calling notifyDataSetChanged is enough to redraw.
	 */
	private class NameAdapter extends BaseAdapter {

		public NameAdapter() {
		}

		@Override
		public int getCount() {
			// A null cursor gives zero rows, so getView is never asked for a row while no cursor
			// is set.
			return cursor != null ? cursor.getCount() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the row; the click listener reads the cursor directly
			// instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			ViewHolder holder;
			// A recycled row already carries its holder in its tag, so only new rows are inflated
			// and looked up.
			if (convertView == null) {
				view = inflater.inflate(R.layout.all_game_search_item, parent,
						false);
				holder = new ViewHolder();
				holder.tv_name = (TextView) view.findViewById(R.id.tv_game);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Moves the shared cursor, which the suggestion click listener also positions; both
			// run on the UI thread, so their moves do not interleave.
			cursor.moveToPosition(position);
			String sname = cursor.getString(cursor
					.getColumnIndex("gname"));
			holder.tv_name.setText(sname);

			return view;
		}

		private class ViewHolder {
			public TextView tv_name;
		}
	}

	/**
	 * Result adapter over a list held by reference. clear empties that same list, which the click
	 * listener of the same reply also captured.
	 */
	private class MyGameAdapter extends BaseAdapter {

		/**
		 * This field shares its name with the activity's ListView field list and shadows it inside
		 * this class.
		 */
		ArrayList<SouSou> list;

		public MyGameAdapter(ArrayList<SouSou> list) {
			this.list = list;
		}

		/**
		 * Appends the rows without notifying, so a caller must call notifyDataSetChanged for them
		 * to show.
		 */
		public void addMore(ArrayList<SouSou> list) {
			for (SouSou game : list) {
				this.list.add(game);
			}
		}

		/**
		 * Empties the wrapped list in place; the caller notifies afterwards, as both onPostExecute
		 * methods do.
		 */
		public void clear() {
			list.clear();
		}

		@Override
		public int getCount() {
			// The count follows the wrapped list, so after clear it becomes 0.
			return list.size();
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

			View view = convertView;
			ViewHolder holder;
			if (convertView == null) {
				// Each row shows a name and an image from the my_game_item layout.
				view = inflater.inflate(R.layout.my_game_item, parent, false);
				holder = new ViewHolder();
				holder.text_content = (TextView) view
						.findViewById(R.id.tv_ph_content);
				holder.image = (ImageView) view
						.findViewById(R.id.ph_iamgeview);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// A row whose name was never set, as in the single-object fallback, shows no text.
			holder.text_content.setText(list.get(position).name);
			// The loader fills the image asynchronously with the activity's options, so a null or
			// empty photo shows the head_notlogin placeholder.
			imageLoader.displayImage(list.get(position).photo, holder.image,
					options);
			return view;
		}

		private class ViewHolder {
			public ImageView image;
			public TextView text_content;
		}
	}

}
