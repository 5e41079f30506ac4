/*
 * Holds one data object in a single field with a getter and setter; it is null until set.
 */
package com.dortario.mapdata;

public class MapDatas {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
