/*
 * Static helpers for an Android client, used by its fragments and requests. They cover logging,
 * caching images on external storage, closing the popups that several fragments keep in static
 * fields, reading the Wi-Fi IP, checking connectivity and converting full-width text. Most of the
 * class is request signing. Every get...Sign method joins a timestamp, a fixed version, an app id,
 * "json", a platform segment, the request's own fields in a fixed order and a trailing secret,
 * then returns the lowercase MD5 of the result. processBitmapToSDcard and takeBitmap share one
 * file-naming rule, so an image saved by the first can be found by the second.
 */
package com.zensadex.sinacard.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.zensadex.sinacard.fragment.CunChuCardFragment;
import com.zensadex.sinacard.fragment.MyYuDingFragment;
import com.zensadex.sinacard.fragment.PersonCenterFragment_Login;
import com.zensadex.sinacard.fragment.SearchFragment;
import com.zensadex.sinacard.fragment.TongZhiFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class MyUtils {
	/**
	 * Always true here, so printLog always writes. Setting it false silences every printLog call
	 * at once.
	 */
	private static boolean mark = true;

	/**
	 * Writes at error level, so these messages show even when the log is filtered to errors only.
	 */
	public static void printLog(String tag, String msg) {
		if (mark) {
			Log.e(tag, msg);
		}
	}

	/**
	 * Saves the image as a quality-100 JPEG in the root of external storage. The file name is the
	 * MD5 of the URL plus ".jpg", and a file already there under that name is overwritten.
	 * takeBitmap finds the file through the same rule, so changing the rule in one method breaks
	 * the other.
	 */
	public void processBitmapToSDcard(Bitmap bitmap, String url) {
		String image_name = MD5Encoder.encode(url);
		File file = new File(Environment.getExternalStorageDirectory(),
				image_name + ".jpg");
		FileOutputStream out;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The static field is set to null after dismissing, so a second call does nothing. The four
	 * methods below apply the same rule to other fragments' popups.
	 */
	public static void dismisspop() {
		if (PersonCenterFragment_Login.popupWindow != null) {
			PersonCenterFragment_Login.popupWindow.dismiss();
			PersonCenterFragment_Login.popupWindow = null;
		}
	}

	public static void dismisspopSearchFragment() {
		if (SearchFragment.popupWindow != null) {
			SearchFragment.popupWindow.dismiss();
			SearchFragment.popupWindow = null;
		}
	}

	public static void dismisspop_TongZhi() {
		if (TongZhiFragment.popupWindow != null) {
			TongZhiFragment.popupWindow.dismiss();
			TongZhiFragment.popupWindow = null;
		}
	}

	public static void dismisspop_CunChuCard() {
		if (CunChuCardFragment.popupWindow != null) {
			CunChuCardFragment.popupWindow.dismiss();
			CunChuCardFragment.popupWindow = null;
		}
	}

	public static void dismisspop_MyYuDing() {
		if (MyYuDingFragment.popupWindow != null) {
			MyYuDingFragment.popupWindow.dismiss();
			MyYuDingFragment.popupWindow = null;
		}
	}

	/**
	 * Shows the cached file only if processBitmapToSDcard saved one for this exact URL. If not, it
	 * returns false and leaves the view untouched.
	 */
	public static boolean takeBitmap(String headurl, ImageView head) {
		String image_name = MD5Encoder.encode(headurl);
		File file = new File(Environment.getExternalStorageDirectory(),
				image_name + ".jpg");
		if (file.exists()) {
			Uri imageuri = Uri.fromFile(file);
			head.setImageURI(imageuri);
			return true;
		} else {
			return false;
		}
	}

	public static String getUserIP(Context context) {
		WifiManager mainWifi = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
		WifiInfo info = mainWifi.getConnectionInfo();

		int ipAddress = info.getIpAddress();

		// treat the address as unsigned so octets >= 128 are not sign-extended
		long ip_long = ipAddress & 0xFFFFFFFFL;
		String ip = longToIP(ip_long);
		String[] ips = ip.split("\\.");

		// the Wi-Fi address is little-endian, so the octets are reversed
		String user_ip = "127.0.0.1";
		try {
			user_ip = ips[3] + "." + ips[2] + "." + ips[1] + "." + ips[0];
		} catch (Exception e) {

		}
		return user_ip;
	}

	/**
	 * Splits the low 32 bits into four decimal octets, most significant first. The input must lie
	 * in 0 to 2^32-1, which getUserIP ensures by masking. Any higher bits would end up in the
	 * first octet.
	 */
	public static String longToIP(long ipaddress) {
		StringBuffer sb = new StringBuffer("");
		// 直接右移24位
		sb.append(String.valueOf(ipaddress >>> 24));
		sb.append(".");
		// 将高8位置0，然后右移16位
		sb.append(String.valueOf((ipaddress & 0x00FFFFFF) >>> 16));
		sb.append(".");
		// 将高16位置0，然后右移8位
		sb.append(String.valueOf((ipaddress & 0x0000FFFF) >>> 8));
		sb.append(".");
		// 将高24位置0
		sb.append(String.valueOf((ipaddress & 0x000000FF)));
		return sb.toString();
	}

	/**
	 * Returns false when there is no active network at all. Otherwise it reports whether that
	 * network is available, which is not the same as being connected.
	 */
	public static boolean hasNetwork(Context context) {
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(context.CONNECTIVITY_SERVICE);
		NetworkInfo networInfo = conManager.getActiveNetworkInfo();
		if (networInfo != null) {
			return networInfo.isAvailable();
		}
		return false;
	}

	/**
	 * 判断Wifi是否打开
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A Wi-Fi link that is still connecting already counts as true.
		NetworkInfo.State mWifi = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();
		if (NetworkInfo.State.CONNECTED == mWifi || NetworkInfo.State.CONNECTING == mWifi) {
			return true;
		}
		return false;
	}

	/**
	 * 全角转半角的方法
	 * 
	 * @param input
	 * @return
	 */
	public static String ToDBC(String input) {
		// Changes only the full-width space and code points 65281 through 65374; every other
		// character is copied unchanged. For example, 65281 minus 65248 gives 33, so the
		// full-width exclamation mark becomes "!".
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				// 全角空格为12288，半角空格为32
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375) {
				// 其他符号都转换为半角 如＃， ！
				c[i] = (char) (c[i] - 65248);
				continue;
			}
		}
		return new String(c);
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static String getDateMonth() {
		String[] mons = new String[] { "01", "02", "03", "04", "05", "06",
				"07", "08", "09", "10", "11", "12" };

		Calendar c = Calendar.getInstance();// 可以对每个时间域单独修改
		int year = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so January is index 0 and picks "01". The result has
		// the form year, dash, two-digit month.
		int month = c.get(Calendar.MONTH);
		String date = year + "-" + mons[month];

		return date;
	}

	/**
	 * The first ten digits of the millisecond clock are the whole seconds since the epoch, as long
	 * as that value has 13 digits. Unlike the other signers, this one makes its own timestamp and
	 * signs a constant "1" in place of request fields.
	 */
	public static String getSinaSign() {
		String timestamp = String.valueOf(System.currentTimeMillis())
				.substring(0, 10);
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + "1" + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getCenterSign(String timestamp, int type, int page,
			int limit) {
		// Numbers are appended as decimal text with no separator. For example, type 3, page 1 and
		// limit 20 add "3120". Reordering the fields gives a different digest.
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + type + page + limit
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getPaiHangSign(String timestamp, int type, int label) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + type + label + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getGameDetailSign(String timestamp, int id) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + id + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getNewVersionSign(String timestamp) {
		// Unlike the other signers, this one has no "android" segment: "json" is followed directly
		// by "1" and the secret.
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json" + "1"
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getCunKaXiangSign(String timestamp, String uid,
			int page, int limit, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + uid + page + limit + ticket
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getTuiSongSign(String timestamp, String uid,
			String appid, String channel_id, String user_id, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + uid + appid + channel_id + user_id + ticket
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getPostLingHaoSign(String timestamp, int id,
			String user_ip, String uid, String name, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + id + user_ip + uid + name + ticket
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getPostUserActionSign(String timestamp, String uid,
			String platform, String version, String district) {
		// platform is not part of the signature
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + uid + version + district
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getTaoHaoSign(String timestamp, int game_id) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + game_id + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getYouXiLiBaoSign(String timestamp, String gid,
			int page, int limit) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + gid + page + limit
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getDeleteChuKaXiangSign(String timestamp,
			String uid, String cid, String id, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + uid + cid + id + ticket
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getSearchSignType2(String timestamp,
			String condition, int page, int limit) {
		// The search type is written as the literal 2 right after the platform segment.
		// getSearchSignType1 writes 1 in the same place, so the two digests differ even for the
		// same text.
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + 2 + condition + page + limit
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getSearchSignType1(String timestamp,
			String name, int page, int limit) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + 1 + name + page + limit
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getWoDeYuDingSign(String timestamp, String uid,
			String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + (uid) + ticket + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getUserBookSign(String timestamp, String gid, String id,
			String uid, String username, String ip, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + gid + id + (uid) + username + ip + ticket
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getUserCancelBookSign(String timestamp, String id,
			String uid, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + id + uid + ticket + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getMyNoticeSign(String timestamp, String uid, int page,
			int limit, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + (uid) + page + limit + ticket + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getUserFeedBackSign(String timestamp, String uid,
			String email, String title, String content) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + (uid) + email + title + content
				+ "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getAllGame(String timestamp) {
		// Signs only the shared prefix and the secret, with no request fields.
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getDeleteNoticeSign(String timestamp, String uid,
			String id, String ticket) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + (uid) + id + ticket + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getUser_is_YuDingSign(String timestamp, String uid,
			String gid) {
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + (uid) + gid + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}

	public static String getTaoHao_isOpen(String timestamp, String id) {
		// Signs only the id, so it produces the same digest as getGameDetailSign and getTaoHaoSign
		// whenever this id string equals their decimal number.
		String waitmd5 = timestamp + "v2.0.0.0" + "YOUR_APP_ID" + "json"
				+ "android" + id + "YOUR_APP_SECRET";
		String sign = MD5Encoder.encode(waitmd5);
		return sign.toLowerCase();
	}
}
