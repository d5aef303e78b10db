// Stand-in for the Weibo SDK's authorize call (stubs/, see README): a plain sign-in with no login
// page. It asks the Weibo host (system property weibo.host) for an authorization code and hands it
// back on the main thread.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;

public class WeiboAuth {
	private final String appKey;
	private final String redirectUrl;

	/**
	 * Context and scope go unused and onCancel never fires; the SDK shows its sign-in dialog
	 * there, requests the scope and reports cancels.
	 */
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public void authorize(final WeiboAuthListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String code = null;
				try {
					String reply = FriendshipsAPI.post("/oauth2/authorize", "client_id=" + appKey
							+ "&response_type=code&redirect_uri=" + redirectUrl);
					code = new org.json.JSONObject(reply).getString("code");
				} catch (Exception e) {
					e.printStackTrace();
				}
				final String result = code;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							listener.onWeiboException(new WeiboException("authorize failed"));
						} else {
							Bundle values = new Bundle();
							values.putString("code", result);
							listener.onComplete(values);
						}
					}
				});
			}
		}).start();
	}
}
