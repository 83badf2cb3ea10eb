/*
 * Shares one Gson instance for every conversion in both directions; malformed input makes fromJson
 * throw.
 */
package com.lorretec;

import com.google.gson.Gson;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
