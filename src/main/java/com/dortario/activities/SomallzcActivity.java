/*
 * Shows an item's logo and title, fetched for the "sgId" extra, and lets the user order it.
 * onCreate reads the stored login name, binds views and starts xiangqingTask, which onResume also
 * starts each time. The button sends a user whose stored name equals the literal marker to
 * sign-in. Otherwise, when the loaded info is "0", dingdanTask posts an order and opens
 * XinXiFanKuiActivity with the returned order data.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dingdan.dingdandata;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;
import com.dortario.zcxq.smsyzcdata;

import java.io.InputStream;

public class SomallzcActivity extends Activity implements View.OnClickListener {
	private ImageView iv;
	private TextView tv;
	private Button bt;
	private String id;
	private String loginName;
	/**
	 * Last parsed detail; null until xiangqingTask succeeds. onClick checks it before ordering,
	 * and dingdanTask reads its id.
	 */
	smsyzcdata smsyzcdata;
	dingdandata dddata;
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_somallzcxiangqing);
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(this
				.getFilesDir().toString()
				+ "/"
				+ "onee.db", null);
		String selectSQl = "select * from loginss";
		Cursor rawQuery = db.rawQuery(selectSQl, new String[] {});
		rawQuery.moveToFirst();
		// Only the first row's name is read; the table is expected to hold a row already.
		loginName = rawQuery.getString(rawQuery.getColumnIndex("name"));
		rawQuery.close();
		db.close();
		id = getIntent().getStringExtra("sgId");
		init();
		initdata();

	}

	private void initdata() {
		new xiangqingTask().execute("");

	}

	private void init() {
		iv = (ImageView) findViewById(R.id.iv_smsyzcxq);
		tv = (TextView) findViewById(R.id.tv_smsyzcxq);
		bt = (Button) findViewById(R.id.bt_smsyzcxq);
		bt.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_smsyzcxq:
			// Compares the stored name against the literal marker value. On a match the user is
			// sent to sign-in instead of ordering.
			if (loginName.equals("xxxxxx")) {
				Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
				String logoname = "12345";
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(this
						.getFilesDir().toString()
						+ "/"
						+ "qidong.db", null);
				// WHERE 1=1 matches every row, so the name column of each row of login in
				// qidong.db is set to logoname.
				String updataSQl = "UPDATE login set name=" + logoname
						+ " WHERE 1=1";
				db.execSQL(updataSQl);
				Intent intent = new Intent(this, Dortario_Signin.class);
				startActivity(intent);
			} else {
				// Until the detail has loaded there is nothing to order.
				if (smsyzcdata != null && smsyzcdata.getInfo().equals("0")) {
					new dingdanTask().execute("");
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * onResume also runs right after onCreate, so on first open the detail is requested twice. It
	 * reuses the loginName field, which only dingdanTask re-reads.
	 */
	@Override
	protected void onResume() {
		new xiangqingTask().execute("");
		super.onResume();
	}

	private class xiangqingTask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			InputStream data = null;
			String truedata = "";
			try {
				data = Dortario_Httppost.smsyzcxqHttpPostDatas(
						Dortario_HttpUtils.zhongchouxq, id, loginName);
				truedata = Dortario_Httppost.getData(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return truedata;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A failed request (no network) gives "" and leaves the page as it was.
			if ("".equals(result)) {
				return;
			}
			smsyzcdata = JSON.parseObject(result, smsyzcdata.class);
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.ic_launcher)
					.showImageForEmptyUri(R.drawable.kongbai)
					.showImageOnFail(R.drawable.ic_launcher).cacheInMemory()
					.cacheOnDisc().build();
			imageLoader.displayImage(smsyzcdata.getData().getLogo(), iv,
					options, null);
			tv.setText(smsyzcdata.getData().getTitle());
			// Only changes the label for info "1"; the label is never set back on later reloads.
			if (smsyzcdata.getInfo().equals("1")) {
				bt.setText("抢了");
			}

		}
	}

	private class dingdanTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			InputStream data = null;
			String truedata = "";
			try {
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
						getFilesDir().toString() + "/"
								+ "onee.db", null);
				String selectSQl = "select * from loginss";
				Cursor rawQuery = db.rawQuery(selectSQl, new String[] {});
				rawQuery.moveToFirst();
				// The login name is re-read from onee.db before ordering, so the order uses the
				// currently stored name, and the field is updated for later reloads.
				loginName = rawQuery.getString(rawQuery.getColumnIndex("name"));
				rawQuery.close();
				db.close();
				data = Dortario_Httppost.xiadanHttpPostDatas(
						Dortario_HttpUtils.zhongchouxiadan, loginName,smsyzcdata.getData().getId());
				truedata = Dortario_Httppost.getData(data);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return truedata;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("xxxx", result);
			// A failed order request (no network) gives "" and opens no feedback screen.
			if ("".equals(result)) {
				return;
			}
			dddata = JSON.parseObject(result, dingdandata.class);
			Intent intent = new Intent(SomallzcActivity.this, XinXiFanKuiActivity.class);
			// The parsed data field is passed on as the "danhao" extra; this screen stays
			// underneath the new one.
			intent.putExtra("danhao", dddata.getData());
			startActivity(intent);
		}

	}
}
