package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.HttpUtil;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.TokenUtil;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Every CardHttpService call against the card-centre stand-in. */
public class CardHttpServiceTest extends CardTestBase {
	static final String T = "1700000000";

	/** A token for the stand-in's user 1001, through the Weibo endpoints. */
	String token() throws Exception {
		String code = new JSONObject(HttpUtil.post(server.base() + "/oauth2/authorize",
				Collections.singletonMap("client_id", "YOUR_CLIENT_ID"))).getString("code");
		return new TokenUtil().getToken(code).getToken();
	}

	static JSONObject json(String s) throws Exception {
		return new JSONObject(s);
	}

	@Test
	public void searchReturnsWhatTheStandInHolds() throws Exception {
		JSONArray two = json(CardHttpService.sendGetHttpClientSearchType1(T, "天龙", 1, 1000, "s")).getJSONArray("data");
		assertEquals(2, two.length());
		assertEquals("101", two.getJSONObject(0).getString("id"));
		assertEquals("神仙道礼包", json(CardHttpService.sendGetHttpClientSearchType1(T, "神仙", 1, 1000, "s"))
				.getJSONObject("data").getString("name"));
		assertEquals(3, json(CardHttpService.sendGetHttpClientSearchType2(T, "2-6-0-0-0-0-0", 1, 1000, "s"))
				.getJSONArray("data").length());
		assertEquals("102", json(CardHttpService.sendGetHttpClientSearchType1(T, "天龙", 2, 1, "s")).getJSONObject("data").getString("id"));
		assertEquals("", CardHttpService.sendGetHttpClientSearchType1(T, "不存在", 1, 1000, "s"));
	}

	@Test
	public void catalogueCalls() throws Exception {
		assertEquals(4, json(CardHttpService.sendGetHttpClientAllGame(T, MyUtils.getAllGame(T))).getJSONArray("data").length());
		JSONObject info = json(CardHttpService.sendGetHttpClientGameDetail(T, 102, "s")).getJSONObject("data");
		assertEquals("1", info.getString("gid"));
		assertEquals("0", info.getString("open"));
		assertEquals("100", info.getString("left"));
		assertEquals("fail", json(CardHttpService.sendGetHttpClientGameDetail(T, 999, "s")).getString("result"));
		assertEquals(2, json(CardHttpService.sendGetHttpClientYouXiLiBao(T, "1", 1, 1000, "s")).getJSONArray("data").length());
		assertEquals(3, json(CardHttpService.sendGetHttpClientWuPingCenter(T, 2, 1, 10, "s")).getJSONArray("data").length());
		assertEquals("天天酷跑新手卡", json(CardHttpService.sendGetHttpClientShouYe(T, "s")).getJSONArray("data")
				.getJSONObject(0).getString("name"));
		assertEquals("1", json(CardHttpService.sendGetHttpClientPaiHang(T, 2, 1, "s")).getJSONArray("data")
				.getJSONObject(0).getString("rank"));
		JSONObject version = json(CardHttpService.sendGetHttpClientNewVersion(T, "1", "s")).getJSONObject("data");
		assertEquals("v2.0", version.getString("version"));
		assertTrue(version.getString("link").startsWith(server.base()));
	}

	@Test
	public void claimPickAndCardBox() throws Exception {
		String tk = token();
		assertEquals("fail", json(CardHttpService.sendGetHttpClientTaoHao_isOpen(T, "101", "s")).getString("result"));
		assertEquals("TL-0001", json(CardHttpService.sendClientPostLingHao(T, 101, "1.2.3.4", "1001", "n", tk, "s"))
				.getJSONObject("data").getString("card_code"));
		assertEquals("您已经领过了", json(CardHttpService.sendClientPostLingHao(T, 101, "ip", "1001", "n", tk, "s")).getString("msg"));
		assertEquals("号已经领完了", json(CardHttpService.sendClientPostLingHao(T, 401, "ip", "1001", "n", tk, "s")).getString("msg"));
		assertEquals("礼包未开放", json(CardHttpService.sendClientPostLingHao(T, 102, "ip", "1001", "n", tk, "s")).getString("msg"));
		assertEquals("ticket无效", json(CardHttpService.sendClientPostLingHao(T, 201, "ip", "1001", "n", "bad", "s")).getString("msg"));
		assertEquals("succ", json(CardHttpService.sendGetHttpClientTaoHao_isOpen(T, "101", "s")).getString("result"));
		CardHttpService.sendGetHttpClientTaoHao(T, 101, "s");
		JSONObject picked = json(CardHttpService.sendGetHttpClientTaoHao(T, 101, "s")).getJSONArray("data").getJSONObject(0);
		assertEquals("TL-0001", picked.getString("card_code"));
		assertEquals("2", picked.getString("total"));
		JSONObject card = json(CardHttpService.sendGetHttpClientCunKaXiang(T, "1001", 1, 1000, tk, "s")).getJSONObject("data");
		assertEquals("TL-0001", card.getString("card_code"));
		assertEquals("fail", json(CardHttpService.sendGetHttpClientCunKaXiang(T, "1001", 1, 1000, "bad", "s")).getString("result"));
		CardHttpService.sendGetHttpClientDeleteChuKaXiang(T, "1001", card.getString("cid"), "101", tk, "s");
		assertEquals(0, json(CardHttpService.sendGetHttpClientCunKaXiang(T, "1001", 1, 1000, tk, "s")).getJSONArray("data").length());
	}

	@Test
	public void bookingsAndNotices() throws Exception {
		String tk = token();
		assertEquals("0", json(CardHttpService.sendGetHttpClientUser_is_Yuding(T, "1001", "1", "s")).getString("data"));
		assertEquals("succ", json(CardHttpService.sendGetHttpClientUserBook(T, "1", "102", "1001", "卡友 小新", "ip", tk, "s")).getString("result"));
		assertEquals("fail", json(CardHttpService.sendGetHttpClientUserBook(T, "1", "102", "1001", "n", "ip", tk, "s")).getString("result"));
		assertEquals("fail", json(CardHttpService.sendGetHttpClientUserBook(T, "1", "101", "1001", "n", "ip", tk, "s")).getString("result"));
		assertEquals("1", json(CardHttpService.sendGetHttpClientUser_is_Yuding(T, "1001", "1", "s")).getString("data"));
		assertEquals("102", json(CardHttpService.sendGetHttpClientWoDeYuDing(T, "1001", tk, "s")).getJSONObject("data").getString("item_id"));
		CardHttpService.sendGetHttpClientCancelUserBook(T, "1", "1001", tk, "s");
		assertEquals(0, json(CardHttpService.sendGetHttpClientWoDeYuDing(T, "1001", tk, "s")).getJSONArray("data").length());
		JSONArray notices = json(CardHttpService.sendGetHttpClientMyNotice(T, "1001", 1, 1000, tk, "s")).getJSONArray("data");
		assertEquals(2, notices.length());
		CardHttpService.sendGetHttpClientDeleteNotice(T, "1001", notices.getJSONObject(0).getString("nid") + ","
				+ notices.getJSONObject(1).getString("nid"), tk, "s");
		assertEquals(0, json(CardHttpService.sendGetHttpClientMyNotice(T, "1001", 1, 1000, tk, "s")).getJSONArray("data").length());
	}

	@Test
	public void reportsAndWeiboCalls() throws Exception {
		String tk = token();
		assertEquals("succ", json(CardHttpService.sendGetHttpClientUserFeedBack(T, "1001", "mail", "意见反馈", "很好 用", "s")).getString("result"));
		assertEquals("很好 用", server.recorded.get(0).get("content"));
		assertEquals("fail", json(CardHttpService.sendGetHttpClientUserFeedBack(T, "1001", "mail", "意见反馈", "", "s")).getString("result"));
		assertEquals("succ", json(CardHttpService.sendClientPostLoginAction(T, "1001", "android", "v2.0", "", "s")).getString("result"));
		assertEquals("succ", json(CardHttpService.sendGetHttpClientTuiSong(T, "1001", "a", "c", "u", tk, "s")).getString("result"));
		assertEquals("fail", json(CardHttpService.sendGetHttpClientTuiSong(T, "1001", "a", "c", "u", "bad", "s")).getString("result"));
		assertEquals("卡友小新", json(CardHttpService.sendGetUserInformation("key", tk, "1001")).getString("screen_name"));
		assertEquals("标题", json(CardHttpService.sendClientPostQQZone("t", "k", "o", "标题", "c")).getJSONObject("data").getString("title"));
		assertEquals("39.9,116.4", CardHttpService.sendGetLocation("39.9", "116.4"));
		assertEquals("true", json(CardHttpService.sendCancelToken(tk)).getString("result"));
		assertNull(CardHttpService.sendGetUserInformation("key", tk, "1001"));
	}
}
