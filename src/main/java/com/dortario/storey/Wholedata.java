package com.dortario.storey;

import java.util.List;

public class Wholedata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
