// Stand-in for the Baidu navigation SDK (not the real SDK): the navigation map controller. With
// the engine never started (the key check refuses), every call does nothing.
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {
	private static final BNMapController INSTANCE = new BNMapController();

	public static BNMapController getInstance() {
		return INSTANCE;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void resetCompassPosition(int x, int y, int mode) {
	}

	public void setLayerMode(int mode) {
	}
}
