/*
 * Validates phone number strings against one precompiled pattern, and rejects null before any
 * matching.
 */
package com.dortario.logo;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public class Check {

	// 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhoneNumberValid(String phoneNumber) {
		if (phoneNumber == null) {
			return false;
		}
		return MOBILE.matcher(phoneNumber).matches();
	}
}
