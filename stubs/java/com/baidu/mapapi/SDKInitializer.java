// Stand-in for the Baidu map SDK (not the real SDK): there is no native renderer to set up, so
// initialising does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
