/*
 * Last step of password recovery. It takes the haoma, yanzhenma and code extras from the previous
 * screen, checks the two typed passwords, and posts them with the new password. When the parsed
 * DengRuData status is 0, it opens the sign-in screen and closes itself. Any other status shows a
 * failure toast and stays open for another try.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dortario.dengruentity.DengRuData;
import com.dortario.http.Dortario_HttpUtils;
import com.dortario.http.Dortario_Httppost;
import com.dortario.logo.Dortario_Signin;
import com.dortario.mian.R;
import com.dortario.myapplication.MyApplication;

import java.io.InputStream;

/**
 * 找回密码：确认新密码
 */
public class QRXGMMActivity extends Activity implements OnClickListener {

	private LinearLayout id_zhaohuimm1;
	private EditText et_xmima;
	private EditText et_xzmima;
	private TextView tv_cz_tj;
	private String haoma;
	private String yanzhenma;
	private String code;
	private String mima;
	private DengRuData dengRuData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_qrmm);
		// 上一页传过来的号码、验证码
		haoma = getIntent().getStringExtra("haoma");
		yanzhenma = getIntent().getStringExtra("yanzhenma");
		code = getIntent().getStringExtra("code");

		id_zhaohuimm1 = (LinearLayout) findViewById(R.id.id_zhaohuimm1);
		et_xmima = (EditText) findViewById(R.id.et_xmima);
		// Both password fields use the shared typeface held in MyApplication.tf.
		et_xmima.setTypeface(MyApplication.tf);
		et_xzmima = (EditText) findViewById(R.id.et_xzmima);
		et_xzmima.setTypeface(MyApplication.tf);
		tv_cz_tj = (TextView) findViewById(R.id.tv_cz_tj);
		id_zhaohuimm1.setOnClickListener(this);
		tv_cz_tj.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_zhaohuimm1:
			this.finish();
			break;
		case R.id.tv_cz_tj://提交新密码
			// Both fields are trimmed before the length check and the match. For example, " abc123
			// " and "abc123" count as the same six-character password.
			mima = et_xmima.getText().toString().trim();
			if (mima.length() < 6) {
				Toast.makeText(getApplicationContext(), "密码不能少于6位", Toast.LENGTH_LONG).show();
			} else if (!mima.equals(et_xzmima.getText().toString().trim())) {
				Toast.makeText(getApplicationContext(), "两次输入的密码不一致", Toast.LENGTH_LONG).show();
			} else {
				// mima is set just before the task starts, and the task reads that field, so each
				// request sends exactly the text checked here.
				new xgmmTask().execute("");
			}
			break;
		}
	}

	private class xgmmTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			String data = "";
			try {
				InputStream in = Dortario_Httppost.passHttpPostDatas(Dortario_HttpUtils.zhaohui, haoma, yanzhenma, mima, code);
				data = Dortario_Httppost.getData(in);
			} catch (Exception e) {
				// A failed request returns the empty literal, and onPostExecute then shows no
				// toast at all.
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != "") {
				dengRuData = JSON.parseObject(result, DengRuData.class);
				// A status of 0 is the only success value. Every other status lands in the failure
				// branch.
				if (dengRuData.getStatus() == 0) {
					Toast.makeText(getApplicationContext(), "密码修改成功,请重新登录", Toast.LENGTH_LONG).show();
					// Sign-in is started before finish, so it becomes the visible screen once this
					// one closes.
					startActivity(new Intent(QRXGMMActivity.this, Dortario_Signin.class));
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "密码修改失败,请检查验证码", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
