/*
 * Wraps a list of this package's data records in one field, which is null until set.
 */
package com.dortario.loucfl;

import java.util.List;

public class Fldata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
