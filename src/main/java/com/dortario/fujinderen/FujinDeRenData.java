/*
 * Wraps a list of data entries; the list is null until set.
 */
package com.dortario.fujinderen;

import java.util.List;

public class FujinDeRenData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
