/*
 * Holder with public fields for one game listing; every attribute, dates and counts included,
 * stays a String.
 */
package com.zensadex.sinacard.bean;

public class ShouYeWangYou {
	public String id;
	public String name;
	public String photo;
	public String gcty;
	public String gstyle;
	public String scty;
	public String devcomp;
	public String testdate;
	public String status;
	public String left;
	public String mtime;
}
