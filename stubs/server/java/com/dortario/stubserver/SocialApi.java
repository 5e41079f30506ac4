/*
 * Stand-in for the shop backend (not the app's code): posts (shows), follows and other users' pages.
 */
package com.dortario.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SocialApi {

	/** Posts per page of Ecshop/getAllShow. */
	static final int PAGE = 10;

	static void register(StubServer s, Store store) {
		// Reg/getMyInfo (myHttpPostDatas: user_id; BieRenzyHttpPostDatas: user_id, my_id). The
		// profile of user_id; with my_id, whether my_id follows that user (is_collected "1"/"0").
		// shops are the shops the user follows (bierenzhuyeentity.shops).
		s.on(StubServer.API + "Reg/getMyInfo", form -> {
			JSONObject u = store.user(form.get("user_id"));
			if (u == null) {
				return StubServer.reply(1, "", "用户不存在");
			}
			JSONObject me = store.user(form.get("my_id"));
			JSONObject d = Store.person(s, u);
			d.put("mobile", u.getString("mobile"));
			d.put("signature", u.getString("signature"));
			d.put("is_collected", me != null && Store.ids(me, "collect_users").contains(u.getString("id")) ? "1" : "0");
			JSONArray shops = new JSONArray();
			for (Object id : Store.ids(u, "collect_shops")) {
				JSONObject r = store.shopRow(s, store.find("shops", (String) id));
				r.put("is_like", me != null && Store.ids(me, "collect_shops").contains(id) ? "1" : "0");
				shops.add(r);
			}
			d.put("shops", shops);
			JSONArray interest = new JSONArray();
			for (Object id : Store.ids(u, "interests")) {
				JSONObject i = store.find("interests", (String) id);
				if (i != null) {
					JSONObject o = new JSONObject(true);
					o.put("name1", i.getString("name"));
					interest.add(o);
				}
			}
			d.put("interest", interest);
			return StubServer.reply(d);
		});

		// Reg/userCollect (bierengzHttpPostDatas: user_id, collect_user_id, cancel): follows
		// collect_user_id, or with cancel "1" unfollows.
		s.on(StubServer.API + "Reg/userCollect", form -> {
			JSONObject me = store.user(form.get("user_id"));
			if (me == null || store.user(form.get("collect_user_id")) == null) {
				return StubServer.reply(1, "", "请先登录");
			}
			JSONArray follows = Store.ids(me, "collect_users");
			follows.remove(form.get("collect_user_id"));
			if (!"1".equals(form.get("cancel"))) {
				follows.add(form.get("collect_user_id"));
			}
			return StubServer.reply(0, "", "1".equals(form.get("cancel")) ? "已取消关注" : "关注成功");
		});

		// Reg/getHomepage (zhuyetxPostDatas: user_id): the user's picture, as a one-item list.
		s.on(StubServer.API + "Reg/getHomepage", form -> {
			JSONObject u = store.user(form.get("user_id"));
			JSONArray out = new JSONArray();
			if (u != null) {
				JSONObject r = new JSONObject(true);
				r.put("head_img", s.url(u.getString("head_img")));
				out.add(r);
			}
			return StubServer.reply(out);
		});

		// Ecshop/getAllShow (zhuyexuanyaoHttpPostDatas: user_id ("" for all), type, lng, lat,
		// page): posts, newest first (type "1": most liked first), 10 a page, with their comments
		// (xuanyaoentity.data).
		s.on(StubServer.API + "Ecshop/getAllShow", form -> {
			List<JSONObject> shows = new ArrayList<JSONObject>();
			for (Object o : store.list("shows")) {
				JSONObject sh = (JSONObject) o;
				String uid = form.get("user_id");
				if (uid == null || uid.length() == 0 || uid.equals(sh.getString("user_id"))) {
					shows.add(sh);
				}
			}
			Collections.sort(shows, (a, b) -> "1".equals(form.get("type"))
					? b.getIntValue("like_num") - a.getIntValue("like_num")
					: b.getString("create_time").compareTo(a.getString("create_time")));
			int page = 1;
			try {
				page = Math.max(1, Integer.parseInt(form.get("page")));
			} catch (NumberFormatException e) {
				// no page: the first
			}
			JSONArray out = new JSONArray();
			for (int i = (page - 1) * PAGE; i < Math.min(shows.size(), page * PAGE); i++) {
				JSONObject sh = shows.get(i);
				JSONObject r = Store.person(s, store.user(sh.getString("user_id")));
				r.put("id", sh.getString("id"));
				r.put("user_id", sh.getString("user_id"));
				r.put("title", sh.getString("title"));
				r.put("img1", s.url(sh.getString("img1")));
				r.put("create_time", sh.getString("create_time"));
				JSONArray comments = new JSONArray();
				for (JSONObject c : store.where("comments", "target_id", sh.getString("id"))) {
					if ("show".equals(c.getString("target"))) {
						JSONObject cr = new JSONObject(true);
						cr.put("username", store.user(c.getString("user_id")).getString("username"));
						cr.put("content", c.getString("content"));
						comments.add(cr);
					}
				}
				r.put("comment_num", String.valueOf(comments.size()));
				r.put("like_num", String.valueOf(sh.getIntValue("like_num")));
				r.put("comment", comments);
				out.add(r);
			}
			return StubServer.reply(out);
		});

		// Ecshop/likeShow (xuanyaozanHttpPostDatas: show_id, user_id, cancel): likes the post, or
		// with cancel "1" takes the like back; each user counts once.
		s.on(StubServer.API + "Ecshop/likeShow", form -> {
			JSONObject sh = store.find("shows", form.get("show_id"));
			JSONObject u = store.user(form.get("user_id"));
			if (sh == null || u == null) {
				return StubServer.reply(1, "", "请先登录");
			}
			JSONArray likes = Store.ids(u, "like_shows");
			boolean liked = likes.contains(sh.getString("id"));
			boolean cancel = "1".equals(form.get("cancel"));
			if (cancel && liked) {
				likes.remove(sh.getString("id"));
				sh.put("like_num", sh.getIntValue("like_num") - 1);
			} else if (!cancel && !liked) {
				likes.add(sh.getString("id"));
				sh.put("like_num", sh.getIntValue("like_num") + 1);
			}
			return StubServer.reply(String.valueOf(sh.getIntValue("like_num")));
		});

		// Ecshop/showComment (HttpPostUtil.xuanyaoplHttpPostDatas: show_id, user_id, content, pid).
		s.on(StubServer.API + "Ecshop/showComment", form -> {
			if (store.find("shows", form.get("show_id")) == null || store.user(form.get("user_id")) == null
					|| form.get("content") == null || form.get("content").length() == 0) {
				return StubServer.reply(1, "", "评论失败");
			}
			JSONObject c = new JSONObject(true);
			c.put("target", "show");
			c.put("target_id", form.get("show_id"));
			c.put("user_id", form.get("user_id"));
			c.put("content", form.get("content"));
			c.put("create_time", Store.now());
			return StubServer.reply(0, store.add("comments", c), "评论成功");
		});

		// Ecshop/delShow (delxuanyaoHttpPostDatas: show_id): the post and its comments are gone.
		s.on(StubServer.API + "Ecshop/delShow", form -> {
			JSONObject sh = store.find("shows", form.get("show_id"));
			if (sh == null) {
				return StubServer.reply(1, "", "不存在");
			}
			store.list("shows").remove(sh);
			for (JSONObject c : store.where("comments", "target_id", sh.getString("id"))) {
				if ("show".equals(c.getString("target"))) {
					store.list("comments").remove(c);
				}
			}
			return StubServer.reply(0, "", "已删除");
		});

		// Ecshop/getNearbyUser (guanzhuhyHttpPostDatas: user_id, page, lng, lat, t): the other
		// users, nearest first, with the distance in whole metres (fujinderen.data).
		s.on(StubServer.API + "Ecshop/getNearbyUser", form -> {
			double lng = Double.parseDouble(form.get("lng"));
			double lat = Double.parseDouble(form.get("lat"));
			List<JSONObject> near = new ArrayList<JSONObject>();
			for (Object o : store.list("users")) {
				JSONObject u = (JSONObject) o;
				if (!u.getString("id").equals(form.get("user_id"))) {
					JSONObject r = Store.person(s, u);
					r.put("distance", String.valueOf(Math.round(Store.metres(lng, lat, u.getDoubleValue("lng"), u.getDoubleValue("lat")))));
					near.add(r);
				}
			}
			Collections.sort(near, (a, b) -> Long.compare(a.getLongValue("distance"), b.getLongValue("distance")));
			return StubServer.reply(new JSONArray(new ArrayList<Object>(near)));
		});

		// Ecshop/getHxGroupId (looknameHttpPostDatas: ecshop_id, login, user_id): the mall's chat
		// group id.
		s.on(StubServer.API + "Ecshop/getHxGroupId", form -> {
			JSONObject mall = store.find("malls", form.get("ecshop_id"));
			if (mall == null) {
				return StubServer.reply(1, "", "请先选择商场");
			}
			return StubServer.reply(mall.getString("hx_group_id"));
		});

		// Ecshop/getPeddleFree (HttpPostDatas, no field): the shops' offers
		// (putongjmentity.data: name, ename, content).
		s.on(StubServer.API + "Ecshop/getPeddleFree", form -> {
			JSONArray out = new JSONArray();
			for (Object o : store.list("shops")) {
				JSONObject shop = (JSONObject) o;
				if (shop.getString("privilege") != null && shop.getString("privilege").length() > 0) {
					JSONObject r = new JSONObject(true);
					r.put("name", shop.getString("name"));
					r.put("ename", shop.getString("ename"));
					r.put("content", shop.getString("privilege"));
					out.add(r);
				}
			}
			return StubServer.reply(out);
		});
	}
}
