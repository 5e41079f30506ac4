package com.dortario.smsyentity;

import java.util.List;

public class SmsyData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
