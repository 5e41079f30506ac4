/*
 * Holds one record's shop, like and activity fields as plain values, with a getter and setter for
 * each and no validation or conversion. The fields are package-private, so classes in this package
 * can also read and write them directly.
 */
package com.dortario.activityentity;

public class data {
	String shop_id;
	/**
	 * Both like and is_like are strings here, while the classes of the same name in
	 * activityentityo and activityentityt store like as an int.
	 */
	String like;
	String is_like;
	/**
	 * This is the only numeric field; it reads 0 until setId is called, while every String field
	 * reads null until set.
	 */
	int id;
	String logo;
	String activity_title;
	String address;
	String activity_desc;
    String shop_name;
    String shop_ename;
    String ecshop_name;
    String background_img;
    /**
     * Start and end times stay as raw strings, and nothing here parses or compares them, so
     * callers handle their format and order.
     */
    String start_time;
    String end_time;
    public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	public String getIs_like() {
		return is_like;
	}
	public void setIs_like(String is_like) {
		this.is_like = is_like;
	}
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
	public String getLike() {
		return like;
	}
	public void setLike(String like) {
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
	public String getBackground_img() {
		return background_img;
	}
	public void setBackground_img(String background_img) {
		this.background_img = background_img;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	
    

	
}
