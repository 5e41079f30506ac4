/*
 * Wraps one data object of this package, which is null until set.
 */
package com.dortario.dianpuxqentity;

public class DianPuXQData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
