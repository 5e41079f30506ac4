/*
 * Customizes the ShareSDK authorization page by hiding its logo on creation.
 */
package com.dortario.utils;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class MyAdapter extends AuthorizeAdapter
{
	@Override
	public void onCreate()
	{
		hideShareSDKLogo(); // 隐藏ShareSDK商标
	}
}
