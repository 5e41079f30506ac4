package com.dortario.zhuyeentity;

import java.util.List;

public class ZhuYeData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
