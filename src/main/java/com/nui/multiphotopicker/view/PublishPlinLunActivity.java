/*
 * Lets the user write a comment on an item. The button reads and trims the text, then an AsyncTask
 * looks up the signed-in user's name in the first row of loginss in onee.db. It posts that name
 * with the text and the danp_id extra to Dortario_HttpUtils.skupl and returns the reply body. Back
 * on the main thread, status 0 shows a toast and closes the screen, another status shows the
 * reply's info, and an empty result shows a retry message.
 */
package com.nui.multiphotopicker.view;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;

import java.io.InputStream;

/**
 * 发表单品评论：单品详情页的笔打开，extra "danp_id" 是单品 id
 */
public class PublishPlinLunActivity extends Activity {

	EditText titleed;
	TextView uploadImageResult;
	/**
	 * Set on the main thread before the task starts, and read by doInBackground.
	 */
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_publish);
		titleed = (EditText) findViewById(R.id.titleed);
		uploadImageResult = (TextView) findViewById(R.id.uploadImageResult);
		Button ok = (Button) findViewById(R.id.finish_btn);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is captured here so the background thread never touches the EditText.
				title = titleed.getText().toString().trim();
				new plTask().execute("");
			}
		});
	}

	/** 提交评论 */
	private class plTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				// Same database file and table that Seed.signedIn fills; a missing table throws
				// and ends in the empty-result branch.
				SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getFilesDir().toString() + "/" + "onee.db", null);
				Cursor cursor = db.rawQuery("select * from loginss", new String[] {});
				// Only the first row is read; if loginss is empty, getString throws and the
				// comment is not sent.
				cursor.moveToFirst();
				String userName = cursor.getString(cursor.getColumnIndex("name"));
				cursor.close();
				InputStream his = Dortario_Httppost.skuplHttpPostDatas(Dortario_HttpUtils.skupl, getIntent().getStringExtra("danp_id"), userName, title);
				data = Dortario_Httppost.getData(his);
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, from the database or the network, maps to the empty string that
				// onPostExecute shows as a failure.
				data = "";
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != "") {
				// The reply is read as a JSON object with an integer status and an info text shown
				// when status is not 0.
				JSONObject o = JSON.parseObject(result);
				if (o.getIntValue("status") == 0) {
					Toast.makeText(PublishPlinLunActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
					PublishPlinLunActivity.this.finish();
				} else {
					uploadImageResult.setText(o.getString("info"));
				}
			} else {
				uploadImageResult.setText("评论失败，请稍后再试");
			}
		}
	}
}
