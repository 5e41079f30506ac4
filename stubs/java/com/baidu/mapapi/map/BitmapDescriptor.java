// Stand-in for the Baidu map SDK (not the real SDK): a marker image, kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
