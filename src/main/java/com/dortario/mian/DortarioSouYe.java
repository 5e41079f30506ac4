/*
 * Home screen with two lists: messages fetched once in onCreate, and group-buy products fetched on
 * every onResume. onCreate reads user_id from the first row of the loginss table in onee.db, then
 * starts guanzhhuodTask. That task posts user_id, ecshop_id and the last known location and keeps
 * the parsed reply in smsyData. onItemClick reads smsyData by position, so taps work only after
 * the task has delivered a result.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.dortario.activities.Somallsynew;
import com.dortario.activities.Somallsynewtu;
import com.dortario.activities.Somallsynewurl;
import com.dortario.dapter.Sgspdapter;
import com.dortario.dapter.SomallsyAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.myapplication.MyApplication;
import com.dortario.sg.sgdata;
import com.dortario.smsyentity.SmsyData;

import java.io.InputStream;

/**
 * 首页：首页消息列表，点击进入各自的详情
 */
public class DortarioSouYe extends Activity implements OnItemClickListener {
	private ListView lv_smsy_xs, spsg_list;
	private SomallsyAdapter adapter;
	String user_id, ecshop_id;
	/**
	 * lat and lng stay empty until MyApplication has a location, so until then the request carries
	 * empty coordinates.
	 */
	String lat = "", lng = "";
	private BDLocation location;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_somallsouye);
		ecshop_id = getIntent().getStringExtra("ecshop_id");
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString()+"/"+"onee.db", null);
		Cursor c = d.rawQuery("select * from loginss", new String[0]);
		c.moveToFirst();
		user_id = c.getString(c.getColumnIndex("name"));
		c.close();
		d.close();
		// A stored name equal to the literal checked here is replaced by "0" before any request
		// uses user_id.
		if (user_id.equals("xxxxxx")) {
			user_id = "0";
		}
		lv_smsy_xs = (ListView) findViewById(R.id.lv_smsy_xs);
		lv_smsy_xs.setOnItemClickListener(this);
		spsg_list = (ListView) findViewById(R.id.spsg_list);
		new guanzhhuodTask().execute("");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 众筹人数在下单后会变，每次回到首页都重新取
		new sgspTask().execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The four checks are separate ifs, so an item that matches both a t value and a type
		// value opens two screens. t "1" and "2" pass the id, type 1 passes img and type 2 passes
		// url.
		if(smsyData.getData().get(position).getT().equals("1")){
			Intent intent=new Intent(DortarioSouYe.this,Somallsynew.class);
			intent.putExtra("id",smsyData.getData().get(position).getId()+"");
			startActivity(intent);
		}
		if(smsyData.getData().get(position).getType()==1){
			Intent intent=new Intent(DortarioSouYe.this,Somallsynewtu.class);
			intent.putExtra("img",smsyData.getData().get(position).getImg());
			startActivity(intent);
		}
		if(smsyData.getData().get(position).getT().equals("2")){
			Intent intent=new Intent(DortarioSouYe.this,Sy_XiangQing.class);
			intent.putExtra("id",smsyData.getData().get(position).getId()+"");
			intent.putExtra("t",smsyData.getData().get(position).getT()+"");
			startActivity(intent);
		}
		if(smsyData.getData().get(position).getType()==2){
			Intent intent=new Intent(DortarioSouYe.this,Somallsynewurl.class);
			intent.putExtra("url",smsyData.getData().get(position).getUrl());
			startActivity(intent);
		}
	}

	SmsyData smsyData;
	//首页消息
	private class guanzhhuodTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				// The location is read when the task runs, so each run uses the latest value held
				// by MyApplication.
				location = MyApplication.location;
				if (location != null) {
					lat = location.getLatitude() + "";
					lng = location.getLongitude() + "";
				}
				InputStream instream = Dortario_Httppost.souyeHttpPostDatas(Dortario_HttpUtils.smsy, user_id, ecshop_id, "1", lng, lat, "1,2");
				data = Dortario_Httppost.getData(instream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.e("首页消息", result);
			if (!"".equals(result)) {
				smsyData = JSON.parseObject(result, SmsyData.class);
				// An empty data list leaves any earlier adapter in place.
				if(smsyData.getData().size()!=0){
					adapter=new SomallsyAdapter(getApplicationContext(),smsyData);
					lv_smsy_xs.setAdapter(adapter);
				}
			}
		}
	}

	//生鲜众筹商品
	private class sgspTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			try {
				return Dortario_Httppost.getData(Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.sgsp));
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (!"".equals(result)) {
				// Every successful fetch installs a new adapter and replaces the one from the
				// previous resume; a failed fetch keeps the old one.
				spsg_list.setAdapter(new Sgspdapter(getApplicationContext(), JSON.parseObject(result, sgdata.class)));
			}
		}
	}
}
