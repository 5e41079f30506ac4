/*
 * Lists the users the signed-in user follows. onCreate reads user_id from the name column of the
 * first row of the look table in look.db, in the app's files directory. It then starts
 * guanzhyTask, which posts that id to the guanzhuhaoywo endpoint in the background. onPostExecute
 * parses the reply into gzhydata, keeps it in guanzhuhy and shows it through GuanZhuhaoydapter,
 * hiding the ivbg placeholder when the list has entries. Tapping a row opens BieRenZhuYe for that
 * user from the same guanzhuhy data, so row positions match the adapter's list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.easemob.chatuidemo.adapter.GuanZhuhaoydapter;
import com.dortario.activities.BieRenZhuYe;
import com.dortario.gzhydata.gzhydata;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.umeng.message.PushAgent;

import java.io.InputStream;

/**
 * 我的关注列表
 * 
 */
public class MyGZWoDe extends Activity {
	private LinearLayout iv_finsh;
	ImageView ivbg;
	private ListView lv;
	String user_id;
	private gzhydata guanzhuhy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_gzwodes);
		// 统计应用启动数据
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
		SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "look.db", null);
		String selectSQln = "select * from " + "look";
		Cursor cn = dn.rawQuery(selectSQln, new String[] {});
		cn.moveToFirst();
		// Reads the name column of the first row; user_id must be set here before guanzhyTask
		// runs, because doInBackground posts it.
		user_id = cn.getString(cn.getColumnIndex("name"));

		initUI();
		new guanzhyTask().execute("");
	}

	private void initUI() {
		ivbg = (ImageView) findViewById(R.id.iv_bgbg);
		lv = (ListView) findViewById(R.id.lv_gzwode);
		iv_finsh = (LinearLayout) findViewById(R.id.iv_gysm_finsh);
		iv_finsh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), BieRenZhuYe.class);
				// The extra is the followed user's id with "user" put in front, so id 42 becomes
				// "user42".
				intent.putExtra("userId", "user" + guanzhuhy.getData().get(position).getId());
				intent.putExtra("nicheng", guanzhuhy.getData().get(position).getUsername());
				startActivity(intent);
			}
		});
	}

	private class guanzhyTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			// An empty string marks a failed request, and onPostExecute then leaves the list and
			// placeholder unchanged.
			String data = "";
			try {
				InputStream inputStream = Dortario_Httppost.zhuyetxPostDatas(Dortario_HttpUtils.guanzhuhaoywo,user_id);
				data = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			if (!"".equals(result)) {
				guanzhuhy = JSON.parseObject(result, gzhydata.class);
				// ivbg stays visible when the server returns no followed users.
				if (guanzhuhy.getData().size() != 0) {
					GuanZhuhaoydapter adapter = new GuanZhuhaoydapter(getApplicationContext(), guanzhuhy, result);
					lv.setAdapter(adapter);
					ivbg.setVisibility(View.GONE);
				}
			}

		}

	}

}
