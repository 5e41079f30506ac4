/*
 * Wraps a list of data items, each with an id, name and logo; the list is null until set.
 */
package com.dortario.buttonentity;

import java.util.List;

public class ButtonData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
