/*
 * Stand-in for the shop backend (not the app's code): the start page, the update check, the home
 * feed with its items and likes, and the crowdfunding goods with their orders.
 */
package com.dortario.stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HomeApi {

	static void register(StubServer s, Store store) {
		// LOgo_Main reads DengRuData: data = the start image's URL.
		s.on(StubServer.API + "/Ecshop/getStartPageImg", form ->
				StubServer.reply(s.url(store.object("settings").getString("start_page_img"))));

		// GengXinData: data = {apk_version, info, url}, filled only when the app's version is older.
		JSONObject latest = store.object("version");
		s.on(StubServer.API + "/Ecshop/checkUpdate", form -> {
			JSONObject d = new JSONObject(true);
			boolean older = older(form.get("version"), latest.getString("apk_version"));
			d.put("apk_version", older ? latest.getString("apk_version") : "");
			d.put("info", older ? latest.getString("info") : "");
			d.put("url", older ? s.url(latest.getString("url")) : "");
			return StubServer.reply(d);
		});
		// The file the update offers (its bytes stand for the package).
		s.on(latest.getString("url"), form -> "apk " + latest.getString("apk_version"));

		// SmsyData: the feed items, page of 10 (the app sends t "1,2" whatever it shows). The home
		// tab names the chosen mall ("xxxxxxxx": none chosen, every mall's items); without a mall
		// (WoGuanZhuActivity, another user's page), the items of the shops that user follows.
		s.on(StubServer.API + "/Ecshop/getHomepageContent", form -> {
			String mall = form.get("ecshop_id");
			JSONObject user = store.user(form.get("user_id"));
			int page = form.get("page") == null || form.get("page").isEmpty() ? 1 : Integer.parseInt(form.get("page"));
			JSONArray items = new JSONArray();
			int n = 0;
			for (Object o : store.list("contents")) {
				JSONObject c = (JSONObject) o;
				boolean listed = mall != null ? mall.equals("xxxxxxxx") || mall.equals(c.getString("ecshop_id"))
						: user != null && Store.ids(user, "collect_shops").contains(c.getString("shop_id"));
				if (listed && n++ / 10 + 1 == page) {
					items.add(item(s, store, c, form));
				}
			}
			return StubServer.reply(items);
		});

		// maindata: one feed item in full, with the user's like and the item's goods.
		s.on(StubServer.API + "/Ecshop/contentDetail", form -> {
			JSONObject c = store.find("contents", form.get("content_id"));
			if (c == null) {
				return StubServer.reply(1, "", "no such content");
			}
			JSONObject d = item(s, store, c, form);
			for (String k : new String[] {"title2", "title3", "logo2", "logo3", "logo4", "brand_info",
					"address", "tips", "privilege", "privilege1", "privilege2", "end_time2"}) {
				d.put(k, k.startsWith("logo") ? s.url(c.getString(k)) : c.getString(k));
			}
			d.put("ecshop_id", c.getString("ecshop_id"));
			d.put("info", s.url(c.getString("info")));
			JSONObject user = store.user(form.get("user_id"));
			d.put("is_like", user != null && Store.ids(user, "like_contents").contains(c.getString("id")) ? 1 : 0);
			d.put("like_num", c.getIntValue("like_num"));
			JSONArray skus = new JSONArray();
			for (Object id : c.getJSONArray("sku_ids")) {
				JSONObject sku = store.find("skus", (String) id);
				JSONObject k = new JSONObject(true);
				k.put("id", sku.getString("id"));
				k.put("sku_img", s.url(sku.getString("sku_img")));
				skus.add(k);
			}
			d.put("sku", skus);
			return StubServer.reply(d);
		});

		// A like (cancel "0") or taking it back (cancel "1"); data = the item's like count.
		s.on(StubServer.API + "/Ecshop/contentLike", form -> {
			JSONObject c = store.find("contents", form.get("content_id"));
			JSONObject user = store.user(form.get("user_id"));
			if (c == null || user == null) {
				return StubServer.reply(1, "", "no such content or user");
			}
			JSONArray likes = Store.ids(user, "like_contents");
			boolean liked = likes.contains(c.getString("id"));
			if ("1".equals(form.get("cancel")) && liked) {
				likes.remove(c.getString("id"));
				c.put("like_num", c.getIntValue("like_num") - 1);
			} else if (!"1".equals(form.get("cancel")) && !liked) {
				likes.add(c.getString("id"));
				c.put("like_num", c.getIntValue("like_num") + 1);
			}
			return StubServer.reply(c.getIntValue("like_num"));
		});

		// smsyzcdata: info "1" when the user has ordered the goods already, else "0".
		s.on(StubServer.API + "/Business/goodsDetail", form -> {
			JSONObject g = store.find("goods", form.get("goods_id"));
			if (g == null) {
				return StubServer.reply(1, "", "no such goods");
			}
			return StubServer.reply(0, goods(s, g), g.getJSONArray("users").contains(form.get("user_id")) ? "1" : "0");
		});

		// sgdata: every crowdfunding goods, sg_num counting its orders.
		s.on(StubServer.API + "/Business/goods", form -> {
			JSONArray list = new JSONArray();
			for (Object o : store.list("goods")) {
				list.add(goods(s, (JSONObject) o));
			}
			return StubServer.reply(list);
		});

		// dingdandata: data = the order's number; one order per user and goods.
		s.on(StubServer.API + "/Business/sg", form -> {
			JSONObject g = store.find("goods", form.get("goods_id"));
			if (g == null || store.user(form.get("user_id")) == null) {
				return StubServer.reply(1, "", "no such goods or user");
			}
			for (Object o : store.list("orders")) {
				JSONObject order = (JSONObject) o;
				if (order.getString("user_id").equals(form.get("user_id")) && order.getString("goods_id").equals(g.getString("id"))) {
					return StubServer.reply(order.getString("code"));
				}
			}
			JSONObject order = new JSONObject(true);
			order.put("user_id", form.get("user_id"));
			order.put("goods_id", g.getString("id"));
			order.put("create_time", Store.now());
			String id = store.add("orders", order);
			order.put("code", "SG" + (100000 + Integer.parseInt(id)));
			g.getJSONArray("users").add(form.get("user_id"));
			g.put("sg_num", g.getIntValue("sg_num") + 1);
			return StubServer.reply(order.getString("code"));
		});
	}

	/** One crowdfunding goods as the app reads it (sg.data). */
	static JSONObject goods(StubServer s, JSONObject g) {
		JSONObject d = new JSONObject(true);
		d.put("id", g.getString("id"));
		d.put("title", g.getString("title"));
		d.put("logo", s.url(g.getString("logo")));
		d.put("address", g.getString("address"));
		d.put("sg_num", g.getIntValue("sg_num"));
		return d;
	}

	/** "1.4.0" against "1.5.0", number by number. */
	static boolean older(String version, String latest) {
		String[] a = (version == null ? "" : version).split("\\.");
		String[] b = latest.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	/** The fields a feed row shows; the place is the item's mall, the distance from lng/lat. */
	static JSONObject item(StubServer s, Store store, JSONObject c, java.util.Map<String, String> form) {
		JSONObject d = new JSONObject(true);
		for (String k : new String[] {"id", "t", "type", "title", "position", "start_time", "end_time"}) {
			d.put(k, c.get(k));
		}
		d.put("logo", s.url(c.getString("logo")));
		d.put("brand_logo", s.url(c.getString("brand_logo")));
		d.put("img", s.url(c.getString("img")));
		d.put("url", s.url(c.getString("url")));
		JSONObject mall = store.find("malls", c.getString("ecshop_id"));
		d.put("lng", mall == null ? "" : mall.getString("lng"));
		d.put("lat", mall == null ? "" : mall.getString("lat"));
		long m = mall == null || c.getString("position").isEmpty() ? -1
				: metres(form.get("lng"), form.get("lat"), mall.getString("lng"), mall.getString("lat"));
		d.put("distance", m < 0 ? "" : String.valueOf(m));
		long days = 0;
		try {
			long end = new SimpleDateFormat("yyyy-MM-dd").parse(c.getString("end_time")).getTime();
			long today = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getTime();
			days = Math.max(0, (end - today) / 86400000L);
		} catch (Exception e) {
			// no end date: ends today
		}
		d.put("days", String.valueOf(days));
		return d;
	}

	/** Whole metres between two places; -1 without a position. */
	static long metres(String lng1, String lat1, String lng2, String lat2) {
		try {
			return Math.round(Store.metres(Double.parseDouble(lng1), Double.parseDouble(lat1),
					Double.parseDouble(lng2), Double.parseDouble(lat2)));
		} catch (Exception e) {
			return -1;
		}
	}
}
