/*
 * Wraps a list of this package's data entries, null until set.
 */
package com.dortario.gpsentity;

import java.util.List;

public class NameData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
