// Stand-in for the Baidu navigation SDK (not the real SDK): the navigation data store. No route is
// ever planned here (the key check refuses), so it holds no model and getModel returns null.
package com.baidu.navisdk.model;

public class NaviDataEngine {
	private static final NaviDataEngine INSTANCE = new NaviDataEngine();

	public static NaviDataEngine getInstance() {
		return INSTANCE;
	}

	public Object getModel(String name) {
		return null;
	}
}
