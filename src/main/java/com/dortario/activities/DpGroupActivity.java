/*
 * Shows, inside a full-screen WebView, a web page whose address arrives in the launching intent's
 * "urll" extra. onCreate calls init to bind the views and then initdata to configure and load the
 * page, so init must run first. Links stay inside the view, and the back key walks the page
 * history before leaving.
 */
package com.dortario.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dortario.mian.R;
import com.umeng.analytics.MobclickAgent;

public class DpGroupActivity extends Activity {

	private TextView tv_fh;
	private WebView wb;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_wb_group);
		init();
		initdata();

	}

	private void initdata() {
		wb.getSettings().setJavaScriptEnabled(true);
		wb.setWebChromeClient(new WebChromeClient());
		// Routes link clicks to the inner webViewClient so they load in this view rather than
		// being handed to another app.
		wb.setWebViewClient(new webViewClient());
		wb.getSettings().setJavaScriptEnabled(true);
		url=getIntent().getStringExtra("urll");
		wb.loadUrl(url);
		
		
		tv_fh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	private void init() {
		tv_fh=(TextView) findViewById(R.id.tv_ngroup_fh);
		wb = (WebView) findViewById(R.id.webView_group);
	}

	class webViewClient extends WebViewClient {
		/**
		 * Loads the clicked address into the same view and returns true so the WebView treats the
		 * navigation as handled.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first pops the WebView history; only when there is no earlier page does default
		// handling close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wb.canGoBack()) {
			wb.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
