// Stand-in for the Baidu navigation SDK (not the real SDK): the key verification callback. The
// app only keeps instances in fields; nothing here calls them.
package com.baidu.navisdk.util.verify;

public interface BNKeyVerifyListener {
	void onVerifySucc();

	void onVerifyFailed(int errCode, String errMsg);
}
