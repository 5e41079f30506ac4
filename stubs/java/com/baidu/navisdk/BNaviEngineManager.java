// Stand-in for the Baidu navigation SDK (not the real SDK): holds the engine start listener.
package com.baidu.navisdk;

public class BNaviEngineManager {
	public interface NaviEngineInitListener {
		void engineInitStart();

		void engineInitFail();

		void engineInitSuccess();
	}
}
