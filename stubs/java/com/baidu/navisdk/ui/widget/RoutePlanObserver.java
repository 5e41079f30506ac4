// Stand-in for the Baidu navigation SDK (not the real SDK): the planner's on-screen progress
// observer. The app passes null as its listener, so the listener's type is left open here.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {
	public RoutePlanObserver(Activity activity, Object listener) {
	}
}
