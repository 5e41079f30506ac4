/*
 * Wraps a single maindata data record in one field, which is null until setData is called.
 */
package com.dortario.maindata;

public class maindata {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
