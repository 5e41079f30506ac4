/*
 * Holds one record of many text fields, two counters and a list of sku entries. Each is exposed
 * through a getter and setter that store and return the value as given, with no checks or
 * conversion. Every setter keeps the caller's reference, so if a list passed to setSku is changed
 * later, getSku shows those changes.
 */
package com.dortario.maindata;

import java.util.List;

public class data {
	/**
	 * All String fields start as null, so a getter returns null for any field that was never set.
	 */
	String id;
	String ecshop_id;
	/**
	 * title, title2 and title3 are independent, and nothing here derives one from another. The
	 * same holds for logo to logo4 and for privilege to privilege2.
	 */
	String title;
	String title2;
	String title3;
	String logo;
	String logo2;
	String logo3;
	String logo4;
	String brand_logo;
	String brand_info;
	String position;
	String address;
	String tips;
	String privilege;
	String privilege1;
	String privilege2;
	/**
	 * Times are kept as plain strings; nothing here checks their format or whether start comes
	 * before end.
	 */
	String start_time;
	String end_time;
	String end_time2;
	String distance;
	/**
	 * Distance and coordinates are stored as text; nothing here parses them or checks their range.
	 */
	String lng;
	String lat;
	String info;
	/**
	 * is_like and like_num are ints, so unlike the string fields they read as 0 when never set.
	 */
	int is_like;
	int like_num;
	/**
	 * sku stays null until setSku is called, so code that iterates over it must handle that case.
	 */
	List<sku> sku;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEcshop_id() {
		return ecshop_id;
	}
	public void setEcshop_id(String ecshop_id) {
		this.ecshop_id = ecshop_id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle2() {
		return title2;
	}
	public void setTitle2(String title2) {
		this.title2 = title2;
	}
	public String getTitle3() {
		return title3;
	}
	public void setTitle3(String title3) {
		this.title3 = title3;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getLogo2() {
		return logo2;
	}
	public void setLogo2(String logo2) {
		this.logo2 = logo2;
	}
	public String getLogo3() {
		return logo3;
	}
	public void setLogo3(String logo3) {
		this.logo3 = logo3;
	}
	public String getLogo4() {
		return logo4;
	}
	public void setLogo4(String logo4) {
		this.logo4 = logo4;
	}
	public String getBrand_logo() {
		return brand_logo;
	}
	public void setBrand_logo(String brand_logo) {
		this.brand_logo = brand_logo;
	}
	public String getBrand_info() {
		return brand_info;
	}
	public void setBrand_info(String brand_info) {
		this.brand_info = brand_info;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public String getPrivilege() {
		return privilege;
	}
	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}
	public String getPrivilege1() {
		return privilege1;
	}
	public void setPrivilege1(String privilege1) {
		this.privilege1 = privilege1;
	}
	public String getPrivilege2() {
		return privilege2;
	}
	public void setPrivilege2(String privilege2) {
		this.privilege2 = privilege2;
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
	public String getEnd_time2() {
		return end_time2;
	}
	public void setEnd_time2(String end_time2) {
		this.end_time2 = end_time2;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	/**
	 * Returns the stored int as it is; nothing here limits it to 0 or 1.
	 */
	public int getIs_like() {
		return is_like;
	}
	public void setIs_like(int is_like) {
		this.is_like = is_like;
	}
	public int getLike_num() {
		return like_num;
	}
	public void setLike_num(int like_num) {
		this.like_num = like_num;
	}
	public List<sku> getSku() {
		return sku;
	}
	public void setSku(List<sku> sku) {
		this.sku = sku;
	}
}
