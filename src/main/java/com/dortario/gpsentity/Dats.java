/*
 * Holds an int status and a list of result entries, each an x and y pair of strings; the list is
 * null until set.
 */
package com.dortario.gpsentity;

import java.util.List;

public class Dats {
	int status;
	List<result> result;

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public List<result> getResult() {
		return result;
	}
	public void setResult(List<result> result) {
		this.result = result;
	}
}
