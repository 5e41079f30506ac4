// Stand-in for the Baidu navigation SDK (not the real SDK): route planning results.
package com.baidu.navisdk.comapi.routeplan;

public interface IRouteResultObserver {
	void onRoutePlanStart();

	void onRoutePlanSuccess();

	void onRoutePlanFail();

	void onRoutePlanCanceled();

	void onRoutePlanYawingSuccess();

	void onRoutePlanYawingFail();
}
