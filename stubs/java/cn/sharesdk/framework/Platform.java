// Stand-in for ShareSDK (not the real SDK): a sign-in platform. showUser completes on the main
// thread through the listener with a local identity named after the platform (user id
// "<name>-local", nickname the name, an avatar URL, empty gender); from then on the platform is valid
// in this process until removeAccount.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class Platform {
	public static final int ACTION_USER_INFOR = 1;

	private static final Set<String> signedIn = new HashSet<String>();

	private final String name;
	private final PlatformDb db;
	private PlatformActionListener listener;

	protected Platform(Context context, String name) {
		this.name = name;
		this.db = new PlatformDb(this);
	}

	public String getName() {
		return name;
	}

	public boolean isValid() {
		synchronized (signedIn) {
			return signedIn.contains(name);
		}
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disabled) {
	}

	/**
	 * This stub ignores account and always succeeds, calling only onComplete with just id and
	 * nickname; ShareSDK can also report onError or onCancel.
	 */
	public void showUser(String account) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				synchronized (signedIn) {
					signedIn.add(name);
				}
				if (listener != null) {
					HashMap<String, Object> res = new HashMap<String, Object>();
					res.put("id", db.getUserId());
					res.put("nickname", db.getUserName());
					listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
				}
			}
		});
	}

	public void removeAccount(boolean removeCookie) {
		synchronized (signedIn) {
			signedIn.remove(name);
		}
	}
}
