/*
 * Runs each CardHttpService call against the server field inherited from CardTestBase, with the
 * fixed timestamp T, and checks the JSON in the replies. Tests that need a signed-in user get a
 * token from token(), which requests a code and exchanges it through TokenUtil. Within each test
 * the calls are ordered: a claimed code must exist before the pick list and card box show it, and
 * a booking or notice must exist before it is cancelled or deleted. Each such test ends by
 * checking that the list is empty again.
 */
package com.zensadex.sinacard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zensadex.sinacard.service.CardHttpService;
import com.zensadex.sinacard.ui.util.HttpUtil;
import com.zensadex.sinacard.ui.util.MyUtils;
import com.zensadex.sinacard.ui.util.TokenUtil;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Every CardHttpService call against the card-centre stand-in. */
public class CardHttpServiceTest extends CardTestBase {
	static final String T = "1700000000";

	/** A token for the stand-in's user 1001, through the Weibo endpoints. */
	String token() throws Exception {
		// The code comes straight from a POST to the authorize endpoint, with no user interaction.
		String code = new JSONObject(HttpUtil.post(server.base() + "/oauth2/authorize",
				Collections.singletonMap("client_id", "YOUR_CLIENT_ID"))).getString("code");
		return new TokenUtil().getToken(code).getToken();
	}

	static JSONObject json(String s) throws Exception {
		return new JSONObject(s);
	}

	@Test
	public void searchReturnsWhatTheStandInHolds() throws Exception {
		// A single match comes back as a data object, not an array; MainActivity's notice count
		// treats that same shape as 1.
		assertEquals("神仙道礼包", json(CardHttpService.sendGetHttpClientSearchType1(T, "神仙", 1, 1000, "s"))
				.getJSONObject("data").getString("name"));
		assertEquals(4, json(CardHttpService.sendGetHttpClientSearchType2(T, "2-6-0-0-0-0-0", 1, 1000, "s"))
				.getJSONArray("data").length());
		// A filter that is not dash-separated gets an empty body instead of JSON.
		assertEquals("", CardHttpService.sendGetHttpClientSearchType2(T, "2 6", 1, 1000, "s"));
	}

	@Test
	public void catalogueCalls() throws Exception {
		assertEquals(4, json(CardHttpService.sendGetHttpClientAllGame(T, MyUtils.getAllGame(T))).getJSONArray("data").length());
		assertEquals("1", json(CardHttpService.sendGetHttpClientGameDetail(T, 102, "s")).getJSONObject("data").getString("gid"));
		assertEquals(3, json(CardHttpService.sendGetHttpClientYouXiLiBao(T, "1", 1, 1000, "s")).getJSONArray("data").length());
		assertEquals(4, json(CardHttpService.sendGetHttpClientWuPingCenter(T, 2, 1, 10, "s")).getJSONArray("data").length());
		assertEquals(6, json(CardHttpService.sendGetHttpClientShouYe(T, "s")).getJSONArray("data").length());
		assertEquals(4, json(CardHttpService.sendGetHttpClientPaiHang(T, 2, 1, "s")).getJSONArray("data").length());
		assertEquals("v2.0", json(CardHttpService.sendGetHttpClientNewVersion(T, "1", "s")).getJSONObject("data").getString("version"));
	}

	@Test
	public void claimPickAndCardBox() throws Exception {
		String tk = token();
		// Claiming package 101 gives user 1001 the code TL-0001, which the next three checks
		// expect to find.
		assertEquals("TL-0001", json(CardHttpService.sendClientPostLingHao(T, 101, "1.2.3.4", "1001", "n", tk, "s"))
				.getJSONObject("data").getString("card_code"));
		assertEquals("succ", json(CardHttpService.sendGetHttpClientTaoHao_isOpen(T, "101", "s")).getString("result"));
		assertEquals("TL-0001", json(CardHttpService.sendGetHttpClientTaoHao(T, 101, "s")).getJSONArray("data")
				.getJSONObject(0).getString("card_code"));
		// With one stored card, data is an object; its cid and package id 101 identify the card to
		// delete.
		JSONObject card = json(CardHttpService.sendGetHttpClientCunKaXiang(T, "1001", 1, 1000, tk, "s")).getJSONObject("data");
		assertEquals("TL-0001", card.getString("card_code"));
		CardHttpService.sendGetHttpClientDeleteChuKaXiang(T, "1001", card.getString("cid"), "101", tk, "s");
		// After the deletion, data is an empty array.
		assertEquals(0, json(CardHttpService.sendGetHttpClientCunKaXiang(T, "1001", 1, 1000, tk, "s")).getJSONArray("data").length());
	}

	@Test
	public void bookingsAndNotices() throws Exception {
		String tk = token();
		// Books package 102 of game 1 for the same user, with a nickname that contains a space.
		assertEquals("succ", json(CardHttpService.sendGetHttpClientUserBook(T, "1", "102", "1001", "卡友 小新", "ip", tk, "s")).getString("result"));
		// Booking status reads "1", the value PackageDetailActivity treats as booked.
		assertEquals("1", json(CardHttpService.sendGetHttpClientUser_is_Yuding(T, "1001", "1", "s")).getString("data"));
		assertEquals("102", json(CardHttpService.sendGetHttpClientWoDeYuDing(T, "1001", tk, "s")).getJSONObject("data").getString("item_id"));
		CardHttpService.sendGetHttpClientCancelUserBook(T, "102", "1001", tk, "s");
		assertEquals(0, json(CardHttpService.sendGetHttpClientWoDeYuDing(T, "1001", tk, "s")).getJSONArray("data").length());
		JSONArray notices = json(CardHttpService.sendGetHttpClientMyNotice(T, "1001", 1, 1000, tk, "s")).getJSONArray("data");
		assertEquals(2, notices.length());
		// Several nids go in one call, joined by a comma.
		CardHttpService.sendGetHttpClientDeleteNotice(T, "1001", notices.getJSONObject(0).getString("nid") + ","
				+ notices.getJSONObject(1).getString("nid"), tk, "s");
		assertEquals(0, json(CardHttpService.sendGetHttpClientMyNotice(T, "1001", 1, 1000, tk, "s")).getJSONArray("data").length());
	}

	@Test
	public void reportsAndWeiboCalls() throws Exception {
		String tk = token();
		assertEquals(Arrays.asList("succ", "succ", "succ"), Arrays.asList(
				json(CardHttpService.sendGetHttpClientUserFeedBack(T, "1001", "mail", "意见反馈", "很好 用", "s")).getString("result"),
				json(CardHttpService.sendClientPostLoginAction(T, "1001", "android", "v2.0", "", "s")).getString("result"),
				json(CardHttpService.sendGetHttpClientTuiSong(T, "1001", "a", "c", "u", tk, "s")).getString("result")));
		// recorded holds request parameters in call order: index 0 is the feedback, 1 the login
		// report and 2 the push call. The space in the content must arrive unchanged.
		assertEquals(Arrays.asList("很好 用", "v2.0", "a"), Arrays.asList(server.recorded.get(0).get("content"),
				server.recorded.get(1).get("v"), server.recorded.get(2).get("app_id")));
		assertEquals("卡友小新", json(CardHttpService.sendGetUserInformation("key", tk, "1001")).getString("screen_name"));
		assertEquals(0, json(CardHttpService.sendClientPostQQZone("t", "k", "o", "标题", "c")).getInt("ret"));
		assertNotNull(CardHttpService.sendGetLocation("39.9", "116.4"));
		assertEquals("true", json(CardHttpService.sendCancelToken(tk)).getString("result"));
		// After the token is cancelled, the same lookup returns null, so the cancelled token no
		// longer works.
		assertNull(CardHttpService.sendGetUserInformation("key", tk, "1001"));
	}
}
