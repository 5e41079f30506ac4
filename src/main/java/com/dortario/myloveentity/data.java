package com.dortario.myloveentity;

public class data {
	String id;
	String brand_logo;
	String name;
	String ename;
	String ecshop_name;
	String house_number;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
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
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getEcshop_name() {
		return ecshop_name;
	}
	public void setEcshop_name(String ecshop_name) {
		this.ecshop_name = ecshop_name;
	}
	public String getHouse_number() {
		return house_number;
	}
	public void setHouse_number(String house_number) {
		this.house_number = house_number;
	}
}
