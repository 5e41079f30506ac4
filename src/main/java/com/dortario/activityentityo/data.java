/*
 * Keeps one activity entry's id, logo, title, address, description, like value and three shop-name
 * strings, each reached through a matching getter and setter that does no checks.
 */
package com.dortario.activityentityo;

public class data {
	int id;
	String logo;
	String activity_title;
	String address;
	String activity_desc;
	/**
	 * like is an int, so an unset value reads 0; unlike the activityentity class, this one has no
	 * shop_id, is_like, background image or time fields.
	 */
	int like;
	String shop_name;
	String shop_ename;
    String ecshop_name;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getActivity_title() {
		return activity_title;
	}
	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getActivity_desc() {
		return activity_desc;
	}
	public void setActivity_desc(String activity_desc) {
		this.activity_desc = activity_desc;
	}
	public int getLike() {
		return like;
	}
	public void setLike(int like) {
		this.like = like;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getShop_ename() {
		return shop_ename;
	}
	public void setShop_ename(String shop_ename) {
		this.shop_ename = shop_ename;
	}
	public String getEcshop_name() {
		return ecshop_name;
	}
	public void setEcshop_name(String ecshop_name) {
		this.ecshop_name = ecshop_name;
	}
    

	
}
