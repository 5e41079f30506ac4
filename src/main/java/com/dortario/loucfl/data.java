/*
 * Plain record of the id, name and logo_s2 strings, with getters and setters; every field is null
 * until set.
 */
package com.dortario.loucfl;

public class data {
	String id;
	String name;
	String logo_s2;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLogo_s2() {
		return logo_s2;
	}
	public void setLogo_s2(String logo_s2) {
		this.logo_s2 = logo_s2;
	}
}
