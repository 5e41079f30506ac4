/*
 * Holds a list of this package's data entries through a single getter and setter pair.
 */
package com.dortario.activityentity;

import java.util.List;

public class ActivityData {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
