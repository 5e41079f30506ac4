/*
 * Opens the page given by the "url" extra in a WebView with JavaScript enabled; the back icon
 * finishes the activity.
 */
package com.dortario.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class Somallsynewurl extends Activity {
	private WebView wv;
	String url;
	private ImageView iv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_smsyurl);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		url = getIntent().getStringExtra("url");
		// initUI must run first, since initdata uses both wv and iv.
		initUI();
		initdata();
	}

	private void initUI() {
		wv = (WebView) findViewById(R.id.wv_smsy);
		iv  = (ImageView) findViewById(R.id.iv_gysm_finsh);
		
	}

	private void initdata() {
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// JavaScript is switched on before loadUrl so the page's scripts run from the first load.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.loadUrl(url);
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
}
