/*
 * Stand-in for the shop backend (not the app's code): the signed-in user's own data (Reg/editMyInfo, getBg, the collections, the orders), and the about-us text and the user agreement page.
 */
package com.dortario.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MeApi {

	static void register(StubServer s, Store store) {
		// My: DengRuData, data = the background image's URL.
		s.on(StubServer.API + "Reg/getBg", form ->
				StubServer.reply(s.url(store.object("settings").getString("my_bg"))));

		// GYSMActivity: DengRuData, data = the "about us" text.
		s.on(StubServer.API + "/Ecshop/aboutUs", form ->
				StubServer.reply(store.object("settings").getString("about_us")));

		// XieYiActivity's WebView: the user agreement page.
		s.on(StubServer.API + "Reg/registerLicense", form ->
				store.page(store.object("settings").getString("license_page")));

		// ZLSZActivity and NiChengXg (user_id, field, value): sets username, signature or sex.
		// ZLSZActivity's avatar upload (user_id in the query string, multipart file head_img):
		// the user gets a new avatar image. status 1 is success.
		s.on(StubServer.API + "Reg/editMyInfo", form -> {
			JSONObject u = store.user(form.get("user_id"));
			if (u == null) {
				return StubServer.reply(0, "", "用户不存在");
			}
			String file = form.get("head_img");
			if (file != null) {
				int n = u.getIntValue("head_uploads") + 1;
				u.put("head_uploads", n);
				u.put("head_img", "/img/head_u" + u.getString("id") + "_" + n + ".png");
				JSONObject o = new JSONObject(true);
				o.put("status", 1);
				o.put("info", "上传成功");
				o.put("imageUrl", s.url(u.getString("head_img")));
				return o.toJSONString();
			}
			String field = form.get("field");
			if (!"username".equals(field) && !"signature".equals(field) && !"sex".equals(field)) {
				return StubServer.reply(0, "", "不能修改");
			}
			u.put(field, form.get("value"));
			return StubServer.reply(1, "", "修改成功");
		});

		// WoGuanZhuActivity (user_id): LoveData, the shops the user collected.
		s.on(StubServer.API + "Ecshop/getCollectedShop", form -> {
			JSONArray list = new JSONArray();
			JSONObject u = store.user(form.get("user_id"));
			if (u != null) {
				for (Object id : Store.ids(u, "collect_shops")) {
					JSONObject shop = store.shopRow(s, store.find("shops", (String) id));
					if (shop != null) {
						list.add(shop);
					}
				}
			}
			return StubServer.reply(list);
		});

		// WoGuanZhuActivity (user_id): gzhydata, the users this user follows.
		s.on(StubServer.API + "Reg/getCollectedUser", form -> {
			JSONArray list = new JSONArray();
			JSONObject u = store.user(form.get("user_id"));
			if (u != null) {
				for (Object id : Store.ids(u, "collect_users")) {
					JSONObject other = store.user((String) id);
					if (other != null) {
						list.add(Store.person(s, other));
					}
				}
			}
			return StubServer.reply(list);
		});

		// MyGZWoDe (user_id): gzhydata, the users who follow this user.
		s.on(StubServer.API + "Reg/getCollectedMeUser", form -> {
			JSONArray list = new JSONArray();
			for (Object o : store.list("users")) {
				JSONObject other = (JSONObject) o;
				if (Store.ids(other, "collect_users").contains(form.get("user_id"))) {
					list.add(Store.person(s, other));
				}
			}
			return StubServer.reply(list);
		});

		// WoDrDingDan (user_id): mydingdandata, the user's crowdfunding orders with their goods.
		s.on(StubServer.API + "/Business/order", form -> {
			JSONArray list = new JSONArray();
			for (JSONObject order : store.where("orders", "user_id", form.get("user_id"))) {
				JSONObject g = store.find("goods", order.getString("goods_id"));
				if (g != null) {
					JSONObject o = new JSONObject(true);
					o.put("goods_id", g.getString("id"));
					o.put("logo", s.url(g.getString("logo")));
					o.put("title", g.getString("title"));
					list.add(o);
				}
			}
			return StubServer.reply(list);
		});
	}

}
