/*
 * Holder with public String fields for one entry of a home-page game list.
 */
package com.zensadex.sinacard.bean;

public class ShouYeHot {
	public String id;
	public String name;
	public String photo;
}
