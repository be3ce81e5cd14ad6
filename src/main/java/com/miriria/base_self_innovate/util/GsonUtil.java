/*
 * Shared helpers built on one Gson instance, which is thread-safe.
 */
package com.miriria.base_self_innovate.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> List<T> GsonToList(Object data, Class<T> cls) {
        // Round-trips through JSON: a list of maps is written out and read back as List<T>. Null
        // data gives null.
        return gson.fromJson(gson.toJson(data), TypeToken.getParameterized(List.class, cls).getType());
    }
}
