/*
 * Holds one data object from this package that carries a user's profile, shops and interests.
 */
package com.dortario.bierenzhuyeentity;

public class BieRenData {
	data data;

	public data getData() {
		return data;
	}
	public void setData(data data) {
		this.data = data;
	}
}
