/*
 * Holds x and y as strings, which are set and read unchanged.
 */
package com.dortario.gpsentity;

public class result {
	String x;
	String y;

	public String getX() {
		return x;
	}
	public void setX(String x) {
		this.x = x;
	}
	public String getY() {
		return y;
	}
	public void setY(String y) {
		this.y = y;
	}
}
