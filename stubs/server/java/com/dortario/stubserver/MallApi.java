/*
 * Stand-in for the shop backend (not the app's code): malls, floors, categories and nearby malls (Ecshop/getEcshopInfo, getFloorList, Look/getSysInterest...).
 * Also the Baidu web API's coordinate conversion (geoconv) at the path the app builds.
 */
package com.dortario.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MallApi {

	/** The next batch offset per request key, for the "换一批" (another batch) buttons. */
	private static final Map<String, Integer> batches = new HashMap<String, Integer>();

	static void register(StubServer s, Store store) {
		// Ecshop/getEcshopInfo (ecshop_id): MapDatas, the mall's name and logo, up to 4 hot shops
		// (find_shop) and its floors, each with up to 3 of its shops.
		s.on(StubServer.API + "Ecshop/getEcshopInfo", form -> {
			JSONObject mall = store.find("malls", form.get("ecshop_id"));
			if (mall == null) {
				return StubServer.reply(1, "", "商场不存在");
			}
			JSONObject d = new JSONObject(true);
			d.put("ecshop_name", mall.getString("name"));
			d.put("logo", s.url(mall.getString("logo")));
			d.put("hx_group_id", mall.getString("hx_group_id"));
			JSONArray find = new JSONArray();
			for (JSONObject shop : shops(store, mall.getString("id"), null, null)) {
				if ("1".equals(shop.getString("hot")) && find.size() < 4) {
					JSONObject f = new JSONObject(true);
					f.put("id", shop.getString("id"));
					f.put("shop_bg", s.url(shop.getString("bg")));
					find.add(f);
				}
			}
			d.put("find_shop", find);
			JSONArray floors = new JSONArray();
			for (JSONObject floor : store.where("floors", "ecshop_id", mall.getString("id"))) {
				JSONObject f = new JSONObject(true);
				f.put("id", floor.getIntValue("id"));
				f.put("floor_logo", s.url(floor.getString("floor_logo")));
				List<JSONObject> in = shops(store, mall.getString("id"), floor.getString("id"), null);
				for (int i = 0; i < in.size() && i < 3; i++) {
					f.put("id" + (i + 1), in.get(i).getIntValue("id"));
					f.put("shop_logo" + (i + 1), s.url(in.get(i).getString("logo")));
					f.put("name" + (i + 1), in.get(i).getString("name"));
					f.put("ename" + (i + 1), in.get(i).getString("ename"));
				}
				floors.add(f);
			}
			d.put("floor", floors);
			return StubServer.reply(d);
		});

		// Ecshop/getNearbyEcshop (city, lng, lat, keyword): NameData, the malls of the city whose
		// name or address holds the keyword, nearest first, distance in whole metres.
		s.on(StubServer.API + "Ecshop/getNearbyEcshop", form -> {
			double lng = number(form.get("lng"));
			double lat = number(form.get("lat"));
			String city = form.get("city") == null ? "" : form.get("city");
			String key = form.get("keyword") == null ? "" : form.get("keyword");
			List<JSONObject> out = new ArrayList<JSONObject>();
			for (Object o : store.list("malls")) {
				JSONObject m = (JSONObject) o;
				if (!m.getString("city").startsWith(city.replace("市", ""))) {
					continue;
				}
				if (!m.getString("name").contains(key) && !m.getString("address").contains(key)) {
					continue;
				}
				JSONObject r = new JSONObject(true);
				r.put("id", m.getString("id"));
				r.put("name", m.getString("name"));
				r.put("location_logo", s.url(m.getString("location_logo")));
				r.put("distance", String.valueOf(Math.round(Store.metres(lng, lat,
						number(m.getString("lng")), number(m.getString("lat"))))));
				out.add(r);
			}
			out.sort((a, b) -> Long.compare(a.getLongValue("distance"), b.getLongValue("distance")));
			return StubServer.reply(out);
		});

		// Ecshop/queryShopList (ecshop_id, interest_id, and floor_id and page from the filter):
		// Wholedata, the mall's shops of that category and floor ("0" or empty: all).
		s.on(StubServer.API + "Ecshop/queryShopList", form -> StubServer.reply(rows(s, store,
				shops(store, form.get("ecshop_id"), form.get("floor_id"), form.get("interest_id")))));

		// Ecshop/getHotShop (ecshop_id): Wholedata, the mall's hot shops.
		s.on(StubServer.API + "Ecshop/getHotShop", form -> {
			List<JSONObject> hot = new ArrayList<JSONObject>();
			for (JSONObject shop : shops(store, form.get("ecshop_id"), null, null)) {
				if ("1".equals(shop.getString("hot"))) {
					hot.add(shop);
				}
			}
			return StubServer.reply(rows(s, store, hot));
		});

		// Ecshop/queryShop (ecshop_id, keyword): Wholedata, the mall's shops whose name, English
		// name or intro holds the keyword.
		s.on(StubServer.API + "Ecshop/queryShop", form ->
				StubServer.reply(rows(s, store, matching(store, form.get("ecshop_id"), form.get("keyword")))));

		// /Ecshop/findShop (ecshop_id, keyword): SouSuoData, data.shops matching the keyword.
		s.on(StubServer.API + "/Ecshop/findShop", form -> {
			JSONArray list = new JSONArray();
			for (JSONObject shop : matching(store, form.get("ecshop_id"), form.get("keyword"))) {
				list.add(store.shopRow(s, shop));
			}
			JSONObject d = new JSONObject(true);
			d.put("shops", list);
			return StubServer.reply(d);
		});

		// Ecshop/getFloorList (ecshop_id): loucdata, the mall's floors.
		s.on(StubServer.API + "Ecshop/getFloorList", form -> {
			JSONArray list = new JSONArray();
			for (JSONObject floor : store.where("floors", "ecshop_id", form.get("ecshop_id"))) {
				JSONObject r = new JSONObject(true);
				r.put("id", floor.getString("id"));
				r.put("name", floor.getString("name"));
				list.add(r);
			}
			return StubServer.reply(list);
		});

		// Look/getSysInterest: the categories (id, name, logo, logo_s2).
		s.on(StubServer.API + "Look/getSysInterest", form -> {
			JSONArray list = new JSONArray();
			for (Object o : store.list("interests")) {
				JSONObject i = (JSONObject) o;
				JSONObject r = new JSONObject(true);
				r.put("id", i.getString("id"));
				r.put("name", i.getString("name"));
				r.put("logo", s.url(i.getString("logo")));
				r.put("logo_s2", s.url(i.getString("logo_s2")));
				list.add(r);
			}
			return StubServer.reply(list);
		});

		// Ecshop/getShopList (ecshop_id, floor_id): loucengdata, one object with up to 9 brand
		// slots of the floor; each call starts the next batch.
		s.on(StubServer.API + "Ecshop/getShopList", form -> {
			List<JSONObject> all = shops(store, form.get("ecshop_id"), form.get("floor_id"), null);
			JSONObject d = new JSONObject(true);
			List<JSONObject> batch = batch("shops:" + form.get("ecshop_id") + ":" + form.get("floor_id"), all, 9);
			for (int i = 0; i < batch.size(); i++) {
				JSONObject shop = batch.get(i);
				JSONObject interest = store.find("interests", shop.getString("interest_id"));
				d.put("id" + (i + 1), shop.getIntValue("id"));
				d.put("name" + (i + 1), shop.getString("name"));
				d.put("ename" + (i + 1), shop.getString("ename"));
				d.put("shop_logo" + (i + 1), s.url(shop.getString("logo")));
				d.put("interest_logo" + (i + 1), interest == null ? "" : s.url(interest.getString("logo_s2")));
			}
			return StubServer.reply(d);
		});

		// Ecshop/getSkulist (ecshop_id): danpdata, one object with up to 4 item slots of the
		// mall's shops; each call starts the next batch.
		s.on(StubServer.API + "Ecshop/getSkulist", form -> {
			List<JSONObject> all = new ArrayList<JSONObject>();
			for (Object o : store.list("skus")) {
				JSONObject sku = (JSONObject) o;
				JSONObject shop = store.find("shops", sku.getString("shop_id"));
				if (shop != null && shop.getString("ecshop_id").equals(form.get("ecshop_id"))) {
					all.add(sku);
				}
			}
			JSONObject d = new JSONObject(true);
			List<JSONObject> batch = batch("skus:" + form.get("ecshop_id"), all, 4);
			for (int i = 0; i < batch.size(); i++) {
				JSONObject sku = batch.get(i);
				d.put("id" + (i + 1), sku.getIntValue("id"));
				d.put("sku_img" + (i + 1), s.url(sku.getString("sku_img")));
				d.put("sku_name" + (i + 1), sku.getString("sku_name"));
				d.put("sku_price" + (i + 1), sku.getString("sku_price"));
				d.put("show_price" + (i + 1), sku.getIntValue("show_price"));
				d.put("house_number" + (i + 1), store.find("shops", sku.getString("shop_id")).getString("house_number"));
			}
			return StubServer.reply(d);
		});

		// Ecshop/getEcshopDetail (ecshop_id): ShangChangData, the mall's page and its comments
		// (a comment's id is its writer's id).
		s.on(StubServer.API + "Ecshop/getEcshopDetail", form -> {
			JSONObject mall = store.find("malls", form.get("ecshop_id"));
			if (mall == null) {
				return StubServer.reply(1, "", "商场不存在");
			}
			JSONObject d = new JSONObject(true);
			d.put("name", mall.getString("name"));
			d.put("bg", s.url(mall.getString("bg")));
			d.put("info", mall.getString("info"));
			d.put("address", mall.getString("address"));
			d.put("time", mall.getString("time"));
			d.put("traffic", mall.getString("traffic"));
			d.put("telephone", mall.getString("telephone"));
			List<JSONObject> comments = new ArrayList<JSONObject>();
			for (JSONObject c : store.where("comments", "target", "ecshop")) {
				if (mall.getString("id").equals(c.getString("target_id"))) {
					comments.add(c);
				}
			}
			d.put("comment", ShopApi.named(s, store, comments));
			return StubServer.reply(d);
		});

		// Baidu geoconv (from=1 GPS to=5 bd09ll, coords=lng,lat): {status, result:[{x, y}]},
		// converted WGS-84 -> GCJ-02 -> BD-09 as that API does.
		s.on("/geoconv/v1/", form -> {
			// from, to and the ak key are never read here, so every point is taken as GPS and
			// given in BD-09. Baidu's geoconv converts between the systems that from and to name,
			// and refuses a request without a valid key.
			String[] c = (form.get("coords") == null ? "" : form.get("coords")).split(",");
			JSONObject o = new JSONObject(true);
			// Baidu's API takes several points in one coords value, separated by semicolons. Here
			// anything but exactly one lng,lat pair gives status 1.
			if (c.length != 2) {
				o.put("status", 1);
				return o.toJSONString();
			}
			// A coordinate that is not a number is read as 0 by number(), and the point is still
			// converted with status 0. Baidu's API answers such input with a non-zero status.
			double[] bd = bd09(number(c[0]), number(c[1]));
			JSONObject r = new JSONObject(true);
			// x and y go out as JSON strings here; Baidu's geoconv gives them as JSON numbers.
			r.put("x", String.valueOf(bd[0]));
			r.put("y", String.valueOf(bd[1]));
			JSONArray result = new JSONArray();
			result.add(r);
			o.put("status", 0);
			o.put("result", result);
			return o.toJSONString();
		});
	}

	/** The mall's shops on that floor and of that category; null, "" or "0" means any. */
	private static List<JSONObject> shops(Store store, String ecshop, String floor, String interest) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject shop : store.where("shops", "ecshop_id", ecshop)) {
			if (any(floor) || floor.equals(shop.getString("floor_id"))) {
				if (any(interest) || interest.equals(shop.getString("interest_id"))) {
					out.add(shop);
				}
			}
		}
		return out;
	}

	/** The mall's shops whose name, English name or intro holds the keyword (none for no keyword). */
	private static List<JSONObject> matching(Store store, String ecshop, String keyword) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		if (keyword == null || keyword.trim().length() == 0) {
			return out;
		}
		String k = keyword.trim().toLowerCase();
		for (JSONObject shop : store.where("shops", "ecshop_id", ecshop)) {
			if (shop.getString("name").toLowerCase().contains(k)
					|| shop.getString("ename").toLowerCase().contains(k)
					|| shop.getString("info").toLowerCase().contains(k)) {
				out.add(shop);
			}
		}
		return out;
	}

	private static boolean any(String v) {
		return v == null || v.length() == 0 || v.equals("0");
	}

	/** Shops as storey.data rows. */
	private static JSONArray rows(StubServer s, Store store, List<JSONObject> shops) {
		JSONArray list = new JSONArray();
		for (JSONObject shop : shops) {
			JSONObject interest = store.find("interests", shop.getString("interest_id"));
			JSONObject r = new JSONObject(true);
			r.put("id", shop.getString("id"));
			r.put("name", shop.getString("name"));
			r.put("ename", shop.getString("ename"));
			r.put("shop_logo", s.url(shop.getString("logo")));
			r.put("interest_logo", interest == null ? "" : s.url(interest.getString("logo_s2")));
			r.put("house_number", shop.getString("house_number"));
			r.put("privilege", shop.getString("privilege").length() == 0 ? "0" : "1");
			r.put("activity", shop.getString("activity").length() == 0 ? "0" : "1");
			list.add(r);
		}
		return list;
	}

	/** The next n of all, going round from where the last call with that key stopped. */
	private static List<JSONObject> batch(String key, List<JSONObject> all, int n) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		if (all.isEmpty()) {
			return out;
		}
		int start = batches.getOrDefault(key, 0) % all.size();
		for (int i = 0; i < Math.min(n, all.size()); i++) {
			out.add(all.get((start + i) % all.size()));
		}
		batches.put(key, start + Math.min(n, all.size()));
		return out;
	}

	private static double number(String v) {
		try {
			return Double.parseDouble(v);
		} catch (Exception e) {
			return 0;
		}
	}

	/** WGS-84 to BD-09 (through GCJ-02), {lng, lat}. */
	private static double[] bd09(double lng, double lat) {
		double a = 6378245.0, ee = 0.00669342162296594323;
		double x = lng - 105.0, y = lat - 35.0;
		double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
				+ (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
				+ (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
				+ (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
				+ (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		double radLat = lat / 180.0 * Math.PI;
		double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
		double sqrtMagic = Math.sqrt(magic);
		double gLat = lat + (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
		double gLng = lng + (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
		double xPi = Math.PI * 3000.0 / 180.0;
		double z = Math.sqrt(gLng * gLng + gLat * gLat) + 0.00002 * Math.sin(gLat * xPi);
		double theta = Math.atan2(gLat, gLng) + 0.000003 * Math.cos(gLng * xPi);
		return new double[] { z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006 };
	}
}
