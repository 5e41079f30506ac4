/*
 * Contract for views that can be shown and hidden on request.
 */
package com.dortario.myview;

public interface ViewBaseAction {

	/**
	 * 显示
	 */
	public void show();
	
	/**
	 * 隐藏
	 */
	public void hide();
}
