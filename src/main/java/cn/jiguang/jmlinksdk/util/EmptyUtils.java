/*
 * Tests for null or empty across String, List, Map, JSONObject and object arrays; any other
 * non-null value, such as a Set or a primitive array, counts as not empty.
 */
package cn.jiguang.jmlinksdk.util;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EmptyUtils {

    @SuppressWarnings("unchecked")
    public static <T> boolean isEmpty(T data) {
        if (data == null) {
            return true;
        }

        if (data instanceof String) {
            return ((String) data).length() == 0;
        }

        if (data instanceof List) {
            return ((List) data).size() == 0;
        }

        if (data instanceof Map) {
            return ((Map) data).size() == 0;
        }

        if (data instanceof JSONObject) {
            return ((JSONObject) data).length() == 0;
        }

        // A primitive array such as int[] is not an Object[], so it falls through to false.
        if (data instanceof Object[]) {
            return ((Object[]) data).length == 0;
        }

        return false;
    }

    public static <T> boolean isNotEmpty(T data) {
        return !isEmpty(data);
    }

    /**
     * 判断内容非空且以 { 开头
     */
    public static boolean isJsonObject(String json) {
        // The text is not trimmed, so " {" with leading whitespace is not accepted.
        return isNotEmpty(json) && json.startsWith("{");
    }

}
