/*
 * Plain holder pairing an ecshop_id with an info string through getters and setters.
 */
package com.dortario.activities;

public class Users {
	String ecshop_id;
	String info;

	public String getEcshop_id() {
		return ecshop_id;
	}
	public void setEcshop_id(String ecshop_id) {
		this.ecshop_id = ecshop_id;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
}
