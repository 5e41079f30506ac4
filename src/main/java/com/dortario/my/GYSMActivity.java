/*
 * Shows a screen whose body text comes from a server. onCreate binds the views and then starts
 * gywmTask. The task posts to the Dortario_HttpUtils.gywm endpoint off the main thread and hands
 * the response body to onPostExecute on the UI thread. There the JSON is parsed into DengRuData
 * and its data string fills gywm_wenzi. A fixed default text is used when the request or its data
 * comes back empty, and tapping the iv_fhl container closes the activity.
 */
package com.dortario.my;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dortario.dengruentity.DengRuData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.umeng.message.PushAgent;

import java.io.InputStream;

/**
 * 关于商盟界面
 * 
 */
public class GYSMActivity extends Activity implements View.OnClickListener {
	private ImageView iv_fh;
	private LinearLayout iv_fhl;
	TextView gywm_wenzi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gysm);
		// 统计应用启动数据
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		// Views must be bound before the task starts, since onPostExecute writes into gywm_wenzi.
		initUI();
		new gywmTask().execute("");
	}

	private void initUI() {
		iv_fhl = (LinearLayout) findViewById(R.id.iv_gysm_finshl);
		gywm_wenzi = (TextView) findViewById(R.id.gywm_wenzi);

		iv_fhl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both back-button ids end the activity, but initUI registers this listener only on the
		// container.
		case R.id.iv_gysm_finshl:
			finish();
			break;
		case R.id.iv_gysm_finsh:
			finish();
			break;
		default:
			break;
		}
	}

	private class gywmTask extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... arg0) {
			// Starts as empty so that any failure in the request or the read reaches onPostExecute
			// as "", which selects the default text.
			String data = "";
			try {
				InputStream inputStream = Dortario_Httppost.oneHttpPostDatas(Dortario_HttpUtils.gywm);
				data = Dortario_Httppost.getData(inputStream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (!"".equals(result)) {
				DengRuData deng = JSON.parseObject(result, DengRuData.class);
				Log.e("更新返回", result + "");
				if(deng.getData().equals("")){
					gywm_wenzi.setText("发现吃喝玩乐购");
				}else{
					gywm_wenzi.setText(deng.getData());
				}
			} else {
				gywm_wenzi.setText("发现吃喝玩乐购");
			}
		}
	}
}
