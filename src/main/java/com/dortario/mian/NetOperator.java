/*
 * Blocks the calling thread for about one second.
 */
package com.dortario.mian;

public class NetOperator {
	public void operator() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
