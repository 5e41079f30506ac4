// Stand-in for ShareSDK's one-key share (not the real SDK): show() posts nothing anywhere; it only
// records what was shared, and lastShare keeps the last share (keys: title, titleUrl, text,
// imageUrl, url, comment, site, siteUrl) for tests to read.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {
	public static volatile Map<String, String> lastShare;

	private final Map<String, String> share = new HashMap<String, String>();

	public void disableSSOWhenAuthorize() {
	}

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		share.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		share.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		share.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		share.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		share.put("url", url);
	}

	public void setComment(String comment) {
		share.put("comment", comment);
	}

	public void setSite(String site) {
		share.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		share.put("siteUrl", siteUrl);
	}

	public void show(Context context) {
		lastShare = new HashMap<String, String>(share);
	}
}
