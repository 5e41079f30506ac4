/*
 * Formats epoch milliseconds as a yyyy-MM-dd HH:mm:ss string in the default time zone.
 */
package com.dortario.mian;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HelloTest {

	public static String getCurrentTime(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}
}
