/*
 * Sets up process-wide services when the app starts: it clears a stored temp-image key,
 * initializes the map SDK, loads the shared font, configures the global ImageLoader and starts a
 * location client. Static fields give other classes the application instance, its context, the
 * font and the last usable location. Results arrive in MyLocationListener, which stops the client
 * and broadcasts ACTION_CITY_FOUND once a network or GPS fix carries a city, or broadcasts
 * ACTION_CITY_NOT_FOUND and stops after more than five callbacks without one.
 */
package com.dortario.myapplication;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application {
	
	public static Context ctx = null;
    
    //全局使用字体
     public static Typeface tf;
     /**
      * appContext, myApp, applicationContext and instance all refer to this same object once
      * onCreate has run, and are null before it.
      */
     public static  Context appContext;
     private static MyApplication myApp;
     public static Context applicationContext;
     public LocationClient mLocationClient = null;
 	 /**
 	  * Callbacks counted since the last stop or city found; the listener compares it with 5.
 	  */
 	 private int LocationTimes = 0;
     public BDLocationListener myListener = new MyLocationListener();
     private static MyApplication instance;
     public final String PREF_USERNAME = "username";
     public static String ACTION_CITY_FOUND = "city_found";
     public static String ACTION_CITY_NOT_FOUND = "city_not_found";
     String status = "1";
     
     @Override
     public void onCreate(){
 		removeTempFromPref();
 		SDKInitializer.initialize(getApplicationContext());
    	 super.onCreate();
       // mytextview reads this when it is constructed, so it must be set before any such view is
       // inflated.
       tf = Typeface.createFromAsset(getAssets(), "fonts/Lantinghei.ttf");
        SDKInitializer.initialize(getApplicationContext()); 
        appContext=this;
        myApp = this;
        mLocationClient = new LocationClient(this);
   		mLocationClient.registerLocationListener( myListener ); //注册监听函数
   		 initImageLoader(getApplicationContext());
   		applicationContext = this;
   		instance = this;
   		LocationStart();   //开始定位
   		initLocation();
     }
   	private void removeTempFromPref() {
		SharedPreferences sp = getSharedPreferences("myApp", Context.MODE_PRIVATE);
		// commit() writes synchronously, so the key is gone before the rest of onCreate runs.
		sp.edit().remove("pref_temp_images").commit();
	}
     
     
     /**
      * Must run before any ImageLoader.getInstance() display call, such as the one in PircDialog.
      * LIFO serves the most recently queued image request first, and the thread priority is
      * NORM_PRIORITY - 2, that is 3.
      */
     public static void initImageLoader(Context context) {
 		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
 				.threadPriority(Thread.NORM_PRIORITY - 2)
 				.denyCacheImageMultipleSizesInMemory()  //拒绝缓存内存图 
 				.discCacheFileNameGenerator(new Md5FileNameGenerator())  //定制图片命名
 				.tasksProcessingOrder(QueueProcessingType.LIFO)                    
 				.writeDebugLogs()
 				.build();
 		// Initialize ImageLoader with configuration.
 		ImageLoader.getInstance().init(config);
 	}
     
     private void initLocation(){
         LocationClientOption option = new LocationClientOption();
         option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
         option.setCoorType("bd09ll");//设置返回的定位结果坐标系为bd09ll
         option.setScanSpan(5000);//设置发起定位请求的间隔为5000ms
         option.setIsNeedAddress(true);//设置需要地址信息
         option.setNeedDeviceDirect(true);//设置需要设备方向结果
        mLocationClient.setLocOption(option);
    }
     
    public static MyApplication getApp()
   	{
   		return myApp;
   	}
    
	public void LocationStart() {
		mLocationClient.start();
	}

	public void LocationStop() {
		mLocationClient.stop();
		LocationTimes = 0;
	}
    
    /**
	 * 定位SDK监听函数
	 **/
	public static BDLocation location = null;
	class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// This is counted before the null check, so null results raise the count, but only
			// non-null results can reach the give-up check below.
			LocationTimes++;
			if (location != null) {
					if (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation) {
					MyApplication.location = location;
					if (location.getCity() != null) {
						// A fix without a city keeps the client running. Example: if a city is
						// found on the sixth callback, the count is reset to 0 here, so only
						// ACTION_CITY_FOUND is sent.
						mLocationClient.stop(); 
						LocationTimes = 0;
						sendBroadcast(new Intent(ACTION_CITY_FOUND));
					}
				}
				// 多次定位后仍未结束时,发送找不到城市的广播并停止定位
				if (LocationTimes > 5) {
					// The counter is reset here, when a city is found and when location is stopped.
					LocationTimes = 0;
					sendBroadcast(new Intent(ACTION_CITY_NOT_FOUND));
					mLocationClient.stop();
				}
			}
		}
	}
	
}
