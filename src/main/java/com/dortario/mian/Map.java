/*
 * Shows one marker on a Baidu map at coordinates passed in through the launching Intent. onCreate
 * initializes the SDK and reads four string extras, of which only lngz and latz are parsed into
 * the doubles used for drawing. It then wires the close button to finish and draws the marker
 * through addCustomElementsDemo. The MapView's pause, resume and destroy calls are forwarded from
 * the matching activity callbacks.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图。
 * 
 * 
 */
public class Map extends Activity {
	MapView mMapView = null;
	BaiduMap mBaiduMap;
	double lng;
	double lat;
	String latz;
	String latk;
	String lngz;
	String lngk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.map);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		Intent in = getIntent();
		lngk = in.getStringExtra("lngk");
		latk = in.getStringExtra("latk");
		lngz = in.getStringExtra("lngz");
		latz = in.getStringExtra("latz");
		// parseDouble throws NullPointerException when the extra is absent and
		// NumberFormatException when it is not a number, so the caller must supply both lngz and
		// latz.
		lng = Double.parseDouble(lngz);
		lat = Double.parseDouble(latz);
		mMapView = (MapView) findViewById(R.id.bmapView);
		TextView map_guanbi = (TextView) findViewById(R.id.map_guanbi);
		map_guanbi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// mBaiduMap must be set before addCustomElementsDemo runs, since all drawing goes through
		// it.
		mBaiduMap = mMapView.getMap();
		addCustomElementsDemo();
	}

	public void addCustomElementsDemo() {
		// 定义Maker坐标点
		LatLng point = new LatLng(lat, lng);
		// 构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_marka);
		// 构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions().position(point).icon(
				bitmap);
		// 在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);
		// LatLng takes latitude first. The map zooms in by 7 levels and then pans so this point
		// sits at the center.
		LatLng ll = new LatLng(lat, lng);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomBy(7);
		mBaiduMap.animateMapStatus(mapStatusUpdate);
		mBaiduMap.animateMapStatus(u);
	}

	/**
	 * 还原
	 */
	public void resetClick() {
		// Each call adds another marker overlay at the same point; clearClick removes them all.
		addCustomElementsDemo();
	}

	/**
	 * 清空
	 */
	public void clearClick() {
		mMapView.getMap().clear();
	}

	@Override
	protected void onPause() {
		// MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
		mMapView.onDestroy();
		super.onDestroy();
	}

}
