/*
 * Holder with public String fields for one of the user's bookings.
 */
package com.zensadex.sinacard.bean;

public class MyYuDing {
	public String gid;
	public String item_id;
	public String name;
	public String cover;
}
