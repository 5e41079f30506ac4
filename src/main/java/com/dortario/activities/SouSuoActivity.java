/*
 * Search entry screen: the typed keyword goes, as the "gjc" extra, to SouSuoXSActivity, which runs
 * the search. It is sent when the user taps the search button or presses Enter in the input box.
 * Six preset keyword buttons can send their own label the same way, but initUI hides all of them.
 * The back area closes the screen. Page views are reported to the analytics agent in onResume and
 * onPause.
 */
package com.dortario.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SouSuoActivity extends Activity implements View.OnClickListener {
	private EditText et_sr;// 输入框
	private Button bt_ss, bt_s1, bt_s2, bt_s3, bt_s4, bt_s5, bt_s6;// 搜索按钮
	private ImageView iv1;
	private LinearLayout llt;
	/**
	 * Holds the keyword last sent. startss fills it from the input box, and each preset case fills
	 * it before calling starts.
	 */
	private String str = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; the platform throws if it is
		// called after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sousuo);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		//去掉系统自带的标题栏,改成自己的
		initUI();
		
	}

	private void initUI() {
		LinearLayout llx=(LinearLayout) findViewById(R.id.zhuiv_fh);
		llx.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SouSuoActivity.this.finish();
			}
		});
		bt_ss = (Button) findViewById(R.id.bt_sousuo_huodong);
		et_sr = (EditText) findViewById(R.id.et_gjc_huodong);
		bt_s1 = (Button) findViewById(R.id.bt_s1_hd);
		bt_s2 = (Button) findViewById(R.id.bt_s2_hd);
		bt_s3 = (Button) findViewById(R.id.bt_s3_hd);
		bt_s4 = (Button) findViewById(R.id.bt_s4_hd);
		bt_s5 = (Button) findViewById(R.id.bt_s5_hd);
		bt_s6 = (Button) findViewById(R.id.bt_s6_hd);
		llt= (LinearLayout) findViewById(R.id.zhuedit_data);
		// The layout and all seven buttons share this activity's onClick, which picks the action
		// by view id.
		llt.setOnClickListener(this);
		bt_ss.setOnClickListener(this);
		bt_s6.setOnClickListener(this);
		bt_s5.setOnClickListener(this);
		bt_s4.setOnClickListener(this);
		bt_s3.setOnClickListener(this);
		bt_s2.setOnClickListener(this);
		bt_s1.setOnClickListener(this);
		// All preset buttons start GONE, and a GONE view receives no taps, so their cases in
		// onClick only run once something makes them visible.
		bt_s1.setVisibility(View.GONE);
		bt_s2.setVisibility(View.GONE);
		bt_s3.setVisibility(View.GONE);
		bt_s4.setVisibility(View.GONE);
		bt_s5.setVisibility(View.GONE);
		bt_s6.setVisibility(View.GONE);
		//--------------监听用户的输入
		// 为编辑框设置事件监听
		et_sr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME_NULL is the action id reported for the Enter key rather than for a soft
				// keyboard action button. The box is cleared after the intent is sent, so it is
				// empty on return.
				if (actionId == EditorInfo.IME_NULL) {
					
					// 在这里做自己想要的操作
					startss();
					et_sr.setText("");
				}
			
				// Returning false leaves the event unconsumed, so the default editor handling
				// still runs.
				return false;
			}
		});
	
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_bb1_huodong:
			finish();
			break;
		case R.id.bt_sousuo_huodong:// 搜索
			startss();
			break;
		case R.id.bt_s1_hd:
			// The button's own label becomes the keyword.
			str=bt_s1.getText().toString();
			starts();
			break;
		case R.id.bt_s2_hd:
			str=bt_s2.getText().toString();
			starts();
			break;
		case R.id.bt_s3_hd:
			str=bt_s3.getText().toString();
			starts();
			break;
		case R.id.bt_s4_hd:
			str=bt_s4.getText().toString();
			starts();
			break;
		case R.id.bt_s5_hd:
			str=bt_s5.getText().toString();
			starts();
			break;
		case R.id.bt_s6_hd:
		str=bt_s6.getText().toString();
		starts();
		break;

		default:
			break;
		}
	}

	/**
	 * Sends whatever str holds, so callers must set str first.
	 */
	private void starts() {
		
		Intent intent = new Intent(getApplicationContext(),
				SouSuoXSActivity.class);
		intent.putExtra("gjc", str);
		startActivity(intent);
	}
	private void startss() {
		// The text is sent as typed, with no check; an empty box sends an empty keyword.
		str = et_sr.getText().toString();
		Intent intent = new Intent(getApplicationContext(),
				SouSuoXSActivity.class);
		intent.putExtra("gjc", str);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * 界面统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so the agent can time how long the page is
		// visible.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
