// Stand-in for the Baidu key check (not the real SDK): receives the key check result, status 0
// meaning the key passed. In this stand-in the check always refuses (see BaiduNaviManager).
package com.baidu.lbsapi.auth;

public interface LBSAuthManagerListener {
	void onAuthResult(int status, String msg);
}
