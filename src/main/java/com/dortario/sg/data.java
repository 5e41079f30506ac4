package com.dortario.sg;

public class data {
	String id;
	String title;
	String address;
	String sg_num;
	String logo;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getSg_num() {
		return sg_num;
	}
	public void setSg_num(String sg_num) {
		this.sg_num = sg_num;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
}
