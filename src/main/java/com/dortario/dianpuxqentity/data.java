/*
 * Gathers the rest of this package into one object: the string fields describe the item itself,
 * and five lists hold its shop_label, activity, sku, comment and privilege entries. Each list is
 * stored and returned by reference, with no copy and no null guard, so a list that was never set
 * stays null rather than empty.
 */
package com.dortario.dianpuxqentity;

import java.util.List;

public class data {
	String id;
	String bg;
	String logo;
	String info;
	String info_detail;
	String name;
	String ename;
	String house_number;
	String telephone;
	/**
	 * A String, not a boolean, so a test of it is a string comparison.
	 */
	String is_collected;
	/**
	 * All five lists are null until set, so check them before iterating.
	 */
	List<shop_label> shop_label;
	List<activity> activity;
	List<sku> sku;
	List<comment> comment;
	List<privilege> privilege;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBg() {
		return bg;
	}
	public void setBg(String bg) {
		this.bg = bg;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getInfo_detail() {
		return info_detail;
	}
	public void setInfo_detail(String info_detail) {
		this.info_detail = info_detail;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getHouse_number() {
		return house_number;
	}
	public void setHouse_number(String house_number) {
		this.house_number = house_number;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getIs_collected() {
		return is_collected;
	}
	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}
	public List<shop_label> getShop_label() {
		return shop_label;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show through getShop_label;
	 * the other list setters behave the same way.
	 */
	public void setShop_label(List<shop_label> shop_label) {
		this.shop_label = shop_label;
	}
	public List<activity> getActivity() {
		return activity;
	}
	public void setActivity(List<activity> activity) {
		this.activity = activity;
	}
	public List<sku> getSku() {
		return sku;
	}
	public void setSku(List<sku> sku) {
		this.sku = sku;
	}
	public List<comment> getComment() {
		return comment;
	}
	public void setComment(List<comment> comment) {
		this.comment = comment;
	}
	public List<privilege> getPrivilege() {
		return privilege;
	}
	public void setPrivilege(List<privilege> privilege) {
		this.privilege = privilege;
	}
}
