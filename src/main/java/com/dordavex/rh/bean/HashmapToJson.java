/*
 * Wraps a map of values in an org.json JSONObject and returns its JSON text.
 */
package com.dordavex.rh.bean;

import org.json.JSONObject;

import java.util.HashMap;

public class HashmapToJson {

	public String toJson(HashMap<String, Object> map) {
		return new JSONObject(map).toString();
	}

}
