// Stand-in for the Baidu navigation SDK (not the real SDK). There is no licence server here, so
// the key check always refuses: initEngine reports, on the main thread, the engine start, then a
// non-zero key check result, then the engine start failure.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

public class BaiduNaviManager {
	private static final int KEY_REFUSED = 1;
	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	public void initEngine(Activity activity, String sdcardPath,
			final BNaviEngineManager.NaviEngineInitListener initListener,
			final LBSAuthManagerListener authListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (initListener != null) {
					initListener.engineInitStart();
				}
				if (authListener != null) {
					authListener.onAuthResult(KEY_REFUSED, "无可用的授权服务");
				}
				if (initListener != null) {
					initListener.engineInitFail();
				}
			}
		});
	}

	public void destroyNMapView() {
	}
}
