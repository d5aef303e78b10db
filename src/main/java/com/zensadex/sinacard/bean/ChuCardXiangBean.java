/*
 * Holder with public String fields for one stored card row, including its claimed card_code.
 */
package com.zensadex.sinacard.bean;

public class ChuCardXiangBean {
	public String id;
	public String cid;
	public String name;
	public String photo;
	public String card_code;
	public String acturl;
	public String regurl;
	public String clidld;
	public String offsite;
}
