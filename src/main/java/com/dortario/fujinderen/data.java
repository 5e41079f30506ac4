/*
 * Holds one person entry: id, username, head image, sex and distance, all Strings. distance is not
 * numeric here, so sorting by it or adding units needs parsing elsewhere.
 */
package com.dortario.fujinderen;

public class data {
	String id;
	String username;
	String head_img;
	String sex;
	String distance;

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
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
}
