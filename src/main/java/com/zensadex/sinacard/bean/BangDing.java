/*
 * Holder with public fields and no behaviour; it keeps every value, ids included, as a String.
 */
package com.zensadex.sinacard.bean;

public class BangDing {
	public String appid;
	public String channel_id;
	public String user_id;
}
