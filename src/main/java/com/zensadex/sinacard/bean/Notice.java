/*
 * Holder with public String fields for one user notice, which nid identifies.
 */
package com.zensadex.sinacard.bean;

public class Notice {
	public String id;
	public String nid;
	public String content;
}
