// Stand-in for the Baidu map SDK (not the real SDK): makes a marker image from a drawable id.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
