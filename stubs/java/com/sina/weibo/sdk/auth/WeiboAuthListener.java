// Stand-in for the Weibo SDK's sign-in callback (stubs/, see README).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
	/** values holds "code", the authorization code. */
	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onCancel();
}
