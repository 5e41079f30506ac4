/*
 * Holds a version string, an info text and a url. The version is a String, so comparing versions
 * needs parsing by the caller.
 */
package com.dortario.gengxin;

public class data {
	String apk_version;
	String info;
	String url;

	public String getApk_version() {
		return apk_version;
	}
	public void setApk_version(String apk_version) {
		this.apk_version = apk_version;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
