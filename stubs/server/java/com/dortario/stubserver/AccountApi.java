/*
 * Stand-in for the shop backend (not the app's code): sign-in, registration and passwords (Reg/*).
 * The SMS gateway is part of the stand-in: each code it sends is printed, and kept in the system
 * property "dortario.sms.<mobile>" (the phone's inbox), readable from any test sandbox.
 */
package com.dortario.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class AccountApi {

	/** The codes sent and not yet used, by purpose and mobile: {code, token}. */
	private static final Map<String, String[]> sent = new HashMap<String, String[]>();
	private static final SecureRandom random = new SecureRandom();

	static void register(StubServer s, Store store) {
		// Reg/login (drHttpPostDatas: mobile, password, lng, lat, sn, token). The app reads
		// DengRuData: status 0 with the user id as data, or another status and a message.
		s.on(StubServer.API + "Reg/login", form -> {
			JSONObject u = store.userByAccount(form.get("mobile"));
			if (u == null || form.get("password") == null || form.get("password").isEmpty()) {
				return StubServer.reply(1, "", "帐号不存在");
			}
			if (!u.getString("password").equals(form.get("password"))) {
				return StubServer.reply(2, "", "密码错误");
			}
			return StubServer.reply(0, u.getString("id"), "登录成功");
		});

		// Reg/login3 (thdrHttpPostDatas: type, openid, lng, lat, nickname): the user of that
		// platform identity, made on first sight; info "new" for a new user (the app then uploads
		// the avatar).
		s.on(StubServer.API + "Reg/login3", form -> {
			String type = form.get("type");
			String openid = form.get("openid");
			if (type == null || type.isEmpty() || openid == null || openid.isEmpty()) {
				return StubServer.reply(1, "", "参数错误");
			}
			for (JSONObject u : store.where("users", "openid", openid)) {
				if (type.equals(u.getString("type"))) {
					return StubServer.reply(0, u.getString("id"), "");
				}
			}
			JSONObject u = new JSONObject(true);
			u.put("type", type);
			u.put("openid", openid);
			u.put("mobile", "");
			u.put("password", "");
			u.put("username", form.get("nickname"));
			u.put("head_img", "");
			u.put("sex", "0");
			u.put("signature", "");
			u.put("lng", form.get("lng"));
			u.put("lat", form.get("lat"));
			return StubServer.reply(0, store.add("users", u), "new");
		});

		// Reg/getSmsCode (mobileHttpPostDatas: mobile): sends a code to a number not yet
		// registered; data is the token that goes back with it.
		s.on(StubServer.API + "Reg/getSmsCode", form -> {
			String mobile = form.get("mobile");
			if (mobile == null || mobile.isEmpty() || store.userByAccount(mobile) != null) {
				return StubServer.reply(1, "", "手机号已被注册");
			}
			return StubServer.reply(0, send("register", mobile), "验证码已发送");
		});

		// Reg/register (passHttpPostDatas: mobile, code, password, token): the code and token
		// must be the ones sent to that number.
		s.on(StubServer.API + "Reg/register", form -> {
			String mobile = form.get("mobile");
			if (!check("register", form)) {
				return StubServer.reply(1, "", "验证码错误");
			}
			if (store.userByAccount(mobile) != null) {
				return StubServer.reply(2, "", "手机号已被注册");
			}
			JSONObject u = new JSONObject(true);
			u.put("mobile", mobile);
			u.put("password", form.get("password"));
			u.put("username", mobile);
			u.put("head_img", "");
			u.put("sex", "0");
			u.put("signature", "");
			String id = store.add("users", u);
			sent.remove("register/" + mobile);
			return StubServer.reply(0, id, "注册成功");
		});

		// Reg/getFindPasswordSmsCode (mobileHttpPostDatas: mobile): sends a code to a registered
		// number; data is the token that goes back with it.
		s.on(StubServer.API + "Reg/getFindPasswordSmsCode", form -> {
			String mobile = form.get("mobile");
			if (mobile == null || mobile.isEmpty() || store.first("users", "mobile", mobile) == null) {
				return StubServer.reply(1, "", "该手机号未注册");
			}
			return StubServer.reply(0, send("password", mobile), "验证码已发送");
		});

		// Reg/updatePassword (passHttpPostDatas: mobile, code, new password, token).
		s.on(StubServer.API + "Reg/updatePassword", form -> {
			String mobile = form.get("mobile");
			JSONObject u = store.first("users", "mobile", mobile);
			if (u == null || !check("password", form)) {
				return StubServer.reply(1, "", "验证码错误");
			}
			String password = form.get("password");
			if (password == null || password.isEmpty()) {
				return StubServer.reply(2, "", "密码不能为空");
			}
			u.put("password", password);
			sent.remove("password/" + mobile);
			return StubServer.reply(0, u.getString("id"), "修改成功");
		});
	}

	/** Sends a new code to the number, as the SMS gateway would; returns the token. */
	private static String send(String purpose, String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		String token = Long.toHexString(random.nextLong());
		sent.put(purpose + "/" + mobile, new String[] { code, token });
		System.setProperty("dortario.sms." + mobile, code);
		System.out.println("stubserver: SMS to " + mobile + ": 验证码 " + code);
		return token;
	}

	private static boolean check(String purpose, Map<String, String> form) {
		String[] s = sent.get(purpose + "/" + form.get("mobile"));
		return s != null && s[0].equals(form.get("code")) && s[1].equals(form.get("token"));
	}
}
