// Stand-in for the Baidu navigation SDK (not the real SDK): dp to pixel conversion.
package com.baidu.navisdk.util.common;

import android.content.Context;

public class ScreenUtil {
	public static int dip2px(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
