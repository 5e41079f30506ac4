/*
 * Starts the Baidu navigation engine when the screen is created and shows the key-authentication
 * result as a toast. Tapping tv_xx opens RoutePlanDemo with no extras. The engine callback only
 * sets mIsEngineInitSuccess on success. Pressing back ends the whole process.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

public class KeyCheck extends Activity {
	private boolean mIsEngineInitSuccess = false;
	private static final String CATEGORY_SDK_DEMO = "android.intent.category.BAIDUNAVISDK_DEMO";

	private static final String ACCESS_KEY = "YOUR_BAIDU_ACCESS_KEY";

	/**
	 * 引擎初始化接口的回调函数
	 */
	private BNaviEngineManager.NaviEngineInitListener mNaviEngineInitListener = new BNaviEngineManager.NaviEngineInitListener() {
		/**开始*/
		@Override
		public void engineInitStart() {
		}
		/**失败*/
		@Override
		public void engineInitFail() {
		}
		/**成功*/
		@Override
		public void engineInitSuccess() {
			// Set only from this success callback, and false until then.
			mIsEngineInitSuccess = true;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check);
		TextView tv_xx = (TextView) findViewById(R.id.tv_xx);
		tv_xx.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The application context is used here, and the route screen is opened without any
				// coordinates.
				startActivity(new Intent(getApplicationContext(),
						RoutePlanDemo.class));

			}
		});

		// The storage directory argument is null when external storage is not mounted.
		BaiduNaviManager.getInstance().initEngine(this, getSdcardDir(),
				mNaviEngineInitListener, new LBSAuthManagerListener() {

					@Override
					public void onAuthResult(int status, String msg) {
						String str = null;
						// Status 0 means the key was accepted. Any other status shows the failure
						// text followed by the message from the callback.
						if (0 == status) {
							str = "key校验成功!";
						} else {
							str = "key校验失败, " + msg;
						}
						Toast.makeText(KeyCheck.this, str,
								Toast.LENGTH_LONG).show();
					}
				});

	}

	/**
	 * Gives the external storage root only when its state is MEDIA_MOUNTED, and null otherwise.
	 */
	private String getSdcardDir() {
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}

	private BNKeyVerifyListener mKeyVerifyListener = new BNKeyVerifyListener() {

		@Override
		public void onVerifySucc() {
			Toast.makeText(KeyCheck.this, "key校验成功",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onVerifyFailed(int errCode, String errMsg) {
			Toast.makeText(KeyCheck.this, "key校验失败",
					Toast.LENGTH_LONG).show();
		}
	};

	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back terminates the process rather than returning to an earlier screen.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myUid());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
