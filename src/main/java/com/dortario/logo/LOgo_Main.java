/*
 * Splash screen that checks connectivity, starts location and analytics, and then uses small
 * SQLite files in app storage to decide whether to send the user to sign-in, log in in the
 * background, or close. The stored id in onee.db's thdrid table picks the path: "0000" waits three
 * seconds on a Timer, any other id starts drTask at once, and a thdrid read failure goes to
 * sign-in. drTask posts the saved account, password and current coordinates, and every branch of
 * its onPostExecute opens Dortario_Mian; imaTask fetches the splash image URL. Without a network
 * the same checks run, but each branch ends by finishing the activity. A receiver registered in
 * onResume and removed in onPause records location broadcasts, and onStop stops location updates.
 */
package com.dortario.logo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dortario.dengruentity.DengRuData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mian.Dortario_Mian;
import com.dortario.myapplication.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.wyl.NetImageView.NetImageView;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class LOgo_Main extends Activity {
	private LinearLayout rootLayout;
	private TextView versionText;
	private boolean isGetLocation;
	/**
	 * Last location from MyApplication, set by the receiver on ACTION_CITY_FOUND and by drTask and
	 * thTask before they read coordinates.
	 */
	private BDLocation location;
	/**
	 * Longitude and latitude are copied from location in the background tasks and sent as strings
	 * in their posts.
	 */
	private double lng;
	private double lat;
	private MyApplication app;
	private NetImageView mNetImageView;// 启动页图片
	/**
	 * Replaced by a fresh instance in each initReceiver call, so this first instance is never
	 * registered.
	 */
	private MyReceiver mReceiver = new MyReceiver();
	/**
	 * Parsed login response from drTask; dengRuDatas holds thTask's parsed response.
	 */
	private DengRuData dengRuData;
	public String name;
	private boolean mIsEngineInitSuccess = false;
	DengRuData dengRuDatas;
	/**
	 * Passed to the login post after the coordinates; this class never assigns it.
	 */
	public String sn;
	public String laty;// 纬度
	public String lngx;// 经度
	private Timer timer;// 启动页的定时跳转，关闭时取消

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 固定竖屏
		setContentView(R.layout.logo__main);

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network; both null and
		// unavailable select the offline branch.
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		// Push is enabled before the network check, so it runs in both branches.
		mPushAgent.enable();
		if (info != null && info.isAvailable()) {
			app = MyApplication.getApp();
			// Starts location updates early so MyApplication.location may be filled before drTask
			// reads it; onResume starts them again.
			MyApplication.getApp().LocationStart();

			MobclickAgent.updateOnlineConfig(getApplicationContext());
			MobclickAgent.setDebugMode(true);
			isGetLocation = false;

			this.mNetImageView = (NetImageView) findViewById(R.id.iv_qidongye);
			// Fetches the splash image URL in the background; only the online branch does this.
			new imaTask().execute("");

			String pathq = getFilesDir().toString() + "/" + "qidong.db";
			// On first launch qidong.db gets a login table seeded with one row whose name is
			// "123".
			SQLiteDatabase qdb = SQLiteDatabase.openOrCreateDatabase(pathq,
					null);
			try {
				// Creating a table that already exists throws SQLException, which is how later
				// launches reach the catch.
				String saveSQl = "create table login(" + "_id primary key,"
						+ "name varchar(50)" + ")";
				qdb.execSQL(saveSQl);
				String saveqdSQl = "insert into login values(null,?)";
				qdb.execSQL(saveqdSQl, new String[] { "123" });
			} catch (SQLException e) {
				// On later launches the first row is read and its value discarded.
				String selectSQlq = "select * from login";
				Cursor cursorq = qdb.rawQuery(selectSQlq, new String[] {});
				cursorq.moveToFirst();
				cursorq.getString(cursorq.getColumnIndex("name"));
			}
			
			
			// Reopens the same file and reads the first name again, also discarded.
			String pathqd = getFilesDir().toString() + "/" + "qidong.db";
			SQLiteDatabase dqd = SQLiteDatabase.openOrCreateDatabase(pathqd,
					null);
			String selectSQl = "select * from login";
			Cursor cursorqd = dqd.rawQuery(selectSQl, new String[] {});
			cursorqd.moveToFirst();
			cursorqd.getString(cursorqd.getColumnIndex("name"));
			String path = getFilesDir().toString() + "/" + "shifu.db";
			// shifu.db serves as a first-run marker: creating its login table succeeds once and
			// throws on every later launch.
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);

			String pathx = getFilesDir().toString() + "/" + "onee.db";
			SQLiteDatabase dbs = SQLiteDatabase.openOrCreateDatabase(pathx,
					null);

			// Any failure reading thdrid, whether a missing table, no rows or a null name, jumps
			// to the outer catch, which opens sign-in.
			try {

				String selectsqlx = "select * from thdrid";
				Cursor curc = dbs.rawQuery(selectsqlx, new String[] {});
				curc.moveToFirst();
				Dortario_HttpUtils.DRID = curc.getString(curc
						.getColumnIndex("name"));
				// For example, DRID "0000" takes the delayed path below, while any other stored id
				// logs in at once with drTask.
				if (Dortario_HttpUtils.DRID.equals("0000")) {
					try {

						String saveSQlx = "create table login(" + "_id primary key,"
								+ "name varchar(50)" + ")";
						// Succeeds only the first time on this device; the timer then opens
						// sign-in after 3000 ms.
						db.execSQL(saveSQlx);
						// Kept in the field so onDestroy can cancel the pending jump.
						timer = new Timer(); 
						TimerTask task1 = new TimerTask() {  
						    public void run() {  
						    	// TimerTask.run executes on the Timer's own thread, not the UI
						    	// thread.
						    	Intent intent = new Intent(LOgo_Main.this,Dortario_Signin.class);
						    	startActivity(intent);
						    	finish();
						    	
						    }  
						};  
						timer.schedule(task1, 3000);  
					
						
						
						
					} catch (SQLException e) {

						// On later launches the credentials come from the first userinfo row of
						// onee.db and are stored in Dortario_HttpUtils statics for drTask's post.
						String pathd = getFilesDir().toString() + "/" + "onee.db";
						SQLiteDatabase ds = SQLiteDatabase.openOrCreateDatabase(pathd,
								null);
						String selectsql = "select * from userinfo";
						Cursor cur = ds.rawQuery(selectsql, new String[] {});
						cur.moveToFirst();

						
						Dortario_HttpUtils.ZHANGHAO = cur.getString(cur
								.getColumnIndex("username"));
						Dortario_HttpUtils.MIMA = cur.getString(cur
								.getColumnIndex("password"));
						timer = new Timer(); 
						TimerTask task1 = new TimerTask() {  
							public void run() {  
						    // Account "123" goes to sign-in; any other account logs in with the
						    // stored credentials.
						    if(Dortario_HttpUtils.ZHANGHAO.equals("123")){
						    	Intent intent = new Intent(LOgo_Main.this,Dortario_Signin.class);
						    	startActivity(intent);
						    	finish();
						    	
						    }else{
						    	// 登录操作
						    	new drTask().execute("");
						    }
						    	
						    }  
						};  
						timer.schedule(task1, 3000);  
					}
					rootLayout = (LinearLayout) findViewById(R.id.splash_root);

					versionText = (TextView) findViewById(R.id.tv_version);

					// Fades the splash root from 30% to full opacity over 1.5 seconds while the
					// 3000 ms timer is pending.
					AlphaAnimation animations = new AlphaAnimation(0.3f, 1.0f);
					animations.setDuration(1500);
					rootLayout.startAnimation(animations);
				} else {
					
			
					// 登录操作
					new drTask().execute("");
				}
			} catch (Exception e) {

				try {
					// Reached when thdrid cannot be read: the user goes straight to sign-in.
					Intent intent = new Intent(this,
							Dortario_Signin.class);
					this.startActivity(intent);
					finish();

				} catch (SQLException e1) {

					String pathd = getFilesDir().toString() + "/" + "onee.db";
					SQLiteDatabase ds = SQLiteDatabase.openOrCreateDatabase(
							pathd, null);
					String selectsql = "select * from userinfo";
					Cursor cur = ds.rawQuery(selectsql, new String[] {});
					cur.moveToFirst();

					
					Dortario_HttpUtils.ZHANGHAO = cur.getString(cur
							.getColumnIndex("username"));
					Dortario_HttpUtils.MIMA = cur.getString(cur
							.getColumnIndex("password"));
					timer = new Timer(); 
					TimerTask task1 = new TimerTask() {  
						public void run() {  
					    if(Dortario_HttpUtils.ZHANGHAO.equals("123")){
					    	Intent intent = new Intent(LOgo_Main.this,Dortario_Signin.class);
					    	startActivity(intent);
					    	finish();
					    	
					    }else{
					    	// 登录操作
					    	new drTask().execute("");
					    }
					    	
					    }  
					};  
					timer.schedule(task1, 3000);  
				}
				// The views are looked up here, but no animation starts on this path.
				rootLayout = (LinearLayout) findViewById(R.id.splash_root);

				versionText = (TextView) findViewById(R.id.tv_version);

			}

		} else {
			// Offline branch: the toast asks the user to check network settings, no image is
			// fetched, and each outcome closes the splash.
			Toast.makeText(LOgo_Main.this, "请检查网络设置", Toast.LENGTH_LONG).show();
			app = MyApplication.getApp();
			MyApplication.getApp().LocationStart();
			MobclickAgent.updateOnlineConfig(getApplicationContext());
			MobclickAgent.setDebugMode(true);

			isGetLocation = false;

			this.mNetImageView = (NetImageView) findViewById(R.id.iv_qidongye);
			

			String pathq = getFilesDir().toString() + "/" + "qidong.db";
			SQLiteDatabase qdb = SQLiteDatabase.openOrCreateDatabase(pathq,
					null);
			try {
				String saveSQl = "create table login(" + "_id primary key,"
						+ "name varchar(50)" + ")";
				qdb.execSQL(saveSQl);
				String saveqdSQl = "insert into login values(null,?)";
				qdb.execSQL(saveqdSQl, new String[] { "123" });
			} catch (SQLException e) {
				String selectSQlq = "select * from login";
				Cursor cursorq = qdb.rawQuery(selectSQlq, new String[] {});
				cursorq.moveToFirst();
				cursorq.getString(cursorq.getColumnIndex("name"));
			}
			
			
			String pathqd = getFilesDir().toString() + "/" + "qidong.db";
			SQLiteDatabase dqd = SQLiteDatabase.openOrCreateDatabase(pathqd,
					null);
			String selectSQl = "select * from login";
			Cursor cursorqd = dqd.rawQuery(selectSQl, new String[] {});
			cursorqd.moveToFirst();
			cursorqd.getString(cursorqd.getColumnIndex("name"));
			String path = getFilesDir().toString() + "/" + "shifu.db";
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);

			String pathx = getFilesDir().toString() + "/" + "onee.db";
			SQLiteDatabase dbs = SQLiteDatabase.openOrCreateDatabase(pathx,
					null);

			try {
				String selectsqlx = "select * from thdrid";
				Cursor curc = dbs.rawQuery(selectsqlx, new String[] {});
				curc.moveToFirst();
				Dortario_HttpUtils.DRID = curc.getString(curc
						.getColumnIndex("name"));
				if (Dortario_HttpUtils.DRID.equals("0000")) {
					try {

						String saveSQlx = "create table login(" + "_id primary key,"
								+ "name varchar(50)" + ")";
						db.execSQL(saveSQlx);
					
						// This Timer is a local that shadows the field, so onDestroy does not
						// cancel it; the task only closes the splash after 3000 ms.
						Timer timer = new Timer(); 
						TimerTask task = new TimerTask() {  
						    public void run() {  
						    	
								finish();
						    	
						    }  
						};  
						timer.schedule(task, 3000);
					} catch (SQLException e) {

						String pathd = getFilesDir().toString() + "/" + "onee.db";
						SQLiteDatabase ds = SQLiteDatabase.openOrCreateDatabase(pathd,
								null);
						String selectsql = "select * from userinfo";
						Cursor cur = ds.rawQuery(selectsql, new String[] {});
						cur.moveToFirst();

						Dortario_HttpUtils.ZHANGHAO = cur.getString(cur
								.getColumnIndex("username"));
						Dortario_HttpUtils.MIMA = cur.getString(cur
								.getColumnIndex("password"));
						Timer timer = new Timer(); 
						TimerTask task = new TimerTask() {  
							public void run() {  
						    // Both branches finish, so offline the account value does not change
						    // the outcome.
						    if(Dortario_HttpUtils.ZHANGHAO.equals("123")){
								finish();
						    	
						    }else{
						    	finish();
						    	
						    }
						    	
						    }  
						};  
						timer.schedule(task, 3000); 
					}
					rootLayout = (LinearLayout) findViewById(R.id.splash_root);

					versionText = (TextView) findViewById(R.id.tv_version);

				
				} else {
					// Offline, an id other than "0000" closes the splash at once without a login
					// attempt.
					finish();
				
				}
			} catch (Exception e) {

				try {
				
					// A thdrid read failure while offline also just closes the activity.
					finish();
					
					
				} catch (SQLException e1) {
					String pathd = getFilesDir().toString() + "/" + "onee.db";
					SQLiteDatabase ds = SQLiteDatabase.openOrCreateDatabase(
							pathd, null);
					String selectsql = "select * from userinfo";
					Cursor cur = ds.rawQuery(selectsql, new String[] {});
					cur.moveToFirst();

					Dortario_HttpUtils.ZHANGHAO = cur.getString(cur
							.getColumnIndex("username"));
					Dortario_HttpUtils.MIMA = cur.getString(cur
							.getColumnIndex("password"));
					
					Timer timer = new Timer(); 
					TimerTask task = new TimerTask() {  
						public void run() {  
					    if(Dortario_HttpUtils.ZHANGHAO.equals("123")){
							finish();
					    	
					    }else{
					    	finish();
					    	
					    }
					    	
					    }  
					};  
					timer.schedule(task, 3000); 
				}

			}

		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
		}

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 将GPS设备采集的原始GPS坐标转换成百度坐标 gps设备采集的原始GPS坐标:sourceLatLng
	 */
	public LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		CoordinateConverter converter = new CoordinateConverter();
		// The source type tells convert() how to map sourceLatLng; each call builds a new
		// converter.
		converter.from(CoordinateConverter.CoordType.GPS);
		converter.coord(sourceLatLng);
		LatLng desLatLng = converter.convert();
		return desLatLng;
	}

	@Override
	public void onResume() {

		// app is assigned in both branches of onCreate, so it is set before this first runs. The
		// registration is undone in onPause and the location updates started here in onStop.
		initReceiver();
		app.LocationStart();
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause for session tracking.
		MobclickAgent.onResume(this);

	}

	@Override
	public void onStop() {
		// Stops the updates started in onCreate and onResume whenever the splash is no longer
		// visible.
		app.LocationStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Only the online branch's field timer is cancelled here; without this, a pending task
		// could open another activity after this one is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// getAction() is one of the two actions because the filter from initReceiver admits
			// only those.
			if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {
				// Only the found case copies MyApplication.location; both cases set isGetLocation.
				location = MyApplication.location;
				isGetLocation = true;

			} else if (intent.getAction().equals(
					MyApplication.ACTION_CITY_NOT_FOUND)) {

				isGetLocation = true;
			}

		}

	}

	// Register mReceiver with ACTION_CITY_FOUND and ACTION_CITY_NOT_FOUND
	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.ACTION_CITY_FOUND);
		filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
		// A new receiver replaces the field's instance, so onPause unregisters the one registered
		// last.
		mReceiver = new MyReceiver();
		this.registerReceiver(mReceiver, filter);
	}

	@Override
	public void onPause() {

		// Unregisters the instance that initReceiver registered in the matching onResume.
		unregisterReceiver(mReceiver);
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Returns the external storage root path, or null when the state is anything but mounted; the
	 * comparison ignores case.
	 */
	private String getSdcardDir() {
		String sdcard = null;
		String state = Environment.getExternalStorageState();

		if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			sdcard = Environment.getExternalStorageDirectory().toString();

		}

		return sdcard;

	}

	// 登录操作
	private class drTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			// 忽略你传入的参数 返回一个字符串 作为继续传值给 onPostExecute，去更新UI
			String result = "";
			// If location is still null or the request fails, the exception is printed and "" is
			// returned. onPostExecute then opens Dortario_Mian as it does for any status.
			try {
				// Reads the application's shared location, so the task uses whatever fix is
				// current when it runs.
				location = MyApplication.location;
				lat = location.getLatitude();
				lng = location.getLongitude();
				// Posts to the login URL with account, password, longitude, latitude, sn and an
				// empty final argument, in that order.
				InputStream in = Dortario_Httppost.drHttpPostDatas(
						Dortario_HttpUtils.dengru, Dortario_HttpUtils.ZHANGHAO,
						Dortario_HttpUtils.MIMA,
						String.valueOf(lng),
						String.valueOf(lat), sn, "");
				result = Dortario_Httppost.getData(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// 在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用， 后台的计算结果将通过该方法传递到UI
			// 线程，并且在界面上展示给用户.
			if (!"".equals(result)) {
				// Logs the raw response at error level before parsing.
				Log.e("asddsaasddsa", result);
				// Parses the JSON body with fastjson into DengRuData; its status is checked below.
				dengRuData = JSON.parseObject(result, DengRuData.class);
				dengRuData.getData();
				
				dengRuData.getData();
				
				
				// Status 0 and any other status both open Dortario_Mian on tab "0", so the status
				// does not change where the user lands.
				if (dengRuData.getStatus() == 0) {

					
					Intent intent = new Intent(LOgo_Main.this, Dortario_Mian.class);
					intent.putExtra("TabHost", "0");
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(LOgo_Main.this, Dortario_Mian.class);
					intent.putExtra("TabHost", "0");
					startActivity(intent);
					finish();
				}

			} else {
				// An empty result, from a failure or an empty body, also opens Dortario_Mian on
				// tab "0".
				Intent intent = new Intent(LOgo_Main.this, Dortario_Mian.class);
				intent.putExtra("TabHost", "0");
				startActivity(intent);
				finish();
			}

		}
	}

	private class imaTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			// 忽略你传入的参数 返回一个字符串 作为继续传值给 onPostExecute，去更新UI
			String result = "";
			try {
				// Posts to the logo_bg URL with no other parameters; any failure leaves result
				// empty.
				InputStream in = Dortario_Httppost
						.oneHttpPostDatas(Dortario_HttpUtils.logo_bg);
				result = Dortario_Httppost.getData(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// 在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用， 后台的计算结果将通过该方法传递到UI
			// 线程，并且在界面上展示给用户.

			Log.e("-------------------->11111111111111", result);
			DengRuData bgdata = JSON.parseObject(result, DengRuData.class);
			// 请求失败时没有可解析的数据
			if (bgdata != null) {
				// The response's data field is used as the image URL for the splash view.
				mNetImageView.setImageUrl(bgdata.getData());
			}

		}
	}

	/**
	 * Sends the stored user id, the current coordinates and the liked interest ids. When a
	 * response arrives it opens Dortario_Mian on tab "0" and leaves this activity running.
	 */
	private class thTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			try {
				location = MyApplication.location;
				lat = location.getLatitude();
				lng = location.getLongitude();

				String pathd = LOgo_Main.this.getFilesDir().toString() + "/"
						+ "like.db";
				SQLiteDatabase db = SQLiteDatabase
						.openOrCreateDatabase(pathd, null);
				// Every row of likes contributes its interest_id.
				String sql = "SELECT * FROM likes;";
				Cursor c = db.rawQuery(sql, null);
				String lid = "";
				c.moveToFirst();
				// Builds a comma-terminated list: for ids 3 and 7, lid is "3,7," and id becomes
				// "3,7,0". With no rows, moveToFirst leaves the cursor after the last row, so the
				// loop is skipped and id is "0".
				while (!c.isAfterLast()) {
					int interestId = c.getInt(c.getColumnIndex("interest_id"));
					lid += interestId + ",";
					c.moveToNext();
				}
				String id = lid + "0";
				c.close();
				String pathe = LOgo_Main.this.getFilesDir().toString() + "/"
						+ "onee.db";
				SQLiteDatabase dbd = SQLiteDatabase.openOrCreateDatabase(pathe,
						null);
				String sqld = "SELECT * FROM thdrid";
				Cursor cd = dbd.rawQuery(sqld, null);
				cd.moveToFirst();
				// The user id is the name column of the first thdrid row in onee.db, the same
				// value onCreate loads into DRID.
				String user_id = cd.getString(cd.getColumnIndex("name"));
				cd.close();

				// The coordinates go as longitude then latitude, followed by the interest id list.
				InputStream in = Dortario_Httppost.thdrtwoHttpPostDatas(
						Dortario_HttpUtils.thdrtwo, user_id,
						String.valueOf(lng),
						String.valueOf(lat), id);
				return Dortario_Httppost.getData(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// 在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用， 后台的计算结果将通过该方法传递到UI
			// 线程，并且在界面上展示给用户.
			if (!"".equals(result)) {

				// The parsed response is stored in dengRuDatas; an empty result opens nothing.
				dengRuDatas = JSON.parseObject(result, DengRuData.class);
				Intent intent = new Intent(LOgo_Main.this, Dortario_Mian.class);
				intent.putExtra("TabHost", "0");
				startActivity(intent);
			}
		}
	}
}
