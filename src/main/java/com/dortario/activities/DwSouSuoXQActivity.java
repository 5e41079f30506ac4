/*
 * Search results screen: it takes the keyword from the "gjc" extra and converts the current
 * location to Baidu coordinates over the network. It then queries the server with city,
 * coordinates and keyword and lists the matches. onCreate starts location updates and launches
 * zuobiaoTask, and only a successful conversion starts sousuoTask, so the two requests run in that
 * order. Tapping a result stores its id in the local login table and opens the main screen.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dortario.dapter.NameAdapter;
import com.dortario.gpsentity.Dats;
import com.dortario.gpsentity.NameData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mian.Dortario_Mian;
import com.dortario.myapplication.MyApplication;
import com.dortario.utils.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * 搜索返回界面
 */
public class DwSouSuoXQActivity extends Activity implements OnItemClickListener {

	public List<Map<String, String>> username_list;
	private TextView tv_x;
	private ListView lv;
	private String gjc = "";
	private double lat;
	private double lng;
	private MyApplication app;
	LinearLayout llt;
	CustomProgressDialog dialog;
	public String lngx;
	public String laty;
	public NameData data;
	private String abc = "";
	private boolean isGetLocation;
	private BDLocation location;
	/**
	 * City sent with every search; nothing in this class changes it from the located position.
	 */
	private String city = "深圳";
	/**
	 * Replaced by a fresh receiver on each onResume; that instance is the one unregistered in
	 * onPause.
	 */
	private MyReceiver mReceiver = new MyReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dwsousuoxq);
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		app = MyApplication.getApp();
		app.LocationStart();
		isGetLocation = false;
		initUI();
		new zuobiaoTask().execute("");

	}

	/**
	 * 坐标转化
	 * */
	public LatLng convertGPSToBaidu(LatLng sourceLatLng) {
		// 将GPS设备采集的原始GPS坐标转换成百度坐标
		CoordinateConverter converter = new CoordinateConverter(); // 定义转换类的实例
		// 设置坐标类型
		converter.from(CoordinateConverter.CoordType.GPS);
		// 定义一个坐标
		converter.coord(sourceLatLng);
		// 转换坐标类型
		LatLng desLatLng = converter.convert();
		return desLatLng;
	}

	public void onResume() {
		// Registration here and unregistering in onPause must stay paired, because
		// unregisterReceiver throws for a receiver that is not registered.
		initReceiver();
		app.LocationStart();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onStop() {
		// Location updates run from onResume until onStop and restart on the next onResume.
		app.LocationStop();
		super.onStop();
	}

	private void initReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(app.ACTION_CITY_FOUND);
		filter.addAction(app.ACTION_CITY_NOT_FOUND);
		// 注册BroadcastReceiver
		mReceiver = new MyReceiver();
		registerReceiver(mReceiver, filter);
	}

	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// ACTION_CITY_NOT_FOUND also sets isGetLocation, so the flag means an answer arrived,
			// not that a position is known.
			if (intent.getAction().equals(app.ACTION_CITY_FOUND)) {
				location = app.location;
				lat = location.getLatitude();
				lng = location.getLongitude();
				isGetLocation = true;
			} else if (intent.getAction().equals(app.ACTION_CITY_NOT_FOUND)) {
				isGetLocation = true;
				Toast.makeText(DwSouSuoXQActivity.this, "无法定位到您的位置,请确认网络后重试。", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		llt = (LinearLayout) findViewById(R.id.edit_data);
		tv_x = (TextView) findViewById(R.id.zl_sousuoet);
		LinearLayout ssiv_bb1 = (LinearLayout) findViewById(R.id.ssiv_bb1);
		ssiv_bb1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				DwSouSuoXQActivity.this.finish();
			}
		});
		gjc = getIntent().getStringExtra("gjc");
		tv_x.setText(gjc);
		lv = (ListView) findViewById(R.id.lv_dwss_x);
		lv.setOnItemClickListener(this);
		llt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DwSouSuoXQActivity.this.finish();

			}
		});

	}

	/**
	 * 将当前定位坐标转换为百度坐标的接口
	 */
	private class zuobiaoTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			// The dialog opened here is dismissed at the end of onPostExecute whatever the
			// response, without waiting for sousuoTask.
			startProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Reads app.location directly instead of waiting for the broadcast. With no fix stored
			// yet there is nothing to convert, and the task returns no result.
			location = app.location;
			if (location == null) {
				return "";
			}
			lat = location.getLatitude();
			lng = location.getLongitude();
			// The base host can be overridden by the dortario.server system property; coords is
			// built longitude first, then latitude.
			String url = System.getProperty("dortario.server", "http://api.map.baidu.com") + "/geoconv/v1/?from=1&to=5&ak=YOUR_BAIDU_AK&coords=" + lng
					+ "," + lat;
			String data = "";
			try {
				InputStream stream = Dortario_Httppost.HttpPostDatas(url);
				data = Dortario_Httppost.getData(stream);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
				Dats datas = JSON.parseObject(result, Dats.class);
				int status = datas.getStatus();
				// Only status 0 continues; the first converted point supplies lngx and laty as
				// strings, and any other status leaves the list empty with no message.
				if (status == 0) {
					lngx = datas.getResult().get(0).getX();// ----x,百度
					laty = datas.getResult().get(0).getY();// ----y百度

					new sousuoTask().execute("");

				}
			}
			dialog.dismiss();
		}

	}

	/**
	 * 按城市、坐标和关键词搜索的接口
	 */
	private class sousuoTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// Runs only after zuobiaoTask has filled lngx and laty.
			Log.e("lngx", lngx);
			Log.e("laty", laty);
			String data = "";
			try {
				// Sends city, Baidu x, Baidu y and keyword in that order, using the coordinate
				// strings exactly as the converter returned them.
				InputStream stream = Dortario_Httppost.gprsHttpPostDatas(Dortario_HttpUtils.gprs, city, lngx, laty, gjc);
				data = Dortario_Httppost.getData(stream);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "" ) {
				Log.e("GPS返回值：", result);
				data = JSON.parseObject(result, NameData.class);
				// A response without a data list closes the screen instead of showing an empty
				// list.
				if ( data . getData()!= null) {
					NameAdapter adapter = new NameAdapter(data, getApplicationContext());
					lv.setAdapter(adapter);
				} else {
					DwSouSuoXQActivity.this.finish();
				}

			}

		}

	}

	/**
	 * LISTVIEW的点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent intent_main = new Intent(this, Dortario_Mian.class);
		intent_main.putExtra("TabHost", "0");

		// 存入数据库门店ECSHOP_ID
		String ecshop_id = data.getData().get(position).getId();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "one.db", null);
		// WHERE 1=1 matches every row, so each row in login gets the chosen ecshop_id.
		String updataSQl = "UPDATE login set ecshop_id=? WHERE 1=1";
		db.execSQL(updataSQl, new Object[] { ecshop_id });

		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "one.db", null);
		String selectSQl = "select * from login";
		Cursor c = d.rawQuery(selectSQl, new String[] {});
		// Reads back the first login row only to log the value just written.
		c.moveToFirst();
		String storedId = c.getString(c.getColumnIndex("ecshop_id"));

		Log.e("ecshop_id是：", storedId);

		startActivity(intent_main);
		DwSouSuoXQActivity.this.finish();

	}

	/**
	 * 开启加载等待进度框
	 * */
	private void startProgressDialog() {
		// The dialog is created once and reused, so later calls show the same instance.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("");
		}

		dialog.show();
	}

	protected void onDestroy() {
		this.finish();
		super.onDestroy();
	};

	public void onPause() {
		unregisterReceiver(mReceiver);
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
