// Stand-in for ShareSDK (not the real SDK): the entry point. Starting and stopping do nothing;
// getPlatform hands out the sign-in platforms by name (null for any other name).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		if (SinaWeibo.NAME.equals(name)) {
			return new SinaWeibo(context);
		}
		if (QZone.NAME.equals(name)) {
			return new QZone(context);
		}
		if (Wechat.NAME.equals(name)) {
			return new Wechat(context);
		}
		return null;
	}

	public static void removeCookieOnAuthorize(boolean remove) {
	}
}
