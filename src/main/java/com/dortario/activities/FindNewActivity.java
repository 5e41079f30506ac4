/*
 * Shows a user's discovery page: an avatar and a list of posts for the user whose id arrives in
 * the "nameid" extra. onCreate binds the views and builds image options that show a blank drawable
 * while loading, for an empty address and on failure. It then starts touxiangTask and
 * shuoshuoTask. The first task stores id and loads the head image, and the second sends that id to
 * fetch the posts and fills the list. onRestart refreshes the list adapter when the screen comes
 * back.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dortario.dapter.ZhuYeXuanYaoAdapter;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.mian.R;
import com.dortario.xuanyaoentity.XuanYaoData;
import com.dortario.zhuyeentity.ZhuYeData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

/**
 * 我的发现-》主界面
 */
public class FindNewActivity extends Activity implements OnClickListener {
	private ImageView iv_tx; // 头像
	private ImageView iv_fh;
	LinearLayout iv_fh1; // 返回
	private ListView lv;
	ZhuYeData zhuYeData;
	XuanYaoData xuanYaoData;
	ZhuYeXuanYaoAdapter adapters;
	protected DisplayImageOptions options;
	/**
	 * Shared loader used by touxiangTask; options is built in onCreate before either task starts,
	 * so it is ready when the avatar response arrives.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String sn;
	Handler handler = new Handler();
	Runnable updateThread = new Runnable() {
		public void run() {
			FindNewActivity.this.lv.invalidate();
			adapters.notifyDataSetChanged();
			handler.postDelayed(FindNewActivity.this.updateThread, 1);
		}
	};
	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_findnew);
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		init();
		// 用来加载图片
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.kongbai)
				.showImageForEmptyUri(R.drawable.kongbai).showImageOnFail(R.drawable.kongbai).cacheInMemory()
				.cacheOnDisc().build();

		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		sn = telephonyManager.getDeviceId();

		// AsyncTask.execute runs tasks one after another on one background thread, so touxiangTask sets id
		// before shuoshuoTask reads it. Keep this order.
		new touxiangTask().execute("");// 加载头像
		new shuoshuoTask().execute("");// 加载说说列表

	}

	/**
	 * 初始化控件
	 */
	private void init() {
		iv_fh1 = (LinearLayout) findViewById(R.id.iv_gysm_finshl);
		lv = (ListView) findViewById(R.id.lv_faxian_xs);
		iv_tx = (ImageView) findViewById(R.id.iv_wodefaxian_tx);
		iv_fh1.setOnClickListener(this);
	}

	/**
	 * 控件的监听事件（onClick）
	 * 
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_gysm_finshl:
			this.finish();
			break;
		case R.id.iv_wdfx_finsh:
			this.finish();

			break;

		default:
			break;
		}
	}

	/**
	 * 访问接口：我的发现 --> 头像
	 * 
	 */
	private class touxiangTask extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				Intent intent = getIntent();
				// Set inside the background task; shuoshuoTask reads this field, and it is null if
				// the intent carried no "nameid" extra.
				id = intent.getStringExtra("nameid");
				// A failed request or stream read is only logged and leaves data empty, so
				// onPostExecute skips any update.
				InputStream stream = Dortario_Httppost.zhuyetxPostDatas(Dortario_HttpUtils.zhuyetoux, id);
				data = Dortario_Httppost.getData(stream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				zhuYeData = JSON.parseObject(result, ZhuYeData.class);
				// Only the first entry's head image is shown; an empty list leaves the avatar unchanged.
				if (zhuYeData.getData().size() != 0) {
					imageLoader.displayImage(zhuYeData.getData().get(0).getHead_img(), iv_tx, options, null);
				}
			}
		}

	}

	/**
	 * 访问接口：我的发现--> 说说列表
	 * 
	 */
	private class shuoshuoTask extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				// Sends the id stored by touxiangTask together with three empty strings and "1".
				InputStream stream = Dortario_Httppost.zhuyexuanyaoHttpPostDatas(Dortario_HttpUtils.foundxuanyao, id, "",
						"", "", "1");
				data = Dortario_Httppost.getData(stream);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				xuanYaoData = JSON.parseObject(result, XuanYaoData.class);
				// The adapter wraps the parsed list; onRestart calls notifyDataSetChanged on this
				// same instance.
				adapters = new ZhuYeXuanYaoAdapter(getApplicationContext(), xuanYaoData.getData());
				lv.setAdapter(adapters);
			}
		}

	}

	// 加载回来刷新一下
	@Override
	protected void onRestart() {
		super.onRestart();
		// adapters stays null until the list response has arrived; until then there is nothing to
		// refresh.
		if (adapters != null) {
			adapters.notifyDataSetChanged();
		}
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
