/*
 * One floor row: the floor's id and logo plus three shop slots, each with an int id, logo URL,
 * name and ename. MapAdapter reads some fields directly and others through getters. A null nameN
 * makes it disable that slot, and an empty nameN makes it show enameN instead. Unset int ids stay
 * at Java's default 0.
 */
package com.dortario.mapdata;

public class floor {
	/**
	 * Sent as the int extra floor_id when the floor image is tapped.
	 */
	int id;
	String floor_logo;
	int id1;
	String shop_logo1;
	/**
	 * For slots 2 and 3, a value of 0 makes a tap on that shop do nothing.
	 */
	int id2;
	String shop_logo2;
	int id3;
	String shop_logo3;
	/**
	 * Null here means slot 1 is empty and also leaves the floor image without a click handler.
	 */
	String name1;
	String ename1;
	String name2;
	String ename2;
	String name3;
	String ename3;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getFloor_logo() {
		return floor_logo;
	}
	public void setFloor_logo(String floor_logo) {
		this.floor_logo = floor_logo;
	}
	public int getId1() {
		return id1;
	}
	public void setId1(int id1) {
		this.id1 = id1;
	}
	public String getShop_logo1() {
		return shop_logo1;
	}
	public void setShop_logo1(String shop_logo1) {
		this.shop_logo1 = shop_logo1;
	}
	public int getId2() {
		return id2;
	}
	public void setId2(int id2) {
		this.id2 = id2;
	}
	public String getShop_logo2() {
		return shop_logo2;
	}
	public void setShop_logo2(String shop_logo2) {
		this.shop_logo2 = shop_logo2;
	}
	public int getId3() {
		return id3;
	}
	public void setId3(int id3) {
		this.id3 = id3;
	}
	public String getShop_logo3() {
		return shop_logo3;
	}
	public void setShop_logo3(String shop_logo3) {
		this.shop_logo3 = shop_logo3;
	}
	public String getName1() {
		return name1;
	}
	public void setName1(String name1) {
		this.name1 = name1;
	}
	public String getEname1() {
		return ename1;
	}
	public void setEname1(String ename1) {
		this.ename1 = ename1;
	}
	public String getName2() {
		return name2;
	}
	public void setName2(String name2) {
		this.name2 = name2;
	}
	public String getEname2() {
		return ename2;
	}
	public void setEname2(String ename2) {
		this.ename2 = ename2;
	}
	public String getName3() {
		return name3;
	}
	public void setName3(String name3) {
		this.name3 = name3;
	}
	public String getEname3() {
		return ename3;
	}
	public void setEname3(String ename3) {
		this.ename3 = ename3;
	}
	
	
}
