// Stand-in for the Baidu navigation SDK (not the real SDK): a route end point in degrees x 1e6.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
	private final int latitudeE6;
	private final int longitudeE6;

	public RoutePlanNode(int latitudeE6, int longitudeE6, int from, String name, String description) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}
}
