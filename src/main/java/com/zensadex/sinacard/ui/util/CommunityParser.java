/*
 * Turns a JSON array whose elements each hold another JSON document as a string field into a list
 * of the requested class. The inner documents are parsed, wrapped in a new array and bound with
 * fastjson. Any failure prints the stack trace and returns null.
 */
package com.zensadex.sinacard.ui.util;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommunityParser {

	public static <T> List<T> parserJSON(String info, String name, Class<T> cls) {
		try {
			JSONArray info_array = new JSONArray(info);
			ArrayList<JSONObject> array = new ArrayList<JSONObject>();
			for (int i = 0; i < info_array.length(); i++) {
				JSONObject info_object = (JSONObject) info_array.get(i);
				String game_str = info_object.getString(name);
				// The field value is text, not a nested object, so it is parsed a second time; a
				// missing field or text that is not a JSON object aborts the whole call with null.
				JSONObject game_object = new JSONObject(game_str);
				array.add(game_object);
			}
			JSONArray game_array = new JSONArray(array);
			String jsonStr2 = game_array.toString();
			List<T> data = JSON.parseArray(jsonStr2, cls);
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Gives the same result as parserJSON. An element that is not an object raises JSONException
	 * here instead of ClassCastException, and both are caught alike.
	 */
	public static <T> List<T> parserJSON_second(String info,String name,Class<T> cls) {
		try {
			JSONArray info_array = new JSONArray(info);
			ArrayList<JSONObject> array = new ArrayList<JSONObject>();
			for (int i = 0; i < info_array.length(); i++) {
				array.add(new JSONObject(info_array.getJSONObject(i).getString(name)));
			}
			JSONArray game_array = new JSONArray(array);
			String jsonStr2 = game_array.toString();
			List<T> data = JSON.parseArray(jsonStr2, cls);
			return data;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
