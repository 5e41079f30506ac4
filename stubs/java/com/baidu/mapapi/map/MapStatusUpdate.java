// Stand-in for the Baidu map SDK (not the real SDK): one change of the map's centre or zoom,
// applied by BaiduMap.setMapStatus/animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	final LatLng target;
	final float zoomTo;
	final float zoomBy;

	MapStatusUpdate(LatLng target, float zoomTo, float zoomBy) {
		this.target = target;
		this.zoomTo = zoomTo;
		this.zoomBy = zoomBy;
	}
}
