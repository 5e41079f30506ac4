/*
 * Holds a user profile: username, head_img, sex, mobile and signature strings, an is_collected
 * flag kept as text, and lists of shops and interests. Each field has a getter and setter, so a
 * JSON mapper can fill it by property name.
 */
package com.dortario.bierenzhuyeentity;

import java.util.List;

public class data {
	String username;
	String head_img;
	String sex;
	String mobile;
	String signature;
	/**
	 * is_collected is stored as text, and this class places no limit on its values.
	 */
	String is_collected;
	/**
	 * shops and interest stay null until set. Their elements are this package's shops and interest
	 * classes.
	 */
	List<shops> shops;
	List<interest> interest;

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getHead_img() {
		return head_img;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getIs_collected() {
		return is_collected;
	}
	public void setIs_collected(String is_collected) {
		this.is_collected = is_collected;
	}
	public List<shops> getShops() {
		return shops;
	}
	public void setShops(List<shops> shops) {
		this.shops = shops;
	}
	public List<interest> getInterest() {
		return interest;
	}
	public void setInterest(List<interest> interest) {
		this.interest = interest;
	}
}
