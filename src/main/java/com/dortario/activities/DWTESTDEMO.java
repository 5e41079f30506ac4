/*
 * Shows a list of nearby shops fetched from the server for the device's current location, and a
 * label that location broadcasts from MyApplication keep updated. onCreate starts location updates
 * and launches the fetch task, whose result builds the list adapter. onResume registers the
 * broadcast receiver and restarts location, onPause unregisters the receiver, and onStop stops
 * location. Tapping a shop writes its id into the login table of one.db and returns to
 * Dortario_Mian. The inner DAO class opens users.db into the static Dortario_HttpUtils.mDb field
 * and offers table helpers that take the database and table name.
 */
package com.dortario.activities;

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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dortario.dapter.NameAdapter;
import com.dortario.gpsentity.NameData;
import com.dortario.gpsentity.data;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mian.Dortario_Mian;
import com.dortario.myapplication.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

/**
 * Registers itself as the list's item listener in init, so taps on shop rows arrive in
 * onItemClick.
 */
public class DWTESTDEMO extends Activity implements AdapterView.OnItemClickListener {
	public static String LATITUDE = "latitude";
	public static String LONGITUDE = "longitude";
	private WebView webview;
	private ListView lv;
	public static String idc = "";
	/**
	 * This first instance is replaced in initReceiver before any registration.
	 */
	private MyReceiver mReceiver = new MyReceiver();
	// 纬度
	private double lat;
	// 经度
	private double lng;
	/**
	 * Copied from the static MyApplication.location by both the receiver and the fetch task.
	 */
	private BDLocation location;
	private LinearLayout ll_ss;
	// 定位城市
	private String city = "深圳";
	TextView tv;
	// 是否已经获取到定位
	private boolean isGetLocation;
	private ImageView iv_finsh;
	/**
	 * Set by the fetch task's onPostExecute and read by onItemClick with the same positions the
	 * adapter shows.
	 */
	public NameData data;
	private MyApplication app;
	String nameid;
	String shop_id;
	LatLng sourceLatLng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dingweitest);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		app = MyApplication.getApp();
		MyApplication.getApp().LocationStart();
		isGetLocation = false;
		// init must run before the task, because onPostExecute sets the adapter on the list view
		// that init looks up.
		init();
		new fujindianpuTask().execute("");
	}

	/**
	 * 将 GPS设备采集的原始GPS坐标转换成百度坐标
	 * 
	 * @param sourceLatLng
	 *            待转换坐标
	 */
	public LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		// 将GPS设备采集的原始GPS坐标转换成百度坐标
		CoordinateConverter converter = new CoordinateConverter();
		converter.from(CoordinateConverter.CoordType.GPS);
		// sourceLatLng待转换坐标
		converter.coord(sourceLatLng);
		LatLng desLatLng = converter.convert();
		return desLatLng;
	}

	private void init() {
		// The GPS icon, the search text and the search bar all open DwSouSuoActivity the same way.
		ImageView gps_quan = (ImageView) findViewById(R.id.gps_quan);
		gps_quan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DWTESTDEMO.this,
						DwSouSuoActivity.class);
				startActivity(intent);
			}
		});
		TextView te_gpsss = (TextView) findViewById(R.id.te_gpsss);
		te_gpsss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DWTESTDEMO.this,
						DwSouSuoActivity.class);
				startActivity(intent);
			}
		});
		ll_ss = (LinearLayout) findViewById(R.id.edit_data);
		ll_ss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(DWTESTDEMO.this,
						DwSouSuoActivity.class);
				startActivity(intent);
			}
		});

		lv = (ListView) findViewById(R.id.lv_name);
		iv_finsh = (ImageView) findViewById(R.id.iv_dw_finsh);
		iv_finsh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						Dortario_Mian.class);
				// Passes TabHost "10" to Dortario_Mian, while a shop tap in onItemClick passes
				// "1".
				intent.putExtra("TabHost", "10");
				startActivity(intent);
				finish();

			}
		});
		lv.setOnItemClickListener(this);
		tv = (TextView) findViewById(R.id.tv_dw_test);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
	}

	@Override
	public void onResume() {
		initReceiver();
		// Location is started again here because onStop stops it whenever the screen leaves view.
		app.LocationStart();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		// Unregisters the receiver that onResume registered. Registration and unregistration must
		// stay paired across onResume and onPause.
		unregisterReceiver(mReceiver);
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onStop() {
		app.LocationStop();
		super.onStop();
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.ACTION_CITY_FOUND);
		filter.addAction(MyApplication.ACTION_CITY_NOT_FOUND);
		// A new receiver replaces the field on each registration, so onPause unregisters the most
		// recent one.
		mReceiver = new MyReceiver();
		registerReceiver(mReceiver, filter);

	}

	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the two actions added in initReceiver reach this receiver.
			if (intent.getAction().equals(MyApplication.ACTION_CITY_FOUND)) {
				// The fix is read from the static field on MyApplication, not from the intent's
				// extras.
				location = MyApplication.location;
				lat = location.getLatitude();
				lng = location.getLongitude();
				tv.setText(location.getAddrStr());
				isGetLocation = true;

			} else if (intent
					.getAction()
					.equals(MyApplication.ACTION_CITY_NOT_FOUND)) {
				// Set to true in the not-found case as well, so the flag records that a result
				// arrived rather than that a fix was found.
				isGetLocation = true;
				tv.setText("无法定位到您的位置,请确认网络后重试。");

			}
		}

	}

	// 按当前定位获取附近的店铺列表
	private class fujindianpuTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {

			String datas = "";
			// Reads the shared location on the background thread and overwrites the lat and lng
			// fields.
			location = MyApplication.location;
			lat = location.getLatitude();
			lng = location.getLongitude();
			try {

				// Coordinates go as strings built by concatenation, longitude before latitude,
				// with an empty string as the final argument.
				InputStream instr = Dortario_Httppost.gprsHttpPostDatas(
						Dortario_HttpUtils.gprs, city, lng + "", lat + "", "");
				datas = Dortario_Httppost.getData(instr);

			} catch (Exception e) {
				// Any failure is only printed, so the task returns the initial empty string.
				e.printStackTrace();
			}
			return datas;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				super.onPostExecute(result);
				// Uses fastjson to map the whole response body onto NameData, and the adapter is
				// built from that object.
				data = JSON.parseObject(result, NameData.class);
				NameAdapter adapter = new NameAdapter(data, getApplicationContext());
				lv.setAdapter(adapter);	
			}

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the same data.getData() list the adapter was built
		// from, so data must be set before any item can be clicked.
		String nameid = data.getData().get(position).getId();
		// Opens one.db in the app's private files directory, creating it if it is absent.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		// The condition 1=1 matches every row, so every row of login receives the chosen shop id,
		// which is passed as a bound argument.
		String xiugai = "UPDATE login" + " set ecshop_id=?"
				+ " WHERE 1=1";
		db.execSQL(xiugai, new Object[] { nameid });

		// A second handle on the same file reads back the value that was just written.
		SQLiteDatabase dl = SQLiteDatabase.openOrCreateDatabase(
				getFilesDir().toString() + "/" + "one.db", null);
		String chaxun = "select * from login";
		Cursor ll = dl.rawQuery(chaxun,new String[]{});
		// Reads ecshop_id from the first row only and logs it under an empty tag.
		ll.moveToFirst();
		String string = ll.getString(ll.getColumnIndex("ecshop_id"));
		Log.e("", string);
		// Returns to the main screen with TabHost "1" and closes this activity.
		Intent intent_main = new Intent(DWTESTDEMO.this, Dortario_Mian.class);
		intent_main.putExtra("TabHost", "1");
		startActivity(intent_main);
		finish();

	}

	/**
	 * Opens users.db into the shared Dortario_HttpUtils.mDb when constructed. Each method takes the
	 * database and table name explicitly.
	 */
	public class SQLiteDatabaseDao {

		/**
		 * Opens users.db in the activity's context and stores the handle in a static field, so the
		 * other methods receive it as a parameter.
		 */
		public SQLiteDatabaseDao() {
			Dortario_HttpUtils.mDb = openOrCreateDatabase("users.db",
					SQLiteDatabase.CREATE_IF_NECESSARY, null);
		}

		public void createTable(SQLiteDatabase mDb, String tableName) {
			try {
				// Creates the table only if it does not already exist, with an autoincrement id
				// and two non-null text columns.
				mDb.execSQL("create table if not exists " + tableName
						+ " (id integer primary key autoincrement, "
						+ "ecshop_id text not null, info text not null);");
			} catch (SQLException e) {
				// A failure to create the table appears as a long toast and is not rethrown.
				Toast.makeText(getApplicationContext(), "数据表创建失败", Toast.LENGTH_LONG).show();
			}
		}

		public Cursor getAllData(SQLiteDatabase mDb, String tableName) {
			// The table name is concatenated straight into the SQL, because table names cannot be
			// bound as arguments.
			return mDb.rawQuery("select * from " + tableName, null);
		}

		public void update(SQLiteDatabase mDb, String tableName, int id,
				String ecshop_id, String info) {
			ContentValues values = new ContentValues();
			values.put("ecshop_id", ecshop_id);
			values.put("info", info);
			String where = "id=?";
			String[] whereValue = { String.valueOf(id) };
			// Changes only the row whose id matches, and the count of changed rows that update
			// returns is discarded.
			mDb.update(tableName, values, where, whereValue);
		}

		public Cursor queryById(SQLiteDatabase mDb, String tableName, int id) {
			String[] columns = { "id", "ecshop_id", "info" };
			String where = "id=?";
			String[] values = { String.valueOf(id) };
			String groupBy = null;
			String having = null;
			String orderBy = null;
			// The null groupBy, having and orderBy leave the result unordered and ungrouped.
			return mDb.query(tableName, columns, where, values, groupBy,
					having, orderBy);
		}

		public long insert(SQLiteDatabase mDb, String tableName, Users user) {
			ContentValues values = new ContentValues();
			values.put("ecshop_id", user.getEcshop_id());
			values.put("info", user.getInfo());
			// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
			return mDb.insert(tableName, null, values);
		}
	}

}
