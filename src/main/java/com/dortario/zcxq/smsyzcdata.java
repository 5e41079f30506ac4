package com.dortario.zcxq;

public class smsyzcdata {
	String info;
	data data;

	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
