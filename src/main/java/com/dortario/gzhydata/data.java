/*
 * Holds one user entry with id, username, head image, sex and my_head_img, all Strings. head_img
 * and my_head_img are separate fields, and nothing here fills one from the other.
 */
package com.dortario.gzhydata;

public class data {
	String id;
	String username;
	String head_img;
	String sex;
	String my_head_img;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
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
	public String getMy_head_img() {
		return my_head_img;
	}
	public void setMy_head_img(String my_head_img) {
		this.my_head_img = my_head_img;
	}
}
