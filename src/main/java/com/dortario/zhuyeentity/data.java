package com.dortario.zhuyeentity;

public class data {
	String head_img;

	public String getHead_img() {
		return head_img;
	}
	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}
}
