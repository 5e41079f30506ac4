/*
 * Shows a destination marker on a Baidu map and plans a route between the start and end
 * coordinates passed in the launching intent. It then hands the planned route to
 * BNavigatorActivity for guidance. onCreate converts the coordinate extras to integer strings in
 * millionths of a degree, and startCalcRoute parses these into route nodes for BNRoutePlaner. The
 * planner's success callback stores the RoutePlanModel that startNavi reads. The navigate button
 * therefore only shows a toast until the route button has been pressed and planning has succeeded.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.common.ScreenUtil;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

import java.util.ArrayList;

public class RoutePlanDemo extends Activity{
	ImageView ivBack;
	/**
	 * Stays null until onRoutePlanSuccess fills it; startNavi refuses to navigate while it is
	 * null.
	 */
	private RoutePlanModel mRoutePlanModel = null;
	private MapGLSurfaceView mMapView = null;
	private BaiduMap mBaiduMap;
	MapView mMapViewx=null;
	/**
	 * The k fields hold the start point and the z fields the end point, first as decimal-degree
	 * strings from the intent, then as integer strings in millionths.
	 */
	String lngk;
	String latk;
	String lngz;
	String latz;
	/**
	 * Destination kept in plain degrees for the map marker, since lngz and latz are overwritten
	 * below.
	 */
	double lng;
	double lat;
	
	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_routeplan);

		ivBack = (ImageView) findViewById(R.id.my_guanzima);
		mMapViewx = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapViewx.getMap();
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent in = getIntent();
		lngk = in.getStringExtra("lngk");
		latk = in.getStringExtra("latk");

		lngz = in.getStringExtra("lngz");
		latz = in.getStringExtra("latz");
		//添加坐标
		lng = Double.parseDouble(lngz);
		lat = Double.parseDouble(latz);
		//换算成百万分之一度
		lngk = String.valueOf(Math.round(Double.parseDouble(lngk) * 1e6));
		latk = String.valueOf(Math.round(Double.parseDouble(latk) * 1e6));

		lngz = String.valueOf(Math.round(lng * 1e6));
		latz = String.valueOf(Math.round(lat * 1e6));


		findViewById(R.id.online_calc_btn).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startCalcRoute(1);
				updateCompassPosition();
			}
		});

		findViewById(R.id.real_btn).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Clears this preference flag before every launch of real navigation.
				PreferenceHelper.getInstance(RoutePlanDemo.this.getApplicationContext())
						.putBoolean("track_locate_guide", false);
				startNavi(true);
			}
		});
	}

	public void onDestroy() {
		mMapViewx.onDestroy();
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
		mMapViewx.onPause();
		// Detaches the observer registered in startCalcRoute and empties the map container before
		// the navigation map controller pauses.
		BNRoutePlaner.getInstance().setRouteResultObserver(null);
		((ViewGroup) findViewById(R.id.mapview_layout)).removeAllViews();
		BNMapController.getInstance().onPause();
	}

	public void onResume() {
		super.onResume();
		// Runs on every resume, so it adds the destination marker again and re-centres the map
		// each time.
		initMapView();
		mMapViewx.onResume();
		BNMapController.getInstance().onResume();
	}

	private void initMapView() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		//地图添加标注
		LatLng point = new LatLng(lat, lng);
		//构建Marker图标
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.icon_gcoding);
		//构建MarkerOption，用于在地图上添加Marker
		OverlayOptions option = new MarkerOptions()
				.position(point)
				.icon(bitmap);
		//在地图上添加Marker，并显示
		mBaiduMap.addOverlay(option);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
		mBaiduMap.setMapStatus(u);

		// Zoom is applied as a second status update after centring on the destination.
		MapStatusUpdate us = MapStatusUpdateFactory.zoomTo(14);
		mBaiduMap.setMapStatus(us);
	}

	private void updateCompassPosition() {
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		int w = dm.widthPixels;
		// Puts the compass 30dp left of the right edge and 126dp down; for example a 1080px-wide
		// screen at density 3 gives x 990 and y 378.
		BNMapController.getInstance().resetCompassPosition(w - ScreenUtil.dip2px(this, 30),
				ScreenUtil.dip2px(this, 126), -1);
	}

	/**
	 * 调起路径规划结果页面
	 */
	private void startCalcRoute(int netmode) {
		//请求算路
		int startx = 0;
		int starty = 0;
		int endx = 0;
		int endy = 0;
		// If any parse fails, the remaining coordinates keep their value of 0 and planning still
		// goes ahead.
		try{
			startx = Integer.parseInt(latk);
			starty = Integer.parseInt(lngk);
			endx = Integer.parseInt(latz);
			endy = Integer.parseInt(lngz);
		}catch (Exception e){e.printStackTrace();}
		// Latitude is passed as the first constructor argument and longitude as the second; the
		// place names are fixed labels, whatever the coordinates.
		RoutePlanNode startNode = new RoutePlanNode(startx, starty, 4, "华侨城", "华侨城");
		RoutePlanNode endNode = new RoutePlanNode(	endx, endy, 4,"滨海苑", "滨海苑");
		ArrayList<RoutePlanNode> nodeList = new ArrayList<RoutePlanNode>(2);
		nodeList.add(startNode);
		nodeList.add(endNode);
		// The observers are set before the points are submitted, so callbacks from this request
		// reach mRouteResultObserver.
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this,null));
		BNRoutePlaner.getInstance().setCalcMode(2);
		BNRoutePlaner.getInstance().setRouteResultObserver(mRouteResultObserver);
		boolean ret = BNRoutePlaner.getInstance().setPointsToCalcRoute(nodeList,1);
		// The toast reflects only the return value of setPointsToCalcRoute; mRoutePlanModel is set
		// later, in onRoutePlanSuccess.
		if (!ret) {
			Toast.makeText(this, "规划失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "规划成功", Toast.LENGTH_SHORT).show();
		}
	}

	private void startNavi(boolean isReal) {
		if (mRoutePlanModel == null) {
			Toast.makeText(this, "请先算路！", Toast.LENGTH_LONG).show();
		} else {
			RoutePlanNode startNode = mRoutePlanModel.getStartNode();
			RoutePlanNode endNode = mRoutePlanModel.getEndNode();
			// If either node is missing, nothing is launched and no message is shown.
			if (startNode == null || endNode == null) {
				// 需要重新输入起终点
			} else {
				// 算路模式
				int calcMode = BNRoutePlaner.getInstance().getCalcMode();
				Bundle bundle = new Bundle();
				bundle.putInt("routeguide_view_mode", 0);
				bundle.putInt("calroute_done", 0);
				// Coordinates and names come from the planned model, not from the intent fields.
				bundle.putInt("start_x", startNode.getLongitudeE6());
				bundle.putInt("start_y", startNode.getLatitudeE6());
				bundle.putInt("end_x", endNode.getLongitudeE6());
				bundle.putInt("end_y", endNode.getLatitudeE6());
				bundle.putString("start_name",mRoutePlanModel.getStartName(this, false));
				bundle.putString("end_name",mRoutePlanModel.getEndName(this, false));
				bundle.putInt("calcroute_mode", calcMode);
				// Real navigation uses locate mode 1 and the other case uses 2; this activity only
				// ever calls it with true.
				if (!isReal) {
					bundle.putInt("locate_mode", 2);
				} else {
					bundle.putInt("locate_mode", 1);
				}
				Intent intent = new Intent(this, BNavigatorActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
		

	/**
	 * Only the success callback acts; after a failure or cancel, any model from an earlier success
	 * stays in place.
	 */
	private IRouteResultObserver mRouteResultObserver = new IRouteResultObserver() {

		@Override
		public void onRoutePlanStart() {
		}

		@Override
		public void onRoutePlanSuccess() {
			
			BNMapController.getInstance().setLayerMode(5);

			// Reads the planner's result from the data engine, which is what enables startNavi.
			mRoutePlanModel = (RoutePlanModel)NaviDataEngine.getInstance().getModel("RoutePlanModel");
		}

		@Override
		public void onRoutePlanFail() {
		}

		@Override
		public void onRoutePlanCanceled() {
		}

		@Override
		public void onRoutePlanYawingSuccess() {
		}

		@Override
		public void onRoutePlanYawingFail() {
		}
	};
}
