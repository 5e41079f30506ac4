/*
 * Shows the registration license text in a WebView with JavaScript enabled. The back layout closes
 * the screen.
 */
package com.dortario.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dortario.mian.R;
import com.umeng.message.PushAgent;

public class XieYiActivity extends Activity {

	private WebView wv;
	private LinearLayout iv_fhl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_xy_yh);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		initui();
		//获取协议内容
				wv.getSettings().setJavaScriptEnabled(true);
				// The server base comes from the "dortario.server" system property, with a
				// built-in default when it is unset, and the license path is appended to it.
				wv.loadUrl(System.getProperty("dortario.server", "http://mall.example") + "/live/index.php/Api/Reg/registerLicense");
	}
	
	private void initui() {
		wv=(WebView) findViewById(R.id.webView_content_wap_content);
		iv_fhl=(LinearLayout) findViewById(R.id.iv_gysm_finshl);
		iv_fhl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
