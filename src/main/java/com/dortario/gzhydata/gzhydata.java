/*
 * Wraps a list of data entries, null until set.
 */
package com.dortario.gzhydata;

import java.util.List;

public class gzhydata {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
