/*
 * Holds a reply with an int status, a string data and a string info; status defaults to 0 and the
 * strings to null until set.
 */
package com.dortario.dengruentity;

public class DengRuData {
	int status;
	String data;
	String info;

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
}
