/*
 * Holds one data object from this package, which carries a shop activity's details and its
 * comments.
 */
package com.dortario.activityxqentity;

public class XQData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
