package com.dortario.sousuoimentity;

public class SouSuoData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
