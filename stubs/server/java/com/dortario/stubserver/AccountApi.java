/*
 * Stand-in for the shop backend (not the app's code): sign-in, registration and passwords (Reg/*).
 */
package com.dortario.stubserver;

import com.alibaba.fastjson.JSONObject;

public class AccountApi {

	static void register(StubServer s, Store store) {
		// Reg/login (drHttpPostDatas: mobile, password, lng, lat, sn, token). The app reads
		// DengRuData: status 0 with the user id as data, or another status and a message.
		s.on(StubServer.API + "Reg/login", form -> {
			JSONObject u = store.userByAccount(form.get("mobile"));
			if (u == null) {
				return StubServer.reply(1, "", "帐号不存在");
			}
			if (!u.getString("password").equals(form.get("password"))) {
				return StubServer.reply(2, "", "密码错误");
			}
			return StubServer.reply(0, u.getString("id"), "登录成功");
		});
	}
}
