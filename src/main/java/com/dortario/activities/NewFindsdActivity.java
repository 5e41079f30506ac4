/*
 * Shows shop search results for the keyword in the gjc extra, limited to the ecshop_id stored in
 * the login table of one.db. onCreate reads both values, wires four views to close the screen, and
 * starts ssTask. ssTask posts them and gives the parsed SouSuoData to NewFindAdapter for the grid.
 * A grid tap opens NewDpXQActivity with the id of the shop at that position.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dortario.dapter.NewFindAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.sousuoimentity.SouSuoData;

import java.io.InputStream;

//找店搜索结果
public class NewFindsdActivity extends Activity implements AdapterView.OnItemClickListener {
	private String gjc, ecshop_id;
	private TextView tv_x, iv_ss_fh;
	private LinearLayout ll, llt;
	private GridView gv;
	SouSuoData souSuoData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_findss);
		// 获取搜索到的关键词
		gjc = getIntent().getStringExtra("gjc");
		//获取本商场ID
		SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(getFilesDir()
				.toString() + "/" + "one.db", null);
		// Only the first row of login is read, so it must exist and have an ecshop_id column
		// before this screen opens.
		Cursor c = d.rawQuery("select * from login", new String[0]);
		c.moveToFirst();
		ecshop_id = c.getString(c.getColumnIndex("ecshop_id"));
		tv_x = (TextView) findViewById(R.id.zhuet_gjc);
		tv_x.setText(gjc);
		iv_ss_fh = (TextView) findViewById(R.id.iv_ss_fh_xq);
		ll = (LinearLayout) findViewById(R.id.zhuiv_fh);
		llt = (LinearLayout) findViewById(R.id.zhuedit_data);
		// One listener is shared, so the keyword label, its container, the back area and the back
		// text all close the screen.
		View.OnClickListener fh = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		};
		ll.setOnClickListener(fh);
		iv_ss_fh.setOnClickListener(fh);
		llt.setOnClickListener(fh);
		tv_x.setOnClickListener(fh);
		gv = (GridView) findViewById(R.id.gviews);
		gv.setOnItemClickListener(this);
		new ssTask().execute("");
	}

	// 店铺搜索
	private class ssTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";
			try {
				InputStream is = Dortario_Httppost.ssdianpuHttpPostDatas(
						Dortario_HttpUtils.newzhaodians, ecshop_id, gjc);
				result = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
				result = "";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A failed request keeps the empty literal and leaves the grid without an adapter, so
			// no results are shown and no item can be tapped.
			if (result != "") {
				souSuoData = JSON.parseObject(result, SouSuoData.class);
				gv.setAdapter(new NewFindAdapter(souSuoData, NewFindsdActivity.this));
			}
		}
	}

	// 跳转到店铺详情
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		Intent intent = new Intent(NewFindsdActivity.this, NewDpXQActivity.class);
		// position indexes the shops list in the order NewFindAdapter received it. Taps can only
		// happen once the adapter is set, so souSuoData is already filled.
		intent.putExtra("xxaaaid", souSuoData.getData().getShops().get(position).getId());
		startActivity(intent);
	}
}
