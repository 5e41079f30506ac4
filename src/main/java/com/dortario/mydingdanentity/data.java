/*
 * Plain record of the goods_id, logo and title strings, with getters and setters; every field is
 * null until set.
 */
package com.dortario.mydingdanentity;

public class data {
	String goods_id;
	String logo;
	String title;

	public String getGoods_id() {
		return goods_id;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
