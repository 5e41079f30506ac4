/*
 * Plain record of the brand_logo, name and house_number strings, with getters and setters. The
 * fields are package-private and start as null.
 */
package com.dortario.loucengsousuoxentity;

public class data {
	String brand_logo;
	String name;
	String house_number;

	public String getBrand_logo() {
		return brand_logo;
	}
	public void setBrand_logo(String brand_logo) {
		this.brand_logo = brand_logo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getHouse_number() {
		return house_number;
	}
	public void setHouse_number(String house_number) {
		this.house_number = house_number;
	}
}
