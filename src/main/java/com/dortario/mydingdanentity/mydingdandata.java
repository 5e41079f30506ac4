/*
 * Wraps a list of this package's data records in one field, which is null until set.
 */
package com.dortario.mydingdanentity;

import java.util.List;

public class mydingdandata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
