package com.dortario.myzlentity;

public class MyData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
