/*
 * Holds a list of this package's data entries through a single getter and setter pair.
 */
package com.dortario.activityentityo;

import java.util.List;

public class ActivityDatao {
	List<data> data;

	public List<data> getData() {
		return data;
	}
	public void setData(List<data> data) {
		this.data = data;
	}
}
