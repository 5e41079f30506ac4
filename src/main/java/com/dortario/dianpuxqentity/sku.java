/*
 * Holds one item: id, logo, sku_name, sku_desc and like, all Strings that are set and read without
 * checks.
 */
package com.dortario.dianpuxqentity;

public class sku {
	String id;
	String logo;
	String sku_name;
	String sku_desc;
	/**
	 * like is text, so a count or flag in it must be parsed by callers.
	 */
	String like;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getSku_name() {
		return sku_name;
	}
	public void setSku_name(String sku_name) {
		this.sku_name = sku_name;
	}
	public String getSku_desc() {
		return sku_desc;
	}
	public void setSku_desc(String sku_desc) {
		this.sku_desc = sku_desc;
	}
	public String getLike() {
		return like;
	}
	public void setLike(String like) {
		this.like = like;
	}
}
