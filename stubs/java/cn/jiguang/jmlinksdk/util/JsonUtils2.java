package cn.jiguang.jmlinksdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.util): JSON to and from the module's plain
 * objects and string maps.
 */
public class JsonUtils2 {

    /**
     * A new T whose public fields are set from the keys of the same name: int, long, boolean,
     * String and List of String fields.
     */
    public static <T> T fromJson(JSONObject json, Class<T> type) throws Exception {
        T result = type.newInstance();
        for (Field field : type.getFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !json.has(name)) {
                continue;
            }
            Class<?> t = field.getType();
            if (t == int.class) {
                field.setInt(result, json.getInt(name));
            } else if (t == long.class) {
                field.setLong(result, json.getLong(name));
            } else if (t == boolean.class) {
                field.setBoolean(result, json.getBoolean(name));
            } else if (t == String.class) {
                field.set(result, json.getString(name));
            } else if (t == List.class) {
                JSONArray array = json.getJSONArray(name);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
                field.set(result, list);
            }
        }
        return result;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    public static String toJsonString(Map<String, String> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }
}
