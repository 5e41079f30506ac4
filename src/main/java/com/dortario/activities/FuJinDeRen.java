/*
 * Lists nearby users. onCreate reads the current user name from the first row of the look table in
 * look.db under the files directory, then starts fujinTask. The task posts that name, the fixed
 * value "1", and the longitude and latitude held in MyApplication.location. On success it parses
 * the reply into FujinDeRenData and hands it to FuJindapter for the list.
 */
package com.dortario.activities;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.dortario.fujinderen.FuJindapter;
import com.dortario.fujinderen.FujinDeRenData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;

import java.io.InputStream;

/**
 * 附近的人：按距离列出附近的用户，点头像看主页，点按钮聊天
 */
public class FuJinDeRen extends Activity {
	ListView fujinderenlist;
	FujinDeRenData fujinDeRenData;
	String currentUsername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fu_jin_de_ren);
		fujinderenlist = (ListView) findViewById(R.id.fujinderenlist);
		ImageView fh = (ImageView) findViewById(R.id.iv_gysm_finsh);
		fh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Only the first row of look is read, so that row must exist and have a name column before
		// this screen opens.
		SQLiteDatabase dn = SQLiteDatabase.openOrCreateDatabase(this.getFilesDir().toString() + "/" + "look.db", null);
		Cursor cn = dn.rawQuery("select * from look", new String[] {});
		cn.moveToFirst();
		currentUsername = cn.getString(cn.getColumnIndex("name"));
		cn.close();
		new fujinTask().execute("");
	}

	/** 附近的人 */
	private class fujinTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";
			try {
				// The location is read when the task runs, so it reflects whatever
				// MyApplication.location holds at that moment.
				BDLocation location = MyApplication.location;
				InputStream inputStream = Dortario_Httppost.guanzhuhyHttpPostDatas(Dortario_HttpUtils.fujinderen,
						currentUsername, "1", location.getLongitude() + "", location.getLatitude() + "", "");
				result = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
				result = "";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
				// fujinDeRenData is kept in a field, and the adapter receives that same object.
				fujinDeRenData = JSON.parseObject(result, FujinDeRenData.class);
				fujinderenlist.setAdapter(new FuJindapter(fujinDeRenData, FuJinDeRen.this));
			}
		}
	}
}
