package com.dortario.sg;

import java.util.List;

public class sgdata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
