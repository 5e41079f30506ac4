/*
 * Wraps one data object holding a version, an info text and a url; it is null until set.
 */
package com.dortario.gengxin;

public class GengXinData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
