/*
 * Wraps a single data string, null until setData is called.
 */
package com.dortario.dingdan;

public class dingdandata {
	String data;

	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
}
