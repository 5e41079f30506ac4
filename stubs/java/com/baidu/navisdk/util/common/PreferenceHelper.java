// Stand-in for the Baidu navigation SDK (not the real SDK): the SDK's own settings, kept in memory.
package com.baidu.navisdk.util.common;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PreferenceHelper {
	private static final PreferenceHelper INSTANCE = new PreferenceHelper();

	private final Map<String, Boolean> values = new HashMap<String, Boolean>();

	public static PreferenceHelper getInstance(Context context) {
		return INSTANCE;
	}

	public synchronized void putBoolean(String key, boolean value) {
		values.put(key, value);
	}
}
