/*
 * Runs the app's entry screen: it reads a stored state value from qidong.db and either sends the
 * user to the guide, goes straight to the main screen, or shows a sign-in form. Account sign-in
 * runs drTask, which posts the entered number and password with the last known location; on
 * success it writes the returned id into local SQLite tables and opens the main screen through
 * initis. Third-party sign-in goes through ShareSDK: authorize asks for the user profile,
 * onComplete copies the id, name and icon into fields, then starts touxiangThread (icon download)
 * and thTask (server sign-in). Location comes from MyApplication; MyReceiver is registered in
 * onResume and unregistered in onPause. Status toasts are posted through UIHandler into
 * handleMessage.
 */
package com.dortario.logo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.nui.multiphotopicker.view.HttpPostUtil;
import com.dortario.activities.Users;
import com.dortario.activities.ZhaoHuiMMActivity;
import com.dortario.dengruentity.DengRuData;
import com.dortario.gpsentity.Dats;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.http.Dortario_Json;
import com.dortario.mian.R;
import com.dortario.mian.Dortario_Mian;
import com.dortario.myapplication.MyApplication;
import com.dortario.myview.DownTest;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面
 *
 */
public class Dortario_Signin extends Activity implements View.OnClickListener,Handler.Callback,PlatformActionListener{
	// 主界面图片下载图片保存包名
	private static final String PACKAGE_NAME = "com.com.dortario.mian";
	 /**
	  * Profile icon URL and display name of the third-party account, filled in onComplete;
	  * touxiangThread downloads thicon and thTask sends thname.
	  */
	 String thicon ;		  String thname;
	// 主界面图片下载图片保存地址
	private static final String URI_PREFIX = "file:///data/data/"
			+ PACKAGE_NAME + "/files/";
	// 主界面图片下载图片格式
	protected static final String IMAGE_SOURCE = "http://blog.example/theblog/wp-content/uploads/2007/11/news-thumb.png";
	// 主界面图片下载图片保存名字
	protected static final String IMAGE_FILENAME = "news-thumb.png";

	 private TextView iv;
	 /**
	  * First-row ecshop_id of one.db's login table, set by initis.
	  */
	 String ecshop_id=null;
	 	  /**
	 	   * Platform tag set by onClick just before authorize ("qq_login", "sina_login" or
	 	   * "wx_login"); thTask sends it so the server knows which platform qid belongs to.
	 	   */
	 	  private String type;
		  /**
		   * Third-party user id from onComplete; thTask sends it and, on success, writes it into
		   * cnm.db.
		   */
		  private String qid;
		   private Button bt_qqdr;
		   private Button bt_weibo;
		   private Button bt_wxdr;
		   private Button bt_dr;
		   Platform plat;
	public static final int REQUEST_CODE_SETNICK = 1;
	private static final String TAG = "DownloadToPhone";
	private String bid = "";
	private String nameid, nameid1;
	public List<Map<String, String>> username_list;
	String abcss,huanxinpass, huanxinword;
	String lookname;
	private TextView tv_zhmm;
	
	private EditText myzhanghao;
	private EditText mymima;
	private MyApplication app;
	int is = 1;
	private DengRuData dengRuData;
	private DengRuData dengRuDatas;
	/**
	 * Number and password read from the form in drTask's background step; on a successful sign-in
	 * they are written into the userinfo table.
	 */
	private String haoma;
	private String mima;
	private String sn;
	private String currentUsername;
	private String currentPassword;
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";
	private static final String SHAREDPREFERENCES_NAME = "my_pref";
   	CustomProgressDialog dialog;
	
	
	
	/**
	 * Chooses the screen from the name column of the first row in qidong.db's login table. The
	 * branches for "123" and "1234" start another activity and finish at once, so only "12345"
	 * builds this activity's form. With any other value no branch runs and no layout is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		//umeng
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		//是否首次进入
		SQLiteDatabase dqdd = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "qidong.db", null);
		String selectSQl = "select * from login";
		Cursor cq = dqdd.rawQuery(selectSQl, new String[]{});
		// The table must already hold a row: with none, moveToFirst leaves the cursor before the
		// first row and getString throws.
		cq.moveToFirst();
		String logoname = cq.getString(cq.getColumnIndex("name"));
		
		// Shows the logo layout, starts Guide and closes this activity.
		if(logoname.equals("123")){
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.logo__main);
			Intent mIntent = new Intent();
			mIntent.setClass(Dortario_Signin.this, Guide.class);
			startActivity(mIntent);
			finish();
		}else if(logoname.equals("1234")){
			Intent mIntent = new Intent();
			mIntent.setClass(Dortario_Signin.this, Dortario_Mian.class);
			mIntent.putExtra("TabHost", "0");
			startActivity(mIntent);
			finish();
		}else if(logoname.equals("12345")){
			// ShareSDK has to be initialised before onClick builds any Platform object; onDestroy
			// calls stopSDK to match.
			ShareSDK.initSDK(this);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.dortario__signin);
	        
	        app = MyApplication.getApp();
	        		        
	        myzhanghao = (EditText)findViewById(R.id.et_signin_haoma);
	        myzhanghao.setTypeface(MyApplication.tf);
	        mymima = (EditText)findViewById(R.id.et_signin_mima);
	        mymima.setTypeface(MyApplication.tf);
	        // Starts location updates and clears the flag that MyReceiver sets once a location
	        // result, found or not, has been broadcast.
	        MyApplication.getApp().LocationStart();
	        isGetLocation=false;
	        TextView zhuce = (TextView)findViewById(R.id.zhuce);
	        zhuce.setTypeface(MyApplication.tf);
	        Button mydenglu = (Button)findViewById(R.id.mydenglu);
	        mydenglu.setTypeface(MyApplication.tf);
	        mydenglu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The network sign-in runs in an AsyncTask so the request stays off the UI
					// thread.
					new drTask().execute("");
				}
			});
			zhuce.setOnClickListener(this);
			initUI();
		}
	}
	
	private void checkUpdate() {
		
		
	}

	/**
	 * initializing ui
	 */
	private void initUI() {
		

		iv = (TextView) findViewById(R.id.imageView1);
		
		bt_qqdr = (Button) findViewById(R.id.bt_qqdr);
		tv_zhmm = (TextView)findViewById(R.id.tv_reg_zhmm);
		// These look up the same view ids as myzhanghao and mymima, so drTask reads the very
		// fields the user typed into.
		et_haoma = (EditText) findViewById(R.id.et_signin_haoma);
        et_mima = (EditText) findViewById(R.id.et_signin_mima);
		bt_weibo = (Button) findViewById(R.id.bt_wbdr);
		bt_wxdr = (Button) findViewById(R.id.bt_wxdr);
		iv_finsh = (LinearLayout)findViewById(R.id.iv_zhaohui_finsh);
		// The back arrow in the layout writes "1234" into qidong.db before closing, so the next
		// launch takes onCreate's branch straight to the main screen.
		iv_finsh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String logoname = "1234";
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "qidong.db", null);
				// The value is placed in the SQL text without quotes, so SQLite stores the number
				// 1234; onCreate's getString reads it back as the text "1234".
				String updataSQlv = "UPDATE login set name=" + logoname + " WHERE 1=1";
				db.execSQL(updataSQlv);
				Dortario_Signin.this.finish();
			}
		});
		// 微信登录
		bt_wxdr.setOnClickListener(this);

		// 微博登录
		bt_weibo.setOnClickListener(this);
		tv_zhmm.setOnClickListener(this);
		bt_qqdr.setOnClickListener(this);
		
	}
	
	/**
	 * Inserts a row into one.db's login table and then reads ecshop_id from the first row, which
	 * is the oldest row rather than the one just inserted. Both branches start the main screen on
	 * tab "0" and finish, so the result is the same whatever value is read.
	 */
	private void initis() {
		SQLiteDatabase ddd = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		// The statement supplies two values, so the login table must have exactly two columns: an
		// auto id and ecshop_id.
		String insertSQl = "insert into login values(null,?)";
		ddd.execSQL(insertSQl, new String[] { "xxxxxxxx" });
		SQLiteDatabase dq = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		String selectSQl = "select * from login";
		Cursor cq = dq.rawQuery(selectSQl, new String[] {});
		cq.moveToFirst();
		ecshop_id = cq.getString(cq.getColumnIndex("ecshop_id"));
		if (ecshop_id.equals("xxxxxxxx")) {
			Intent intent = new Intent(this, Dortario_Mian.class);
			intent.putExtra("TabHost", "0");
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(this, Dortario_Mian.class);
			intent.putExtra("TabHost", "0");
			startActivity(intent);
			finish();
		}
	}

	
	
	LinearLayout iv_finsh; 
	private EditText et_haoma;
	 private EditText et_mima;
	@Override
	public void onClick(View v) {
		switch(v.getId()){

		case R.id.tv_reg_zhmm:
			Intent intent = new Intent(Dortario_Signin.this,ZhaoHuiMMActivity.class);
			startActivity(intent);
			break;
		case R.id.zhuce:
			startActivityForResult(new Intent(Dortario_Signin.this,
					Registration.class), 0);
			break;
		case R.id.bt_qqdr:
		    type="qq_login";
			Platform qzon = new QZone(this);
		    authorize(qzon);
			break;
		case R.id.bt_wbdr:
			type="sina_login";
			 Platform wb = new SinaWeibo(this);
			 authorize(wb);
			break;
		case R.id.bt_wxdr:
			type="wx_login";
	    	Platform wx = new Wechat(this);
	    	authorize(wx);
			break;
		}
	}
	/**
	 * If the platform already holds valid credentials with a user id, it skips the network step:
	 * it posts the "user id found" toast and calls onComplete directly with a null result map.
	 * Otherwise this activity registers as the listener and showUser(null) fetches the current
	 * user's profile, which ends in onComplete, onError or onCancel.
	 */
	private void authorize(Platform plat){
	      if(plat.isValid()){
	       String userId = plat.getDb().getUserId();
	       if(!TextUtils.isEmpty(userId)){
	        UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
	        onComplete(plat, Platform.ACTION_USER_INFOR, null);
	        return;
	       }
	      }
		 
	      plat.setPlatformActionListener(Dortario_Signin.this);
	      plat.SSOSetting(false);
	      plat.showUser(null);
	      
	      
	     }
	 /**
	  * Posts MSG_LOGIN with the platform name so handleMessage shows the signing-in toast on the
	  * UI thread.
	  */
	 private void login(String plat, String userId, HashMap<String, Object> userInfo) {
		       Message msg = new Message();
		       msg.what = MSG_LOGIN;
		       msg.obj = plat;
		       UIHandler.sendMessage(msg, this);
		      }
		



	@SuppressLint("WorldReadableFiles")
	private boolean isFirstEnter(Context context, String className) {
		if (context == null || className == null
				|| "".equalsIgnoreCase(className))
			return false;

		String mResultStr = context
				.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_WORLD_READABLE)
				.getString(KEY_GUIDE_ACTIVITY, "");
		if (mResultStr.equalsIgnoreCase("false"))
			return false;
		else
			return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	 /**
	  * Reacts only to the profile request; a cancel for any other action is ignored.
	  */
	 public void onCancel(Platform plat, int action) {
		  if (action == Platform.ACTION_USER_INFOR) {
		   UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		  }
		 }
		 /**
		  * Reached from ShareSDK after showUser, or from authorize with res null, so the printed
		  * map may be null. The toasts go through UIHandler because the callback may arrive off
		  * the UI thread. Everything after the if block runs for any action: it copies id, name
		  * and icon into fields before starting touxiangThread and thTask, and both of those read
		  * the fields.
		  */
		 public void onComplete(Platform plat, int action,  HashMap<String, Object> res) {
		  
			if (action == Platform.ACTION_USER_INFOR) {
				UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
				login(plat.getName(), plat.getDb().getUserId(), res);
				
				plat.getDb();
				
			}
			
			System.out.println(res);
			
			System.out.println("------User Name ---------" +plat.getDb().getUserName());
			System.out.println("------User ID ---------" +plat.getDb().getUserId());
			System.out.println("------User ic ---------" +plat.getDb().getUserIcon());
			System.out.println("------User gern ---------" +plat.getDb().getUserGender());
			qid =plat.getDb().getUserId();
			thname =plat.getDb().getUserName();
			thicon =plat.getDb().getUserIcon();
			  
			new touxiangThread().start();				
			
			new thTask().execute("");
			
			
				}
		  
		 public void onError(Platform plat, int action, Throwable t) {
		  if (action == Platform.ACTION_USER_INFOR) {
		   UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
		  }
		  t.printStackTrace();
		 }

		 /**
		  * Distinct what codes for the messages that handleMessage switches on.
		  */
		 private static final int MSG_USERID_FOUND = 1;
		 private static final int MSG_LOGIN = 2;
		 private static final int MSG_AUTH_CANCEL = 3;
		 private static final int MSG_AUTH_ERROR= 4;
		 private static final int MSG_AUTH_COMPLETE = 5;
		 
		 /**
		  * Shows one toast per message code; it returns false whichever code arrives.
		  */
		 public boolean handleMessage(Message msg) {
				switch(msg.what) {
				case MSG_USERID_FOUND: {
					Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
				}
				break;
				case MSG_LOGIN: {
					String text = getString(R.string.logining, msg.obj);
					Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
					System.out.println("---------------");
					
				}
				break;
				case MSG_AUTH_CANCEL: {
					Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
					System.out.println("-------MSG_AUTH_CANCEL--------");
					
				}
				break;
				case MSG_AUTH_ERROR: {
					Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
					System.out.println("-------MSG_AUTH_ERROR--------");
				}
				break;
				case MSG_AUTH_COMPLETE: {
					Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
					System.out.println("--------MSG_AUTH_COMPLETE-------");
									}
				break;
				}
				return false;
			}
		 
	

	@Override
	protected void onDestroy() {
		// Matches the initSDK call made in onCreate's sign-in branch.
		ShareSDK.stopSDK(this);
		Dortario_Signin.this.finish();

		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is registered on every resume, paired with the unregister in onPause;
		// location is restarted because onStop stops it.
		initReceiver();
		app.LocationStart();
		// autoLogin is only ever false in this class, so the analytics resume call always runs.
		if (!autoLogin) {
			MobclickAgent.onResume(this);
		}
	}
	private void loginSuccess2Umeng(final long start) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				long elapsed = System.currentTimeMillis() - start;
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("status", "success");

			}
		});
	}

	private void loginFailure2Umeng(final long start, final int statusCode,
			final String error_description) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				long elapsed = System.currentTimeMillis() - start;
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("status", "failure");
				maps.put("error_code", statusCode+"");
				maps.put("error_description", error_description);
			}
		});
	}

	
	private boolean progressShow;
	private boolean autoLogin =false;
	/**
	 * Treats back like the back arrow: it stores "1234" so the next launch goes straight to the
	 * main screen, closes the activity and returns true to consume the key. All other keys get the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// If back key was pressed...
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			String logoname = "1234";
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "qidong.db", null);
			String updataSQlv = "UPDATE login set name=" + logoname + " WHERE 1=1";
			db.execSQL(updataSQlv);
			finish();

			// Consume the event ourselves
			result = true;
		}

		else {
			// For any other keys, just let the default behavior happen
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}
	/**
	 * Small helper for users.db: the constructor opens the database into the static
	 * Dortario_HttpUtils.mDb, and each method takes the database and table name as arguments.
	 */
	public class SQLiteDatabaseDao {
    	public SQLiteDatabaseDao(){
    		
    		Dortario_HttpUtils.mDb = Dortario_Signin.this.openOrCreateDatabase("users.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
    		
    	}
    	//创建表
    	public void createTable(SQLiteDatabase mDb,String table){
    		
    		
    		try {
    			// Each row holds an autoincrement id plus non-null ecshop_id and info; the table
    			// is created only if absent, and a failure just shows a toast.
    			mDb.execSQL("create table if not exists " + table + " (id integer primary key autoincrement, ecshop_id text not null, info text not null);");
    		} catch (SQLException e) {
    			Toast.makeText(getApplicationContext(), "数据表创建失败", Toast.LENGTH_LONG).show();
    		}
    	}
    	//插入
    	public long insert(SQLiteDatabase mDb,String table, Users programInfo){
    		
    		
    		ContentValues initialValues = new ContentValues();
    		initialValues.put("ecshop_id", programInfo.getEcshop_id());
    		initialValues.put("info", programInfo.getInfo());
    		// Returns the new row id, or -1 if the insert fails.
    		return mDb.insert(table, null, initialValues);
    		
    	}
    	
    	
    	//查询
    	public Cursor getAllData(SQLiteDatabase mDb,String table){
    		
    		
    		return mDb.rawQuery("select * from "+table, null);
    	}
    	/**
    	 * Returns a cursor over the row whose id matches; the id is passed as a bound argument,
    	 * not placed in the SQL text.
    	 */
    	public Cursor queryById(SQLiteDatabase mDb,String table, int id){
    		
    		
    		String[] columns = new String[] { "id", "ecshop_id", "info" };
    		String selection = "id=?";
    		String[] selectionArgs = new String[] { String.valueOf(id) };
    		String groupBy = null;
    		String having = null;
    		String orderBy = null;
    		return mDb.query(table, columns, selection, selectionArgs, groupBy,
    				having, orderBy);
    	}
    	
    	
    	/**
    	 * Overwrites ecshop_id and info for the row with the given id, using bound arguments.
    	 */
    	public void update(SQLiteDatabase mDb,String table, int id, String ecshop_id, String info){
    		
    		
    		ContentValues values = new ContentValues();
    		values.put("ecshop_id", ecshop_id);
    		values.put("info", info);
    		String whereClause = "id=?";
    		String[] whereArgs = { String.valueOf(id) };
    		mDb.update(table, values, whereClause, whereArgs);
    		
    	}
    	
    	
    }


	/**
	 * Converted latitude (y) and longitude (x) set by maTask when the conversion service reports
	 * status 0.
	 */
	public String laty;


	public String lngx;
	
	/**
	 * True once MyReceiver has seen either the found or the not-found broadcast, so it marks a
	 * finished attempt, not a known position.
	 */
	private boolean isGetLocation;
	private BDLocation location;
	private double lat,lng;
	/**注册广播接收器*/
		private MyReceiver mReceiver = new MyReceiver();
		/**
		 * On the found action it copies MyApplication.location into lat and lng; on the not-found
		 * action it only sets the flag.
		 */
		private class MyReceiver extends BroadcastReceiver {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {
					location = MyApplication.location;
					lat = location.getLatitude();
					lng = location.getLongitude();
					isGetLocation=true;
				} 
				
				else if (intent.getAction().equals(
						MyApplication.ACTION_CITY_NOT_FOUND)) {
					isGetLocation=true;
				} 
		}

	
		}
		private void initReceiver() {
			IntentFilter filter = new IntentFilter();
			filter.addAction(MyApplication.ACTION_CITY_FOUND);
			filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
			// The field is replaced each time, so onPause unregisters exactly the receiver that
			// this call registered.
			mReceiver = new MyReceiver();
			registerReceiver(mReceiver, filter);
		}
		
		/**
		 * Converts a GPS coordinate into the map library's coordinate system using
		 * CoordinateConverter with GPS as the source type.
		 */
		public LatLng convertGPSToBaidu(LatLng sourceLatLng) {   

			CoordinateConverter converter = new CoordinateConverter();

			converter.from(CoordinateConverter.CoordType.GPS);

			converter.coord(sourceLatLng);

			LatLng desLatLng = converter.convert();

			  return desLatLng;
			 }
		@Override
		public void onStop() {
			// Stops location updates; onResume starts them again.
			app.LocationStop();
			super.onStop();
		}
		 @Override 
		    public void onPause() { 
		        // Has to match the registration in onResume, because unregistering a receiver that
		        // is not registered throws IllegalArgumentException.
		        this.unregisterReceiver(mReceiver);
		        super.onPause(); 
		        MobclickAgent.onPause(this);
		    } 
		 //定位
			private class maTask extends AsyncTask<String, String, String> {
				String url;
				
				
				
				@Override
				protected String doInBackground(String... arg0) {
					location = MyApplication.location;
					lat = location.getLatitude();
					lng = location.getLongitude();
					
					
					 url = System.getProperty("dortario.server", "http://api.map.baidu.com") + "/geoconv/v1/?from=1&to=5&ak=YOUR_BAIDU_AK&coords="
								+lng+","+lat;
					
					InputStream inputStream;
					String result = "";
					try {
						inputStream = Dortario_Httppost
								.HttpPostDatas(url);
						result = Dortario_Httppost.getData(inputStream);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return result;
				}
				
				
				@Override
				protected void onPostExecute(String result1) {
					super.onPostExecute(result1);
				if (result1 != "") {
						
						
						// Only a status of 0 is used, and then only the first converted point: x
						// goes to lngx and y to laty.
						Dats datas = JSON.parseObject(result1, Dats.class);
						 int status = datas.getStatus();
						 if(status==0){
						lngx=datas.getResult().get(0).getX();
						laty=datas.getResult().get(0).getY();
						 }
					
						 
				}     
					
				}
			}
		/**
		 * Downloads the third-party icon to downs/ic6.jpg on external storage; thTask uploads that
		 * same path for new users. Failures are only printed.
		 */
		class touxiangThread extends Thread {
  			public void run() {
  			String path = Environment.getExternalStorageDirectory()+"/" ;
			String cSavePath = path + "downs";
			try{
      			DownTest.download(thicon , "ic6.jpg", cSavePath);
  				
  			} catch (Exception e) {
				e.printStackTrace();
			}
  			super.run();
  			}
  		}	
		//登录
		private class drTask extends AsyncTask<String, String, String> {
			
			
			@Override
			protected String doInBackground(String... arg0) {
				
				InputStream inputStream;
				String result1 = "";
				try {
					location = MyApplication.location;
					lat = location.getLatitude();
					lng = location.getLongitude();
					haoma = et_haoma.getText().toString();										
					mima = et_mima.getText().toString();
					inputStream = Dortario_Httppost
							.drHttpPostDatas(Dortario_HttpUtils.dengru, haoma,mima,lng+"", lat+"",sn,"");
					result1 = Dortario_Httppost.getData(inputStream);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
				return result1;  
			}
			
			/**
			 * Status 0 means success: the returned data value is written as the name in onee.db's
			 * loginss and in look.db's look, the number and password go into userinfo, and initis
			 * opens the main screen. Any other status shows the wrong number or password toast.
			 */
			@Override
			protected void onPostExecute(String result) {
				if (result != "") {
					dengRuData = JSON.parseObject(result, DengRuData.class);
					 String loginName = dengRuData.getData();
					 String huanxinname = dengRuData.getData();
					 int status = dengRuData.getStatus();
						if( status == 0){
					
					SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
					String updataSQl = "UPDATE loginss set name=? WHERE 1=1";
					db.execSQL(updataSQl, new Object[]{loginName});
					SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
					String selectSQl = "select * from loginss";
					Cursor c = d.rawQuery(selectSQl, new String[]{});
					c.moveToFirst();
					c.getString(c.getColumnIndex("name"));
					
					SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
					String updataSQln = "UPDATE look set name=? WHERE 1=1";
					dn.execSQL(updataSQln, new Object[]{huanxinname});
					SQLiteDatabase ddd = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
					
						
				         try{
			                 	  String updataSQlx ="UPDATE userinfo set username=?,password=? WHERE 1=1";
				         			// Runs on the onee.db handle d, so userinfo has to be a table
				         			// in onee.db.
				         			d.execSQL(updataSQlx, new Object[]{haoma, mima});
				              }catch(SQLException e){
				      	   String updataSQlx ="UPDATE userinfo set username=?,password=? WHERE 1=1";
         			    d.execSQL(updataSQlx, new Object[]{haoma, mima});    
				              }
				        initis(); 
					}else{
						
						Toast.makeText(getApplicationContext(),
							"您输入的帐号或密码有误", Toast.LENGTH_LONG).show();
						
					}
				} else {
					Toast.makeText(getApplicationContext(), "登录失败，请确认网络后重试", Toast.LENGTH_LONG).show();
				}
			}
			
		
		}
		/**
		 * Posts sn to the Look endpoint and wraps the reply in brackets so
		 * Dortario_Json.getJSONArray parses the single object as a one-element list. Its "data"
		 * value becomes currentUsername, is paired with a fixed password, and is written into
		 * look.db.
		 */
		private class lookTask extends AsyncTask<String, String, String> {

			@Override
			protected String doInBackground(String... arg0) {
				String result = "";
				try {
					InputStream inputStream = Dortario_Httppost
							.slookHttpPostDatas(
									Dortario_HttpUtils.Look, sn);
					result = Dortario_Httppost.getData(inputStream);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result != "") {
					String appjBB = "[" + result + "]";
					try {
						username_list = Dortario_Json.getJSONArray(appjBB);
						nameid = username_list.get(0).get("data");
						 currentUsername =  nameid;
						 currentPassword = "123456";
						
						SQLiteDatabase lookdb = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
						String lookupdataSQl = "UPDATE look set name=? WHERE 1=1";
						lookdb.execSQL(lookupdataSQl, new Object[]{currentUsername});
						SQLiteDatabase ddd = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
					
						
					} catch (Exception e) {
						e.printStackTrace();
						
					}
					
				}
			}
		}
		/**
		 * Fetches url_XinwenMessage and, with the same bracket wrapping, stores the first object's
		 * "msg1" value in nameid1; parse errors are only printed.
		 */
		private class oneTask extends AsyncTask<String, String, String> {

			
			@Override
			protected String doInBackground(String... arg0) {
							
				String result = "";
				try {
					InputStream inputStream = Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.url_XinwenMessage);
					result = Dortario_Httppost.getData(inputStream);
				} catch (Exception e) {
					e.printStackTrace();
				}

				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (result != "") {
					
					
					String appjBB = "[" + result + "]";
					try {
						username_list = Dortario_Json.getJSONArray(appjBB);
						
						nameid1 = username_list.get(0).get("msg1");
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}


			}
		}
		
		/**
		 * Server sign-in for a third-party account: it sends type, qid, longitude, latitude and
		 * thname. On status 0 it stores "1234" in qidong.db so later launches skip this screen,
		 * records qid in cnm.db, and saves the returned id in onee.db's thdrid and loginss tables.
		 * It uploads the downloaded icon when the server marks the user as new, and then calls
		 * initis.
		 */
		private class thTask extends AsyncTask<String, String, String> {

			
			
			
			@Override
			protected String doInBackground(String... arg0) {
				InputStream inputStream;
				String result = "";
				try {
					location = MyApplication.location;
					lat = location.getLatitude();
					lng = location.getLongitude();
					Log.e("==========", type+"-----"+qid+"------"+lng+"----------"+lat);
					
					inputStream = Dortario_Httppost
							.thdrHttpPostDatas(Dortario_HttpUtils.thdr,type,qid,
									lng+"", lat+"",thname);
					result = Dortario_Httppost.getData(inputStream);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
Log.e("jieguoa ", result);
				if (result != "") {
					
					dengRuDatas = JSON.parseObject(result, DengRuData.class);	
					if(dengRuDatas.getStatus() == 0){	
					String logoname = "1234";
					SQLiteDatabase dbm = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "qidong.db", null);
					String updataSQlxx = "UPDATE login set name=" + logoname + " WHERE 1=1";
					dbm.execSQL(updataSQlxx);
					
					SQLiteDatabase dnq = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "cnm.db", null);
					String updataSQlnq = "UPDATE look set name=? WHERE 1=1";
					dnq.execSQL(updataSQlnq, new Object[]{qid});
					
					SQLiteDatabase dbs = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
					String insertSQl = "insert into thdrid values(null,?)";
					dbs.execSQL(insertSQl, new String[]{dengRuDatas.getData()});
					Log.e("idshijia ", dengRuDatas.getData());
					SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
					String updataSQl = "UPDATE loginss set name=? WHERE 1=1";
					db.execSQL(updataSQl, new Object[]{dengRuDatas.getData()});
					
					SQLiteDatabase lookdb = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
					SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
					String updataSQln = "UPDATE look set name=? WHERE 1=1";
					// rawQuery only compiles the UPDATE; the statement runs when the cursor is
					// stepped, which is why moveToFirst follows.
					Cursor cn  = dn.rawQuery(updataSQln, new String[]{dengRuDatas.getData()});
					cn.moveToFirst();
					if(dengRuDatas.getInfo().equals("new")){
						String touxiangPath = Environment.getExternalStorageDirectory().getPath()+ "/downs" +"/"+"ic6.jpg";
						String[] imgsz = new String[1];
						Log.e("555555", imgsz.length+"");
						imgsz[0] = touxiangPath;
						Log.e("mlgb",imgsz[0]);
						// The returned id is sent as user_id with a one-element path array
						// pointing at the file that touxiangThread writes.
						HttpPostUtil.saveheimage("user_id="+dengRuDatas.getData(), imgsz);
					}
					Dortario_Signin.this.initis();							
				}
				} else {
					Toast.makeText(getApplicationContext(), "登录失败，请确认网络后重试", Toast.LENGTH_LONG).show();
				}
			}
		}
}
