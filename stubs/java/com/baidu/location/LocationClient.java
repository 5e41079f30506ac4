// Stand-in for the Baidu location SDK (not the real SDK), playing the device's part: start()
// delivers a network fix (type 161) to the registered listeners on the main thread, and again
// every scan span milliseconds while started when a scan span is set. The fix comes from the
// system property "dortario.location", formatted "lng,lat,city" in bd09ll coordinates
// (default "114.0579,22.5431,深圳市"); its address text is the city.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static final String SETTING = "dortario.location";
	private static final String DEFAULT_PLACE = "114.0579,22.5431,深圳市";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation fix = readFix();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(fix);
			}
			int span = option.getScanSpan();
			// In this stub any span above 0 repeats; the Baidu client repeats only for spans of at
			// least 1000 ms and otherwise locates once.
			if (started && span > 0) {
				handler.postDelayed(this, span);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	private static BDLocation readFix() {
		String[] parts = System.getProperty(SETTING, DEFAULT_PLACE).split(",");
		if (parts.length < 3) {
			parts = DEFAULT_PLACE.split(",");
		}
		double lng = Double.parseDouble(parts[0].trim());
		double lat = Double.parseDouble(parts[1].trim());
		String city = parts[2].trim();
		return new BDLocation(lat, lng, city, city, BDLocation.TypeNetWorkLocation);
	}
}
