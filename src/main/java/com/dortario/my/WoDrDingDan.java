/*
 * Shows the current user's orders. onCreate binds the list, and initdata then starts dingdanTask
 * and registers a row click handler. In the background the task reads loginName from the first row
 * of the loginss table in onee.db, posts it to the myzc endpoint and returns the body.
 * onPostExecute parses that body into mydingdandata, stores it in mydata and sets a
 * DingDanAdapter. A row tap sends that row's goods_id as sgId to SomallzcActivity, reading mydata,
 * which is set only once the task has finished.
 */
package com.dortario.my;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dortario.activities.SomallzcActivity;
import com.dortario.dapter.DingDanAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.mydingdanentity.mydingdandata;

import java.io.InputStream;

public class WoDrDingDan extends Activity {

	String loginName;
	ListView lv;
	mydingdandata mydata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wo_dr_ding_dan);
		// initUI must run first because initdata attaches the click listener to lv.
		initUI();
		initdata();
	}

	private void initdata() {
		new dingdanTask().execute("");
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(WoDrDingDan.this, SomallzcActivity.class);
				intent.putExtra("sgId", mydata.getData().get(position).getGoods_id());
				startActivity(intent);
			}
		});
	}

	private void initUI() {
		lv = (ListView) findViewById(R.id.lv_dingdan);
	}

	private class dingdanTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			String data = "";
			try {
				// The database read runs here, off the main thread, together with the network
				// call; any exception in either leaves data as "".
				SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
				String selectSQl = "select * from " + "loginss";
				Cursor c = d.rawQuery(selectSQl, new String[] {});
				c.moveToFirst();
				loginName = c.getString(c.getColumnIndex("name"));
				InputStream inputStream = Dortario_Httppost.myzcHttpPostDatas(Dortario_HttpUtils.myzc,loginName);
				data = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the UI thread; the parsed data is kept in mydata because the click handler
			// looks rows up by position in it.
			mydata = JSON.parseObject(result, mydingdandata.class);
			DingDanAdapter adapter = new DingDanAdapter(mydata, getApplicationContext());
			lv.setAdapter(adapter);
		}
	}
}
