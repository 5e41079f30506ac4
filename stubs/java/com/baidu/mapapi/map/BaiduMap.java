// Stand-in for the Baidu map SDK (not the real SDK): the map behind a MapView. It draws nothing;
// it keeps the overlays added to it and the centre and zoom the last status updates left, and
// getOverlays(), getTarget() and getZoom() let tests read them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private LatLng target;
	// The zoom level before any update; an arbitrary city-scale level in this stand-in.
	private float zoom = 12;

	BaiduMap() {
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void clear() {
		overlays.clear();
	}

	public void setMapStatus(MapStatusUpdate update) {
		apply(update);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		apply(update);
	}

	public List<OverlayOptions> getOverlays() {
		return Collections.unmodifiableList(overlays);
	}

	public LatLng getTarget() {
		return target;
	}

	public float getZoom() {
		return zoom;
	}

	private void apply(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (!Float.isNaN(update.zoomTo)) {
			zoom = update.zoomTo;
		}
		// Zoom is unclamped in this stub; the real map keeps it within its zoom levels.
		zoom += update.zoomBy;
	}
}
