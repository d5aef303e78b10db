/*
 * Wraps each remote call the app makes in one static method that builds the request, sends it at
 * once and hands back the raw response body as a String. Most methods send a GET to the host named
 * by the cardhub.host system property, with a shared set of fixed query parameters, their own
 * parameters, and the caller's sign value added last. Two methods send the same fields as a POST
 * form instead, and a few call the weibo.host, qq.host or maps.host endpoints without timestamp or
 * sign. Every method blocks the calling thread, lets transport errors escape as exceptions, and
 * returns null when the final status is not 200. Only sendGetLocation reads the body, pulling one
 * address string out of the JSON.
 */
package com.zensadex.sinacard.service;

import android.util.Log;

import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.StreamTool;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields and shares no state between calls, so the methods can be called in any order and
 * from any thread. Each call builds its own client, and the caller must already hold the timestamp
 * and sign values.
 */
public class CardHttpService {
	//--发送GETHTTP请求---
	public static String sendGetHttpClientShouYe(String timestamp,String sign) throws Exception {
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/template?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&type=1&";//首页
		// The base string already ends with "&", so only "sign=" plus the value is added here. The
		// other methods add "&sign=" themselves instead.
		String path=basepath+"sign"+"="+sign;
		// A new client is built on every call, so no cookies or open connections carry over from
		// one request to the next.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		// Runs synchronously and blocks until the response arrives. Network failures come out of
		// execute as IOException and pass straight to the caller, because the method declares
		// throws Exception.
		HttpResponse httpResponse = httpClient.execute(httpGet);
		// Logs the status code before the check, so failed calls also leave a log line.
		Log.e("--code--",httpResponse.getStatusLine().getStatusCode()+"");
		// Only an exact 200 counts as success. Any other final status, including other 2xx codes,
		// takes the null path with the body left unread.
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			// Builds the String from the bytes StreamTool returns, using the platform default
			// charset, because no charset is given here.
			String resultString=new String(data);
			return resultString;
		}
		// A null return means a non-200 status, not an empty body, so callers must check for null
		// before parsing.
		return null;
	}
	//--物评中心--
	public static String sendGetHttpClientWuPingCenter(String timestamp,int type,int page,int size,String sign) throws Exception {		
		// The int arguments are written as decimal text. For example, type 2, page 1 and size 10
		// add "&type=2&page=1&size=10" after the fixed parameters.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/item/item_list?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&type="+type+"&page="+page+"&size="+size;
		String path=basepath+"&sign="+sign+"";
		// Logs the full request URL, including the sign value, under this tag.
		Log.e("uPingCente", path);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);		
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			 String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//---排行榜---
	public static String sendGetHttpClientPaiHang(String timestamp,int type,int label,String sign) throws Exception {
		// Sends type and label as ints, just like the paging parameters of the item list call, but
		// with no page or size.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/item/rank_item?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&type="+type+"&label="+label;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--礼包详情--
	public static String sendGetHttpClientGameDetail(String timestamp,int id,String sign) throws Exception {
		
		// Identifies the item by the int id alone. The result is the raw info body for that id.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/item/info?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&id="+id;
		String path=basepath+"&sign="+sign+"";
		// Hands the finished URL to MyUtils.printLog before sending.
		MyUtils.printLog("urlurl111", path);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--GameDetail--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--领号--
	public static String sendClientPostLingHao(String timestamp,int id,String user_ip,String uid,String name,String ticket,String sign) throws Exception {
		// The parameters go in the request body as a form, not in the query string, so the URL is
		// the bare endpoint path.
		String path=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/card/ling";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(path);
		//--封装表单数据
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Sends the same fixed fields the GET methods put in their query strings. The order they
		// are added is the order they appear in the form body.
		parameters.add(new BasicNameValuePair("timestamp", timestamp));
		parameters.add(new BasicNameValuePair("version", "v2.0.0.0"));
		parameters.add(new BasicNameValuePair("partner_id", "YOUR_PARTNER_ID"));
		parameters.add(new BasicNameValuePair("format", "json"));
		parameters.add(new BasicNameValuePair("platform", "android"));
		// Turns the int id into text by joining it to an empty string. For example, id 42 is sent
		// as "42".
		parameters.add(new BasicNameValuePair("id", ""+id));
		parameters.add(new BasicNameValuePair("user_ip", user_ip));
		parameters.add(new BasicNameValuePair("uid", uid));
		parameters.add(new BasicNameValuePair("name", name));
		parameters.add(new BasicNameValuePair("ticket", ticket));
		parameters.add(new BasicNameValuePair("sign", sign));
		// Percent-encodes every value as UTF-8. For example, a name "a b" goes out as "a+b", so
		// the raw values in the list need no escaping.
		UrlEncodedFormEntity entity=new UrlEncodedFormEntity(parameters,"UTF-8");
		//设置表单实体
		httpPost.setEntity(entity);
		// Sends the form with the content type set by the entity. As with the GET methods,
		// IOException goes to the caller.
		HttpResponse httpResponse = httpClient.execute(httpPost);
		Log.e("--linghao--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--淘号--
	public static String sendGetHttpClientTaoHao(String timestamp,int id,String sign) throws Exception {	
		// Same query shape as the item info call but on the tao endpoint. The int id is written as
		// decimal text.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/card/tao?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&id="+id;
		String path=basepath+"&sign="+sign+"";
		Log.e("--TaoHaopath--", path);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--TaoHao--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--存卡箱数据--
	public static String sendGetHttpClientCunKaXiang(String timestamp,String uid,int page,int size,String ticket,String sign) throws Exception {		
		// uid and ticket are put into the query unescaped, so they must already be URL-legal. Only
		// page and size are numbers.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/card?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&page="+page+"&size="+size+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--CunKaXiang--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--游戏礼包--
	public static String sendGetHttpClientYouXiLiBao(String timestamp,String gid,int page,int size,String sign) throws Exception {		
		// Unlike the other list calls, gid is a String, and it is inserted into the query as
		// given.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/item/list_item?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&gid="+gid+"&page="+page+"&size="+size;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		// Logs the URL before execute, so it shows up even when the request then fails.
		Log.e("libao path:", path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--新浪用户信息--
	public static String sendGetUserInformation(String source,String access_token,String uid) throws Exception {		
		// Uses the weibo.host property with its own default host. This call carries no timestamp,
		// version or sign, only source, access_token and uid, each inserted unescaped.
		String basepath=System.getProperty("weibo.host", "https://api.weibo.com")+"/2/users/show.json?source="+source+"&access_token="+access_token+"&uid="+uid;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(basepath);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--UserInformationcode--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--回收TOKEN--
	public static String sendCancelToken(String access_token) throws Exception {		
		// The access token is the only parameter. The raw body on 200 is returned just like the
		// other calls, and nothing here checks what it says.
		String basepath=System.getProperty("weibo.host", "https://api.weibo.com")+"/oauth2/revokeoauth2?access_token="+access_token;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(basepath);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--CancelTokencode--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--删除存卡箱--
	public static String sendGetHttpClientDeleteChuKaXiang(String timestamp,String uid,String cid,String id,String ticket,String sign) throws Exception {		
		// cid and id are Strings inserted into the query unescaped, together with uid and ticket.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/card_delete?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&cid="+cid+"&id="+id+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--DeleteChuKaXiang--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--搜索游戏--
	public static String sendGetHttpClientSearchType2(String timestamp,String condition,int page,int size,String sign) throws Exception {		
		// Only condition is passed through URLEncoder with UTF-8. For example, "a b" becomes
		// "a+b", and a null condition throws NullPointerException before any request is sent.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/search?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&type=2&condition="+URLEncoder.encode(condition, "UTF-8")+"&page="+page+"&size="+size;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--SearchType2--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--搜索礼包--
	public static String sendGetHttpClientSearchType1(String timestamp,String name,int page,int size,String sign) throws Exception {		
		// Uses the same search path as the condition search but with type=1, and the encoded text
		// goes in a parameter called name instead of condition.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/search?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&type=1&name="+URLEncoder.encode(name, "UTF-8")+"&page="+page+"&size="+size;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--SearchType1--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--我的预订--
	public static String sendGetHttpClientWoDeYuDing(String timestamp,String uid,String ticket,String sign) throws Exception {		
		// Takes no paging, so it returns whatever the card_booked endpoint sends for this uid and
		// ticket.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/card_booked?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--WoDeYuDing--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--预约--
	public static String sendGetHttpClientUserBook(String timestamp,String gid,String id,String uid,String username,String ip,String ticket,String sign) throws Exception {		
		// Of the eight arguments only username is URL-encoded. gid, id, uid, ip and ticket go in
		// as given.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/card_book?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&gid="+gid+"&id="+id+"&uid="+uid+"&username="+URLEncoder.encode(username, "UTF-8")+"&ip="+ip+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--bookyuding--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--取消预约--
	public static String sendGetHttpClientCancelUserBook(String timestamp,String id,String uid,String ticket,String sign) throws Exception {		
		// The cancel call takes id, uid and ticket but no gid, unlike the booking call it undoes.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/card_booked_cancel?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&id="+id+"&uid="+uid+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--cancelyuding--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--我的通知--
	public static String sendGetHttpClientMyNotice(String timestamp,String uid,int page,int size,String ticket,String sign) throws Exception {		
		// Paged like the card box call, with page and size as ints and uid and ticket as raw
		// strings.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/notice?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&page="+page+"&size="+size+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--推送--
	public static String sendGetHttpClientTuiSong(String timestamp,String uid,String appid,String channel_id,String user_id,String ticket,String sign) throws Exception {		
		// The appid argument is sent under the query name app_id. channel_id and user_id keep
		// their own names.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/bindAndroidUserPushInfo?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&app_id="+appid+"&channel_id="+channel_id+"&user_id="+user_id+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--tuisong--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--删除通知--
	public static String sendGetHttpClientDeleteNotice(String timestamp,String uid,String nid,String ticket,String sign) throws Exception {		
		// nid picks the notice to delete. It is inserted unescaped together with uid and ticket.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/user/delete_notice?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&nid="+nid+"&ticket="+ticket;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--deleteNotice--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--所有游戏--
	public static String sendGetHttpClientAllGame(String timestamp,String sign) throws Exception {		
		// Sends only the fixed parameters and sign, with no call-specific fields.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/getallgame?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android";
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--AllGame--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//---新版本---
	public static String sendGetHttpClientNewVersion(String timestamp,String platform,String sign) throws Exception {		
		// platform comes from the caller here instead of being fixed to android as in the other
		// cardhub calls.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/version?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform="+platform;
		String path=basepath+"&sign="+sign+"";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--NewVersion--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//---用户反馈---
	public static String sendGetHttpClientUserFeedBack(String timestamp,String uid,String mail,String title,String content,String sign) throws Exception {		
		// title and content are URL-encoded as UTF-8, but uid and mail go in unescaped.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/feedback?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&mail="+mail+"&title="+URLEncoder.encode(title, "UTF-8")+"&content="+URLEncoder.encode(content, "UTF-8");
		String path=basepath+"&sign="+sign+"";
		
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		
		HttpResponse httpResponse = httpClient.execute(httpGet);
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}	
	
	//--用户登陆行为--
	public static String sendClientPostLoginAction(String timestamp,String uid,String platform,String version,String district,String sign) throws Exception {		
		// Like the ling call, this is a form POST to the bare endpoint, with the fields in the
		// body.
		String path=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/sundry/loginbehavior";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(path);
		//--封装表单数据
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("timestamp", timestamp));
		parameters.add(new BasicNameValuePair("version", "v2.0.0.0"));
		parameters.add(new BasicNameValuePair("partner_id", "YOUR_PARTNER_ID"));
		parameters.add(new BasicNameValuePair("format", "json"));
		// platform is supplied by the caller rather than fixed, matching the version-check call.
		parameters.add(new BasicNameValuePair("platform", platform));
		parameters.add(new BasicNameValuePair("uid", uid));
		// The caller's version argument goes in the field "v". The "version" field above always
		// carries the fixed string.
		parameters.add(new BasicNameValuePair("v", version));
		parameters.add(new BasicNameValuePair("district", district));
		parameters.add(new BasicNameValuePair("sign", sign));
		UrlEncodedFormEntity entity=new UrlEncodedFormEntity(parameters,"UTF-8");
		//设置表单实体
		httpPost.setEntity(entity);
		HttpResponse httpResponse = httpClient.execute(httpPost);
		// Logs the whole status line (protocol, code and reason phrase), then the code alone under
		// a second tag.
		Log.e("--LoginActionStatusLine--",httpResponse.getStatusLine().toString());
		Log.e("--LoginAction--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--QQ空间分享--
	public static String sendClientPostQQZone(String access_token,String oauth_consumer_key,String openid,String title,String content) throws Exception {		
		// Uses the qq.host property and its own default. The form carries the OAuth fields, title,
		// content and format=json, with no timestamp or sign.
		String path=System.getProperty("qq.host", "https://graph.qq.com")+"/blog/add_one_blog";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost=new HttpPost(path);
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("access_token", access_token));
		parameters.add(new BasicNameValuePair("oauth_consumer_key", oauth_consumer_key));
		parameters.add(new BasicNameValuePair("openid", openid));
		parameters.add(new BasicNameValuePair("title", title));
		parameters.add(new BasicNameValuePair("content", content));
		parameters.add(new BasicNameValuePair("format", "json"));
		
		// UTF-8 form encoding covers title and content, so non-ASCII text reaches the server
		// percent-encoded.
		UrlEncodedFormEntity entity=new UrlEncodedFormEntity(parameters,"UTF-8");
		
		//设置表单实体
		httpPost.setEntity(entity);
		HttpResponse httpResponse = httpClient.execute(httpPost);
		Log.e("--QQZone--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--判断用户是否已预约--
	public static String sendGetHttpClientUser_is_Yuding(String timestamp,String uid,String gid,String sign) throws Exception {		
		// Checks booking state for one uid and gid pair. Both values are inserted unescaped, and
		// the URL is logged before sending.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/item/is_preordered?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&uid="+uid+"&gid="+gid;
		String path=basepath+"&sign="+sign+"";
		Log.e("--is_Yuding--", path);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--is_Yuding--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//--判断淘号是否开启--
	public static String sendGetHttpClientTaoHao_isOpen(String timestamp,String id,String sign) throws Exception {	
		// Takes id as a String here, while the tao call takes an int, so callers pass the value in
		// different forms.
		String basepath=System.getProperty("cardhub.host", "https://api.cardhub.example")+"/ka/app/item/can_tao?timestamp="+timestamp+"&version=v2.0.0.0&partner_id=YOUR_PARTNER_ID&format=json&platform=android&id="+id;
		String path=basepath+"&sign="+sign+"";
		Log.e("--TaoHao_isOpen--", path);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		Log.e("--TaoHao_isOpen--",httpResponse.getStatusLine().getStatusCode()+"");
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			InputStream inputStream=httpResponse.getEntity().getContent();
			byte[] data=StreamTool.getStreamBytes(inputStream);
			String resultString=new String(data);
			return resultString;
		}
		return null;
	}
	//!!--获取地址-帮助--
	public static String sendGetLocation(String jingdu,String weidu) throws Exception {
		// Joins jingdu and weidu with a comma in that order into the latlng value. For example,
		// "1.5" and "2.5" give latlng=1.5,2.5. The host comes from maps.host, and no sign is
		// added.
		String basepath=System.getProperty("maps.host", "http://maps.googleapis.com")+"/maps/api/geocode/json?latlng="+jingdu+","+weidu+"&sensor=false&language=Zh-cn";
		String path=basepath;
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet=new HttpGet(path);
		HttpResponse httpResponse = httpClient.execute(httpGet);
		if (httpResponse.getStatusLine().getStatusCode()==200) {
			// The try only catches JSONException. An IOException while reading the body still
			// leaves the method and reaches the caller.
			try {
				InputStream inputStream = httpResponse.getEntity().getContent();
				byte[] data = StreamTool.getStreamBytes(inputStream);
				String resultString = new String(data);
				JSONArray jArray = new JSONArray();
				JSONObject jObject = new JSONObject(resultString);
				// Takes the results array from the top-level object. A missing key throws
				// JSONException, which is caught below.
				jArray=jObject.getJSONArray("results");				
				// Uses only the first result. An empty results array makes get(0) throw
				// JSONException, so the method ends up returning null.
				JSONObject jo=(JSONObject) jArray.get(0);				
				// Returns that entry's formatted_address as a String. If the key is missing, the
				// JSONException is caught and the method returns null.
				String  Location=jo.get("formatted_address").toString();
				return Location;
			} catch (JSONException e) {
				// Prints the stack trace and then falls through to the null return, so a parse
				// failure looks the same to the caller as a non-200 status.
				e.printStackTrace();
			}
		}
		// Returns null on a non-200 status or on any JSON problem. It returns a String only when
		// the first result has a formatted_address.
		return null;
	}
}
