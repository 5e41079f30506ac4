package com.dortario.shopData;

public class loucengdata {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
