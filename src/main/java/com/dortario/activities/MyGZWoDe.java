/*
 * Shows the list of users the current user follows. onCreate reads that user's id from the first
 * row of the local look.db database, then starts guanzhyTask to post it to the follow-list
 * endpoint. A non-empty JSON reply is parsed into gzhydata and bound through GuanZhuhaoydapter,
 * and the background image is hidden once there is at least one entry. Tapping an entry opens
 * BieRenZhuYe for that user.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.easemob.chatuidemo.adapter.GuanZhuhaoydapter;
import com.dortario.gzhydata.gzhydata;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.umeng.message.PushAgent;

import java.io.InputStream;

//我关注的好友列表
public class MyGZWoDe extends Activity {
	private LinearLayout iv;
	private ListView lv;
	String user_id;
	private gzhydata guanzhuhy;
	ImageView ivbg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_gzwodes);
		   //在应用程序启动时，调用umeng sdk接口
			 PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext()); 
		         mPushAgent.onAppStart();
		String name = "look";
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir()
				.toString() + "/" + name + ".db", null);

		SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(getFilesDir()
				.toString() + "/" + name + ".db", null);
		// The table must hold at least one row, because the id is taken from the "name" column of
		// the first row without checking what moveToFirst returns.
		String selectSQln = "select * from " + "look";
		Cursor cn = dn.rawQuery(selectSQln, new String[] {});
		cn.moveToFirst();
		user_id = cn.getString(cn.getColumnIndex("name"));
		cn.close();
		dn.close();
		db.close();
		initUI();
		new guanzhyTask().execute("");
	}

	private void initUI() {
		ivbg=(ImageView) this.findViewById(R.id.iv_bgbg);
		lv = (ListView) this.findViewById(R.id.lv_gzwode);
		iv = (LinearLayout) findViewById(R.id.iv_gysm_finsh);
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MyGZWoDe.this.finish();
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(getApplicationContext(),
						BieRenZhuYe.class);
				// The profile screen gets the followed user's id with the prefix "user", plus that
				// user's username under "nicheng".
				intent.putExtra("userId", "user"
						+ guanzhuhy.getData().get(arg2).getId());
				intent.putExtra("nicheng",
						guanzhuhy.getData().get(arg2).getUsername());
				startActivity(intent);
			}

		});
	}

	// 获取数据
	private class guanzhyTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";
			try {

				InputStream is = Dortario_Httppost.zhuyetxPostDatas(
						Dortario_HttpUtils.guanzhuhaoywo, user_id);
				result = Dortario_Httppost.getData(is);
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the result stays empty, so the list is left unbound and the
				// background image stays visible.
				result = "";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				guanzhuhy = JSON.parseObject(result, gzhydata.class);
				// An empty follow list also leaves ivbg visible, so it acts as the empty-state
				// view, and the adapter also receives the raw JSON string.
				if(guanzhuhy.getData().size()!=0){
				GuanZhuhaoydapter adapter = new GuanZhuhaoydapter(
						getApplicationContext(), guanzhuhy, result);
				lv.setAdapter(adapter);
				ivbg.setVisibility(View.GONE);
				}
			}
		}

	}
}
