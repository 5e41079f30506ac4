/*
 * Holds an activity detail: the shop's logo, house_number, shop_id and both names, plus the
 * activity's start and end times. It also carries the activity's title, description and privilege
 * text, an is_like flag and its comments. Every scalar is kept as a String, so times and the like
 * flag reach callers unparsed and must be converted where they are used.
 */
package com.dortario.activityxqentity;

import java.util.List;

public class data {
	String logo;
	String house_number;
	String shop_id;
	String shop_name;
	String shop_ename;
	/**
	 * start_time and end_time are stored exactly as received. No format is enforced here, so
	 * ordering or comparing them needs parsing by the caller.
	 */
	String start_time;
	String end_time;
	String activity_privilege;
	String activity_title;
	String activity_desc;
	/**
	 * is_like is text, so any check on it compares string values, not a boolean.
	 */
	String is_like;
	/**
	 * comment stays null until it is set, so callers can meet null as well as an empty list.
	 */
	List<comment> comment;

	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getHouse_number() {
		return house_number;
	}
	public void setHouse_number(String house_number) {
		this.house_number = house_number;
	}
	public String getShop_id() {
		return shop_id;
	}
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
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
	public String getActivity_privilege() {
		return activity_privilege;
	}
	public void setActivity_privilege(String activity_privilege) {
		this.activity_privilege = activity_privilege;
	}
	public String getActivity_title() {
		return activity_title;
	}
	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}
	public String getActivity_desc() {
		return activity_desc;
	}
	public void setActivity_desc(String activity_desc) {
		this.activity_desc = activity_desc;
	}
	public String getIs_like() {
		return is_like;
	}
	public void setIs_like(String is_like) {
		this.is_like = is_like;
	}
	public List<comment> getComment() {
		return comment;
	}
	public void setComment(List<comment> comment) {
		this.comment = comment;
	}
}
