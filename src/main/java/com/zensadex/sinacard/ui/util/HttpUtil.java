/*
 * One-call form POST helper over Apache HttpClient: the map becomes URL-encoded fields, and the
 * reply body comes back as a string.
 */
package com.zensadex.sinacard.ui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtil {
	/**
	 * Posts params as form fields and returns the body of a 200 reply; null for any other reply
	 * or a failed request.
	 */
	public static String post(String url, Map<String, String> params) {
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> e : params.entrySet()) {
				parameters.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			}
			HttpPost httpPost = new HttpPost(url);
			// UTF-8 form encoding keeps Chinese values intact; a space, as in "很好 用", travels as
			// "+".
			httpPost.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			// A new client per call, so no connections or cookies carry over between requests.
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// The body is decoded as UTF-8 whatever charset the reply declares.
				return new String(StreamTool.getStreamBytes(httpResponse.getEntity().getContent()), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
