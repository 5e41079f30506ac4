package com.dortario.shangchangentity;

public class ShangChangData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
