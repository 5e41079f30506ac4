/*
 * Shows a list of shops near the device's current position and lets the user pick one as their
 * active shop. onCreate starts location updates and runs gprsTask. gprsTask reads the position
 * from MyApplication.location, posts it to the nearby-shop endpoint and, back on the UI thread,
 * parses the JSON into data and binds it to the list. When the request fails, a worker thread
 * drives a five-second progress countdown through myMessageHandler and then offers a retry text.
 * MyReceiver, registered in onResume and unregistered in onPause, copies fixes broadcast by
 * MyApplication into lat and lng. Picking a row writes the shop id and name into local SQLite
 * databases and opens Dortario_Mian.
 */
package com.dortario.gpsentity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dortario.dapter.NameAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mian.Dortario_Mian;
import com.dortario.myapplication.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;

/** 
 * 本程序是定位测试的demo 
 *  
 */  
public class Dwteststdemos extends Activity implements AdapterView.OnItemClickListener {  
    public static String idc = "";
    private double lat, lng; 
    private BDLocation location;
    /**
     * Fixed city name sent with every nearby-shop request; nothing in this class changes it.
     */
    private String city="深圳";
    /**
     * Set false in onCreate and true by MyReceiver on either broadcast action; this class never
     * reads it, so the request does not wait for a fix.
     */
    private boolean isGetLocation; 
    private MyApplication app;
    private MyReceiver mReceiver = new MyReceiver(); 
    TextView tv ;
    /**
     * Message codes understood by myMessageHandler: the first ends the countdown and shows the
     * retry text, the second pushes intCounter into the progress bar.
     */
    protected static final int GUI_STOP_NOTIFIER = 0x108;
    protected static final int GUI_THREADING_NOTIFIER = 0x109;
    /**
     * Written by the countdown worker thread and read by myMessageHandler on the UI thread when a
     * progress message arrives.
     */
    public int intCounter = 0;
	Typeface tf;
    private LinearLayout ll_ss;
    private TextView iv_finsh;
    private ListView lv;
    /**
     * Parsed list from the last successful request; null until onPostExecute runs, and onItemClick
     * indexes into it with the clicked position.
     */
    public NameData data;
    String shop_id;
    LatLng sourceLatLng;
    /*等待识别*/
	ProgressBar gps_ProgressBar;
	LinearLayout gps_ProgressBarlin;
	TextView tmxq_cqjiazai;
	
	
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {	
        super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dwteststdemos);
        tf =Typeface.createFromAsset(getAssets(), "fonts/Lantinghei.ttf");
        app = MyApplication.getApp();
        // Starting updates here means MyApplication.location may already hold a fix when gprsTask
        // reads it; onResume starts them again and onStop stops them.
        MyApplication.getApp().LocationStart();
        isGetLocation = false;
        init(); 
      // The request is issued right away with whatever location MyApplication holds, not after
      // MyReceiver reports a fix.
      new gprsTask().execute("");
       
    }  
    
    /**
     * Configures a CoordinateConverter with GPS as the source type, hands it the point and returns
     * the converted result; nothing in this class calls it.
     */
    public  LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		// 将GPS设备采集的原始GPS坐标转换成百度坐标
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);
		LatLng desLatLng = converter.convert();
		return desLatLng;
    }
	/**
	 * Created without a Looper argument while the activity is being constructed, so it binds to
	 * the UI thread and may touch views directly.
	 */
	Handler myMessageHandler = new Handler() {// 更新进度条，超时后显示重新加载
        @Override
        public void handleMessage(Message msg) { 
            switch (msg.what) {    
            // Arrives once the countdown reaches its fifth step; it hides the bar and shows the
            // retry text that starts a new request.
            case GUI_STOP_NOTIFIER:  
            	gps_ProgressBar.setVisibility(View.GONE);
        		tmxq_cqjiazai.setVisibility(View.VISIBLE);
            	Thread.currentThread().interrupt();
                break;  
            case GUI_THREADING_NOTIFIER:  
                if(!Thread.currentThread().isInterrupted()){  
                	gps_ProgressBar.setProgress(intCounter);
                } 
                break;              
               }
            super.handleMessage(msg);  
       }
    };
   
    
    /**
     * Must run after setContentView, because every lookup here reads the inflated layout; it sets
     * the start state: spinning bar, hidden result panel and hidden retry text.
     */
    private void init() {  	 

    	gps_ProgressBar = (ProgressBar)findViewById(R.id.gps_ProgressBar);
    	gps_ProgressBarlin =(LinearLayout) findViewById(R.id.gps_ProgressBarlin);
    	// The panel holding the list stays hidden until onPostExecute has results to show.
    	gps_ProgressBarlin.setVisibility(View.GONE);
		gps_ProgressBar.setVisibility(View.VISIBLE);
		tmxq_cqjiazai = (TextView)findViewById(R.id.gps_cqjiazai);
		tmxq_cqjiazai.setVisibility(View.GONE);  
		tmxq_cqjiazai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new task is created each time, because an AsyncTask instance can be executed
				// only once.
				new gprsTask().execute("");
				gps_ProgressBar.setVisibility(View.VISIBLE);
				tmxq_cqjiazai.setVisibility(View.GONE);
			}
		});
	
		LinearLayout layout = (LinearLayout)findViewById(R.id.iv_sounim);
    	ll_ss = (LinearLayout)findViewById(R.id.gpss_ss);
    	ll_ss.setVisibility(View.GONE);
    	lv = (ListView)findViewById(R.id.lv_names);   
    	iv_finsh = (TextView)findViewById(R.id.iv_dw_finsh);
    	
    	iv_finsh.setTypeface(tf);
		iv_finsh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        lv.setOnItemClickListener(this);
        tv = (TextView)findViewById(R.id.tv_dw_tests);
        tv.setVisibility(View.GONE);
    }  
    
    
    
    
    @Override
    public void onResume() {
		// Registers a new receiver on every resume to pair with the unregister in onPause; the
		// instance created with the field is replaced here before it is ever registered.
		initReceiver();
        app.LocationStart();
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    @Override
    public void onStop() {
        // Stops location updates while the activity is not visible; onResume restarts them.
        app.LocationStop();
        super.onStop();
    }
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MyApplication.ACTION_CITY_FOUND);
        filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
        mReceiver = new MyReceiver();
        registerReceiver(mReceiver, filter);
    }
    
    
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions mark the location as handled, but only the found case copies
            // coordinates, so lat and lng keep their old values when no city is found.
            if(intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {
            	location = MyApplication.location;
            	lat = location.getLatitude();
                lng = location.getLongitude();
                isGetLocation = true;
            } else if(intent.getAction().equals(MyApplication.ACTION_CITY_NOT_FOUND)){
                isGetLocation = true;
                
            }
        }

		
    }
   
    
      
      
  	@Override
  	public void onItemClick(AdapterView<?> parent, View view, int position,
  			long id) {
  		
  		Intent intent_main = new Intent(this, Dortario_Mian.class);
  		intent_main.putExtra("TabHost", "1");
  		
  		// Reads from data, so a click only happens after a successful request has filled the
  		// adapter; position maps straight to the list index.
  		String ecshop_id = data.getData().get(position).getId();
  		
  		// WHERE 1=1 makes the update apply to every row of the login table, so all stored logins
  		// receive the selected shop id.
  		SQLiteDatabase db =SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"one.db", null);
  		String updateSQl = "UPDATE login set ecshop_id=? WHERE 1=1";
  		Log.e("------------->", updateSQl);
  		db.execSQL(updateSQl, new Object[] {ecshop_id});
  		SQLiteDatabase d =SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"one.db", null);
  		String selectSQl = "select * from login";
  		// Opens the same file again and reads the first row back only to log the stored id.
  		Cursor c =d.rawQuery(selectSQl, new String[] {});
  		c.moveToFirst();
  		String saved_id = c.getString(c.getColumnIndex("ecshop_id"));
  		Log.e("ecshop_id是：",saved_id);
  		String sname = data.getData().get(position).getName();
  		SQLiteDatabase dc =SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"look.db", null);
  		// Like the login update, this writes the shop name into every row of the sname table in
  		// look.db.
  		String updateSQlc = "UPDATE sname set name=? WHERE 1=1";
  		dc.execSQL(updateSQlc, new Object[] {sname});	
  		// Starts the main screen with TabHost "1" and closes this one, so Back from there does not
  		// return to the list.
  		startActivity(intent_main);
  		finish();
  	}

  	private class gprsTask extends
		AsyncTask<String, String, String> {
	
		@Override
		protected String doInBackground(String... values) {
			// Stays this same empty literal when the request throws; onPostExecute tests for it to
			// choose the retry path.
			String result1 = "";
	        location = MyApplication.location;
	    	lat = location.getLatitude();
	        lng = location.getLongitude();
	         try{
	       // Sends city, then longitude, then latitude, each turned into a string by
	       // concatenation, with an empty final argument; the response stream is read fully into
	       // result1.
	       InputStream is = Dortario_Httppost.gprsHttpPostDatas(
					Dortario_HttpUtils.gprs,city,lng+"",lat+"","");
	   		 result1 = Dortario_Httppost.getData(is);
			}
		     catch (Exception e) {
					e.printStackTrace();
				}
					
			return result1;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Compares against the empty literal returned when the request failed; any other
			// result is parsed as NameData JSON.
			if(result!="") {
				Log.e("GPS返回值：", result);
	        	data = 	JSON.parseObject(result, NameData.class);
	    		NameAdapter adapter = new NameAdapter(data, getApplicationContext());
	    		lv.setAdapter(adapter);
	    		// On success the spinner gives way to the result panel.
	    		gps_ProgressBarlin.setVisibility(View.VISIBLE);
	    		gps_ProgressBar.setVisibility(View.GONE);
			} else {
	        	gps_ProgressBar.setVisibility(View.VISIBLE);
        		gps_ProgressBar.setMax(100);
        		gps_ProgressBar.setProgress(0);
    			// Countdown trace: on step i the counter becomes (i+1)*20 and the thread sleeps
    			// one second. Steps 0 to 3 post progress 20, 40, 60 and 80. On step 4 the counter
    			// is 100 and a stop message is posted instead, so the retry text appears after
    			// about five seconds and the loop never reaches its bound of 10.
    			new Thread(new Runnable(){//实现一个线程  
                    public void run() {//重写Run方法  
                        //通过for循环来迭代计数器并发送消息给Handler对象  
                        for(int i=0;i<10;i++){ 
                            try{  
                            	intCounter = (i+1)*20;
                                Thread.sleep(1000);//让线程沉睡1秒钟  
                                if(i == 4){
                                	 Message m = new Message();  
                                     m.what = GUI_STOP_NOTIFIER; 
                                     myMessageHandler.sendMessage(m);
                                     return;
                                }
                                Message m = new Message();  
                                m.what = GUI_THREADING_NOTIFIER; 
                                myMessageHandler.sendMessage(m);
                            }  
                            //线程若暂停则抛出异常  
                            catch(Exception e){  
                                e.printStackTrace(); 
                            }  
                        }  
                    }  
                }).start();
			}
		}



}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key press closes the activity before the event is passed on to the default handling.
		finish();
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
    @Override
    public void onPause() {
        // Pairs with initReceiver in onResume, so the receiver is registered only while the
        // activity is in the foreground.
        unregisterReceiver(mReceiver);
        super.onPause();
        MobclickAgent.onPause(this);
    }

	
}
