/*
 * Holder with public String fields for one search result.
 */
package com.zensadex.sinacard.bean;

public class SouSou {
	public String id;
	public String name;
	public String photo;
}
