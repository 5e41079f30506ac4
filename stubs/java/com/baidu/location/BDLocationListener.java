// Stand-in for the Baidu location SDK (not the real SDK): the callback LocationClient delivers
// each fix to.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
