/*
 * Holds a single name string, null until set.
 */
package com.dortario.dianpuxqentity;

public class shop_label {
	String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
