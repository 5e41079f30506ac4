/*
 * Stand-in for the shop backend (not the app's code): shops, items and activities (shop and item detail, collecting, likes, comments, search).
 */
package com.dortario.stubserver;

import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class ShopApi {

	static void register(StubServer s, Store store) {
		// Ecshop/getShopDetail (shop_id, user_id) -> DianPuXQData. An unknown shop gets an empty
		// reply, which the app takes as a failed load.
		s.on(StubServer.API + "Ecshop/getShopDetail", form -> {
			JSONObject shop = store.find("shops", form.get("shop_id"));
			if (shop == null) {
				return "";
			}
			JSONObject user = store.user(form.get("user_id"));
			JSONObject d = new JSONObject(true);
			for (String k : new String[] { "id", "name", "ename", "house_number", "telephone", "info", "info_detail" }) {
				d.put(k, shop.getString(k));
			}
			d.put("bg", s.url(shop.getString("bg")));
			d.put("logo", s.url(shop.getString("logo")));
			d.put("is_collected", has(user, "collect_shops", shop.getString("id")) ? "1" : "0");
			JSONArray labels = new JSONArray();
			for (Object l : shop.getJSONArray("labels")) {
				JSONObject o = new JSONObject(true);
				o.put("name", l);
				labels.add(o);
			}
			d.put("shop_label", labels);
			JSONArray acts = new JSONArray();
			for (JSONObject a : store.where("activities", "shop_id", shop.getString("id"))) {
				JSONObject o = new JSONObject(true);
				o.put("id", a.getString("id"));
				o.put("logo", s.url(a.getString("logo")));
				o.put("activity_title", a.getString("activity_title"));
				o.put("activity_desc", a.getString("activity_desc"));
				o.put("like", a.getString("like"));
				acts.add(o);
			}
			d.put("activity", acts);
			JSONArray skus = new JSONArray();
			for (JSONObject k : store.where("skus", "shop_id", shop.getString("id"))) {
				JSONObject o = new JSONObject(true);
				o.put("id", k.getString("id"));
				o.put("logo", s.url(k.getString("sku_img")));
				o.put("sku_name", k.getString("sku_name"));
				o.put("sku_desc", k.getString("sku_desc"));
				o.put("like", k.getString("like"));
				skus.add(o);
			}
			d.put("sku", skus);
			d.put("comment", named(s, store, comments(store, "shop", shop.getString("id"))));
			JSONArray privs = new JSONArray();
			JSONArray given = shop.getJSONArray("privileges");
			for (int i = 0; given != null && i < given.size(); i++) {
				JSONObject p = (JSONObject) given.getJSONObject(i).clone();
				p.put("img", s.url(p.getString("img")));
				p.put("url", s.url(p.getString("url")));
				privs.add(p);
			}
			d.put("privilege", privs);
			return StubServer.reply(d);
		});

		// Ecshop/addCollect and Ecshop/delCollect (user_id, shop_id): the user's followed shops.
		s.on(StubServer.API + "Ecshop/addCollect", form -> collect(store, form.get("user_id"), form.get("shop_id"), true));
		s.on(StubServer.API + "Ecshop/delCollect", form -> collect(store, form.get("user_id"), form.get("shop_id"), false));

		// Ecshop/getSkuDetail (sku_id, sn, id) -> SkuData: the item, its shop's logo, its comments.
		s.on(StubServer.API + "Ecshop/getSkuDetail", form -> {
			JSONObject sku = store.find("skus", form.get("sku_id"));
			if (sku == null) {
				return "";
			}
			JSONObject shop = store.find("shops", sku.getString("shop_id"));
			JSONObject d = new JSONObject(true);
			d.put("brand_logo", shop == null ? "" : s.url(shop.getString("logo")));
			d.put("sku_img", s.url(sku.getString("sku_img")));
			d.put("sku_name", sku.getString("sku_name"));
			d.put("sku_desc", sku.getString("sku_desc"));
			d.put("like", sku.getIntValue("like"));
			d.put("comment", authored(s, store, "sku", sku.getString("id")));
			return StubServer.reply(d);
		});

		// Ecshop/skuLike (sku_id, sn, cancel): "1" takes a like back. A known user in sn likes
		// once; any other caller counts as one more like.
		s.on(StubServer.API + "Ecshop/skuLike", form -> {
			JSONObject sku = store.find("skus", form.get("sku_id"));
			if (sku == null) {
				return StubServer.reply(1, "", "单品不存在");
			}
			like(sku, store.user(form.get("sn")), "like_skus", !"1".equals(form.get("cancel")));
			return StubServer.reply(0, sku.getIntValue("like"), "");
		});

		// Comments: on a shop, a mall and an item, by a known user.
		s.on(StubServer.API + "Ecshop/shopComment", form -> comment(store, "shop", "shops", form.get("shop_id"), form));
		s.on(StubServer.API + "Ecshop/ecshopComment", form -> comment(store, "ecshop", "malls", form.get("ecshop_id"), form));
		s.on(StubServer.API + "Ecshop/skuComment", form -> comment(store, "sku", "skus", form.get("sku_id"), form));

		// Ecshop/getActivityDetail (activity_id, user_id) -> XQData.
		s.on(StubServer.API + "Ecshop/getActivityDetail", form -> {
			JSONObject a = store.find("activities", form.get("activity_id"));
			if (a == null) {
				return "";
			}
			JSONObject shop = store.find("shops", a.getString("shop_id"));
			JSONObject d = new JSONObject(true);
			d.put("logo", s.url(a.getString("logo")));
			d.put("house_number", shop == null ? "" : shop.getString("house_number"));
			d.put("shop_id", a.getString("shop_id"));
			d.put("shop_name", shop == null ? "" : shop.getString("name"));
			d.put("shop_ename", shop == null ? "" : shop.getString("ename"));
			for (String k : new String[] { "start_time", "end_time", "activity_privilege", "activity_title", "activity_desc" }) {
				d.put(k, a.getString(k));
			}
			d.put("like", a.getIntValue("like"));
			d.put("is_like", has(store.user(form.get("user_id")), "like_activities", a.getString("id")) ? "1" : "0");
			d.put("comment", authored(s, store, "activity", a.getString("id")));
			return StubServer.reply(d);
		});

		// Ecshop/activityLike (activity_id, user_id, cancel): "1" takes the like back.
		s.on(StubServer.API + "Ecshop/activityLike", form -> {
			JSONObject a = store.find("activities", form.get("activity_id"));
			JSONObject user = store.user(form.get("user_id"));
			if (a == null || user == null) {
				return StubServer.reply(1, "", a == null ? "活动不存在" : "请先登录");
			}
			like(a, user, "like_activities", !"1".equals(form.get("cancel")));
			return StubServer.reply(0, a.getIntValue("like"), "");
		});

		// Ecshop/getActivity (ecshop_id, user_id) -> ActivityData: the mall's activities.
		s.on(StubServer.API + "Ecshop/getActivity", form -> {
			JSONObject user = store.user(form.get("user_id"));
			JSONArray out = new JSONArray();
			for (Object o : store.list("activities")) {
				JSONObject a = (JSONObject) o;
				JSONObject shop = store.find("shops", a.getString("shop_id"));
				if (shop == null || !shop.getString("ecshop_id").equals(form.get("ecshop_id"))) {
					continue;
				}
				JSONObject r = activityRow(s, store, a, shop);
				r.put("shop_id", a.getString("shop_id"));
				r.put("like", a.getString("like"));
				r.put("is_like", has(user, "like_activities", a.getString("id")) ? "1" : "0");
				r.put("background_img", s.url(a.getString("background_img")));
				r.put("start_time", a.getString("start_time"));
				r.put("end_time", a.getString("end_time"));
				out.add(r);
			}
			return StubServer.reply(out);
		});

		// Ecshop/getCollectedShopActivity (ecshop_id, user_id) -> ActivityDatao: the activities
		// of the shops the user follows in that mall.
		s.on(StubServer.API + "Ecshop/getCollectedShopActivity", form -> {
			JSONObject user = store.user(form.get("user_id"));
			JSONArray out = new JSONArray();
			for (Object o : store.list("activities")) {
				JSONObject a = (JSONObject) o;
				JSONObject shop = store.find("shops", a.getString("shop_id"));
				if (shop == null || !shop.getString("ecshop_id").equals(form.get("ecshop_id"))
						|| !has(user, "collect_shops", shop.getString("id"))) {
					continue;
				}
				JSONObject r = activityRow(s, store, a, shop);
				r.put("like", a.getIntValue("like"));
				out.add(r);
			}
			return StubServer.reply(out);
		});

		// Ecshop/query3 (ecshop_id, keyword, user_id) -> SouSuoData: the mall's shops and
		// activities and the users whose texts hold the keyword. No keyword finds nothing.
		s.on(StubServer.API + "Ecshop/query3", form -> {
			String key = form.get("keyword") == null ? "" : form.get("keyword").trim().toLowerCase();
			JSONObject me = store.user(form.get("user_id"));
			JSONArray shops = new JSONArray();
			JSONArray users = new JSONArray();
			JSONArray acts = new JSONArray();
			if (key.length() > 0) {
				for (JSONObject shop : store.where("shops", "ecshop_id", form.get("ecshop_id"))) {
					if (!matches(key, shop, "name", "ename", "info")) {
						continue;
					}
					JSONObject o = store.shopRow(s, shop);
					shops.add(o);
					for (JSONObject a : store.where("activities", "shop_id", shop.getString("id"))) {
						JSONObject r = new JSONObject(true);
						r.put("id", a.getIntValue("id"));
						r.put("brand_logo", s.url(shop.getString("logo")));
						r.put("activity_title", a.getString("activity_title"));
						r.put("activity_desc", a.getString("activity_desc"));
						r.put("ecshop_name", o.getString("ecshop_name"));
						r.put("house_number", shop.getString("house_number"));
						r.put("like_num", a.getIntValue("like"));
						acts.add(r);
					}
				}
				for (Object u : store.list("users")) {
					JSONObject user = (JSONObject) u;
					if (!matches(key, user, "username", "signature")) {
						continue;
					}
					JSONObject o = new JSONObject(true);
					o.put("id", user.getString("id"));
					o.put("username", user.getString("username"));
					o.put("head_img", s.url(user.getString("head_img")));
					o.put("signature", user.getString("signature"));
					o.put("sex", user.getString("sex"));
					o.put("is_like", has(me, "collect_users", user.getString("id")) ? "1" : "0");
					users.add(o);
				}
			}
			JSONObject d = new JSONObject(true);
			d.put("shops", shops);
			d.put("users", users);
			d.put("activitys", acts);
			return StubServer.reply(d);
		});
	}

	private static boolean has(JSONObject user, String field, String id) {
		return user != null && Store.ids(user, field).contains(id);
	}

	private static boolean matches(String key, JSONObject r, String... fields) {
		for (String f : fields) {
			String v = r.getString(f);
			if (v != null && v.toLowerCase().contains(key)) {
				return true;
			}
		}
		return false;
	}

	private static String collect(Store store, String userId, String shopId, boolean add) {
		JSONObject user = store.user(userId);
		if (user == null) {
			return StubServer.reply(1, "", "请先登录");
		}
		if (store.find("shops", shopId) == null) {
			return StubServer.reply(1, "", "店铺不存在");
		}
		JSONArray ids = Store.ids(user, "collect_shops");
		if (add && !ids.contains(shopId)) {
			ids.add(shopId);
		} else if (!add) {
			ids.remove(shopId);
		}
		return StubServer.reply(0, "", add ? "关注成功" : "取消关注成功");
	}

	/** Changes the like count of the record; a known user likes it at most once. */
	private static void like(JSONObject r, JSONObject user, String field, boolean add) {
		int n = r.getIntValue("like");
		if (user != null) {
			JSONArray ids = Store.ids(user, field);
			if (add == ids.contains(r.getString("id"))) {
				return;
			}
			if (add) {
				ids.add(r.getString("id"));
			} else {
				ids.remove(r.getString("id"));
			}
		}
		r.put("like", add ? n + 1 : Math.max(0, n - 1));
	}

	private static String comment(Store store, String target, String kind, String id, java.util.Map<String, String> form) {
		if (store.find(kind, id) == null) {
			return StubServer.reply(1, "", "评论对象不存在");
		}
		if (store.user(form.get("user_id")) == null) {
			return StubServer.reply(1, "", "请先登录");
		}
		String content = form.get("content") == null ? "" : form.get("content").trim();
		if (content.length() == 0) {
			return StubServer.reply(1, "", "评论内容不能为空");
		}
		JSONObject c = new JSONObject(true);
		c.put("target", target);
		c.put("target_id", id);
		c.put("user_id", form.get("user_id"));
		c.put("content", content);
		c.put("create_time", Store.now());
		return StubServer.reply(0, store.add("comments", c), "评论成功");
	}

	/** The comments on a target, newest first. */
	private static List<JSONObject> comments(Store store, String target, String id) {
		List<JSONObject> out = new java.util.ArrayList<JSONObject>();
		for (JSONObject c : store.where("comments", "target", target)) {
			if (id.equals(c.getString("target_id"))) {
				out.add(0, c);
			}
		}
		return out;
	}

	/** Comments in the {id (the writer), username, create_time, content, head_img} shape. */
	static JSONArray named(StubServer s, Store store, List<JSONObject> comments) {
		JSONArray out = new JSONArray();
		for (JSONObject c : comments) {
			JSONObject u = store.user(c.getString("user_id"));
			JSONObject o = new JSONObject(true);
			o.put("id", c.getString("user_id"));
			o.put("username", u == null ? "" : u.getString("username"));
			o.put("create_time", c.getString("create_time"));
			o.put("content", c.getString("content"));
			o.put("head_img", u == null ? "" : s.url(u.getString("head_img")));
			out.add(o);
		}
		return out;
	}

	/** Comments in the {author, create_time, content, head_img} shape. */
	private static JSONArray authored(StubServer s, Store store, String target, String id) {
		JSONArray out = new JSONArray();
		for (JSONObject c : comments(store, target, id)) {
			JSONObject u = store.user(c.getString("user_id"));
			JSONObject o = new JSONObject(true);
			o.put("author", u == null ? "" : u.getString("username"));
			o.put("create_time", c.getString("create_time"));
			o.put("content", c.getString("content"));
			o.put("head_img", u == null ? "" : s.url(u.getString("head_img")));
			out.add(o);
		}
		return out;
	}

	private static JSONObject activityRow(StubServer s, Store store, JSONObject a, JSONObject shop) {
		JSONObject mall = store.find("malls", shop.getString("ecshop_id"));
		JSONObject r = new JSONObject(true);
		r.put("id", a.getIntValue("id"));
		r.put("logo", s.url(a.getString("logo")));
		r.put("activity_title", a.getString("activity_title"));
		r.put("address", shop.getString("house_number"));
		r.put("activity_desc", a.getString("activity_desc"));
		r.put("shop_name", shop.getString("name"));
		r.put("shop_ename", shop.getString("ename"));
		r.put("ecshop_name", mall == null ? "" : mall.getString("name"));
		return r;
	}
}
