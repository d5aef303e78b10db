/*
 * Exchanges a Weibo OAuth2 authorization code for an access token and can query token info. Both
 * calls post form parameters through HttpUtil to the host in the weibo.host system property, or to
 * the default in the code.
 */
package com.zensadex.sinacard.ui.util;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenUtil {
	public Oauth2AccessToken getToken(String code) {
		Map<String, String> _params = new HashMap<String, String>();
		_params.put("client_id", "YOUR_CLIENT_ID");
		_params.put("client_secret", "YOUR_CLIENT_SECRET");
		_params.put("grant_type", "authorization_code");
		_params.put("code", code);
		_params.put("redirect_uri", "http://www.sina.com");
		String result = HttpUtil.post(System.getProperty("weibo.host", "https://api.weibo.com")+"/oauth2/access_token", _params);
		return parse(result);
	}
	
	/**
	 * Returns the raw response body without parsing it, so the caller must pull the uid out
	 * itself.
	 */
	public String getTokenUid(String token) {
		Map<String, String> _params = new HashMap<String, String>();
		_params.put("access_token", token);
		String result = HttpUtil.post(System.getProperty("weibo.host", "https://api.weibo.com")+"/oauth2/get_token_info", _params);
		return result;
	}
	
	/**
	 * Returns null when the response is not JSON or has no access_token or expires_in field, so a
	 * null from getToken means the exchange failed.
	 */
	public Oauth2AccessToken parse(String s) {
		Oauth2AccessToken token = null;
		try {
			JSONObject json = new JSONObject(s);
			token = new Oauth2AccessToken(json.getString("access_token"),json.getString("expires_in"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return token;
	}
}
