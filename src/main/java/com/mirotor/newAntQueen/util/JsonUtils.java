package com.mirotor.newAntQueen.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson conversion between a reply body and its bean; a body that does not parse gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
