// Stand-in for the Baidu navigation SDK (not the real SDK): the route planner. The engine never
// starts (the key check refuses), so a route request is refused: setPointsToCalcRoute returns
// false and no result is reported.
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.ArrayList;

public class BNRoutePlaner {
	private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

	private int calcMode;

	public static BNRoutePlaner getInstance() {
		return INSTANCE;
	}

	public void setRouteResultObserver(IRouteResultObserver observer) {
	}

	public void setObserver(RoutePlanObserver observer) {
	}

	public void setCalcMode(int calcMode) {
		this.calcMode = calcMode;
	}

	public int getCalcMode() {
		return calcMode;
	}

	public boolean setPointsToCalcRoute(ArrayList<RoutePlanNode> nodes, int netMode) {
		return false;
	}
}
