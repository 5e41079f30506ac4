package com.dortario.qblouceng;

import java.util.List;

public class loucdata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
