/*
 * Holder with public String fields for a home-page image entry.
 */
package com.zensadex.sinacard.bean;

public class ShouYeFocus {
	public String id;
	public String photo;
}
