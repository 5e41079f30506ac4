package com.dortario.zhaodianentity;

import java.util.List;

public class zhaodiandata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
