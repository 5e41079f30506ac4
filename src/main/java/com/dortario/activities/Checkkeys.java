/*
 * Shows a waiting screen that starts the Baidu navigation engine and then forwards four coordinate
 * strings to RoutePlanDemo. onCreate copies the four strings from the launching intent. It starts
 * engine init with two listeners: one records whether init succeeded, the other toasts the
 * key-check result. It then schedules a one-shot task on a Timer that passes the strings on to
 * RoutePlanDemo after 2000 ms. onDestroy cancels that timer, so the hand-off only happens if the
 * screen is still alive when the delay ends.
 */
package com.dortario.activities;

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
import com.dortario.mian.R;
import com.dortario.mian.RoutePlanDemo;

import java.util.Timer;
import java.util.TimerTask;

public class Checkkeys extends Activity {

	/**
	 * The four extras are read in onCreate and copied unchanged into the RoutePlanDemo intent; any
	 * of them is null if the launcher did not supply it.
	 */
	String lngk,latk,lngz,latz;
	private boolean mIsEngineInitSuccess = false;
	/**
	 * Created in onCreate before the task is scheduled, and cancelled in onDestroy; the forwarding
	 * task runs on this timer's thread.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_checkkey);
		Intent in =getIntent();
		lngk=in.getStringExtra("lngk");
		latk=in.getStringExtra("latk");
		lngz=in.getStringExtra("lngz");
		latz=in.getStringExtra("latz");
		timer = new Timer();
		// getSdcardDir returns null when external storage is not mounted, and that null is passed
		// straight to initEngine.
		BaiduNaviManager.getInstance().initEngine(this, getSdcardDir(), mNaviEngineInitListener,
				new LBSAuthManagerListener() {
			@Override
			public void onAuthResult(int status, String msg) {
				String str = null;
				// Status 0 counts as success; any other status shows the failure text with the
				// listener's msg appended.
				if (0 == status) {
					str = "key校验成功!";
				} else {
					str = "key校验失败, " + msg;
				}
				Toast.makeText(Checkkeys.this, str, Toast.LENGTH_LONG).show();
			}
		});
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				Intent intents = new Intent(Checkkeys.this,RoutePlanDemo.class);
				intents.putExtra("lngk", lngk);
				intents.putExtra("latk", latk);
				intents.putExtra("lngz", lngz);
				intents.putExtra("latz", latz);
				startActivity(intents);
				finish();
			} 
			
		};
		// After 2000 ms the timer thread starts RoutePlanDemo and finishes this screen, unless the
		// screen is destroyed first. Neither the engine init result nor the key check result is
		// consulted first.
		timer.schedule(task, 2000);
	}


	private BNKeyVerifyListener mKeyVerifyListener = new BNKeyVerifyListener() {

		@Override
		public void onVerifySucc() {
			Toast.makeText(Checkkeys.this, "key校验成功", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onVerifyFailed(int errorCode, String message) {

			Toast.makeText(Checkkeys.this, "key校验失败", Toast.LENGTH_LONG).show();
		}
	};
	/**
	 * Only engineInitSuccess changes state, setting mIsEngineInitSuccess; the start and fail
	 * callbacks do nothing.
	 */
	private BNaviEngineManager.NaviEngineInitListener mNaviEngineInitListener = new BNaviEngineManager.NaviEngineInitListener() {
		public void engineInitSuccess() {
			Checkkeys.this.mIsEngineInitSuccess = true;
		}

		public void engineInitStart() {
		}

		public void engineInitFail() {
		}
	};
	/**
	 * Compares the storage state with MEDIA_MOUNTED ignoring case and returns the storage root
	 * path only in that case, otherwise null.
	 */
	private String getSdcardDir() {
		if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString();
		}
		return null;
	}


	@Override
	public void onDestroy() {
		// Stops the 2000 ms task if it has not fired yet, so leaving this screen early does not
		// open RoutePlanDemo.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back ends the whole process through System.exit rather than returning to an earlier
		// screen.
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myUid());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
