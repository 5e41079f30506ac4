/*
 * Shows the results of a search that uses a keyword and a store id passed in by the launching
 * screen. onCreate reads both extras, sets up the views, then starts ssTask, which posts them to
 * the search endpoint off the main thread. The JSON reply is parsed into Wholedata and shown
 * through Shangchangfl. Tapping a row opens NewDpXQActivity, and three separate views close the
 * screen. Umeng push starts in onCreate, and the analytics calls are paired in onResume and
 * onPause.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dortario.dapter.Shangchangfl;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.storey.Wholedata;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

//楼层详情
public class LouCengSousuoActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView tv_gjc, tv_fh;
	private ListView lv;
	private String gjc,ecshop_id;
	Wholedata louCengSSXData;
	private LinearLayout ll,edit_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_louceng_listview);
	     //在应用程序启动时，调用umeng sdk接口
			PushAgent.getInstance(getApplicationContext()).onAppStart();
		Intent in = this.getIntent();
		// The keyword travels under the extra "gjc" and the store id under "e_id", and both must
		// be set before initUI and the task read them.
		gjc = in.getStringExtra("gjc");
		ecshop_id=in.getStringExtra("e_id");
		initUI();
		// The string argument is ignored, because doInBackground reads the gjc and ecshop_id
		// fields instead.
		new ssTask().execute("");
	}

	private void initUI() {
		tv_gjc = (TextView) this.findViewById(R.id.tv_louceng_gjc);
		tv_gjc.setText(gjc);
		tv_fh = (TextView) this.findViewById(R.id.tv_loucengxq_fh);
		tv_fh.setOnClickListener(this);
		lv = (ListView) this.findViewById(R.id.lv_loucengss_xq);
		lv.setOnItemClickListener(this);
		// ll, edit_data and tv_fh each just finish the activity, so any of them works as a back
		// button.
		ll=(LinearLayout) this.findViewById(R.id.ll_lcl_fh);
		edit_data=(LinearLayout) this.findViewById(R.id.edit_data);
		edit_data.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LouCengSousuoActivity.this.finish();
			}
		});
		ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LouCengSousuoActivity.this.finish();
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_loucengxq_fh:
			this.finish();
			break;

		default:
			break;
		}
	}

	// 楼层搜索详情
	private class ssTask extends AsyncTask<String, String, String> {
		/**
		 * Any exception from the request or the read is swallowed and turned into an empty result,
		 * so onPostExecute skips parsing and the list stays without an adapter.
		 */
		@Override
		protected String doInBackground(String... arg0) {
			String result = "";

			try {
				InputStream is = Dortario_Httppost.ssdianpuHttpPostDatas(
						Dortario_HttpUtils.dianpushousuo, ecshop_id,gjc);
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
			Log.e("", result);
			// louCengSSXData is assigned only here, so the list has no rows, and onItemClick
			// cannot fire, until a reply has been parsed.
			if (result != "") {
				louCengSSXData = JSON.parseObject(result, Wholedata.class);
				Shangchangfl fc = new Shangchangfl(louCengSSXData,
						LouCengSousuoActivity.this);
				lv.setAdapter(fc);
			}

		}

	}

	// lv item的点击事件，跳转到NewDpXQActivity
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		Intent intent = new Intent(LouCengSousuoActivity.this,
				NewDpXQActivity.class);
		// The clicked position indexes the parsed data list, and its id is sent as a string by
		// concatenating it with "".
		intent.putExtra("xxaaaid", ""
				+ louCengSSXData.getData().get(position).getId());
		startActivity(intent);
	}
	 protected void onDestroy() {
			 		super.onDestroy();
			 	}
	//友盟统计
		@Override
		public void onResume() {
		    super.onResume();
		    MobclickAgent.onResume(this);
		}
		@Override
		public void onPause() {
		    super.onPause();
		    MobclickAgent.onPause(this);
		}
}
