// Stand-in written for this project, replacing the maker's library class
// com.quavalia.common.json.JsonParser. Every value is handed back as a String: nested objects and
// arrays as their JSON text (callers parse "data" and "datalist" again), JSON null as null.
package com.quavalia.common.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    public static HashMap<String, Object> parseObject(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    public static ArrayList parseArray(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toMap(array.getJSONObject(i)));
        }
        return list;
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            map.put(key, value == JSONObject.NULL ? null : value.toString());
        }
        return map;
    }
}
