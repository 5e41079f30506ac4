/*
 * Parses JSON array text into a list of string maps, one per element, so callers can read twelve
 * fixed fields by key without handling absent ones. The single static method parses the whole
 * text, walks the elements in order, fills each field only when its key is present, and copies all
 * twelve into a fresh map. Nothing is kept between calls.
 */
package com.dortario.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dortario_Json {
	/**
	 * Turns a JSON array of objects into one map per element, in array order. Each map always
	 * holds the same twelve keys, and a key missing from the element maps to "" rather than null.
	 * Throws if the text is not a JSON array.
	 */
	public static List<Map<String, String>> getJSONArray(String json)
			throws Exception {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// Parsing comes before the loop, so malformed text throws before any map is built and no
		// partial list is returned.
		JSONArray jsonArray = new JSONArray(json);

		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject item = jsonArray.optJSONObject(i);

			// Each field starts as "" and is replaced only when its key exists. For example, an
			// element {"id":"7"} gives id "7" and "" for the other eleven keys.
			String msg1 = "";
			if (item.has("msg1")) {
				msg1 = item.getString("msg1");
			}

			String floor = "";
			if (item.has("floor")) {
				floor = item.getString("floor");
			}

			String id = "";
			if (item.has("id")) {
				id = item.getString("id");
			}

			String data = "";
			if (item.has("data")) {
				data = item.getString("data");
			}

			String status = "";
			if (item.has("status")) {
				status = item.getString("status");
			}
			String info = "";
			if (item.has("info")) {
				info = item.getString("info");
			}
			String shop = "";
			if (item.has("shop")) {
				shop = item.getString("shop");
			}
			String shop_logo = "";
			if (item.has("shop_logo")) {
				shop_logo = item.getString("shop_logo");
			}
			String floor_logo = "";
			if (item.has("floor_logo")) {
				floor_logo = item.getString("floor_logo");
			}
			String datas = "";
			if (item.has("datas")) {
				datas = item.getString("datas");
			}
			String logo = "";
			if (item.has("logo")) {
				logo = item.getString("logo");
			}
			String result = "";
			if (item.has("result")) {
				result = item.getString("result");
			}

			// A new map per element, so no two list entries share a map.
			Map<String, String> map = new HashMap<String, String>();
			map.put("data", data);
			map.put("msg1", msg1);
			map.put("status", status);
			map.put("info", info);
			map.put("floor", floor);
			map.put("id", id);
			map.put("shop", shop);
			map.put("shop_logo", shop_logo);
			map.put("floor_logo", floor_logo);
			map.put("datas", datas);
			map.put("logo", logo);
			map.put("result", result);
			list.add(map);
		}
		return list;

	}
}
