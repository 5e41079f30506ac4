package com.dortario.xuanyaoentity;

import java.util.List;

public class XuanYaoData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
