// Stand-in written for this project, replacing the maker's library class
// com.quavalia.common.json.JsonConverter: turns a list of maps into a JSON array text.
package com.quavalia.common.json;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    public static String toJson(ArrayList list) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(new JSONObject((Map) item));
        }
        return array.toString();
    }
}
