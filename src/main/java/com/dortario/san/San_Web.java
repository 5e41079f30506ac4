/*
 * Shows a web page whose URL arrives in the "sanshopwbe" extra, with JavaScript enabled and a
 * loading layout that is hidden once a page finishes. It shows a toast naming the connected
 * network type; if no active network is available, it shows a warning toast and finishes. The back
 * key steps through the WebView's history before leaving, and tapping the san_webfh layout closes
 * the screen.
 */
package com.dortario.san;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dortario.mian.R;

public class San_Web extends Activity {

	private WebView webView;
	String sanshopwab;
   private LinearLayout lyimg;
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.san__web);
		
		Intent intent = getIntent();
		// An intent without extras makes getExtras() return null and this line throw. Senders must
		// use the exact key "sanshopwbe".
		sanshopwab = intent.getExtras().getString("sanshopwbe");
		
		
		// 测试网络是否连接和网络类型   
		ConnectivityManager connec =  (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE); 
		NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
		// Wi-Fi is tested first, so with both networks connected only the Wi-Fi toast shows; with
		// neither connected, no toast shows.
		if(wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {   
			Toast.makeText(this, "Wifi网络连接正常", Toast.LENGTH_LONG).show(); 
		    
		}else if(mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {   
			Toast.makeText(this, "GPRS网络连接正常", Toast.LENGTH_LONG).show(); 
		}
		
		lyimg = (LinearLayout) findViewById(R.id.lyimg);
		
		webView = (WebView) findViewById(R.id.Joke);
		
		webView.loadUrl(sanshopwab);
		LinearLayout san_webfh = (LinearLayout) findViewById(R.id.san_webfh);
		san_webfh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				San_Web.this.finish();
			}
		});
		WebSettings wSet = webView.getSettings();
		wSet.setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		//有可用网络时在页面加载完成后隐藏加载图,否则提示并关闭
		ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		if (info != null && info.isAvailable()) {
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false keeps link navigation inside this WebView.
					return false;
				}
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// Runs after each page load, including later link navigations. INVISIBLE keeps
					// the loading layout's space.
					lyimg.setVisibility(View.INVISIBLE);
					webView.setVisibility(View.VISIBLE);
				}
			});
		} else {
			Toast.makeText(San_Web.this, "无网络连接,请设置网络", Toast.LENGTH_LONG).show();
			finish();
		}
		
		
	}


	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event){
	  // Back goes to the previous page while history exists; otherwise the default handling closes
	  // the activity.
	  if (keyCode == KeyEvent.KEYCODE_BACK  && webView.canGoBack()){
	   webView.goBack();
	  return true;
	  }
	  return super.onKeyDown(keyCode, event);
	 }
}
