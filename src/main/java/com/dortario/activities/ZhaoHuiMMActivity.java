/*
 * Password-recovery screen. The send button checks the number with Check.isPhoneNumberValid, then
 * starts yanzhenmaTask, which posts the number to the zhaohuiyz endpoint. The data field of the
 * parsed DengRuData is stored in code. A response also starts a CountDown thread that relabels the
 * button each second and keeps it unclickable for 60 seconds. Submit passes the number, the typed
 * verification code and the stored code on to QRXGMMActivity.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dortario.dengruentity.DengRuData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Check;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.InputStream;

public class ZhaoHuiMMActivity extends Activity implements OnClickListener {

	private LinearLayout iv_zhaohui_finsh;
	private TextView tv_zhaohui_tj;
	private Button bt_fs;
	private EditText shoujimahoama;
	private EditText yanzhengma;
	private DengRuData dengRuData;
	private String haoma;
	private String ma;
	private String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhaohuimm);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initUI();

	}

	// 定义初始化UI

	private void initUI() {
		this.iv_zhaohui_finsh = (LinearLayout) this
				.findViewById(R.id.iv_zhaohui_finsh);

		this.tv_zhaohui_tj = (TextView) this.findViewById(R.id.tv_zhaohui_tj);

		this.shoujimahoama = (EditText) this
				.findViewById(R.id.et_shoujimahoama);
		shoujimahoama.setTypeface(MyApplication.tf);
		this.yanzhengma = (EditText) this.findViewById(R.id.et_shoujiyanzhen);
		yanzhengma.setTypeface(MyApplication.tf);
		this.bt_fs = (Button) this.findViewById(R.id.bt_fasongyzm);
		bt_fs.setTypeface(MyApplication.tf);
		//发验证码
		bt_fs.setOnClickListener(this);
		
		// 信息提交按钮
		this.tv_zhaohui_tj.setOnClickListener(this);

		this.iv_zhaohui_finsh.setOnClickListener(this);

	}

	// 定义点击事件

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_zhaohui_finsh:
			this.finish();
			break;
		case R.id.bt_fasongyzm://发送验证码
			haoma = this.shoujimahoama.getText().toString();
			if (joinSuccess(haoma)) {
				Toast.makeText(getApplicationContext(), "请稍等正在发生验证码",
						Toast.LENGTH_LONG).show();
				//开启多任务
				new yanzhenmaTask().execute("");
				
	
			} else {
				Toast.makeText(getApplicationContext(), "请填写正确号码",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.tv_zhaohui_tj://信息提交
			haoma = this.shoujimahoama.getText().toString();
			ma = this.yanzhengma.getText().toString();
			// Only non-empty input is required here; the number is not checked again with Check,
			// and code stays null if no send has succeeded.
			if (haoma.length() > 0 && ma.length() > 0) {
				// 将输入的值传递过去
				Intent intent = new Intent(getApplicationContext(),
						QRXGMMActivity.class);
				intent.putExtra("haoma", haoma);
				intent.putExtra("yanzhenma", ma);
				intent.putExtra("code", code);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "请填写正确号码和验证码",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	// 自定义（电话）

	private boolean joinSuccess(String tel) {
		// 校验电话号码格式
		return Check.isPhoneNumberValid(tel);

	}

	// 定义销毁事件

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * seconds is shared by the CountDown thread and the runnables it posts. It goes back to 60 at
	 * the end, so a later countdown starts from the full value.
	 */
	int seconds = 60;
	private Handler mHandler = new Handler();

	class CountDown implements Runnable {

		@Override
		public void run() {
			// The count drops before each post, so over 60 iterations the label shows 59 down to
			// 0, with about one second between steps.
			while (seconds > 0) {
				seconds--;
				// mHandler is created when the activity is built on the main thread, so the posted
				// runnables can safely touch bt_fs.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						bt_fs.setText(seconds + "后重新发送");
						bt_fs.setClickable(false);
					}

				});
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// After the loop the button's label and clickability are restored on the UI thread.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					bt_fs.setText("发送验证码");
					bt_fs.setClickable(true);
				}

			});

			seconds = 60;
		}

	}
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
	private class yanzhenmaTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				// The number is read again at run time, so the number sent is whatever the field
				// holds then, which may differ from the one that was validated.
				haoma = shoujimahoama.getText().toString();
				InputStream in = Dortario_Httppost.mobileHttpPostDatas(Dortario_HttpUtils.zhaohuiyz, haoma);
				data = Dortario_Httppost.getData(in);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return data;

		}

		@Override
		protected void onPostExecute(String result) {
			// 接收返回值
			if (result != "") {
				dengRuData = JSON.parseObject(result, DengRuData.class);

				// Concatenating with "" turns a null data field into the text "null" instead of
				// null.
				code = dengRuData.getData()+ "";
				// 开启多线程: one countdown at a time, the button unclickable while it runs.
				if (bt_fs.isClickable()) {
					bt_fs.setClickable(false);
					new Thread(new CountDown()).start();
				}

			}

		}
	}

}
