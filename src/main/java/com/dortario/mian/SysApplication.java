/*
 * Keeps one lazily created singleton that holds every registered activity, so exit can finish them
 * all and clear the list. Activities are never removed one at a time.
 */
package com.dortario.mian;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记下打开过的 Activity，退出时把它们一起关闭
 */
public class SysApplication {

	private List<Activity> mList = new LinkedList<Activity>();
	private static SysApplication instance;

	private SysApplication() {
	}

	public synchronized static SysApplication getInstance() {
		if (instance == null) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		mList.add(activity);
	}

	/**
	 * 关闭所有记下的 Activity
	 */
	public void exit() {
		for (Activity activity : mList) {
			activity.finish();
		}
		mList.clear();
	}
}
