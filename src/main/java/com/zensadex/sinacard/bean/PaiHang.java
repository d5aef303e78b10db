/*
 * Holder with public String fields for one ranking entry; rank is kept as text.
 */
package com.zensadex.sinacard.bean;

public class PaiHang {
	public String id;
	public String name;
	public String photo;
	public String rank;
}
