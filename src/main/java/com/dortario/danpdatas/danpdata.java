/*
 * Wraps one object of this package's data type, which stays null until setData is called.
 */
package com.dortario.danpdatas;

public class danpdata {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
