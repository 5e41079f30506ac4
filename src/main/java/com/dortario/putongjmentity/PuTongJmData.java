package com.dortario.putongjmentity;

import java.util.List;

public class PuTongJmData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
