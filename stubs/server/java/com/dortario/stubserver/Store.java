/*
 * Stand-in for the shop backend (not the app's code): its data. Seeded from
 * stubs/server/data.json, kept in memory and changed by the requests; nothing is written back.
 */
package com.dortario.stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

public class Store {

	/** The seed file, relative to the working directory (the project root under Maven). */
	public static final String DATA = "stubs/server/data.json";

	/** The whole data: settings, version, pages and one array per kind (see data.json). */
	public final JSONObject root;

	private Store(JSONObject root) {
		this.root = root;
	}

	/**
	 * Reads the seed. Relative days become dates counted from today: start_days and end_days
	 * give start_time and end_time ("yyyy-MM-dd") and end_time2 ("yyyy-MM-dd HH:mm:ss", the end
	 * of that day); days_ago gives create_time ("yyyy-MM-dd HH:mm").
	 */
	public static Store load() throws Exception {
		File f = new File(DATA);
		if (!f.isFile()) {
			throw new IllegalStateException("no " + f.getAbsolutePath()
					+ " (the working directory must be the project root)");
		}
		String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		JSONObject root = JSON.parseObject(text, Feature.OrderedField);
		for (String kind : root.keySet()) {
			Object v = root.get(kind);
			if (v instanceof JSONArray) {
				for (Object o : (JSONArray) v) {
					if (o instanceof JSONObject) {
						dates((JSONObject) o);
					}
				}
			}
		}
		return new Store(root);
	}

	private static void dates(JSONObject o) {
		if (o.containsKey("start_days")) {
			o.put("start_time", day(o.getIntValue("start_days"), "yyyy-MM-dd", false));
		}
		if (o.containsKey("end_days")) {
			o.put("end_time", day(o.getIntValue("end_days"), "yyyy-MM-dd", false));
			o.put("end_time2", day(o.getIntValue("end_days"), "yyyy-MM-dd HH:mm:ss", true));
		}
		if (o.containsKey("days_ago")) {
			o.put("create_time", day(-o.getIntValue("days_ago"), "yyyy-MM-dd HH:mm", false));
		}
	}

	private static String day(int offset, String pattern, boolean endOfDay) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		if (endOfDay) {
			c.set(Calendar.HOUR_OF_DAY, 23);
			c.set(Calendar.MINUTE, 59);
			c.set(Calendar.SECOND, 59);
		}
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	/** Now, as "yyyy-MM-dd HH:mm", for new comments and posts. */
	public static String now() {
		return day(0, "yyyy-MM-dd HH:mm", false);
	}

	/** A top-level object: "settings", "version" or "pages". */
	public JSONObject object(String name) {
		JSONObject o = root.getJSONObject(name);
		if (o == null) {
			o = new JSONObject(true);
			root.put(name, o);
		}
		return o;
	}

	/** A top-level array ("malls", "shops", "users"...); created empty when missing. */
	public JSONArray list(String kind) {
		JSONArray a = root.getJSONArray(kind);
		if (a == null) {
			a = new JSONArray();
			root.put(kind, a);
		}
		return a;
	}

	/** The record of that kind whose "id" is id, or null. */
	public JSONObject find(String kind, String id) {
		return first(kind, "id", id);
	}

	/** The first record of that kind whose field equals value (compared as text), or null. */
	public JSONObject first(String kind, String field, String value) {
		List<JSONObject> all = where(kind, field, value);
		return all.isEmpty() ? null : all.get(0);
	}

	/** The records of that kind whose field equals value (compared as text), in order. */
	public List<JSONObject> where(String kind, String field, String value) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object o : list(kind)) {
			JSONObject r = (JSONObject) o;
			if (value != null && value.equals(r.getString(field))) {
				out.add(r);
			}
		}
		return out;
	}

	/** Adds a record with the next free numeric id and returns that id. */
	public String add(String kind, JSONObject record) {
		int max = 0;
		for (Object o : list(kind)) {
			try {
				max = Math.max(max, Integer.parseInt(((JSONObject) o).getString("id")));
			} catch (NumberFormatException e) {
				// ids are numbers in the seed; skip any other
			}
		}
		String id = String.valueOf(max + 1);
		record.put("id", id);
		list(kind).add(record);
		return id;
	}

	/** The user with that id, or null. */
	public JSONObject user(String id) {
		return find("users", id);
	}

	/** The user whose mobile number or user name is account, or null. */
	public JSONObject userByAccount(String account) {
		if (account == null || account.isEmpty()) {
			return null; // third-party users have an empty mobile: an empty account names nobody
		}
		JSONObject u = first("users", "mobile", account);
		return u != null ? u : first("users", "username", account);
	}

	/** A user's id list ("collect_shops", "like_skus"...); created empty when missing. */
	public static JSONArray ids(JSONObject user, String field) {
		JSONArray a = user.getJSONArray(field);
		if (a == null) {
			a = new JSONArray();
			user.put(field, a);
		}
		return a;
	}

	/** id, username, head_img and sex of a user (the gzhydata and fujinderen items). */
	public static JSONObject person(StubServer s, JSONObject u) {
		JSONObject o = new JSONObject(true);
		o.put("id", u.getString("id"));
		o.put("username", u.getString("username"));
		o.put("head_img", s.url(u.getString("head_img")));
		o.put("sex", u.getString("sex"));
		return o;
	}

	/** A shop as the shop lists read it (LoveData, bierenzhuyeentity.shops, sousuoimentity.shops), or null. */
	public JSONObject shopRow(StubServer s, JSONObject shop) {
		if (shop == null) {
			return null;
		}
		JSONObject mall = find("malls", shop.getString("ecshop_id"));
		JSONObject o = new JSONObject(true);
		for (String k : new String[] { "id", "name", "ename", "info", "house_number" }) {
			o.put(k, shop.getString(k));
		}
		o.put("ecshop_name", mall == null ? "" : mall.getString("name"));
		o.put("brand_logo", s.url(shop.getString("logo")));
		return o;
	}

	/** The distance in metres between two points (haversine). */
	public static double metres(double lng1, double lat1, double lng2, double lat2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** The HTML of a page in "pages", or null. */
	public String page(String name) {
		return object("pages").getString(name);
	}
}
