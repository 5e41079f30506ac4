/*
 * Holds a shop's name, logo, group id and two lists, one of find_shop entries and one of floor
 * entries, with plain accessors. Fields are package-private, so same-package code can also read
 * them directly.
 */
package com.dortario.mapdata;

import java.util.List;

public class data {
	String ecshop_name;
	List<find_shop> find_shop;
	String logo;
	/**
	 * One entry per floor row, each carrying up to three shop slots.
	 */
	List<floor> floor;
	String hx_group_id;

	
	public String getEcshop_name() {
		return ecshop_name;
	}
	public void setEcshop_name(String ecshop_name) {
		this.ecshop_name = ecshop_name;
	}
	public List<find_shop> getFind_shop() {
		return find_shop;
	}
	public void setFind_shop(List<find_shop> find_shop) {
		this.find_shop = find_shop;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public List<floor> getFloor() {
		return floor;
	}
	public void setFloor(List<floor> floor) {
		this.floor = floor;
	}
	public String getHx_group_id() {
		return hx_group_id;
	}
	public void setHx_group_id(String hx_group_id) {
		this.hx_group_id = hx_group_id;
	}
	
}
