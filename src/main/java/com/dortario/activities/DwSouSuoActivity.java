/*
 * Search entry screen where the user either types a keyword or taps one of six preset buttons. The
 * chosen text is passed as the "gjc" extra to DwSouSuoXQActivity, which runs the search. initUI
 * registers this activity as the single click listener for every control, so onClick dispatches by
 * view id. Both search paths finish this screen after starting the results screen, so back from
 * the results does not return here.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 搜索主界面
 */
public class DwSouSuoActivity extends Activity implements OnClickListener {

	private LinearLayout iv1;
	private Button bt_ss;
	private EditText et_sr;
	private Button bt_s1;
	private Button bt_s2;
	private Button bt_s3;
	private Button bt_s4;
	private Button bt_s5;
	private Button bt_s6;
	/**
	 * Keyword handed to the results screen; each search click overwrites it, and it stays empty
	 * until one happens.
	 */
	private String str = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dw_sousuo);
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		initUI();

	}

	/**
	 * 初始化控件
	 */
	private void initUI() {
		bt_ss = (Button) findViewById(R.id.dwbt_sousuo);
		et_sr = (EditText) findViewById(R.id.dwet_gjc);
		bt_s1 = (Button) findViewById(R.id.dwbt_s1);
		bt_s2 = (Button) findViewById(R.id.dwbt_s2);
		bt_s3 = (Button) findViewById(R.id.dwbt_s3);
		bt_s4 = (Button) findViewById(R.id.dwbt_s4);
		bt_s5 = (Button) findViewById(R.id.dwbt_s5);
		bt_s6 = (Button) findViewById(R.id.dwbt_s6);
		iv1 = (LinearLayout) findViewById(R.id.dwiv_bb1);
		iv1.setOnClickListener(this);
		bt_ss.setOnClickListener(this);
		bt_s6.setOnClickListener(this);
		bt_s5.setOnClickListener(this);
		bt_s4.setOnClickListener(this);
		bt_s3.setOnClickListener(this);
		bt_s2.setOnClickListener(this);
		bt_s1.setOnClickListener(this);

	}

	/**
	 * 控件的监听事件（onClick）
	 * 
	 */
	public void onClick(View v) {
		// Preset buttons use their own visible label as the keyword, so changing a button's text
		// in the layout changes what is searched.
		switch (v.getId()) {
		case R.id.dwiv_bb1:
			finish();
			break;
		case R.id.dwbt_sousuo:
			startss();
			break;

		// 以下为搜索运行的部分
		case R.id.dwbt_s1:
			str = bt_s1.getText().toString();
			starts();
			break;
		case R.id.dwbt_s2:
			str = bt_s2.getText().toString();
			starts();
			break;
		case R.id.dwbt_s3:
			str = bt_s3.getText().toString();
			starts();
			break;
		case R.id.dwbt_s4:
			str = bt_s4.getText().toString();
			starts();
			break;
		case R.id.dwbt_s5:
			str = bt_s5.getText().toString();
			starts();
			break;
		case R.id.dwbt_s6:
			str = bt_s6.getText().toString();
			starts();
			break;

		default:
			break;
		}
	}

	/**
	 * 跳转事件（搜索）
	 */
	private void starts() {
		// Shared by the six preset buttons and relies on onClick having set str just before the
		// call.
		Intent intent = new Intent(getApplicationContext(), DwSouSuoXQActivity.class);
		intent.putExtra("gjc", str);
		startActivity(intent);
		this.finish();
	}

	/**
	 * 跳转事件（输入搜索）
	 */
	private void startss() {
		// Reads the field at click time; an empty field is sent as an empty keyword without any
		// check.
		str = et_sr.getText().toString();
		Intent intent = new Intent(getApplicationContext(), DwSouSuoXQActivity.class);
		intent.putExtra("gjc", str);
		startActivity(intent);
		this.finish();
	}

	/**
	 * 重载Destroy方法
	 */
	protected void onDestroy() {
		this.finish();
		super.onDestroy();
	};

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
