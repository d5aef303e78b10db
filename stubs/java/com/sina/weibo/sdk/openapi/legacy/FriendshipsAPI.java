// Stand-in for the Weibo SDK's friendships API (stubs/, see README): create follows a user through
// the Weibo host named by the system property weibo.host.
package com.sina.weibo.sdk.openapi.legacy;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FriendshipsAPI {
	private final Oauth2AccessToken token;

	public FriendshipsAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	/** Follows screen_name; the listener hears back on a background thread. */
	public void create(final String screen_name, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					listener.onComplete(post("/2/friendships/create.json", "access_token="
							+ token.getToken() + "&screen_name=" + URLEncoder.encode(screen_name, "UTF-8")));
				} catch (WeiboException e) {
					listener.onError(e);
				} catch (IOException e) {
					listener.onIOException(e);
				}
			}
		}).start();
	}

	/** Posts a form to the Weibo host and returns the body of a 200 reply. */
	public static String post(String path, String form) throws IOException {
		URL url = new URL(System.getProperty("weibo.host", "https://api.weibo.com") + path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		if (conn.getResponseCode() != 200) {
			throw new WeiboException("HTTP " + conn.getResponseCode());
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		in.close();
		return body.toString("UTF-8");
	}
}
