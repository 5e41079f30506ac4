/*
 * Holds a list of data records in one field, which is null until setData is called.
 */
package com.dortario.myloveentity;

import java.util.List;

public class LoveData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
