package com.dortario.shangchangentity;

import java.util.List;

public class data {
	List<comment> comment;
	String bg;
	String info;
	String address;
	String time;
	String traffic;
	String telephone;
	public String getBg() {
		return bg;
	}
	public void setBg(String bg) {
		this.bg = bg;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getTraffic() {
		return traffic;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public List<comment> getComment() {
		return comment;
	}
	public void setComment(List<comment> comment) {
		this.comment = comment;
	}
}
