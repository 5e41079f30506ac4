/*
 * Holds one place entry: id, name, location_logo and distance, all Strings stored as given.
 * distance is text, so any numeric use of it needs parsing.
 */
package com.dortario.gpsentity;

public class data {
	String id;
	String name;
	String location_logo;
	String distance;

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
	public String getLocation_logo() {
		return location_logo;
	}
	public void setLocation_logo(String location_logo) {
		this.location_logo = location_logo;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
}
