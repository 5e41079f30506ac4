/*
 * Reads two coordinate pairs (lngk/latk and lngz/latz) from the launching intent and starts the
 * Baidu navigation engine. A two-second timer then forwards the same four extras to RoutePlanDemo
 * and finishes this screen. The engine listener only records success in mIsEngineInitSuccess. The
 * timer waits on neither that flag nor key authentication, so the hand-off happens after 2000 ms
 * whatever their outcome.
 */
package com.dortario.mian;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

import java.util.Timer;
import java.util.TimerTask;

public class Checkkeys extends Activity {
	private boolean mIsEngineInitSuccess = false;
	String lngk;
	String latk;
	String lngz;
	String latz;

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
			// The flag is set only from this success callback and starts false.
			mIsEngineInitSuccess = true;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkkey);
		// An extra missing from the intent comes back as null and is passed on to RoutePlanDemo
		// unchanged.
		Intent in = getIntent();
		lngk = in.getStringExtra("lngk");
		latk = in.getStringExtra("latk");
		lngz = in.getStringExtra("lngz");
		latz = in.getStringExtra("latz");
		Timer timer = new Timer();
		// getSdcardDir returns null when external storage is not mounted, and that null is handed
		// to the engine as its directory.
		BaiduNaviManager.getInstance().initEngine(this, getSdcardDir(),
				mNaviEngineInitListener, new LBSAuthManagerListener() {

					@Override
					public void onAuthResult(int status, String msg) {
						String str = null;
						if (0 == status) {
							str = "key校验成功!";
						} else {
							str = "key校验失败, " + msg;
						}

					}
				});

		// TimerTask runs on the Timer's own background thread, not the UI thread.
		TimerTask task = new TimerTask() {
			public void run() {
				Intent inten = new Intent(Checkkeys.this,
						RoutePlanDemo.class);
				inten.putExtra("lngk", lngk);
				inten.putExtra("latk", latk);
				inten.putExtra("lngz", lngz);
				inten.putExtra("latz", latz);
				startActivity(inten);
				finish();
			}
		};
		// One-shot delay of 2000 ms. The timer is never cancelled, so the task still fires if the
		// screen is left earlier.
		timer.schedule(task, 2000);

	}

	/**
	 * Returns the external storage root path only when its state is MEDIA_MOUNTED. Otherwise it
	 * returns null.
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
			Toast.makeText(Checkkeys.this, "key校验成功",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onVerifyFailed(int errCode, String errMsg) {
			Toast.makeText(Checkkeys.this, "key校验失败",
					Toast.LENGTH_LONG).show();
		}
	};

	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back ends the whole process instead of returning to a previous screen.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myUid());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
